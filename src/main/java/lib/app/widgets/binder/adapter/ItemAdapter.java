/*
 * Drives a RecyclerView from a list of AdapterItems. Each row's layout id doubles as its view
 * type, selects the ItemBinder registered for it, and is the layout inflated through
 * DataBindingUtil. Binders come from register calls and from subclass hooks that run lazily on the
 * first lookup. setItems replaces the list and reports changes through DiffUtil, asking binders
 * that implement ItemComparator how to match rows. Each view holder keeps the BinderHolder of its
 * current bind and unbinds it before rebinding and when recycled, so observers end with the row
 * they feed.
 */
package lib.app.widgets.binder.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import core.common.ui.binding.list.diff.ItemComparator;
import lib.app.widgets.binder.BinderHolder;
import lib.app.widgets.binder.ItemBinder;

/**
 * A RecyclerView adapter with one ItemBinder per row layout.
 */
public class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.BindingViewHolder> {
    /**
     * The map uses raw ItemBinder, and the adapter passes data as Object. It is up to the caller
     * to keep a layout's data and its binder in agreement.
     */
    private final Map<Integer, ItemBinder> binders = new HashMap<>();
    /**
     * Guards the one-time run of the subclass registration hooks.
     */
    private boolean registered;
    private List<AdapterItem> items = new ArrayList<>();

    public void register(int layoutId, ItemBinder binder) {
        binders.put(layoutId, binder);
    }

    public void registerBinder(int layoutId, ItemBinder binder) {
        register(layoutId, binder);
    }

    /**
     * Subclasses fill the map; called once, before the first row is made.
     */
    protected void registerBinders(Map<Integer, ItemBinder> map) {
    }

    protected void registerItemTypes(Map<Integer, ItemBinder> map) {
    }

    /**
     * The hooks write into the same map after any register calls made so far, so a hook's entry
     * replaces an earlier register for the same layout id. Register calls made afterwards replace
     * hook entries.
     */
    private ItemBinder binderFor(int layoutId) {
        if (!registered) {
            registered = true;
            registerBinders(binders);
            registerItemTypes(binders);
        }
        ItemBinder binder = binders.get(layoutId);
        // Fails fast on an unregistered layout, whether reached from view creation, binding or
        // getBinder.
        if (binder == null) throw new IllegalStateException("No binder for layout " + layoutId);
        return binder;
    }

    /**
     * The binder of the row at this position.
     */
    public ItemBinder getBinder(int position) {
        return binderFor(items.get(position).layoutId);
    }

    public List<AdapterItem> getItems() {
        return items;
    }

    public void setItems(List<AdapterItem> newItems) {
        final List<AdapterItem> oldItems = items;
        // Copies the given list, so later changes to the caller's list are not seen; a null list
        // becomes an empty one.
        items = newItems == null ? new ArrayList<AdapterItem>() : new ArrayList<>(newItems);
        // When either list is empty, diffing is skipped in favour of a full refresh.
        if (oldItems.isEmpty() || items.isEmpty()) {
            notifyDataSetChanged();
            return;
        }
        // items already holds the new list before updates are dispatched, so the adapter's counts
        // match what the notifications describe.
        final List<AdapterItem> updated = items;
        DiffUtil.calculateDiff(new DiffUtil.Callback() {
            @Override
            public int getOldListSize() {
                return oldItems.size();
            }

            @Override
            public int getNewListSize() {
                return updated.size();
            }

            @Override
            @SuppressWarnings("unchecked")
            public boolean areItemsTheSame(int oldPosition, int newPosition) {
                AdapterItem a = oldItems.get(oldPosition), b = updated.get(newPosition);
                // Rows of different layouts are never the same item. Otherwise the binder's
                // comparator decides; without one, equals on the data decides, with two nulls
                // counted as equal.
                if (a.layoutId != b.layoutId) return false;
                ItemBinder binder = binders.get(a.layoutId);
                if (binder instanceof ItemComparator) return ((ItemComparator) binder).areItemsTheSame(a.data, b.data);
                return a.data == null ? b.data == null : a.data.equals(b.data);
            }

            @Override
            @SuppressWarnings("unchecked")
            public boolean areContentsTheSame(int oldPosition, int newPosition) {
                AdapterItem a = oldItems.get(oldPosition), b = updated.get(newPosition);
                ItemBinder binder = binders.get(a.layoutId);
                if (binder instanceof ItemComparator) return ((ItemComparator) binder).areContentsTheSame(a.data, b.data);
                // Without a comparator, every matched row counts as changed, so it is rebound
                // while keeping its identity for moves.
                return false;
            }
        }).dispatchUpdatesTo(this);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).layoutId;
    }

    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is the layout id returned by getItemViewType, so that layout is inflated. The
        // binder's creation hooks run once per view holder.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), viewType, parent, false);
        binderFor(viewType).create(binding);
        return new BindingViewHolder(binding);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(BindingViewHolder holder, int position) {
        AdapterItem item = items.get(position);
        // Ends the previous row's observers first, because a holder can be rebound to new data
        // without being recycled in between.
        holder.unbind();
        holder.binderHolder = binderFor(item.layoutId).bindData(item.data, holder.binding);
        // Applies pending binding values at once, so the row is laid out with its data rather than
        // on the next frame.
        holder.binding.executePendingBindings();
    }

    @Override
    public void onViewRecycled(BindingViewHolder holder) {
        holder.unbind();
    }

    public static class BindingViewHolder extends RecyclerView.ViewHolder {
        public final ViewDataBinding binding;
        BinderHolder binderHolder;

        BindingViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void unbind() {
            if (binderHolder != null) binderHolder.unbind();
            binderHolder = null;
        }
    }
}
