package ext.modules.system.push;

/**
 * Named by ApplicationComponent only; no job calls it.
 */
public interface PushProvider {
}
