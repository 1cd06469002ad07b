/*
 * Produces a fresh CollectionInteractor on each get() call, wrapping whatever the collections
 * repository provider returns at that moment, cast to ICollectionsRepository.
 */
package me.velnodor.android.app.domain.interactors;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.velnodor.android.app.domain.repositories.ICollectionsRepository;

public final class CollectionInteractor_Factory implements Factory<CollectionInteractor> {
  private Provider collectionsRepositoryProvider;

  /**
   * Holds the provider without calling it.
   */
  public CollectionInteractor_Factory(Provider collectionsRepositoryProvider) {
    this.collectionsRepositoryProvider = collectionsRepositoryProvider;
  }

  @Override
  public CollectionInteractor get() {
    return new CollectionInteractor((ICollectionsRepository) collectionsRepositoryProvider.get());
  }
}
