/*
 * Supplies FeedProductPresenter instances built from six dependencies: account, social, contacts
 * and auth interactors, the app router and the analytics manager. Each get() resolves all six
 * providers and constructs a new presenter, while the constructor only stores them. With six
 * parameters of distinct types, any mismatch between the get() call and the presenter's
 * constructor fails to compile.
 */
package me.velnodor.android.app.presentation.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.velnodor.android.app.analytics.IAnalyticManager;
import me.velnodor.android.app.navigation.AppRouter;
import me.velnodor.android.app.presentation.interactors.IAccountInteractor;
import me.velnodor.android.app.presentation.interactors.IAuthInteractor;
import me.velnodor.android.app.presentation.interactors.IContactsInteractor;
import me.velnodor.android.app.presentation.interactors.ISocialInteractor;

public final class FeedProductPresenter_Factory implements Factory<FeedProductPresenter> {
  private Provider<IAccountInteractor> accountInteractorProvider;

  private Provider<ISocialInteractor> socialInteractorProvider;

  /**
   * The contacts-interactor type also appears in FindFriendsPresenter_Factory; here it is the
   * third dependency, between social and auth.
   */
  private Provider<IContactsInteractor> contactsInteractorProvider;

  private Provider<IAuthInteractor> authInteractorProvider;

  private Provider<AppRouter> appRouterProvider;

  private Provider<IAnalyticManager> analyticManagerProvider;

  public FeedProductPresenter_Factory(
      Provider<IAccountInteractor> accountInteractorProvider,
      Provider<ISocialInteractor> socialInteractorProvider,
      Provider<IContactsInteractor> contactsInteractorProvider,
      Provider<IAuthInteractor> authInteractorProvider,
      Provider<AppRouter> appRouterProvider,
      Provider<IAnalyticManager> analyticManagerProvider) {
    this.accountInteractorProvider = accountInteractorProvider;
    this.socialInteractorProvider = socialInteractorProvider;
    this.contactsInteractorProvider = contactsInteractorProvider;
    this.authInteractorProvider = authInteractorProvider;
    this.appRouterProvider = appRouterProvider;
    this.analyticManagerProvider = analyticManagerProvider;
  }

  @Override
  public FeedProductPresenter get() {
    // Lookups run account, social, contacts, auth, router, analytics; this class caches none of
    // the results between calls, so each presenter gets whatever the providers return at that
    // moment.
    return new FeedProductPresenter(accountInteractorProvider.get(), socialInteractorProvider.get(), contactsInteractorProvider.get(), authInteractorProvider.get(), appRouterProvider.get(), analyticManagerProvider.get());
  }
}
