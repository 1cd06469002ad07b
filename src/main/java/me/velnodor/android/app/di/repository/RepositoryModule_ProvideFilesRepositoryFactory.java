/*
 * Builds an IFilesRepository on demand from the API service and an Android Context. get() fetches
 * both from their providers and passes them to the module's provideFilesRepository method. The
 * constructor and create only store the module and the providers, and nothing is cached.
 */
package me.velnodor.android.app.di.repository;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.velnodor.android.app.data.MustApiService;
import me.velnodor.android.app.domain.repositories.IFilesRepository;

public final class RepositoryModule_ProvideFilesRepositoryFactory implements Factory<IFilesRepository> {
  private final RepositoryModule module;
  private final Provider mustApiServiceProvider;

  private final Provider contextProvider;

  public RepositoryModule_ProvideFilesRepositoryFactory(
      RepositoryModule module,
      Provider mustApiServiceProvider,
      Provider contextProvider) {
    this.module = module;
    this.mustApiServiceProvider = mustApiServiceProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * The API service is fetched first, then the Context, each cast from its raw provider. A null
   * repository throws NullPointerException with the message below.
   */
  @Override public IFilesRepository get() {
    return Preconditions.checkNotNull(
        module.provideFilesRepository((MustApiService) mustApiServiceProvider.get(), (Context) contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory create(
      RepositoryModule module,
      Provider mustApiServiceProvider,
      Provider contextProvider) {
    return new RepositoryModule_ProvideFilesRepositoryFactory(module, mustApiServiceProvider, contextProvider);
  }
}
