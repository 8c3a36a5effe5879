/*
 * Registers handlers that Flutter can call under the deals resource module. They answer with the
 * current site, country, language and phrase, with the route config text from the engine manager,
 * or with the bundled default deals config read from assets. Handlers are registered as a side
 * effect of construction, and each handler answers through its callback with a result map and a
 * success flag.
 */
package belmevo.app.ui.flutter.common.bridge;

import android.content.Context;
import android.content.res.AssetManager;

import common.base.locale.LanguageProvider;
import common.base.tools.context.ApplicationContextProvider;
import common.base.tools.log.AppLogger;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

import belmevo.app.commonbusinesslayer.entrance.RemoteConfigControl;
import belmevo.app.commonbusinesslayer.deal.site.SiteManager;
import belmevo.app.ui.flutter.common.channel.MessageChannel;
import belmevo.app.ui.flutter.common.engine.FlutterEngineManager;

public class DealsResourceBridge {

    public DealsResourceBridge(LanguageProvider config, SiteManager setting) {
        registerHandlers(config, setting);
    }

    private void registerHandlers(LanguageProvider config, SiteManager setting) {
        // A null site or country is sent as 0. The phrase is reduced to its last two decimal
        // digits, for example 20315 becomes 15.
        MessageChannel.register("DEALS_RESOURCE_MODULE", "GET_AREA_LANGUAGE_FUNCTION", (param, callback) -> {
            final Integer site = setting.getSite();
            final Integer country = setting.getCountry();
            String language = config.getLanguage();
            long phrase = setting.getPhrase();
            Map<String, Object> result = new HashMap<>();
            result.put("SITE", site == null ? 0 : site);
            result.put("LANGUAGE", language);
            result.put("COUNTRY", country == null ? 0 : country);
            result.put("PHRASE", phrase % 100);
            callback.reply(result, true);
        });
        // Any failure while getting or reading the route control is logged and answered with a
        // null result and false.
        MessageChannel.register("DEALS_RESOURCE_MODULE", "GET_DEALS_ROUTE_FUNCTION", (param, callback) ->
        {
            try {
                RemoteConfigControl remoteConfigControl = FlutterEngineManager.getInstance().getRouteControl();
                Map<String, String> result = new HashMap<>();
                result.put("SETTING", remoteConfigControl.getContent());
                callback.reply(result, true);
            } catch (Exception e) {
                AppLogger.errorFormat("DealsResourceFlutterBridge", "获取Route配置失败：%s", e);
                callback.reply(null, false);
            }
        });
        // The asset is read line by line and joined without line breaks, so the JSON arrives as
        // one line. A read failure is answered with false.
        MessageChannel.register("DEALS_RESOURCE_MODULE", "GET_DEALS_DEFAULT_CONFIG_FUNCTION",
                (arguments, callback) -> {
                    final Context context = ApplicationContextProvider.getContext();
                    AssetManager assetManager = context.getAssets();
                    try (BufferedReader reader = new BufferedReader(new InputStreamReader(assetManager
                            .open("default_deals_config.json")))) {
                        String line;
                        StringBuilder builder = new StringBuilder();
                        while ((line = reader.readLine()) != null) {
                            builder.append(line);
                        }
                        String defaultConfig = builder.toString();
                        Map<String, String> result = new HashMap<>();
                        result.put("SETTING", defaultConfig);
                        callback.reply(result, true);
                    } catch (IOException e) {
                        AppLogger.errorFormat("DealsResourceFlutterBridge", "获取Deals默认配置文件异常。 error: %s", e);
                        callback.reply(null, false);
                    }
                });
    }
}
