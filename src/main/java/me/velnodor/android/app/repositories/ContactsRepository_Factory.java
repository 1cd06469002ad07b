/*
 * Builds ContactsRepository objects from an Android Context and an API service, both pulled from
 * stored providers during each get() call.
 */
package me.velnodor.android.app.repositories;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.velnodor.android.app.data.MustApiService;

public final class ContactsRepository_Factory implements Factory<ContactsRepository> {
  private Provider<Context> contextProvider;

  private Provider<MustApiService> apiServiceProvider;

  public ContactsRepository_Factory(
      Provider<Context> contextProvider,
      Provider<MustApiService> apiServiceProvider) {
    this.contextProvider = contextProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public ContactsRepository get() {
    // Argument order matters here: the Context is fetched first and the API service second,
    // matching the constructor's parameter order rather than the factory constructor's.
    return new ContactsRepository(contextProvider.get(), apiServiceProvider.get());
  }
}
