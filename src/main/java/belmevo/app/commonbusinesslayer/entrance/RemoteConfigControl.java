/*
 * Base class for a JSON config file that is fetched over HTTP, cached as text in a key-value
 * store, and backed by a bundled asset with the same name. refresh builds a GET URL from the file
 * name and the stored query parameters, then queues a text request. On success the response
 * replaces the cached text and listeners are notified. Readers use getContent or loadFromCache for
 * the cached copy and readFromAssets for the bundled default.
 */
package belmevo.app.commonbusinesslayer.entrance;

import android.content.res.AssetManager;
import android.net.Uri;

import com.android.volley.Request;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import common.base.tools.context.ApplicationContextProvider;
import common.base.tools.log.AppLogger;
import belmevo.app.fundamental.Tools.store.KeyValueStore;
import base.app.framework.storage.PreferenceStore;
import belmevo.app.fundamental.NetworkCommunication.RequestManager;
import belmevo.app.fundamental.NetworkCommunication.request.TextRequest;

public class RemoteConfigControl {
    //http请求队列
    private final RequestManager requestQueue;
    //配置json文件的名字
    private final String fileName;
    //缓存key
    private final String cacheKey;
    //外界的回调监听器
    private Set<Runnable> listeners = new HashSet<Runnable>();
    //拼接远程链接的后缀
    private Map<String, String> queryParams = new HashMap<String, String>();
    //数据缓存
    protected final KeyValueStore store;

    public RemoteConfigControl(String fileName, String cacheKey, PreferenceStore store, RequestManager requestQueue) {
        this.fileName = fileName;
        this.cacheKey = cacheKey;
        // Kept as a KeyValueStore; a subclass may cast it back to the concrete type it passed in.
        this.store = store;
        this.requestQueue = requestQueue;
    }

    void notifyListeners() {
        for (Runnable listener : listeners) {
            listener.run();
        }
    }

    /**
     * 获取内容，外界调用
     */
    public String getContent() {
        return loadFromCache();
    }

    /**
     * 从缓存中获取配置信息
     */
    protected String loadFromCache() {
        // The default is null while nothing is cached under this key.
        return store.getString(cacheKey, null);
    }

    /**
     * 读取默认配置
     */
    protected String readFromAssets() {
        AssetManager am = ApplicationContextProvider.get().getAssets();
        try (BufferedReader br = new BufferedReader(new InputStreamReader(am.open(fileName)))) {
            StringBuilder stringBuilder = new StringBuilder();
            String readLine;
            // Line breaks are dropped when lines are joined; JSON treats them only as whitespace.
            while ((readLine = br.readLine()) != null) {
                stringBuilder.append(readLine);
            }
            return stringBuilder.toString();
        } catch (IOException e) {
            AppLogger.error("BaseControl", "Assets配置文件读取异常。fileName: %s, error: %s", fileName, e);
        }
        // A read failure is logged and gives null.
        return null;
    }

    protected void refresh() {
        fetchFromNetwork();
    }

    protected void fetchFromNetwork() {
        // The file name is appended to a fixed remote base path, and the query parameters such as
        // md5 are added after it.
        Uri.Builder ub = Uri.parse("https://www.config-host.example/v5r/appres/android/" + fileName).buildUpon();
        // Parameters are added in HashMap order; a key set again through putQueryParam keeps only
        // its latest value.
        for (Map.Entry<String, String> entry : queryParams.entrySet()) {
            ub.appendQueryParameter(entry.getKey(), entry.getValue());
        }
        Uri uri = ub.build();
        // Both callbacks hold this control: success replaces the cache and notifies listeners,
        // while an error leaves the cache as it was.
        TextRequest request = new TextRequest(Request.Method.GET,
                uri.toString(), String.format("读取远程%s", fileName),
                new ContentLoadListener(this), new ContentErrorListener(this));
        requestQueue.addRequest(request);
    }

    protected void putQueryParam(String key, String value) {
        // Parameters persist across later refreshes until a new value overwrites them.
        queryParams.put(key, value);
    }

    /**
     * 缓存远端配置文件
     */
    protected void saveToCache(String content) {
        //缓存
        store.putString(cacheKey, content);
    }

    /**
     * 设置监听器
     */
    public void addListener(Runnable listener) {
        // Listeners live in a set, so adding the same Runnable twice keeps one entry.
        listeners.add(listener);
    }

}
