package ext.modules.plugin.component;

/**
 * Named by ApplicationComponent only; no job calls it.
 */
public interface PluginComponent {
}
