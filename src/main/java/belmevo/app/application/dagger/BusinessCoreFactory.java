/*
 * Wraps ServiceModule.provideBusinessCore in a Factory: each get() asks the module again and
 * throws a NullPointerException if it returns null, so no null configuration is passed on.
 */
package belmevo.app.application.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ext.modules.business.core.BusinessCoreConfiguration;

public final class BusinessCoreFactory implements Factory<BusinessCoreConfiguration> {
  private final ServiceModule module;

  public BusinessCoreFactory(ServiceModule module) {
    this.module = module;
  }

  @Override
  public BusinessCoreConfiguration get() {
    BusinessCoreConfiguration provided = module.provideBusinessCore();
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  /**
   * A static alternative to the constructor that returns the same kind of factory.
   */
  public static Factory<BusinessCoreConfiguration> create(ServiceModule module) {
    return new BusinessCoreFactory(module);
  }
}
