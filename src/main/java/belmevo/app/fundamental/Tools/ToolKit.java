package belmevo.app.fundamental.Tools;

/**
 * The app's tools as one object, handed out by ApplicationComponent.
 */
public class ToolKit {
}
