/*
 * Builds an IAuthRepository on demand from three dependencies: the API service, the shared
 * preferences wrapper and the IAuthManager. get() fetches each from its provider and passes them
 * to the module's provideAuthRepository method. The constructor and the static create method both
 * only store the module and the providers. All lookups happen inside get(), and every call repeats
 * them.
 */
package me.velnodor.android.app.di.repository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.velnodor.android.app.data.IAuthManager;
import me.velnodor.android.app.data.MustApiService;
import me.velnodor.android.app.data.SharedPrefs;
import me.velnodor.android.app.domain.repositories.IAuthRepository;

public final class RepositoryModule_ProvideAuthRepositoryFactory implements Factory<IAuthRepository> {
  private final RepositoryModule module;
  private final Provider mustApiServiceProvider;

  private final Provider sharedPrefsProvider;

  private final Provider authManagerProvider;

  public RepositoryModule_ProvideAuthRepositoryFactory(
      RepositoryModule module,
      Provider mustApiServiceProvider,
      Provider sharedPrefsProvider,
      Provider authManagerProvider) {
    this.module = module;
    this.mustApiServiceProvider = mustApiServiceProvider;
    this.sharedPrefsProvider = sharedPrefsProvider;
    this.authManagerProvider = authManagerProvider;
  }

  /**
   * The dependencies are fetched in the order API service, prefs, auth manager, and each raw
   * result is cast to the module's parameter type. A wrong type fails with ClassCastException. A
   * null repository raises NullPointerException with the message below.
   */
  @Override public IAuthRepository get() {
    return Preconditions.checkNotNull(
        module.provideAuthRepository(
            (MustApiService) mustApiServiceProvider.get(), (SharedPrefs) sharedPrefsProvider.get(), (IAuthManager) authManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to the constructor, but typed as a raw Factory.
   */
  public static Factory create(
      RepositoryModule module,
      Provider mustApiServiceProvider,
      Provider sharedPrefsProvider,
      Provider authManagerProvider) {
    return new RepositoryModule_ProvideAuthRepositoryFactory(module, mustApiServiceProvider, sharedPrefsProvider, authManagerProvider);
  }
}
