/*
 * Exposes EventTracker's members under another class name; the private constructor blocks
 * instances.
 */
package shared.app.foundation.log;

import core.lib.common.analytics.EventTracker;

/**
 * The analytics events of EventTracker, under the name some screens use.
 */
public final class EventLogger extends EventTracker {
    private EventLogger() {
    }
}
