package ext.modules.main.feature.page.component;

/**
 * Named by ApplicationComponent only; nothing calls it.
 */
public interface FeatureComponent {
}
