/*
 * Supplies DiscussionRepository objects by passing a freshly requested API service to the
 * repository constructor on every get() call.
 */
package me.velnodor.android.app.repositories;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.velnodor.android.app.data.MustApiService;

public final class DiscussionRepository_Factory implements Factory<DiscussionRepository> {
  private Provider<MustApiService> apiServiceProvider;

  public DiscussionRepository_Factory(Provider<MustApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public DiscussionRepository get() {
    // A new repository comes back on every call. Sharing happens only if the provider itself hands
    // back one service.
    return new DiscussionRepository(apiServiceProvider.get());
  }
}
