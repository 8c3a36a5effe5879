/*
 * Base for objects that watch a group of ObservableFields and switch between active and inactive
 * states. The constructor registers a BindingCallback on each field, so any change calls
 * notifyChanged. notifyChanged then calls onActive or onInactive depending on whether any field is
 * set. When enabled, sendResult finds an MVVMViewModel through the navigator's fragment or
 * activity and reports this binding's request code to it.
 */
package belmevo.app.uikit.activityandfragment.dialog.binding;

import android.app.Activity;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ObservableField;

import belmevo.app.uikit.framework.toolbox.MVVMActivity;
import belmevo.app.uikit.framework.toolbox.MVVMViewModel;
import belmevo.app.uikit.framework.toolbox.MVVMViewModelProvider;
import belmevo.app.uikit.utils.navigation.Navigator;

public abstract class BindingBase {
    private final ObservableField[] fields;
    protected final int requestCode;
    /**
     * Fixed at construction. When false, sendResult returns before doing anything.
     */
    private boolean enabled;
    protected Navigator navigator;

    public BindingBase(AppCompatActivity activity, int requestCode, boolean enabled, ObservableField... fields) {
        this(activity, null, requestCode, enabled, fields);
    }

    /**
     * Every field is re-checked on each change, so onActive or onInactive can run repeatedly in
     * the same state. For example, with fields (null, false), setting the second to true calls
     * onActive.
     */
    void notifyChanged() {
        if (anyFieldSet())
            onActive();
        else
            onInactive();
    }

    abstract protected void onInactive();

    abstract protected void onActive();

    // A field counts as set when it holds a non-null value other than Boolean false.
    protected boolean anyFieldSet() {
        for (ObservableField observableField : this.fields) {
            Object value = observableField.get();
            if (value != null) {
                if (value instanceof Boolean && !(Boolean) value) {
                    continue;
                }
                return true;
            }
        }
        return false;
    }

    protected void sendResult() {
        if (!this.enabled)
            return;
        Intent intent = new Intent();
        MVVMViewModel viewModel = null;
        // A fragment that provides a view model takes precedence over the activity.
        if(navigator.fragment!=null && navigator.fragment instanceof MVVMViewModelProvider){
            viewModel = ((MVVMViewModelProvider)navigator.fragment).getViewModel();
        }else if(navigator.activity instanceof MVVMActivity){
            viewModel=((MVVMActivity) navigator.activity).getMvvmViewModel();
        }
        if(viewModel==null)
            throw new RuntimeException("无法从activity或者fragment中获得mvvmViewModel");
        // Always reports RESULT_CANCELED with an empty intent under this binding's request code.
        viewModel.onActivityResult(this.requestCode, Activity.RESULT_CANCELED, intent);
    }

    public BindingBase(AppCompatActivity activity, MVVMViewModelProvider mvvmViewModelProvider, int requestCode, boolean enabled, ObservableField... fields) {
        navigator = new Navigator(activity, mvvmViewModelProvider);
        this.fields = fields;
        this.requestCode = requestCode;
        this.enabled = enabled;
        // No state hook runs during construction; the first onActive or onInactive comes with the
        // first field change.
        for (ObservableField observableField : fields)
            observableField.addOnPropertyChangedCallback(new BindingCallback(this));
    }
}
