/*
 * Supplies GetWeekUsageOfMostUsedAppsReport use cases to Dagger, each built from an ErrorHandler,
 * a ChildRepository and a SmartScreenRepository. The constructor and create() keep the providers
 * as given. get() resolves all three and passes them to newInstance(), which calls the use case
 * constructor, so every get() returns a newly created object.
 */
package de.landavel.safes.smart_screen.domain.usecase;

import dagger.internal.Factory;

import de.landavel.safes.base.domain.error.ErrorHandler;
import de.landavel.safes.child.domain.repository.ChildRepository;
import de.landavel.safes.smart_screen.domain.repository.SmartScreenRepository;

import javax.inject.Provider;

public final class GetWeekUsageOfMostUsedAppsReport_Factory implements Factory<GetWeekUsageOfMostUsedAppsReport> {
  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<ChildRepository> childRepositoryProvider;

  private final Provider<SmartScreenRepository> repositoryProvider;

  public GetWeekUsageOfMostUsedAppsReport_Factory(
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<ChildRepository> childRepositoryProvider,
      Provider<SmartScreenRepository> repositoryProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.childRepositoryProvider = childRepositoryProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetWeekUsageOfMostUsedAppsReport get() {
    // Each call queries the providers again, in left-to-right order: error handler, child
    // repository, then smart screen repository.
    return newInstance(errorHandlerProvider.get(), childRepositoryProvider.get(), repositoryProvider.get());
  }

  public static GetWeekUsageOfMostUsedAppsReport_Factory create(
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<ChildRepository> childRepositoryProvider,
      Provider<SmartScreenRepository> repositoryProvider) {
    return new GetWeekUsageOfMostUsedAppsReport_Factory(errorHandlerProvider, childRepositoryProvider, repositoryProvider);
  }

  /**
   * Takes resolved dependencies directly, in the same child-then-smart-screen order as the
   * constructor it calls.
   */
  public static GetWeekUsageOfMostUsedAppsReport newInstance(ErrorHandler errorHandler,
      ChildRepository childRepository, SmartScreenRepository repository) {
    return new GetWeekUsageOfMostUsedAppsReport(errorHandler, childRepository, repository);
  }
}
