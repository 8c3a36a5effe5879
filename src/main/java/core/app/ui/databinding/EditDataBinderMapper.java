/*
 * Maps the edit screen's three layout ids to their binding classes for DataBindingUtil; any other
 * id yields null.
 */
package core.app.ui.databinding;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import belmevo.app.R;

/**
 * The edit screen's layouts for DataBindingUtil: the screen, its app bar and its list.
 */
public class EditDataBinderMapper extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.track_edit) return new TrackEditBinding(component, view);
        if (layoutId == R.layout.appbar_common_surface) return new AppbarBinding(component, view);
        if (layoutId == R.layout.view_common_recyclerview) return new RecyclerBinding(component, view);
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Layouts bound from several root views are not mapped here.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Tags are not looked up: every tag maps to 0, so only the id-based getDataBinder finds
        // these bindings.
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        return null;
    }
}
