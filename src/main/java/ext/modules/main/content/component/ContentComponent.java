package ext.modules.main.content.component;

/**
 * Named by ApplicationComponent only; no job calls it.
 */
public interface ContentComponent {
}
