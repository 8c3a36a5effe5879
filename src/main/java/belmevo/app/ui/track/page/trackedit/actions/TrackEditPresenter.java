/*
 * Binds the track edit view model to its layout. It inflates an app bar and a recycler view into
 * include slots and installs a toolbar menu whose clicks go to ActionMenuClickListener. It also
 * registers observers so that the title counter and the list rows follow the view model's
 * selectedTrackNos and trackNos, with each number becoming one row rendered by EditItemBinder.
 * copyTrackNos serves the menu's copy action by putting the selection on the clipboard.
 */
package belmevo.app.ui.track.page.trackedit.actions;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

import androidx.appcompat.widget.Toolbar;

import core.app.text.strings.CopyStrings;
import common.app.resource.strings.TitleStrings;
import base.app.module.track.DrawableIds;
import app.deals.resources.LayoutIds;
import lib.app.track.ui.component.AppComponent;
import lib.app.widgets.binder.BinderHolder;
import lib.app.widgets.binder.ItemBinder;
import lib.app.widgets.binder.adapter.ItemAdapter;
import core.app.ui.databinding.AppbarBinding;
import core.app.ui.databinding.RecyclerBinding;
import core.app.ui.databinding.TrackEditBinding;
import core.base.kit.databinding.binder.IncludeBindings;

import java.util.Iterator;
import java.util.Set;

import belmevo.app.uikit.widget.menu.ToolbarMenu;
import belmevo.app.uikit.widget.recycler.RecyclerViews;
import belmevo.app.ui.track.page.trackedit.selection.EditItemBinder;
import belmevo.app.ui.track.page.trackedit.viewmodel.TrackEditViewModel;

public class TrackEditPresenter extends ItemBinder<TrackEditViewModel,TrackEditBinding> {
    /**
     * Shared with the menu listener, which reads tracking data and preferences through it.
     */
    final AppComponent app;
    public TrackEditPresenter(){
        super();
        app = AppComponent.getInstance();
    }

    @Override
    protected void onBind(BinderHolder holder , TrackEditViewModel viewModel, TrackEditBinding binding) {
        AppbarBinding appbarBinding = (AppbarBinding) IncludeBindings.inflate(binding.appbar, LayoutIds.appbar_common_surface);
        setupToolbar(appbarBinding, viewModel);
        // Observing both values lets the title refresh when either the selection or the list
        // changes.
        holder.observeBoth(viewModel.selectedTrackNos, viewModel.trackNos, new SelectionCountCallback(this, appbarBinding));

        RecyclerBinding recyclerBinding = (RecyclerBinding) IncludeBindings.inflate(binding.recyclerView, LayoutIds.view_common_recyclerview);
        ItemAdapter adapter = new ItemAdapter();
        // The layout id registered here is the same one TrackItemConverter puts on each item,
        // which ties those rows to EditItemBinder.
        adapter.register(LayoutIds.item_track_edit, new EditItemBinder());
        RecyclerViews.setup(recyclerBinding.recyclerView, adapter);
        holder.observe(viewModel.trackNos, new TrackItemsCallback(this, adapter, viewModel));
    }

    private void setupToolbar(AppbarBinding appBar, final TrackEditViewModel viewModel) {
        // The mode is read once here, when the menu is built.
        final boolean isActiveMode = viewModel.active;
        Toolbar toolbar = appBar.appbar.toolbar;
        toolbar.setNavigationIcon(DrawableIds.ic_clear_black_24dp);
        appBar.setNavigationClickListener(new NavigationClickListener(this, viewModel));

        // The first item is archive (id 1) in active mode and restore (id 2) otherwise. Ids 3 to 6
        // are delete, select all, clear and copy, matching the cases in ActionMenuClickListener.
        final ToolbarMenu.MenuItem[] items = new ToolbarMenu.MenuItem[] {
                ToolbarMenu.item(
                        isActiveMode? 1 : 2,
                        isActiveMode? "f031" : "f026",
                        (isActiveMode? TitleStrings.ARCHIVE : TitleStrings.RESTORE).text()),
                ToolbarMenu.item(3, "f012", TitleStrings.DELETE.text()),
                ToolbarMenu.item(4, "", TitleStrings.SELECT_ALL.text()),
                ToolbarMenu.item(5, "", TitleStrings.CLEAR_ALL.text()),
                ToolbarMenu.item(6, "", CopyStrings.COPY.text())
        };
        ToolbarMenu.install(toolbar, new ActionMenuClickListener(this, viewModel, toolbar, isActiveMode), items);
    }

    void copyTrackNos(Context context, Set<String> trackNos, TrackEditViewModel viewModel) {
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Without a clipboard service nothing is copied and no message is posted.
        if (clipboardManager != null) {
            StringBuilder sb = new StringBuilder();
            Iterator<String> it = trackNos.iterator();
            while (it.hasNext()) {
                String trackNo = it.next();
                // Blank numbers are skipped, and each kept number ends with a newline; a separator
                // line and a footer line follow after the last one.
                if (TextUtils.isEmpty(trackNo)) continue;
                sb.append(trackNo).append('\n');
            }
            sb.append("======================================\n");
            sb.append("Powered by www.shipment-status.example");
            // Replaces the current clipboard content, and a confirmation message is posted
            // afterwards.
            clipboardManager.setPrimaryClip(ClipData.newPlainText("label", sb.toString()));
            viewModel.messages.post(TitleStrings.COPIED.text());
        }
    }
}
