/*
 * Builds an IAccountRepository on demand from three dependencies: the API service, the shared
 * preferences wrapper and an Android Context. Each is fetched from its provider and passed to the
 * module's provideAccountRepository method. The static create method and the constructor give the
 * same factory. get() does all the work and keeps nothing between calls.
 */
package me.velnodor.android.app.di.repository;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.velnodor.android.app.data.MustApiService;
import me.velnodor.android.app.data.SharedPrefs;
import me.velnodor.android.app.domain.repositories.IAccountRepository;

public final class RepositoryModule_ProvideAccountRepositoryFactory implements Factory<IAccountRepository> {
  private final RepositoryModule module;
  private final Provider mustApiServiceProvider;

  private final Provider sharedPrefsProvider;

  private final Provider contextProvider;

  public RepositoryModule_ProvideAccountRepositoryFactory(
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
   * Each call fetches the three dependencies again in argument order (API service, prefs, Context)
   * and casts them from the raw providers. It throws NullPointerException with the message below
   * if the module returns null.
   */
  @Override public IAccountRepository get() {
    return Preconditions.checkNotNull(
        module.provideAccountRepository(
            (MustApiService) mustApiServiceProvider.get(), (SharedPrefs) sharedPrefsProvider.get(), (Context) contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns the raw Factory type, so a caller's get() result is statically typed Object unless it
   * casts.
   */
  public static Factory create(
      RepositoryModule module,
      Provider mustApiServiceProvider,
      Provider sharedPrefsProvider,
      Provider contextProvider) {
    return new RepositoryModule_ProvideAccountRepositoryFactory(module, mustApiServiceProvider, sharedPrefsProvider, contextProvider);
  }
}
