/*
 * Supplies a fresh SocialInteractor on each get() call, wrapping the ISocialRepository returned by
 * the provider held since construction.
 */
package me.velnodor.android.app.domain.interactors;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.velnodor.android.app.domain.repositories.ISocialRepository;

public final class SocialInteractor_Factory implements Factory<SocialInteractor> {
  private Provider socialRepositoryProvider;

  public SocialInteractor_Factory(Provider socialRepositoryProvider) {
    this.socialRepositoryProvider = socialRepositoryProvider;
  }

  @Override
  public SocialInteractor get() {
    return new SocialInteractor((ISocialRepository) socialRepositoryProvider.get());
  }
}
