package belmevo.app.commonbusinesslayer.translation.engine;

import java.util.HashMap;
import java.util.Map;

import belmevo.app.fundamental.Tools.lifecycleobserver.LifecycleObservable;
import belmevo.app.fundamental.Tools.lifecycleobserver.LifecycleValue;
import belmevo.app.trackingdal.TrackingDALModel;

/**
 * The translations of each number's event texts (original text to translated text), as the
 * translation of a number leaves them; every change is published.
 */
public class TrackInfoExtractor {
    private final Map<String, Map<String, String>> translations = new HashMap<>();
    private final LifecycleObservable<Map<String, Map<String, String>>> changeObservable = new LifecycleObservable<>();

    /**
     * The number's translations, or null while it has none.
     */
    public Map<String, String> extract(TrackingDALModel model) {
        return translations.get(model.getTrackNo());
    }

    public LifecycleValue<Map<String, Map<String, String>>> getChangeObservable() {
        return changeObservable.value;
    }
}
