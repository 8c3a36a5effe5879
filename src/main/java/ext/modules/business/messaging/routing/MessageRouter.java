package ext.modules.business.messaging.routing;

/**
 * Named by ApplicationComponent only; nothing calls it.
 */
public interface MessageRouter {
}
