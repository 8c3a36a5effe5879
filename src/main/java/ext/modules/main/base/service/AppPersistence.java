package ext.modules.main.base.service;

/**
 * Named by ApplicationComponent only; nothing calls it.
 */
public interface AppPersistence {
}
