/*
 * Fills a ProductFragment with a ProductFragmentPresenter and a ProductScreenAdapter from two
 * providers, storing the presenter before the adapter. The static create method follows the
 * constructor's argument order, presenter provider first. Each field write is exposed as a public
 * static helper.
 */
package me.velnodor.android.app.ui.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.velnodor.android.app.presentation.presenter.ProductFragmentPresenter;
import me.velnodor.android.app.ui.adapter.ProductScreenAdapter;

public final class ProductFragment_MembersInjector implements MembersInjector<ProductFragment> {
  private Provider<ProductFragmentPresenter> mProductPresenterProvider;

  private Provider<ProductScreenAdapter> productAdapterProvider;

  public ProductFragment_MembersInjector(
      Provider<ProductFragmentPresenter> mProductPresenterProvider,
      Provider<ProductScreenAdapter> productAdapterProvider) {
    this.mProductPresenterProvider = mProductPresenterProvider;
    this.productAdapterProvider = productAdapterProvider;
  }

  public static MembersInjector<ProductFragment> create(
      Provider<ProductFragmentPresenter> mProductPresenterProvider,
      Provider<ProductScreenAdapter> productAdapterProvider) {
    // Nothing beyond the constructor call. Each result shares the two given providers.
    return new ProductFragment_MembersInjector(mProductPresenterProvider, productAdapterProvider);
  }

  @Override
  public void injectMembers(ProductFragment instance) {
    injectProductFragmentPresenter(instance, mProductPresenterProvider.get());
    // If the adapter provider throws, mProductPresenter is already set while productAdapter keeps
    // its previous value.
    injectProductScreenAdapter(instance, productAdapterProvider.get());
  }

  public static void injectProductFragmentPresenter(ProductFragment instance,
      ProductFragmentPresenter mProductPresenter) {
    instance.mProductPresenter = mProductPresenter;
  }

  public static void injectProductScreenAdapter(ProductFragment instance,
      ProductScreenAdapter productAdapter) {
    instance.productAdapter = productAdapter;
  }
}
