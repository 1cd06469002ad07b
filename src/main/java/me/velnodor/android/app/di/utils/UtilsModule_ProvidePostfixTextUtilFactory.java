/*
 * Supplies a PostfixTextUtil by reading a Context from the stored provider and handing it to the
 * module's providePostfixTextUtil. The static create() only wraps the constructor.
 */
package me.velnodor.android.app.di.utils;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.velnodor.android.app.utils.PostfixTextUtil;

public final class UtilsModule_ProvidePostfixTextUtilFactory implements Factory<PostfixTextUtil> {
  private final UtilsModule module;

  private final Provider contextProvider;

  public UtilsModule_ProvidePostfixTextUtilFactory(UtilsModule module, Provider contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static Factory create(UtilsModule module, Provider contextProvider) {
    return new UtilsModule_ProvidePostfixTextUtilFactory(module, contextProvider);
  }

  @Override
  public PostfixTextUtil get() {
    // Each get() resolves the Context again and calls the module again. A null from the module
    // throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.providePostfixTextUtil((Context) contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
