package belmevo.app.ui.track.editmemo;

import android.os.Bundle;

import belmevo.app.uikit.activityandfragment.YQActivity;
import common.app.resource.strings.TitleStrings;

/**
 * The memo page of one number (extras trackNo and from), opened by TrackNavigator for 10003.
 * A shell: the page's view model (TrackEditMemoViewModel, around MemoTrackInfoLoader) is not
 * written yet.
 */
public class TrackEditMemoActivity extends YQActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(TitleStrings.memoTitle.text());
    }
}
