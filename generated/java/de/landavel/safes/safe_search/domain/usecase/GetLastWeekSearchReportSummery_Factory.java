/*
 * Supplies GetLastWeekSearchReportSummery objects built from an error handler, the safe search
 * repository and the child repository. The factory keeps only providers, so nothing is resolved
 * until get runs. get asks each provider once and hands the results to newInstance. newInstance
 * can also be used directly when the three dependencies are already at hand.
 */
package de.landavel.safes.safe_search.domain.usecase;

import dagger.internal.Factory;

import de.landavel.safes.base.domain.error.ErrorHandler;
import de.landavel.safes.child.domain.repository.ChildRepository;
import de.landavel.safes.safe_search.domain.repository.SafeSearchRepository;

import javax.inject.Provider;

public final class GetLastWeekSearchReportSummery_Factory implements Factory<GetLastWeekSearchReportSummery> {
  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<SafeSearchRepository> repositoryProvider;

  private final Provider<ChildRepository> childRepositoryProvider;

  public GetLastWeekSearchReportSummery_Factory(Provider<ErrorHandler> errorHandlerProvider,
      Provider<SafeSearchRepository> repositoryProvider,
      Provider<ChildRepository> childRepositoryProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.repositoryProvider = repositoryProvider;
    this.childRepositoryProvider = childRepositoryProvider;
  }

  @Override
  public GetLastWeekSearchReportSummery get() {
    // Each call to get produces a separate GetLastWeekSearchReportSummery, and whether the
    // repositories are shared depends only on what the providers return.
    return newInstance(errorHandlerProvider.get(), repositoryProvider.get(), childRepositoryProvider.get());
  }

  public static GetLastWeekSearchReportSummery_Factory create(
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<SafeSearchRepository> repositoryProvider,
      Provider<ChildRepository> childRepositoryProvider) {
    // create performs no resolution, because the providers are only consulted later in get.
    return new GetLastWeekSearchReportSummery_Factory(errorHandlerProvider, repositoryProvider, childRepositoryProvider);
  }

  public static GetLastWeekSearchReportSummery newInstance(ErrorHandler errorHandler,
      SafeSearchRepository repository, ChildRepository childRepository) {
    return new GetLastWeekSearchReportSummery(errorHandler, repository, childRepository);
  }
}
