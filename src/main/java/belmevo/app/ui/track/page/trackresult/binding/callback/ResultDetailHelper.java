/*
 * Holds helpers for a single tracking result item. Two methods attach pair bindings to a
 * BinderHolder, and each binding reduces the item's state to a Boolean for a caller's callback.
 * One method builds the plain-text share message, and another tests whether a translation can be
 * shown. The share text and the translate check both read the item's observable fields at call
 * time.
 */
package belmevo.app.ui.track.page.trackresult.binding.callback;

import base.app.localization.PackageStates;
import base.app.localization.strings.EventSectionStrings;
import base.app.localization.strings.PackageStateStrings;
import base.app.localization.strings.PunctuationStrings;
import base.app.localization.strings.ShareStrings;
import core.common.track.app.data.display.EventTextFormatter;
import base.app.locale.CountryCodes;
import base.app.locale.text.CountryTexts;
import lib.app.widgets.binder.BinderHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.core.model.TrackResult;
import belmevo.app.trackingdal.TrackingDALModel;
import belmevo.app.ui.track.page.trackresult.viewmodel.TrackResultItemViewModel;

public class ResultDetailHelper {
    /**
     * Binds the translation cache together with the tracking model; the callback receives true
     * only when a cache exists and the model asks for translated results.
     */
    public static void bindTranslateState(TrackResultItemViewModel itemModel, BinderHolder holder, BinderHolder.ValueCallback<Boolean> callback) {
        //watch translationCache and trackModel
        holder.bind(itemModel.getTranslationCache(), itemModel.trackModel, new TranslateCallback(callback));
    }

    /**
     * Binds the tracking model together with the carrier cache; the callback receives the
     * data-error or carrier-changed flag computed by CarrierChangeCallback.
     */
    public static void bindCarrierState(TrackResultItemViewModel itemModel, BinderHolder holder, BinderHolder.ValueCallback<Boolean> callback) {
        //watch trackModel and carrierCache
        holder.bind(itemModel.trackModel, itemModel.carrierCache, new CarrierChangeCallback(callback));
    }

    /**
     * Returns null when the item has no tracking model. Otherwise it returns multi-line text with
     * the number, status, origin and destination countries, event sections and a fixed footer.
     */
    public static String buildShareText(TrackResultItemViewModel itemModel) {
        //build share text
        String separator = PunctuationStrings.LABEL_SEPARATOR.getText();

        TrackingDALModel trackModel = itemModel.trackModel.get();
        if (trackModel == null) {
            return null;
        }

        // Translations are used only when the model asks for translated results; otherwise, or
        // when there is no cache, an empty map is passed to the formatter.
        Map<String, String> transMap = trackModel.getShowTranslateResult() ? itemModel.translationCache.get() : null;
        if (transMap == null)
            transMap = new HashMap<>();

        TrackResult trackResult = itemModel.getTrackResult().get();

        StringBuilder result = new StringBuilder();

        result.append(ShareStrings.TRACK_NO_LABEL.getText())
                .append(separator).append(trackModel.getTrackNo()).append("\n");
        result.append(ShareStrings.STATUS_LABEL.getText())
                .append(separator).append(PackageStateStrings.PACKAGE_STATE.getTextFor(PackageStates.getStateKey(trackModel.getPackageState()))).append("\n");

        // Without a track result, both codes stay 0 and still go through the same country lookup.
        int fromCode = 0;
        int toCode = 0;
        if (trackResult != null) {
            fromCode = trackResult.getOriginCountry();
            toCode = trackResult.getDestinationCountry();
        }

        String fromText;
        fromText = CountryTexts.countryNames.get(CountryCodes.codeOf(fromCode));
        String toText;
        toText = CountryTexts.countryNames.get(CountryCodes.codeOf(toCode));

        result.append(ShareStrings.COUNTRY_LABEL.getText())
                .append(separator).append(fromText).append(" -> ").append(toText).append("\n");

        // The origin and destination headers are always written, even with no events, while the
        // extra section below is written only when it has events.
        result.append(EventSectionStrings.ORIGIN_EVENTS.getText()).append(separator).append("\n");
        if (trackResult != null) {
            for (TrackResult.Event item : trackResult.getOriginEvents()) {
                result.append(item.getTime()).append(", ").append(EventTextFormatter.format(item, transMap)).append("\n");
            }
        }

        result.append(EventSectionStrings.DESTINATION_EVENTS.getText()).append(separator).append("\n");
        if (trackResult != null) {
            for (TrackResult.Event item : trackResult.getDestinationEvents()) {
                result.append(item.getTime()).append(", ").append(EventTextFormatter.format(item, transMap)).append("\n");
            }
        }

        if (trackResult != null) {
            List<TrackResult.Event> subItems = trackResult.getExtraEvents();
            if (subItems.size() != 0) {
                result.append(EventSectionStrings.EXTRA_EVENTS.getText()).append(separator).append("\n");
                for (TrackResult.Event item : subItems) {
                    result
                            .append(item.getTime()).append(", ").append(EventTextFormatter.format(item, transMap)).append("\n");
                }
            }
        }

        result.append("======================================\n")
                .append("Powered by www.parcelapp.example");

        return result.toString();
    }

    /**
     * Applies the same test as TranslateCallback, evaluated once: false with no model or no cache,
     * otherwise the model's show-translation flag.
     */
    public static boolean canShowTranslate(TrackResultItemViewModel itemModel) {
        TrackingDALModel trackingDALModel = itemModel.trackModel.get();
        if (trackingDALModel == null)
            return false;

        return itemModel.getTranslationCache().get() != null && trackingDALModel.getShowTranslateResult();
    }
}
