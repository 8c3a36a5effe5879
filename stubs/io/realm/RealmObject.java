// Stand-in for Realm (io.realm.RealmObject): Realm's native library cannot run here.
package io.realm;

/**
 * Base of the models. Objects the in-memory Realm holds are managed copies of what was written;
 * the fields below are transient so Gson leaves them out.
 */
public abstract class RealmObject {
    transient Realm realm;
    transient boolean deleted;

    public final boolean isManaged() {
        return realm != null;
    }

    public final boolean isValid() {
        return !deleted;
    }

    public final void deleteFromRealm() {
        if (realm == null) {
            throw new IllegalStateException("Object malformed: missing object in Realm.");
        }
        realm.remove(this);
    }
}
