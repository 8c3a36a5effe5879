// Stand-in for Realm (io.realm.Realm): Realm's native library cannot run here (it needs Android's libc).
// An in-memory store per Realm file: transactions run at once, and after each one the live results
// are evaluated again and fire their change listeners on the writing thread.
package io.realm;

import android.content.Context;

import java.io.File;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Realm {
    private static Context context;
    private static final Map<String, Realm> files = new HashMap<>();

    private final Map<Class<?>, LinkedHashMap<Object, RealmObject>> tables = new HashMap<>();
    private final List<WeakReference<RealmResults<?>>> liveResults = new ArrayList<>();
    private final Set<RealmObject> changed = Collections.newSetFromMap(new IdentityHashMap<>());
    private boolean inTransaction;

    public interface Transaction {
        void execute(Realm realm);
    }

    public static synchronized void init(Context context) {
        Realm.context = context.getApplicationContext();
    }

    /**
     * One store per file, the file being the configuration's name in the files folder of the
     * context given to init.
     */
    public static synchronized Realm getInstance(RealmConfiguration configuration) {
        if (context == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        String path = new File(context.getFilesDir(), configuration.name).getAbsolutePath();
        // Every thread and every call gets this same shared instance, with nothing to close,
        // whereas real Realm hands out a reference-counted instance per thread that must be
        // closed.
        Realm realm = files.get(path);
        if (realm == null) {
            realm = new Realm();
            files.put(path, realm);
        }
        return realm;
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(this, clazz, null);
    }

    public void executeTransaction(Transaction transaction) {
        List<Runnable> notifications;
        synchronized (this) {
            inTransaction = true;
            try {
                transaction.execute(this);
            } finally {
                inTransaction = false;
                notifications = commit();
            }
        }
        // Listeners run synchronously on this writing thread; real Realm delivers them later on
        // each listening thread's Looper.
        for (Runnable notification : notifications) {
            notification.run();
        }
    }

    public void delete(Class<? extends RealmObject> clazz) {
        checkInTransaction();
        for (RealmObject object : table(clazz).values()) {
            object.deleted = true;
        }
        table(clazz).clear();
    }

    /**
     * Adds copies of the objects whose key is not stored yet; stored rows are kept as they are.
     */
    public void insert(Collection<? extends RealmObject> objects) {
        checkInTransaction();
        for (RealmObject object : objects) {
            Map<Object, RealmObject> table = table(object.getClass());
            Object key = primaryKey(object);
            // An existing key is skipped silently here; real Realm's insert throws
            // RealmPrimaryKeyConstraintException for it.
            if (!table.containsKey(key)) {
                table.put(key, managedCopy(object));
            }
        }
    }

    /**
     * Adds copies of new objects and copies the fields of the others onto the stored row with the
     * same primary key.
     */
    public void insertOrUpdate(Collection<? extends RealmObject> objects) {
        checkInTransaction();
        for (RealmObject object : objects) {
            Map<Object, RealmObject> table = table(object.getClass());
            Object key = primaryKey(object);
            RealmObject stored = table.get(key);
            if (stored == null) {
                table.put(key, managedCopy(object));
            } else {
                copyFields(object, stored);
                changed.add(stored);
            }
        }
    }

    void remove(RealmObject object) {
        checkInTransaction();
        table(object.getClass()).values().removeIf(row -> row == object);
        object.deleted = true;
    }

    synchronized <E> List<E> rows(Class<E> clazz) {
        List<E> rows = new ArrayList<>();
        for (RealmObject row : table(clazz).values()) {
            rows.add(clazz.cast(row));
        }
        return rows;
    }

    synchronized <E> RealmResults<E> register(RealmResults<E> results) {
        liveResults.add(new WeakReference<>(results));
        return results;
    }

    private List<Runnable> commit() {
        List<Runnable> notifications = new ArrayList<>();
        for (Iterator<WeakReference<RealmResults<?>>> it = liveResults.iterator(); it.hasNext(); ) {
            RealmResults<?> results = it.next().get();
            if (results == null) {
                it.remove();
            } else {
                Runnable notification = results.refresh(changed);
                if (notification != null) {
                    notifications.add(notification);
                }
            }
        }
        changed.clear();
        return notifications;
    }

    private void checkInTransaction() {
        if (!inTransaction) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
    }

    private LinkedHashMap<Object, RealmObject> table(Class<?> clazz) {
        return tables.computeIfAbsent(clazz, c -> new LinkedHashMap<>());
    }

    /**
     * A model without a @PrimaryKey field gets a key of its own, so it is always added.
     */
    private static Object primaryKey(RealmObject object) {
        for (Field field : fields(object.getClass())) {
            if (field.isAnnotationPresent(io.realm.annotations.PrimaryKey.class)) {
                return RealmQuery.read(field, object);
            }
        }
        return new Object();
    }

    private RealmObject managedCopy(RealmObject object) {
        RealmObject copy;
        try {
            copy = object.getClass().getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("A model needs a public no-argument constructor", e);
        }
        copyFields(object, copy);
        copy.realm = this;
        return copy;
    }

    private static void copyFields(RealmObject from, RealmObject to) {
        for (Field field : fields(from.getClass())) {
            Object value = RealmQuery.read(field, from);
            try {
                // Only a Date is cloned; other values, linked objects and lists included, are
                // shared, whereas real Realm copies linked objects into the store.
                field.set(to, value instanceof Date ? new Date(((Date) value).getTime()) : value);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * The model's own fields and those of its superclasses below RealmObject.
     */
    static List<Field> fields(Class<?> clazz) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = clazz; c != null && c != RealmObject.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers())) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }
}
