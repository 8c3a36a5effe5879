/*
 * Dagger factory for DealsCodeStore. Each get() call takes SharedPreferences from its provider,
 * builds a new store over it and runs the members injector on that instance before returning it.
 * No instance is cached, so each call returns a separate store over whatever preferences the
 * provider supplies.
 */
package belmevo.app.commonbusinesslayer.entrance;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class DealsCodeStoreInjector implements Factory<DealsCodeStore> {
  private final MembersInjector<DealsCodeStore> membersInjector;
  private final Provider<SharedPreferences> preferencesProvider;

  public DealsCodeStoreInjector(MembersInjector<DealsCodeStore> membersInjector, Provider<SharedPreferences> preferencesProvider) {  
    this.membersInjector = membersInjector;
    this.preferencesProvider = preferencesProvider;
  }

  public static Factory<DealsCodeStore> create(MembersInjector<DealsCodeStore> membersInjector, Provider<SharedPreferences> preferencesProvider) {    
    return new DealsCodeStoreInjector(membersInjector, preferencesProvider);
  }

  @Override
  public DealsCodeStore get() {    
    DealsCodeStore instance = new DealsCodeStore(preferencesProvider.get());
    // Member injection runs after construction, so injected fields are unset while the constructor
    // runs.
    MembersInjectors.injectMembers(membersInjector, instance);
    return instance;
  }
}
