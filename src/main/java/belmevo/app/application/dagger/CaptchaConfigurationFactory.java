/*
 * Adapts ServiceModule's captcha configuration provider to the Factory interface. create wraps one
 * module, and get calls that module and rejects a null result.
 */
package belmevo.app.application.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import belmevo.app.commonbusinesslayer.captcha.CaptchaConfiguration;

/**
 * Wraps ServiceModule.provideCaptchaConfiguration as a Factory. Each get() call asks the module
 * again.
 */
public final class CaptchaConfigurationFactory implements Factory<CaptchaConfiguration> {
  /**
   * The module is fixed at construction, and nothing is cached here, so get returns whatever the
   * module produces at each call.
   */
  private final ServiceModule module;

  public CaptchaConfigurationFactory(ServiceModule module) {
    this.module = module;
  }

  @Override
  public CaptchaConfiguration get() {
    CaptchaConfiguration provided = module.provideCaptchaConfiguration();
    // A null from the module ends here in a NullPointerException carrying this message.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  /**
   * Returns the Factory interface, so callers do not depend on this class.
   */
  public static Factory<CaptchaConfiguration> create(ServiceModule module) {
    return new CaptchaConfigurationFactory(module);
  }
}
