/*
 * Carries out the translate action for one number based on the extractor's translate state for the
 * configured language. The action can start a translation, show a refusal message, or toggle
 * between original and translated text. Toggling is stored on the model. The constructor
 * subscribes a TranslationEventListener to the extractor's translation events for the page
 * lifecycle, and that listener turns on translated display when a translation finishes. Both paths
 * save the model, so the change reaches the pages through store notifications.
 */
package belmevo.app.ui.track.page.trackresult.viewmodel;

import android.os.Bundle;

import lib.app.track.ui.component.AppComponent;

import com.google.gson.Gson;

import common.base.tools.log.AppLogger;
import shared.app.foundation.log.EventLogger;
import shared.app.locale.text.TranslateStrings;

import java.util.Set;

import belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.core.model.TrackResult;
import belmevo.app.commonbusinesslayer.translation.engine.TrackInfoExtractor;
import belmevo.app.fundamental.Tools.lifecycleobserver.LifecycleValue;
import belmevo.app.trackingdal.TrackingDALModel;
import belmevo.app.trackingdal.TrackingDALRealmManager;

class TranslateHelper
{
    private TrackInfoExtractor trackInfoExtractor = AppComponent.getInstance().getTrackInfoExtractor();
    /**
     * Package-visible because TranslationEventListener reads and saves models through this field.
     */
    TrackingDALRealmManager trackingDal = AppComponent.getInstance().getTrackingDal();
    private final TrackResultViewModel viewModel;
    private final LifecycleValue.Subscription subscription;

    TranslateHelper(TrackResultViewModel resultViewModel)
    {
        viewModel = resultViewModel;
        // Subscribes once per helper; the page creates one helper in onBind.
        subscription = trackInfoExtractor.getTranslationObservable().observeValue(resultViewModel.getLifecycle(), new TranslationEventListener(this, resultViewModel));
    }

    /**
     * A number no longer stored is ignored, and any state value other than 0, -1, -2 and 1 also
     * does nothing.
     */
    void onTranslateAction(String currentTrackNo)
    {
        TrackingDALModel model = trackingDal.findByTrackNo(currentTrackNo);
        if (model == null)
        {
            return;
        }
        String language = AppComponent.getInstance().getCategoryRepository().getTranslateLanguage();
        int translateState = trackInfoExtractor.getTranslateState(model, language);
        switch(translateState)
        {
            case 0:
            {
                EventLogger.track("结果页-翻译", "启动翻译");
                Bundle params = new Bundle();
                params.putString("virtual_currency_name", "TRANSLATE");
                // The event records the total character count of distinct event texts before the
                // translation starts.
                params.putString("value", String.valueOf(countTranslatableChars(model)));
                AppLogger.logEvent("spend_virtual_currency", params);
                trackInfoExtractor.translate(model, language);
                break;
            }
            case -1:
            {
                viewModel.messenger.show(TranslateStrings.translateNotAllowed.get());
                break;
            }
            case -2:
            {
                viewModel.messenger.show(TranslateStrings.translateUnavailable.get());
                break;
            }
            // State 1 switches between translated and original text on each click, and the choice
            // is saved on the model.
            case 1:
            {
                EventLogger.track("结果页-翻译", "查看翻译后");
                if (model.getShowTranslateResult())
                {
                    EventLogger.track("结果页-翻译", "查看原始");
                    model.setShowTranslateResult(false);
                }
                else
                {
                    model.setShowTranslateResult(true);
                }
                trackingDal.updateExisting(model);
                break;
            }
        }
    }

    /**
     * Sums the lengths of distinct strings per event group, with null entries counted as 0. Text
     * repeated within a group counts once, but text found in two groups counts in both. For
     * example, origin {"Arrived","Departed"} (15) and destination {"Arrived"} (7) give 22. The
     * stored result must parse to a TrackResult.
     */
    private int countTranslatableChars(TrackingDALModel model)
    {
        Gson gson = new Gson();
        TrackResult trackResult = gson.fromJson(model.getTrackResult(), TrackResult.class);
        Set<String> originStringSet = trackInfoExtractor.extractStrings(trackResult.getOriginEvents());
        Set<String> destinationStringSet = trackInfoExtractor.extractStrings(trackResult.getDestinationEvents());
        Set<String> trackingStringSet = trackInfoExtractor.extractStrings(trackResult.getExtraEvents());

        int origin = 0;
        for (String text : originStringSet)
        {
            origin += text == null ? 0 : text.length();
        }

        int destination = 0;
        for (String text : destinationStringSet)
        {
            destination += text == null ? 0 : text.length();
        }

        int tracking = 0;
        for (String text : trackingStringSet)
        {
            tracking += text == null ? 0 : text.length();
        }

        return origin + destination + tracking;
    }
}
