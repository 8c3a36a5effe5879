package belmevo.app.fundamental.Tools.center;

/**
 * Named by ApplicationComponent only; no job calls it.
 */
public interface ToolsCenter {
}
