/*
 * Counts down after startCountDown: the text shows seconds left while the view is disabled, and
 * onFinish restores the saved label and re-enables it.
 */
package belmevo.app.uikit.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A "send code" button that, once started, shows the seconds left and stays disabled until the
 * time is up, then shows its own text again.
 */
public class YQCountDownTimeTextView extends AppCompatTextView {
    private CountDownTimer timer;
    private CharSequence label;

    public YQCountDownTimeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startCountDown(long millis) {
        if (timer != null) {
            timer.cancel();
        } else {
            // The label is saved only when no timer is running, so a restart mid-count does not
            // save the "12s" text as the label.
            label = getText();
        }
        setEnabled(false);
        timer = new CountDownTimer(millis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up to whole seconds; for example, 4300 ms left shows "5s".
                setText((millisUntilFinished + 999) / 1000 + "s");
            }

            @Override
            public void onFinish() {
                // Clearing the timer lets the next start save the label again.
                timer = null;
                setText(label);
                setEnabled(true);
            }
        }.start();
    }
}
