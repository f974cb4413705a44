/*
 * Supplies ToggleExceptionBlockState use cases to Dagger from three stored providers. Each get()
 * resolves the error handler, then the web repository, then the child repository, and hands them
 * to newInstance, which calls the constructor. The factory holds only the providers, so no use
 * case or repository instance is kept between calls.
 */
package de.landavel.safes.web.domain.usecase;

import dagger.internal.Factory;

import de.landavel.safes.base.domain.error.ErrorHandler;
import de.landavel.safes.child.domain.repository.ChildRepository;
import de.landavel.safes.web.domain.repository.WebRepository;

import javax.inject.Provider;

public final class ToggleExceptionBlockState_Factory implements Factory<ToggleExceptionBlockState> {
  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<WebRepository> webRepositoryProvider;

  private final Provider<ChildRepository> childRepositoryProvider;

  /**
   * Stores the providers without invoking them, so creating the factory has no effect on the
   * dependencies; create does the same through a static call.
   */
  public ToggleExceptionBlockState_Factory(Provider<ErrorHandler> errorHandlerProvider,
      Provider<WebRepository> webRepositoryProvider,
      Provider<ChildRepository> childRepositoryProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.webRepositoryProvider = webRepositoryProvider;
    this.childRepositoryProvider = childRepositoryProvider;
  }

  @Override
  public ToggleExceptionBlockState get() {
    return newInstance(errorHandlerProvider.get(), webRepositoryProvider.get(), childRepositoryProvider.get());
  }

  public static ToggleExceptionBlockState_Factory create(
      Provider<ErrorHandler> errorHandlerProvider, Provider<WebRepository> webRepositoryProvider,
      Provider<ChildRepository> childRepositoryProvider) {
    return new ToggleExceptionBlockState_Factory(errorHandlerProvider, webRepositoryProvider, childRepositoryProvider);
  }

  public static ToggleExceptionBlockState newInstance(ErrorHandler errorHandler,
      WebRepository webRepository, ChildRepository childRepository) {
    return new ToggleExceptionBlockState(errorHandler, webRepository, childRepository);
  }
}
