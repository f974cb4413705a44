/*
 * Supplies the app's ErrorHandler to Dagger by calling provideErrorHandler on AppModule.Companion
 * with a Context taken from the provider. No module instance is kept, because the companion method
 * is reached statically.
 */
package de.landavel.safes.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.landavel.safes.base.domain.error.ErrorHandler;

import javax.inject.Provider;

public final class AppModule_Companion_ProvideErrorHandlerFactory implements Factory<ErrorHandler> {
  private final Provider<Context> contextProvider;

  public AppModule_Companion_ProvideErrorHandlerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ErrorHandler get() {
    return provideErrorHandler(contextProvider.get());
  }

  public static AppModule_Companion_ProvideErrorHandlerFactory create(
      Provider<Context> contextProvider) {
    return new AppModule_Companion_ProvideErrorHandlerFactory(contextProvider);
  }

  public static ErrorHandler provideErrorHandler(Context context) {
    // checkNotNullFromProvides throws a NullPointerException if the companion method returns null,
    // so a null handler never reaches an injection site.
    return Preconditions.checkNotNullFromProvides(AppModule.Companion.provideErrorHandler(context));
  }
}
