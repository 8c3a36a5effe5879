package belmevo.app.businesslayer.appindexing;

/**
 * Named by ApplicationComponent only; no job calls it.
 */
public interface AppIndexingManager {
}
