/*
 * Adds nothing to EventTracker; the private constructor prevents instances of this name.
 */
package core.app.foundation.logging;

import core.lib.common.analytics.EventTracker;

/**
 * The analytics events of EventTracker, under the name some screens use.
 */
public final class Analytics extends EventTracker {
    private Analytics() {
    }
}
