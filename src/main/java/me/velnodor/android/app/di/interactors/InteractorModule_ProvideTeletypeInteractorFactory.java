/*
 * Creates an ITeletypeInteractor by giving the ITeletypeRepository from its provider to
 * InteractorModule.createTeletypeInteractor on each get(); the static create method builds the
 * same factory as the constructor.
 */
package me.velnodor.android.app.di.interactors;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.velnodor.android.app.domain.repositories.ITeletypeRepository;
import me.velnodor.android.app.presentation.interactors.ITeletypeInteractor;

public final class InteractorModule_ProvideTeletypeInteractorFactory
    implements Factory<ITeletypeInteractor> {
  private final InteractorModule module;

  private final Provider<ITeletypeRepository> teletypeRepositoryProvider;

  public InteractorModule_ProvideTeletypeInteractorFactory(
      InteractorModule module, Provider<ITeletypeRepository> teletypeRepositoryProvider) {
    this.module = module;
    this.teletypeRepositoryProvider = teletypeRepositoryProvider;
  }

  @Override
  public ITeletypeInteractor get() {
    // This class keeps no instance, so each call queries the provider and the module anew; a null
    // interactor triggers a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.createTeletypeInteractor(teletypeRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ITeletypeInteractor> create(
      InteractorModule module, Provider<ITeletypeRepository> teletypeRepositoryProvider) {
    return new InteractorModule_ProvideTeletypeInteractorFactory(module, teletypeRepositoryProvider);
  }
}
