/*
 * Binds the main screen's view model to a ViewPager fed by TabFragmentAdapter and to a grid
 * RecyclerView that serves as the bottom tab bar. selectedTabId is the shared state:
 * TabPageListener writes it on swipes and bar cells write it on taps. Two observers here then move
 * the pager and restyle the status and navigation bars from the current page's theme. Listeners
 * and observers go through BinderHolder, so they are released together.
 */
package belmevo.app.ui.main.pager;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.view.View;
import android.view.Window;

import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import lib.common.databinding.ActivityYqMainBinding;
import common.base.tools.context.ApplicationContextProvider;
import lib.app.widgets.binder.BinderHolder;
import lib.app.widgets.binder.ItemBinder;
import lib.app.widgets.binder.adapter.ItemAdapter;

import belmevo.app.R;
import belmevo.app.ui.main.pager.tabs.BottomNavItemBinder;
import belmevo.app.ui.main.pager.tabs.TabsConfig;
import belmevo.app.ui.main.viewmodel.YQMainViewModel;
import belmevo.app.uikit.utils.ColorUtils;
import belmevo.app.uikit.widget.recycler.YQGridLayoutManager;

public class MainPagerPresenter extends ItemBinder<YQMainViewModel, ActivityYqMainBinding> {

    private final FragmentManager fragmentManager;
    private final Window window;

    public MainPagerPresenter(FragmentManager fragmentManager, Window window) {
        this.fragmentManager = fragmentManager;
        this.window = window;
    }

