package belmevo.app.commonbusinesslayer.entrance;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import injector.InstanceInjector;
import di.provider.InstanceProvider;

/**
 * Every get() builds a new store over the provided preferences.
 */
public final class DealsCodeStoreInjector implements Factory<DealsCodeStore> {
  private final InstanceInjector<DealsCodeStore> membersInjector;
  private final InstanceProvider<SharedPreferences> preferencesProvider;

  public DealsCodeStoreInjector(InstanceInjector<DealsCodeStore> membersInjector, InstanceProvider<SharedPreferences> preferencesProvider) {  
    this.membersInjector = membersInjector;
    this.preferencesProvider = preferencesProvider;
  }

  public static Factory<DealsCodeStore> create(InstanceInjector<DealsCodeStore> membersInjector, InstanceProvider<SharedPreferences> preferencesProvider) {    
    return new DealsCodeStoreInjector(membersInjector, preferencesProvider);
  }

  @Override
  public DealsCodeStore get() {    
    DealsCodeStore instance = new DealsCodeStore(preferencesProvider.get());
    // Members are injected after the constructor, so injected fields are not yet set inside it.
    MembersInjectors.injectMembers(membersInjector, instance);
    return instance;
  }
}
