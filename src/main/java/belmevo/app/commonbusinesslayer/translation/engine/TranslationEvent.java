/*
 * An immutable pair of track number and status that TrackInfoExtractor publishes on its
 * translation observable whenever a number's translation starts, succeeds or fails.
 */
package belmevo.app.commonbusinesslayer.translation.engine;

/**
 * A change of one number's translation: 0 started, 1 translated, -1 failed.
 */
public class TranslationEvent {
    private final String trackNo;
    private final int status;

    public TranslationEvent(String trackNo, int status) {
        this.trackNo = trackNo;
        this.status = status;
    }

    public String getTrackNo() {
        return trackNo;
    }

    public int getStatus() {
        return status;
    }
}
