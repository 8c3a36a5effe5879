/*
 * Redraws the tag row each time the observed tag type value changes, setting its text, its icon
 * and a fresh click listener.
 */
package app.ui.navigation.tagitem;

import lib.app.widgets.binder.BinderHolder;
import app.databinding.ItemTagEditBinding;
import app.lang.strings.Formatters;

import app.ui.tracking.text.TrackingDisplayHelper;

class TagItemBinder implements BinderHolder.Binder<Integer> {
    final TagItemPresenter presenter;
    final ItemTagEditBinding binding;

    TagItemBinder(TagItemPresenter presenter, ItemTagEditBinding binding) {
        this.presenter = presenter;
        this.binding = binding;
    }

    @Override
    public BinderHolder[] bind(Integer value) {
        // A null value leaves the text null, and loadCategoryIconByType returns a null icon for
        // it. The listener captures this same value, so a click acts on what is currently shown.
        binding.setTagText(value == null ? null : Formatters.tagType.textOf(String.valueOf(value)));
        binding.setTagIcon(TrackingDisplayHelper.loadCategoryIconByType(value));
        binding.setTagClick(new TagClickListener(this, value));
        // No nested holders are returned.
        return new BinderHolder[0];
    }
}
