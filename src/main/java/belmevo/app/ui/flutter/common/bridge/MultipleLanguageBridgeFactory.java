/*
 * Builds the language bridge from an injected language provider.
 */
package belmevo.app.ui.flutter.common.bridge;

import common.base.locale.LanguageProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MultipleLanguageBridgeFactory implements Factory<MultipleLanguageBridge> {
  private final Provider<LanguageProvider> configProvider;

  public MultipleLanguageBridgeFactory(Provider<LanguageProvider> configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public MultipleLanguageBridge get() {
    // Each call builds a new bridge, which registers its handler again.
    return new MultipleLanguageBridge(configProvider.get());
  }

  public static Factory<MultipleLanguageBridge> create(Provider<LanguageProvider> configProvider) {
    return new MultipleLanguageBridgeFactory(configProvider);
  }
}
