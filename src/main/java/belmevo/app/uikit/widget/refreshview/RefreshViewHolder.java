/*
 * Carries the drag ratio that CustomRefreshLayout reads, package-privately, when the holder is set
 * on it.
 */
package belmevo.app.uikit.widget.refreshview;

/**
 * How a CustomRefreshLayout reacts to a pull.
 */
public abstract class RefreshViewHolder {
    /** How many default pull distances trigger a refresh; 0 keeps the default. */
    int dragRatio;

    public void setDragRatio(int dragRatio) {
        this.dragRatio = dragRatio;
    }
}
