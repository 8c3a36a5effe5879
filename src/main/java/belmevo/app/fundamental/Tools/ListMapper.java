/*
 * Null-tolerant helpers that map, filter or key a collection. Each returns a new list or map in
 * the source's iteration order, and an empty one for null input.
 */
package belmevo.app.fundamental.Tools;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 列表的转换与过滤
 */
public final class ListMapper {

    public interface Converter<I, O> {
        O convert(I item);
    }

    public interface ItemFilter<T> {
        boolean accept(T item);
    }

    private ListMapper() {
    }

    public static <I, O> List<O> map(Collection<I> items, Converter<? super I, ? extends O> converter) {
        List<O> result = new ArrayList<>();
        if (items == null) return result;
        for (I item : items) {
            // Null elements still reach the converter, and its results are kept even when they are
            // null.
            result.add(converter.convert(item));
        }
        return result;
    }

    public static <T> List<T> filter(Collection<T> items, ItemFilter<? super T> filter) {
        List<T> result = new ArrayList<>();
        if (items == null) return result;
        for (T item : items) {
            // Items keep their relative order; an empty result means none were accepted.
            if (filter.accept(item)) result.add(item);
        }
        return result;
    }

    public static <T, K, V> Map<K, V> toMap(Collection<T> items, Converter<? super T, ? extends K> key,
                                            Converter<? super T, ? extends V> value) {
        Map<K, V> result = new LinkedHashMap<>();
        if (items == null) return result;
        for (T item : items) {
            // On duplicate keys the later item's value wins while the key keeps its first
            // position: items a1, b, a2 keyed by letter give {a=a2, b=b}.
            result.put(key.convert(item), value.convert(item));
        }
        return result;
    }
}
