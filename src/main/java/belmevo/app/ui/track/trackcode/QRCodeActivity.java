/*
 * Reads a tracking number from the launch intent and shows it both as text and as a QR image drawn
 * from a zxing BitMatrix. A missing or empty number, or an encoding failure, closes the screen at
 * once.
 */
package belmevo.app.ui.track.trackcode;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import belmevo.app.R;
import belmevo.app.uikit.activityandfragment.YQActivity;

/**
 * Shows the tracking number of the "trackNo" extra as a QR code.
 */
public class QRCodeActivity extends YQActivity {
    /**
     * The side length in pixels of both the QR matrix and the bitmap.
     */
    private static final int SIZE = 512;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.page_track_qr_code);
        String trackNo = getIntent().getStringExtra("trackNo");
        // This check runs before encoding, so the encoder never receives a null or empty number.
        if (trackNo == null || trackNo.isEmpty()) {
            finish();
            return;
        }
        ((TextView) findViewById(R.id.track_no)).setText(trackNo);
        try {
            ((ImageView) findViewById(R.id.qr_code)).setImageBitmap(encode(trackNo));
        } catch (WriterException e) {
            // A WriterException closes the screen instead of leaving the image empty.
            finish();
        }
    }

    static Bitmap encode(String text) throws WriterException {
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, SIZE, SIZE);
        // Pixels are stored row by row: pixel (x, y) sits at y * SIZE + x, so x 3 and y 2 give
        // 1027.
        int[] pixels = new int[SIZE * SIZE];
        for (int y = 0; y < SIZE; y++) {
            for (int x = 0; x < SIZE; x++) {
                // Set modules become opaque black and all others opaque white.
                pixels[y * SIZE + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        return Bitmap.createBitmap(pixels, SIZE, SIZE, Bitmap.Config.ARGB_8888);
    }
}
