/*
 * Action for the memo category row, tied to the value it was built with: with no category it opens
 * the category list (20001), otherwise it clears the chosen category.
 */
package belmevo.app.ui.track.page.trackfilter.advanced.items;

import android.view.View;

class MemoOrClearClickListener implements View.OnClickListener {
	final MemoCategoryBinder binder;
	final Integer value;

    MemoOrClearClickListener(MemoCategoryBinder binder, Integer value) {
        this.binder = binder;
        this.value = value;
    }

    @Override
    public void onClick(View v) {
        if (value == null) {
            binder.viewModel.navigation.navigate(20001);
        } else {
            binder.viewModel.categoryFilter.setValue(null);
        }
    }
}
