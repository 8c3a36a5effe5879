package belmevo.app.fundamental.Tools;

/**
 * Marks a screen that hosts Flutter pages.
 */
public interface FlutterEngineHost {
}
