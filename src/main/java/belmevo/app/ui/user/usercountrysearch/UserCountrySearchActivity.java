/*
 * Hosts the country search screen. onCreate inflates the binding and creates the view model, then
 * wires the search box and the recycler, and only then hands the view model to the layout. Text
 * changes and submits from the search box go to SearchTextChangeListener and SearchSubmitListener.
 * List changes on the view model reach the adapter through a ListChangeListener. Closing the
 * screen plays a fade transition.
 */
package belmevo.app.ui.user.usercountrysearch;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import base.app.feature.user.R;
import base.app.feature.user.databinding.ActivityCountrySearchBinding;
import lib.app.widgets.binder.adapter.ItemAdapter;
import lib.app.widgets.databinding.support.SimpleItemBinder;
import base.app.locale.text.CommonTexts;

import belmevo.app.uikit.activityandfragment.YQActivity;
import belmevo.app.uikit.widget.recycler.RecyclerViews;

public class UserCountrySearchActivity extends YQActivity {

    // //////////////////////////////////////////////////////////////////////////////
    // 字段
    // //////////////////////////////////////////////////////////////////////////////
    CountrySearchViewModel viewModel;
    ActivityCountrySearchBinding binding;

    // //////////////////////////////////////////////////////////////////////////////
    // 覆写方法
    // //////////////////////////////////////////////////////////////////////////////
    @Override
    public void finish() {
        super.finish();
        // The transition is set right after super.finish so that it applies to this exit.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_country_search);
        // The view model must exist before bindEvents and setupRecycler, because setupRecycler
        // registers a callback on viewModel.items.
        viewModel = new CountrySearchViewModel(this);
        bindEvents();
        setupRecycler();
        binding.setViewModel(viewModel);
    }

    // //////////////////////////////////////////////////////////////////////////////
    // 事件绑定
    // //////////////////////////////////////////////////////////////////////////////
    private void setupRecycler() {
        RecyclerView recyclerView = binding.recyclerView;
        final ItemAdapter adapter = new ItemAdapter();
        // The row layout id registered here is the same one ItemConverter gives each row, so the
        // adapter has a binder for every item it receives.
        adapter.register(R.layout.activity_user_country_search_item, new SimpleItemBinder());
        RecyclerViews.setup(recyclerView, adapter);

        // The callback fires only on later changes to items, so the list stays empty until the
        // view model sets a new list.
        viewModel.items.addOnPropertyChangedCallback(new ListChangeListener(this, adapter));
    }

    private void bindEvents() {
        binding.searchFrame.setHint(CommonTexts.searchHint.get());
        binding.searchFrame.setTextChangeListener(new SearchTextChangeListener(this));
        binding.searchFrame.setSubmitListener(new SearchSubmitListener(this));
    }
}
