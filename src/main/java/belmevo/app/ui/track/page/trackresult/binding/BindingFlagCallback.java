/*
 * Receives a nullable Boolean from a binding and, when it is non-null, copies it into the page
 * binding's show-translation flag; it never returns child holders.
 */
package belmevo.app.ui.track.page.trackresult.binding;

import lib.app.widgets.binder.BinderHolder;

class BindingFlagCallback implements BinderHolder.ValueCallback<Boolean> {
    final ItemSelectionCallback owner;

    BindingFlagCallback(ItemSelectionCallback owner) {
        this.owner = owner;
    }

    @Override
    public BinderHolder[] onChanged(Boolean value) {
        if (value != null)
            owner.binding.setShowTranslation(value);
        return new BinderHolder[0];
    }
}
