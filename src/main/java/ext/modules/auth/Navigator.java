package ext.modules.auth;

/**
 * Named by ApplicationComponent only; nothing calls it.
 */
public interface Navigator {
}
