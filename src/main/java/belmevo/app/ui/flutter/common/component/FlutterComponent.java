package belmevo.app.ui.flutter.common.component;

/**
 * The Flutter part of the application component.
 */
public interface FlutterComponent {
}
