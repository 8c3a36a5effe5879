/*
 * Helpers that do the work of the e-mail screens' binding expressions. toolbar finds the toolbar
 * and gives it the back icon, twoWay pushes a string into an input and copies every edit back, and
 * rebindOn reruns a binding whenever any observed value changes.
 */
package common.app.ui.user.databinding;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import androidx.databinding.Observable;
import androidx.databinding.ObservableField;

import belmevo.app.uikit.widget.YQInputView;
import common.app.ui.user.R;

/**
 * What the e-mail screens' layout expressions do: a field's text two-way with a view model's
 * string, and a rebind when a shown value changes, the
 * toolbar with its back button.
 */
final class EmailBindings {
    private EmailBindings() {
    }

    static Toolbar toolbar(View root) {
        Toolbar toolbar = root.findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        return toolbar;
    }

    static void twoWay(YQInputView view, final ObservableField<String> value) {
        // Only the current value is copied; no callback is added to the field, so later sets on it
        // do not update the text.
        view.getEditText().setText(value.get());
        view.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The watcher is added after setText, so the initial value is not written back;
                // each later edit replaces the field's whole value.
                value.set(s.toString());
            }
        });
    }

    /**
     * Every listed value gets its own callback, none is ever removed, and a change to any one of
     * them reruns the whole binding.
     */
    static void rebindOn(final Runnable rebind, Observable... values) {
        for (Observable value : values) {
            value.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
                @Override
                public void onPropertyChanged(Observable sender, int propertyId) {
                    rebind.run();
                }
            });
        }
    }
}
