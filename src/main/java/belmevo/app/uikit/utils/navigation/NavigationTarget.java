/*
 * An immutable navigation request whose aliases are copied in the constructor, so each alias
 * always equals its original.
 */
package belmevo.app.uikit.utils.navigation;

/**
 * A navigation request: a code and its payload. Screens read the code as code or type and the
 * payload as payload, data or extra; each pair holds the same value.
 */
public class NavigationTarget {
    /**
     * Finish the screen; the payload is the result code.
     */
    public static final int FINISH = -1;

    /**
     * Screen codes must avoid -1, because that value is FINISH and navigators skip it.
     */
    public final int code;
    public final int type;
    public final Object payload;
    public final Object data;
    public final Object extra;

    public NavigationTarget(int code) {
        // The one-argument form leaves payload, data and extra null.
        this(code, null);
    }

    public NavigationTarget(int code, Object payload) {
        this.code = code;
        this.type = code;
        this.payload = payload;
        this.data = payload;
        this.extra = payload;
    }
}
