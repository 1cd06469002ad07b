/*
 * Creates an IDataInteractor on each get() by giving the IDataRepository from its provider to
 * InteractorModule.createDataInteractor, with create as a static form of the constructor.
 */
package me.velnodor.android.app.di.interactors;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.velnodor.android.app.domain.repositories.IDataRepository;
import me.velnodor.android.app.presentation.interactors.IDataInteractor;

public final class InteractorModule_ProvideDataInteractorFactory implements Factory<IDataInteractor> {
  private final InteractorModule module;

  private final Provider<IDataRepository> dataRepositoryProvider;

  public InteractorModule_ProvideDataInteractorFactory(
      InteractorModule module, Provider<IDataRepository> dataRepositoryProvider) {
    this.module = module;
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  @Override
  public IDataInteractor get() {
    // Nothing is cached between calls, so each one repeats the lookup and module call; if the
    // module returns null, a NullPointerException with the message below is thrown instead of
    // returning it.
    return Preconditions.checkNotNull(
        module.createDataInteractor(dataRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IDataInteractor> create(
      InteractorModule module, Provider<IDataRepository> dataRepositoryProvider) {
    return new InteractorModule_ProvideDataInteractorFactory(module, dataRepositoryProvider);
  }
}
