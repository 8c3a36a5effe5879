/*
 * Binds a page made of two frames, one for an app bar and one for content; both are looked up once
 * by id after BaseBinding takes the root, and are exposed as public fields.
 */
package app.widget.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;

import app.deals.resources.databinding.BaseBinding;
import belmevo.app.R;

/** A page of an app bar's container above a content container. */
public class CommonPageBinding extends BaseBinding {
    public final FrameLayout appbarContainer;
    public final FrameLayout contentContainer;

    public CommonPageBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        appbarContainer = root.findViewById(R.id.appbarContainer);
        contentContainer = root.findViewById(R.id.contentContainer);
    }
}
