/*
 * Builds GetUsageReport use cases for Dagger from an ErrorHandler, a SmartScreenRepository and a
 * ChildRepository. create() wraps the three providers in a factory without resolving them. get()
 * fetches a value from each and passes them to newInstance(), which runs the constructor, so each
 * call produces a new report use case.
 */
package de.landavel.safes.smart_screen.domain.usecase;

import dagger.internal.Factory;

import de.landavel.safes.base.domain.error.ErrorHandler;
import de.landavel.safes.child.domain.repository.ChildRepository;
import de.landavel.safes.smart_screen.domain.repository.SmartScreenRepository;

import javax.inject.Provider;

public final class GetUsageReport_Factory implements Factory<GetUsageReport> {
  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<SmartScreenRepository> repositoryProvider;

  private final Provider<ChildRepository> childRepositoryProvider;

  public GetUsageReport_Factory(Provider<ErrorHandler> errorHandlerProvider,
      Provider<SmartScreenRepository> repositoryProvider,
      Provider<ChildRepository> childRepositoryProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.repositoryProvider = repositoryProvider;
    this.childRepositoryProvider = childRepositoryProvider;
  }

  @Override
  public GetUsageReport get() {
    // This factory caches nothing; any sharing of the dependencies depends entirely on the
    // providers passed in.
    return newInstance(errorHandlerProvider.get(), repositoryProvider.get(), childRepositoryProvider.get());
  }

  public static GetUsageReport_Factory create(Provider<ErrorHandler> errorHandlerProvider,
      Provider<SmartScreenRepository> repositoryProvider,
      Provider<ChildRepository> childRepositoryProvider) {
    return new GetUsageReport_Factory(errorHandlerProvider, repositoryProvider, childRepositoryProvider);
  }

  /**
   * The order follows the use case constructor, so the smart screen repository comes before the
   * child repository here.
   */
  public static GetUsageReport newInstance(ErrorHandler errorHandler,
      SmartScreenRepository repository, ChildRepository childRepository) {
    return new GetUsageReport(errorHandler, repository, childRepository);
  }
}
