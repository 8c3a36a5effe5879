package belmevo.app.ui.user.userplan.page;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Used only with the two-column grid on tablets.
 */
class PlanSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    final UserPlanPresenter presenter;

    PlanSpanSizeLookup(UserPlanPresenter presenter) {
        this.presenter = presenter;
    }

    // The first two items share a row, the rest take the full width
    @Override
    public int getSpanSize(int position) {
        // Example: positions 0 and 1 each take 1 of 2 spans, and position 2 onward takes both.
        return position < 2 ? 1 : 2;
    }
}
