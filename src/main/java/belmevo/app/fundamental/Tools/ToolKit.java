package belmevo.app.fundamental.Tools;

/**
 * Named by ApplicationComponent only; no job calls it.
 */
public interface ToolKit {
}
