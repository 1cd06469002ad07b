/*
 * Supplies an ISettingsInteractor by resolving an ISettingsRepository and an IResourceManager from
 * their providers and passing them to InteractorModule.createSettingsInteractor inside get().
 * Fields are final and set once by the constructor, which the static create method simply calls;
 * nothing is resolved before get().
 */
package me.velnodor.android.app.di.interactors;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.velnodor.android.app.data.resources.IResourceManager;
import me.velnodor.android.app.domain.repositories.ISettingsRepository;
import me.velnodor.android.app.presentation.interactors.ISettingsInteractor;

public final class InteractorModule_ProvideSettingsInteractorFactory
    implements Factory<ISettingsInteractor> {
  private final InteractorModule module;

  private final Provider<ISettingsRepository> settingsRepositoryProvider;

  private final Provider<IResourceManager> resourceManagerProvider;

  public InteractorModule_ProvideSettingsInteractorFactory(
      InteractorModule module,
      Provider<ISettingsRepository> settingsRepositoryProvider,
      Provider<IResourceManager> resourceManagerProvider) {
    this.module = module;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.resourceManagerProvider = resourceManagerProvider;
  }

  @Override
  public ISettingsInteractor get() {
    // The settings repository is fetched before the resource manager; a null module result raises
    // a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.createSettingsInteractor(
            settingsRepositoryProvider.get(), resourceManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Produces a new factory on each call, without checking its arguments.
   */
  public static Factory<ISettingsInteractor> create(
      InteractorModule module,
      Provider<ISettingsRepository> settingsRepositoryProvider,
      Provider<IResourceManager> resourceManagerProvider) {
    return new InteractorModule_ProvideSettingsInteractorFactory(
        module, settingsRepositoryProvider, resourceManagerProvider);
  }
}
