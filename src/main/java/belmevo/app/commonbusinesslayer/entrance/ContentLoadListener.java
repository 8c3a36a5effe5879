/*
 * Volley success callback for a remote config request. It saves the response text to the owning
 * control's cache before notifying listeners, so listeners that read the cache see the new text.
 */
package belmevo.app.commonbusinesslayer.entrance;

import com.android.volley.Response;

class ContentLoadListener implements Response.Listener<String> {
    final RemoteConfigControl control;

    ContentLoadListener(RemoteConfigControl control) {
        this.control = control;
    }

    @Override
    public void onResponse(String response) {
        //更新到缓存中
        control.saveToCache(response);
        //通知外界内容发生变化
        control.notifyListeners();
    }
}
