package belmevo.app.commonbusinesslayer.Translate.core;

import belmevo.app.fundamental.configuration.ModuleConfiguration;
import belmevo.app.fundamental.configuration.ModuleName;

/**
 * A module of SystemConfiguration.xml; ServiceModule names it, no job reads a property of it yet.
 */
@ModuleName("TranslateConfiguration")
public class TranslateConfiguration extends ModuleConfiguration {
}
