/*
 * Serves localized JSON resources from app assets to Flutter. The file is chosen by the requested
 * folder and file name plus the current app language, and its whole text is returned.
 */
package belmevo.app.ui.flutter.common.bridge;

import common.base.locale.LanguageProvider;
import common.base.tools.context.ApplicationContextProvider;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import belmevo.app.ui.flutter.common.channel.MessageChannel;

public class MultipleLanguageBridge {

    public MultipleLanguageBridge(LanguageProvider config) {
        registerHandlers(config);
    }

    private void registerHandlers(LanguageProvider config) {
        MessageChannel.register("MULTIPLE_LANGUAGE_MODULE", "GET_RESOURCE_FUNCTION", (param, callback) ->
        {
            try {
                String folderName = ((JSONObject) param.getArguments()).getString("FOLDER_NAME");
                String fileName = ((JSONObject) param.getArguments()).getString("FILE_NAME");
                String language = config.getLanguage();
                // For example, folder "deals", file "home" and language "en" give
                // "Resource/deals/home.en.json".
                String resourceJsonPath = String.format("Resource/%s/%s.%s.json",
                        folderName, fileName, language);
                StringBuilder resourceJsonBuilder = new StringBuilder();
                InputStream inputStream = null;
                try {
                    inputStream = ApplicationContextProvider.getContext().getResources().getAssets().open
                            (resourceJsonPath);
                    BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
                    String line;
                    while ((line = reader.readLine()) != null) {
                        // A newline is added after every line, so the text ends with one even if
                        // the file does not.
                        resourceJsonBuilder.append(line).append('\n');
                    }
                    Map<String, String> result = new HashMap<>();
                    result.put("RESOURCE_JSON", resourceJsonBuilder.toString());
                    callback.reply(result, true);
                } catch (IOException e) {
                    callback.reply(null, false);
                } finally {
                    try {
                        if (inputStream != null) {
                            inputStream.close();
                        }
                    } catch (IOException e) {
                        // Already answered; a failed close changes nothing for Flutter.
                    }
                }
            } catch (JSONException e) {
                callback.reply(null, false);
            }
        });
    }
}
