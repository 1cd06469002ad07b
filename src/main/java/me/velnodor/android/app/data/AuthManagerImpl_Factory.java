/*
 * Creates a fresh AuthManagerImpl on each get(), handing it the SharedPrefs value the stored
 * provider returns at that moment. The factory holds no other state.
 */
package me.velnodor.android.app.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthManagerImpl_Factory implements Factory<AuthManagerImpl> {
  private Provider<SharedPrefs> sharedPrefsProvider;

  public AuthManagerImpl_Factory(Provider<SharedPrefs> sharedPrefsProvider) {
    this.sharedPrefsProvider = sharedPrefsProvider;
  }

  @Override
  public AuthManagerImpl get() {
    return new AuthManagerImpl(sharedPrefsProvider.get());
  }
}
