/*
 * install fills a toolbar's menu in one pass: it clears the menu, adds each item in order and sets
 * one click listener for all items. Whether an item may show on the bar depends only on its icon
 * code.
 */
package belmevo.app.uikit.widget.menu;

import android.text.TextUtils;
import android.view.Menu;

import androidx.appcompat.widget.Toolbar;

/**
 * Fills a toolbar's menu: items with an icon code show on the bar, the others in its overflow.
 */
public final class ToolbarMenu {
    public interface ItemClickListener {
        void onItemClick(int id);
    }

    /**
     * The fields are package-private and there is no public constructor, so items are built only
     * through item.
     */
    public static final class MenuItem {
        final int id;
        final String iconCode;
        final String title;

        MenuItem(int id, String iconCode, String title) {
            this.id = id;
            this.iconCode = iconCode;
            this.title = title;
        }
    }

    private ToolbarMenu() {
    }

    public static MenuItem item(int id, String iconCode, String title) {
        return new MenuItem(id, iconCode, title);
    }

    public static void install(Toolbar toolbar, final ItemClickListener listener, MenuItem... items) {
        Menu menu = toolbar.getMenu();
        // Clearing first makes a repeated install replace the items instead of appending them.
        menu.clear();
        // A null or empty iconCode keeps the item in the overflow. Any other code asks for bar
        // space, which the toolbar grants only when there is room.
        for (MenuItem item : items) {
            // The icon font is not bundled, so a bar item shows its title.
            menu.add(Menu.NONE, item.id, Menu.NONE, item.title).setShowAsAction(TextUtils.isEmpty(item.iconCode)
                    ? android.view.MenuItem.SHOW_AS_ACTION_NEVER : android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
        }
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(android.view.MenuItem menuItem) {
                listener.onItemClick(menuItem.getItemId());
                // Returning true marks the click as handled.
                return true;
            }
        });
    }
}
