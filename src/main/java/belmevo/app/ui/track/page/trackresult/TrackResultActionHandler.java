/*
 * Carries out the track-result page's navigation requests in handleFallback. The method receives a
 * NavigationTarget, reads its extra as a Bundle and switches on the numeric code. Depending on the
 * code, it either starts an activity or shows a dialog through dialogHelper. The activities are
 * the carrier page, web explanation pages, deep links, the QR code screen and a share chooser.
 * Dialog cases reuse their own code as the request code. Every handled code returns true; any
 * other code goes back to the base class. A share that no app can take is reported as text through
 * the error event given at construction.
 */
package belmevo.app.ui.track.page.trackresult;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import base.app.common.StateAnchors;
import base.common.res.text.CommonStrings;
import base.app.common.strings.ConfirmStrings;
import shared.app.locale.text.TrackStrings;
import base.app.localization.strings.ShareStrings;
import common.app.resource.strings.TitleStrings;
import base.app.ui.carrier.page.CarrierNavigation;
import base.app.ui.track.AnimIds;
import base.app.ui.track.StringIds;
import base.app.ui.track.UrlBuilder;
import app.ui.navigation.TrackNavigator;

import belmevo.app.fundamental.Tools.SingleUIEvent;
import belmevo.app.ui.track.trackcode.QRCodeActivity;
import belmevo.app.uikit.activityandfragment.dialog.ConfirmDialogFragment;
import belmevo.app.uikit.activityandfragment.webview.WebViewActivity;
import belmevo.app.uikit.utils.ColorUtils;
import belmevo.app.uikit.utils.navigation.NavigationTarget;

public class TrackResultActionHandler extends TrackNavigator {
    /**
     * May be null; the share case checks it before posting.
     */
    private SingleUIEvent<String> errorEvent;

    TrackResultActionHandler( AppCompatActivity activity,
													SingleUIEvent<NavigationTarget> navigationTargetEvent,
                          SingleUIEvent<String> errorEvent) {
        // The navigation event goes to the base navigator; only the error event is kept here, for
        // the share failure case.
        super( activity,navigationTargetEvent );
        this.errorEvent = errorEvent;
    }

