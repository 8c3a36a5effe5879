package di.provider;

import javax.inject.Provider;

/**
 * javax.inject's Provider under the name the factories use.
 */
public interface InstanceProvider<T> extends Provider<T> {
}
