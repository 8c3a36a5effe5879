/*
 * Keeps the route configuration through RemoteConfigControl, under the asset name and preference
 * key given to super, and reads its version straight from the stored JSON text. The constructor
 * registers a RouteConfigUpdateTask with the VersionController. When that task runs, it sets the
 * "md5" query parameter from the latest version and calls refresh on this control.
 */
package belmevo.app.commonbusinesslayer.entrance;

import org.json.JSONObject;

import base.app.framework.storage.PreferenceStore;
import common.base.tools.log.AppLogger;
import belmevo.app.fundamental.NetworkCommunication.NetworkManager;

public class RouteControl extends RemoteConfigControl {

    public RouteControl(PreferenceStore store, NetworkManager network, belmevo.app.commonbusinesslayer.VersionControl.VersionController versionControl) {
        super("route_config.json", "SHARE_PREFERENCES_ROUTE_CONFIG", store, network);
        // The listener keeps a reference to this control, so every instance built stays reachable
        // from the VersionController.
        versionControl.addListener( new RouteConfigUpdateTask(this
                , versionControl));
    }


    // Reads the "version" field of the current route config, or null if it is missing or unreadable.
    public Integer getCachedVersion() {
        try {
            if (getContent() != null) {
                JSONObject json = new JSONObject(getContent());
               // A missing key gives null rather than 0. A non-integer value or text that is not
               // valid JSON throws, is logged below, and also gives null.
               if (json.has("version")){
                   return json.getInt("version");
               }

            }
        } catch (Exception e) {
            AppLogger.error("DealsRouteControl", "解析路由配置异常：%s", e);
        }
        return null;
    }

    void loadDefault() {
        // Writes whatever readFromAssets returns into the cache, replacing the stored content
        // rather than merging with it.
        saveToCache(readFromAssets());
    }

}
