package belmevo.app.commonbusinesslayer.search.tracking;

/**
 * Named by ApplicationComponent only; no job calls it.
 */
public interface TrackInfoExtractor {
}
