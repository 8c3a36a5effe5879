/*
 * Backs one row of a data-bound site list: the selection flag and the localized title are
 * observable fields a layout can bind to. Picking the row records a tracking event and then posts
 * this row's site id through the event object shared with the list's owner, so the owner decides
 * what happens next.
 */
package belmevo.app.ui.deal.page.switcharea.list.item;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import common.base.app.service.deal.locator.DealServices;
import common.base.locale.text.SiteTexts;
import core.lib.common.analytics.EventTracker;

import belmevo.app.fundamental.Tools.SingleUIEvent;

public class SiteItem {

    public ObservableBoolean selected = new ObservableBoolean(false);
    public ObservableField<String> title = new ObservableField<>();
    private int siteId;
    private final SingleUIEvent<Integer> selectEvent;

    public SiteItem(boolean selected, int siteId, SingleUIEvent<Integer> selectEvent) {
        this.selected.set(selected);
        this.siteId = siteId;
        // The title is looked up by the site id written as decimal text, so site 3 uses the key
        // "3".
        title.set(SiteTexts.siteName.textFor(String.valueOf(siteId)));
        this.selectEvent = selectEvent;
    }

    public void select() {
        // The event label is written as old site, an arrow, then new site, for example "1->3",
        // read before the choice is passed on.
        EventTracker.track("Deal-选择站点", DealServices.getInstance().getSiteManager().getSite() + "->" + siteId, 1L);
        selectEvent.setValue(siteId);
    }
}
