/*
 * Builds a WebInteractor for Dagger out of eleven use-case providers. The constructor and create
 * only store the providers. Each call to get asks every provider for one value, left to right in
 * field order, and passes the results to newInstance, which calls the WebInteractor constructor.
 * Every get therefore returns a new WebInteractor. Whether the use cases inside it are shared
 * between calls depends only on the providers passed in, since this class keeps no instances of
 * its own.
 */
package de.landavel.safes.web.domain.usecase.interactor;

import dagger.internal.Factory;

import de.landavel.safes.web.domain.usecase.AddDomainException;
import de.landavel.safes.web.domain.usecase.ConfirmOnboarding;
import de.landavel.safes.web.domain.usecase.DeleteDomainException;
import de.landavel.safes.web.domain.usecase.GetLastWeekWebReportSummery;
import de.landavel.safes.web.domain.usecase.GetTodayLastSearches;
import de.landavel.safes.web.domain.usecase.GetWebReport;
import de.landavel.safes.web.domain.usecase.GetWebReportCount;
import de.landavel.safes.web.domain.usecase.GetWebRule;
import de.landavel.safes.web.domain.usecase.IsOnboardingConfirmed;
import de.landavel.safes.web.domain.usecase.ToggleCategoryBlockState;
import de.landavel.safes.web.domain.usecase.ToggleExceptionBlockState;

import javax.inject.Provider;

public final class WebInteractor_Factory implements Factory<WebInteractor> {
  /**
   * Providers are kept unresolved, so creating the factory builds no use case; work happens only
   * when get is called.
   */
  private final Provider<ConfirmOnboarding> confirmOnboardingProvider;

  private final Provider<IsOnboardingConfirmed> isOnboardingConfirmedProvider;

  private final Provider<GetWebRule> getRuleProvider;

  /**
   * The field and parameter name does not match its type, GetTodayLastSearches. It supplies the
   * fourth WebInteractor constructor argument, which newInstance calls getTodayLastSearches.
   */
  private final Provider<GetTodayLastSearches> lastUrlWebActivityDetailProvider;

  private final Provider<ToggleCategoryBlockState> toggleCategoryBlockStateProvider;

  private final Provider<ToggleExceptionBlockState> toggleExceptionBlockStateProvider;

  private final Provider<AddDomainException> addDomainExceptionProvider;

  private final Provider<DeleteDomainException> deleteDomainExceptionProvider;

  private final Provider<GetWebReportCount> getWebReportCountProvider;

  private final Provider<GetLastWeekWebReportSummery> getLastWeekWebReportSummeryProvider;

  private final Provider<GetWebReport> getWebReportProvider;

  /**
   * Arguments are stored as given, without null checks. A null provider shows up only later, as a
   * NullPointerException thrown inside get.
   */
  public WebInteractor_Factory(Provider<ConfirmOnboarding> confirmOnboardingProvider,
      Provider<IsOnboardingConfirmed> isOnboardingConfirmedProvider,
      Provider<GetWebRule> getRuleProvider,
      Provider<GetTodayLastSearches> lastUrlWebActivityDetailProvider,
      Provider<ToggleCategoryBlockState> toggleCategoryBlockStateProvider,
      Provider<ToggleExceptionBlockState> toggleExceptionBlockStateProvider,
      Provider<AddDomainException> addDomainExceptionProvider,
      Provider<DeleteDomainException> deleteDomainExceptionProvider,
      Provider<GetWebReportCount> getWebReportCountProvider,
      Provider<GetLastWeekWebReportSummery> getLastWeekWebReportSummeryProvider,
      Provider<GetWebReport> getWebReportProvider) {
    this.confirmOnboardingProvider = confirmOnboardingProvider;
    this.isOnboardingConfirmedProvider = isOnboardingConfirmedProvider;
    this.getRuleProvider = getRuleProvider;
    this.lastUrlWebActivityDetailProvider = lastUrlWebActivityDetailProvider;
    this.toggleCategoryBlockStateProvider = toggleCategoryBlockStateProvider;
    this.toggleExceptionBlockStateProvider = toggleExceptionBlockStateProvider;
    this.addDomainExceptionProvider = addDomainExceptionProvider;
    this.deleteDomainExceptionProvider = deleteDomainExceptionProvider;
    this.getWebReportCountProvider = getWebReportCountProvider;
    this.getLastWeekWebReportSummeryProvider = getLastWeekWebReportSummeryProvider;
    this.getWebReportProvider = getWebReportProvider;
  }

  @Override
  public WebInteractor get() {
    // Eleven provider lookups run per call, in argument order. If one throws, the lookups after it
    // never run and no WebInteractor is built.
    return newInstance(confirmOnboardingProvider.get(), isOnboardingConfirmedProvider.get(), getRuleProvider.get(), lastUrlWebActivityDetailProvider.get(), toggleCategoryBlockStateProvider.get(), toggleExceptionBlockStateProvider.get(), addDomainExceptionProvider.get(), deleteDomainExceptionProvider.get(), getWebReportCountProvider.get(), getLastWeekWebReportSummeryProvider.get(), getWebReportProvider.get());
  }

  /**
   * Returns a new factory on each call and behaves the same as the public constructor.
   */
  public static WebInteractor_Factory create(
      Provider<ConfirmOnboarding> confirmOnboardingProvider,
      Provider<IsOnboardingConfirmed> isOnboardingConfirmedProvider,
      Provider<GetWebRule> getRuleProvider,
      Provider<GetTodayLastSearches> lastUrlWebActivityDetailProvider,
      Provider<ToggleCategoryBlockState> toggleCategoryBlockStateProvider,
      Provider<ToggleExceptionBlockState> toggleExceptionBlockStateProvider,
      Provider<AddDomainException> addDomainExceptionProvider,
      Provider<DeleteDomainException> deleteDomainExceptionProvider,
      Provider<GetWebReportCount> getWebReportCountProvider,
      Provider<GetLastWeekWebReportSummery> getLastWeekWebReportSummeryProvider,
      Provider<GetWebReport> getWebReportProvider) {
    return new WebInteractor_Factory(confirmOnboardingProvider, isOnboardingConfirmedProvider, getRuleProvider, lastUrlWebActivityDetailProvider, toggleCategoryBlockStateProvider, toggleExceptionBlockStateProvider, addDomainExceptionProvider, deleteDomainExceptionProvider, getWebReportCountProvider, getLastWeekWebReportSummeryProvider, getWebReportProvider);
  }

  /**
   * Takes already-built use cases and bypasses the providers. All eleven parameter types differ,
   * so a change to the WebInteractor constructor that breaks the argument order here or in get
   * fails to compile rather than silently mixing up dependencies.
   */
  public static WebInteractor newInstance(ConfirmOnboarding confirmOnboarding,
      IsOnboardingConfirmed isOnboardingConfirmed, GetWebRule getRule,
      GetTodayLastSearches getTodayLastSearches,
      ToggleCategoryBlockState toggleCategoryBlockState,
      ToggleExceptionBlockState toggleExceptionBlockState,
      AddDomainException addDomainException, DeleteDomainException deleteDomainException,
      GetWebReportCount getWebReportCount, GetLastWeekWebReportSummery getLastWeekWebReportSummery,
      GetWebReport getWebReport) {
    return new WebInteractor(confirmOnboarding, isOnboardingConfirmed, getRule, getTodayLastSearches, toggleCategoryBlockState, toggleExceptionBlockState, addDomainException, deleteDomainException, getWebReportCount, getLastWeekWebReportSummery, getWebReport);
  }
}
