/*
 * After every edit, replaces the host's whole memo with the field's current text, so the two stay
 * equal; presenter.host must already be set by the first edit.
 */
package app.ui.navigation.tagitem;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Writes the typed memo into the host's memo.
 */
class MemoChangeHandler implements TextWatcher {
    final TagItemPresenter presenter;

    MemoChangeHandler(TagItemPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        presenter.host.getMemo().set(s.toString());
    }
}
