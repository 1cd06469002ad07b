package me.velnodor.android.app.di.data;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the Teletype client's own Gson with no inputs. provideTeletypeGson runs again on every
 * get().
 */
public final class RemoteDataModule_ProvideTeletypeGsonFactory implements Factory<Gson> {
  private final RemoteDataModule module;

  public RemoteDataModule_ProvideTeletypeGsonFactory(RemoteDataModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    // A null Gson throws NullPointerException.
    return Preconditions.checkNotNull(module.provideTeletypeGson(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory create(RemoteDataModule module) {
    return new RemoteDataModule_ProvideTeletypeGsonFactory(module);
  }
}
