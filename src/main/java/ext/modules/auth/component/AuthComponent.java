package ext.modules.auth.component;

/**
 * Named by ApplicationComponent only; nothing calls it.
 */
public interface AuthComponent {
}
