package belmevo.app.fundamental.Tools;

/**
 * Marks an activity that can host a Flutter page.
 */
public interface FlutterEngineHost {
}
