/*
 * Turns a tracking event into one display line by translating its location and description through
 * an optional map and joining them with a comma.
 */
package core.common.track.app.data.display;

import android.text.TextUtils;

import java.util.Map;

import belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.core.model.TrackResult;

/**
 * An event's line on the list: its location and description, each in its translation when the
 * map holds one.
 */
public class EventTextFormatter {
    public static String format(TrackResult.Event event, Map<String, String> translations) {
        String location = translate(event.getLocation(), translations);
        String description = translate(event.getDescription(), translations);
        // An empty or null location drops the prefix: location "Hub" and description "Arrived"
        // give "Hub, Arrived", while no location gives just "Arrived".
        return TextUtils.isEmpty(location) ? description : location + ", " + description;
    }

    private static String translate(String text, Map<String, String> translations) {
        // A null map, a null text or a missing entry keeps the original text, so untranslated
        // events still show.
        if (translations == null || text == null || !translations.containsKey(text)) {
            return text;
        }
        return translations.get(text);
    }
}
