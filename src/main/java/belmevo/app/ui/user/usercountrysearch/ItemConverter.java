/*
 * Maps each CountryItem to an adapter item that uses the country search row layout and pairs the
 * item with the layout's BR.item binding variable.
 */
package belmevo.app.ui.user.usercountrysearch;

import androidx.databinding.library.baseAdapters.BR;
import base.app.feature.user.R;
import lib.app.widgets.binder.adapter.AdapterItem;

import belmevo.app.fundamental.Tools.ListMapper;
import belmevo.app.fundamental.Tools.tuple.Pair;

class ItemConverter implements ListMapper.Converter<CountryItem, AdapterItem> {
    private final ListChangeListener owner;

    ItemConverter(ListChangeListener owner) {
        this.owner = owner;
    }

    @Override
    public AdapterItem convert(CountryItem item) {
        return new AdapterItem(R.layout.activity_user_country_search_item, Pair.of(BR.item, item));
    }
}
