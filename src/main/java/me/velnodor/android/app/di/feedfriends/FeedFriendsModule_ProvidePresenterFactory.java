/*
 * Supplies a FeedProductPresenter from FeedFriendsModule.provideFeedProductPresenter, feeding it
 * the account, social, contacts and auth interactors plus the AppRouter and IAnalyticManager, each
 * drawn from its own provider. Construction just records the module and the six providers; get()
 * does all resolution and repeats it in full on every call, keeping no cached presenter.
 */
package me.velnodor.android.app.di.feedfriends;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.velnodor.android.app.analytics.IAnalyticManager;
import me.velnodor.android.app.navigation.AppRouter;
import me.velnodor.android.app.presentation.interactors.IAccountInteractor;
import me.velnodor.android.app.presentation.interactors.IAuthInteractor;
import me.velnodor.android.app.presentation.interactors.IContactsInteractor;
import me.velnodor.android.app.presentation.interactors.ISocialInteractor;
import me.velnodor.android.app.presentation.presenter.FeedProductPresenter;

public final class FeedFriendsModule_ProvidePresenterFactory
    implements Factory<FeedProductPresenter> {
  private FeedFriendsModule module;

  private Provider<IAccountInteractor> accountInteractorProvider;

  private Provider<ISocialInteractor> socialInteractorProvider;

  private Provider<IContactsInteractor> contactsInteractorProvider;

  private Provider<IAuthInteractor> authInteractorProvider;

  private Provider<AppRouter> appRouterProvider;

  private Provider<IAnalyticManager> analyticManagerProvider;

  /**
   * No argument is checked; a null module or provider only shows up as a NullPointerException when
   * get() dereferences it.
   */
  public FeedFriendsModule_ProvidePresenterFactory(
      FeedFriendsModule module,
      Provider<IAccountInteractor> accountInteractorProvider,
      Provider<ISocialInteractor> socialInteractorProvider,
      Provider<IContactsInteractor> contactsInteractorProvider,
      Provider<IAuthInteractor> authInteractorProvider,
      Provider<AppRouter> appRouterProvider,
      Provider<IAnalyticManager> analyticManagerProvider) {
    this.module = module;
    this.accountInteractorProvider = accountInteractorProvider;
    this.socialInteractorProvider = socialInteractorProvider;
    this.contactsInteractorProvider = contactsInteractorProvider;
    this.authInteractorProvider = authInteractorProvider;
    this.appRouterProvider = appRouterProvider;
    this.analyticManagerProvider = analyticManagerProvider;
  }

  @Override
  public FeedProductPresenter get() {
    // The six providers are queried left to right in the listed order, and a failure in any one
    // prevents the later lookups and the module call; a null presenter from the module is
    // converted into a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideFeedProductPresenter(
            accountInteractorProvider.get(),
            socialInteractorProvider.get(),
            contactsInteractorProvider.get(),
            authInteractorProvider.get(),
            appRouterProvider.get(),
            analyticManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
