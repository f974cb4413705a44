/*
 * Builds AddDomainException use cases for Dagger by holding three providers and resolving them
 * only when asked. Each get() pulls an error handler, a web repository and a child repository, in
 * that order. It passes them to newInstance, which calls the use case constructor directly. The
 * constructor and create only store providers, so no dependency is resolved until get() runs.
 */
package de.landavel.safes.web.domain.usecase;

import dagger.internal.Factory;

import de.landavel.safes.base.domain.error.ErrorHandler;
import de.landavel.safes.child.domain.repository.ChildRepository;
import de.landavel.safes.web.domain.repository.WebRepository;

import javax.inject.Provider;

public final class AddDomainException_Factory implements Factory<AddDomainException> {
  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<WebRepository> webRepositoryProvider;

  private final Provider<ChildRepository> childRepositoryProvider;

  public AddDomainException_Factory(Provider<ErrorHandler> errorHandlerProvider,
      Provider<WebRepository> webRepositoryProvider,
      Provider<ChildRepository> childRepositoryProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.webRepositoryProvider = webRepositoryProvider;
    this.childRepositoryProvider = childRepositoryProvider;
  }

  @Override
  public AddDomainException get() {
    // Providers are queried on every call and the factory caches nothing, so each call returns a
    // new use case object.
    return newInstance(errorHandlerProvider.get(), webRepositoryProvider.get(), childRepositoryProvider.get());
  }

  public static AddDomainException_Factory create(Provider<ErrorHandler> errorHandlerProvider,
      Provider<WebRepository> webRepositoryProvider,
      Provider<ChildRepository> childRepositoryProvider) {
    return new AddDomainException_Factory(errorHandlerProvider, webRepositoryProvider, childRepositoryProvider);
  }

  public static AddDomainException newInstance(ErrorHandler errorHandler, WebRepository webRepository,
      ChildRepository childRepository) {
    return new AddDomainException(errorHandler, webRepository, childRepository);
  }
}
