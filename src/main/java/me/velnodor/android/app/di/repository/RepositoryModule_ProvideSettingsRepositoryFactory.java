/*
 * Builds an ISettingsRepository on demand from three dependencies: the API service, the shared
 * preferences wrapper and an Android Context. get() fetches each from its provider and passes them
 * to the module's provideSettingsRepository method. The constructor and the static create method
 * both only store the module and the providers, and every get() call repeats all three lookups.
 */
package me.velnodor.android.app.di.repository;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.velnodor.android.app.data.MustApiService;
import me.velnodor.android.app.data.SharedPrefs;
import me.velnodor.android.app.domain.repositories.ISettingsRepository;

public final class RepositoryModule_ProvideSettingsRepositoryFactory implements Factory<ISettingsRepository> {
  private final RepositoryModule module;
  private final Provider mustApiServiceProvider;

  private final Provider sharedPrefsProvider;

  private final Provider contextProvider;

  public RepositoryModule_ProvideSettingsRepositoryFactory(
      RepositoryModule module,
      Provider mustApiServiceProvider,
      Provider sharedPrefsProvider,
      Provider contextProvider) {
    this.module = module;
    this.mustApiServiceProvider = mustApiServiceProvider;
    this.sharedPrefsProvider = sharedPrefsProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * The dependencies are fetched in argument order (API service, prefs, Context) and cast from the
   * raw providers. A wrong type fails with ClassCastException. A null repository raises
   * NullPointerException with the message below.
   */
  @Override public ISettingsRepository get() {
    return Preconditions.checkNotNull(
        module.provideSettingsRepository(
            (MustApiService) mustApiServiceProvider.get(), (SharedPrefs) sharedPrefsProvider.get(), (Context) contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same factory as the constructor would give, returned as a raw Factory.
   */
  public static Factory create(
      RepositoryModule module,
      Provider mustApiServiceProvider,
      Provider sharedPrefsProvider,
      Provider contextProvider) {
    return new RepositoryModule_ProvideSettingsRepositoryFactory(module, mustApiServiceProvider, sharedPrefsProvider, contextProvider);
  }
}
