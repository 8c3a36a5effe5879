package belmevo.app.businesslayer.fcm;

/**
 * Named by ApplicationComponent only; no job calls it.
 */
public interface FcmClient {
}
