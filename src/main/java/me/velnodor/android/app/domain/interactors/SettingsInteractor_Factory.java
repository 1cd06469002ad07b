/*
 * Creates a SettingsInteractor on each get() call from a settings repository and a resource
 * manager. Each is read from its own provider and passed in that order.
 */
package me.velnodor.android.app.domain.interactors;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.velnodor.android.app.data.resources.IResourceManager;
import me.velnodor.android.app.domain.repositories.ISettingsRepository;

public final class SettingsInteractor_Factory implements Factory<SettingsInteractor> {
  private Provider settingsRepositoryProvider;

  private Provider resourceManagerProvider;

  public SettingsInteractor_Factory(
      Provider settingsRepositoryProvider,
      Provider resourceManagerProvider) {
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.resourceManagerProvider = resourceManagerProvider;
  }

  @Override
  public SettingsInteractor get() {
    // Neither value is cached here, so every call reads both providers again.
    return new SettingsInteractor(
        (ISettingsRepository) settingsRepositoryProvider.get(),
        (IResourceManager) resourceManagerProvider.get());
  }
}
