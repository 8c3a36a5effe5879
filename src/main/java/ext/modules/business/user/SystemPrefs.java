package ext.modules.business.user;

/**
 * Named by ApplicationComponent only; nothing calls it.
 */
public interface SystemPrefs {
}
