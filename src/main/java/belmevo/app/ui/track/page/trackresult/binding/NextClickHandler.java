/*
 * Steps one number forward by reusing the previous-page handler with a step of plus one, so index
 * 2 targets position 3.
 */
package belmevo.app.ui.track.page.trackresult.binding;

/**
 * Selects the number after the page's index.
 */
class NextClickHandler extends PreviousClickHandler {
    NextClickHandler(ItemSelectionCallback owner, int index) {
        super(owner, index, 1);
    }
}
