/*
 * Backs the memo-editing page: it reuses the tag row through ItemTagEditBinding and drives the
 * save button's enabled state and click listener. The page is built with the static inflate;
 * setSaveEnabled and setSaveClick only record values, which executeBindings copies onto the
 * button.
 */
package app.deals.resources.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import app.databinding.ItemTagEditBinding;
import app.deals.resources.R;

/** Binding of layout page_track_edit_memo: the memo and tag row and the save button. */
public class PageTrackEditMemoBinding extends BaseBinding {
    public final ItemTagEditBinding tagItem;
    public final Button save;

    /**
     * Defaults to false, so save stays disabled until setSaveEnabled(true) is followed by a
     * binding pass.
     */
    private boolean mSaveEnabled;
    private View.OnClickListener mSaveClick;

    public PageTrackEditMemoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        tagItem = ItemTagEditBinding.bind(root.findViewById(R.id.tag_item));
        save = root.findViewById(R.id.save);
    }

    public static PageTrackEditMemoBinding inflate(LayoutInflater inflater) {
        // With a null parent, the root gets no layout parameters here, and the caller places it.
        return DataBindingUtil.inflate(inflater, R.layout.page_track_edit_memo, null, false);
    }

    public void setSaveEnabled(boolean saveEnabled) {
        mSaveEnabled = saveEnabled;
        changed();
    }

    public void setSaveClick(View.OnClickListener saveClick) {
        mSaveClick = saveClick;
        changed();
    }

    @Override
    protected void executeBindings() {
        super.executeBindings();
        save.setEnabled(mSaveEnabled);
        save.setOnClickListener(mSaveClick);
    }
}
