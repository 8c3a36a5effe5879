package ext.modules.auth.component;

/**
 * Named by ApplicationComponent only; no job calls it.
 */
public interface AuthComponent {
}
