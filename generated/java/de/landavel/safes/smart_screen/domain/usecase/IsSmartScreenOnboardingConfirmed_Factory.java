/*
 * Creates IsSmartScreenOnboardingConfirmed use cases for Dagger from an ErrorHandler and a
 * SmartScreenRepository. Only the two providers are kept until get(). get() resolves them and
 * hands the values to newInstance(), which calls the constructor, so each get() gives a separate
 * use case.
 */
package de.landavel.safes.smart_screen.domain.usecase;

import dagger.internal.Factory;

import de.landavel.safes.base.domain.error.ErrorHandler;
import de.landavel.safes.smart_screen.domain.repository.SmartScreenRepository;

import javax.inject.Provider;

public final class IsSmartScreenOnboardingConfirmed_Factory implements Factory<IsSmartScreenOnboardingConfirmed> {
  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<SmartScreenRepository> repositoryProvider;

  public IsSmartScreenOnboardingConfirmed_Factory(
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<SmartScreenRepository> repositoryProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public IsSmartScreenOnboardingConfirmed get() {
    // The error handler provider is asked before the repository provider, since Java evaluates
    // arguments left to right.
    return newInstance(errorHandlerProvider.get(), repositoryProvider.get());
  }

  public static IsSmartScreenOnboardingConfirmed_Factory create(
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<SmartScreenRepository> repositoryProvider) {
    return new IsSmartScreenOnboardingConfirmed_Factory(errorHandlerProvider, repositoryProvider);
  }

  public static IsSmartScreenOnboardingConfirmed newInstance(ErrorHandler errorHandler,
      SmartScreenRepository repository) {
    return new IsSmartScreenOnboardingConfirmed(errorHandler, repository);
  }
}
