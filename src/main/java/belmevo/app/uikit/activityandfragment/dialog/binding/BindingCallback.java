/*
 * Forwards each property change of a watched ObservableField to its owning BindingBase, which
 * re-checks all of its fields. Sender and property id are ignored.
 */
package belmevo.app.uikit.activityandfragment.dialog.binding;

import androidx.databinding.Observable;

class BindingCallback extends Observable.OnPropertyChangedCallback {
    final BindingBase owner;

    BindingCallback(BindingBase owner){
        this.owner = owner;
    }

    @Override
    public void onPropertyChanged(Observable sender, int propertyId) {
        owner.notifyChanged();
    }
}
