/*
 * Runnable registered as an unbind action: when run, it unbinds two child binder holders, first
 * before second, so both nested bindings end together.
 */
package belmevo.app.ui.track.page.trackresult.view.result;

import lib.app.widgets.binder.BinderHolder;

class PairRunnable implements Runnable {
    final TrackResultSection owner;
    final BinderHolder first;
    final BinderHolder second;

    PairRunnable(TrackResultSection owner, BinderHolder first, BinderHolder second) {
        this.owner = owner;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        first.unbind();
        second.unbind();
    }
}
