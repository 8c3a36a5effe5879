/*
 * Turns ViewPager page changes into tracking-number selections on the view model. It logs a
 * swipe-direction analytics event only for pages reached by a user drag. The userScrolling flag is
 * set when a drag starts and cleared when the pager goes idle, so page changes made in code while
 * the pager is idle update the selection without being logged.
 */
package belmevo.app.ui.track.page.trackresult.binding;

import androidx.viewpager.widget.ViewPager;

import shared.app.foundation.log.EventLogger;

import java.util.List;

import belmevo.app.ui.track.page.trackresult.viewmodel.TrackResultViewModel;

class PageChangeListener implements ViewPager.OnPageChangeListener {
    final TrackResultBinder binder;
    final TrackResultViewModel viewModel;
    boolean userScrolling;

    PageChangeListener(TrackResultBinder binder, TrackResultViewModel viewModel) {
        this.binder = binder;
        this.viewModel = viewModel;
        this.userScrolling = false;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        List<String> items = viewModel.trackNoList.get();
        if(items==null)
            return;
        String item = items.get( position);
        // The previous index is read before the selection moves to this page.
        int itemIndex=items.indexOf(viewModel.currentTrackNo.get());
        viewModel.selectTrackNo(item);
        if (!userScrolling) {
            return;
        }
        // If the previous selection was not in the list, there is no direction to report.
        if(itemIndex == -1)
            return;
        // Example: moving from index 3 to position 2 makes itemIndex greater than position and
        // picks the first label; moving from 1 to 2 picks the second.
        String label = itemIndex > position?"滑动上":"滑动下";
        EventLogger.logEvent("结果页-单号操作",label ,viewModel.archived?1:0);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (state == ViewPager.SCROLL_STATE_DRAGGING) {
            userScrolling = true;
        }
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            userScrolling = false;
        }
    }
}
