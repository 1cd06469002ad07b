/*
 * Wires the app's object graph and injects screens from it. Builder.build requires an AppModule
 * and fills every other module with a default. The constructor's initialize then turns module
 * factories into memoizing providers, in an order where each line only captures providers already
 * assigned. The outer accessors hand out cached notification handlers and analytics objects. Each
 * per-screen builder method returns an inner-class component that reads those same outer provider
 * fields to fill an activity or fragment. As a result, all screens built from one
 * DaggerAppComponent share one router, one settings interactor, one analytics manager and one
 * network stack.
 */
package me.velnodor.android.app.di.app;

import com.github.terrakok.cicerone.NavigatorHolder;
import com.onesignal.OneSignal;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.velnodor.android.app.App;
import me.velnodor.android.app.App_MembersInjector;
import me.velnodor.android.app.analytics.IAnalyticManager;
import me.velnodor.android.app.data.IErrorHandler;
import me.velnodor.android.app.data.resources.IResourceManager;
import me.velnodor.android.app.di.adapters.AdapterModule;
import me.velnodor.android.app.di.analytics.AnalyticModule;
import me.velnodor.android.app.di.analytics.AnalyticModule_ProvideAnalyticsManagerFactory;
import me.velnodor.android.app.di.analytics.AnalyticModule_ProvideFirebaseAnalyticsFactory;
import me.velnodor.android.app.di.analytics.AnalyticModule_ProvideMustAnalyticsFactory;
import me.velnodor.android.app.di.article.ArticleComponent;
import me.velnodor.android.app.di.article.ArticleTeletypeModule;
import me.velnodor.android.app.di.auth.AuthComponent;
import me.velnodor.android.app.di.auth.AuthModule;
import me.velnodor.android.app.di.collection.CollectionComponent;
import me.velnodor.android.app.di.collection.CollectionModule;
import me.velnodor.android.app.di.data.LocalDataModule;
import me.velnodor.android.app.di.data.LocalDataModule_ProvideAuthManagerFactory;
import me.velnodor.android.app.di.data.LocalDataModule_ProvidePreferencesFactory;
import me.velnodor.android.app.di.data.LocalDataModule_ProvideResourceManagerFactory;
import me.velnodor.android.app.di.data.RemoteDataModule;
import me.velnodor.android.app.di.data.RemoteDataModule_ProvideApiServiceFactory;
import me.velnodor.android.app.di.data.RemoteDataModule_ProvideCacheFactory;
import me.velnodor.android.app.di.data.RemoteDataModule_ProvideGsonFactory;
import me.velnodor.android.app.di.data.RemoteDataModule_ProvideOkHttpClientFactory;
import me.velnodor.android.app.di.data.RemoteDataModule_ProvideRetrofitFactory;
import me.velnodor.android.app.di.data.RemoteDataModule_ProvideTeletypeApiServiceFactory;
import me.velnodor.android.app.di.data.RemoteDataModule_ProvideTeletypeGsonFactory;
import me.velnodor.android.app.di.data.RemoteDataModule_ProvideTeletypeOkHttpClientFactory;
import me.velnodor.android.app.di.data.RemoteDataModule_ProvideTeletypeRetrofitFactory;
import me.velnodor.android.app.di.dialog.DialogComponent;
import me.velnodor.android.app.di.dialog.DialogModule;
import me.velnodor.android.app.di.dialog.DialogModule_ProvideChangeStatusDialogFactory;
import me.velnodor.android.app.di.dialog.DialogModule_ProvideChangeStatusShowDialogFactory;
import me.velnodor.android.app.di.dialog.DialogModule_ProvideDialogFactory;
import me.velnodor.android.app.di.dialog.DialogModule_ProvideEditReviewPresenterFactory;
import me.velnodor.android.app.di.dialog.DialogModule_ProvideFollowDialogFactory;
import me.velnodor.android.app.di.dialog.DialogModule_ProvideShareProfileDialogFactory;
import me.velnodor.android.app.di.errorinterceptors.ErrorHandlerModule;
import me.velnodor.android.app.di.errorinterceptors.ErrorHandlerModule_ProvideErrorHandlerFactory;
import me.velnodor.android.app.di.errorinterceptors.ErrorHandlerModule_ProvideHttpRequestInterceptorsFactory;
import me.velnodor.android.app.di.explore.ExploreComponent;
import me.velnodor.android.app.di.explore.ExploreModule;
import me.velnodor.android.app.di.explore.ExploreModule_ProvidePresenterFactory;
import me.velnodor.android.app.di.explore.ExploreModule_ProvideShowsPresenterFactory;
import me.velnodor.android.app.di.fans.FansComponent;
import me.velnodor.android.app.di.fans.FansModule;
import me.velnodor.android.app.di.feed.FeedComponent;
import me.velnodor.android.app.di.feed.FeedModule;
import me.velnodor.android.app.di.feedactivity.FeedActivityComponent;
import me.velnodor.android.app.di.feedactivity.FeedActivityModule;
import me.velnodor.android.app.di.feedfriends.FeedFriendsComponent;
import me.velnodor.android.app.di.feedfriends.FeedFriendsModule;
import me.velnodor.android.app.di.findFriends.FindFriendsComponent;
import me.velnodor.android.app.di.findFriends.FindFriendsModule;
import me.velnodor.android.app.di.findFriends.FindFriendsModule_ProvidePresenterFactory;
import me.velnodor.android.app.di.genre.GenreComponent;
import me.velnodor.android.app.di.genre.GenreModule;
import me.velnodor.android.app.di.insights.InsightsModule;
import me.velnodor.android.app.di.interactors.InteractorModule;
import me.velnodor.android.app.di.interactors.InteractorModule_ContactsInteractorFactory;
import me.velnodor.android.app.di.interactors.InteractorModule_ProvideAccountInteractorFactory;
import me.velnodor.android.app.di.interactors.InteractorModule_ProvideAuthInteractorFactory;
import me.velnodor.android.app.di.interactors.InteractorModule_ProvideCollectionInteractorFactory;
import me.velnodor.android.app.di.interactors.InteractorModule_ProvideDataInteractorFactory;
import me.velnodor.android.app.di.interactors.InteractorModule_ProvideDiscussionInteractorFactory;
import me.velnodor.android.app.di.interactors.InteractorModule_ProvideFirebaseAnalyticsInteractorFactory;
import me.velnodor.android.app.di.interactors.InteractorModule_ProvidePersonInteractorFactory;
import me.velnodor.android.app.di.interactors.InteractorModule_ProvideProductInteractorFactory;
import me.velnodor.android.app.di.interactors.InteractorModule_ProvideSearchInteractorFactory;
import me.velnodor.android.app.di.interactors.InteractorModule_ProvideSettingsInteractorFactory;
import me.velnodor.android.app.di.interactors.InteractorModule_ProvideTeletypeInteractorFactory;
import me.velnodor.android.app.di.interactors.InteractorModule_ProvideUserInfoInteractorFactory;
import me.velnodor.android.app.di.interactors.InteractorModule_SocialInteractorFactory;
import me.velnodor.android.app.di.main.MainComponent;
import me.velnodor.android.app.di.main.MainModule;
import me.velnodor.android.app.di.mustmatch.MustMatchComponent;
import me.velnodor.android.app.di.mustmatch.MustMatchModule;
import me.velnodor.android.app.di.mustmatch.MustMatchModule_ProvideMathcPresenterFactory;
import me.velnodor.android.app.di.navigation.NavigationModule;
import me.velnodor.android.app.di.navigation.NavigationModule_ProvideLocalRouterFactory;
import me.velnodor.android.app.di.navigation.NavigationModule_ProvideNavigatorHolderFactory;
import me.velnodor.android.app.di.navigation.NavigationModule_ProvideRouterFactory;
import me.velnodor.android.app.di.notification.NotificationModule;
import me.velnodor.android.app.di.notification.NotificationModule_ProvideOpenHelperFactory;
import me.velnodor.android.app.di.notification.NotificationModule_ProvideReceiverHelperFactory;
import me.velnodor.android.app.di.onboarding.OnboardingComponent;
import me.velnodor.android.app.di.onboarding.OnboardingModule;
import me.velnodor.android.app.di.onboarding.OnboardingModule_ProvidePresenterFactory;
import me.velnodor.android.app.di.person.PersonComponent;
import me.velnodor.android.app.di.person.PersonModule;
import me.velnodor.android.app.di.person.PersonModule_ProvidePresenterFactory;
import me.velnodor.android.app.di.product.ProductComponent;
import me.velnodor.android.app.di.product.ProductModule;
import me.velnodor.android.app.di.product.ProductModule_ProvideProductFragmentPresenterFactory;
import me.velnodor.android.app.di.product.ProductModule_ProvideProductScreenInteractorFactory;
import me.velnodor.android.app.di.profile.ProfileComponent;
import me.velnodor.android.app.di.profile.ProfileInteractorModule;
import me.velnodor.android.app.di.profile.ProfileInteractorModule_ProvideProfileInteractorFactory;
import me.velnodor.android.app.di.profile.ProfileModule;
import me.velnodor.android.app.di.profile.ProfileModule_ProvidePresenterFactory;
import me.velnodor.android.app.di.profile.UserlistProfileModule;
import me.velnodor.android.app.di.rating.RatingComponent;
import me.velnodor.android.app.di.rating.RatingModule;
import me.velnodor.android.app.di.repository.RepositoryModule;
import me.velnodor.android.app.di.repository.RepositoryModule_ProvideAccountRepositoryFactory;
import me.velnodor.android.app.di.repository.RepositoryModule_ProvideAuthRepositoryFactory;
import me.velnodor.android.app.di.repository.RepositoryModule_ProvideCollectionsRepositoryFactory;
import me.velnodor.android.app.di.repository.RepositoryModule_ProvideContactsRepositoryFactory;
import me.velnodor.android.app.di.repository.RepositoryModule_ProvideDataRepositoryFactory;
import me.velnodor.android.app.di.repository.RepositoryModule_ProvideDiscussionsRepositoryFactory;
import me.velnodor.android.app.di.repository.RepositoryModule_ProvideFilesRepositoryFactory;
import me.velnodor.android.app.di.repository.RepositoryModule_ProvidePersonRepositoryFactory;
import me.velnodor.android.app.di.repository.RepositoryModule_ProvideProductRepositoryFactory;
import me.velnodor.android.app.di.repository.RepositoryModule_ProvideSearchRepositoryFactory;
import me.velnodor.android.app.di.repository.RepositoryModule_ProvideSettingsRepositoryFactory;
import me.velnodor.android.app.di.repository.RepositoryModule_ProvideSocialRepositoryFactory;
import me.velnodor.android.app.di.repository.RepositoryModule_ProvideTeletypeRepositoryFactory;
import me.velnodor.android.app.di.repository.RepositoryModule_ProvideUserInfoRepositoryFactory;
import me.velnodor.android.app.di.review.ReviewComponent;
import me.velnodor.android.app.di.review.ReviewModule;
import me.velnodor.android.app.di.search.SearchComponent;
import me.velnodor.android.app.di.search.SearchModule;
import me.velnodor.android.app.di.search.SearchModule_ProvidePresenterFactory;
import me.velnodor.android.app.di.settings.SettingsComponent;
import me.velnodor.android.app.di.settings.SettingsModule;
import me.velnodor.android.app.di.shows.ShowsModule;
import me.velnodor.android.app.di.splash.SplashComponent;
import me.velnodor.android.app.di.splash.SplashModule;
import me.velnodor.android.app.di.splash.SplashModule_ProvidePresenterFactory;
import me.velnodor.android.app.di.streamings.StreamingsComponent;
import me.velnodor.android.app.di.streamings.StreamingsModule;
import me.velnodor.android.app.di.tabs.TabComponent;
import me.velnodor.android.app.di.tabs.TabModule;
import me.velnodor.android.app.di.uri.UriComponent;
import me.velnodor.android.app.di.uri.UriModule;
import me.velnodor.android.app.di.userlist.UsersComponent;
import me.velnodor.android.app.di.userlist.UsersModule;
import me.velnodor.android.app.di.utils.UtilsModule;
import me.velnodor.android.app.di.utils.UtilsModule_ProvideFileUtilFactory;
import me.velnodor.android.app.di.utils.UtilsModule_ProvidePostfixTextUtilFactory;
import me.velnodor.android.app.di.video.VideoComponent;
import me.velnodor.android.app.di.want.WantModule;
import me.velnodor.android.app.di.want.WantModule_ProvidePresenterFactory;
import me.velnodor.android.app.di.watched.WatchedModule;
import me.velnodor.android.app.di.watched.WatchedModule_ProvidePresenterFactory;
import me.velnodor.android.app.domain.repositories.ISettingsRepository;
import me.velnodor.android.app.navigation.AppRouter;
import me.velnodor.android.app.presentation.interactors.IAccountInteractor;
import me.velnodor.android.app.presentation.interactors.IAuthInteractor;
import me.velnodor.android.app.presentation.interactors.ICollectionInteractor;
import me.velnodor.android.app.presentation.interactors.IContactsInteractor;
import me.velnodor.android.app.presentation.interactors.IDataInteractor;
import me.velnodor.android.app.presentation.interactors.IDiscussionInteractor;
import me.velnodor.android.app.presentation.interactors.IFirebaseAnalyticInteractor;
import me.velnodor.android.app.presentation.interactors.IPersonInteractor;
import me.velnodor.android.app.presentation.interactors.IProductInteractor;
import me.velnodor.android.app.presentation.interactors.IProfileInteractor;
import me.velnodor.android.app.presentation.interactors.ISearchInteractor;
import me.velnodor.android.app.presentation.interactors.ISettingsInteractor;
import me.velnodor.android.app.presentation.interactors.ISocialInteractor;
import me.velnodor.android.app.presentation.interactors.ITeletypeInteractor;
import me.velnodor.android.app.presentation.interactors.IUserInfoInteractor;
import me.velnodor.android.app.presentation.presenter.ArticleTeletypePresenter;
import me.velnodor.android.app.presentation.presenter.AuthPresenter;
import me.velnodor.android.app.presentation.presenter.ChangeStatusPresenter;
import me.velnodor.android.app.presentation.presenter.ChangeStatusShowPresenter;
import me.velnodor.android.app.presentation.presenter.DeprecatedMessagePresenter;
import me.velnodor.android.app.presentation.presenter.EnterUriPresenter;
import me.velnodor.android.app.presentation.presenter.ExplorePresenter;
import me.velnodor.android.app.presentation.presenter.ExploreShowsPresenter;
import me.velnodor.android.app.presentation.presenter.FansPresenter;
import me.velnodor.android.app.presentation.presenter.FeedActivityPresenter;
import me.velnodor.android.app.presentation.presenter.FeedPresenter;
import me.velnodor.android.app.presentation.presenter.FeedProductPresenter;
import me.velnodor.android.app.presentation.presenter.FindFriendsPresenter;
import me.velnodor.android.app.presentation.presenter.FollowUserPresenter;
import me.velnodor.android.app.presentation.presenter.GenrePresenter;
import me.velnodor.android.app.presentation.presenter.InsightsPresenter;
import me.velnodor.android.app.presentation.presenter.LanguageListPresenter;
import me.velnodor.android.app.presentation.presenter.LanguagePresenter;
import me.velnodor.android.app.presentation.presenter.LanguageSettingsPresenter;
import me.velnodor.android.app.presentation.presenter.MainPresenter;
import me.velnodor.android.app.presentation.presenter.MustMatchPresenter;
import me.velnodor.android.app.presentation.presenter.NotificationPresenter;
import me.velnodor.android.app.presentation.presenter.OnboardingPresenter;
import me.velnodor.android.app.presentation.presenter.PersonPresenter;
import me.velnodor.android.app.presentation.presenter.ProductFragmentPresenter;
import me.velnodor.android.app.presentation.presenter.ProfilePresenter;
import me.velnodor.android.app.presentation.presenter.RatingPresenter;
import me.velnodor.android.app.presentation.presenter.ReviewEditPresenter;
import me.velnodor.android.app.presentation.presenter.ReviewShowsPresenter;
import me.velnodor.android.app.presentation.presenter.SearchPresenter;
import me.velnodor.android.app.presentation.presenter.SelectionPresenter;
import me.velnodor.android.app.presentation.presenter.SettingsPresenter;
import me.velnodor.android.app.presentation.presenter.ShareProfilePresenter;
import me.velnodor.android.app.presentation.presenter.ShowsPresenter;
import me.velnodor.android.app.presentation.presenter.SplashPresenter;
import me.velnodor.android.app.presentation.presenter.StoreSettingsPresenter;
import me.velnodor.android.app.presentation.presenter.StreamingsPresenter;
import me.velnodor.android.app.presentation.presenter.TabPresenter;
import me.velnodor.android.app.presentation.presenter.UserListPresenter;
import me.velnodor.android.app.presentation.presenter.UsersPresenter;
import me.velnodor.android.app.presentation.presenter.WantPresenter;
import me.velnodor.android.app.presentation.presenter.WatchedPresenter;
import me.velnodor.android.app.ui.activity.LanguageActivity;
import me.velnodor.android.app.ui.activity.LanguageActivity_MembersInjector;
import me.velnodor.android.app.ui.activity.MainActivity;
import me.velnodor.android.app.ui.activity.MainActivity_MembersInjector;
import me.velnodor.android.app.ui.activity.NotificationActivity;
import me.velnodor.android.app.ui.activity.NotificationActivity_MembersInjector;
import me.velnodor.android.app.ui.activity.OnboardingActivity;
import me.velnodor.android.app.ui.activity.OnboardingActivity_MembersInjector;
import me.velnodor.android.app.ui.activity.SplashActivity;
import me.velnodor.android.app.ui.activity.SplashActivity_MembersInjector;
import me.velnodor.android.app.ui.activity.VideoActivity;
import me.velnodor.android.app.ui.activity.VideoActivity_MembersInjector;
import me.velnodor.android.app.ui.adapter.ChangeStatusAdapter;
import me.velnodor.android.app.ui.adapter.CounterAdapter;
import me.velnodor.android.app.ui.adapter.ExploreAdapter;
import me.velnodor.android.app.ui.adapter.FeedProductAdapter;
import me.velnodor.android.app.ui.adapter.FeedSocialAdapter;
import me.velnodor.android.app.ui.adapter.GenreScreenAdapter;
import me.velnodor.android.app.ui.adapter.LanguageAdapter;
import me.velnodor.android.app.ui.adapter.LeaderboardAdapter;
import me.velnodor.android.app.ui.adapter.MentionAdapter;
import me.velnodor.android.app.ui.adapter.PersonAdapter;
import me.velnodor.android.app.ui.adapter.PersonScreenAdapter;
import me.velnodor.android.app.ui.adapter.PosterAdapter;
import me.velnodor.android.app.ui.adapter.ProductScreenAdapter;
import me.velnodor.android.app.ui.adapter.SeasonAdapter;
import me.velnodor.android.app.ui.adapter.SelectionScreenAdapter;
import me.velnodor.android.app.ui.adapter.StoreAdapter;
import me.velnodor.android.app.ui.adapter.StreamingAdapter;
import me.velnodor.android.app.ui.adapter.UserAdapter;
import me.velnodor.android.app.ui.adapter.UsersAdapter;
import me.velnodor.android.app.ui.adapter.screens.ReviewScreenAdapter;
import me.velnodor.android.app.ui.fragment.ArticleTeletypeFragment;
import me.velnodor.android.app.ui.fragment.ArticleTeletypeFragment_MembersInjector;
import me.velnodor.android.app.ui.fragment.AuthFragment;
import me.velnodor.android.app.ui.fragment.AuthFragment_MembersInjector;
import me.velnodor.android.app.ui.fragment.ChangeAvatarFragment;
import me.velnodor.android.app.ui.fragment.ChangeAvatarFragment_MembersInjector;
import me.velnodor.android.app.ui.fragment.ChangePhoneFragment;
import me.velnodor.android.app.ui.fragment.ChangePhoneFragment_MembersInjector;
import me.velnodor.android.app.ui.fragment.ChangeStatusFragment;
import me.velnodor.android.app.ui.fragment.ChangeStatusFragment_MembersInjector;
import me.velnodor.android.app.ui.fragment.ChangeStatusShowFragment;
import me.velnodor.android.app.ui.fragment.ChangeStatusShowFragment_MembersInjector;
import me.velnodor.android.app.ui.fragment.DeprecatedMessageFragment;
import me.velnodor.android.app.ui.fragment.DeprecatedMessageFragment_MembersInjector;
import me.velnodor.android.app.ui.fragment.EnterUriFragment;
import me.velnodor.android.app.ui.fragment.EnterUriFragment_MembersInjector;
import me.velnodor.android.app.ui.fragment.ExploreFragment;
import me.velnodor.android.app.ui.fragment.ExploreFragment_MembersInjector;
import me.velnodor.android.app.ui.fragment.ExploreShowsFragment;
import me.velnodor.android.app.ui.fragment.ExploreShowsFragment_MembersInjector;
import me.velnodor.android.app.ui.fragment.FansFragment;
import me.velnodor.android.app.ui.fragment.FansFragment_MembersInjector;
import me.velnodor.android.app.ui.fragment.FeedFragment;
import me.velnodor.android.app.ui.fragment.FeedFragment_MembersInjector;
import me.velnodor.android.app.ui.fragment.FeedProductFragment;
import me.velnodor.android.app.ui.fragment.FeedProductFragment_MembersInjector;
import me.velnodor.android.app.ui.fragment.FeedSocialFragment;
import me.velnodor.android.app.ui.fragment.FeedSocialFragment_MembersInjector;
import me.velnodor.android.app.ui.fragment.FindFriendsFragment;
import me.velnodor.android.app.ui.fragment.FindFriendsFragment_MembersInjector;
import me.velnodor.android.app.ui.fragment.FollowUserFragment;
import me.velnodor.android.app.ui.fragment.FollowUserFragment_MembersInjector;
import me.velnodor.android.app.ui.fragment.GenreFragment;
import me.velnodor.android.app.ui.fragment.GenreFragment_MembersInjector;
import me.velnodor.android.app.ui.fragment.InsightsFragment;
import me.velnodor.android.app.ui.fragment.InsightsFragment_MembersInjector;
import me.velnodor.android.app.ui.fragment.LanguageListFragment;
import me.velnodor.android.app.ui.fragment.LanguageListFragment_MembersInjector;
import me.velnodor.android.app.ui.fragment.LanguageSettingsFragment;
import me.velnodor.android.app.ui.fragment.LanguageSettingsFragment_MembersInjector;
import me.velnodor.android.app.ui.fragment.MustMatchFragment;
import me.velnodor.android.app.ui.fragment.MustMatchFragment_MembersInjector;
import me.velnodor.android.app.ui.fragment.PersonFragment;
import me.velnodor.android.app.ui.fragment.PersonFragment_MembersInjector;
import me.velnodor.android.app.ui.fragment.ProductFragment;
import me.velnodor.android.app.ui.fragment.ProductFragment_MembersInjector;
import me.velnodor.android.app.ui.fragment.ProfileFragment;
import me.velnodor.android.app.ui.fragment.ProfileFragment_MembersInjector;
import me.velnodor.android.app.ui.fragment.RatingFragment;
import me.velnodor.android.app.ui.fragment.RatingFragment_MembersInjector;
import me.velnodor.android.app.ui.fragment.ReviewEditFragment;
import me.velnodor.android.app.ui.fragment.ReviewEditFragment_MembersInjector;
import me.velnodor.android.app.ui.fragment.ReviewShowsFragment;
import me.velnodor.android.app.ui.fragment.ReviewShowsFragment_MembersInjector;
import me.velnodor.android.app.ui.fragment.SearchFragment;
import me.velnodor.android.app.ui.fragment.SearchFragment_MembersInjector;
import me.velnodor.android.app.ui.fragment.SelectionFragment;
import me.velnodor.android.app.ui.fragment.SelectionFragment_MembersInjector;
import me.velnodor.android.app.ui.fragment.SettingsFragment;
import me.velnodor.android.app.ui.fragment.SettingsFragment_MembersInjector;
import me.velnodor.android.app.ui.fragment.ShareProfileFragment;
import me.velnodor.android.app.ui.fragment.ShareProfileFragment_MembersInjector;
import me.velnodor.android.app.ui.fragment.ShowsFragment;
import me.velnodor.android.app.ui.fragment.ShowsFragment_MembersInjector;
import me.velnodor.android.app.ui.fragment.StoreSettingsFragment;
import me.velnodor.android.app.ui.fragment.StoreSettingsFragment_MembersInjector;
import me.velnodor.android.app.ui.fragment.StreamingsListFragment;
import me.velnodor.android.app.ui.fragment.StreamingsListFragment_MembersInjector;
import me.velnodor.android.app.ui.fragment.TabFragment;
import me.velnodor.android.app.ui.fragment.TabFragment_MembersInjector;
import me.velnodor.android.app.ui.fragment.UserListFragment;
import me.velnodor.android.app.ui.fragment.UserListFragment_MembersInjector;
import me.velnodor.android.app.ui.fragment.UsersFragment;
import me.velnodor.android.app.ui.fragment.UsersFragment_MembersInjector;
import me.velnodor.android.app.ui.fragment.WantFragment;
import me.velnodor.android.app.ui.fragment.WantFragment_MembersInjector;
import me.velnodor.android.app.ui.fragment.WatchedFragment;
import me.velnodor.android.app.ui.fragment.WatchedFragment_MembersInjector;
import me.velnodor.android.app.utils.FileUtils;
import me.velnodor.android.app.utils.PostfixTextUtil;

