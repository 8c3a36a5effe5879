/*
 * Per-row view model for one track number. trackModel looks the number up in tracking storage on
 * demand, and trackInfo extracts display fields from that model, giving null when the model is
 * missing. The constructor subscribes to tracking-data changes, track-result updates and extractor
 * changes on the parent's lifecycle owner, each with a handler bound to this row.
 */
package belmevo.app.ui.track.page.trackmain.viewmodel;

import androidx.databinding.ObservableField;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import lib.app.track.ui.component.AppComponent;
import belmevo.app.commonbusinesslayer.translation.engine.TrackInfoExtractor;
import belmevo.app.commonbusinesslayer.track.result.TrackResultManager;
import belmevo.app.fundamental.Tools.lifecycleobserver.LifecycleValue;
import belmevo.app.trackingdal.TrackingDALModel;
import belmevo.app.trackingdal.TrackingDALRealmManager;
import belmevo.app.uikit.utils.CacheField;

public class TrackItemViewModel {
    private final AppComponent appComponent = AppComponent.getInstance();
    private final TrackingDALRealmManager trackingDal = appComponent.getTrackingDal();
    final TrackResultManager trackResultManager = appComponent.getTrackResultManager();
    private final TrackInfoExtractor trackInfoExtractor = appComponent.getTrackInfoExtractor();

    public final ObservableField<Boolean> loading = new ObservableField<>();
    /**
     * Computed on demand from storage by trackNo, and RefreshTrackRunnable clears it when tracking
     * data changes.
     */
    public final CacheField<TrackingDALModel> trackModel = new CacheField<TrackingDALModel>() {
        @Override
        protected TrackingDALModel compute() {
            return trackingDal.findByTrackNo(trackNo);
        }
    };
    public final CacheField<Map<String, String>> trackInfo = new CacheField<Map<String, String>>() {
        @Override
        protected Map<String, String> compute() {
            // A deleted or unknown number gives a null model, so no extraction is attempted.
            if(trackModel.get() == null) {
                return null;
            }
            return trackInfoExtractor.extract(trackModel.get());
        }
    };
    public final String trackNo;
    public final TrackMainViewModel parentViewModel;
    private final Set<LifecycleValue.Subscription> subscriptions = new HashSet<>();

    /**
     * Each instance adds three subscriptions tied to the parent's lifecycle owner and keeps them
     * in subscriptions.
     */
    TrackItemViewModel(String trackNo, TrackMainViewModel parent) {
        this.trackNo = trackNo;
        parentViewModel = parent;
        subscriptions.add(trackingDal.getChangeObservable().observe(parent.getLifecycleOwner(), new RefreshTrackRunnable(this)));
        subscriptions.add(trackResultManager.getUpdateObservable().observe(parent.getLifecycleOwner(), new RefreshItemRunnable(this, trackNo)));
        subscriptions.add(trackInfoExtractor.getChangeObservable().observe(parent.getLifecycleOwner(), new RefreshInfoRunnable(this)));
    }
}
