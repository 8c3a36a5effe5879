/*
 * Supplies the URL rewriter and SSL socket factory for the HurlStack. The rewriter looks up the
 * backend URL on every request: the backend.url system property if set, else the same key in the
 * assets properties file, which is read once and cached. With a non-empty backend, an https URL
 * has its scheme replaced by the backend prefix; any other URL passes through unchanged.
 */
package belmevo.app.fundamental.NetworkCommunication;

import com.android.volley.toolbox.HurlStack;

import java.io.InputStream;
import java.util.Properties;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

import common.base.tools.context.ApplicationContextProvider;
import common.base.tools.log.AppLogger;

/**
 * 网络设置。assets/network.properties 的 backend.url（系统属性 backend.url 优先）
 * 把每个 https://&lt;host&gt;/&lt;path&gt; 改为 &lt;backend.url&gt;&lt;host&gt;/&lt;path&gt;；没有设置则不改。
 */
public final class NetworkConfig {
    private static final String SETTINGS = "network.properties";
    private static final String BACKEND_URL = "backend.url";
    private static final String HTTPS = "https://";
    /**
     * Null until the first read, then the file's value or an empty string, never null again, so a
     * missing or broken file is not reread.
     */
    private static String assetBackendUrl;

    private NetworkConfig() {
    }

    public static SSLSocketFactory getSslSocketFactory() {
        return HttpsURLConnection.getDefaultSSLSocketFactory();
    }

    public static HurlStack.UrlRewriter getUrlRewriter() {
        return new HostRewriter();
    }

    static String getBackendUrl() {
        String url = System.getProperty(BACKEND_URL);
        // The system property is checked on every call, so setting it at run time takes effect on
        // the next rewritten request.
        return url != null ? url : readAssetBackendUrl();
    }

    private static synchronized String readAssetBackendUrl() {
        if (assetBackendUrl == null) {
            Properties properties = new Properties();
            // Needs the application context to be available when the first request is rewritten.
            try (InputStream in = ApplicationContextProvider.getContext().getAssets().open(SETTINGS)) {
                properties.load(in);
            } catch (Exception e) {
                AppLogger.error("NetworkConfig", "读取%s异常：%s", SETTINGS, e);
            }
            // Also reached after a failed load, leaving properties empty and the cached value "",
            // which turns rewriting off.
            assetBackendUrl = properties.getProperty(BACKEND_URL, "");
        }
        return assetBackendUrl;
    }

    static class HostRewriter implements HurlStack.UrlRewriter {
        @Override
        public String rewriteUrl(String originalUrl) {
            String backend = getBackendUrl();
            if (backend.isEmpty() || !originalUrl.startsWith(HTTPS)) {
                return originalUrl;
            }
            return backend + originalUrl.substring(HTTPS.length());
        }
    }
}
