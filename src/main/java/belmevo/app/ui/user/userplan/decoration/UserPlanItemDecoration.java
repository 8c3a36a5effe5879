/*
 * Gives every row of the plan list the same left and right inset from the margin_16 dimension and
 * no top or bottom space, reading the dimension again for each row laid out.
 */
package belmevo.app.ui.user.userplan.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import core.base.ui.res.DimenResources;

import belmevo.app.uikit.utils.ColorUtils;

/**
 * Keeps the plan screen's rows off the screen's edges.
 */
public class UserPlanItemDecoration extends RecyclerView.ItemDecoration {
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int inset = ColorUtils.getDimension(DimenResources.margin_16);
        outRect.set(inset, 0, inset, 0);
    }
}
