/*
 * Produces an ISearchInteractor by handing the ISearchRepository from its provider to
 * InteractorModule.createSearchInteractor each time get() is called; create is a static form of
 * the constructor.
 */
package me.velnodor.android.app.di.interactors;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.velnodor.android.app.domain.repositories.ISearchRepository;
import me.velnodor.android.app.presentation.interactors.ISearchInteractor;

public final class InteractorModule_ProvideSearchInteractorFactory
    implements Factory<ISearchInteractor> {
  private final InteractorModule module;

  private final Provider<ISearchRepository> searchRepositoryProvider;

  public InteractorModule_ProvideSearchInteractorFactory(
      InteractorModule module, Provider<ISearchRepository> searchRepositoryProvider) {
    this.module = module;
    this.searchRepositoryProvider = searchRepositoryProvider;
  }

  @Override
  public ISearchInteractor get() {
    // No result is cached, so every call repeats the provider lookup and module call; a null from
    // the module is turned into a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.createSearchInteractor(searchRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ISearchInteractor> create(
      InteractorModule module, Provider<ISearchRepository> searchRepositoryProvider) {
    return new InteractorModule_ProvideSearchInteractorFactory(module, searchRepositoryProvider);
  }
}
