package ext.modules.main.extra.component;

/**
 * Named by ApplicationComponent only; nothing calls it.
 */
public interface ExtraComponent {
}
