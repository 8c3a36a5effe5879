package belmevo.app.commonbusinesslayer.VersionControl;

/**
 * Named by ApplicationComponent only; no job calls it.
 */
public interface VersionController {
}
