/*
 * Keeps annotated fields across recreation by reflection. save walks the class and each superclass
 * up to Object, storing every marked field under its declaring class and name and unwrapping
 * observable fields to their value. restore walks the same way and puts each value back into the
 * field, or into the existing observable field. Only null or Serializable values are written; any
 * other value is skipped silently, and its field keeps its new value on restore.
 */
package belmevo.app.uikit.framework.toolbox;

import android.os.Bundle;

import androidx.databinding.ObservableField;

import java.io.Serializable;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.lang.reflect.Field;

/**
 * Saves and restores the fields of a view model marked @InstanceStateField: primitives,
 * strings and observable fields.
 */
public final class InstanceUtils {
    /**
     * Runtime retention is needed because save and restore find the mark by reflection.
     */
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.FIELD)
    public @interface InstanceStateField {
    }

    private InstanceUtils() {
    }

    public static void save(Object target, Bundle out) {
        // Each class's own declared fields are read, which reaches the private fields of
        // superclasses too.
        for (Class<?> type = target.getClass(); type != Object.class; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                if (!field.isAnnotationPresent(InstanceStateField.class)) continue;
                Object value = read(field, target);
                if (value instanceof ObservableField) value = ((ObservableField<?>) value).get();
                // A null value is stored as well, so restore sets the field back to null instead
                // of leaving its default.
                if (value == null || value instanceof Serializable) out.putSerializable(key(field), (Serializable) value);
            }
        }
    }

    @SuppressWarnings("unchecked")
    public static void restore(Object target, Bundle in) {
        for (Class<?> type = target.getClass(); type != Object.class; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                // Fields with no saved entry keep whatever value the new object gave them.
                if (!field.isAnnotationPresent(InstanceStateField.class) || !in.containsKey(key(field))) continue;
                Object value = in.getSerializable(key(field));
                // Observable fields are filled in place, keeping the instance that views may
                // already be observing.
                if (ObservableField.class.isAssignableFrom(field.getType())) {
                    ((ObservableField<Object>) read(field, target)).set(value);
                } else {
                    try {
                        field.setAccessible(true);
                        // A primitive field is set from the boxed value that save stored.
                        field.set(target, value);
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
    }

    private static String key(Field field) {
        // The declaring class keeps same-named fields of a class and its superclass apart, for
        // example a.B.count and a.A.count.
        return field.getDeclaringClass().getName() + "." + field.getName();
    }

    private static Object read(Field field, Object target) {
        try {
            field.setAccessible(true);
            return field.get(target);
        } catch (IllegalAccessException e) {
            // Turns the checked failure into an unchecked one, so callers need no handling.
            throw new IllegalStateException(e);
        }
    }
}
