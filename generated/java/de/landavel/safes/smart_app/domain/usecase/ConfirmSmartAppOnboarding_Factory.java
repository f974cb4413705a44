/*
 * Supplies ConfirmSmartAppOnboarding use cases to Dagger from an ErrorHandler provider and a
 * SmartAppRepository provider. Nothing is resolved when the factory is built. get() resolves both
 * providers per call and passes them to newInstance(), which invokes the constructor.
 */
package de.landavel.safes.smart_app.domain.usecase;

import dagger.internal.Factory;

import de.landavel.safes.base.domain.error.ErrorHandler;
import de.landavel.safes.smart_app.domain.repository.SmartAppRepository;

import javax.inject.Provider;

public final class ConfirmSmartAppOnboarding_Factory implements Factory<ConfirmSmartAppOnboarding> {
  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<SmartAppRepository> repositoryProvider;

  public ConfirmSmartAppOnboarding_Factory(Provider<ErrorHandler> errorHandlerProvider,
      Provider<SmartAppRepository> repositoryProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ConfirmSmartAppOnboarding get() {
    // Each call returns a new ConfirmSmartAppOnboarding built from the providers' current values.
    return newInstance(errorHandlerProvider.get(), repositoryProvider.get());
  }

  public static ConfirmSmartAppOnboarding_Factory create(
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<SmartAppRepository> repositoryProvider) {
    return new ConfirmSmartAppOnboarding_Factory(errorHandlerProvider, repositoryProvider);
  }

  /**
   * Builds the use case directly when the caller already holds both dependencies.
   */
  public static ConfirmSmartAppOnboarding newInstance(ErrorHandler errorHandler,
      SmartAppRepository repository) {
    return new ConfirmSmartAppOnboarding(errorHandler, repository);
  }
}
