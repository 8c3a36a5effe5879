/*
 * Stand-in for the camera barcode scanner, a device that is not rebuilt here. It is a plain
 * screen: the code it is handed (typed into its box) goes back as the extra SCAN_RESULT with
 * RESULT_OK; leaving it without a code answers RESULT_CANCELED.
 */
package scanner;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

public class ScannerActivity extends Activity {
    public static final String SCAN_RESULT = "SCAN_RESULT";

    private EditText codeInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        codeInput = new EditText(this);
        layout.addView(codeInput);
        Button done = new Button(this);
        done.setText(belmevo.app.R.string.scanner_done);
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deliver(codeInput.getText().toString());
            }
        });
        layout.addView(done);
        setContentView(layout);
    }

    /** Ends the scan with the code, or cancelled for an empty one. */
    public void deliver(String code) {
        if (TextUtils.isEmpty(code)) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putExtra(SCAN_RESULT, code));
        }
        finish();
    }
}
