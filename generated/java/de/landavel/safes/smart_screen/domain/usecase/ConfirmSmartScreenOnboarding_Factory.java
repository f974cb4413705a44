/*
 * Supplies ConfirmSmartScreenOnboarding use cases to Dagger, wiring in an ErrorHandler and a
 * SmartScreenRepository. The constructor and create() only keep the two providers. get() pulls one
 * value from each and passes them to newInstance(), which calls the use case constructor, so every
 * get() builds a new use case.
 */
package de.landavel.safes.smart_screen.domain.usecase;

import dagger.internal.Factory;

import de.landavel.safes.base.domain.error.ErrorHandler;
import de.landavel.safes.smart_screen.domain.repository.SmartScreenRepository;

import javax.inject.Provider;

public final class ConfirmSmartScreenOnboarding_Factory implements Factory<ConfirmSmartScreenOnboarding> {
  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<SmartScreenRepository> repositoryProvider;

  public ConfirmSmartScreenOnboarding_Factory(Provider<ErrorHandler> errorHandlerProvider,
      Provider<SmartScreenRepository> repositoryProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ConfirmSmartScreenOnboarding get() {
    return newInstance(errorHandlerProvider.get(), repositoryProvider.get());
  }

  public static ConfirmSmartScreenOnboarding_Factory create(
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<SmartScreenRepository> repositoryProvider) {
    return new ConfirmSmartScreenOnboarding_Factory(errorHandlerProvider, repositoryProvider);
  }

  /**
   * The argument order here must follow the use case constructor: error handler, then repository.
   */
  public static ConfirmSmartScreenOnboarding newInstance(ErrorHandler errorHandler,
      SmartScreenRepository repository) {
    return new ConfirmSmartScreenOnboarding(errorHandler, repository);
  }
}
