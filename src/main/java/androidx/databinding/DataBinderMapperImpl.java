package androidx.databinding;

/**
 * The app's mapper that DataBindingUtil loads: the merge of the modules' mappers. A module's
 * mapper (app.deals.resources.TrackDataBinderMapper and those it names) is added here once it
 * builds.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        addMapper(new belmevo.app.ui.main.MainDataBinderMapper());
    }
}
