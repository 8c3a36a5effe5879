/*
 * Hand-written binding of the memo-and-tag row: each setter stores a value and calls changed(),
 * and executeBindings later writes every stored value to the three views found in the constructor.
 * The memo is an observable string, and its changes trigger the same rebinding through
 * memoChanged. Because the values are applied together, the setters can be called in any order
 * before a pass.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.Observable;

import java.util.ArrayList;
import java.util.List;

import app.R;
import app.deals.resources.databinding.BaseBinding;
import belmevo.app.uikit.databinding.observable.YQObservableString;

/** Binding of layout item_tag_edit: the memo box and the tag of a number. */
public class ItemTagEditBinding extends BaseBinding {
    /**
     * Public so callers can reach the memo box directly; the title and tag views stay private.
     */
    public final EditText memoInput;
    private final TextView titleView;
    private final TextView tagView;

    private String mHint;
    private String mTitle;
    private int mMaxLength;
    private YQObservableString mMemo;
    private TextWatcher mTextHandler;
    /**
     * The watcher actually attached to memoInput, compared with mTextHandler so that it is swapped
     * only when it changed.
     */
    private TextWatcher boundTextHandler;
    private String mTagText;
    private Drawable mTagIcon;
    private View.OnClickListener mTagClick;
    // As a layout's observable variable: a new memo value binds again.
    private final Observable.OnPropertyChangedCallback memoChanged = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            changed();
        }
    };

    public ItemTagEditBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // The views are looked up once; if an id is missing, that view stays null and
        // executeBindings fails.
        memoInput = root.findViewById(R.id.memo_input);
        titleView = root.findViewById(R.id.memo_title);
        tagView = root.findViewById(R.id.tag);
    }

    public static ItemTagEditBinding bind(View root) {
        return new ItemTagEditBinding(null, root);
    }

    public void setHint(String hint) {
        mHint = hint;
        changed();
    }

    public void setTitle(String title) {
        mTitle = title;
        changed();
    }

    public void setMaxLength(int maxLength) {
        mMaxLength = maxLength;
        changed();
    }

    public void setMemo(YQObservableString memo) {
        // The callback moves from the old observable to the new one, so only the current memo
        // triggers rebinding. Setting the same memo again removes and re-adds the callback, which
        // leaves one registration.
        if (mMemo != null) mMemo.removeOnPropertyChangedCallback(memoChanged);
        mMemo = memo;
        if (memo != null) memo.addOnPropertyChangedCallback(memoChanged);
        changed();
    }

    public void setTextHandler(TextWatcher textHandler) {
        mTextHandler = textHandler;
        changed();
    }

    public void setTagText(String tagText) {
        mTagText = tagText;
        changed();
    }

    public void setTagIcon(Drawable tagIcon) {
        mTagIcon = tagIcon;
        changed();
    }

    public void setTagClick(View.OnClickListener tagClick) {
        mTagClick = tagClick;
        changed();
    }

    @Override
    protected void executeBindings() {
        super.executeBindings();
        memoInput.setHint(mHint);
        titleView.setText(mTitle);
        // Like android:maxLength: the length filter is replaced, other filters stay.
        List<InputFilter> filters = new ArrayList<>();
        for (InputFilter filter : memoInput.getFilters()) {
            if (!(filter instanceof InputFilter.LengthFilter)) filters.add(filter);
        }
        // Zero or a negative length leaves no length filter, so the box is unlimited. For example,
        // [LengthFilter(10), F] with a maximum of 20 becomes [F, LengthFilter(20)].
        if (mMaxLength > 0) filters.add(new InputFilter.LengthFilter(mMaxLength));
        memoInput.setFilters(filters.toArray(new InputFilter[0]));
        String memo = mMemo == null ? null : mMemo.get();
        // Writing only when the text differs keeps the cursor in place and avoids firing the text
        // watchers for an unchanged value.
        if (!TextUtils.equals(memo, memoInput.getText())) memoInput.setText(memo);
        // The memo is written before this swap, so a newly set handler misses that pass's setText,
        // while the handler being replaced still sees it.
        if (boundTextHandler != mTextHandler) {
            if (boundTextHandler != null) memoInput.removeTextChangedListener(boundTextHandler);
            if (mTextHandler != null) memoInput.addTextChangedListener(mTextHandler);
            boundTextHandler = mTextHandler;
        }
        tagView.setText(mTagText);
        // The icon goes on the left side at its own size; a null icon removes it.
        tagView.setCompoundDrawablesWithIntrinsicBounds(mTagIcon, null, null, null);
        tagView.setOnClickListener(mTagClick);
    }
}
