/*
 * Binds the track-number input screen. Setters only store a value and ask BaseBinding for a
 * rebind. The next rebind pushes every stored value onto views that the constructor looked up
 * once. The text field is rewritten only when its content differs, and the text watcher is swapped
 * only when a different one was set. Filter availability decides whether the filter-mode checkbox
 * shows, and filter mode swaps the tag row for the filter button.
 */
package app.deals.resources.databinding;

import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import app.databinding.ItemTagEditBinding;
import app.deals.resources.R;

/** Binding of layout activity_track_input. */
public class ActivityTrackInputBinding extends BaseBinding {
    public final EditText trackNoInput;
    public final Button scan;
    public final Button filter;
    public final CheckBox filterMode;
    public final Button carrier;
    public final Button query;
    public final ItemTagEditBinding tagItem;

    private String mInputText;
    private String mCarrierName;
    private TextWatcher mInputWatcher;
    /**
     * Watcher that this binding has actually attached to trackNoInput, kept apart from
     * mInputWatcher so a rebind can detach the old one; it is null until a watcher is first bound.
     */
    private TextWatcher boundInputWatcher;
    private boolean mFilterAvailable;
    private boolean mFilterEnabled;
    private CompoundButton.OnCheckedChangeListener mFilterModeListener;
    private View.OnClickListener mClickListener;

    public ActivityTrackInputBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        trackNoInput = root.findViewById(R.id.track_no_input);
        scan = root.findViewById(R.id.scan);
        filter = root.findViewById(R.id.filter);
        filterMode = root.findViewById(R.id.filter_mode);
        carrier = root.findViewById(R.id.carrier);
        query = root.findViewById(R.id.query);
        tagItem = ItemTagEditBinding.bind(root.findViewById(R.id.tag_item));
    }

    /**
     * Inflates with no parent and without attaching, so the caller must place the returned root
     * itself.
     */
    public static ActivityTrackInputBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_track_input, null, false);
    }

    public void setInputText(String inputText) {
        mInputText = inputText;
        changed();
    }

    public void setCarrierName(String carrierName) {
        mCarrierName = carrierName;
        changed();
    }

    public void setInputWatcher(TextWatcher inputWatcher) {
        mInputWatcher = inputWatcher;
        changed();
    }

    public void setFilterAvailable(boolean filterAvailable) {
        mFilterAvailable = filterAvailable;
        changed();
    }

    public void setFilterEnabled(boolean filterEnabled) {
        mFilterEnabled = filterEnabled;
        changed();
    }

    public void setFilterModeListener(CompoundButton.OnCheckedChangeListener filterModeListener) {
        mFilterModeListener = filterModeListener;
        changed();
    }

    /** Scan, filter, carrier and query buttons. */
    public void setClickListener(View.OnClickListener clickListener) {
        mClickListener = clickListener;
        changed();
    }

    @Override
    protected void executeBindings() {
        super.executeBindings();
        // TextUtils.equals compares content, so text the user already typed is left alone;
        // rewriting it would move the cursor and fire the watchers again. Example: the field shows
        // "AB1" and the value is "AB12", so the text is set and the cursor moves to 4.
        if (!TextUtils.equals(mInputText, trackNoInput.getText())) {
            trackNoInput.setText(mInputText);
            trackNoInput.setSelection(trackNoInput.length());
        }
        // Compared by reference, so setting the same watcher again keeps it attached once. Because
        // this runs after the text write, a write above reaches the previously attached watcher,
        // while a newly set watcher sees only later edits.
        if (boundInputWatcher != mInputWatcher) {
            if (boundInputWatcher != null) trackNoInput.removeTextChangedListener(boundInputWatcher);
            if (mInputWatcher != null) trackNoInput.addTextChangedListener(mInputWatcher);
            boundInputWatcher = mInputWatcher;
        }
        carrier.setText(mCarrierName);
        // Detaching the listener while the state is written keeps the programmatic check from
        // reaching mFilterModeListener; only user toggles reach it.
        filterMode.setOnCheckedChangeListener(null);
        filterMode.setChecked(mFilterEnabled);
        filterMode.setOnCheckedChangeListener(mFilterModeListener);
        // Example: available true with enabled false shows the checkbox and the tag row and hides
        // the filter button; available false hides the checkbox even when enabled is true.
        filterMode.setVisibility(mFilterAvailable ? View.VISIBLE : View.GONE);
        filter.setVisibility(mFilterEnabled ? View.VISIBLE : View.GONE);
        // The memo and the tag are kept only for a number added outside filter mode.
        tagItem.getRoot().setVisibility(mFilterEnabled ? View.GONE : View.VISIBLE);
        // All four buttons share one listener, which must tell them apart by the clicked view; a
        // null listener removes every button's handler.
        scan.setOnClickListener(mClickListener);
        filter.setOnClickListener(mClickListener);
        carrier.setOnClickListener(mClickListener);
        query.setOnClickListener(mClickListener);
    }
}
