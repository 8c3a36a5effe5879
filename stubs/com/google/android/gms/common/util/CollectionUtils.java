package com.google.android.gms.common.util;

import java.util.Collection;

/**
 * Stands in for Google Play services' CollectionUtils (play-services-basement after 8.4.0, not
 * served here): the one call the app makes.
 */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
