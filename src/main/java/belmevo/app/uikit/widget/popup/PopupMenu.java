/*
 * Holds only the callback interface that menus use to report the id of a chosen item, and it is
 * never instantiated.
 */
package belmevo.app.uikit.widget.popup;

/**
 * Listener of the menus PopupMenuHelper shows.
 */
public final class PopupMenu {
    public interface OnItemSelectedListener {
        void onItemSelected(int id);
    }

    private PopupMenu() {
    }
}
