/*
 * Holds the state of one bottom-bar cell. Each setter stores a value and marks the binding
 * changed, and executeBindings then applies all of it to the icon, title, badge and dot views in
 * one pass. Selection drives the tint of the icon's background, the title colour and the root's
 * selected state together.
 */
package lib.common.databinding;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;

import app.deals.resources.databinding.BaseBinding;
import belmevo.app.R;

/**
 * Binding of item_yq_main_bottom_navigation, one cell of the home screen's bottom bar. The icon
 * (a glyph of the icon font, or the remote entry's image) shows as a placeholder shape tinted by
 * the selection; a remote title replaces the local one.
 */
public class ItemYqMainBottomNavigationBinding extends BaseBinding {
    public final View icon;
    public final TextView title;
    public final TextView badge;
    public final View dot;
    private String iconCode;
    private String titleText;
    private String badgeText;
    private String iconUrl;
    private String remoteTitle;
    private boolean showDot;
    private View.OnClickListener onClick;
    private boolean selected;

    public ItemYqMainBottomNavigationBinding(DataBindingComponent component, View root) {
        super(component, root);
        icon = root.findViewById(R.id.icon);
        title = root.findViewById(R.id.title);
        badge = root.findViewById(R.id.badge);
        dot = root.findViewById(R.id.dot);
    }

    public void setIconCode(String iconCode) {
        this.iconCode = iconCode;
        changed();
    }

    public void setTitle(String title) {
        this.titleText = title;
        changed();
    }

    public void setBadgeText(String badgeText) {
        this.badgeText = badgeText;
        changed();
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
        changed();
    }

    public void setRemoteTitle(String remoteTitle) {
        this.remoteTitle = remoteTitle;
        changed();
    }

    public void setShowDot(boolean showDot) {
        this.showDot = showDot;
        changed();
    }

    public void setOnClick(View.OnClickListener onClick) {
        this.onClick = onClick;
        changed();
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
        changed();
    }

    @Override
    protected void executeBindings() {
        super.executeBindings();
        // The colour is resolved from the selection on each pass, so the icon and the title always
        // share one colour.
        int color = ContextCompat.getColor(getRoot().getContext(),
                selected ? R.color.color_nav_selected : R.color.color_nav_normal);
        // mutate() gives this view its own drawable state, so tinting one cell's icon does not
        // recolour other views sharing the same background. The icon view must have a background,
        // or getBackground() returns null here.
        icon.getBackground().mutate().setTint(color);
        // INVISIBLE rather than GONE keeps the icon's space in the layout when neither a code nor
        // a URL is set.
        icon.setVisibility(iconCode != null || iconUrl != null ? View.VISIBLE : View.INVISIBLE);
        // A non-empty remote title wins; otherwise the local title is shown, which may be null.
        title.setText(TextUtils.isEmpty(remoteTitle) ? titleText : remoteTitle);
        title.setTextColor(color);
        badge.setText(badgeText);
        // The badge is hidden for null or empty text.
        badge.setVisibility(TextUtils.isEmpty(badgeText) ? View.GONE : View.VISIBLE);
        dot.setVisibility(showDot ? View.VISIBLE : View.GONE);
        getRoot().setSelected(selected);
        // A null listener removes the one set on an earlier pass.
        getRoot().setOnClickListener(onClick);
    }
}
