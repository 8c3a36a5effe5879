package ext.modules.plugin.component;

/**
 * Named by ApplicationComponent only; nothing calls it.
 */
public interface PluginComponent {
}
