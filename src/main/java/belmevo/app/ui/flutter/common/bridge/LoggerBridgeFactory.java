/*
 * Supplies new logger bridges through one shared factory instance.
 */
package belmevo.app.ui.flutter.common.bridge;

import dagger.internal.Factory;

public final class LoggerBridgeFactory implements Factory<LoggerBridge> {
  private static final LoggerBridgeFactory INSTANCE = new LoggerBridgeFactory();

  @Override
  public LoggerBridge get() {
    return new LoggerBridge();
  }

  public static Factory<LoggerBridge> create() {
    return INSTANCE;
  }
}
