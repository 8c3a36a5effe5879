/*
 * An ObservableField of Integer with getValue and setValue as aliases for get and set; the
 * no-argument form starts with null, not 0.
 */
package belmevo.app.uikit.databinding.observable;

import androidx.databinding.ObservableField;

/**
 * An observable Integer value.
 */
public class YQObservableInt extends ObservableField<Integer> {
    public YQObservableInt() {
    }

    public YQObservableInt(Integer value) {
        super(value);
    }

    public Integer getValue() {
        return get();
    }

    public void setValue(Integer value) {
        set(value);
    }
}
