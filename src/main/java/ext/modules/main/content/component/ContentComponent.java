package ext.modules.main.content.component;

/**
 * Named by ApplicationComponent only; nothing calls it.
 */
public interface ContentComponent {
}
