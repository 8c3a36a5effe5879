/*
 * Shows a result page's operations as a popup at its button, forwarding the chosen id to an
 * ItemListener.
 */
package belmevo.app.uikit.widget.menu;

import android.view.View;

import java.util.List;

import belmevo.app.uikit.utils.PopupMenuHelper;
import belmevo.app.uikit.widget.popup.PopupMenu;

/**
 * The operations menu of a result page, shown as a popup at its button.
 */
public final class OperationMenu {
    public interface ItemListener {
        void onItemClick(int itemId);
    }

    private OperationMenu() {
    }

    public static void show(View anchor, List<PopupMenuHelper.MenuItem> items, final ItemListener listener) {
        // Adapts ItemListener to the listener PopupMenuHelper expects, so callers need only this
        // class's interface.
        PopupMenuHelper.show(anchor, items, new PopupMenu.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int id) {
                listener.onItemClick(id);
            }
        });
    }
}
