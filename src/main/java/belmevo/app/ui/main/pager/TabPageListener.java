package belmevo.app.ui.main.pager;

import androidx.viewpager.widget.ViewPager;

import belmevo.app.ui.main.pager.tabs.TabsConfig;
import belmevo.app.ui.main.viewmodel.YQMainViewModel;

class TabPageListener extends ViewPager.SimpleOnPageChangeListener {
    final MainPagerPresenter owner;
    final YQMainViewModel model;

    TabPageListener(MainPagerPresenter owner, YQMainViewModel model) {
        this.owner = owner;
        this.model = model;
    }

    @Override
    public void onPageSelected(int position) {
        // Maps the page position to its tab ID, so selectedTabId always holds an ID. With TAB_IDS
        // 0, 1, 2 the two values match.
        model.selectedTabId.setValue(TabsConfig.TAB_IDS.get(position));
        super.onPageSelected(position);
    }
}
