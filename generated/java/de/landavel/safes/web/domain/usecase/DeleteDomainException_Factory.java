/*
 * Supplies DeleteDomainException use cases to Dagger from three stored providers. Unlike the
 * add-exception factory, the child repository comes before the web repository here, matching the
 * DeleteDomainException constructor. get() resolves the providers in that order and forwards the
 * values to newInstance, producing a fresh object per call.
 */
package de.landavel.safes.web.domain.usecase;

import dagger.internal.Factory;

import de.landavel.safes.base.domain.error.ErrorHandler;
import de.landavel.safes.child.domain.repository.ChildRepository;
import de.landavel.safes.web.domain.repository.WebRepository;

import javax.inject.Provider;

public final class DeleteDomainException_Factory implements Factory<DeleteDomainException> {
  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<ChildRepository> childRepositoryProvider;

  private final Provider<WebRepository> webRepositoryProvider;

  public DeleteDomainException_Factory(Provider<ErrorHandler> errorHandlerProvider,
      Provider<ChildRepository> childRepositoryProvider,
      Provider<WebRepository> webRepositoryProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.childRepositoryProvider = childRepositoryProvider;
    this.webRepositoryProvider = webRepositoryProvider;
  }

  @Override
  public DeleteDomainException get() {
    return newInstance(errorHandlerProvider.get(), childRepositoryProvider.get(), webRepositoryProvider.get());
  }

  public static DeleteDomainException_Factory create(Provider<ErrorHandler> errorHandlerProvider,
      Provider<ChildRepository> childRepositoryProvider,
      Provider<WebRepository> webRepositoryProvider) {
    return new DeleteDomainException_Factory(errorHandlerProvider, childRepositoryProvider, webRepositoryProvider);
  }

  /**
   * Lets callers build the use case from ready instances without providers. The argument order
   * mirrors the DeleteDomainException constructor, and create and the factory constructor follow
   * the same order.
   */
  public static DeleteDomainException newInstance(ErrorHandler errorHandler,
      ChildRepository childRepository, WebRepository webRepository) {
    return new DeleteDomainException(errorHandler, childRepository, webRepository);
  }
}
