package ext.modules.system.push;

/**
 * Named by ApplicationComponent only; nothing calls it.
 */
public interface PushProvider {
}
