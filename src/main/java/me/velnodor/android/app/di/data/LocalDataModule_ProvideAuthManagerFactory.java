/*
 * Supplies the IAuthManager by fetching SharedPrefs from its provider and passing it to the
 * module's provideAuthManager; a null result is rejected. The static create method returns the
 * same factory as the constructor, typed only as the raw Factory.
 */
package me.velnodor.android.app.di.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.velnodor.android.app.data.IAuthManager;
import me.velnodor.android.app.data.SharedPrefs;

public final class LocalDataModule_ProvideAuthManagerFactory implements Factory<IAuthManager> {
  private final LocalDataModule module;

  private final Provider sharedPrefsProvider;

  public LocalDataModule_ProvideAuthManagerFactory(LocalDataModule module,
      Provider sharedPrefsProvider) {
    this.module = module;
    this.sharedPrefsProvider = sharedPrefsProvider;
  }

  @Override
  public IAuthManager get() {
    // SharedPrefs is fetched anew on every call, so the auth manager is built on whatever instance
    // the provider returns at that moment.
    return Preconditions.checkNotNull(module.provideAuthManager((SharedPrefs) sharedPrefsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory create(LocalDataModule module, Provider sharedPrefsProvider) {
    return new LocalDataModule_ProvideAuthManagerFactory(module, sharedPrefsProvider);
  }
}
