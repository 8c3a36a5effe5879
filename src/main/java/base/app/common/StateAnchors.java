/*
 * Builds anchor names from state numbers: packageStateAnchor(3) gives "package-state-3", and
 * trackingStateAnchor(3) gives "tracking-state-3".
 */
package base.app.common;

/**
 * The anchors of the state explanation pages: one section per package or tracking state.
 */
public class StateAnchors {
    public static String packageStateAnchor(int packageState) {
        return "package-state-" + packageState;
    }

    public static String trackingStateAnchor(int trackingState) {
        return "tracking-state-" + trackingState;
    }
}
