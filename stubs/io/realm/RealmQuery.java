// Stand-in for Realm (io.realm.RealmQuery): Realm's native library cannot run here.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;

/**
 * Conditions are joined by AND; or() starts a new group of them, and a row matches when one group
 * matches.
 */
public class RealmQuery<E> {
    private final Realm realm;
    private final Class<E> clazz;
    private final RealmQuery<E> parent;
    private final List<List<Predicate<Object>>> groups = new ArrayList<>();
    private Comparator<Object> order;

    RealmQuery(Realm realm, Class<E> clazz, RealmQuery<E> parent) {
        this.realm = realm;
        this.clazz = clazz;
        this.parent = parent;
        groups.add(new ArrayList<>());
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        // A value whose type differs from the field's simply never matches here, while Realm
        // rejects such a type mismatch with IllegalArgumentException.
        return add(fieldName, v -> Objects.equals(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return add(fieldName, v -> Objects.equals(v, value));
    }

    public RealmQuery<E> in(String fieldName, String[] values) {
        return anyOf(fieldName, values);
    }

    public RealmQuery<E> in(String fieldName, Integer[] values) {
        return anyOf(fieldName, values);
    }

    public RealmQuery<E> in(String fieldName, Long[] values) {
        return anyOf(fieldName, values);
    }

    public RealmQuery<E> or() {
        groups.add(new ArrayList<>());
        return this;
    }

    /**
     * Nulls sort first in ascending order; equal values keep their stored order.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        Field field = field(fieldName);
        order = (a, b) -> {
            Comparable x = (Comparable) read(field, a);
            Comparable y = (Comparable) read(field, b);
            int result = x == null ? (y == null ? 0 : -1) : (y == null ? 1 : x.compareTo(y));
            return sortOrder == Sort.DESCENDING ? -result : result;
        };
        return this;
    }

    public RealmResults<E> findAll() {
        return realm.register(new RealmResults<>(this));
    }

    RealmQuery<E> subQuery() {
        return new RealmQuery<>(realm, clazz, this);
    }

    List<E> evaluate() {
        List<E> rows = parent != null ? parent.evaluate() : realm.rows(clazz);
        List<E> result = new ArrayList<>();
        for (E row : rows) {
            if (matches(row)) {
                result.add(row);
            }
        }
        if (order != null) {
            result.sort(order);
        }
        return result;
    }

    private boolean matches(Object row) {
        boolean hasConditions = false;
        for (List<Predicate<Object>> group : groups) {
            if (!group.isEmpty()) {
                hasConditions = true;
                if (group.stream().allMatch(condition -> condition.test(row))) {
                    return true;
                }
            }
        }
        return !hasConditions;
    }

    private RealmQuery<E> anyOf(String fieldName, Object[] values) {
        if (values == null || values.length == 0) {
            throw new IllegalArgumentException("Non-empty 'values' must be provided.");
        }
        List<Object> accepted = Arrays.asList(values);
        // contains uses equals, so Integer values never match a Long field here, whereas Realm
        // compares them as numbers.
        return add(fieldName, accepted::contains);
    }

    private RealmQuery<E> add(String fieldName, Predicate<Object> test) {
        Field field = field(fieldName);
        groups.get(groups.size() - 1).add(row -> test.test(read(field, row)));
        return this;
    }

    private Field field(String fieldName) {
        // Only the class's own field names match, so a dotted link path is always rejected here,
        // while Realm follows links.
        for (Field field : Realm.fields(clazz)) {
            if (field.getName().equals(fieldName)) {
                return field;
            }
        }
        throw new IllegalArgumentException(String.format("Invalid query: field '%s' not found in class '%s'.", fieldName, clazz.getSimpleName()));
    }

    static Object read(Field field, Object row) {
        try {
            return field.get(row);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
