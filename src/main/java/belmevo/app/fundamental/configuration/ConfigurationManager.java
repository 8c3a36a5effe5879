/*
 * Builds one instance of each module class with its no-argument constructor and registers it under
 * its class. It then reads the assets XML and writes each property's text into the field, in that
 * module or its superclasses, whose PropertyName matches the property name, converting to int,
 * long or boolean as the field needs. A module that cannot be built aborts construction with
 * IllegalStateException. Any IOException logs the no-file message and keeps the defaults; any
 * other failure logs and stops reading, keeping the values already set. The registry is complete
 * once the constructor returns.
 */
package belmevo.app.fundamental.configuration;

import android.content.Context;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import common.base.tools.log.AppLogger;

/**
 * Builds one instance of each module configuration class and sets its {@link PropertyName} fields
 * from the assets file, which reads:
 * <pre>
 * &lt;configuration&gt;
 *     &lt;module name="CommonConfiguration"&gt;
 *         &lt;property name="requestTimeout"&gt;60000&lt;/property&gt;
 *     &lt;/module&gt;
 * &lt;/configuration&gt;
 * </pre>
 * A missing file or property leaves the defaults the classes set.
 */
public class ConfigurationManager {
    private static final String TAG = "ConfigurationManager";
    /**
     * Filled entirely in the constructor; callers reach it afterwards through getRegistry.
     */
    private final Registry registry = new Registry();

    /**
     * @param featureClass the app's UI feature list; no module reads it here
     */
    public ConfigurationManager(Context context, String fileName, Map<String, Class> modules, Class featureClass) {
        // Module name as written in the XML, which is the key of the modules map, not the class
        // name.
        Map<String, Object> byName = new HashMap<>();
        for (Map.Entry<String, Class> entry : modules.entrySet()) {
            try {
                // Needs an accessible no-argument constructor; otherwise the failure becomes
                // IllegalStateException and stops construction.
                Object module = entry.getValue().newInstance();
                byName.put(entry.getKey(), module);
                // When two names map to the same class, each name sets its own instance but the
                // registry keeps whichever was put last.
                registry.instances.put(entry.getValue(), module);
            } catch (InstantiationException | IllegalAccessException e) {
                throw new IllegalStateException("模块配置无法创建：" + entry.getValue(), e);
            }
        }
        try (InputStream in = context.getAssets().open(fileName)) {
            readProperties(in, byName);
        } catch (IOException e) {
            AppLogger.info(TAG, "没有配置文件 %s，使用默认值", fileName);
        } catch (Exception e) {
            AppLogger.error(TAG, "配置文件 %s 解析异常：%s", fileName, e);
        }
    }

    public Registry getRegistry() {
        return registry;
    }

    private void readProperties(InputStream in, Map<String, Object> byName) throws Exception {
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(in, "UTF-8");
        Object module = null;
        // Visits every parser event but acts only on start tags.
        for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            if (event != XmlPullParser.START_TAG) {
                continue;
            }
            String name = parser.getAttributeValue(null, "name");
            if ("module".equals(parser.getName())) {
                // An unknown module name sets module to null, so that module's properties are
                // skipped.
                module = byName.get(name);
            } else if ("property".equals(parser.getName()) && module != null) {
                // nextText returns the element's text; trim strips surrounding whitespace, so "
                // 60000 " becomes "60000".
                setProperty(module, name, parser.nextText().trim());
            }
        }
    }

    private static void setProperty(Object module, String name, String value) throws IllegalAccessException {
        // Searches the class and then each superclass, so annotated fields declared in a base
        // configuration class can be set; the first matching field wins.
        for (Class<?> type = module.getClass(); type != null; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                PropertyName property = field.getAnnotation(PropertyName.class);
                if (property == null || !property.value().equals(name)) {
                    continue;
                }
                // Lets private fields be written.
                field.setAccessible(true);
                Class<?> fieldType = field.getType();
                if (fieldType == int.class || fieldType == Integer.class) {
                    // Text that is not a number throws NumberFormatException, which ends
                    // readProperties; the constructor logs it and the rest of the file is not
                    // read.
                    field.set(module, Integer.valueOf(value));
                } else if (fieldType == long.class || fieldType == Long.class) {
                    field.set(module, Long.valueOf(value));
                } else if (fieldType == boolean.class || fieldType == Boolean.class) {
                    // Boolean.valueOf is true only for "true" in any letter case; every other text
                    // gives false.
                    field.set(module, Boolean.valueOf(value));
                } else {
                    // Any other field type receives the raw string, so only String fields can take
                    // it; another type throws IllegalArgumentException, with the same effect as a
                    // bad number.
                    field.set(module, value);
                }
                return;
            }
        }
        AppLogger.error(TAG, "%s 没有属性 %s", module.getClass().getSimpleName(), name);
    }

    public static class Registry {
        private final Map<Class, Object> instances = new HashMap<>();

        @SuppressWarnings("unchecked")
        public <T> T get(Class<T> moduleClass) {
            // Returns null for a class that was not in the modules map.
            return (T) instances.get(moduleClass);
        }
    }
}
