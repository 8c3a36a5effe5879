package injector;

import dagger.MembersInjector;

/**
 * Dagger's MembersInjector under the name the hand-edited factories use.
 */
public interface InstanceInjector<T> extends MembersInjector<T> {
}
