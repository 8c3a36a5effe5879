package belmevo.app.ui.track.page.trackmain.viewmodel;

import com.google.gson.Gson;

import app.ui.tracking.model.TrackTagModel;
import base.app.ui.track.settings.CategoryRepository;
import belmevo.app.fundamental.Tools.ListMapper.ItemFilter;
import belmevo.app.fundamental.Tools.lifecycleobserver.LifecycleObservable;
import belmevo.app.fundamental.Tools.lifecycleobserver.LifecycleValue;
import belmevo.app.trackingdal.TrackingDALModel;

/**
 * Holds the active track-list filter and publishes each new one to observers through
 * resultObservable.
 */
public class TrackMainViewModel2 {
    private final LifecycleObservable<ItemFilter<TrackingDALModel>> resultObservable = new LifecycleObservable<>();
    private final CategoryRepository repository;
    private ItemFilter<TrackingDALModel> currentTask = null;

    public TrackMainViewModel2(CategoryRepository respository){
        this.repository=respository;
    }

    /**
     * The raw JSON is saved before parsing, so getCurrentTask later reloads exactly this string. A
     * null model or a null type becomes 0, which selects the default filter.
     */
    public void handleResponse(String jsonStr) {
        repository.saveFilter(jsonStr);
        TrackTagModel model = new Gson().fromJson(jsonStr, TrackTagModel.class);
        int type = model != null && model.getType() != null ? model.getType() : 0;
        // Unknown or missing types fall back to the default filter.
        switch (type) {
            case 1:
                currentTask = new UnreadFilter(this);
                break;
            case 2:
                // Time-based filters capture the clock once here, so their bounds stay fixed until
                // the next response.
                long currentTimeMillis = System.currentTimeMillis();
                currentTask = new RecentOneDayFilter(this, currentTimeMillis);
                break;
            case 3:
                long rangeTimeMillis = System.currentTimeMillis();
                currentTask = new RecentThreeDaysFilter(this, rangeTimeMillis);
                break;
            case 4:
                // model is non-null here, because a null model yields type 0.
                currentTask = new TrackCriteriaFilter(this, model);
                break;
            default:
                currentTask = new AcceptAllFilter(this);
                break;

        }
        resultObservable.setValue(currentTask);
    }

    public LifecycleValue<ItemFilter<TrackingDALModel>> getResultObservable() {
        return resultObservable.value;
    }

    /**
     * On first access this restores the last saved filter. That also saves the string again and
     * notifies observers.
     */
    public ItemFilter<TrackingDALModel> getCurrentTask() {
        if (currentTask == null) {
            handleResponse(repository.loadFilter());
        }
        return currentTask;
    }
}
