/*
 * An ObservableField of Boolean that starts false unless another value is given, so get() is
 * non-null by default.
 */
package belmevo.app.uikit.databinding.observable;

import androidx.databinding.ObservableField;

/**
 * An observable Boolean value.
 */
public class YQObservableBoolean extends ObservableField<Boolean> {
    public YQObservableBoolean() {
        super(false);
    }

    public YQObservableBoolean(Boolean value) {
        super(value);
    }
}
