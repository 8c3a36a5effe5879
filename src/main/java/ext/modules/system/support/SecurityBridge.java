package ext.modules.system.support;

/**
 * Named by ApplicationComponent only; nothing calls it.
 */
public interface SecurityBridge {
}
