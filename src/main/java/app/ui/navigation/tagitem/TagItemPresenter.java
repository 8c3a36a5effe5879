/*
 * Binds the memo-and-tag edit item to a TagItemHost, which supplies the observable tag type, the
 * memo text and the navigation event channel. initBinding attaches the memo input filter once per
 * binding. bindItem fills the static texts and the memo, then hands the tag part to TagItemBinder
 * through holder.observe, so the tag part follows later changes to the tag type.
 */
package app.ui.navigation.tagitem;

import android.text.InputFilter;

import lib.app.widgets.binder.BinderHolder;
import lib.app.widgets.binder.ItemBinder;
import app.databinding.ItemTagEditBinding;
import app.lang.strings.InputStrings;
import common.app.resource.strings.TitleStrings;

import belmevo.app.fundamental.Tools.SingleUIEvent;
import belmevo.app.uikit.databinding.observable.YQObservableInt;
import belmevo.app.uikit.databinding.observable.YQObservableString;
import belmevo.app.uikit.utils.navigation.NavigationTarget;

public class TagItemPresenter extends ItemBinder<TagItemPresenter.TagItemHost, ItemTagEditBinding> {

    /**
     * Package-private so TagClickListener can reach the host through its binder.
     */
    TagItemPresenter.TagItemHost host;

    public TagItemPresenter(TagItemHost host) {
        this.host = host;
    }

    @Override
    protected void initBinding(ItemTagEditBinding binding) {
        binding.memoInput.setFilters(new InputFilter[]{new MemoInputFilter(this)});
    }

    @Override
    protected void bindItem(BinderHolder holder, TagItemHost item, ItemTagEditBinding binding) {

        binding.setHint(InputStrings.memoHint.text());
        binding.setTitle(TitleStrings.memoTitle.text());
        binding.setMaxLength(200);
        binding.setMemo(item.getMemo());
        binding.setTextHandler(new MemoChangeHandler(this));

        // Observing instead of reading once lets a cleared or newly picked tag redraw the row.
        holder.observe(item.getTagType(), new TagItemBinder(this, binding));
    }

    public interface TagItemHost {
        YQObservableInt getTagType();

        YQObservableString getMemo();

        SingleUIEvent<NavigationTarget> getNavigationEvent();

    }

}