    @Override
    protected void bindItem(BinderHolder bindings, YQMainViewModel viewModel, ActivityYqMainBinding binding) {
        final ViewPager tabViewPager = binding.viewPager;
        // With three pages, a limit of 2 keeps every page instantiated whichever one is current.
        tabViewPager.setOffscreenPageLimit(2);
        final ViewPager.SimpleOnPageChangeListener listener = new TabPageListener(this, viewModel);
        tabViewPager.addOnPageChangeListener(listener);
        bindings.addDisposable(() -> tabViewPager.removeOnPageChangeListener(listener));
        TabFragmentAdapter tabFragmentAdapter = new TabFragmentAdapter(fragmentManager);
        tabFragmentAdapter.setFragmentClasses(TabsConfig.getTabFragmentClasses());
        // Arguments are keyed by page position, so the home ID is turned into its index first. The
        // adapter applies them only when it replaces that page's placeholder, which happens after
        // setAdapter.
        tabFragmentAdapter.setFragmentArguments(TabsConfig.TAB_IDS.indexOf(0), viewModel.homeTabArguments);
        tabViewPager.setAdapter(tabFragmentAdapter);
        bindings.observe(viewModel.selectedTabId, tabId -> {
            // The tab ID is compared with the page count, so an ID with no page, such as 3, leaves
            // the pager where it is. Otherwise the ID is mapped to its position and the page
            // changes without animation.
            if (tabId != null && tabId < tabFragmentAdapter.getCount()) {
                tabViewPager.setCurrentItem(TabsConfig.TAB_IDS.indexOf(tabId), false);
            }
            return new BinderHolder[0];
        });
        bindings.observe(viewModel.selectedTabId, tabId -> {
            TypedArray typedArray = null;
            if (tabId != null && tabId < tabFragmentAdapter.getCount()) {
                // The tab ID is passed as a position, which matches because TAB_IDS is 0, 1, 2.
                // For a page not yet created, getItem returns a fresh placeholder with no view, so
                // nothing is restyled.
                Fragment curFragment = tabFragmentAdapter.getItem(tabId);
                if (curFragment.getView() != null) {
                    Context context = curFragment.getView().getContext();
                    View rootView = window.getDecorView();
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        // Colours are read from the page's own context, so each tab's theme
                        // decides them. The app colour is the fallback when the attribute is
                        // unset.
                        typedArray = context.obtainStyledAttributes(new int[]{android.R.attr.colorPrimaryDark});
                        int color = typedArray.getColor(0, ColorUtils.getColor(context, R.color.color_primary_dark));
                        window.setStatusBarColor(color);

                        if (!ApplicationContextProvider.isTablet()) {//非平板：ID 为 1 的标签页让内容铺到状态栏下
                            ViewCompat.requestApplyInsets(rootView);
                            // On phones, tab 1 lays its content out behind the status bar and
                            // every other tab below it. Insets are requested again because these
                            // flags change.
                            if (tabId == 1) {
                                addSystemUiFlags(rootView, View.SYSTEM_UI_FLAG_LAYOUT_STABLE, View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                            } else {
                                clearSystemUiFlags(rootView, View.SYSTEM_UI_FLAG_LAYOUT_STABLE, View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                            }
                        }
                    }
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        // Each block recycles the previous TypedArray before obtaining the next.
                        // On API 23 and up the block above has already set one.
                        typedArray.recycle();
                        typedArray = context.obtainStyledAttributes(new int[]{android.R.attr.windowLightStatusBar});
                        if (typedArray.getBoolean(0, false)) {
                            addSystemUiFlags(rootView, View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                        } else {
                            clearSystemUiFlags(rootView, View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                        }
                    }
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        typedArray.recycle();
                        typedArray = context.obtainStyledAttributes(new int[]{android.R.attr.navigationBarColor});
                        int color = typedArray.getColor(0, ColorUtils.getColor(context, R.color.color_surface_8dp));
                        window.setNavigationBarColor(color);
                    }

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                        typedArray.recycle();
                        typedArray = context.obtainStyledAttributes(new int[]{android.R.attr.windowLightNavigationBar});
                        if (typedArray.getBoolean(0, false)) {
                            addSystemUiFlags(rootView, View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
                        } else {
                            clearSystemUiFlags(rootView, View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
                        }
                    }
                }
            }
            // Releases the TypedArray obtained last. It stays null when the page or its view does
            // not exist yet, or when the API is below 21.
            if (typedArray != null) {
                typedArray.recycle();
            }
            return new BinderHolder[0];
        });

        // init tab
        RecyclerView tabNavRecycler = binding.bottomNavigation;
        tabNavRecycler.setBackgroundResource(R.color.color_surface_8dp);
        ItemAdapter navAdapter = new ItemAdapter();
        navAdapter.register(R.layout.item_yq_main_bottom_navigation, new BottomNavItemBinder());
        // In the Chinese locale, the bar gets an extra column for ID 3, which getTabItems adds and
        // which has no page.
        int columnNumber = TabsConfig.isChineseLocale() ? tabFragmentAdapter.getCount() + 1 : tabFragmentAdapter.getCount();
        YQGridLayoutManager gridLayoutManager = new YQGridLayoutManager(tabNavRecycler.getContext(), columnNumber);

        int paddingStart = calcBottomNavPadding(columnNumber);
        gridLayoutManager.setContentPadding(paddingStart, 0, 0, 0);
        tabNavRecycler.setLayoutManager(gridLayoutManager);
        tabNavRecycler.setAdapter(navAdapter);
        navAdapter.setItems(TabsConfig.getTabItems(viewModel));
    }

    /**
     * On a tablet wider than all columns at their maximum width, this returns half the spare width
     * as start padding in pixels. Example: a 100dp maximum and 4 columns give 400dp, so an 800dp
     * screen gets (800 - 400) / 2 = 200dp. Otherwise it returns 0.
     */
    private int calcBottomNavPadding(int columnNumber) {
        int screenWidthDp = ColorUtils.getResources().getConfiguration().screenWidthDp;
        // The dimension is in pixels; dividing by density gives dp, truncated to whole dp by the
        // cast before multiplying by the column count.
        final int bottomTabMaxWidth = (int) (ColorUtils.getResources().getDimension(R.dimen.item_bottom_navigation_max_width)
                / ColorUtils.getResources().getDisplayMetrics().density) * columnNumber;
        if (screenWidthDp > bottomTabMaxWidth
                && ApplicationContextProvider.isTablet()) {
            return ColorUtils.dpToPx((screenWidthDp - bottomTabMaxWidth) / 2);
        } else {
            return 0;
        }
    }

    /**
     * Removes each given flag in turn, leaving the other visibility flags intact. A null view is
     * ignored.
     */
    private void clearSystemUiFlags(View decorView, int... mask) {
        if (decorView == null) {
            return;
        }
        for (int singleMask : mask) {
            decorView.setSystemUiVisibility(
                    decorView.getSystemUiVisibility()
                            & (~singleMask)
            );
        }
    }

    /**
     * Adds each given flag to the current system UI visibility. A null view is ignored.
     */
    private void addSystemUiFlags(View decorView, int... mask) {
        if (decorView == null) {
            return;
        }
        for (int singleMask : mask) {
            decorView.setSystemUiVisibility(
                    decorView.getSystemUiVisibility() | singleMask
            );
        }
    }
}
