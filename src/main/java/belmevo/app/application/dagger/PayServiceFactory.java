/*
 * Adapts ServiceModule.providePayService to a Factory: each get() calls the module again, and a
 * null PayConfiguration makes it throw a NullPointerException instead of returning.
 */
package belmevo.app.application.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import belmevo.app.backendpay.PayConfiguration;

public final class PayServiceFactory implements Factory<PayConfiguration> {
  private final ServiceModule module;

  public PayServiceFactory(ServiceModule module) {
    this.module = module;
  }

  @Override
  public PayConfiguration get() {
    PayConfiguration provided = module.providePayService();
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static Factory<PayConfiguration> create(ServiceModule module) {
    return new PayServiceFactory(module);
  }
}
