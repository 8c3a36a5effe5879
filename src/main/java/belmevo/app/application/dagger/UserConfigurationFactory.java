/*
 * Exposes ServiceModule's user configuration through the Factory interface. create wraps a module,
 * and each get forwards to it with a null check.
 */
package belmevo.app.application.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ext.modules.business.user.UserConfiguration;

/**
 * Factory that delegates every get() to ServiceModule.provideUserConfiguration for the
 * UserConfiguration.
 */
public final class UserConfigurationFactory implements Factory<UserConfiguration> {
  /**
   * The only source of values, held for the factory's lifetime.
   */
  private final ServiceModule module;

  public UserConfigurationFactory(ServiceModule module) {
    this.module = module;
  }

  @Override
  public UserConfiguration get() {
    UserConfiguration provided = module.provideUserConfiguration();
    // Fails with NullPointerException when the module returns null.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  /**
   * Same as the constructor, but typed as Factory.
   */
  public static Factory<UserConfiguration> create(ServiceModule module) {
    return new UserConfigurationFactory(module);
  }
}
