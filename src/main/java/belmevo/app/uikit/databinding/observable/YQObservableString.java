/*
 * An ObservableField of String; the no-argument form starts null, and the other starts with the
 * given text.
 */
package belmevo.app.uikit.databinding.observable;

import androidx.databinding.ObservableField;

/**
 * An observable String value.
 */
public class YQObservableString extends ObservableField<String> {
    public YQObservableString() {
    }

    public YQObservableString(String value) {
        super(value);
    }
}
