/*
 * TrackItemBinding registers this as an unbind callback, so the two child holders it receives are
 * released when the parent entry's holder is unbound.
 */
package belmevo.app.ui.track.page.trackmain.binding.items;

import lib.app.widgets.binder.BinderHolder;

// Releases both nested row bindings together.
class BindingPairRunnable implements Runnable{

    final TrackItemBinding owner;
    final BinderHolder firstBinding;
    final BinderHolder secondBinding;

    BindingPairRunnable(TrackItemBinding owner, BinderHolder firstBinding, BinderHolder secondBinding) {
        this.owner = owner;
        this.firstBinding = firstBinding;
        this.secondBinding = secondBinding;
    }

    @Override
    public void run() {
        // The first holder is unbound before the second, in constructor argument order.
        firstBinding.unbind();
        secondBinding.unbind();
    }
}
