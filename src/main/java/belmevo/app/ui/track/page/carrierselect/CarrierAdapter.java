/*
 * Builds and binds the rows of the carrier picker. pageItems lays out the main page and groupItems
 * lays out one group's page, each as a list of AdapterItems keyed by layout id, and
 * registerBinders maps each of those layouts to the binder that fills it. Carrier taps go through
 * chooser, which hands the id to the choice callback. Group taps go through GroupBinder, which
 * packs the group key and the read-only flag into a Bundle for groupOpener. A null choice leaves
 * every carrier row without a listener, and that same null is how read-only mode reaches a group
 * page.
 */
package belmevo.app.ui.track.page.carrierselect;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.deals.resources.R;
import app.deals.resources.databinding.ItemTrackCarrierSelectAutoBinding;
import app.deals.resources.databinding.ItemTrackCarrierSelectCarrierBinding;
import app.deals.resources.databinding.ItemTrackCarrierSelectExpressBinding;
import app.deals.resources.databinding.ItemTrackCarrierSelectTitleBinding;
import app.deals.resources.databinding.ItemTrackCarrierSelectUnknownBinding;
import app.lang.strings.CarrierGroupStrings;
import app.lang.strings.CarrierStrings;
import app.lang.strings.PostalStrings;
import app.ui.tracking.text.TagTextFormatter;
import belmevo.app.fundamental.Tools.Callback;
import belmevo.app.ui.track.page.carrierselect.viewmodel.TrackCarrierSelectViewModel;
import lib.app.track.core.CarrierIcons;
import lib.app.widgets.binder.BinderHolder;
import lib.app.widgets.binder.ItemBinder;
import lib.app.widgets.binder.adapter.AdapterItem;
import lib.app.widgets.binder.adapter.ItemAdapter;
import lib.app.widgets.databinding.support.SimpleItemBinder;

/**
 * The rows of the carrier page and of a carrier group's page. A tap on a carrier hands its id to
 * the choice (0 detects the carrier; no choice in read-only mode), a tap on a group hands its
 * arguments to the group opener.
 */
public class CarrierAdapter extends ItemAdapter {
    /**
     * Receives the tapped carrier id. Null means read-only: chooser then hands out no listener,
     * and GroupBinder passes read-only on to the group page.
     */
    private final Callback<Integer> choice;
    /**
     * Receives a group page's arguments. Only GroupBinder calls it, so a caller that builds no
     * group rows may pass null, as CarrierGroupFragment does.
     */
    private final Callback<Bundle> groupOpener;

    CarrierAdapter(Callback<Integer> choice, Callback<Bundle> groupOpener) {
        this.choice = choice;
        this.groupOpener = groupOpener;
    }

    /**
     * Detect the carrier (shown unless read-only or hidden by the link), the common carriers, the
     * groups that are not hidden.
     */
    static List<AdapterItem> pageItems(TrackCarrierSelectViewModel viewModel, Context context) {
        List<AdapterItem> items = new ArrayList<>();
        // The detect row is also dropped in read-only mode, because its only action is choosing 0.
        if (viewModel.isAutoItemVisible() && !viewModel.isOnlyReadable()) {
            items.add(new AdapterItem(R.layout.item_track_carrier_select_auto, null));
        }
        items.add(new AdapterItem(R.layout.item_track_carrier_select_title, context.getString(R.string.carrier_select_common)));
        List<String> carriers = viewModel.getCarriers();
        // An empty common list still gets its title, followed by a placeholder row, so the section
        // never disappears.
        if (carriers.isEmpty()) {
            items.add(new AdapterItem(R.layout.item_track_carrier_select_no_common, null));
        }
        for (String carrier : carriers) {
            // Ids are stored as strings. A non-numeric entry throws NumberFormatException here and
            // no list is returned.
            int id = Integer.parseInt(carrier);
            // A carrier the tables no longer name shows by its id.
            boolean named = (id > 100000 ? CarrierStrings.name : PostalStrings.name).textOf(id) != null;
            // The lookup above splits at 100000: id 100001 is read from CarrierStrings, and 100000
            // or less from PostalStrings. A named id gets the label-and-icon row; an unnamed one
            // gets the unknown row, which shows the bare number.
            items.add(new AdapterItem(named ? R.layout.item_track_carrier_select_carrier
                    : R.layout.item_track_carrier_select_unknown, id));
        }
        items.add(new AdapterItem(R.layout.item_track_carrier_select_title, context.getString(R.string.carrier_select_all)));
        // Groups follow the key order of groupName. A group is hidden only when its hidden text
        // parses as true, ignoring case, so a missing or different value keeps it shown.
        for (String group : CarrierGroupStrings.groupName.keys()) {
            if (!Boolean.parseBoolean(CarrierGroupStrings.hidden.textOf(group))) {
                items.add(new AdapterItem(R.layout.item_track_carrier_select_express, group));
            }
        }
        return items;
    }

