/*
 * Supplies FileUtils by taking a Context from a provider and passing it to the module's
 * provideFileUtils. The static create() is an alternative to calling the constructor.
 */
package me.velnodor.android.app.di.utils;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.velnodor.android.app.utils.FileUtils;

public final class UtilsModule_ProvideFileUtilFactory implements Factory<FileUtils> {
  private final UtilsModule module;

  private final Provider contextProvider;

  public UtilsModule_ProvideFileUtilFactory(UtilsModule module, Provider contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static Factory create(UtilsModule module, Provider contextProvider) {
    return new UtilsModule_ProvideFileUtilFactory(module, contextProvider);
  }

  @Override
  public FileUtils get() {
    // The Context is fetched on every call. A null FileUtils raises NullPointerException and is
    // never returned.
    return Preconditions.checkNotNull(
        module.provideFileUtils((Context) contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
