/*
 * Yields ShareProfilePresenter objects from DialogModule.provideShareProfilePresenter. It stores
 * the module with providers for a user info interactor, a resource manager and a router. Each
 * get() resolves those three in that order and returns whatever the module builds, keeping nothing
 * between calls.
 */
package me.velnodor.android.app.di.dialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.velnodor.android.app.data.resources.IResourceManager;
import me.velnodor.android.app.navigation.AppRouter;
import me.velnodor.android.app.presentation.interactors.IUserInfoInteractor;
import me.velnodor.android.app.presentation.presenter.ShareProfilePresenter;

public final class DialogModule_ProvideShareProfileDialogFactory implements Factory<ShareProfilePresenter> {
  private final DialogModule module;

  private final Provider<IUserInfoInteractor> userInfoInteractorProvider;

  private final Provider<IResourceManager> resourceManagerProvider;

  private final Provider<AppRouter> appRouterProvider;

  public DialogModule_ProvideShareProfileDialogFactory(DialogModule module,
      Provider<IUserInfoInteractor> userInfoInteractorProvider,
      Provider<IResourceManager> resourceManagerProvider,
      Provider<AppRouter> appRouterProvider) {
    this.module = module;
    this.userInfoInteractorProvider = userInfoInteractorProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.appRouterProvider = appRouterProvider;
  }

  @Override
  public ShareProfilePresenter get() {
    // The user info, resource and router providers are queried in that order. If the module
    // returns null, checkNotNull throws a NullPointerException with the message below instead of
    // returning it.
    return Preconditions.checkNotNull(
        module.provideShareProfilePresenter(userInfoInteractorProvider.get(), resourceManagerProvider.get(), appRouterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static form of the constructor with matching parameter order; no validation of the arguments
   * takes place.
   */
  public static Factory<ShareProfilePresenter> create(DialogModule module,
      Provider<IUserInfoInteractor> userInfoInteractorProvider,
      Provider<IResourceManager> resourceManagerProvider,
      Provider<AppRouter> appRouterProvider) {
    return new DialogModule_ProvideShareProfileDialogFactory(module, userInfoInteractorProvider, resourceManagerProvider, appRouterProvider);
  }
}
