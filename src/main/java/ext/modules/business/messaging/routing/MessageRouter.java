package ext.modules.business.messaging.routing;

/**
 * Named by ApplicationComponent only; no job calls it.
 */
public interface MessageRouter {
}
