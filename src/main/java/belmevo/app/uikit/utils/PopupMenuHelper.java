/*
 * Builds an AppCompat popup menu from (id, title) pairs and shows it at the anchor. A click hands
 * the item's id to the listener from the widget's own PopupMenu class. It returns the shown menu
 * so the caller can dismiss it.
 */
package belmevo.app.uikit.utils;

import android.view.Menu;
import android.view.View;

import java.util.List;

import belmevo.app.uikit.widget.popup.PopupMenu;

/**
 * A popup menu of (id, title) items anchored to a view.
 */
public final class PopupMenuHelper {
    public static class MenuItem {
        public final int id;
        public final String title;

        public MenuItem(int id, String title) {
            this.id = id;
            this.title = title;
        }
    }

    private PopupMenuHelper() {
    }

    public static androidx.appcompat.widget.PopupMenu show(View anchor, List<MenuItem> items, final PopupMenu.OnItemSelectedListener listener) {
        androidx.appcompat.widget.PopupMenu menu = new androidx.appcompat.widget.PopupMenu(anchor.getContext(), anchor);
        // Items are added in list order with no explicit ordering. Two items with the same id both
        // appear, and the listener cannot tell them apart.
        for (MenuItem item : items) menu.getMenu().add(Menu.NONE, item.id, Menu.NONE, item.title);
        menu.setOnMenuItemClickListener(new androidx.appcompat.widget.PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(android.view.MenuItem item) {
                listener.onItemSelected(item.getItemId());
                // Returning true marks the click as handled, so no other menu handling runs.
                return true;
            }
        });
        menu.show();
        return menu;
    }
}
