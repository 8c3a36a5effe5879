/*
 * Defines the tab IDs and maps them to page fragments and to bottom-bar items. The order of
 * TAB_IDS is the page order, so callers turn IDs into positions with indexOf and back with get.
 */
package belmevo.app.ui.main.pager.tabs;

import android.os.Build;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import lib.common.feature.deals.main.ui.DealsMainFragment;
import app.deals.flutter.DealsMainFlutterFragment;
import lib.common.feature.home.main.ui.HomeTabFragment;
import lib.common.feature.user.center.UserCenterFragment;
import common.base.tools.context.ApplicationContextProvider;
import lib.app.widgets.binder.adapter.AdapterItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import belmevo.app.R;
import belmevo.app.application.YQApplication;
import belmevo.app.fundamental.Tools.ListMapper;
import belmevo.app.fundamental.Tools.tuple.Pair;
import belmevo.app.ui.main.viewmodel.YQMainViewModel;

public class TabsConfig {
    public static final List<Integer> TAB_IDS = Arrays.asList(
            0,
            1,
            2
    );
    public static List<Class<? extends Fragment>> getTabFragmentClasses() {
        ListMapper.Converter<Integer, Class<? extends Fragment>> converter = new ListMapper.Converter<Integer, Class<? extends Fragment>>() {
            @Override
            public Class<? extends Fragment> convert(Integer tabId) {
                // Tab 1 uses the native deals fragment on tablets and the Flutter one elsewhere.
                // Unknown IDs fall back to the home fragment.
                switch (tabId) {
                    case 0:
                        return HomeTabFragment.class;
                    case 1:
                        if(ApplicationContextProvider.isTablet()){
                            return DealsMainFragment.class;
                        }
                        return DealsMainFlutterFragment.class;
                    case 2:
                        return UserCenterFragment.class;
                }
                return HomeTabFragment.class;
            }
        };
        return ListMapper.map(TAB_IDS, converter);
    }

    public static boolean isChineseLocale() {
        // True only on API 23 and up with the language code exactly zh-CN; other Chinese codes do
        // not match.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                TextUtils.equals("zh-CN", YQApplication.getInstance().getLanguageProvider().getLanguageCode());
    }

    public static List<AdapterItem> getTabItems(YQMainViewModel viewModel) {
        ListMapper.Converter<Integer, AdapterItem> converter = new ListMapper.Converter<Integer, AdapterItem>() {
            @Override
            public AdapterItem convert(Integer tabId) {
                // Every item uses the bottom-navigation layout that MainPagerPresenter registers
                // with BottomNavItemBinder, and carries the view model with its ID.
                return new AdapterItem(R.layout.item_yq_main_bottom_navigation, Pair.of(viewModel, tabId));
            }
        };
        // Copied because Arrays.asList has a fixed size, and add would throw
        // UnsupportedOperationException.
        List<Integer> tabIds = new ArrayList<>(TAB_IDS);
        // 中文环境下在第三个位置插入 DHL 集运入口
        if (TabsConfig.isChineseLocale()) {
            // Inserting ID 3 at index 2 gives the order 0, 1, 3, 2, so the bar shows four cells
            // while the pager keeps three pages.
            tabIds.add(2, 3);
        }
        return ListMapper.map(tabIds, converter);
    }
}
