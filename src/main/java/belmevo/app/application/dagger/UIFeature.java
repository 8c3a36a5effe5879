package belmevo.app.application.dagger;

/**
 * The app's UI feature list that ServiceModule hands to ConfigurationManager; it lists none.
 */
public class UIFeature {
}
