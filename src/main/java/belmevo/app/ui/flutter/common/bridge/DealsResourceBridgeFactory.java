/*
 * Builds the deals resource bridge from a language provider and a site manager for dependency
 * injection.
 */
package belmevo.app.ui.flutter.common.bridge;

import common.base.locale.LanguageProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import belmevo.app.commonbusinesslayer.deal.site.SiteManager;

public final class DealsResourceBridgeFactory implements Factory<DealsResourceBridge> {
  /**
   * Both dependencies are held as providers and resolved only when get() runs.
   */
  private final Provider<LanguageProvider> configProvider;

  private final Provider<SiteManager> settingsProvider;

  public DealsResourceBridgeFactory(Provider<LanguageProvider> configProvider,
      Provider<SiteManager> settingsProvider) {
    this.configProvider = configProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public DealsResourceBridge get() {
    return new DealsResourceBridge(configProvider.get(), settingsProvider.get());
  }

  public static Factory<DealsResourceBridge> create(Provider<LanguageProvider> configProvider,
      Provider<SiteManager> settingsProvider) {
    return new DealsResourceBridgeFactory(configProvider, settingsProvider);
  }
}
