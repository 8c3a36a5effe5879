/*
 * Remote config control for entrance_config.json. It fetches the file again each time the version
 * source reports a version, caches the text, and picks the entrance item that applies to the
 * current user. To match, it parses the cached JSON into a RouteConfig and takes a percentage
 * bucket, country and site from the SiteManager that serves as its store. It returns the item
 * named by the first display config whose ranges, countries and sites all match. The bundled asset
 * copy supplies the "default" item.
 */
package belmevo.app.commonbusinesslayer.entrance;

import com.google.android.gms.common.util.CollectionUtils;
import com.google.gson.Gson;

import common.base.tools.log.AppLogger;
import belmevo.app.commonbusinesslayer.VersionControl.VersionController;
import belmevo.app.commonbusinesslayer.deal.site.SiteManager;
import belmevo.app.fundamental.NetworkCommunication.RequestManager;

@SuppressWarnings("FieldCanBeLocal")
public class EntranceConfigControl extends RemoteConfigControl {
    public EntranceConfigControl(SiteManager siteManager, RequestManager requestQueue, VersionController versionSource) {
        // The file name is used both as the asset name and as the remote path; the cache key names
        // the preference that holds the last fetched text.
        super("entrance_config.json", "SHARE_PREFERENCES_ENTRANCE_CONFIG", siteManager, requestQueue);
        //版本信息更新后，以其md5作为请求参数拉取远程入口配置文件
        versionSource.addListener(new ConfigUpdateTask(this, versionSource));
    }

    /**
     * 根据匹配区间是否包含当前百分比
     *
     * @param ab 当前百分比
     */
    private boolean matchesRanges(int ab, RouteConfig.DisplayConfig displayConfig) {
        // A display config without phrases matches every bucket.
        if (CollectionUtils.isEmpty(displayConfig.getPhrases())) {
            return true;
        }
        for (String phrase : displayConfig.getPhrases()) {
            // Each phrase is "start-end" with start inclusive and end exclusive; for example
            // "0-50" matches buckets 0 to 49, and "50-100" matches 50 to 99.
            String[] range = phrase.split("-");
            int start = Integer.parseInt(range[0]);
            int end = Integer.parseInt(range[1]);
            if (start <= ab && ab < end) {
                return true;
            }
        }
        return false;
    }

    /**
     * 检测地区是否匹配
     */
    private boolean matchesCountry(int countryId, RouteConfig.DisplayConfig displayConfig) {
        // 检测地区是否匹配
        if (CollectionUtils.isEmpty(displayConfig.getCountries())) {
            // No country list means any country matches, including the 0 used for an unknown
            // country.
            return true;
        }
        return displayConfig.getCountries().contains(countryId);
    }

    /**
     * 检测用户客户端编号是否匹配
     */
    private boolean matchesSite(int siteId, RouteConfig.DisplayConfig displayConfig) {
        if (CollectionUtils.isEmpty(displayConfig.getSites())) {
            return true;
        }
        return displayConfig.getSites().contains(siteId);
    }

    /**
     * 解析入口配置信息
     */
    @SuppressWarnings("ConstantConditions")
    private RouteConfig parseConfig() {
        Gson gson = new Gson();
        RouteConfig entranceConfig = null;
        try {
            // A parse error is logged and yields null; Gson also returns null when no text is
            // cached.
            entranceConfig = gson.fromJson(loadFromCache(), RouteConfig.class);
        } catch (Exception e) {
            AppLogger.error("DealsEntranceControl", "解析入口配置json异常：%s", e);
        }
        return entranceConfig;
    }

    /**
     * 根据当前用户匹配入口配置
     */
    @SuppressWarnings({"ConstantConditions", "UnnecessaryLocalVariable"})
    RouteConfig.RouteItem findMatchingEntrance() {
        //解析出的Gson对象
        RouteConfig entranceConfig = parseConfig();
        if (entranceConfig == null) {
            AppLogger.error("DealsEntranceControl", "解析入口配置异常：%s", getContent());
            return null;
        } else {
            // Without both the item map and the display config list, no entrance can be chosen.
            if (entranceConfig.getItems() == null || entranceConfig.getDisplayConfigs() == null) {
                return null;
            }
            // The store passed to the base class is the SiteManager given to the constructor, so
            // this cast holds.
            SiteManager siteManager = (SiteManager) store;

            // The phrase value modulo 100 gives the bucket; for example 1234 gives 34.
            int ab = (int) (siteManager.getPhrase() % 100);

            // A missing country or site becomes 0. It then matches only configs whose list is
            // empty or contains 0.
            int countryId = siteManager.getCountry() == null ? 0 : siteManager.getCountry();

            int siteId = siteManager.getSite() == null ? 0 : siteManager.getSite();
            //循环列表，如果找到符合条件的就返回
            for (RouteConfig.DisplayConfig displayConfig : entranceConfig.getDisplayConfigs()) {
                // Configs are tried in list order and the first full match wins, so their order in
                // the JSON sets the priority.
                if (displayConfig != null) {
                    //满足区间定义才执行
                    if (matchesRanges(ab, displayConfig)
                            && matchesCountry(countryId, displayConfig)
                            && matchesSite(siteId, displayConfig)) {
                        String key = displayConfig.getName();
                        // The match's name is looked up in the item map. A name with no item
                        // returns null at once and no later config is tried.
                        return entranceConfig.getItems().get(key);
                    }
                }
            }
        }
        return null;
    }

    /**
     * Parses the bundled asset copy and returns its "default" item. Unlike parseConfig, this does
     * not catch parse errors, so they reach the caller.
     */
    RouteConfig.RouteItem getDefaultEntrance() {
        Gson gson = new Gson();
        String content = readFromAssets();
        RouteConfig entranceConfig = gson.fromJson(content, RouteConfig.class);
        return entranceConfig.getItems().get("default");
    }


    /**
     * 获取缓存配置的版本号{@code version}
     */
    Integer getConfigVersion() {
        RouteConfig entranceConfig = parseConfig();
        if (entranceConfig == null) {
            AppLogger.error("DealsEntranceControl", "解析入口配置异常：%s", getContent());
            return null;
        }
        // Returns the cached config's version field, or null when the cache does not parse.
        return entranceConfig.getVersion();
    }
}
