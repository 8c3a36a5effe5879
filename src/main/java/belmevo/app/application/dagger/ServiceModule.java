/*
 * Builds one ConfigurationManager from a fixed list of module configuration classes and hands out
 * their instances by type. The constructor reads each class's @ModuleName value, maps that name to
 * the class, and passes the map to ConfigurationManager together with the file name
 * SystemConfiguration.xml and UIFeature.class. Each provide method then looks its type up in that
 * manager's registry, so construction must finish before any provider runs, and all providers
 * share the one manager.
 */
package belmevo.app.application.dagger;

import android.content.Context;

import ext.modules.api.ApiConfiguration;
import ext.modules.business.core.BusinessCoreConfiguration;
import ext.modules.business.messaging.MessagingConfiguration;
import ext.modules.business.user.UserConfiguration;
import ext.modules.main.content.config.ContentConfiguration;
import ext.modules.main.feature.config.FeatureConfiguration;

import java.util.HashMap;
import java.util.Map;

import belmevo.app.backend.common.CommonConfiguration;
import belmevo.app.backendpay.PayConfiguration;
import belmevo.app.businesslayer.fcm.FcmConfiguration;
import belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.core.BackendTrackService;
import belmevo.app.commonbusinesslayer.Translate.core.TranslateConfiguration;
import belmevo.app.commonbusinesslayer.captcha.CaptchaConfiguration;
import belmevo.app.fundamental.configuration.ConfigurationManager;
import belmevo.app.fundamental.configuration.ModuleName;

/**
 * 模块配置，以及模块提供的服务
 */
public class ServiceModule {
    private final static Class[] moduleClasses = new Class[]{
            CommonConfiguration.class,
            BackendTrackService.class,
            TranslateConfiguration.class,
            UserConfiguration.class,
            MessagingConfiguration.class,
            ApiConfiguration.class,
            BusinessCoreConfiguration.class,
            PayConfiguration.class,
            CaptchaConfiguration.class,
            ContentConfiguration.class,
            FeatureConfiguration.class,
            FcmConfiguration.class
    };

    private final ConfigurationManager configuration;

    public ServiceModule(Context appContext)
    {
        // key each module class by the value of its @ModuleName annotation
        final Map<String, Class> map = new HashMap<>();
        for (final Class moduleClass : moduleClasses) {
            final ModuleName annotationName = (ModuleName) moduleClass.getAnnotation(ModuleName.class);
            map.put(annotationName.value(), moduleClass);
        }
        configuration = new ConfigurationManager(appContext, "SystemConfiguration.xml", map, UIFeature.class);
    }

    /**
     * Providers only read the registry, and ConfigurationManager decides what comes back for an
     * unregistered type. The factories wrapping provideCoreApi, provideBusinessCore and
     * providePayService reject a null result.
     */
    BackendTrackService provideBackendTrackService() {
        return configuration.getRegistry().get(BackendTrackService.class);
    }

    MessagingConfiguration provideMessagingConfiguration() {
        return configuration.getRegistry().get(MessagingConfiguration.class);
    }

    CaptchaConfiguration provideCaptchaConfiguration() {
        return configuration.getRegistry().get(CaptchaConfiguration.class);
    }

    ApiConfiguration provideCoreApi() {
        return configuration.getRegistry().get(ApiConfiguration.class);
    }

    BusinessCoreConfiguration provideBusinessCore() {
        return configuration.getRegistry().get(BusinessCoreConfiguration.class);
    }

    PayConfiguration providePayService() {
        return configuration.getRegistry().get(PayConfiguration.class);
    }

    TranslateConfiguration provideTranslateConfiguration() {
        return configuration.getRegistry().get(TranslateConfiguration.class);
    }

    UserConfiguration provideUserConfiguration() {
        return configuration.getRegistry().get(UserConfiguration.class);
    }
}