    /**
     * The group's name, then its carriers: the express ones, then the postal ones.
     */
    static List<AdapterItem> groupItems(String group) {
        // Membership is matched on this display name rather than the key, so the key must have a
        // name, since name.equals is called on it below.
        String name = CarrierGroupStrings.groupName.textOf(group);
        List<AdapterItem> items = new ArrayList<>();
        items.add(new AdapterItem(R.layout.item_track_carrier_select_title, name));
        // Express keys come first, then postal keys, and that is the row order. Every key, postal
        // ones included, is matched against CarrierStrings.group.
        List<String> carriers = new ArrayList<>(CarrierStrings.name.keys());
        carriers.addAll(PostalStrings.name.keys());
        for (String carrier : carriers) {
            if (name.equals(CarrierStrings.group.textOf(carrier))) {
                // These rows always use the named layout, unlike pageItems, because every key here
                // comes from a name table.
                items.add(new AdapterItem(R.layout.item_track_carrier_select_carrier, Integer.valueOf(carrier)));
            }
        }
        return items;
    }

    @Override
    protected void registerBinders(Map<Integer, ItemBinder> map) {
        // Every layout id that pageItems or groupItems puts into an AdapterItem needs an entry
        // here. The no-common placeholder carries no data, so the generic SimpleItemBinder serves
        // it.
        map.put(R.layout.item_track_carrier_select_title, new TitleBinder());
        map.put(R.layout.item_track_carrier_select_no_common, new SimpleItemBinder());
        map.put(R.layout.item_track_carrier_select_auto, new AutoBinder());
        map.put(R.layout.item_track_carrier_select_carrier, new CarrierBinder());
        map.put(R.layout.item_track_carrier_select_unknown, new UnknownBinder());
        map.put(R.layout.item_track_carrier_select_express, new GroupBinder());
    }

    /**
     * Returns null when choice is null, so in read-only mode a tapped row does nothing.
     */
    private View.OnClickListener chooser(final int carrier) {
        return choice == null ? null : v -> choice.onResult(carrier);
    }

    class TitleBinder extends ItemBinder<String, ItemTrackCarrierSelectTitleBinding> {
        @Override
        protected void onBind(BinderHolder holder, String title, ItemTrackCarrierSelectTitleBinding binding) {
            binding.setText(title);
        }
    }

    class AutoBinder extends ItemBinder<Object, ItemTrackCarrierSelectAutoBinding> {
        @Override
        protected void onBind(BinderHolder holder, Object item, ItemTrackCarrierSelectAutoBinding binding) {
            // The detect row chooses carrier 0.
            binding.setOnClick(chooser(0));
        }
    }

    class CarrierBinder extends ItemBinder<Integer, ItemTrackCarrierSelectCarrierBinding> {
        @Override
        protected void onBind(BinderHolder holder, Integer carrier, ItemTrackCarrierSelectCarrierBinding binding) {
            // Both the label and the icon are derived from the carrier id alone.
            binding.setName(TagTextFormatter.getTagLabel(carrier));
            binding.setIcon(CarrierIcons.icon(carrier));
            binding.setOnClick(chooser(carrier));
        }
    }

    class UnknownBinder extends ItemBinder<Integer, ItemTrackCarrierSelectUnknownBinding> {
        @Override
        protected void onBind(BinderHolder holder, Integer carrier, ItemTrackCarrierSelectUnknownBinding binding) {
            // The carrier_select_unknown format string is filled with the numeric id.
            binding.setText(binding.getRoot().getContext().getString(R.string.carrier_select_unknown, carrier));
            binding.setOnClick(chooser(carrier));
        }
    }

    class GroupBinder extends ItemBinder<String, ItemTrackCarrierSelectExpressBinding> {
        @Override
        protected void onBind(BinderHolder holder, final String group, ItemTrackCarrierSelectExpressBinding binding) {
            binding.setText(CarrierGroupStrings.groupName.textOf(group));
            // A new listener is built on each bind, so it captures the group of the row now shown.
            binding.setOnClick(v -> {
                Bundle arguments = new Bundle();
                arguments.putString("group", group);
                // A null choice marks read-only, so the group page opens read-only too. "group"
                // and "KEY_IS_ONLY_READABLE" are the keys CarrierGroupFragment reads.
                arguments.putBoolean("KEY_IS_ONLY_READABLE", choice == null);
                groupOpener.onResult(arguments);
            });
        }
    }
}