    @Override
    protected boolean handleFallback(
            AppCompatActivity activity,
            NavigationTarget navigationTarget) {
        // The cast runs before the switch, so every target that reaches this method must carry a
        // Bundle or null as its extra. The handled cases then read keys from it and assume it is
        // not null.
        Bundle bundle = (Bundle) navigationTarget.extra;

        switch (navigationTarget.code) {
            // carrier page
            case 20001:
                CarrierNavigation.open(
                        activity,
                        bundle.getInt("KEY_CARRIER_ID"));
                return true;

            // package state explanation page
            case 20002:


                // A missing state key reads as 0, and that value is still passed to StateAnchors
                // to build the anchor.
                int status = bundle.getInt("PACKAGE_STATE", 0);

                // The page URL is the resource string, then "#", then the anchor for the state,
                // all passed through UrlBuilder so the web page opens at the matching section.
                String url = UrlBuilder.build(ColorUtils.getString(
                        StringIds.package_status_url) + "#"

                        + StateAnchors.packageStateAnchor(status)
                );

                activity.startActivity(WebViewActivity.createIntent(
                        activity,
                        TitleStrings.packageStatus.get(),
                        url));
                // Called right after startActivity so the new screen slides in from the right
                // while this one slides out to the left.
                activity.overridePendingTransition(
                        AnimIds.slide_in_right,
                        AnimIds.slide_out_left);

                return true;

            // help page
            case 20003:
                activity.startActivity(
                        new Intent(Intent.ACTION_VIEW, Uri.parse("parcelapp://help.parcel.example/")));
                activity.overridePendingTransition(
                        AnimIds.slide_in_right,
                        AnimIds.slide_out_left);
                return true;

            // QR code of the tracking number
            case 20004:

                String trackNo = bundle.getString("trackNo");
                // The number is forwarded under the same trackNo key it was read from.
                Intent intent = new Intent(activity, QRCodeActivity.class);
                intent.putExtra("trackNo", trackNo);
                activity.startActivity(intent);

                return true;
            // share the tracking number
            case 20005:
                trackNo = bundle.getString("trackNo");
                String title = ShareStrings.shareText.get();
                String link = "https://www.parcel.example/?nums=" + trackNo;
                // The shared text is the localized title, two spaces, a newline, then the web link
                // with the tracking number as its nums query value.
                String text = title + "  \n" + link;
                try {
                    final Intent shareIntent = new Intent();
                    shareIntent.setAction(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, ShareStrings.shareSubject.get());

                    shareIntent.putExtra(Intent.EXTRA_TEXT, text);

                    // A chooser with an empty title makes the user pick the target app each time.
                    activity.startActivity(Intent.createChooser(shareIntent, ""));
                } catch (ActivityNotFoundException e) {
                    if (errorEvent != null) {
                        errorEvent.post(ShareStrings.noShareApp.get());
                    }

                }
                return true;

            // confirm deleting the tracking number
            case 20006:
                trackNo = bundle.getString("trackNo");
                Bundle createArgs = ConfirmDialogFragment.createArguments(
                        CommonStrings.confirmTitle.get(),
                        ConfirmStrings.deleteMessage.get(),
                        null,
                        null,
                        false);
                // The tracking number is stored in a nested CONTEXT bundle inside the dialog
                // arguments, and 20006 is passed as the request code, so the dialog carries both
                // the number and the action it confirms.
                Bundle context = new Bundle();
                context.putString("trackNo", trackNo);
                createArgs.putBundle("CONTEXT", context);
                dialogHelper.showDialog(
                        ConfirmDialogFragment.class,
                        createArgs,
                        20006);
                return true;
            // confirm archiving the tracking number (first archive)
            case 20007:
                trackNo = bundle.getString("trackNo");
                createArgs = ConfirmDialogFragment.createArguments(
                        CommonStrings.confirmTitle.get(),
                        TrackStrings.ARCHIVE_CONFIRM.get(),
                        null,
                        null,
                        false);
                // Same arrangement as the delete confirmation; only the message and the request
                // code 20007 differ.
                context = new Bundle();
                context.putString("trackNo", trackNo);
                createArgs.putBundle("CONTEXT", context);
                dialogHelper.showDialog(
                        ConfirmDialogFragment.class,
                        createArgs,
                        20007);
                return true;
            // tracking state explanation page
            case 20008:
                // Reads the same PACKAGE_STATE key as the package explanation case, but maps it
                // with trackingStateAnchor against the tracking status URL.
                int trackingState = bundle.getInt("PACKAGE_STATE", 0);

                url = UrlBuilder.build(ColorUtils.getString(
                        StringIds.tracking_status_url) + "#" +
                        StateAnchors.trackingStateAnchor(trackingState));

                activity.startActivity(WebViewActivity.createIntent(
                        activity,
                        TitleStrings.trackingStatus.get(),
                        url));
                activity.overridePendingTransition(
                        AnimIds.slide_in_right,
                        AnimIds.slide_out_left);
                return true;
            // additional info dialog
            case 20010:
                // A fresh bundle holding only the JSON string is built for
                // TrackAdditionalInfoDialogFragment, which reads it back under the same key; the
                // original extra is read again through the cast.
                bundle = new Bundle();
                bundle.putString(
                        "ADDITIONAL_INFO_JSON",
                        ((Bundle) navigationTarget.extra).getString("ADDITIONAL_INFO_JSON"));
                dialogHelper.showDialog(
                        TrackAdditionalInfoDialogFragment.class,
                        bundle,
                        20010);
                return true;
            // deals page
            case 20011:
				intent = new Intent(
								 Intent.ACTION_VIEW
								 , Uri.parse("parcelapp://deals.parcel.example/"));
			            // CLEAR_TOP together with SINGLE_TOP reuses an existing instance of the
			            // target activity and removes the activities above it, instead of stacking
			            // a new copy.
			            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
			            dialogHelper.activity.startActivity(intent);
				return true;
            default:
                // Codes not listed here go to the base navigator; this includes 20009, which the
                // activity uses for its result dialog.
                return super.handleFallback(activity, navigationTarget);
        }
    }
}
