/*
 * Builds a new PostfixTextUtil on every get call from the Context the Provider supplies at that
 * moment, so this factory itself caches nothing.
 */
package me.velnodor.android.app.utils;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostfixTextUtil_Factory implements Factory<PostfixTextUtil> {
  private Provider<Context> contextProvider;

  public PostfixTextUtil_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PostfixTextUtil get() {
    return new PostfixTextUtil(contextProvider.get());
  }
}
