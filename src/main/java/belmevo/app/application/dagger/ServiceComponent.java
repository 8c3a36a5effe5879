/*
 * Holds the application-wide services. The constructor captures the context and module and eagerly
 * builds the two listener factories and the cookie preferences. The network manager and the pay
 * manager are created lazily, under the instance lock, on their first request. Many getters own
 * nothing and forward to other singletons (DealServices, AppComponent, AuthCenter), so those must
 * exist before such a getter is called. getPayManager builds on getNetworkManager, so both share
 * one NetworkManager.
 */
package belmevo.app.application.dagger;

import android.content.Context;

import common.base.app.service.deal.locator.DealServices;
import common.base.locale.LanguageProvider;
import core.lib.data.user.LoginState;
import dagger.internal.Factory;
import ext.modules.auth.LoginFlow;
import ext.modules.auth.component.AuthCenter;
import ext.modules.auth.Navigator;
import ext.modules.business.messaging.routing.MessageRouter;
import ext.modules.business.user.SystemPrefs;
import ext.modules.database.DatabaseHelper;
import ext.modules.main.base.service.AccountApi;
import ext.modules.main.base.service.AccountRelay;
import ext.modules.main.base.service.AppPersistence;
import ext.modules.main.base.service.CoreSettings;
import ext.modules.main.base.service.CoreStorage;
import ext.modules.main.base.service.NetworkRequest;
import ext.modules.main.base.service.RequestClient;
import ext.modules.main.base.service.RequestFormatter;
import ext.modules.main.base.service.SettingsStore;
import ext.modules.main.content.page.helper.TranslateHelper;
import ext.modules.system.push.PushProvider;
import ext.modules.system.support.SecurityBridge;
import lib.app.track.ui.component.AppComponent;

import belmevo.app.backend.common.network.ApiErrorListener;
import belmevo.app.backend.common.network.ApiErrorListenerFactory;
import belmevo.app.backend.common.network.NetworkStatListener;
import belmevo.app.backend.common.network.NetworkStatListenerFactory;
import belmevo.app.backend.common.network.api.CookiePreferences;
import belmevo.app.backendpay.api.OrderService;
import belmevo.app.backendpay.api.PurchaseService;
import belmevo.app.backendpay.pay.PayManager;
import belmevo.app.backendpay.pay.PayManagerFactory;
import belmevo.app.businesslayer.appindexing.AppIndexingManager;
import belmevo.app.businesslayer.fcm.FcmClient;
import belmevo.app.commonbusinesslayer.VersionControl.VersionController;
import belmevo.app.commonbusinesslayer.deal.site.SiteManager;
import belmevo.app.commonbusinesslayer.entrance.EntranceConfigControl;
import belmevo.app.commonbusinesslayer.entrance.EntranceControl;
import belmevo.app.commonbusinesslayer.entrance.RouteControl;
import belmevo.app.commonbusinesslayer.record.storage.RecordStore;
import belmevo.app.commonbusinesslayer.search.SearchService;
import belmevo.app.commonbusinesslayer.translation.engine.TrackInfoExtractor;
import belmevo.app.fundamental.NetworkCommunication.NetworkCommunicator;
import belmevo.app.fundamental.NetworkCommunication.NetworkManager;
import belmevo.app.fundamental.Tools.ToolKit;
import belmevo.app.fundamental.Tools.ToolsHelper;
import belmevo.app.fundamental.Tools.center.ToolsCenter;
import belmevo.app.trackingdal.TrackingDALRealmManager;
import belmevo.app.ui.deal.common.utils.DealUtils;
import belmevo.app.ui.deal.common.utils.FilterPanel;
import belmevo.app.ui.widget.WidgetCatalog;

/**
 * The app's one component: its module and the single instances of the services the app shares.
 * Getters of types that no job uses yet answer null.
 */
public class ServiceComponent implements ApplicationComponent {
    /**
     * The Context that YQApplication passes in; it is used here for shared preferences and handed
     * on to NetworkManager and PayManager.
     */
    private final Context context;
    private final ServiceModule module;
    /**
     * Null until getNetworkManager first runs; it is only read or written under that method's
     * lock.
     */
    private NetworkManager networkManager;
    /**
     * The component keeps the factory, not a listener instance; each getter call goes through the
     * factory.
     */
    private final Factory<ApiErrorListener> apiErrorListener;
    private final Factory<NetworkStatListener> networkStatListener;
    /**
     * Created with the component, so getLanguageProvider answers the same object for the
     * component's whole lifetime.
     */
    private final LanguageProvider languageProvider = new LanguageProvider();
    /**
     * Backs SessionCookieHandler, which keeps the whole Cookie header in it as one string.
     */
    private final CookiePreferences cookiePreferences;
    /**
     * Null until getPayManager first runs.
     */
    private PayManager payManager;

    public ServiceComponent(Context context, ServiceModule module) {
        this.context = context;
        this.module = module;
        // NetworkCommunicator::getInstance is passed as a provider, so this line does not fetch
        // the communicator itself.
        apiErrorListener = ApiErrorListenerFactory.create(NetworkCommunicator::getInstance);
        networkStatListener = NetworkStatListenerFactory.create(NetworkCommunicator::getInstance);
        // The preference file name must stay "cookies", or sessions saved under the old name are
        // no longer read; MODE_PRIVATE keeps the file to this app.
        cookiePreferences = new CookiePreferences(context.getSharedPreferences("cookies", Context.MODE_PRIVATE));
    }

