/*
 * Builds the app-wide data-binding mapper by adding one mapper per module to
 * MergedDataBinderMapper, so that a layout or variable id is resolved by whichever module mapper
 * knows it.
 */
package androidx.databinding;

/**
 * The app's mapper that DataBindingUtil loads: the merge of the modules' mappers (each brings
 * the mappers its collectDependencies names).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    /**
     * Package-private, so only code in androidx.databinding creates it; each module mapper is
     * added once, when the merged mapper is built.
     */
    DataBinderMapperImpl() {
        addMapper(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        addMapper(new app.deals.resources.TrackDataBinderMapper());
        addMapper(new belmevo.app.ui.main.MainDataBinderMapper());
        addMapper(new core.base.kit.databinding.KitDataBinderMapper());
        addMapper(new core.app.ui.databinding.EditDataBinderMapper());
        addMapper(new lib.app.widgets.databinding.WidgetsDataBinderMapper());
        addMapper(new belmevo.app.uikit.activityandfragment.search.SearchDataBinderMapper());
        addMapper(new core.lib.uikit.databinding.SettingDataBinderMapper());
        addMapper(new base.app.feature.user.UserDataBinderMapper());
    }
}
