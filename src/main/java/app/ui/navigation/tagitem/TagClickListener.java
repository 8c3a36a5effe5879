/*
 * Handles a tap on the tag row. With no tag set it posts a 10004 target, which TrackNavigator
 * opens as the tag list screen; with a tag set it clears the host's tag type.
 */
package app.ui.navigation.tagitem;

import android.view.View;

import belmevo.app.uikit.utils.navigation.NavigationTarget;

class TagClickListener implements View.OnClickListener {
    final TagItemBinder binder;
    final Integer tag;

    TagClickListener(TagItemBinder binder, Integer tag) {
        this.binder = binder;
        this.tag = tag;
    }

    @Override
    public void onClick(View v) {
        // 无标签时打开标签选择，否则清除当前标签
        if (tag == null) {
            binder.presenter.host.getNavigationEvent().post(new NavigationTarget(10004));
        } else {
            binder.presenter.host.getTagType().set(null);
        }
    }
}
