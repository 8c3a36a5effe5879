/*
 * Grid layout manager that sizes each row by asking the attached RecyclerView's ItemAdapter for
 * that position's binder. It also keeps the view's padding and a private spacing decoration in
 * step with the gaps it is configured with. The RecyclerView reference is only captured in
 * onAttachedToWindow, so before attach every span lookup answers 1 and padding changes wait until
 * attach. Each setter stores its values and calls applyPadding, which either applies explicit
 * content padding or derives edge padding from the spacing.
 */
package belmevo.app.uikit.widget.recycler;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import lib.app.widgets.binder.adapter.ItemAdapter;

/**
 * A grid over an ItemAdapter: a row whose binder is a SpanProvider or SpanSizeProvider takes
 * that many columns, any other row the full width. Spacing goes between and around the cells.
 */
public class YQGridLayoutManager extends GridLayoutManager {
    public interface SpanProvider {
        int getSpanCount();
    }

    public interface SpanSizeProvider {
        int getSpanSize();
    }

    /**
     * Gap between cells: the decoration gives each cell half of it on every side, so two
     * neighbouring cells add up to the full gap.
     */
    private int horizontalSpacing;
    private int verticalSpacing;
    /**
     * Wanted distance from the list's edge to a cell; when padding is derived, the cell's own half
     * gap is taken off this.
     */
    private int edgeHorizontal;
    private int edgeVertical;
    /**
     * Extra horizontal padding added after the edge calculation; the vertical padding ignores it.
     */
    private int spacingOffset;
    /**
     * When set, this replaces the derived padding entirely, and nothing in this class sets it back
     * to null.
     */
    private int[] contentPadding;
    /**
     * Null until onAttachedToWindow runs; spanSizeAt and applyPadding both check it.
     */
    private RecyclerView recyclerView;
    /**
     * Kept as a single instance so that attach can remove it before adding it again.
     */
    private final RecyclerView.ItemDecoration spacing = new RecyclerView.ItemDecoration() {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Integer halves: a horizontalSpacing of 15 gives 7 on each side, so neighbouring
            // cells sit 14 apart.
            outRect.set(horizontalSpacing / 2, verticalSpacing / 2, horizontalSpacing / 2, verticalSpacing / 2);
        }
    };

    public YQGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
        setSpanSizeLookup(new SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return spanSizeAt(position);
            }
        });
    }

    /**
     * Before attach, or with another adapter type, every position gets span 1. SpanProvider is
     * checked before SpanSizeProvider, and both are capped at the grid's span count, so a binder
     * asking for 5 in a 3-column grid gets 3. A binder with neither interface takes the whole row.
     */
    private int spanSizeAt(int position) {
        if (recyclerView == null || !(recyclerView.getAdapter() instanceof ItemAdapter)) return 1;
        Object binder = ((ItemAdapter) recyclerView.getAdapter()).getBinder(position);
        if (binder instanceof SpanProvider) return Math.min(getSpanCount(), ((SpanProvider) binder).getSpanCount());
        if (binder instanceof SpanSizeProvider) return Math.min(getSpanCount(), ((SpanSizeProvider) binder).getSpanSize());
        return getSpanCount();
    }

    /**
     * One value for both cell gaps and both edges.
     */
    public void setSpacing(int spacing) {
        setSpacing(spacing, spacing, spacing, spacing);
    }

    /**
     * Gaps between cells (horizontal, vertical) and at the list's edges (horizontal, vertical).
     */
    public void setSpacing(int horizontal, int vertical, int edgeHorizontal, int edgeVertical) {
        this.horizontalSpacing = horizontal;
        this.verticalSpacing = vertical;
        this.edgeHorizontal = edgeHorizontal;
        this.edgeVertical = edgeVertical;
        applyPadding();
    }

    public void setSpacingOffset(int offset) {
        this.spacingOffset = offset;
        applyPadding();
    }

    public void setContentPadding(int start, int top, int end, int bottom) {
        this.contentPadding = new int[]{start, top, end, bottom};
        applyPadding();
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        recyclerView = view;
        // Removing first keeps a repeated attach from adding the decoration twice.
        view.removeItemDecoration(spacing);
        view.addItemDecoration(spacing);
        // Applies any settings made before attach, which applyPadding skipped while the view was
        // null.
        applyPadding();
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        // The decoration goes away on detach, but the recyclerView field keeps its value.
        view.removeItemDecoration(spacing);
    }

    private void applyPadding() {
        if (recyclerView == null) return;
        if (contentPadding != null) {
            // Relative padding, so start and end follow the layout direction; the derived branch
            // below uses equal absolute left and right values instead.
            recyclerView.setPaddingRelative(contentPadding[0], contentPadding[1], contentPadding[2], contentPadding[3]);
            return;
        }
        // Example: edgeHorizontal 16, horizontalSpacing 10 and offset 4 give 16 − 5 = 11, plus 4 =
        // 15, which is 20 from the edge once the cell's own 5 is added. The max keeps the value
        // non-negative when the edge is smaller than half a gap, and the offset is added after
        // that clamp.
        int h = Math.max(0, edgeHorizontal - horizontalSpacing / 2) + spacingOffset;
        int v = Math.max(0, edgeVertical - verticalSpacing / 2);
        recyclerView.setPadding(h, v, h, v);
    }
}
