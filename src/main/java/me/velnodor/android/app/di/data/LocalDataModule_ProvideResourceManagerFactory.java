/*
 * Supplies the IResourceManager by passing a Context from its provider into the module's
 * provideResourceManager and refusing a null result. The OkHttp client factory and the selection
 * presenter factory each cast one of their provider values to this type.
 */
package me.velnodor.android.app.di.data;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.velnodor.android.app.data.resources.IResourceManager;

public final class LocalDataModule_ProvideResourceManagerFactory implements Factory<IResourceManager> {
  private final LocalDataModule module;

  private final Provider contextProvider;

  public LocalDataModule_ProvideResourceManagerFactory(LocalDataModule module,
      Provider contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public IResourceManager get() {
    return Preconditions.checkNotNull(module.provideResourceManager((Context) contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * create returns the raw Factory type, so callers lose the IResourceManager type argument and
   * must cast what get() returns.
   */
  public static Factory create(LocalDataModule module, Provider contextProvider) {
    return new LocalDataModule_ProvideResourceManagerFactory(module, contextProvider);
  }
}
