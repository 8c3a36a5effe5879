package ext.modules.main.extra.component;

/**
 * Named by ApplicationComponent only; no job calls it.
 */
public interface ExtraComponent {
}
