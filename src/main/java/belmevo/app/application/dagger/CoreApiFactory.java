/*
 * Adapts ServiceModule.provideCoreApi to a Factory: each get() calls the module again and throws a
 * NullPointerException if the result is null, instead of returning null.
 */
package belmevo.app.application.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ext.modules.api.ApiConfiguration;

public final class CoreApiFactory implements Factory<ApiConfiguration> {
  private final ServiceModule module;

  public CoreApiFactory(ServiceModule module) {
    this.module = module;
  }

  @Override
  public ApiConfiguration get() {
    ApiConfiguration provided = module.provideCoreApi();
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static Factory<ApiConfiguration> create(ServiceModule module) {
    return new CoreApiFactory(module);
  }
}
