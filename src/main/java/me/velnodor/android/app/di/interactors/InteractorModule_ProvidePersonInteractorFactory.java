/*
 * Supplies an IPersonInteractor by passing the IPersonRepository from its provider to
 * InteractorModule.createPersonInteractor on every get(), with create as a static alternative to
 * the public constructor.
 */
package me.velnodor.android.app.di.interactors;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.velnodor.android.app.domain.repositories.IPersonRepository;
import me.velnodor.android.app.presentation.interactors.IPersonInteractor;

public final class InteractorModule_ProvidePersonInteractorFactory
    implements Factory<IPersonInteractor> {
  private final InteractorModule module;

  private final Provider<IPersonRepository> personRepositoryProvider;

  public InteractorModule_ProvidePersonInteractorFactory(
      InteractorModule module, Provider<IPersonRepository> personRepositoryProvider) {
    this.module = module;
    this.personRepositoryProvider = personRepositoryProvider;
  }

  @Override
  public IPersonInteractor get() {
    // No interactor is kept between calls, so each get() queries the provider and the module
    // again; a null result fails with a NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        module.createPersonInteractor(personRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IPersonInteractor> create(
      InteractorModule module, Provider<IPersonRepository> personRepositoryProvider) {
    return new InteractorModule_ProvidePersonInteractorFactory(module, personRepositoryProvider);
  }
}
