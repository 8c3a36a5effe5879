// Stand-in for Realm (io.realm.OrderedRealmCollectionChangeListener): Realm's native library cannot run here.
package io.realm;

public interface OrderedRealmCollectionChangeListener<T> {
    void onChange(T collection, OrderedCollectionChangeSet changeSet);
}
