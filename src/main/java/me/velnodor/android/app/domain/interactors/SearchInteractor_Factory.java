/*
 * Returns a new SearchInteractor on each get() call, built from the ISearchRepository that the
 * stored provider returns at that moment.
 */
package me.velnodor.android.app.domain.interactors;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.velnodor.android.app.domain.repositories.ISearchRepository;

public final class SearchInteractor_Factory implements Factory<SearchInteractor> {
  private Provider searchRepositoryProvider;

  public SearchInteractor_Factory(Provider searchRepositoryProvider) {
    this.searchRepositoryProvider = searchRepositoryProvider;
  }

  @Override
  public SearchInteractor get() {
    return new SearchInteractor((ISearchRepository) searchRepositoryProvider.get());
  }
}
