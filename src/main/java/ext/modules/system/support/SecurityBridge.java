package ext.modules.system.support;

/**
 * Named by ApplicationComponent only; no job calls it.
 */
public interface SecurityBridge {
}
