package ext.modules.business.user;

/**
 * Named by ApplicationComponent only; no job calls it.
 */
public interface SystemPrefs {
}
