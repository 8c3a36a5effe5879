package core.lib.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;

import app.deals.resources.databinding.BaseBinding;
import belmevo.app.R;

/** Binding of layout common_page: a screen of an app bar over its content, each an include container. */
public class CommonPageBinding extends BaseBinding {
    public final FrameLayout appbar;
    public final FrameLayout content;

    public CommonPageBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        appbar = root.findViewById(R.id.appbar);
        content = root.findViewById(R.id.content);
    }

    public static CommonPageBinding inflate(LayoutInflater inflater) {
        return new CommonPageBinding(null, inflater.inflate(R.layout.common_page, null, false));
    }
}
