package belmevo.app.commonbusinesslayer.record.storage;

/**
 * Named by ApplicationComponent only; no job calls it.
 */
public interface RecordStore {
}
