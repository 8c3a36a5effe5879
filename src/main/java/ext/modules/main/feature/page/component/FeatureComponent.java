package ext.modules.main.feature.page.component;

/**
 * Named by ApplicationComponent only; no job calls it.
 */
public interface FeatureComponent {
}
