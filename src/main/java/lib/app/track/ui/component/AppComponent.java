/*
 * Serves as a process-wide service locator for the track screens: getInstance hands out one shared
 * object. That object builds some services when it is constructed and builds the context-dependent
 * or composite ones lazily under its own lock. The sync service is given suppliers bound to this
 * object's getters, so whatever it obtains through them is the same instance the screens see. One
 * tracking data-access manager is shared by the duplicate checker, the result merger, the carrier
 * store and the sync service.
 */
package lib.app.track.ui.component;

import android.os.Handler;
import android.os.Looper;

import app.core.business.ordersync.SyncConfig;
import app.core.business.ordersync.api.OrderSyncRequestQueue;
import app.core.business.ordersync.api.TrackInfoRequester;
import app.core.business.user.quota.TrackQuota;
import app.core.DuplicateChecker;
import app.core.text.MessageFormatter;
import app.ordersync.service.OrderSyncManager;
import app.ordersync.service.OrderSyncManagerFactory;
import base.app.ui.track.settings.CategoryRepository;
import belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.core.BackendTrackService;
import belmevo.app.commonbusinesslayer.carrier.selection.CarrierStore;
import belmevo.app.commonbusinesslayer.entrance.EntranceControl;
import belmevo.app.commonbusinesslayer.track.result.TrackResultManager;
import belmevo.app.commonbusinesslayer.trackresult.TrackResultFetcher;
import belmevo.app.commonbusinesslayer.trackresult.TrackResultMerger;
import belmevo.app.commonbusinesslayer.translation.engine.TrackInfoExtractor;
import belmevo.app.fundamental.NetworkCommunication.NetworkCommunicator;
import belmevo.app.fundamental.NetworkCommunication.RequestManager;
import belmevo.app.ordersyncdal.OrderSyncDALRealmManager;
import belmevo.app.trackingdal.TrackingDALRealmManager;
import belmevo.app.ui.track.page.trackmain.viewmodel.TrackFilterState;
import belmevo.app.ui.track.page.trackmain.viewmodel.TrackFilterStateFactory;
import belmevo.app.application.YQApplication;
import common.base.locale.LanguageProvider;
import common.base.app.service.deal.locator.DealServices;
import common.base.tools.context.ApplicationContextProvider;
import core.lib.data.user.LoginState;
import shared.core.common.TagTypeMapper;

/**
 * The services the track screens share, one of each, made on first use.
 */
public class AppComponent {
    /**
     * These are passed into every SyncConfig that the sync service's supplier builds, as its first
     * and second arguments.
     */
    static final int SYNC_SUBMIT_DELAY = 2000;
    static final int SYNC_RETRY_DELAY = 60000;
    /**
     * Set once by getInstance; the lock on that static method ensures two threads never create two
     * components.
     */
    private static AppComponent instance;

    private final TrackingDALRealmManager trackingDal = new TrackingDALRealmManager();
    private final CategoryRepository preferences = new CategoryRepository();
    private final TrackInfoExtractor trackInfoExtractor = new TrackInfoExtractor();
    private final RefreshConfig refreshConfig = new RefreshConfig();
    /**
     * Fields without initialisers are built lazily by their synchronized getters; fields with
     * initialisers exist from construction on.
     */
    private TrackResultManager trackResultManager;
    private LoginState loginState;
    private OrderSyncManager syncService;
    private OrderSyncRequestQueue requestQueue;
    private final TrackInfoRequester trackInfoRequester = new TrackInfoRequester();
    private TrackFilterState trackMainState;
    /**
     * Built from the trackingDal field above, so field order matters. Instance initialisers run in
     * textual order, and if this moved above trackingDal it would receive null.
     */
    private final DuplicateChecker duplicateChecker = new DuplicateChecker(trackingDal);
    private final MessageFormatter messageFormatter = new MessageFormatter();
    // How many numbers the parcel table may hold.
    private final TrackQuota trackQuota = new TrackQuota(100);

    /**
     * Class-level synchronization makes the null check and the assignment atomic, at the cost of
     * taking the lock on every call.
     */
    public static synchronized AppComponent getInstance() {
        if (instance == null) {
            instance = new AppComponent();
        }
        return instance;
    }

