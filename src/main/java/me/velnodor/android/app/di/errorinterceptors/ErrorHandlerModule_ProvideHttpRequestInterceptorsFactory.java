/*
 * Produces ErrorInterceptor by passing an IErrorHandler to
 * ErrorHandlerModule.createErrorInterceptor. The handler comes through a Provider, so its supplier
 * is asked again on every get().
 */
package me.velnodor.android.app.di.errorinterceptors;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.velnodor.android.app.data.ErrorInterceptor;
import me.velnodor.android.app.data.IErrorHandler;

public final class ErrorHandlerModule_ProvideHttpRequestInterceptorsFactory implements Factory<ErrorInterceptor> {
  private final ErrorHandlerModule module;

  private final Provider<IErrorHandler> errorHandlerProvider;

  public ErrorHandlerModule_ProvideHttpRequestInterceptorsFactory(ErrorHandlerModule module,
      Provider<IErrorHandler> errorHandlerProvider) {
    this.module = module;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public ErrorInterceptor get() {
    // A null interceptor from the module throws a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.createErrorInterceptor(errorHandlerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ErrorInterceptor> create(ErrorHandlerModule module,
      Provider<IErrorHandler> errorHandlerProvider) {
    return new ErrorHandlerModule_ProvideHttpRequestInterceptorsFactory(module, errorHandlerProvider);
  }
}
