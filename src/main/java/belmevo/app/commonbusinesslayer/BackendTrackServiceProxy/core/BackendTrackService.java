package belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.core;

import belmevo.app.fundamental.configuration.ModuleConfiguration;
import belmevo.app.fundamental.configuration.ModuleName;

/**
 * A module of SystemConfiguration.xml; ServiceModule names it, no job reads a property of it yet.
 */
@ModuleName("BackendTrackService")
public class BackendTrackService extends ModuleConfiguration {
}
