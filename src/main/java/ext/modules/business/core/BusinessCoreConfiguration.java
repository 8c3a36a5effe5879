package ext.modules.business.core;

import belmevo.app.fundamental.configuration.ModuleConfiguration;
import belmevo.app.fundamental.configuration.ModuleName;

/**
 * A module of SystemConfiguration.xml; ServiceModule names it, nothing reads a property of it yet.
 */
@ModuleName("BusinessCoreConfiguration")
public class BusinessCoreConfiguration extends ModuleConfiguration {
}
