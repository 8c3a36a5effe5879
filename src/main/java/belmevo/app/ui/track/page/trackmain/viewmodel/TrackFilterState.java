/*
 * Turns a saved filter JSON into the ItemFilter the track list applies, and keeps it as the
 * current filter. applyFilter saves the string, picks one of five filter classes from the parsed
 * type, and publishes the result through filterObservable. getCurrentFilter restores from the
 * repository lazily, the first time it finds no filter. Each filter is constructed with this
 * state.
 */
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
 * filterObservable.
 */
public class TrackFilterState {
    /**
     * Observers receive each new filter as soon as it is applied.
     */
    private final LifecycleObservable<ItemFilter<TrackingDALModel>> filterObservable = new LifecycleObservable<>();
    private final CategoryRepository repository;
    /**
     * Stays null until the first applyFilter; that null is what triggers the lazy restore in
     * getCurrentFilter.
     */
    private ItemFilter<TrackingDALModel> currentFilter = null;

    public TrackFilterState(CategoryRepository repository){
        this.repository=repository;
    }

    /**
     * The raw JSON is saved before parsing, so getCurrentFilter later reloads exactly this string. A
     * null model or a null type becomes 0, which selects the default filter.
     */
    public void applyFilter(String jsonStr) {
        repository.saveFilter(jsonStr);
        TrackTagModel model = new Gson().fromJson(jsonStr, TrackTagModel.class);
        // For example, a model of type 3 selects RecentThreeDaysFilter, while a type of 7 falls
        // through to AcceptAllFilter.
        int type = model != null && model.getType() != null ? model.getType() : 0;
        // Unknown or missing types fall back to the default filter.
        switch (type) {
            case 1:
                currentFilter = new UnreadFilter(this);
                break;
            case 2:
                // Time-based filters capture the clock once here, so their bounds stay fixed until
                // the next filter is applied.
                currentFilter = new RecentOneDayFilter(this, System.currentTimeMillis());
                break;
            case 3:
                currentFilter = new RecentThreeDaysFilter(this, System.currentTimeMillis());
                break;
            case 4:
                // model is non-null here, because a null model yields type 0.
                currentFilter = new TrackCriteriaFilter(this, model);
                break;
            default:
                currentFilter = new AcceptAllFilter(this);
                break;

        }
        // currentFilter is assigned before publishing, so an observer that calls getCurrentFilter
        // during the notice gets the new filter and does not re-enter applyFilter.
        filterObservable.setValue(currentFilter);
    }

    /**
     * Hands out the observable's value holder, not the observable itself.
     */
    public LifecycleValue<ItemFilter<TrackingDALModel>> getFilterObservable() {
        return filterObservable.value;
    }

    /**
     * On first access this restores the last saved filter. That also saves the string again and
     * notifies observers.
     */
    public ItemFilter<TrackingDALModel> getCurrentFilter() {
        if (currentFilter == null) {
            // A null saved string parses to a null model, which selects the default filter.
            applyFilter(repository.loadFilter());
        }
        return currentFilter;
    }
}
