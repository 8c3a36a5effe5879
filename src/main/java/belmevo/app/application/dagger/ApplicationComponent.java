/*
 * Declares the accessors through which the rest of the app obtains shared objects: network and
 * request helpers, storage and settings, login, push and messaging, search, payment and UI
 * utilities. The interface also extends six feature component interfaces, so any implementation
 * must supply their methods too, and one object can be passed wherever any of those components is
 * expected. It holds no state or logic; every method takes no arguments, and the implementing
 * class decides which instance comes back and whether repeated calls share it.
 */
package belmevo.app.application.dagger;

import android.content.Context;

import ext.modules.auth.LoginFlow;
import ext.modules.auth.Navigator;
import ext.modules.auth.component.AuthComponent;
import ext.modules.business.messaging.routing.MessageRouter;
import core.lib.data.user.LoginState;
import ext.modules.business.user.SystemPrefs;
import ext.modules.database.DatabaseHelper;
import common.base.locale.LanguageProvider;
import ext.modules.main.base.service.AccountApi;
import ext.modules.main.base.service.AccountRelay;
import ext.modules.main.base.service.AppPersistence;
import ext.modules.main.base.service.CoreSettings;
import ext.modules.main.base.service.CoreStorage;
import ext.modules.main.base.service.NetworkRequest;
import ext.modules.main.base.service.RequestClient;
import ext.modules.main.base.service.RequestFormatter;
import ext.modules.main.base.service.SettingsStore;
import ext.modules.main.content.component.ContentComponent;
import ext.modules.main.content.page.helper.TranslateHelper;
import ext.modules.main.extra.component.ExtraComponent;
import ext.modules.main.feature.page.component.FeatureComponent;
import ext.modules.plugin.component.PluginComponent;
import ext.modules.system.push.PushProvider;
import ext.modules.system.support.SecurityBridge;

import belmevo.app.backend.common.network.ApiErrorListener;
import belmevo.app.backend.common.network.NetworkStatListener;
import belmevo.app.backend.common.network.api.CookiePreferences;
import belmevo.app.businesslayer.appindexing.AppIndexingManager;
import belmevo.app.businesslayer.fcm.FcmClient;
import belmevo.app.commonbusinesslayer.VersionControl.VersionController;
import belmevo.app.commonbusinesslayer.entrance.EntranceConfigControl;
import belmevo.app.commonbusinesslayer.entrance.EntranceControl;
import belmevo.app.commonbusinesslayer.entrance.RouteControl;
import belmevo.app.commonbusinesslayer.record.storage.RecordStore;
import belmevo.app.commonbusinesslayer.search.SearchService;
import belmevo.app.commonbusinesslayer.translation.engine.TrackInfoExtractor;
import belmevo.app.commonbusinesslayer.deal.site.SiteManager;
import belmevo.app.fundamental.Tools.ToolKit;
import belmevo.app.fundamental.Tools.ToolsHelper;
import belmevo.app.fundamental.Tools.center.ToolsCenter;
import belmevo.app.trackingdal.TrackingDALRealmManager;
import belmevo.app.ui.deal.common.utils.DealUtils;
import belmevo.app.ui.deal.common.utils.FilterPanel;
import belmevo.app.ui.flutter.common.component.FlutterComponent;
import belmevo.app.ui.widget.WidgetCatalog;

/**
 * Adding a parent interface here adds all of its methods to what an implementation must provide.
 */
public
interface ApplicationComponent extends ContentComponent,
        ExtraComponent,
        FeatureComponent,
        PluginComponent,
        FlutterComponent,
        AuthComponent {
    ToolsCenter getToolsCenter();

    NetworkRequest getNetworkRequest();

    WidgetCatalog getWidgetCatalog();

    ApiErrorListener getApiErrorListener();

    ToolsHelper getToolsHelper();

    CoreStorage getCoreStorage();

    CoreSettings getCoreSettings();

    LanguageProvider getLanguageProvider();

    EntranceControl getEntranceControl();

    /**
     * Named by its full package path because the file has no import for PayManager.
     */
    belmevo.app.backendpay.pay.PayManager getPayManager();

    AccountApi getAccountApi();

    DatabaseHelper getDatabaseHelper();

    SearchService getSearchService();

    /**
     * Some method names differ from their return types (getTrackingDal, getVersionControl,
     * getTools, getAppIndexing), so search by type when looking for a dependency.
     */
    TrackingDALRealmManager getTrackingDal();

    VersionController getVersionControl();

    RouteControl getRouteControl();

    RequestClient getRequestClient();

    DealUtils getDealUtils();

    SiteManager getSiteManager();

    RecordStore getRecordStore();

    LoginFlow getLoginFlow();

    /**
     * Context is the plain Android type, and this interface does not fix which Context the
     * implementation returns.
     */
    Context getContext();

    RequestFormatter getRequestFormatter();

    CookiePreferences getCookiePreferences();

    AppPersistence getAppPersistence();

    PushProvider getPushProvider();

    MessageRouter getMessageRouter();

    AccountRelay getAccountRelay();

    LoginState getLoginState();

    NetworkStatListener getNetworkStatListener();

    SettingsStore getSettingsStore();

    TrackInfoExtractor getTrackInfoExtractor();

    EntranceConfigControl getEntranceConfigControl();

    TranslateHelper getTranslateHelper();

    SystemPrefs getSystemPrefs();

    /**
     * ToolKit is a separate type from ToolsCenter and ToolsHelper, and each has its own accessor
     * above.
     */
    ToolKit getTools();

    SecurityBridge getSecurityBridge();

    FcmClient getFcmClient();

    Navigator getNavigator();

    AppIndexingManager getAppIndexing();

    FilterPanel getFilterPanel();
}
