package ext.modules.main.base.service;

/**
 * Named by ApplicationComponent only; no job calls it.
 */
public interface AccountRelay {
}
