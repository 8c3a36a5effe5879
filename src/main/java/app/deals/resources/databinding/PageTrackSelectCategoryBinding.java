/*
 * Wraps the page_track_select_category root with no fields or setters, so BaseBinding provides all
 * its behaviour.
 */
package app.deals.resources.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout page_track_select_category. */
public class PageTrackSelectCategoryBinding extends BaseBinding {
    public PageTrackSelectCategoryBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
