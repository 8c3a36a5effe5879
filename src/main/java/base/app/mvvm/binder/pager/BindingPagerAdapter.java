/*
 * Shows a list of PagerItems as ViewPager pages. Each page's layout is inflated through data
 * binding, and its data goes to the ItemBinder registered for that layout. Each page is tracked as
 * a Page holding the item, the binding and the BinderHolder that bind returned. destroyItem uses
 * it to unbind and remove the page, and getItemPosition uses it to find the page again after
 * setItems.
 */
package base.app.mvvm.binder.pager;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lib.app.widgets.binder.BinderHolder;
import lib.app.widgets.binder.ItemBinder;

/**
 * A ViewPager adapter with one ItemBinder per page layout.
 */
public class BindingPagerAdapter extends PagerAdapter {
    private final Map<Integer, ItemBinder> binders = new HashMap<>();
    private List<PagerItem> items = new ArrayList<>();

    public void registerSection(int layoutId, ItemBinder binder) {
        binders.put(layoutId, binder);
    }

    public void setItems(List<PagerItem> items) {
        // Copies the list, so later edits by the caller cannot change the pages without a notify.
        // Null means no pages.
        this.items = items == null ? new ArrayList<PagerItem>() : new ArrayList<>(items);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object instantiateItem(ViewGroup container, int position) {
        PagerItem item = items.get(position);
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(container.getContext()), item.layoutId, container, false);
        container.addView(binding.getRoot());
        // A layout with no registered binder throws here, so registerSection must run for every
        // layout before any item uses it.
        Page page = new Page(item, binding, binders.get(item.layoutId).bind(item.data, binding));
        // Runs the bindings now, so the page shows its data before its first draw.
        binding.executePendingBindings();
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        Page page = (Page) object;
        page.holder.unbind();
        container.removeView(page.binding.getRoot());
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((Page) object).binding.getRoot() == view;
    }

    @Override
    public int getItemPosition(Object object) {
        int index = items.indexOf(((Page) object).item);
        // An item missing from the new list gives POSITION_NONE, which makes the pager destroy
        // that page.
        return index < 0 ? POSITION_NONE : index;
    }

    private static final class Page {
        final PagerItem item;
        final ViewDataBinding binding;
        final BinderHolder holder;

        Page(PagerItem item, ViewDataBinding binding, BinderHolder holder) {
            this.item = item;
            this.binding = binding;
            this.holder = holder;
        }
    }
}
