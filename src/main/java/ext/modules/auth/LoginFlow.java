package ext.modules.auth;

/**
 * The sign-in flow of the account module; ApplicationComponent names it, its members come with the
 * sign-in screens.
 */
public interface LoginFlow {
}
