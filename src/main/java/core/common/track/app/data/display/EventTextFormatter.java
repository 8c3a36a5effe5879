package core.common.track.app.data.display;

import android.text.TextUtils;

import java.util.Map;

import belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.core.model.TrackResult;

/**
 * The text of one event: its location and description, each replaced by its translation when the
 * map holds one.
 */
public final class EventTextFormatter {
    private EventTextFormatter() {
    }

    /**
     * Example: location "Berlin", description "Delivered" and a map {"Delivered": "Zugestellt"}
     * give "Berlin, Zugestellt". A null map keeps the original texts.
     */
    public static String format(TrackResult.Event event, Map<String, String> translations) {
        String location = translate(event.getLocation(), translations);
        String description = translate(event.getDescription(), translations);
        if (TextUtils.isEmpty(location)) {
            return description == null ? "" : description;
        }
        if (TextUtils.isEmpty(description)) {
            return location;
        }
        return location + ", " + description;
    }

    private static String translate(String text, Map<String, String> translations) {
        if (text == null || translations == null) {
            return text;
        }
        String translated = translations.get(text);
        return TextUtils.isEmpty(translated) ? text : translated;
    }
}
