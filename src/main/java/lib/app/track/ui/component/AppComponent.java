package lib.app.track.ui.component;

import android.os.Handler;
import android.os.Looper;

import app.core.business.user.quota.TrackQuota;
import app.core.DuplicateChecker;
import app.core.text.MessageFormatter;
import base.app.ui.track.settings.CategoryRepository;
import belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.core.BackendTrackService;
import belmevo.app.commonbusinesslayer.carrier.selection.CarrierStore;
import belmevo.app.commonbusinesslayer.track.result.TrackResultService;
import belmevo.app.commonbusinesslayer.trackresult.TrackResultFetcher;
import belmevo.app.commonbusinesslayer.trackresult.TrackResultMerger;
import belmevo.app.commonbusinesslayer.translation.engine.TrackInfoExtractor;
import belmevo.app.fundamental.NetworkCommunication.NetworkCommunicator;
import belmevo.app.fundamental.NetworkCommunication.RequestManager;
import belmevo.app.trackingdal.TrackingDALRealmManager;
import belmevo.app.ui.track.page.trackmain.viewmodel.TrackMainViewModel2;
import belmevo.app.ui.track.page.trackmain.viewmodel.TrackMainViewModelFactory;
import common.base.tools.context.ApplicationContextProvider;

/**
 * The services the track screens share, one of each, made on first use.
 */
public class AppComponent {
    private static AppComponent instance;

    private final TrackingDALRealmManager trackingDal = new TrackingDALRealmManager();
    private final CategoryRepository preferences = new CategoryRepository();
    private final TrackInfoExtractor trackInfoExtractor = new TrackInfoExtractor();
    private final RefreshConfig refreshConfig = new RefreshConfig();
    private TrackResultService trackResultService;
    private TrackMainViewModel2 trackMainState;
    private final DuplicateChecker duplicateChecker = new DuplicateChecker(trackingDal);
    private final MessageFormatter messageFormatter = new MessageFormatter();
    // How many numbers the parcel table may hold.
    private final TrackQuota trackQuota = new TrackQuota(100);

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

    public synchronized TrackResultService getTrackResultService() {
        if (trackResultService == null) {
            TrackResultFetcher fetcher = new TrackResultFetcher(
                    new RequestManager(ApplicationContextProvider.getContext(), new NetworkCommunicator()),
                    new Handler(Looper.getMainLooper()), new BackendTrackService());
            trackResultService = new TrackResultService(fetcher, new TrackResultMerger(trackingDal));
        }
        return trackResultService;
    }

    public synchronized TrackMainViewModel2 getTrackMainState() {
        if (trackMainState == null) {
            trackMainState = TrackMainViewModelFactory.create(this::getPreferences).get();
        }
        return trackMainState;
    }

    // Result page
    private CarrierStore carrierStore;

    public synchronized CarrierStore getCarrierStore() {
        if (carrierStore == null) {
            carrierStore = new CarrierStore(trackingDal, getTrackResultService());
        }
        return carrierStore;
    }

    public CategoryRepository getCategoryRepository() {
        return preferences;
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
}
