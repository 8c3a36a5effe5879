package belmevo.app.ui.widget;

/**
 * Named by ApplicationComponent only; no job calls it.
 */
public interface WidgetCatalog {
}
