/*
 * Shows a category name and makes the whole row clickable. Values arrive either through the typed
 * setters or through setVariable keyed by BR ids, and executeBindings copies them onto the text
 * view and the root.
 */
package app.deals.resources.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.library.baseAdapters.BR;

import app.deals.resources.R;

/** Binding of layout item_track_search_cateogry. */
public class ItemTrackSearchCategoryBinding extends BaseBinding {
    private final TextView textView;

    private String mText;
    private View.OnClickListener mClickListener;

    public ItemTrackSearchCategoryBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        textView = root.findViewById(R.id.text);
    }

    public void setText(String text) {
        mText = text;
        changed();
    }

    public void setClickListener(View.OnClickListener clickListener) {
        mClickListener = clickListener;
        changed();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (BR.text == variableId) {
            setText((String) value);
        } else if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) value);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        super.executeBindings();
        textView.setText(mText);
        getRoot().setOnClickListener(mClickListener);
    }
}
