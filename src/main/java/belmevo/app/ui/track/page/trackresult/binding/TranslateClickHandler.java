/*
 * Forwards a tap to the view model's translate action and keeps no state of its own.
 */
package belmevo.app.ui.track.page.trackresult.binding;

import android.view.View;

class TranslateClickHandler implements View.OnClickListener {
    final ItemSelectionCallback owner;

    TranslateClickHandler(ItemSelectionCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.viewModel.onTranslateClick();
    }
}
