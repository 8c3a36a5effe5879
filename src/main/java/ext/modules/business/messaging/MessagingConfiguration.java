package ext.modules.business.messaging;

import belmevo.app.fundamental.configuration.ModuleConfiguration;
import belmevo.app.fundamental.configuration.ModuleName;

/**
 * A module of SystemConfiguration.xml; ServiceModule names it, nothing reads a property of it yet.
 */
@ModuleName("MessagingConfiguration")
public class MessagingConfiguration extends ModuleConfiguration {
}
