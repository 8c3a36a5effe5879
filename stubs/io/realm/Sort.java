// Stand-in for Realm (io.realm.Sort): Realm's native library cannot run here.
package io.realm;

public enum Sort {
    ASCENDING,
    DESCENDING
}
