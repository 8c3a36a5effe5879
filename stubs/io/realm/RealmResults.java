// Stand-in for Realm (io.realm.RealmResults): Realm's native library cannot run here.
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Predicate;

/**
 * Live results: the query is evaluated again after every transaction on the same Realm file.
 */
public class RealmResults<E> extends AbstractList<E> {
    private final RealmQuery<E> query;
    private List<E> rows;
    private final List<OrderedRealmCollectionChangeListener<RealmResults<E>>> listeners = new CopyOnWriteArrayList<>();

    RealmResults(RealmQuery<E> query) {
        this.query = query;
        rows = query.evaluate();
    }

    @Override
    public E get(int index) {
        return rows.get(index);
    }

    @Override
    public int size() {
        return rows.size();
    }

    /**
     * Walks the rows as they were when the loop began, so rows may be deleted on the way.
     */
    @Override
    public Iterator<E> iterator() {
        return Collections.unmodifiableList(rows).iterator();
    }

    public RealmQuery<E> where() {
        return query.subQuery();
    }

    public void addChangeListener(OrderedRealmCollectionChangeListener<RealmResults<E>> listener) {
        // A null listener is stored here, unlike Realm, which throws IllegalArgumentException.
        listeners.add(listener);
    }

    /**
     * Returns the notification of this commit's effect, or null when listeners would hear nothing.
     */
    Runnable refresh(Set<RealmObject> changed) {
        List<E> old = rows;
        rows = query.evaluate();
        if (listeners.isEmpty()) {
            return null;
        }
        Set<Object> before = identitySet(old);
        Set<Object> after = identitySet(rows);
        OrderedCollectionChangeSet changeSet = new OrderedCollectionChangeSet(
                indices(old, row -> !after.contains(row)),
                indices(rows, row -> !before.contains(row)),
                indices(rows, row -> before.contains(row) && changed.contains(row)));
        if (changeSet.isEmpty()) {
            return null;
        }
        return () -> {
            for (OrderedRealmCollectionChangeListener<RealmResults<E>> listener : listeners) {
                listener.onChange(this, changeSet);
            }
        };
    }

    private static Set<Object> identitySet(List<?> list) {
        Set<Object> set = Collections.newSetFromMap(new IdentityHashMap<>());
        set.addAll(list);
        return set;
    }

    private static int[] indices(List<?> list, Predicate<Object> test) {
        List<Integer> found = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if (test.test(list.get(i))) {
                found.add(i);
            }
        }
        return found.stream().mapToInt(Integer::intValue).toArray();
    }
}
