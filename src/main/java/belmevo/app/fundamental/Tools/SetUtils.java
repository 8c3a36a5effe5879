/*
 * Set difference, intersection and filtering, each returning a new LinkedHashSet in the first
 * set's order and leaving the inputs unchanged.
 */
package belmevo.app.fundamental.Tools;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Set arithmetic on key sets.
 */
public final class SetUtils {
    private SetUtils() {
    }

    public static <T> Set<T> difference(Set<T> a, Set<T> b) {
        Set<T> result = new LinkedHashSet<>(a);
        // For example {1, 2, 3} minus {2, 4} gives {1, 3}.
        result.removeAll(b);
        return result;
    }

    public static <T> Set<T> intersection(Set<T> a, Set<T> b) {
        Set<T> result = new LinkedHashSet<>(a);
        result.retainAll(b);
        return result;
    }

    public static <T> Set<T> filter(Set<T> set, ListMapper.ItemFilter<? super T> filter) {
        // Goes through ListMapper.filter, so a null set yields an empty set.
        return new LinkedHashSet<>(ListMapper.filter(set, filter));
    }
}
