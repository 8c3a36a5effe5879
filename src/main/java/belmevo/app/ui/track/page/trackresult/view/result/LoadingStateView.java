/*
 * A check box, inflated from layout XML, whose check and uncheck calls set its checked state to
 * true or false.
 */
package belmevo.app.ui.track.page.trackresult.view.result;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

/**
 * The state mark of the waiting panel: checked while the number waits for its query.
 */
public class LoadingStateView extends AppCompatCheckBox {
    public LoadingStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void check() {
        setChecked(true);
    }

    public void uncheck() {
        setChecked(false);
    }
}
