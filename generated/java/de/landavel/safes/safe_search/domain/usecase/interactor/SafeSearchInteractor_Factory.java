/*
 * Builds SafeSearchInteractor instances for Dagger from nine use-case dependencies, each reached
 * through its own javax.inject.Provider. The constructor only stores the providers, and nothing is
 * resolved until get() runs. get() asks every provider once and passes the nine results to
 * newInstance, which calls the interactor's constructor. create() is the static way to wire the
 * providers into a factory, and newInstance builds the interactor from use cases that are already
 * resolved, without any providers.
 */
package de.landavel.safes.safe_search.domain.usecase.interactor;

import dagger.internal.Factory;

import de.landavel.safes.safe_search.domain.usecase.AddException;
import de.landavel.safes.safe_search.domain.usecase.ConfirmOnboarding;
import de.landavel.safes.safe_search.domain.usecase.DeleteException;
import de.landavel.safes.safe_search.domain.usecase.GetLastWeekSearchReportSummery;
import de.landavel.safes.safe_search.domain.usecase.GetSearchReport;
import de.landavel.safes.safe_search.domain.usecase.GetSearchRule;
import de.landavel.safes.safe_search.domain.usecase.IsOnboardingConfirmed;
import de.landavel.safes.safe_search.domain.usecase.ToggleCategoryBlockState;
import de.landavel.safes.safe_search.domain.usecase.ToggleExceptionBlockState;

import javax.inject.Provider;

/**
 * Its only state is the nine providers, so one factory can serve any number of get() calls.
 */
public final class SafeSearchInteractor_Factory implements Factory<SafeSearchInteractor> {
  /**
   * Each of the nine provider fields is final, set once in the constructor and read only in get().
   */
  private final Provider<ConfirmOnboarding> confirmOnboardingProvider;

  private final Provider<IsOnboardingConfirmed> isOnboardingConfirmedProvider;

  private final Provider<GetSearchRule> getRuleProvider;

  private final Provider<ToggleCategoryBlockState> toggleCategoryBlockStateProvider;

  private final Provider<ToggleExceptionBlockState> toggleExceptionBlockStateProvider;

  private final Provider<AddException> addExceptionProvider;

  private final Provider<DeleteException> deleteExceptionProvider;

  private final Provider<GetLastWeekSearchReportSummery> getLastWeekSearchReportSummeryProvider;

  private final Provider<GetSearchReport> getSearchReportProvider;

  public SafeSearchInteractor_Factory(Provider<ConfirmOnboarding> confirmOnboardingProvider,
      Provider<IsOnboardingConfirmed> isOnboardingConfirmedProvider,
      Provider<GetSearchRule> getRuleProvider,
      Provider<ToggleCategoryBlockState> toggleCategoryBlockStateProvider,
      Provider<ToggleExceptionBlockState> toggleExceptionBlockStateProvider,
      Provider<AddException> addExceptionProvider,
      Provider<DeleteException> deleteExceptionProvider,
      Provider<GetLastWeekSearchReportSummery> getLastWeekSearchReportSummeryProvider,
      Provider<GetSearchReport> getSearchReportProvider) {
    // These are plain assignments; no provider is called here, so building the factory does not
    // create any use case.
    this.confirmOnboardingProvider = confirmOnboardingProvider;
    this.isOnboardingConfirmedProvider = isOnboardingConfirmedProvider;
    this.getRuleProvider = getRuleProvider;
    this.toggleCategoryBlockStateProvider = toggleCategoryBlockStateProvider;
    this.toggleExceptionBlockStateProvider = toggleExceptionBlockStateProvider;
    this.addExceptionProvider = addExceptionProvider;
    this.deleteExceptionProvider = deleteExceptionProvider;
    this.getLastWeekSearchReportSummeryProvider = getLastWeekSearchReportSummeryProvider;
    this.getSearchReportProvider = getSearchReportProvider;
  }

  @Override
  public SafeSearchInteractor get() {
    // Calls the providers left to right in constructor parameter order and always returns a new
    // SafeSearchInteractor. Whether the nine use cases are fresh or shared depends on how each
    // provider is bound, not on this factory. If a provider throws, the providers after it are not
    // called and no interactor is built.
    return newInstance(confirmOnboardingProvider.get(), isOnboardingConfirmedProvider.get(), getRuleProvider.get(), toggleCategoryBlockStateProvider.get(), toggleExceptionBlockStateProvider.get(), addExceptionProvider.get(), deleteExceptionProvider.get(), getLastWeekSearchReportSummeryProvider.get(), getSearchReportProvider.get());
  }

  public static SafeSearchInteractor_Factory create(
      Provider<ConfirmOnboarding> confirmOnboardingProvider,
      Provider<IsOnboardingConfirmed> isOnboardingConfirmedProvider,
      Provider<GetSearchRule> getRuleProvider,
      Provider<ToggleCategoryBlockState> toggleCategoryBlockStateProvider,
      Provider<ToggleExceptionBlockState> toggleExceptionBlockStateProvider,
      Provider<AddException> addExceptionProvider,
      Provider<DeleteException> deleteExceptionProvider,
      Provider<GetLastWeekSearchReportSummery> getLastWeekSearchReportSummeryProvider,
      Provider<GetSearchReport> getSearchReportProvider) {
    // Does the same as the constructor and returns a new factory on every call, with no caching.
    return new SafeSearchInteractor_Factory(confirmOnboardingProvider, isOnboardingConfirmedProvider, getRuleProvider, toggleCategoryBlockStateProvider, toggleExceptionBlockStateProvider, addExceptionProvider, deleteExceptionProvider, getLastWeekSearchReportSummeryProvider, getSearchReportProvider);
  }

  public static SafeSearchInteractor newInstance(ConfirmOnboarding confirmOnboarding,
      IsOnboardingConfirmed isOnboardingConfirmed, GetSearchRule getRule,
      ToggleCategoryBlockState toggleCategoryBlockState,
      ToggleExceptionBlockState toggleExceptionBlockState, AddException addException,
      DeleteException deleteException, GetLastWeekSearchReportSummery getLastWeekSearchReportSummery,
      GetSearchReport getSearchReport) {
    // Argument order must match the SafeSearchInteractor constructor. The nine parameter types are
    // all different, so the compiler rejects any misplaced argument.
    return new SafeSearchInteractor(confirmOnboarding, isOnboardingConfirmed, getRule, toggleCategoryBlockState, toggleExceptionBlockState, addException, deleteException, getLastWeekSearchReportSummery, getSearchReport);
  }
}
