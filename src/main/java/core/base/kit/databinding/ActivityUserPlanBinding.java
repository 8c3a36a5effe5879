/*
 * Binds the user plan screen's frame and exposes its app bar and content containers by id.
 */
package core.base.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;

import app.deals.resources.databinding.BaseBinding;
import belmevo.app.R;

/** Binding of layout activity_user_plan: the app bar's and the content's containers. */
public class ActivityUserPlanBinding extends BaseBinding {
    public final FrameLayout appbar;
    public final FrameLayout content;

    public ActivityUserPlanBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        appbar = root.findViewById(R.id.appbar);
        content = root.findViewById(R.id.content);
    }

    public static ActivityUserPlanBinding inflate(LayoutInflater inflater) {
        // Builds the binding directly rather than through DataBindingUtil, with a null component
        // and a view not attached to any parent.
        return new ActivityUserPlanBinding(null, inflater.inflate(R.layout.activity_user_plan, null, false));
    }
}
