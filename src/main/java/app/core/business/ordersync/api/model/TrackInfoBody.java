/*
 * Wraps the single trackInfo object of a one-number answer; getTrackInfo returns it unchanged.
 */
package app.core.business.ordersync.api.model;

/**
 * The answer of the track-info and memo-update requests: the number's info as the server holds it.
 */
public class TrackInfoBody {
    private TrackInfo trackInfo;

    public TrackInfo getTrackInfo() {
        return trackInfo;
    }
}
