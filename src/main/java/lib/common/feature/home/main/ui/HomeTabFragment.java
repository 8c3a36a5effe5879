/*
 * Builds the home tab around one TrackMainViewModel, which onCreate makes, attaches and ties to
 * the lifecycle before any view exists. onCreateView then stacks a toolbar above a tab strip and
 * its pager. The toolbar buttons and both pages act on that same view model, mostly by firing its
 * navigation event. PagesAdapter makes two pages, active and archived, and keeps each page's
 * binder holder so it can unbind it when the pager drops the page. Activity results are passed on
 * to the view model.
 */
package lib.common.feature.home.main.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import app.deals.resources.R;
import app.deals.resources.databinding.PageTrackMainBinding;
import app.deals.resources.databinding.TabTrackMainNosBinding;
import app.deals.resources.databinding.ToolbarTrackMainBinding;
import app.ui.tracking.model.TrackTagModel;
import belmevo.app.fundamental.Tools.SingleUIEvent;
import belmevo.app.fundamental.Tools.tuple.Pair;
import belmevo.app.ui.track.page.trackedit.TrackEditActivity;
import belmevo.app.ui.track.page.trackmain.TrackMainNavigator;
import belmevo.app.ui.track.page.trackmain.binding.list.TrackMainBinding;
import belmevo.app.ui.track.page.trackmain.viewmodel.TrackMainViewModel;
import belmevo.app.uikit.activityandfragment.search.SearchActivity;
import belmevo.app.uikit.framework.toolbox.MVVMViewModel;
import belmevo.app.uikit.framework.toolbox.MVVMViewModelProvider;
import belmevo.app.uikit.utils.ToastUtils;
import common.app.resource.strings.TitleStrings;
import lib.app.track.ui.component.AppComponent;
import lib.app.widgets.binder.BinderHolder;

/**
 * The home tab: the parcel list, its active and archived pages under tabs, with a toolbar that
 * opens the input screen and the filter picker.
 */
public class HomeTabFragment extends Fragment implements MVVMViewModelProvider {
    /**
     * Set in onCreate and read by every listener and by the adapter, so it depends on the fragment
     * lifecycle calling onCreate before onCreateView.
     */
    private TrackMainViewModel viewModel;

    @Override
    public MVVMViewModel getViewModel() {
        return viewModel;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new TrackMainViewModel();
        // A fragment made without arguments still hands the view model a Bundle, an empty one.
        viewModel.onCreate(getArguments() == null ? new Bundle() : getArguments(), null);
        viewModel.onAttach(this);
        getLifecycle().addObserver(viewModel);
        // The navigator is not stored; it receives the activity, this fragment and the view
        // model's navigation event when it is constructed.
        new TrackMainNavigator((AppCompatActivity) getActivity(), this, viewModel.navigationEvent);
        // One observer shows both toast events and message events as a toast, and each event is
        // observed with this fragment as the lifecycle owner.
        SingleUIEvent.Observer<String> toast = new SingleUIEvent.Observer<String>() {
            @Override
            public void onEvent(String message) {
                ToastUtils.show(getContext(), message);
            }
        };
        viewModel.toastEvent.observe(this, toast);
        viewModel.messageEvent.observe(this, toast);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        // Inflated with attach set to true, so the toolbar becomes the first child of the vertical
        // root and the tabs inflated later sit under it.
        ToolbarTrackMainBinding toolbar = DataBindingUtil.inflate(inflater, R.layout.toolbar_track_main, root, true);
        toolbar.addTrack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // HashMap accepts the null value, so the input screen is requested with no number
                // filled in and scanning not started.
                Map<String, Object> params = new HashMap<>();
                params.put("trackNo", null);
                params.put("startInputScan", false);
                viewModel.navigationEvent.navigate(10005, params);
            }
        });
        toolbar.filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens with the current filter's type checked.
                TrackTagModel tag = new Gson().fromJson(AppComponent.getInstance().getPreferences().loadFilter(), TrackTagModel.class);
                // When the stored filter gives no tag, or a tag whose type is null, the picker is
                // asked for type 0.
                viewModel.navigationEvent.navigateTo(20008, tag != null && tag.getType() != null ? tag.getType() : 0);
            }
        });
        toolbar.search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), SearchActivity.class));
            }
        });
        TabTrackMainNosBinding tabs = DataBindingUtil.inflate(inflater, R.layout.tab_track_main_nos, root, true);
        // The adapter is set before setupWithViewPager so the tabs take their titles from
        // getPageTitle.
        tabs.pager.setAdapter(new PagesAdapter(viewModel));
        tabs.tabs.setupWithViewPager(tabs.pager);
        // Registered only after the tabs exist, because the listener reads the pager's current
        // page.
        toolbar.editTrack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Edits the numbers of the tab shown: page 0 the active ones, page 1 the archived.
                startActivity(new Intent(getContext(), TrackEditActivity.class).putExtra("isActive", tabs.pager.getCurrentItem() == 0));
            }
        });
        return root;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        viewModel.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Page 0 lists the active numbers, page 1 the archived ones.
     */
    static class PagesAdapter extends PagerAdapter {
        final TrackMainViewModel viewModel;
        /**
         * Binder holders by page position, filled in instantiateItem and emptied in destroyItem,
         * so each live page can be unbound when the pager drops it.
         */
        final SparseArray<BinderHolder> holders = new SparseArray<>();

        PagesAdapter(TrackMainViewModel viewModel) {
            this.viewModel = viewModel;
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Any position other than 0 gets the archive title.
            return position == 0 ? TitleStrings.homeTab.text() : TitleStrings.ARCHIVE.text();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            PageTrackMainBinding page = DataBindingUtil.inflate(LayoutInflater.from(container.getContext()), R.layout.page_track_main, container, false);
            // The pair's second value is true only for page 1, the archived list.
            holders.put(position, new TrackMainBinding().bind(Pair.of(viewModel, position == 1), page));
            container.addView(page.getRoot());
            // The binding itself is the pager's key object; isViewFromObject matches it back to
            // its root view.
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(((ViewDataBinding) object).getRoot());
            // Expects a holder at this position, which instantiateItem put there for the same
            // page.
            holders.get(position).unbind();
            holders.remove(position);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == ((ViewDataBinding) object).getRoot();
        }
    }
}
