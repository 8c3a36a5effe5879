/*
 * Builds the flat list of adapter items for one tracking result from its item view model. When a
 * model is present, buildItems starts with a header and a header divider. It then picks exactly
 * one branch: retry items for a failed query, empty items when there is neither a result nor a
 * special event, special-event items, or the default timeline built from the TrackResult value.
 * The helpers only choose and order the items, and TrackResultItemFactory creates each one.
 */
package belmevo.app.ui.track.page.trackresult.view.result;

import android.text.TextUtils;

import com.google.android.gms.common.util.CollectionUtils;

import common.app.resource.strings.ErrorStrings;
import core.lib.common.text.Labels;
import core.lib.common.text.SectionTitles;
import lib.app.widgets.binder.adapter.AdapterItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.core.model.TrackResult;
import belmevo.app.trackingdal.TrackingDALModel;
import belmevo.app.ui.track.page.trackresult.view.result.item.TrackResultItemFactory;
import belmevo.app.ui.track.page.trackresult.binding.callback.ResultDetailHelper;
import belmevo.app.ui.track.page.trackresult.viewmodel.TrackResultItemViewModel;

public class TrackResultItems {

    static List<AdapterItem> buildItems(TrackResultItemViewModel item) {
        List<AdapterItem> items = new ArrayList<>();
        TrackingDALModel trackingDALModel = item.trackModel.get();
        // With no model yet, the caller gets an empty list, not even the header.
        if (trackingDALModel == null) {
            return items;
        }

        Integer code = trackingDALModel.getTrackRet();
        items.add(TrackResultItemFactory.header(item));
        items.add(TrackResultItemFactory.headerDivider());

        // A null trackRet counts like 1, so only a non-null code other than 1, such as 2, takes
        // the retry branch.
        if (code != null && code != 1) {
            items.addAll(buildRetryItems(item));
        } else {
            // A special event wins over trackResult: with both non-empty, the special-event branch
            // runs, and the default branch runs only when specialEvent is empty and trackResult is
            // not.
            if (TextUtils.isEmpty(trackingDALModel.getTrackResult()) && TextUtils.isEmpty(trackingDALModel.getSpecialEvent())) {
                //暂无物流
                items.addAll(buildEmptyItems(item));
            } else if (!TextUtils.isEmpty(trackingDALModel.getSpecialEvent())) {
                items.addAll(buildSpecialEventItems(item));
            } else {
                items.addAll(buildDefaultItems(item));
            }
        }

        return items;
    }

    private static List<AdapterItem> buildSpecialEventItems(TrackResultItemViewModel item) {
        List<AdapterItem> items = new ArrayList<>();
        items.add(TrackResultItemFactory.basicInfo(item));
        items.add(TrackResultItemFactory.divider());
        items.add(TrackResultItemFactory.stateIcon(-1001));

        // Codes above 100000 become special events, codes 1 to 100000 become error events, and
        // zero or negative codes are skipped; for [100001, 42, 0] this adds one special item and
        // one error item.
        List<Integer> specialEvents = item.specialEvents.getValue();
        if (specialEvents != null) {
            for (Integer errorType : specialEvents) {
                if (errorType > 100000) {
                    items.add(TrackResultItemFactory.specialEvent(item, errorType));
                } else if (errorType > 0) {
                    items.add(TrackResultItemFactory.errorEvent(item, errorType));
                }
            }
        }

        return items;
    }

    private static List<AdapterItem> buildRetryItems(TrackResultItemViewModel item) {
        // Arrays.asList gives a fixed-size list, and buildItems only copies it with addAll, so it
        // is never modified.
        return Arrays.asList(
                TrackResultItemFactory.message(item, ErrorStrings.FAILED_LOAD.text()),
                TrackResultItemFactory.stateIcon(-1000),
                TrackResultItemFactory.stateView(-1000));
    }

    private static List<AdapterItem> buildDefaultItems(TrackResultItemViewModel item) {
        List<AdapterItem> items = new ArrayList<>();

        // A null TrackResult returns no items, leaving only the header and divider from
        // buildItems.
        TrackResult trackResult = item.getTrackResult().getValue();
        if (trackResult == null) {
            return items;
        }

        // Either status at 10 or above adds the error message, for example transStatus 3 with
        // businessStatus 12.
        if (hasLargeCode(trackResult.getTransStatus(), trackResult.getBusinessStatus())) {
            items.add(TrackResultItemFactory.message(item, Labels.ERROR.text()));
        }

        if (hasAlertStatus(trackResult.getPackageState())) {
            items.add(TrackResultItemFactory.statusAlert(item));
        }

        items.add(TrackResultItemFactory.detailInfo(item));
        items.add(TrackResultItemFactory.divider());

        List<TrackResult.Event> carrierItems = trackResult.getOriginEvents();
        List<TrackResult.Event> eventItems = trackResult.getDestinationEvents();
        List<TrackResult.Event> specialItems = trackResult.getExtraEvents();

        // Package state 0 shows a single state view instead of the event sections.
        if (trackResult.getPackageState() == 0) {
            items.add(TrackResultItemFactory.stateView(-1003));
        } else {
            items.add(TrackResultItemFactory.sectionTitle(SectionTitles.CARRIER.text()));

            for (TrackResult.Event subItem : carrierItems) {
                items.add(TrackResultItemFactory.event(item, subItem));
            }

            items.add(TrackResultItemFactory.sectionTitle(SectionTitles.EVENTS.text()));

            for (TrackResult.Event subItem : eventItems) {
                items.add(TrackResultItemFactory.event(item, subItem));
            }

            // The extra-events section and its title appear only when that list is non-empty,
            // while the other two titles are added even for empty lists.
            if (!CollectionUtils.isEmpty(specialItems)) {
                items.add(TrackResultItemFactory.sectionTitle(SectionTitles.SPECIAL.text()));

                for (TrackResult.Event subItem : specialItems) {
                    items.add(TrackResultItemFactory.event(item, subItem));
                }
            }
        }

        // The footer and translate bar follow whichever state view or event sections were added.
        items.add(TrackResultItemFactory.footer(item));
        boolean canShowTranslate = ResultDetailHelper.canShowTranslate(item);
        items.add(TrackResultItemFactory.translateBar(!canShowTranslate));
        return items;
    }

    private static List<AdapterItem> buildEmptyItems(TrackResultItemViewModel item) {
        return Arrays.asList(
                TrackResultItemFactory.basicInfo(item),
                TrackResultItemFactory.divider(),
                TrackResultItemFactory.stateIcon(-1002),
                TrackResultItemFactory.stateView(-1002));
    }

    private static boolean hasAlertStatus(int status) {
        return status == 20 ||
                status == 35 ||
                status == 50;
    }

    private static boolean hasLargeCode(int firstCode, int secondCode) {
        return firstCode >= 10 || secondCode >= 10;
    }
}
