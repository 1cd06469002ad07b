/*
 * Each get() call yields a new DiscussionInteractor built on the discussions repository read from
 * the stored provider. The provider is not touched until then.
 */
package me.velnodor.android.app.domain.interactors;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.velnodor.android.app.domain.repositories.IDiscussionsRepository;

public final class DiscussionInteractor_Factory implements Factory<DiscussionInteractor> {
  private Provider discussionsRepositoryProvider;

  public DiscussionInteractor_Factory(Provider discussionsRepositoryProvider) {
    this.discussionsRepositoryProvider = discussionsRepositoryProvider;
  }

  @Override
  public DiscussionInteractor get() {
    return new DiscussionInteractor((IDiscussionsRepository) discussionsRepositoryProvider.get());
  }
}
