/*
 * Item filter that keeps models whose latest unread track time lies within one day before the
 * supplied now; a missing time or a time after now is rejected.
 */
package belmevo.app.ui.track.page.trackmain.viewmodel;

import java.util.Date;

import belmevo.app.trackingdal.TrackingDALModel;
import belmevo.app.fundamental.Tools.ListMapper;

class RecentOneDayFilter implements ListMapper.ItemFilter<TrackingDALModel> {
    final TrackFilterState settings;
    final long nowMillis;

    RecentOneDayFilter(TrackFilterState owner, long now) {
        settings = owner;
        nowMillis = now;
    }

    @Override
    public boolean accept(TrackingDALModel model) {
        Date date = model.getLatestUnreadTrackTime();
        if(date == null) {
            return false;
        }
        if(nowMillis < date.getTime()) {
            return false;
        }
        // The limit is 86,400,000 ms. Example: a time 25 hours back gives 90,000,000 and is
        // rejected, while exactly 24 hours passes.
        if(nowMillis - date.getTime() > 24 * 60 * 60 * 1000) {
            return false;
        }
        return true;
    }
}
