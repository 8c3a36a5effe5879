/*
 * Keeps a dialog's visibility in step with a Boolean observable. It listens both to the field and
 * to the activity's lifecycle, and update decides on each change whether to show or dismiss. A
 * change that arrives after the state was saved is remembered in missed and applied on the next
 * resume. Both registrations are removed on destroy, so the launcher is tied to the activity's
 * life.
 */
package belmevo.app.uikit.activityandfragment.dialog.launcher;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.Observable;
import androidx.databinding.ObservableField;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import belmevo.app.uikit.utils.dialog.DialogUtils;

/**
 * Shows the dialog while the trigger is true and dismisses it when it turns false, for the life
 * of the activity. The dialog's result reaches the screen's view model under requestCode.
 */
public class DialogLauncher extends Observable.OnPropertyChangedCallback implements LifecycleEventObserver {
    private final AppCompatActivity activity;
    private final Class<? extends DialogFragment> dialogClass;
    private final int requestCode;
    private final Bundle arguments;
    private final ObservableField<Boolean> trigger;
    /**
     * True when the last update came while the fragment manager had saved its state, so it did
     * nothing; ON_RESUME then runs update again.
     */
    private boolean missed;

    public DialogLauncher(AppCompatActivity activity, Class<? extends DialogFragment> dialogClass, int requestCode, Bundle arguments, ObservableField<Boolean> trigger) {
        this.activity = activity;
        this.dialogClass = dialogClass;
        this.requestCode = requestCode;
        this.arguments = arguments;
        this.trigger = trigger;
        // The constructor only registers and never calls update, so a trigger that is already true
        // shows nothing until it changes again.
        trigger.addOnPropertyChangedCallback(this);
        activity.getLifecycle().addObserver(this);
    }

    @Override
    public void onPropertyChanged(Observable sender, int propertyId) {
        update();
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_RESUME && missed) {
            // A change that came while the state was saved is applied now.
            update();
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            // Unregistering from the trigger keeps it from holding on to, or calling into, a
            // destroyed activity.
            trigger.removeOnPropertyChangedCallback(this);
            source.getLifecycle().removeObserver(this);
        }
    }

    private void update() {
        FragmentManager fm = activity.getSupportFragmentManager();
        // Fragment transactions after the state is saved throw IllegalStateException, so update
        // only records the miss then. Each call resets missed, and a finishing activity is simply
        // left alone.
        missed = fm.isStateSaved();
        if (missed || activity.isFinishing()) return;
        // DialogUtils tags the dialog with its class name.
        Fragment shown = fm.findFragmentByTag(dialogClass.getName());
        // Boolean.TRUE.equals treats a null trigger as false. The tag lookup prevents a second
        // copy when the trigger turns true again while the dialog is up: true, then true shows it
        // once, and false then dismisses it.
        if (Boolean.TRUE.equals(trigger.get())) {
            if (shown == null) DialogUtils.show(activity, dialogClass, arguments, requestCode);
        } else if (shown instanceof DialogFragment) {
            ((DialogFragment) shown).dismiss();
        }
    }
}
