package belmevo.app.ui.deal.common.utils;

/**
 * Named by ApplicationComponent only; no job calls it.
 */
public interface FilterPanel {
}
