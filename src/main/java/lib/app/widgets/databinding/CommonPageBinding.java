/*
 * Exposes the app bar and content containers of the common page layout as fields, each looked up
 * by id once at construction.
 */
package lib.app.widgets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import app.deals.resources.databinding.BaseBinding;
import belmevo.app.R;

/** Binding of layout common_page: a page with an app bar and a content placeholder. */
public class CommonPageBinding extends BaseBinding {
    public final FrameLayout appbar;
    public final FrameLayout content;

    public CommonPageBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        appbar = root.findViewById(R.id.appbar);
        content = root.findViewById(R.id.content);
    }

    public static CommonPageBinding inflate(LayoutInflater inflater) {
        // Inflated through DataBindingUtil with no parent, so the binding class is resolved from
        // the layout id and the root's tag. The caller must attach the root to a container itself.
        return DataBindingUtil.inflate(inflater, R.layout.common_page, null, false);
    }
}
