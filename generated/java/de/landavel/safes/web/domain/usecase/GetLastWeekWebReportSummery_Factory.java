/*
 * Supplies GetLastWeekWebReportSummery use cases to Dagger, with create and the constructor
 * storing three providers untouched. Each get() resolves the error handler, then the web
 * repository, then the child repository, and passes them through newInstance. The factory holds no
 * shared instance, so every call returns a separate object.
 */
package de.landavel.safes.web.domain.usecase;

import dagger.internal.Factory;

import de.landavel.safes.base.domain.error.ErrorHandler;
import de.landavel.safes.child.domain.repository.ChildRepository;
import de.landavel.safes.web.domain.repository.WebRepository;

import javax.inject.Provider;

public final class GetLastWeekWebReportSummery_Factory implements Factory<GetLastWeekWebReportSummery> {
  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<WebRepository> repositoryProvider;

  private final Provider<ChildRepository> childRepositoryProvider;

  /**
   * Only stores the providers; none of them is called until get().
   */
  public GetLastWeekWebReportSummery_Factory(Provider<ErrorHandler> errorHandlerProvider,
      Provider<WebRepository> repositoryProvider,
      Provider<ChildRepository> childRepositoryProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.repositoryProvider = repositoryProvider;
    this.childRepositoryProvider = childRepositoryProvider;
  }

  @Override
  public GetLastWeekWebReportSummery get() {
    return newInstance(errorHandlerProvider.get(), repositoryProvider.get(), childRepositoryProvider.get());
  }

  public static GetLastWeekWebReportSummery_Factory create(Provider<ErrorHandler> errorHandlerProvider,
      Provider<WebRepository> repositoryProvider,
      Provider<ChildRepository> childRepositoryProvider) {
    return new GetLastWeekWebReportSummery_Factory(errorHandlerProvider, repositoryProvider, childRepositoryProvider);
  }

  /**
   * Constructs the use case directly from given instances. Within this factory it is the one place
   * that invokes the GetLastWeekWebReportSummery constructor, and get() goes through it.
   */
  public static GetLastWeekWebReportSummery newInstance(ErrorHandler errorHandler,
      WebRepository repository, ChildRepository childRepository) {
    return new GetLastWeekWebReportSummery(errorHandler, repository, childRepository);
  }
}
