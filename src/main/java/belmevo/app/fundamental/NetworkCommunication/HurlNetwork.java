/*
 * A Volley BasicNetwork over whichever HurlStack is passed in, such as DebugHurlStack, adding
 * nothing of its own.
 */
package belmevo.app.fundamental.NetworkCommunication;

import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HurlStack;

/**
 * Volley's network over HttpURLConnection.
 */
public class HurlNetwork extends BasicNetwork {
    public HurlNetwork(HurlStack httpStack) {
        super(httpStack);
    }
}
