package ext.modules.auth;

/**
 * Named by ApplicationComponent only; no job calls it.
 */
public interface Navigator {
}