    public TrackingDALRealmManager getTrackingDal() {
        return trackingDal;
    }

    public CategoryRepository getPreferences() {
        return preferences;
    }

    public TrackInfoExtractor getTrackInfoExtractor() {
        return trackInfoExtractor;
    }

    public RefreshConfig getRefreshConfig() {
        return refreshConfig;
    }

    /**
     * Not cached: each call asks the application object, so it reflects whatever that object
     * currently holds.
     */
    public LanguageProvider getLanguageProvider() {
        return YQApplication.getInstance().getLanguageProvider();
    }

    /**
     * Built on the first call. The fetcher gets a Handler bound to the main looper, so whatever it
     * posts there runs on the UI thread, and the merger writes through the shared trackingDal.
     */
    public synchronized TrackResultManager getTrackResultManager() {
        if (trackResultManager == null) {
            TrackResultFetcher fetcher = new TrackResultFetcher(
                    new RequestManager(ApplicationContextProvider.getContext(), NetworkCommunicator.getInstance()),
                    new Handler(Looper.getMainLooper()), new BackendTrackService());
            trackResultManager = new TrackResultManager(fetcher, new TrackResultMerger(trackingDal));
        }
        return trackResultManager;
    }

    public synchronized LoginState getLoginState() {
        if (loginState == null) {
            loginState = new LoginState();
        }
        return loginState;
    }

    /**
     * The factory returns a supplier whose get() is called once here, and the result is cached.
     * The config supplier builds a fresh SyncConfig each time it is called, and
     * OrderSyncDALRealmManager::new likewise builds a fresh data-access manager per call.
     */
    public synchronized OrderSyncManager getSyncService() {
        if (syncService == null) {
            syncService = OrderSyncManagerFactory.create(this::getLoginState, this::getTrackInfoRequester, this::getRequestQueue,
                    () -> new SyncConfig(SYNC_SUBMIT_DELAY, SYNC_RETRY_DELAY), this::getTrackingDal,
                    OrderSyncDALRealmManager::new).get();
        }
        return syncService;
    }

    /**
     * Built lazily with the application context and the shared network communicator. The sync
     * service reaches this same queue through its supplier.
     */
    public synchronized OrderSyncRequestQueue getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = new OrderSyncRequestQueue(ApplicationContextProvider.getContext(), NetworkCommunicator.getInstance());
        }
        return requestQueue;
    }

    public TrackInfoRequester getTrackInfoRequester() {
        return trackInfoRequester;
    }

    /**
     * Built through a factory supplier with access to the category preferences. It is cached after
     * the first call, so the filter state is shared by every screen that asks this component.
     */
    public synchronized TrackFilterState getTrackMainState() {
        if (trackMainState == null) {
            trackMainState = TrackFilterStateFactory.create(this::getPreferences).get();
        }
        return trackMainState;
    }

    // Result page
    private CarrierStore carrierStore;

    /**
     * Calls getTrackResultManager while already holding this object's lock; Java monitors are
     * reentrant, so the nested synchronized call does not deadlock.
     */
    public synchronized CarrierStore getCarrierStore() {
        if (carrierStore == null) {
            carrierStore = new CarrierStore(trackingDal, getTrackResultManager());
        }
        return carrierStore;
    }

    /**
     * Returns the same object as getPreferences; both names hand out one repository.
     */
    public CategoryRepository getCategoryRepository() {
        return preferences;
    }

    /**
     * Not cached: each call is delegated to the deal services locator.
     */
    public EntranceControl getEntranceControl() {
        return DealServices.getInstance().getEntranceControl();
    }

    public DuplicateChecker getDuplicateChecker() {
        return duplicateChecker;
    }

    public MessageFormatter getMessageFormatter() {
        return messageFormatter;
    }

    public TrackQuota getTrackQuota() {
        return trackQuota;
    }

    // Search page
    private final TagTypeMapper tagTypeMapper = new TagTypeMapper();

    public TagTypeMapper getTagTypeMapper() {
        return tagTypeMapper;
    }
}
