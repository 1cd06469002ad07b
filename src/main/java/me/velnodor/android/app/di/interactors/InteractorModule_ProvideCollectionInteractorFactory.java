/*
 * Supplies an ICollectionInteractor by passing the ICollectionsRepository from its provider to
 * InteractorModule.createCollectionInteractor whenever get() runs; the static create method builds
 * the same factory as the public constructor.
 */
package me.velnodor.android.app.di.interactors;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.velnodor.android.app.domain.repositories.ICollectionsRepository;
import me.velnodor.android.app.presentation.interactors.ICollectionInteractor;

public final class InteractorModule_ProvideCollectionInteractorFactory
    implements Factory<ICollectionInteractor> {
  private final InteractorModule module;

  private final Provider<ICollectionsRepository> collectionsRepositoryProvider;

  public InteractorModule_ProvideCollectionInteractorFactory(
      InteractorModule module,
      Provider<ICollectionsRepository> collectionsRepositoryProvider) {
    this.module = module;
    this.collectionsRepositoryProvider = collectionsRepositoryProvider;
  }

  @Override
  public ICollectionInteractor get() {
    // The repository provider and the module are consulted again on every call, since this class
    // stores no result; a null from the module throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.createCollectionInteractor(collectionsRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ICollectionInteractor> create(
      InteractorModule module,
      Provider<ICollectionsRepository> collectionsRepositoryProvider) {
    return new InteractorModule_ProvideCollectionInteractorFactory(
        module, collectionsRepositoryProvider);
  }
}
