/*
 * Turns ServiceModule's translate configuration provider into a Factory. The static create wraps a
 * module, and get calls provideTranslateConfiguration and returns the value after a null check.
 */
package belmevo.app.application.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import belmevo.app.commonbusinesslayer.Translate.core.TranslateConfiguration;

/**
 * Factory over ServiceModule.provideTranslateConfiguration. Each get() delegates again and does not
 * cache the result itself.
 */
public final class TranslateConfigurationFactory implements Factory<TranslateConfiguration> {
  /**
   * Fixed at construction; it is the only source of the values get returns.
   */
  private final ServiceModule module;

  public TranslateConfigurationFactory(ServiceModule module) {
    this.module = module;
  }

  @Override
  public TranslateConfiguration get() {
    TranslateConfiguration provided = module.provideTranslateConfiguration();
    // The module result must be non-null, otherwise this throws NullPointerException.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  /**
   * Same effect as the constructor, but typed as the Factory interface, so the caller is not tied
   * to this class.
   */
  public static Factory<TranslateConfiguration> create(ServiceModule module) {
    return new TranslateConfigurationFactory(module);
  }
}
