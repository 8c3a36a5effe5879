/*
 * Item filter that keeps models whose latest unread track time falls within three days before the
 * supplied now; a missing time or a time after now is rejected.
 */
package belmevo.app.ui.track.page.trackmain.viewmodel;

import java.util.Date;

import belmevo.app.trackingdal.TrackingDALModel;
import belmevo.app.fundamental.Tools.ListMapper;

class RecentThreeDaysFilter implements ListMapper.ItemFilter<TrackingDALModel> {
    final TrackFilterState settings;
    final long nowMillis;

    RecentThreeDaysFilter(TrackFilterState owner, long now) {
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
        // The limit is 259,200,000 ms. Example: a time 80 hours back gives 288,000,000 and is
        // rejected, while exactly 72 hours passes.
        if(nowMillis - date.getTime() > 3 * 24 * 60 * 60 * 1000) {
            return false;
        }
        return true;
    }
}
