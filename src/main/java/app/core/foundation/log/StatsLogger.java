/*
 * Adds no members to EventTracker; the private constructor prevents instances.
 */
package app.core.foundation.log;

import core.lib.common.analytics.EventTracker;

/**
 * The analytics events of EventTracker, under the name the input screen uses.
 */
public final class StatsLogger extends EventTracker {
    private StatsLogger() {
    }
}
