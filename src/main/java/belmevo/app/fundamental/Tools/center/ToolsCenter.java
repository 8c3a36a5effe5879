package belmevo.app.fundamental.Tools.center;

/**
 * The app's tools as one object, handed out by ApplicationComponent.
 */
public class ToolsCenter {
}
