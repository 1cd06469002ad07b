/*
 * Builds an IContactsRepository on demand from an Android Context and the API service. get()
 * fetches both from their providers and passes them to the module's provideContactsRepository
 * method. The constructor and create only store the module and the providers, and no repository is
 * cached.
 */
package me.velnodor.android.app.di.repository;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.velnodor.android.app.data.MustApiService;
import me.velnodor.android.app.domain.repositories.IContactsRepository;

public final class RepositoryModule_ProvideContactsRepositoryFactory implements Factory<IContactsRepository> {
  private final RepositoryModule module;
  private final Provider contextProvider;

  private final Provider mustApiServiceProvider;

  public RepositoryModule_ProvideContactsRepositoryFactory(
      RepositoryModule module,
      Provider contextProvider,
      Provider mustApiServiceProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.mustApiServiceProvider = mustApiServiceProvider;
  }

  /**
   * The Context is fetched before the API service, matching the parameter order of the module
   * method. The raw provider results are cast, and a null repository raises NullPointerException
   * with the message below.
   */
  @Override public IContactsRepository get() {
    return Preconditions.checkNotNull(
        module.provideContactsRepository((Context) contextProvider.get(), (MustApiService) mustApiServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory create(
      RepositoryModule module,
      Provider contextProvider,
      Provider mustApiServiceProvider) {
    return new RepositoryModule_ProvideContactsRepositoryFactory(module, contextProvider, mustApiServiceProvider);
  }
}
