/*
 * Keeps, for each tracking number, the map from each original event text to its translated text,
 * and sends the requests that fill it. translate parses the number's stored track result JSON and
 * collects the distinct location and description texts from its three event lists. It then marks
 * the number pending and queues one request on a RequestManager built on first use. The success
 * callback moves the number from pending into translations and languages and publishes on both
 * observables; the failure callback only clears pending and reports -1. getTranslateState compares
 * the stored language with the one asked for, so a number translated into another language reads 0
 * again.
 */
package belmevo.app.commonbusinesslayer.translation.engine;

import android.text.TextUtils;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.core.model.TrackResult;
import belmevo.app.commonbusinesslayer.Translate.core.TranslateConfiguration;
import belmevo.app.commonbusinesslayer.Translate.core.TranslateRequest;
import belmevo.app.fundamental.NetworkCommunication.NetworkCommunicator;
import belmevo.app.fundamental.NetworkCommunication.RequestManager;
import common.base.tools.context.ApplicationContextProvider;

import belmevo.app.fundamental.Tools.lifecycleobserver.LifecycleObservable;
import belmevo.app.fundamental.Tools.lifecycleobserver.LifecycleValue;
import belmevo.app.trackingdal.TrackingDALModel;

/**
 * The translations of each number's event texts (original text to translated text), as the
 * translation of a number leaves them; every change is published.
 */
public class TrackInfoExtractor {
    /**
     * Keyed by track number; each value is the map the request's response listener received,
     * replaced whole by every later successful translation of that number.
     */
    private final Map<String, Map<String, String>> translations = new HashMap<>();
    /**
     * Publishes the whole translations map itself after each success, so observers read the live
     * map rather than a snapshot.
     */
    private final LifecycleObservable<Map<String, Map<String, String>>> changeObservable = new LifecycleObservable<>();

    /**
     * The number's translations, or null while it has none.
     */
    public Map<String, String> extract(TrackingDALModel model) {
        // Also null while a first translation is pending or after it failed, since only the
        // success callback writes this map.
        return translations.get(model.getTrackNo());
    }

    public LifecycleValue<Map<String, Map<String, String>>> getChangeObservable() {
        return changeObservable.value;
    }

    // Result page: translating a number's events through the translation service
    private final Map<String, String> languages = new HashMap<>();
    /**
     * Track number to the language asked for; an entry lives from translate until its callback
     * runs or refresh drops it, and while it exists further translate calls for that number do
     * nothing.
     */
    private final Map<String, String> pending = new HashMap<>();
    private final LifecycleObservable<TranslationEvent> translationObservable = new LifecycleObservable<>();
    /**
     * Built on the first translate and reused for every later request.
     */
    private RequestManager requestManager;

    public LifecycleValue<TranslationEvent> getTranslationObservable() {
        return translationObservable.value;
    }

    /**
     * The numbers whose translation is under way.
     */
    public List<String> getPendingTrackNos() {
        // A copy, so the caller may keep it while pending changes.
        return new ArrayList<>(pending.keySet());
    }

    /**
     * Forgets the translations under way; answers still arriving are kept.
     */
    public void refresh() {
        // Walks the copy from getPendingTrackNos, because removing from pending while iterating
        // its own key set would throw ConcurrentModificationException.
        for (String trackNo : getPendingTrackNos()) {
            pending.remove(trackNo);
            // Status 0 again, the same value translate sends when a request starts.
            translationObservable.setValue(new TranslationEvent(trackNo, 0));
        }
    }

    /**
     * 1 when the number holds a translation into the language, -2 when it has no events to
     * translate, else 0 (it can be translated).
     */
    public int getTranslateState(TrackingDALModel model, String language) {
        // TextUtils.isEmpty is true for both null and "", so a number with no fetched result reads
        // -2.
        if (TextUtils.isEmpty(model.getTrackResult())) {
            return -2;
        }
        // Needs a stored translation and a matching language: a number translated into "de" and
        // asked for "fr" gives 0, so translate may run again and replace it.
        if (translations.get(model.getTrackNo()) != null && language.equals(languages.get(model.getTrackNo()))) {
            return 1;
        }
        return 0;
    }

    /**
     * The distinct texts of the events (location and description).
     */
    public Set<String> extractStrings(List<TrackResult.Event> events) {
        // LinkedHashSet keeps first-seen order and drops repeats, so two events at the same
        // location send that text once.
        Set<String> texts = new LinkedHashSet<>();
        if (events == null) {
            return texts;
        }
        for (TrackResult.Event event : events) {
            if (!TextUtils.isEmpty(event.getLocation())) {
                texts.add(event.getLocation());
            }
            if (!TextUtils.isEmpty(event.getDescription())) {
                texts.add(event.getDescription());
            }
        }
        return texts;
    }

    /**
     * Sends the number's event texts for translation into the language, unless it is under way.
     */
    public void translate(TrackingDALModel model, final String language) {
        final String trackNo = model.getTrackNo();
        // A call while a request is under way is ignored even if it asks for another language; the
        // first request's language is the one stored.
        if (pending.containsKey(trackNo)) {
            return;
        }
        // Parsing comes before the pending mark, so if it throws, the number is not left pending.
        TrackResult trackResult = new Gson().fromJson(model.getTrackResult(), TrackResult.class);
        Set<String> texts = extractStrings(trackResult.getOriginEvents());
        // Adding into the origin set keeps the texts distinct across all three lists, not just
        // within each.
        texts.addAll(extractStrings(trackResult.getDestinationEvents()));
        texts.addAll(extractStrings(trackResult.getExtraEvents()));
        if (requestManager == null) {
            requestManager = new RequestManager(ApplicationContextProvider.getContext(), NetworkCommunicator.getInstance());
        }
        // Marked before the start event is published and the request queued, so a translate call
        // made by an observer of that event is already blocked.
        pending.put(trackNo, language);
        translationObservable.setValue(new TranslationEvent(trackNo, 0));
        requestManager.addRequest(new TranslateRequest(new TranslateConfiguration(), language, texts,
                response -> {
                    // Cleared first so observers notified below already see the number as no
                    // longer under way; this also runs when refresh has removed it earlier.
                    pending.remove(trackNo);
                    translations.put(trackNo, response);
                    languages.put(trackNo, language);
                    // The language is stored alongside the translation, so getTranslateState
                    // reports 1 only for this language.
                    changeObservable.setValue(translations);
                    translationObservable.setValue(new TranslationEvent(trackNo, 1));
                },
                error -> {
                    // Any earlier translation and language of this number are left in place, so a
                    // failed retranslation keeps the old one readable.
                    pending.remove(trackNo);
                    translationObservable.setValue(new TranslationEvent(trackNo, -1));
                }));
    }
}
