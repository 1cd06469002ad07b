/*
 * Supplies SharedPrefs by passing an Android Context from its provider to the module's
 * provideSharedPrefs; a null return raises an exception instead. The auth manager and OkHttp
 * client factories in this package both cast a provider value to SharedPrefs, the type returned
 * here.
 */
package me.velnodor.android.app.di.data;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.velnodor.android.app.data.SharedPrefs;

public final class LocalDataModule_ProvidePreferencesFactory implements Factory<SharedPrefs> {
  private final LocalDataModule module;

  private final Provider contextProvider;

  public LocalDataModule_ProvidePreferencesFactory(LocalDataModule module,
      Provider contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPrefs get() {
    return Preconditions.checkNotNull(module.provideSharedPrefs((Context) contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory create(LocalDataModule module, Provider contextProvider) {
    return new LocalDataModule_ProvidePreferencesFactory(module, contextProvider);
  }
}
