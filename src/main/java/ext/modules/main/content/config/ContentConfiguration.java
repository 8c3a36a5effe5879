package ext.modules.main.content.config;

import belmevo.app.fundamental.configuration.ModuleConfiguration;
import belmevo.app.fundamental.configuration.ModuleName;

/**
 * A module of SystemConfiguration.xml; ServiceModule names it, nothing reads a property of it yet.
 */
@ModuleName("ContentConfiguration")
public class ContentConfiguration extends ModuleConfiguration {
}
