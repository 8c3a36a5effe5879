package belmevo.app.application.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ext.modules.business.user.UserConfiguration;

/**
 * Factory that delegates every get() to ServiceModule.provideCoreC for the UserConfiguration.
 */
public final class CoreCFactory implements Factory<UserConfiguration> {
  private final ServiceModule module;

  public CoreCFactory(ServiceModule module) {
    this.module = module;
  }

  @Override
  public UserConfiguration get() {
    UserConfiguration provided = module.provideCoreC();
    // Fails with NullPointerException when the module returns null.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static Factory<UserConfiguration> create(ServiceModule module) {
    return new CoreCFactory(module);
  }
}
