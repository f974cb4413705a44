/*
 * Supplies ChangeSmartAppSelectState use cases to Dagger from an ErrorHandler provider and a
 * SmartAppRepository provider. Providers are stored unresolved. get() resolves both on each call
 * and delegates construction to newInstance(). create() is a static wrapper around the
 * constructor.
 */
package de.landavel.safes.smart_app.domain.usecase;

import dagger.internal.Factory;

import de.landavel.safes.base.domain.error.ErrorHandler;
import de.landavel.safes.smart_app.domain.repository.SmartAppRepository;

import javax.inject.Provider;

public final class ChangeSmartAppSelectState_Factory implements Factory<ChangeSmartAppSelectState> {
  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<SmartAppRepository> repositoryProvider;

  public ChangeSmartAppSelectState_Factory(Provider<ErrorHandler> errorHandlerProvider,
      Provider<SmartAppRepository> repositoryProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ChangeSmartAppSelectState get() {
    // Each call creates a separate use case object. Sharing of the handler or repository is
    // decided by their bindings.
    return newInstance(errorHandlerProvider.get(), repositoryProvider.get());
  }

  public static ChangeSmartAppSelectState_Factory create(
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<SmartAppRepository> repositoryProvider) {
    return new ChangeSmartAppSelectState_Factory(errorHandlerProvider, repositoryProvider);
  }

  /**
   * Builds the use case directly when both dependencies are already at hand.
   */
  public static ChangeSmartAppSelectState newInstance(ErrorHandler errorHandler,
      SmartAppRepository repository) {
    return new ChangeSmartAppSelectState(errorHandler, repository);
  }
}
