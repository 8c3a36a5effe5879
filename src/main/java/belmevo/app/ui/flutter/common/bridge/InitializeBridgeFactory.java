/*
 * Supplies new initialize bridges through one shared factory instance.
 */
package belmevo.app.ui.flutter.common.bridge;

import dagger.internal.Factory;

public final class InitializeBridgeFactory implements Factory<InitializeBridge> {
  private static final InitializeBridgeFactory INSTANCE = new InitializeBridgeFactory();

  @Override
  public InitializeBridge get() {
    return new InitializeBridge();
  }

  public static Factory<InitializeBridge> create() {
    return INSTANCE;
  }
}