/**
 * Implements AppComponent with one set of provider fields. The per-screen component classes below
 * are non-static inner classes, so each one reaches these fields directly instead of receiving
 * copies. A second DaggerAppComponent has its own providers and so its own router, preferences and
 * HTTP clients; nothing here is static or shared across instances.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Every Provider field is declared raw, so get() returns Object. That is why each use further
   * down casts to the expected type. A binding whose module returns an unrelated type would only
   * fail at that cast, with a ClassCastException, on first use.
   */
  private Provider productRepositoryProvider;

  private Provider authRepositoryProvider;

  private Provider productInteractorProvider;

  private Provider authInteractorProvider;

  private Provider postfixTextUtilProvider;

  /**
   * Held as a plain module rather than as providers. Its adapter methods are called directly on
   * each injection (ChangeStatusShowFragment, StoreSettingsFragment, LanguageListFragment,
   * InsightsFragment), so no adapter from it is cached by this class.
   */
  private AdapterModule adapterModule;

  private Provider socialRepositoryProvider;

  private Provider socialInteractorProvider;

  private Provider contactsRepositoryProvider;

  private Provider contactsInteractorProvider;

  private Provider fileUtilProvider;

  private Provider discussionsRepositoryProvider;

  private Provider discussionInteractorProvider;

  private Provider searchRepositoryProvider;

  private Provider searchInteractorProvider;

  private Provider collectionsRepositoryProvider;

  private Provider collectionInteractorProvider;

  private Provider dataRepositoryProvider;

  private Provider dataInteractorProvider;

  private Provider personRepositoryProvider;

  private Provider personInteractorProvider;

  private Provider filesRepositoryProvider;

  private Provider teletypeGsonProvider;

  private Provider teletypeOkHttpClientProvider;

  private Provider teletypeRetrofitProvider;

  private Provider teletypeApiServiceProvider;

  private Provider teletypeRepositoryProvider;

  private Provider teletypeInteractorProvider;

  /**
   * Filled only from the caller-supplied AppModule. Firebase analytics, preferences, Must
   * analytics, the analytics manager, the notification open handler, the error handler, the HTTP
   * cache, the resource manager, the main HTTP client, several repositories and both utils read
   * it.
   */
  private Provider contextProvider;

  /**
   * The single app-wide AppRouter. The error handler, the notification open handler and nearly
   * every screen presenter built below receive this same cached instance, so navigation commands
   * from any of them go to one router.
   */
  private Provider routerProvider;

  private Provider localRouterProvider;

  private Provider firebaseAnalyticsProvider;

  private Provider preferencesProvider;

  private Provider mustAnalyticsProvider;

  private Provider analyticsManagerProvider;

  private Provider oneSignalHandlerProvider;

  private Provider oneSignalReceivedHandlerProvider;

  private Provider firebaseAnalyticInteractorProvider;

  /**
   * Copied from the builder because MainComponentImpl and TabComponentImpl call createLocalRouter
   * and createLocalNavigatorHolder on it directly, outside any provider. Those calls are therefore
   * not cached by this class.
   */
  private NavigationModule navigationModule;

  private Provider errorHandlerProvider;

  private Provider gsonProvider;

  private Provider cacheProvider;

  private Provider httpRequestInterceptorsProvider;

  private Provider resourceManagerProvider;

  private Provider authManagerProvider;

  private Provider okHttpClientProvider;

  private Provider retrofitProvider;

  private Provider apiServiceProvider;

  private Provider settingsRepositoryProvider;

  private Provider settingsInteractorProvider;

  /**
   * Built from the navigation module alone. MainActivity is the only target in this class that
   * receives it.
   */
  private Provider navigatorHolderProvider;

  private Provider userInfoRepositoryProvider;

  private Provider accountRepositoryProvider;

  private Provider userInfoInteractorProvider;

  private Provider accountInteractorProvider;

  /**
   * Private, so components can only be made through Builder.build. That method has already
   * replaced every null module, so initialize never reads a null module from the builder.
   */
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Each call returns an independent builder. Two components built from two builders share no
   * provider, so they would hold two separate routers, preference objects and HTTP clients.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Only wraps factories; DoubleCheck does not call the underlying factory until the first get().
   * So constructing the component builds no router, client or repository. The first get() on, say,
   * productInteractorProvider then builds the whole chain below it once: apiService, Retrofit, the
   * HTTP client, interceptors, error handler, router, analytics and preferences.
   */
  private void initialize(final Builder builder) {
    // Placed first because nine later lines on this method take contextProvider as an argument,
    // and a factory created with it still unassigned would hold null.
    this.contextProvider = DoubleCheck.provider(AppModule_ProvideContextFactory.create(builder.appModule));
    // DoubleCheck makes the first get() call the module once and return that same AppRouter on
    // every later get(), from any thread. This is what lets screen components created at different
    // times navigate through one router.
    this.routerProvider = DoubleCheck.provider(NavigationModule_ProvideRouterFactory.create(builder.navigationModule));
    // Unlike its neighbours, this binding is not wrapped in DoubleCheck. Every get() goes back to
    // the navigation module, so the notification handler built below (oneSignalHandlerProvider)
    // gets whatever that module method returns on each call, not one cached router.
    this.localRouterProvider = NavigationModule_ProvideLocalRouterFactory.create(builder.navigationModule);
    // Needs only context. It is consumed solely by the analytics manager two lines below, so
    // nothing else in this class sees Firebase analytics directly.
    this.firebaseAnalyticsProvider = DoubleCheck.provider(AnalyticModule_ProvideFirebaseAnalyticsFactory.create(builder.analyticModule, contextProvider));
    // One cached preferences object. Must analytics, the analytics manager, the Firebase analytic
    // interactor, the error handler, the auth manager, the main HTTP client and the settings,
    // userInfo, account, auth and social repositories all read this same instance.
    this.preferencesProvider = DoubleCheck.provider(LocalDataModule_ProvidePreferencesFactory.create(builder.localDataModule, contextProvider));
    // Must analytics takes preferences, so preferencesProvider must be assigned first. This same
    // cached instance is later passed both into the analytics manager (next line) and directly to
    // the splash presenter (SplashComponentImpl).
    this.mustAnalyticsProvider = DoubleCheck.provider(AnalyticModule_ProvideMustAnalyticsFactory.create(builder.analyticModule, contextProvider, preferencesProvider));
    // Combines Firebase analytics, Must analytics and preferences, so all three lines above it
    // must already be assigned. The cached result is returned by analyticManager() and is handed
    // to the notification handlers, the error handler and most screen presenters.
    this.analyticsManagerProvider = DoubleCheck.provider(AnalyticModule_ProvideAnalyticsManagerFactory.create(builder.analyticModule, contextProvider, firebaseAnalyticsProvider, mustAnalyticsProvider, preferencesProvider));
    // Takes both the cached router and the uncached local router provider. As a DoubleCheck, this
    // handler is built once, so localRouterProvider.get() is reached only while this handler is
    // being built, on the first call to notificationOpenedHandler().
    this.oneSignalHandlerProvider = DoubleCheck.provider(NotificationModule_ProvideOpenHelperFactory.create(builder.notificationModule, contextProvider, routerProvider, localRouterProvider, analyticsManagerProvider));
    // Needs only the analytics manager. This handler does not depend on any router or on context.
    this.oneSignalReceivedHandlerProvider = DoubleCheck.provider(NotificationModule_ProvideReceiverHelperFactory.create(builder.notificationModule, analyticsManagerProvider));
    // Assigned this early because productInteractorProvider, further down, takes it as an argument.
    this.firebaseAnalyticInteractorProvider = DoubleCheck.provider(InteractorModule_ProvideFirebaseAnalyticsInteractorFactory.create(builder.interactorModule, analyticsManagerProvider, preferencesProvider));
    // Copied after the router lines, although its position does not matter for correctness because
    // it is a module object, not a provider that later factories capture.
    this.navigationModule = builder.navigationModule;
    // The error handler takes routerProvider, so the router must be assigned before this line. The
    // HTTP interceptors (httpRequestInterceptorsProvider), and through them the main HTTP client,
    // depend on this handler, so building the network stack also builds the router and the
    // analytics manager.
    this.errorHandlerProvider = DoubleCheck.provider(ErrorHandlerModule_ProvideErrorHandlerFactory.create(builder.errorHandlerModule, contextProvider, preferencesProvider, analyticsManagerProvider, routerProvider));
    // The main stack's Gson, built from the module alone. The Retrofit on the main client uses it;
    // the Teletype Retrofit below uses its own teletypeGsonProvider.
    this.gsonProvider = DoubleCheck.provider(RemoteDataModule_ProvideGsonFactory.create(builder.remoteDataModule));
    // The HTTP cache needs context, which is already assigned. The main client is the only
    // consumer shown.
    this.cacheProvider = DoubleCheck.provider(RemoteDataModule_ProvideCacheFactory.create(builder.remoteDataModule, contextProvider));
    // The interceptors are derived from the error handler alone. Because this provider is cached,
    // the main client receives one fixed interceptor object built on the single error handler.
    this.httpRequestInterceptorsProvider = DoubleCheck.provider(ErrorHandlerModule_ProvideHttpRequestInterceptorsFactory.create(builder.errorHandlerModule, errorHandlerProvider));
    // Needs only context. The main HTTP client, the settings interactor and many screen presenters
    // read this same cached instance.
    this.resourceManagerProvider = DoubleCheck.provider(LocalDataModule_ProvideResourceManagerFactory.create(builder.localDataModule, contextProvider));
    // Built from preferences only. It feeds both the main HTTP client and the auth repository, so
    // both see the same auth manager.
    this.authManagerProvider = DoubleCheck.provider(LocalDataModule_ProvideAuthManagerFactory.create(builder.localDataModule, preferencesProvider));
    // The main HTTP client needs all six of these providers assigned first. Retrofit and
    // apiService on the next two lines are built on this client, and every repository except the
    // Teletype one takes that apiService.
    this.okHttpClientProvider = DoubleCheck.provider(RemoteDataModule_ProvideOkHttpClientFactory.create(builder.remoteDataModule, cacheProvider, preferencesProvider, httpRequestInterceptorsProvider, resourceManagerProvider, authManagerProvider, contextProvider));
    // Joins the main Gson and the main HTTP client. Both must be assigned before this line, which
    // is why gsonProvider sits above the client lines.
    this.retrofitProvider = DoubleCheck.provider(RemoteDataModule_ProvideRetrofitFactory.create(builder.remoteDataModule, gsonProvider, okHttpClientProvider));
    // One cached API service for the whole component. Since the repositories below all wrap this
    // provider, they share one Retrofit service and one HTTP client with its cache and
    // interceptors.
    this.apiServiceProvider = DoubleCheck.provider(RemoteDataModule_ProvideApiServiceFactory.create(builder.remoteDataModule, retrofitProvider));
    // Reads the API service, preferences and context. The settings, userInfo and auth interactors,
    // App, MainActivity and ReviewShowsPresenter all get this single cached repository.
    this.settingsRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideSettingsRepositoryFactory.create(builder.repositoryModule, apiServiceProvider, preferencesProvider, contextProvider));
    // The most widely used binding here. Every adapter this class builds with new takes it as its
    // first argument, and most presenters receive it as well.
    this.settingsInteractorProvider = DoubleCheck.provider(InteractorModule_ProvideSettingsInteractorFactory.create(builder.interactorModule, settingsRepositoryProvider, resourceManagerProvider));
    // Independent of the network stack. Its position among the repository lines has no ordering
    // effect because it captures only the navigation module.
    this.navigatorHolderProvider = DoubleCheck.provider(NavigationModule_ProvideNavigatorHolderFactory.create(builder.navigationModule));
    // Wraps the API service and preferences. It is read by the userInfo interactor and by the
    // product interactor further down.
    this.userInfoRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideUserInfoRepositoryFactory.create(builder.repositoryModule, apiServiceProvider, preferencesProvider));
    // Shared by four interactors: userInfo, account, auth and contacts. All of them hold this one
    // cached repository.
    this.accountRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideAccountRepositoryFactory.create(builder.repositoryModule, apiServiceProvider, preferencesProvider, contextProvider));
    // Needs the settings, userInfo and account repositories, which are assigned in the lines
    // above.
    this.userInfoInteractorProvider = DoubleCheck.provider(InteractorModule_ProvideUserInfoInteractorFactory.create(builder.interactorModule, userInfoRepositoryProvider, accountRepositoryProvider, settingsRepositoryProvider));
    // Needs only the account repository. Nearly every screen component below reads this cached
    // interactor, and the poster, product screen and review screen adapters take it as a second
    // argument.
    this.accountInteractorProvider = DoubleCheck.provider(InteractorModule_ProvideAccountInteractorFactory.create(builder.interactorModule, accountRepositoryProvider));
    // This field is declared first in the class but assigned only here. What counts is that this
    // line comes before productInteractorProvider's, which reads it.
    this.productRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideProductRepositoryFactory.create(builder.repositoryModule, apiServiceProvider));
    // Takes authManagerProvider, which was assigned at the auth manager line above, in addition to
    // the API service and preferences.
    this.authRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideAuthRepositoryFactory.create(builder.repositoryModule, apiServiceProvider, preferencesProvider, authManagerProvider));
    // The product interactor takes the product, userInfo and auth repositories plus the analytics
    // interactor (firebaseAnalyticInteractorProvider). The authRepositoryProvider line has to stay
    // above this line, and the firebaseAnalyticInteractorProvider line above both, or null
    // providers are captured.
    this.productInteractorProvider = DoubleCheck.provider(InteractorModule_ProvideProductInteractorFactory.create(builder.interactorModule, productRepositoryProvider, userInfoRepositoryProvider, authRepositoryProvider, firebaseAnalyticInteractorProvider));
    // Combines the auth, account and settings repositories. It is read by the selection, auth,
    // settings, feed product and splash presenters and by the product screen and profile
    // presenters.
    this.authInteractorProvider = DoubleCheck.provider(InteractorModule_ProvideAuthInteractorFactory.create(builder.interactorModule, authRepositoryProvider, accountRepositoryProvider, settingsRepositoryProvider));
    // Needs context only. ProfileFragment is the sole target in this class that receives this
    // util.
    this.postfixTextUtilProvider = DoubleCheck.provider(UtilsModule_ProvidePostfixTextUtilFactory.create(builder.utilsModule, contextProvider));
    // Copied here so the inner components can call adapter methods on it. Like navigationModule,
    // it is a module object, so its position in this method has no ordering effect.
    this.adapterModule = builder.adapterModule;
    // Wraps the API service and preferences. The interactor on the next line is its only consumer.
    this.socialRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideSocialRepositoryFactory.create(builder.repositoryModule, apiServiceProvider, preferencesProvider));
    // The social interactor feeds the feed, feed activity, feed product, fans, profile users and
    // tab presenters, each of which gets this same cached instance.
    this.socialInteractorProvider = DoubleCheck.provider(InteractorModule_SocialInteractorFactory.create(builder.interactorModule, socialRepositoryProvider));
    // Unlike the other repositories, this one takes context before the API service. The argument
    // order here has to match what the module factory declares.
    this.contactsRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideContactsRepositoryFactory.create(builder.repositoryModule, contextProvider, apiServiceProvider));
    // Combines the contacts and account repositories. The settings, feed product and find friends
    // presenters read it.
    this.contactsInteractorProvider = DoubleCheck.provider(InteractorModule_ContactsInteractorFactory.create(builder.interactorModule, contactsRepositoryProvider, accountRepositoryProvider));
    // Needs context only. Its only consumer in this class is the settings presenter.
    this.fileUtilProvider = DoubleCheck.provider(UtilsModule_ProvideFileUtilFactory.create(builder.utilsModule, contextProvider));
    // Wraps only the API service. The discussion interactor on the next line is its only consumer.
    this.discussionsRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideDiscussionsRepositoryFactory.create(builder.repositoryModule, apiServiceProvider));
    // The review shows and user list presenters are the two consumers of this interactor.
    this.discussionInteractorProvider = DoubleCheck.provider(InteractorModule_ProvideDiscussionInteractorFactory.create(builder.interactorModule, discussionsRepositoryProvider));
    // Wraps only the API service; the search interactor below is its only consumer.
    this.searchRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideSearchRepositoryFactory.create(builder.repositoryModule, apiServiceProvider));
    // Read by the search and genre presenters.
    this.searchInteractorProvider = DoubleCheck.provider(InteractorModule_ProvideSearchInteractorFactory.create(builder.interactorModule, searchRepositoryProvider));
    // Wraps only the API service; the collection interactor is its only consumer.
    this.collectionsRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideCollectionsRepositoryFactory.create(builder.repositoryModule, apiServiceProvider));
    // Read by the selection presenter and by both explore presenters.
    this.collectionInteractorProvider = DoubleCheck.provider(InteractorModule_ProvideCollectionInteractorFactory.create(builder.interactorModule, collectionsRepositoryProvider));
    // Wraps only the API service.
    this.dataRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideDataRepositoryFactory.create(builder.repositoryModule, apiServiceProvider));
    // Its only consumer in this class is the selection presenter.
    this.dataInteractorProvider = DoubleCheck.provider(InteractorModule_ProvideDataInteractorFactory.create(builder.interactorModule, dataRepositoryProvider));
    // Wraps only the API service; the person interactor is its only consumer.
    this.personRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvidePersonRepositoryFactory.create(builder.repositoryModule, apiServiceProvider));
    // Read by the selection, fans and person presenters.
    this.personInteractorProvider = DoubleCheck.provider(InteractorModule_ProvidePersonInteractorFactory.create(builder.interactorModule, personRepositoryProvider));
    // No interactor wraps this repository. ReviewEditPresenter in the dialog component takes it
    // directly, and nothing else here reads it.
    this.filesRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideFilesRepositoryFactory.create(builder.repositoryModule, apiServiceProvider, contextProvider));
    // The Teletype client is created from the module alone. It receives none of the cache,
    // preferences, interceptors, resource manager, auth manager or context given to the main
    // client (okHttpClientProvider), and its Retrofit gets its own Gson rather than the main stack's.
    this.teletypeGsonProvider = DoubleCheck.provider(RemoteDataModule_ProvideTeletypeGsonFactory.create(builder.remoteDataModule));
    // Built from the module alone, so this client is independent of the preferences, error handler
    // and router used by the main stack.
    this.teletypeOkHttpClientProvider = DoubleCheck.provider(RemoteDataModule_ProvideTeletypeOkHttpClientFactory.create(builder.remoteDataModule));
    // Must follow the two Teletype lines above, since it captures both the Teletype Gson and the
    // Teletype client.
    this.teletypeRetrofitProvider = DoubleCheck.provider(RemoteDataModule_ProvideTeletypeRetrofitFactory.create(builder.remoteDataModule, teletypeGsonProvider, teletypeOkHttpClientProvider));
    // The Teletype API service sits on the Teletype Retrofit, not on retrofitProvider.
    this.teletypeApiServiceProvider = DoubleCheck.provider(RemoteDataModule_ProvideTeletypeApiServiceFactory.create(builder.remoteDataModule, teletypeRetrofitProvider));
    // The only repository built without apiServiceProvider. It takes just the Teletype API
    // service.
    this.teletypeRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideTeletypeRepositoryFactory.create(builder.repositoryModule, teletypeApiServiceProvider));
    // Its only consumer in this class is ArticleTeletypePresenter in the article component.
    this.teletypeInteractorProvider = DoubleCheck.provider(InteractorModule_ProvideTeletypeInteractorFactory.create(builder.interactorModule, teletypeRepositoryProvider));
  }

  @Override
  public OneSignal.OSNotificationOpenedHandler notificationOpenedHandler() {
    // Returns the same cached handler on every call. The first call builds the handler together
    // with context, the router and the analytics manager chain behind it.
    return (OneSignal.OSNotificationOpenedHandler) oneSignalHandlerProvider.get();
  }

  @Override
  public OneSignal.OSRemoteNotificationReceivedHandler notificationReceivedHandler() {
    // Also cached, so repeated calls return one handler. Its first call builds the analytics
    // manager if nothing has yet.
    return (OneSignal.OSRemoteNotificationReceivedHandler) oneSignalReceivedHandlerProvider.get();
  }

  @Override
  public IAnalyticManager analyticManager() {
    // The same instance the screen presenters receive, so analytics recorded through this accessor
    // and through presenters go to one manager.
    return (IAnalyticManager) analyticsManagerProvider.get();
  }

  @Override
  public IFirebaseAnalyticInteractor firebaseAnalyticInteractor() {
    // Returns the cached interactor that the product interactor was also built with. Both paths
    // therefore reach the same analytics interactor.
    return (IFirebaseAnalyticInteractor) firebaseAnalyticInteractorProvider.get();
  }

  @Override
  public UriComponent.Builder uriComponentBuilder() {
    // Each call returns a new builder, and so, after build(), a new UriComponentImpl. The
    // presenter it makes is created again on every injection.
    return new UriComponentBuilder();
  }

  @Override
  public AuthComponent.Builder authComponentBuilder() {
    // A fresh builder per call. AuthComponentImpl caches nothing itself, so only the outer
    // providers are shared between auth screens.
    return new AuthComponentBuilder();
  }

  @Override
  public DialogComponent.Builder dialogComponentBuilder() {
    // Each DialogComponentImpl keeps its own six cached presenters. A new builder here therefore
    // means new dialog presenters, while fragments injected through the same built component share
    // them.
    return new DialogComponentBuilder();
  }

  @Override
  public ProfileComponent.Builder profileComponentBuilder() {
    // A fresh builder per call. Each resulting ProfileComponentImpl holds its own profile
    // interactor and its own profile, want and watched presenters.
    return new ProfileComponentBuilder();
  }

  @Override
  public ArticleComponent.Builder articleComponentBuilder() {
    return new ArticleComponentBuilder();
  }

  @Override
  public UsersComponent.Builder usersComponentBuilder() {
    return new UsersComponentBuilder();
  }

  @Override
  public FeedActivityComponent.Builder feedActivityComponentBuilder() {
    return new FeedActivityComponentBuilder();
  }

  @Override
  public PersonComponent.Builder personComponentBuilder() {
    // A new PersonComponentImpl per build, each with its own cached person presenter.
    return new PersonComponentBuilder();
  }

  @Override
  public SplashComponent.Builder splashComponentBuilder() {
    // Each built SplashComponentImpl caches one splash presenter for the activities it injects.
    return new SplashComponentBuilder();
  }

  @Override
  public FeedComponent.Builder feedComponentBuilder() {
    return new FeedComponentBuilder();
  }

  @Override
  public SettingsComponent.Builder settingsComponentBuilder() {
    return new SettingsComponentBuilder();
  }

  @Override
  public FindFriendsComponent.Builder findFriendsComponentBuilder() {
    return new FindFriendsComponentBuilder();
  }

  @Override
  public ReviewComponent.Builder reviewComponentBuilder() {
    return new ReviewComponentBuilder();
  }

  @Override
  public GenreComponent.Builder genreComponentBuilder() {
    return new GenreComponentBuilder();
  }

  @Override
  public StreamingsComponent.Builder streamingsComponentBuilder() {
    return new StreamingsComponentBuilder();
  }

  @Override
  public ExploreComponent.Builder exploreComponentBuilder() {
    return new ExploreComponentBuilder();
  }

  @Override
  public TabComponent.Builder tabComponentBuilder() {
    return new TabComponentBuilder();
  }

  @Override
  public OnboardingComponent.Builder onboardingComponentBuilder() {
    return new OnboardingComponentBuilder();
  }

  @Override
  public FansComponent.Builder fansComponentBuilder() {
    return new FansComponentBuilder();
  }

  @Override
  public VideoComponent.Builder videoComponentBuilder() {
    return new VideoComponentBuilder();
  }

  @Override
  public ProductComponent.Builder productComponentBuilder() {
    // Each ProductComponentImpl caches its own product screen interactor and product presenter.
    return new ProductComponentBuilder();
  }

  @Override
  public RatingComponent.Builder ratingComponentBuilder() {
    return new RatingComponentBuilder();
  }

  @Override
  public SearchComponent.Builder searchComponentBuilder() {
    return new SearchComponentBuilder();
  }

  @Override
  public MainComponent.Builder mainComponentBuilder() {
    // MainComponentImpl caches nothing, so each MainActivity injection builds a new MainPresenter.
    return new MainComponentBuilder();
  }

  @Override
  public MustMatchComponent.Builder mustMatchComponentBuilder() {
    return new MustMatchComponentBuilder();
  }

  @Override
  public FeedFriendsComponent.Builder feedFriendsComponentBuilder() {
    return new FeedFriendsComponentBuilder();
  }

  @Override
  public CollectionComponent.Builder collectionComponentBuilder() {
    return new CollectionComponentBuilder();
  }

  /**
   * Only AppModule can be supplied from outside, through appModule. Every other module field is
   * only ever filled with a no-argument default in build().
   */
  public static final class Builder {
    /**
     * Only this field can be supplied from outside, and build() rejects a null one. The module
     * fields below are filled only inside build().
     */
    private AppModule appModule;

    private NavigationModule navigationModule;

    private AnalyticModule analyticModule;

    private LocalDataModule localDataModule;

    private NotificationModule notificationModule;

    private InteractorModule interactorModule;

    private ErrorHandlerModule errorHandlerModule;

    private RemoteDataModule remoteDataModule;

    private RepositoryModule repositoryModule;

    private UtilsModule utilsModule;

    private AdapterModule adapterModule;

    private Builder() {
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException at once on a null argument, so a null
     * never reaches the check in build(). Calling this again before build() replaces the earlier
     * module; the method returns this so calls can be chained.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public AppComponent build() {
      // With no AppModule, nothing can supply the context. This throws IllegalStateException with
      // the canonical class name followed by " must be set", for example
      // "me.velnodor.android.app.di.app.AppModule must be set".
      if(appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      // The defaults are stored on the builder itself. Calling build() twice on one builder passes
      // these same module objects to both components, although each component still wraps them in
      // its own DoubleCheck providers.
      if(navigationModule == null) {
        this.navigationModule = new NavigationModule();
      }
      if(analyticModule == null) {
        this.analyticModule = new AnalyticModule();
      }
      if(localDataModule == null) {
        this.localDataModule = new LocalDataModule();
      }
      if(notificationModule == null) {
        this.notificationModule = new NotificationModule();
      }
      if(interactorModule == null) {
        this.interactorModule = new InteractorModule();
      }
      if(errorHandlerModule == null) {
        this.errorHandlerModule = new ErrorHandlerModule();
      }
      if(remoteDataModule == null) {
        this.remoteDataModule = new RemoteDataModule();
      }
      if(repositoryModule == null) {
        this.repositoryModule = new RepositoryModule();
      }
      if(utilsModule == null) {
        this.utilsModule = new UtilsModule();
      }
      if(adapterModule == null) {
        this.adapterModule = new AdapterModule();
      }
      // The component captures providers from this builder's modules during construction. A later
      // appModule call on the same builder affects only the next build().
      return new DaggerAppComponent(this);
    }
  }

  /**
   * Carries no module. build() only constructs the implementation, so every build from this
   * builder yields an implementation with no fields.
   */
  private final class VideoComponentBuilder implements VideoComponent.Builder {
    @Override
    public VideoComponent build() {
      return new VideoComponentImpl(this);
    }
  }

  /**
   * Holds no state. Each injection reads the outer cached analytics manager and router, so every
   * VideoActivity gets those same two instances.
   */
  private final class VideoComponentImpl implements VideoComponent {
    private VideoComponentImpl(VideoComponentBuilder builder) {
    }

    /**
     * Both fields come from outer DoubleCheck providers. Injecting two activities gives both the
     * same analytics manager and router.
     */
    private VideoActivity injectVideoActivity(VideoActivity instance) {
      VideoActivity_MembersInjector.injectAnalyticManager(instance, (IAnalyticManager) analyticsManagerProvider.get());
      VideoActivity_MembersInjector.injectAppRouter(instance, (AppRouter) routerProvider.get());
      return instance;
    }

    @Override
    public void inject(VideoActivity activity) {
      injectVideoActivity(activity);
    }
  }

  /**
   * Nothing in this class sets collectionModule before build(), so the first build() creates a
   * default module. A second build() on the same builder reuses it.
   */
  private final class CollectionComponentBuilder implements CollectionComponent.Builder {
    private CollectionModule collectionModule;

    @Override
    public CollectionComponent build() {
      if(collectionModule == null) {
        this.collectionModule = new CollectionModule();
      }
      return new CollectionComponentImpl(this);
    }
  }

  /**
   * Keeps the module so that getSelectionPresenter can call it on demand. No presenter is cached
   * here.
   */
  private final class CollectionComponentImpl implements CollectionComponent {
    private CollectionModule collectionModule;

    private CollectionComponentImpl(CollectionComponentBuilder builder) {
      initialize(builder);
    }

    private void initialize(final CollectionComponentBuilder builder) {
      this.collectionModule = builder.collectionModule;
    }

    /**
     * Each call constructs a new adapter around the shared settings interactor, so two
     * SelectionFragments never share an adapter.
     */
    private SelectionScreenAdapter getSelectionScreenAdapter() {
      return new SelectionScreenAdapter((ISettingsInteractor) settingsInteractorProvider.get());
    }

    private SelectionPresenter getSelectionPresenter() {
      // Resolves eleven dependencies from the outer cached providers, then calls the module method
      // anew on each injection. Preconditions.checkNotNull throws NullPointerException with the
      // given message if the module returns null, so a fragment is never left with a null
      // presenter.
      return (SelectionPresenter) Preconditions.checkNotNull(collectionModule.provideSelectionPresenter((ICollectionInteractor) collectionInteractorProvider.get(), (IProductInteractor) productInteractorProvider.get(), (IDataInteractor) dataInteractorProvider.get(), (IAuthInteractor) authInteractorProvider.get(), (IUserInfoInteractor) userInfoInteractorProvider.get(), (ISettingsInteractor) settingsInteractorProvider.get(), (IPersonInteractor) personInteractorProvider.get(), (IAccountInteractor) accountInteractorProvider.get(), (IResourceManager) resourceManagerProvider.get(), (IAnalyticManager) analyticsManagerProvider.get(), (AppRouter) routerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Both values are new for this fragment: the adapter is constructed here and the presenter
     * comes from a fresh module call. Only their dependencies are shared app-wide.
     */
    private SelectionFragment injectSelectionFragment(SelectionFragment instance) {
      SelectionFragment_MembersInjector.injectSelectionScreenAdapter(instance, getSelectionScreenAdapter());
      SelectionFragment_MembersInjector.injectSelectionPresenter(instance, getSelectionPresenter());
      return instance;
    }

    @Override
    public void inject(SelectionFragment fragment) {
      injectSelectionFragment(fragment);
    }
  }

  /**
   * Falls back to a default DialogModule on first build(). Later builds from the same builder
   * reuse it.
   */
  private final class DialogComponentBuilder implements DialogComponent.Builder {
    private DialogModule dialogModule;

    @Override
    public DialogComponent build() {
      if(dialogModule == null) {
        this.dialogModule = new DialogModule();
      }
      return new DialogComponentImpl(this);
    }
  }

  /**
   * Unlike most screen components, this one caches its presenters. All six are DoubleCheck
   * providers held per instance, so fragments injected through one DialogComponentImpl receive the
   * same presenter objects.
   */
  private final class DialogComponentImpl implements DialogComponent {
    private Provider deprecatedMessagePresenterProvider;

    private Provider changeStatusPresenterProvider;

    private Provider changeStatusShowPresenterProvider;

    private Provider followUserPresenterProvider;

    private Provider reviewEditPresenterProvider;

    private Provider shareProfilePresenterProvider;

    private DialogComponentImpl(DialogComponentBuilder builder) {
      initialize(builder);
    }

    private void initialize(final DialogComponentBuilder builder) {
      // The deprecated-message presenter needs only the settings interactor and the router.
      this.deprecatedMessagePresenterProvider = DoubleCheck.provider(DialogModule_ProvideDialogFactory.create(builder.dialogModule, settingsInteractorProvider, routerProvider));
      this.changeStatusPresenterProvider = DoubleCheck.provider(DialogModule_ProvideChangeStatusDialogFactory.create(builder.dialogModule, productInteractorProvider, userInfoInteractorProvider, routerProvider, analyticsManagerProvider));
      this.changeStatusShowPresenterProvider = DoubleCheck.provider(DialogModule_ProvideChangeStatusShowDialogFactory.create(builder.dialogModule, productInteractorProvider, userInfoInteractorProvider, resourceManagerProvider, routerProvider, analyticsManagerProvider));
      this.followUserPresenterProvider = DoubleCheck.provider(DialogModule_ProvideFollowDialogFactory.create(builder.dialogModule, accountInteractorProvider));
      // Takes filesRepositoryProvider directly, with no interactor in between. It is the only
      // consumer of that repository in this class.
      this.reviewEditPresenterProvider = DoubleCheck.provider(DialogModule_ProvideEditReviewPresenterFactory.create(builder.dialogModule, productInteractorProvider, settingsInteractorProvider, accountInteractorProvider, filesRepositoryProvider, routerProvider, analyticsManagerProvider));
      // The share-profile presenter combines the userInfo interactor, the resource manager and the
      // router.
      this.shareProfilePresenterProvider = DoubleCheck.provider(DialogModule_ProvideShareProfileDialogFactory.create(builder.dialogModule, userInfoInteractorProvider, resourceManagerProvider, routerProvider));
    }

    /**
     * The public methods delegate to helpers with a trailing 2. Java does not allow a second
     * method with the same name and parameter types that differs only in return type, so the
     * instance-returning helpers need another name.
     */
    @Override
    public void injectShareProfileFragment(ShareProfileFragment shareProfileFragment) {
      injectShareProfileFragment2(shareProfileFragment);
    }

    @Override
    public void injectChangeStatusShowFragment(
        ChangeStatusShowFragment changeStatusShowFragment) {
      injectChangeStatusShowFragment2(changeStatusShowFragment);
    }

    @Override
    public void injectFollowUserFragment(FollowUserFragment followUserFragment) {
      injectFollowUserFragment2(followUserFragment);
    }

    @Override
    public void injectDeprecatedMessageFragment(
        DeprecatedMessageFragment deprecatedMessageFragment) {
      injectDeprecatedMessageFragment2(deprecatedMessageFragment);
    }

    @Override
    public void injectReviewEditFragment(ReviewEditFragment reviewEditFragment) {
      injectReviewEditFragment2(reviewEditFragment);
    }

    @Override
    public void injectChangeStatusFragment(ChangeStatusFragment changeStatusFragment) {
      injectChangeStatusFragment2(changeStatusFragment);
    }

    private ChangeStatusFragment injectChangeStatusFragment2(ChangeStatusFragment instance) {
      // Repeated calls return the presenter cached in changeStatusPresenterProvider, so every
      // ChangeStatusFragment injected by this component shares one presenter.
      ChangeStatusFragment_MembersInjector.injectChangeStatusPresenter(instance, (ChangeStatusPresenter) changeStatusPresenterProvider.get());
      return instance;
    }

    private ChangeStatusShowFragment injectChangeStatusShowFragment2(ChangeStatusShowFragment instance) {
      ChangeStatusShowFragment_MembersInjector.injectChangeStatusShowPresenter(instance, (ChangeStatusShowPresenter) changeStatusShowPresenterProvider.get());
      // The adapter is not cached: adapterModule is called on every injection. A null return
      // throws NullPointerException with the given message instead of injecting null.
      ChangeStatusShowFragment_MembersInjector.injectChangeStatusAdapter(instance, (ChangeStatusAdapter) Preconditions.checkNotNull(adapterModule.provideChangeStatusAdapter(), "Cannot return null from a non-@Nullable @Provides method"));
      return instance;
    }

    private DeprecatedMessageFragment injectDeprecatedMessageFragment2(
        DeprecatedMessageFragment instance) {
      // The cached deprecated-message presenter, shared across injections through this component.
      DeprecatedMessageFragment_MembersInjector.injectDeprecatedMessagePresenter(instance, (DeprecatedMessagePresenter) deprecatedMessagePresenterProvider.get());
      return instance;
    }

    private FollowUserFragment injectFollowUserFragment2(FollowUserFragment instance) {
      // The follow presenter depends only on the account interactor.
      FollowUserFragment_MembersInjector.injectFollowUserPresenter(instance, (FollowUserPresenter) followUserPresenterProvider.get());
      return instance;
    }

    private ReviewEditFragment injectReviewEditFragment2(ReviewEditFragment instance) {
      // The same cached review edit presenter is handed to each ReviewEditFragment injected
      // through this component.
      ReviewEditFragment_MembersInjector.injectReviewEditPresenter(instance, (ReviewEditPresenter) reviewEditPresenterProvider.get());
      return instance;
    }

    private ShareProfileFragment injectShareProfileFragment2(ShareProfileFragment instance) {
      ShareProfileFragment_MembersInjector.injectShareProfilePresenter(instance, (ShareProfilePresenter) shareProfilePresenterProvider.get());
      return instance;
    }
  }

  /**
   * Uses a default RatingModule when none is set, which is always the case for a builder created
   * by ratingComponentBuilder.
   */
  private final class RatingComponentBuilder implements RatingComponent.Builder {
    private RatingModule ratingModule;

    @Override
    public RatingComponent build() {
      if(ratingModule == null) {
        this.ratingModule = new RatingModule();
      }
      return new RatingComponentImpl(this);
    }
  }

  /**
   * Stores the module; the rating presenter is built anew on each injection.
   */
  private final class RatingComponentImpl implements RatingComponent {
    private RatingModule ratingModule;

    private RatingComponentImpl(RatingComponentBuilder builder) {
      initialize(builder);
    }

    private void initialize(final RatingComponentBuilder builder) {
      this.ratingModule = builder.ratingModule;
    }

    private LeaderboardAdapter getLeaderboardAdapter() {
      // A new adapter per call, wrapping the shared settings interactor.
      return new LeaderboardAdapter((ISettingsInteractor) settingsInteractorProvider.get());
    }

    private RatingPresenter getRatingPresenter() {
      // The module is called afresh on every injection, and a null return throws
      // NullPointerException with the given message.
      return (RatingPresenter) Preconditions.checkNotNull(ratingModule.provideRatingPresenter((IUserInfoInteractor) userInfoInteractorProvider.get(), (AppRouter) routerProvider.get(), (IAnalyticManager) analyticsManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * The settings interactor injected directly is the same cached instance that the adapter from
     * the previous line was built with.
     */
    private RatingFragment injectRatingFragment(RatingFragment instance) {
      RatingFragment_MembersInjector.injectRatingPresenter(instance, getRatingPresenter());
      RatingFragment_MembersInjector.injectLeaderboardAdapter(instance, getLeaderboardAdapter());
      RatingFragment_MembersInjector.injectSettingsInteractor(instance, (ISettingsInteractor) settingsInteractorProvider.get());
      return instance;
    }

    @Override
    public void inject(RatingFragment fragment) {
      injectRatingFragment(fragment);
    }
  }

  private final class UriComponentBuilder implements UriComponent.Builder {
    private UriModule uriModule;

    @Override
    public UriComponent build() {
      if(uriModule == null) {
        this.uriModule = new UriModule();
      }
      return new UriComponentImpl(this);
    }
  }

  /**
   * Stores the module for getEnterUriPresenter; nothing here is cached.
   */
  private final class UriComponentImpl implements UriComponent {
    private UriModule uriModule;

    private UriComponentImpl(UriComponentBuilder builder) {
      initialize(builder);
    }

    private void initialize(final UriComponentBuilder builder) {
      this.uriModule = builder.uriModule;
    }

    private EnterUriPresenter getEnterUriPresenter() {
      // Builds a new EnterUriPresenter per injection from the account interactor, the analytics
      // manager and the router.
      return (EnterUriPresenter) Preconditions.checkNotNull(uriModule.provideEnterUriPresenter((IAccountInteractor) accountInteractorProvider.get(), (IAnalyticManager) analyticsManagerProvider.get(), (AppRouter) routerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    private EnterUriFragment injectEnterUriFragment(EnterUriFragment instance) {
      EnterUriFragment_MembersInjector.injectEnterUriPresenter(instance, getEnterUriPresenter());
      return instance;
    }

    @Override
    public void inject(EnterUriFragment fragment) {
      injectEnterUriFragment(fragment);
    }
  }

  private final class AuthComponentBuilder implements AuthComponent.Builder {
    private AuthModule authModule;

    @Override
    public AuthComponent build() {
      if(authModule == null) {
        this.authModule = new AuthModule();
      }
      return new AuthComponentImpl(this);
    }
  }

  /**
   * Stores the module only. Each AuthFragment injection gets a new AuthPresenter built on the
   * shared auth, account and settings interactors.
   */
  private final class AuthComponentImpl implements AuthComponent {
    private AuthModule authModule;

    private AuthComponentImpl(AuthComponentBuilder builder) {
      initialize(builder);
    }

    private void initialize(final AuthComponentBuilder builder) {
      this.authModule = builder.authModule;
    }

    private AuthPresenter getAuthPresenter() {
      // A null result from the module throws NullPointerException with the given message.
      return (AuthPresenter) Preconditions.checkNotNull(authModule.provideAuthPresenter((IAuthInteractor) authInteractorProvider.get(), (IAccountInteractor) accountInteractorProvider.get(), (IAnalyticManager) analyticsManagerProvider.get(), (ISettingsInteractor) settingsInteractorProvider.get(), (AppRouter) routerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    private AuthFragment injectAuthFragment(AuthFragment instance) {
      AuthFragment_MembersInjector.injectAuthPresenter(instance, getAuthPresenter());
      return instance;
    }

    @Override
    public void inject(AuthFragment fragment) {
      injectAuthFragment(fragment);
    }
  }

  private final class SettingsComponentBuilder implements SettingsComponent.Builder {
    private SettingsModule settingsModule;

    @Override
    public SettingsComponent build() {
      if(settingsModule == null) {
        this.settingsModule = new SettingsModule();
      }
      return new SettingsComponentImpl(this);
    }
  }

  /**
   * Serves nine targets, including App itself. App's settings repository is therefore set only
   * when a SettingsComponent is built and injectApp is called on it. It is the same app-wide
   * instance that MainActivity receives.
   */
  private final class SettingsComponentImpl implements SettingsComponent {
    /**
     * Stores the module; every presenter below is created by a fresh module call on each
     * injection, so no two targets share a presenter.
     */
    private SettingsModule settingsModule;

    private SettingsComponentImpl(SettingsComponentBuilder builder) {
      initialize(builder);
    }

    private void initialize(final SettingsComponentBuilder builder) {
      this.settingsModule = builder.settingsModule;
    }

    private SettingsPresenter getSettingsPresenter() {
      // The widest presenter in this component: eight dependencies, including the contacts
      // interactor and the file util, which no other target here receives.
      return (SettingsPresenter) Preconditions.checkNotNull(settingsModule.provideSettingsPresenter((IAuthInteractor) authInteractorProvider.get(), (IAccountInteractor) accountInteractorProvider.get(), (ISettingsInteractor) settingsInteractorProvider.get(), (IContactsInteractor) contactsInteractorProvider.get(), (IResourceManager) resourceManagerProvider.get(), (AppRouter) routerProvider.get(), (IAnalyticManager) analyticsManagerProvider.get(), (FileUtils) fileUtilProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    private StoreSettingsPresenter getStoreSettingsPresenter() {
      // The store settings presenter combines the settings and account interactors with the
      // router.
      return (StoreSettingsPresenter) Preconditions.checkNotNull(settingsModule.provideStoreSettingsPresenter((ISettingsInteractor) settingsInteractorProvider.get(), (IAccountInteractor) accountInteractorProvider.get(), (AppRouter) routerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    private App injectApp2(App instance) {
      App_MembersInjector.injectSettingsRepository(instance, (ISettingsRepository) settingsRepositoryProvider.get());
      return instance;
    }

    private SettingsFragment injectSettingsFragment2(SettingsFragment instance) {
      SettingsFragment_MembersInjector.injectSettingsPresenter(instance, getSettingsPresenter());
      return instance;
    }

    private StoreSettingsFragment injectStoreSettingsFragment2(StoreSettingsFragment instance) {
      StoreSettingsFragment_MembersInjector.injectStoreSettingsPresenter(instance, getStoreSettingsPresenter());
      // The store adapter comes from a direct adapterModule call per injection, null-checked like
      // the presenters.
      StoreSettingsFragment_MembersInjector.injectStoreAdapter(instance, (StoreAdapter) Preconditions.checkNotNull(adapterModule.provideStoreAdapter(), "Cannot return null from a non-@Nullable @Provides method"));
      return instance;
    }

    private LanguageSettingsPresenter getLanguageSettingsPresenter() {
      return (LanguageSettingsPresenter) Preconditions.checkNotNull(settingsModule.provideLanguageSettingsPresenter((ISettingsInteractor) settingsInteractorProvider.get(), (IAccountInteractor) accountInteractorProvider.get(), (AppRouter) routerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    private LanguageSettingsFragment injectLanguageSettingsFragment2(LanguageSettingsFragment instance) {
      LanguageSettingsFragment_MembersInjector.injectLanguageSettingsPresenter(instance, getLanguageSettingsPresenter());
      return instance;
    }

    private LanguageListPresenter getLanguageListPresenter() {
      // Depends only on the settings interactor, unlike the language settings presenter, which
      // also takes the account interactor and the router.
      return (LanguageListPresenter) Preconditions.checkNotNull(settingsModule.provideLanguageListPresenter((ISettingsInteractor) settingsInteractorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    private LanguageListFragment injectLanguageListFragment2(LanguageListFragment instance) {
      // The adapter is injected before the presenter. Each is new for this fragment: one comes
      // from adapterModule and the other from a fresh module call.
      LanguageListFragment_MembersInjector.injectLanguageAdapter(instance, (LanguageAdapter) Preconditions.checkNotNull(adapterModule.provideLanguageAdapter(), "Cannot return null from a non-@Nullable @Provides method"));
      LanguageListFragment_MembersInjector.injectLanguageListPresenter(instance, getLanguageListPresenter());
      return instance;
    }

    private LanguagePresenter getLanguagePresenter() {
      return (LanguagePresenter) Preconditions.checkNotNull(settingsModule.provideLanguagePresenter((ISettingsInteractor) settingsInteractorProvider.get(), (IAccountInteractor) accountInteractorProvider.get(), (IAnalyticManager) analyticsManagerProvider.get(), (AppRouter) routerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    private LanguageActivity injectLanguageActivity2(LanguageActivity instance) {
      // The language presenter adds the analytics manager to the settings and account interactors
      // and the router.
      LanguageActivity_MembersInjector.injectMLanguagePresenter(instance, getLanguagePresenter());
      return instance;
    }

    private NotificationPresenter getNotificationPresenter() {
      // The notification presenter combines the settings interactor, the router and the analytics
      // manager.
      return (NotificationPresenter) Preconditions.checkNotNull(settingsModule.provideNotificationPresenter((ISettingsInteractor) settingsInteractorProvider.get(), (AppRouter) routerProvider.get(), (IAnalyticManager) analyticsManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    private NotificationActivity injectNotificationActivity2(NotificationActivity instance) {
      NotificationActivity_MembersInjector.injectMNotificationPresenter(instance, getNotificationPresenter());
      return instance;
    }

    /**
     * This fragment gets no presenter. It receives the shared settings interactor and analytics
     * manager directly.
     */
    private ChangeAvatarFragment injectChangeAvatarFragment2(ChangeAvatarFragment instance) {
      ChangeAvatarFragment_MembersInjector.injectSettingsInteractor(instance, (ISettingsInteractor) settingsInteractorProvider.get());
      ChangeAvatarFragment_MembersInjector.injectAnalyticManager(instance, (IAnalyticManager) analyticsManagerProvider.get());
      return instance;
    }

    private ChangePhoneFragment injectChangePhoneFragment2(ChangePhoneFragment instance) {
      // Gets only the shared settings interactor, again with no presenter.
      ChangePhoneFragment_MembersInjector.injectSettingsInteractor(instance, (ISettingsInteractor) settingsInteractorProvider.get());
      return instance;
    }

    @Override
    public void injectLanguageSettingsFragment(LanguageSettingsFragment languageSettingsFragment) {
      injectLanguageSettingsFragment2(languageSettingsFragment);
    }

    @Override
    public void injectLanguageActivity(LanguageActivity languageActivity) {
      injectLanguageActivity2(languageActivity);
    }

    @Override
    public void injectLanguageListFragment(LanguageListFragment languageListFragment) {
      injectLanguageListFragment2(languageListFragment);
    }

    @Override
    public void injectChangeAvatarFragment(ChangeAvatarFragment changeAvatarFragment) {
      injectChangeAvatarFragment2(changeAvatarFragment);
    }

    @Override
    public void injectNotificationActivity(NotificationActivity notificationActivity) {
      injectNotificationActivity2(notificationActivity);
    }

    @Override
    public void injectApp(App app) {
      injectApp2(app);
    }

    @Override
    public void injectStoreSettingsFragment(StoreSettingsFragment storeSettingsFragment) {
      injectStoreSettingsFragment2(storeSettingsFragment);
    }

    @Override
    public void injectSettingsFragment(SettingsFragment settingsFragment) {
      injectSettingsFragment2(settingsFragment);
    }

    @Override
    public void injectChangePhoneFragment(ChangePhoneFragment changePhoneFragment) {
      injectChangePhoneFragment2(changePhoneFragment);
    }
  }

  private final class StreamingsComponentBuilder implements StreamingsComponent.Builder {
    private StreamingsModule streamingsModule;

    @Override
    public StreamingsComponent build() {
      if(streamingsModule == null) {
        this.streamingsModule = new StreamingsModule();
      }
      return new StreamingsComponentImpl(this);
    }
  }

  /**
   * Stores the module; the streamings presenter and adapter are both new on each injection.
   */
  private final class StreamingsComponentImpl implements StreamingsComponent {
    private StreamingsModule streamingsModule;

    private StreamingsComponentImpl(StreamingsComponentBuilder builder) {
      initialize(builder);
    }

    private void initialize(final StreamingsComponentBuilder builder) {
      this.streamingsModule = builder.streamingsModule;
    }

    private StreamingAdapter getStreamingAdapter() {
      return new StreamingAdapter((ISettingsInteractor) settingsInteractorProvider.get());
    }

    private StreamingsPresenter getStreamingsPresenter() {
      // A null from the module throws NullPointerException with the given message.
      return (StreamingsPresenter) Preconditions.checkNotNull(streamingsModule.provideStreamingsPresenter((IProductInteractor) productInteractorProvider.get(), (AppRouter) routerProvider.get(), (IAnalyticManager) analyticsManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    private StreamingsListFragment injectStreamingsListFragment(StreamingsListFragment instance) {
      StreamingsListFragment_MembersInjector.injectStreamingsPresenter(instance, getStreamingsPresenter());
      StreamingsListFragment_MembersInjector.injectStreamingAdapter(instance, getStreamingAdapter());
      return instance;
    }

    @Override
    public void inject(StreamingsListFragment fragment) {
      injectStreamingsListFragment(fragment);
    }
  }

  private final class FeedComponentBuilder implements FeedComponent.Builder {
    private FeedModule feedModule;

    @Override
    public FeedComponent build() {
      if(feedModule == null) {
        this.feedModule = new FeedModule();
      }
      return new FeedComponentImpl(this);
    }
  }

  /**
   * Stores the module. The feed presenter is rebuilt on each injection from the social interactor
   * alone.
   */
  private final class FeedComponentImpl implements FeedComponent {
    private FeedModule feedModule;

    private FeedComponentImpl(FeedComponentBuilder builder) {
      initialize(builder);
    }

    private void initialize(final FeedComponentBuilder builder) {
      this.feedModule = builder.feedModule;
    }

    private FeedPresenter getFeedPresenter() {
      return (FeedPresenter) Preconditions.checkNotNull(feedModule.provideFeedPresenter((ISocialInteractor) socialInteractorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    private FeedFragment injectFeedFragment2(FeedFragment instance) {
      FeedFragment_MembersInjector.injectFeedPresenter(instance, getFeedPresenter());
      return instance;
    }

    @Override
    public void injectFeedFragment(FeedFragment fragment) {
      injectFeedFragment2(fragment);
    }
  }

  private final class FeedActivityComponentBuilder implements FeedActivityComponent.Builder {
    private FeedActivityModule feedActivityModule;

    @Override
    public FeedActivityComponent build() {
      if(feedActivityModule == null) {
        this.feedActivityModule = new FeedActivityModule();
      }
      return new FeedActivityComponentImpl(this);
    }
  }

  /**
   * The fragment it serves is FeedSocialFragment, not an activity. It receives a FeedSocialAdapter
   * and a FeedActivityPresenter.
   */
  private final class FeedActivityComponentImpl implements FeedActivityComponent {
    private FeedActivityModule feedActivityModule;

    private FeedActivityComponentImpl(FeedActivityComponentBuilder builder) {
      initialize(builder);
    }

    private void initialize(final FeedActivityComponentBuilder builder) {
      this.feedActivityModule = builder.feedActivityModule;
    }

    private FeedSocialAdapter getFeedSocialAdapter() {
      return new FeedSocialAdapter((ISettingsInteractor) settingsInteractorProvider.get());
    }

    private FeedActivityPresenter getFeedActivityPresenter() {
      // Built per injection from the social and account interactors, the router and the analytics
      // manager.
      return (FeedActivityPresenter) Preconditions.checkNotNull(feedActivityModule.provideFeedActivityPresenter((ISocialInteractor) socialInteractorProvider.get(), (IAccountInteractor) accountInteractorProvider.get(), (AppRouter) routerProvider.get(), (IAnalyticManager) analyticsManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    private FeedSocialFragment injectFeedSocialFragment2(FeedSocialFragment instance) {
      FeedSocialFragment_MembersInjector.injectFeedSocialAdapter(instance, getFeedSocialAdapter());
      FeedSocialFragment_MembersInjector.injectFeedActivityPresenter(instance, getFeedActivityPresenter());
      return instance;
    }

    @Override
    public void injectFeedSocialFragment(FeedSocialFragment fragment) {
      injectFeedSocialFragment2(fragment);
    }
  }

  private final class FeedFriendsComponentBuilder implements FeedFriendsComponent.Builder {
    private FeedFriendsModule feedFriendsModule;

    @Override
    public FeedFriendsComponent build() {
      if(feedFriendsModule == null) {
        this.feedFriendsModule = new FeedFriendsModule();
      }
      return new FeedFriendsComponentImpl(this);
    }
  }

  /**
   * Its target is FeedProductFragment, which gets a new FeedProductAdapter and a new
   * FeedProductPresenter on each injection.
   */
  private final class FeedFriendsComponentImpl implements FeedFriendsComponent {
    private FeedFriendsModule feedFriendsModule;

    private FeedFriendsComponentImpl(FeedFriendsComponentBuilder builder) {
      initialize(builder);
    }

    private void initialize(final FeedFriendsComponentBuilder builder) {
      this.feedFriendsModule = builder.feedFriendsModule;
    }

    private FeedProductAdapter getFeedProductAdapter() {
      return new FeedProductAdapter((ISettingsInteractor) settingsInteractorProvider.get());
    }

    private FeedProductPresenter getFeedProductPresenter() {
      // Takes six dependencies, including the contacts and auth interactors.
      return (FeedProductPresenter) Preconditions.checkNotNull(feedFriendsModule.provideFeedProductPresenter((IAccountInteractor) accountInteractorProvider.get(), (ISocialInteractor) socialInteractorProvider.get(), (IContactsInteractor) contactsInteractorProvider.get(), (IAuthInteractor) authInteractorProvider.get(), (AppRouter) routerProvider.get(), (IAnalyticManager) analyticsManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    private FeedProductFragment injectFeedProductFragment2(FeedProductFragment instance) {
      FeedProductFragment_MembersInjector.injectFeedProductAdapter(instance, getFeedProductAdapter());
      FeedProductFragment_MembersInjector.injectFeedProductPresenter(instance, getFeedProductPresenter());
      return instance;
    }

    @Override
    public void injectFeedProductFragment(FeedProductFragment fragment) {
      injectFeedProductFragment2(fragment);
    }
  }

  private final class MustMatchComponentBuilder implements MustMatchComponent.Builder {
    private MustMatchModule mustMatchModule;

    @Override
    public MustMatchComponent build() {
      if(mustMatchModule == null) {
        this.mustMatchModule = new MustMatchModule();
      }
      return new MustMatchComponentImpl(this);
    }
  }

  /**
   * Keeps no module field. The module is captured by the presenter factory during initialize and
   * used nowhere else.
   */
  private final class MustMatchComponentImpl implements MustMatchComponent {
    private Provider mustMatchPresenterProvider;

    private MustMatchComponentImpl(MustMatchComponentBuilder builder) {
      initialize(builder);
    }

    private void initialize(final MustMatchComponentBuilder builder) {
      // The presenter factory gets only the module, so this presenter depends on no outer binding.
      // DoubleCheck caches one presenter for each MustMatchComponentImpl.
      this.mustMatchPresenterProvider = DoubleCheck.provider(MustMatchModule_ProvideMathcPresenterFactory.create(builder.mustMatchModule));
    }

    private MustMatchFragment injectMustMatchFragment(MustMatchFragment instance) {
      // Every MustMatchFragment injected through this component receives the same cached
      // presenter.
      MustMatchFragment_MembersInjector.injectMustMatchPresenter(instance, (MustMatchPresenter) mustMatchPresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(MustMatchFragment fragment) {
      injectMustMatchFragment(fragment);
    }
  }

  private final class ArticleComponentBuilder implements ArticleComponent.Builder {
    private ArticleTeletypeModule articleTeletypeModule;

    @Override
    public ArticleComponent build() {
      if(articleTeletypeModule == null) {
        this.articleTeletypeModule = new ArticleTeletypeModule();
      }
      return new ArticleComponentImpl(this);
    }
  }

  /**
   * The only component that reaches the Teletype network stack, through
   * teletypeInteractorProvider.
   */
  private final class ArticleComponentImpl implements ArticleComponent {
    private ArticleTeletypeModule articleTeletypeModule;

    private ArticleComponentImpl(ArticleComponentBuilder builder) {
      initialize(builder);
    }

    private void initialize(final ArticleComponentBuilder builder) {
      this.articleTeletypeModule = builder.articleTeletypeModule;
    }

    private ArticleTeletypePresenter getArticleTeletypePresenter() {
      // A new ArticleTeletypePresenter is built per injection; the Teletype interactor it receives
      // is the shared cached one.
      return (ArticleTeletypePresenter) Preconditions.checkNotNull(articleTeletypeModule.provideArticleTeletypePresenter((ITeletypeInteractor) teletypeInteractorProvider.get(), (AppRouter) routerProvider.get(), (IAnalyticManager) analyticsManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    private ArticleTeletypeFragment injectArticleTeletypeFragment(ArticleTeletypeFragment instance) {
      ArticleTeletypeFragment_MembersInjector.injectArticlePresenter(instance, getArticleTeletypePresenter());
      return instance;
    }

    @Override
    public void inject(ArticleTeletypeFragment fragment) {
      injectArticleTeletypeFragment(fragment);
    }
  }

  private final class FansComponentBuilder implements FansComponent.Builder {
    private FansModule fansModule;

    @Override
    public FansComponent build() {
      if(fansModule == null) {
        this.fansModule = new FansModule();
      }
      return new FansComponentImpl(this);
    }
  }

  /**
   * Stores the module; the fans adapter and presenter are new for each injection.
   */
  private final class FansComponentImpl implements FansComponent {
    private FansModule fansModule;

    private FansComponentImpl(FansComponentBuilder builder) {
      initialize(builder);
    }

    private void initialize(final FansComponentBuilder builder) {
      this.fansModule = builder.fansModule;
    }

    private UsersAdapter getUsersAdapter() {
      return new UsersAdapter((ISettingsInteractor) settingsInteractorProvider.get());
    }

    private FansPresenter getFansPresenter() {
      // Combines the person, social and account interactors with the router and the analytics
      // manager.
      return (FansPresenter) Preconditions.checkNotNull(fansModule.provideFansPresenter((IPersonInteractor) personInteractorProvider.get(), (ISocialInteractor) socialInteractorProvider.get(), (IAccountInteractor) accountInteractorProvider.get(), (AppRouter) routerProvider.get(), (IAnalyticManager) analyticsManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    private FansFragment injectFansFragment2(FansFragment instance) {
      FansFragment_MembersInjector.injectUsersAdapter(instance, getUsersAdapter());
      FansFragment_MembersInjector.injectFansPresenter(instance, getFansPresenter());
      return instance;
    }

    @Override
    public void injectFansFragment(FansFragment fragment) {
      injectFansFragment2(fragment);
    }
  }

  private final class PersonComponentBuilder implements PersonComponent.Builder {
    private PersonModule personModule;

    @Override
    public PersonComponent build() {
      if(personModule == null) {
        this.personModule = new PersonModule();
      }
      return new PersonComponentImpl(this);
    }
  }

  /**
   * Caches its presenter: personPresenterProvider is a DoubleCheck held per component, so
   * PersonFragments injected through one PersonComponentImpl share it.
   */
  private final class PersonComponentImpl implements PersonComponent {
    private Provider personPresenterProvider;

    private PersonComponentImpl(PersonComponentBuilder builder) {
      initialize(builder);
    }

    private void initialize(final PersonComponentBuilder builder) {
      // Captures six outer providers. All are assigned by the time any inner component exists,
      // because the outer initialize runs in the outer constructor.
      this.personPresenterProvider = DoubleCheck.provider(PersonModule_ProvidePresenterFactory.create(builder.personModule, personInteractorProvider, productInteractorProvider, settingsInteractorProvider, resourceManagerProvider, routerProvider, analyticsManagerProvider));
    }

    /**
     * The screen adapter, unlike the presenter, is new on each injection.
     */
    private PersonScreenAdapter getPersonScreenAdapter() {
      return new PersonScreenAdapter((ISettingsInteractor) settingsInteractorProvider.get());
    }

    private PersonFragment injectPersonFragment(PersonFragment instance) {
      PersonFragment_MembersInjector.injectPersonPresenter(instance, (PersonPresenter) personPresenterProvider.get());
      PersonFragment_MembersInjector.injectPersonScreenAdapter(instance, getPersonScreenAdapter());
      return instance;
    }

    @Override
    public void inject(PersonFragment fragment) {
      injectPersonFragment(fragment);
    }
  }

  /**
   * Holds seven modules. build() fills each one left null, so a builder created by
   * profileComponentBuilder always ends up with all defaults.
   */
  private final class ProfileComponentBuilder implements ProfileComponent.Builder {
    private ProfileInteractorModule profileInteractorModule;

    private ProfileModule profileModule;

    private WantModule wantModule;

    private WatchedModule watchedModule;

    private ShowsModule showsModule;

    private InsightsModule insightsModule;

    private UserlistProfileModule userlistProfileModule;

    @Override
    public ProfileComponent build() {
      if(profileInteractorModule == null) {
        this.profileInteractorModule = new ProfileInteractorModule();
      }
      if(profileModule == null) {
        this.profileModule = new ProfileModule();
      }
      if(wantModule == null) {
        this.wantModule = new WantModule();
      }
      if(watchedModule == null) {
        this.watchedModule = new WatchedModule();
      }
      if(showsModule == null) {
        this.showsModule = new ShowsModule();
      }
      if(insightsModule == null) {
        this.insightsModule = new InsightsModule();
      }
      if(userlistProfileModule == null) {
        this.userlistProfileModule = new UserlistProfileModule();
      }
      return new ProfileComponentImpl(this);
    }
  }

  /**
   * Mixes two lifetimes. The profile interactor and the profile, want and watched presenters are
   * cached per component; the shows, insights and users presenters and all adapters are built anew
   * on each injection.
   */
  private final class ProfileComponentImpl implements ProfileComponent {
    private Provider profileInteractorProvider;

    private Provider profilePresenterProvider;

    private Provider wantPresenterProvider;

    private Provider watchedPresenterProvider;

    private ShowsModule showsModule;

    private InsightsModule insightsModule;

    private UserlistProfileModule userlistProfileModule;

    private ProfileComponentImpl(ProfileComponentBuilder builder) {
      initialize(builder);
    }

    /**
     * The first line must come before the profile, want and watched presenter lines, whose
     * factories capture profileInteractorProvider.
     * Otherwise those factories would hold null.
     */
    private void initialize(final ProfileComponentBuilder builder) {
      // One profile interactor per ProfileComponentImpl. Every presenter this component makes
      // (profile, want, watched, shows, insights and users) receives that same instance, while a
      // new ProfileComponentImpl gets a new one.
      this.profileInteractorProvider = DoubleCheck.provider(ProfileInteractorModule_ProvideProfileInteractorFactory.create(builder.profileInteractorModule, productInteractorProvider, userInfoInteractorProvider));
      this.profilePresenterProvider = DoubleCheck.provider(ProfileModule_ProvidePresenterFactory.create(builder.profileModule, userInfoInteractorProvider, settingsInteractorProvider, accountInteractorProvider, productInteractorProvider, authInteractorProvider, profileInteractorProvider, analyticsManagerProvider, resourceManagerProvider, routerProvider));
      this.wantPresenterProvider = DoubleCheck.provider(WantModule_ProvidePresenterFactory.create(builder.wantModule, userInfoInteractorProvider, productInteractorProvider, profileInteractorProvider, settingsInteractorProvider, resourceManagerProvider, analyticsManagerProvider, routerProvider));
      this.watchedPresenterProvider = DoubleCheck.provider(WatchedModule_ProvidePresenterFactory.create(builder.watchedModule, userInfoInteractorProvider, productInteractorProvider, profileInteractorProvider, settingsInteractorProvider, resourceManagerProvider, routerProvider, analyticsManagerProvider));
      // These three modules are kept because their presenters are obtained through direct calls in
      // the getters below rather than through cached providers.
      this.showsModule = builder.showsModule;
      this.insightsModule = builder.insightsModule;
      this.userlistProfileModule = builder.userlistProfileModule;
    }

    private ShowsPresenter getShowsPresenter() {
      // Created on every ShowsFragment injection, with the component's shared profile interactor
      // among its seven dependencies.
      return (ShowsPresenter) Preconditions.checkNotNull(showsModule.provideShowsPresenter((IUserInfoInteractor) userInfoInteractorProvider.get(), (IProductInteractor) productInteractorProvider.get(), (IProfileInteractor) profileInteractorProvider.get(), (AppRouter) routerProvider.get(), (ISettingsInteractor) settingsInteractorProvider.get(), (IResourceManager) resourceManagerProvider.get(), (IAnalyticManager) analyticsManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    private PersonAdapter getPersonAdapter() {
      // Each call constructs a separate PersonAdapter.
      return new PersonAdapter((ISettingsInteractor) settingsInteractorProvider.get());
    }

    private PosterAdapter getPosterAdapter() {
      // Each call constructs a new PosterAdapter from the shared settings and account interactors.
      return new PosterAdapter((ISettingsInteractor) settingsInteractorProvider.get(), (IAccountInteractor) accountInteractorProvider.get());
    }

    private InsightsPresenter getInsightsPresenter() {
      // The module method here is createInsightsPresenter; it is null-checked like the provide
      // methods.
      return (InsightsPresenter) Preconditions.checkNotNull(insightsModule.createInsightsPresenter((IUserInfoInteractor) userInfoInteractorProvider.get(), (IResourceManager) resourceManagerProvider.get(), (IProfileInteractor) profileInteractorProvider.get(), (AppRouter) routerProvider.get(), (IAnalyticManager) analyticsManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    private UsersPresenter getUsersPresenter() {
      // Built per injection from the social, account and profile interactors, the router and the
      // analytics manager.
      return (UsersPresenter) Preconditions.checkNotNull(userlistProfileModule.provideUsersPresenter((ISocialInteractor) socialInteractorProvider.get(), (IAccountInteractor) accountInteractorProvider.get(), (IProfileInteractor) profileInteractorProvider.get(), (AppRouter) routerProvider.get(), (IAnalyticManager) analyticsManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    private UsersAdapter getUsersAdapter() {
      return new UsersAdapter((ISettingsInteractor) settingsInteractorProvider.get());
    }

    private ProfileFragment injectProfileFragment(ProfileFragment instance) {
      // The presenter is the cached one for this component, and the text util is the app-wide
      // cached one.
      ProfileFragment_MembersInjector.injectProfilePresenter(instance, (ProfilePresenter) profilePresenterProvider.get());
      ProfileFragment_MembersInjector.injectPostfixTextUtil(instance, (PostfixTextUtil) postfixTextUtilProvider.get());
      return instance;
    }

    private InsightsFragment injectInsightsFragment(InsightsFragment instance) {
      InsightsFragment_MembersInjector.injectCounterAdapter(instance, (CounterAdapter) Preconditions.checkNotNull(adapterModule.provideCounterAdapter(), "Cannot return null from a non-@Nullable @Provides method"));
      // Because getPersonAdapter creates a new object per call, the person adapter here and the
      // second person adapter on the next line are two distinct instances.
      InsightsFragment_MembersInjector.injectPersonAdapter(instance, getPersonAdapter());
      InsightsFragment_MembersInjector.injectSecondPersonAdapter(instance, getPersonAdapter());
      // The insights presenter is built after the three adapters and is not cached.
      InsightsFragment_MembersInjector.injectInsightsPresenter(instance, getInsightsPresenter());
      return instance;
    }

    private ShowsFragment injectShowsFragment(ShowsFragment instance) {
      ShowsFragment_MembersInjector.injectShowsPresenter(instance, getShowsPresenter());
      // A new poster adapter per ShowsFragment, while the shows presenter is also new per
      // injection.
      ShowsFragment_MembersInjector.injectPosterAdapter(instance, getPosterAdapter());
      return instance;
    }

    private UsersFragment injectUsersFragment(UsersFragment instance) {
      UsersFragment_MembersInjector.injectUsersAdapter(instance, getUsersAdapter());
      UsersFragment_MembersInjector.injectUsersPresenter(instance, getUsersPresenter());
      return instance;
    }

    private WatchedFragment injectWatchedFragment(WatchedFragment instance) {
      WatchedFragment_MembersInjector.injectPosterAdapter(instance, getPosterAdapter());
      // Receives the cached watched presenter; its poster adapter is new.
      WatchedFragment_MembersInjector.injectMWatchedPresenter(instance, (WatchedPresenter) watchedPresenterProvider.get());
      return instance;
    }

    private WantFragment injectWantFragment(WantFragment instance) {
      // Receives the cached want presenter; its poster adapter is new.
      WantFragment_MembersInjector.injectMWantPresenter(instance, (WantPresenter) wantPresenterProvider.get());
      WantFragment_MembersInjector.injectPosterAdapter(instance, getPosterAdapter());
      return instance;
    }

    @Override
    public void injectShows(ShowsFragment showsFragment) {
      injectShowsFragment(showsFragment);
    }

    @Override
    public void injectUsers(UsersFragment usersFragment) {
      injectUsersFragment(usersFragment);
    }

    @Override
    public void injectInsights(InsightsFragment insightsFragment) {
      injectInsightsFragment(insightsFragment);
    }

    @Override
    public void injectWatched(WatchedFragment watchedFragment) {
      injectWatchedFragment(watchedFragment);
    }

    @Override
    public void injectWant(WantFragment wantFragment) {
      injectWantFragment(wantFragment);
    }

    @Override
    public void injectProfile(ProfileFragment profileFragment) {
      injectProfileFragment(profileFragment);
    }
  }

  private final class OnboardingComponentBuilder implements OnboardingComponent.Builder {
    private OnboardingModule onboardingModule;

    @Override
    public OnboardingComponent build() {
      if(onboardingModule == null) {
        this.onboardingModule = new OnboardingModule();
      }
      return new OnboardingComponentImpl(this);
    }
  }

  /**
   * Keeps no module field. The presenter is cached per component through
   * onboardingPresenterProvider.
   */
  private final class OnboardingComponentImpl implements OnboardingComponent {
    private Provider onboardingPresenterProvider;

    private OnboardingComponentImpl(OnboardingComponentBuilder builder) {
      initialize(builder);
    }

    private void initialize(final OnboardingComponentBuilder builder) {
      // Needs only the analytics manager and the router.
      this.onboardingPresenterProvider = DoubleCheck.provider(OnboardingModule_ProvidePresenterFactory.create(builder.onboardingModule, analyticsManagerProvider, routerProvider));
    }

    private OnboardingActivity injectOnboardingActivity(OnboardingActivity instance) {
      OnboardingActivity_MembersInjector.injectMOnboardingPresenter(instance, (OnboardingPresenter) onboardingPresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(OnboardingActivity activity) {
      injectOnboardingActivity(activity);
    }
  }

  private final class SplashComponentBuilder implements SplashComponent.Builder {
    private SplashModule splashModule;

    @Override
    public SplashComponent build() {
      if(splashModule == null) {
        this.splashModule = new SplashModule();
      }
      return new SplashComponentImpl(this);
    }
  }

  private final class SplashComponentImpl implements SplashComponent {
    private Provider splashPresenterProvider;

    private SplashComponentImpl(SplashComponentBuilder builder) {
      initialize(builder);
    }

    private void initialize(final SplashComponentBuilder builder) {
      // Receives mustAnalyticsProvider directly in addition to the analytics manager. Both are the
      // cached instances assigned in DaggerAppComponent.initialize.
      this.splashPresenterProvider = DoubleCheck.provider(SplashModule_ProvidePresenterFactory.create(builder.splashModule, authInteractorProvider, settingsInteractorProvider, routerProvider, mustAnalyticsProvider, analyticsManagerProvider));
    }

    /**
     * Every SplashActivity injected by one component receives the same cached presenter.
     */
    private SplashActivity injectSplashActivity(SplashActivity instance) {
      SplashActivity_MembersInjector.injectMSplashPresenter(instance, (SplashPresenter) splashPresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(SplashActivity activity) {
      injectSplashActivity(activity);
    }
  }

  private final class MainComponentBuilder implements MainComponent.Builder {
    private MainModule mainModule;

    @Override
    public MainComponent build() {
      if(mainModule == null) {
        this.mainModule = new MainModule();
      }
      return new MainComponentImpl(this);
    }
  }

  /**
   * Stores the module; MainPresenter is built anew on each MainActivity injection.
   */
  private final class MainComponentImpl implements MainComponent {
    private MainModule mainModule;

    private MainComponentImpl(MainComponentBuilder builder) {
      initialize(builder);
    }

    private void initialize(final MainComponentBuilder builder) {
      this.mainModule = builder.mainModule;
    }

    private MainPresenter getMainPresenter() {
      // The local router is obtained by calling navigationModule.createLocalRouter directly on
      // each injection, not through localRouterProvider. Whether it matches the router the
      // notification handler got depends on those module methods. The error handler is the same
      // cached one that feeds the HTTP interceptors.
      return (MainPresenter) Preconditions.checkNotNull(mainModule.createMainPresenter((AppRouter) routerProvider.get(), (AppRouter) Preconditions.checkNotNull(navigationModule.createLocalRouter(), "Cannot return null from a non-@Nullable @Provides method"), (IErrorHandler) errorHandlerProvider.get(), (ISettingsInteractor) settingsInteractorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    private MainActivity injectMainActivity(MainActivity instance) {
      MainActivity_MembersInjector.injectMainPresenter(instance, getMainPresenter());
      // App-wide holder (navigatorHolderProvider), not the local one that TabFragment receives.
      MainActivity_MembersInjector.injectNavigatorHolder(instance, (NavigatorHolder) navigatorHolderProvider.get());
      // The same cached settings repository that App receives through the settings component.
      MainActivity_MembersInjector.injectSettingsRepository(instance, (ISettingsRepository) settingsRepositoryProvider.get());
      return instance;
    }

    @Override
    public void inject(MainActivity activity) {
      injectMainActivity(activity);
    }
  }

  private final class ProductComponentBuilder implements ProductComponent.Builder {
    private ProductModule productModule;

    @Override
    public ProductComponent build() {
      if(productModule == null) {
        this.productModule = new ProductModule();
      }
      return new ProductComponentImpl(this);
    }
  }

  /**
   * Caches both the product screen interactor and the product presenter per component, so
   * ProductFragments injected by one ProductComponentImpl share them.
   */
  private final class ProductComponentImpl implements ProductComponent {
    private Provider productScreenInteractorProvider;

    private Provider productFragmentPresenterProvider;

    private ProductComponentImpl(ProductComponentBuilder builder) {
      initialize(builder);
    }

    private void initialize(final ProductComponentBuilder builder) {
      // Must be assigned before productFragmentPresenterProvider, which captures
      // productScreenInteractorProvider.
      this.productScreenInteractorProvider = DoubleCheck.provider(ProductModule_ProvideProductScreenInteractorFactory.create(builder.productModule, productInteractorProvider, settingsInteractorProvider, authInteractorProvider, accountInteractorProvider));
      // Built on the per-component product screen interactor, together with the analytics manager
      // and the router.
      this.productFragmentPresenterProvider = DoubleCheck.provider(ProductModule_ProvideProductFragmentPresenterFactory.create(builder.productModule, productScreenInteractorProvider, analyticsManagerProvider, routerProvider));
    }

    private ProductScreenAdapter getProductScreenAdapter() {
      // The adapter is new per injection, unlike the cached presenter.
      return new ProductScreenAdapter((ISettingsInteractor) settingsInteractorProvider.get(), (IAccountInteractor) accountInteractorProvider.get());
    }

    private ProductFragment injectProductFragment(ProductFragment instance) {
      ProductFragment_MembersInjector.injectProductScreenAdapter(instance, getProductScreenAdapter());
      ProductFragment_MembersInjector.injectProductFragmentPresenter(instance, (ProductFragmentPresenter) productFragmentPresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(ProductFragment fragment) {
      injectProductFragment(fragment);
    }
  }

  private final class FindFriendsComponentBuilder implements FindFriendsComponent.Builder {
    private FindFriendsModule findFriendsModule;

    @Override
    public FindFriendsComponent build() {
      if(findFriendsModule == null) {
        this.findFriendsModule = new FindFriendsModule();
      }
      return new FindFriendsComponentImpl(this);
    }
  }

  /**
   * Caches one find friends presenter per component.
   */
  private final class FindFriendsComponentImpl implements FindFriendsComponent {
    private Provider findFriendsPresenterProvider;

    private FindFriendsComponentImpl(FindFriendsComponentBuilder builder) {
      initialize(builder);
    }

    private void initialize(final FindFriendsComponentBuilder builder) {
      // Needs only the contacts and account interactors.
      this.findFriendsPresenterProvider = DoubleCheck.provider(FindFriendsModule_ProvidePresenterFactory.create(builder.findFriendsModule, contactsInteractorProvider, accountInteractorProvider));
    }

    private FindFriendsFragment injectFindFriendsFragment2(FindFriendsFragment instance) {
      FindFriendsFragment_MembersInjector.injectFindFriendsPresenter(instance, (FindFriendsPresenter) findFriendsPresenterProvider.get());
      return instance;
    }

    @Override
    public void injectFindFriendsFragment(FindFriendsFragment fragment) {
      injectFindFriendsFragment2(fragment);
    }
  }

  private final class SearchComponentBuilder implements SearchComponent.Builder {
    private SearchModule searchModule;

    @Override
    public SearchComponent build() {
      if(searchModule == null) {
        this.searchModule = new SearchModule();
      }
      return new SearchComponentImpl(this);
    }
  }

  /**
   * Caches the search presenter per component; the poster adapter is new on each injection.
   */
  private final class SearchComponentImpl implements SearchComponent {
    private Provider searchPresenterProvider;

    private SearchComponentImpl(SearchComponentBuilder builder) {
      initialize(builder);
    }

    private void initialize(final SearchComponentBuilder builder) {
      // Combines the search and product interactors with the analytics manager and the router.
      this.searchPresenterProvider = DoubleCheck.provider(SearchModule_ProvidePresenterFactory.create(builder.searchModule, searchInteractorProvider, productInteractorProvider, analyticsManagerProvider, routerProvider));
    }

    private PosterAdapter getPosterAdapter() {
      // Each call constructs a new PosterAdapter.
      return new PosterAdapter((ISettingsInteractor) settingsInteractorProvider.get(), (IAccountInteractor) accountInteractorProvider.get());
    }

    private SearchFragment injectSearchFragment(SearchFragment instance) {
      SearchFragment_MembersInjector.injectSearchPresenter(instance, (SearchPresenter) searchPresenterProvider.get());
      SearchFragment_MembersInjector.injectPosterAdapter(instance, getPosterAdapter());
      return instance;
    }

    @Override
    public void inject(SearchFragment fragment) {
      injectSearchFragment(fragment);
    }
  }

  private final class GenreComponentBuilder implements GenreComponent.Builder {
    private GenreModule genreModule;

    @Override
    public GenreComponent build() {
      if(genreModule == null) {
        this.genreModule = new GenreModule();
      }
      return new GenreComponentImpl(this);
    }
  }

  /**
   * Stores the module. Both the genre presenter and its adapter are new on each injection.
   */
  private final class GenreComponentImpl implements GenreComponent {
    private GenreModule genreModule;

    private GenreComponentImpl(GenreComponentBuilder builder) {
      initialize(builder);
    }

    private void initialize(final GenreComponentBuilder builder) {
      this.genreModule = builder.genreModule;
    }

    private GenrePresenter getGenrePresenter() {
      // Combines the product and search interactors with the router and the analytics manager.
      return (GenrePresenter) Preconditions.checkNotNull(genreModule.provideGenrePresenter((IProductInteractor) productInteractorProvider.get(), (ISearchInteractor) searchInteractorProvider.get(), (AppRouter) routerProvider.get(), (IAnalyticManager) analyticsManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    private GenreScreenAdapter getGenreScreenAdapter() {
      return new GenreScreenAdapter((ISettingsInteractor) settingsInteractorProvider.get());
    }

    private GenreFragment injectGenreFragment2(GenreFragment instance) {
      GenreFragment_MembersInjector.injectGenreScreenAdapter(instance, getGenreScreenAdapter());
      GenreFragment_MembersInjector.injectGenrePresenter(instance, getGenrePresenter());
      return instance;
    }

    @Override
    public void injectGenreFragment(GenreFragment fragment) {
      injectGenreFragment2(fragment);
    }
  }

  private final class ReviewComponentBuilder implements ReviewComponent.Builder {
    private ReviewModule reviewModule;

    @Override
    public ReviewComponent build() {
      if(reviewModule == null) {
        this.reviewModule = new ReviewModule();
      }
      return new ReviewComponentImpl(this);
    }
  }

  /**
   * Stores the module. The presenter and all three adapters are built per injection.
   */
  private final class ReviewComponentImpl implements ReviewComponent {
    private ReviewModule reviewModule;

    private ReviewComponentImpl(ReviewComponentBuilder builder) {
      initialize(builder);
    }

    private void initialize(final ReviewComponentBuilder builder) {
      this.reviewModule = builder.reviewModule;
    }

    private SeasonAdapter getSeasonAdapter() {
      return new SeasonAdapter((ISettingsInteractor) settingsInteractorProvider.get());
    }

    private ReviewScreenAdapter getReviewScreenAdapter() {
      // Calls getSeasonAdapter itself, so each review screen adapter wraps its own new
      // SeasonAdapter.
      return new ReviewScreenAdapter((ISettingsInteractor) settingsInteractorProvider.get(), (IAccountInteractor) accountInteractorProvider.get(), getSeasonAdapter());
    }

    private MentionAdapter getMentionAdapter() {
      return new MentionAdapter((ISettingsInteractor) settingsInteractorProvider.get());
    }

    private ReviewShowsPresenter getReviewShowsPresenter() {
      // Takes nine dependencies, including the settings repository directly alongside the settings
      // interactor built on it; both are the cached app-wide instances.
      return (ReviewShowsPresenter) Preconditions.checkNotNull(reviewModule.provideReviewShowsPresenter((ISettingsInteractor) settingsInteractorProvider.get(), (IProductInteractor) productInteractorProvider.get(), (IAccountInteractor) accountInteractorProvider.get(), (IUserInfoInteractor) userInfoInteractorProvider.get(), (IDiscussionInteractor) discussionInteractorProvider.get(), (ISettingsRepository) settingsRepositoryProvider.get(), (IResourceManager) resourceManagerProvider.get(), (AppRouter) routerProvider.get(), (IAnalyticManager) analyticsManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * The presenter, the screen adapter and the mention adapter are each new for this fragment.
     */
    private ReviewShowsFragment injectReviewShowsFragment2(ReviewShowsFragment instance) {
      ReviewShowsFragment_MembersInjector.injectReviewShowsPresenter(instance, getReviewShowsPresenter());
      ReviewShowsFragment_MembersInjector.injectReviewScreenAdapter(instance, getReviewScreenAdapter());
      ReviewShowsFragment_MembersInjector.injectMentionAdapter(instance, getMentionAdapter());
      return instance;
    }

    @Override
    public void inject(ReviewShowsFragment fragment) {
      injectReviewShowsFragment2(fragment);
    }
  }

  private final class TabComponentBuilder implements TabComponent.Builder {
    private TabModule tabModule;

    @Override
    public TabComponent build() {
      if(tabModule == null) {
        this.tabModule = new TabModule();
      }
      return new TabComponentImpl(this);
    }
  }

  /**
   * Stores the module; the tab presenter is built anew for each TabFragment.
   */
  private final class TabComponentImpl implements TabComponent {
    private TabModule tabModule;

    private TabComponentImpl(TabComponentBuilder builder) {
      initialize(builder);
    }

    private void initialize(final TabComponentBuilder builder) {
      this.tabModule = builder.tabModule;
    }

    private TabPresenter getTabPresenter() {
      // Receives both the shared app router and a local router. The local router comes from a
      // direct createLocalRouter call on every injection, so this class caches no local router for
      // tabs.
      return (TabPresenter) Preconditions.checkNotNull(tabModule.provideTabPresenter((ISocialInteractor) socialInteractorProvider.get(), (AppRouter) routerProvider.get(), (AppRouter) Preconditions.checkNotNull(navigationModule.createLocalRouter(), "Cannot return null from a non-@Nullable @Provides method")), "Cannot return null from a non-@Nullable @Provides method");
    }

    private TabFragment injectTabFragment(TabFragment instance) {
      TabFragment_MembersInjector.injectTabPresenter(instance, getTabPresenter());
      // The navigator holder also comes from a direct module call per injection. Whether it pairs
      // with the local router given to the presenter is decided by NavigationModule, not here.
      TabFragment_MembersInjector.injectNavigatorHolder(instance, (NavigatorHolder) Preconditions.checkNotNull(navigationModule.createLocalNavigatorHolder(), "Cannot return null from a non-@Nullable @Provides method"));
      return instance;
    }

    @Override
    public void inject(TabFragment fragment) {
      injectTabFragment(fragment);
    }
  }

  private final class ExploreComponentBuilder implements ExploreComponent.Builder {
    private ExploreModule exploreModule;

    @Override
    public ExploreComponent build() {
      if(exploreModule == null) {
        this.exploreModule = new ExploreModule();
      }
      return new ExploreComponentImpl(this);
    }
  }

  /**
   * Caches two presenters per component. Both factories receive the same five outer providers.
   */
  private final class ExploreComponentImpl implements ExploreComponent {
    private Provider explorePresenterProvider;

    private Provider exploreShowsPresenterProvider;

    private ExploreComponentImpl(ExploreComponentBuilder builder) {
      initialize(builder);
    }

    private void initialize(final ExploreComponentBuilder builder) {
      // Both explore presenters share the collection and product interactors, the resource
      // manager, the router and the analytics manager.
      this.explorePresenterProvider = DoubleCheck.provider(ExploreModule_ProvidePresenterFactory.create(builder.exploreModule, collectionInteractorProvider, productInteractorProvider, resourceManagerProvider, routerProvider, analyticsManagerProvider));
      this.exploreShowsPresenterProvider = DoubleCheck.provider(ExploreModule_ProvideShowsPresenterFactory.create(builder.exploreModule, collectionInteractorProvider, productInteractorProvider, resourceManagerProvider, routerProvider, analyticsManagerProvider));
    }

    private ExploreAdapter getExploreAdapter() {
      // Each call constructs a new ExploreAdapter, so the two explore fragments never share an
      // adapter.
      return new ExploreAdapter((ISettingsInteractor) settingsInteractorProvider.get());
    }

    private ExploreFragment injectExploreFragment2(ExploreFragment instance) {
      // Gets the cached explore presenter together with a fresh adapter.
      ExploreFragment_MembersInjector.injectExplorePresenter(instance, (ExplorePresenter) explorePresenterProvider.get());
      ExploreFragment_MembersInjector.injectExploreAdapter(instance, getExploreAdapter());
      return instance;
    }

    private ExploreShowsFragment injectExploreShowsFragment2(ExploreShowsFragment instance) {
      // Gets the cached shows presenter, a different object from the one ExploreFragment receives,
      // and its own new adapter.
      ExploreShowsFragment_MembersInjector.injectExploreShowsPresenter(instance, (ExploreShowsPresenter) exploreShowsPresenterProvider.get());
      ExploreShowsFragment_MembersInjector.injectExploreAdapter(instance, getExploreAdapter());
      return instance;
    }

    @Override
    public void injectExploreFragment(ExploreFragment fragment) {
      injectExploreFragment2(fragment);
    }

    @Override
    public void injectExploreShowsFragment(ExploreShowsFragment exploreShowsFragment) {
      injectExploreShowsFragment2(exploreShowsFragment);
    }
  }

  private final class UsersComponentBuilder implements UsersComponent.Builder {
    private UsersModule usersModule;

    @Override
    public UsersComponent build() {
      if(usersModule == null) {
        this.usersModule = new UsersModule();
      }
      return new UsersComponentImpl(this);
    }
  }

  /**
   * Stores the module. The user adapter and user list presenter are new for each injection.
   */
  private final class UsersComponentImpl implements UsersComponent {
    private UsersModule usersModule;

    private UsersComponentImpl(UsersComponentBuilder builder) {
      initialize(builder);
    }

    private void initialize(final UsersComponentBuilder builder) {
      this.usersModule = builder.usersModule;
    }

    private UserAdapter getUserAdapter() {
      return new UserAdapter((ISettingsInteractor) settingsInteractorProvider.get());
    }

    private UserListPresenter getUserListPresenter() {
      // Combines the product and discussion interactors with the router and the analytics manager.
      // A null from the module throws NullPointerException with the given message.
      return (UserListPresenter) Preconditions.checkNotNull(usersModule.provideUserListPresenter((IProductInteractor) productInteractorProvider.get(), (IDiscussionInteractor) discussionInteractorProvider.get(), (AppRouter) routerProvider.get(), (IAnalyticManager) analyticsManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    private UserListFragment injectUserListFragment(UserListFragment instance) {
      UserListFragment_MembersInjector.injectUserAdapter(instance, getUserAdapter());
      UserListFragment_MembersInjector.injectUserListPresenter(instance, getUserListPresenter());
      return instance;
    }

    @Override
    public void inject(UserListFragment fragment) {
      injectUserListFragment(fragment);
    }
  }
}
