/*
 * Shows a section title in search results. The text is set through setText or through setVariable
 * with BR.text, and it is copied to the TextView when bindings execute.
 */
package app.deals.resources.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.library.baseAdapters.BR;

import app.deals.resources.R;

/** Binding of layout item_track_search_result_title. */
public class ItemTrackSearchResultTitleBinding extends BaseBinding {
    private final TextView textView;

    private String mText;

    public ItemTrackSearchResultTitleBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        textView = root.findViewById(R.id.text);
    }

    public void setText(String text) {
        mText = text;
        changed();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (BR.text != variableId) return false;
        setText((String) value);
        return true;
    }

    @Override
    protected void executeBindings() {
        super.executeBindings();
        textView.setText(mText);
    }
}
