package belmevo.app.fundamental.configuration;

/**
 * Base of the module configurations that ConfigurationManager builds and fills.
 */
public abstract class ModuleConfiguration {
}
