package belmevo.app.application.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import belmevo.app.commonbusinesslayer.Translate.core.TranslateConfiguration;

/**
 * Factory over ServiceModule.provideTranslateService. Each get() delegates again and does not
 * cache the result itself.
 */
public final class TranslateServiceFactory implements Factory<TranslateConfiguration> {
  private final ServiceModule module;

  public TranslateServiceFactory(ServiceModule module) {
    this.module = module;
  }

  @Override
  public TranslateConfiguration get() {
    TranslateConfiguration provided = module.provideTranslateService();
    // The module result must be non-null, otherwise this throws NullPointerException.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static Factory<TranslateConfiguration> create(ServiceModule module) {
    return new TranslateServiceFactory(module);
  }
}
