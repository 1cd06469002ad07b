/*
 * Supplies an ISocialInteractor by pulling an ISocialRepository from its provider and passing it
 * to InteractorModule.createSocialInteractor, with create as a static shortcut for the
 * constructor.
 */
package me.velnodor.android.app.di.interactors;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.velnodor.android.app.domain.repositories.ISocialRepository;
import me.velnodor.android.app.presentation.interactors.ISocialInteractor;

public final class InteractorModule_SocialInteractorFactory implements Factory<ISocialInteractor> {
  private final InteractorModule module;

  private final Provider<ISocialRepository> repositoryProvider;

  public InteractorModule_SocialInteractorFactory(
      InteractorModule module, Provider<ISocialRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ISocialInteractor get() {
    // Nothing is cached here; each get() asks the repository provider again, and a null from the
    // module throws NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        module.createSocialInteractor(repositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ISocialInteractor> create(
      InteractorModule module, Provider<ISocialRepository> repositoryProvider) {
    return new InteractorModule_SocialInteractorFactory(module, repositoryProvider);
  }
}