    @Override
    public Context getContext() {
        return context;
    }

    /**
     * Returns the module given at construction; the component never replaces it.
     */
    public ServiceModule getModule() {
        return module;
    }

    /**
     * The request queue starts with the first caller.
     */
    public synchronized NetworkManager getNetworkManager() {
        // Check and create both run under the method's lock, so concurrent first callers still
        // share one NetworkManager.
        if (networkManager == null) {
            networkManager = new NetworkManager(context, NetworkCommunicator.getInstance());
        }
        return networkManager;
    }

    @Override
    public ApiErrorListener getApiErrorListener() {
        // Delegates to the factory on every call; YQApplication calls this once at startup.
        return apiErrorListener.get();
    }

    @Override
    public NetworkStatListener getNetworkStatListener() {
        return networkStatListener.get();
    }

    @Override
    public LanguageProvider getLanguageProvider() {
        return languageProvider;
    }

    /**
     * Built once: it keeps the pay records, the event bus of the results and the network listener.
     */
    @Override
    public synchronized PayManager getPayManager() {
        // Locked and lazy like getNetworkManager, so the dependencies bound by the first call hold
        // for the rest of the process.
        if (payManager == null) {
            // app is dereferenced when app::getLoginState and app::getSyncService are formed, so a
            // null AppComponent instance fails right here with a NullPointerException.
            AppComponent app = AppComponent.getInstance();
            // Every dependency is a provider. The OrderService provider makes a new OrderService
            // on each call, but each one wraps the component's single NetworkManager. If the
            // factory calls it inside this method, Java's reentrant lock lets the nested
            // getNetworkManager proceed.
            payManager = PayManagerFactory.create(this::getContext, () -> new OrderService(getNetworkManager()),
                    PurchaseService::new, this::getNetworkManager, app::getLoginState, app::getSyncService).get();
        }
        return payManager;
    }

    @Override
    public EntranceControl getEntranceControl() {
        // The deal getters forward to DealServices on each call without caching, so they reflect
        // whatever DealServices holds at that moment.
        return DealServices.getInstance().getEntranceControl();
    }

    @Override
    public RouteControl getRouteControl() {
        return DealServices.getInstance().getRouteControl();
    }

    @Override
    public EntranceConfigControl getEntranceConfigControl() {
        return DealServices.getInstance().getEntranceConfigControl();
    }

    @Override
    public VersionController getVersionControl() {
        return DealServices.getInstance().getVersionController();
    }

    @Override
    public SiteManager getSiteManager() {
        return DealServices.getInstance().getSiteManager();
    }

    @Override
    public TrackingDALRealmManager getTrackingDal() {
        return AppComponent.getInstance().getTrackingDal();
    }

    @Override
    public LoginState getLoginState() {
        // Forwards to AppComponent on each call; YQApplication relies on this to register the
        // cookie handler.
        return AppComponent.getInstance().getLoginState();
    }

    @Override
    public TrackInfoExtractor getTrackInfoExtractor() {
        return AppComponent.getInstance().getTrackInfoExtractor();
    }

    @Override
    public CookiePreferences getCookiePreferences() {
        return cookiePreferences;
    }

    @Override
    public ToolsCenter getToolsCenter() {
        // Returns null, as do the following getters apart from getLoginFlow; a caller that
        // dereferences the result gets a NullPointerException.
        return null;
    }

    @Override
    public NetworkRequest getNetworkRequest() {
        return null;
    }

    @Override
    public WidgetCatalog getWidgetCatalog() {
        return null;
    }

    @Override
    public ToolsHelper getToolsHelper() {
        return null;
    }

    @Override
    public CoreStorage getCoreStorage() {
        return null;
    }

    @Override
    public CoreSettings getCoreSettings() {
        return null;
    }

    @Override
    public AccountApi getAccountApi() {
        return null;
    }

    @Override
    public DatabaseHelper getDatabaseHelper() {
        return null;
    }

    @Override
    public SearchService getSearchService() {
        return null;
    }

    @Override
    public RequestClient getRequestClient() {
        return null;
    }

    @Override
    public DealUtils getDealUtils() {
        return null;
    }

    @Override
    public RecordStore getRecordStore() {
        return null;
    }

    @Override
    public LoginFlow getLoginFlow() {
        // The one getter in this run that answers a real object, fetched from AuthCenter's
        // singleton on every call.
        return AuthCenter.getInstance().getLoginFlow();
    }

    @Override
    public RequestFormatter getRequestFormatter() {
        return null;
    }

    @Override
    public AppPersistence getAppPersistence() {
        return null;
    }

    @Override
    public PushProvider getPushProvider() {
        return null;
    }

    @Override
    public MessageRouter getMessageRouter() {
        return null;
    }

    @Override
    public AccountRelay getAccountRelay() {
        return null;
    }

    @Override
    public SettingsStore getSettingsStore() {
        return null;
    }

    @Override
    public TranslateHelper getTranslateHelper() {
        return null;
    }

    @Override
    public SystemPrefs getSystemPrefs() {
        return null;
    }

    @Override
    public ToolKit getTools() {
        return null;
    }

    @Override
    public SecurityBridge getSecurityBridge() {
        return null;
    }

    @Override
    public FcmClient getFcmClient() {
        return null;
    }

    @Override
    public Navigator getNavigator() {
        return null;
    }

    @Override
    public AppIndexingManager getAppIndexing() {
        return null;
    }

    @Override
    public FilterPanel getFilterPanel() {
        return null;
    }
}
