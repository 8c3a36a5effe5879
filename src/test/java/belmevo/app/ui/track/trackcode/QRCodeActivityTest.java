/*
 * Checks QRCodeActivity as opened with a "trackNo" extra: the number is shown as text and the QR
 * image view holds a drawable. Opened without a number, the activity finishes during setup. setUp
 * initialises ApplicationContextProvider with the Robolectric application before any activity is
 * built.
 */
package belmevo.app.ui.track.trackcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import belmevo.app.R;
import common.base.tools.context.ApplicationContextProvider;

@RunWith(RobolectricTestRunner.class)
public class QRCodeActivityTest {
    @Before
    public void setUp() {
        ApplicationContextProvider.init(RuntimeEnvironment.getApplication());
    }

    private QRCodeActivity open(String trackNo) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QRCodeActivity.class);
        // The closing test passes null here, so getStringExtra finds no number.
        intent.putExtra("trackNo", trackNo);
        return Robolectric.buildActivity(QRCodeActivity.class, intent).setup().get();
    }

    @Test
    public void showsTheNumberAsQrCode() {
        QRCodeActivity activity = open("RR123456785CN");
        assertEquals("RR123456785CN", ((TextView) activity.findViewById(R.id.track_no)).getText().toString());
        assertNotNull(((ImageView) activity.findViewById(R.id.qr_code)).getDrawable());
    }

    @Test
    public void closesWithoutNumber() {
        assertTrue(open(null).isFinishing());
    }
}
