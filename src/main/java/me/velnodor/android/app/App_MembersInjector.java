/*
 * Injects an ISettingsRepository into an already constructed App by writing its settingsRepository
 * field directly. injectMembers pulls a value from the provider on each call and hands it to the
 * static setter.
 */
package me.velnodor.android.app;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.velnodor.android.app.domain.repositories.ISettingsRepository;

public final class App_MembersInjector implements MembersInjector<App> {
  private Provider<ISettingsRepository> settingsRepositoryProvider;

  public App_MembersInjector(Provider<ISettingsRepository> settingsRepositoryProvider) {
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  @Override
  public void injectMembers(App instance) {
    injectSettingsRepository(instance, settingsRepositoryProvider.get());
  }

  public static void injectSettingsRepository(App instance,
      ISettingsRepository settingsRepository) {
    // This direct field write compiles only because the field is visible from this package.
    instance.settingsRepository = settingsRepository;
  }
}
