/*
 * Assembles a SmartScreenInteractor from eleven smart screen use cases covering onboarding, rule
 * management, instant block status and usage reports. create stores one provider per use case and
 * builds nothing. get resolves every provider and hands the results to newInstance, which calls
 * the interactor constructor. All three paths pass the use cases in one fixed order. Because each
 * parameter has a distinct type, a mismatch in that order fails to compile rather than silently
 * swapping two use cases.
 */
package de.landavel.safes.smart_screen.domain.usecase.interactor;

import dagger.internal.Factory;

import de.landavel.safes.smart_screen.domain.usecase.ConfirmSmartScreenOnboarding;
import de.landavel.safes.smart_screen.domain.usecase.CreateSmartScreenRule;
import de.landavel.safes.smart_screen.domain.usecase.DeleteSmartScreenRule;
import de.landavel.safes.smart_screen.domain.usecase.GetInstantBlockStatus;
import de.landavel.safes.smart_screen.domain.usecase.GetSmartScreenRules;
import de.landavel.safes.smart_screen.domain.usecase.GetUsageReport;
import de.landavel.safes.smart_screen.domain.usecase.GetWeekUsageOfMostUsedAppsReport;
import de.landavel.safes.smart_screen.domain.usecase.IsSmartScreenOnboardingConfirmed;
import de.landavel.safes.smart_screen.domain.usecase.ToggleInstantBlockStatus;
import de.landavel.safes.smart_screen.domain.usecase.ToggleSmartScreenRuleStatus;
import de.landavel.safes.smart_screen.domain.usecase.UpdateSmartScreenRule;

import javax.inject.Provider;

public final class SmartScreenInteractor_Factory implements Factory<SmartScreenInteractor> {
  /**
   * Providers are kept instead of instances, so no use case is created until get runs, and each
   * get call asks every provider again.
   */
  private final Provider<ConfirmSmartScreenOnboarding> confirmOnboardingProvider;

  private final Provider<IsSmartScreenOnboardingConfirmed> isOnboardingConfirmedProvider;

  private final Provider<GetSmartScreenRules> getSmartScreenRulesProvider;

  private final Provider<DeleteSmartScreenRule> deleteSmartScreenRuleProvider;

  private final Provider<UpdateSmartScreenRule> updateSmartScreenRuleProvider;

  private final Provider<CreateSmartScreenRule> createSmartScreenRuleProvider;

  private final Provider<ToggleSmartScreenRuleStatus> toggleSmartScreenRuleStatusProvider;

  private final Provider<GetInstantBlockStatus> getInstantBlockStatusProvider;

  private final Provider<ToggleInstantBlockStatus> toggleInstantBlockStatusProvider;

  private final Provider<GetUsageReport> getUsageReportProvider;

  /**
   * The field name uses the singular App, while the type name uses the plural Apps. It is the
   * eleventh and last argument in every call chain here.
   */
  private final Provider<GetWeekUsageOfMostUsedAppsReport> getWeekUsageOfMostUsedAppReportProvider;

  public SmartScreenInteractor_Factory(Provider<ConfirmSmartScreenOnboarding> confirmOnboardingProvider,
      Provider<IsSmartScreenOnboardingConfirmed> isOnboardingConfirmedProvider,
      Provider<GetSmartScreenRules> getSmartScreenRulesProvider,
      Provider<DeleteSmartScreenRule> deleteSmartScreenRuleProvider,
      Provider<UpdateSmartScreenRule> updateSmartScreenRuleProvider,
      Provider<CreateSmartScreenRule> createSmartScreenRuleProvider,
      Provider<ToggleSmartScreenRuleStatus> toggleSmartScreenRuleStatusProvider,
      Provider<GetInstantBlockStatus> getInstantBlockStatusProvider,
      Provider<ToggleInstantBlockStatus> toggleInstantBlockStatusProvider,
      Provider<GetUsageReport> getUsageReportProvider,
      Provider<GetWeekUsageOfMostUsedAppsReport> getWeekUsageOfMostUsedAppReportProvider) {
    // Each assignment is checked against its field's generic type, so wiring a provider into the
    // wrong field fails to compile.
    this.confirmOnboardingProvider = confirmOnboardingProvider;
    this.isOnboardingConfirmedProvider = isOnboardingConfirmedProvider;
    this.getSmartScreenRulesProvider = getSmartScreenRulesProvider;
    this.deleteSmartScreenRuleProvider = deleteSmartScreenRuleProvider;
    this.updateSmartScreenRuleProvider = updateSmartScreenRuleProvider;
    this.createSmartScreenRuleProvider = createSmartScreenRuleProvider;
    this.toggleSmartScreenRuleStatusProvider = toggleSmartScreenRuleStatusProvider;
    this.getInstantBlockStatusProvider = getInstantBlockStatusProvider;
    this.toggleInstantBlockStatusProvider = toggleInstantBlockStatusProvider;
    this.getUsageReportProvider = getUsageReportProvider;
    this.getWeekUsageOfMostUsedAppReportProvider = getWeekUsageOfMostUsedAppReportProvider;
  }

  @Override
  public SmartScreenInteractor get() {
    // Java evaluates these eleven get calls left to right. If one throws, the providers after it
    // are never asked and no interactor is built.
    return newInstance(confirmOnboardingProvider.get(), isOnboardingConfirmedProvider.get(), getSmartScreenRulesProvider.get(), deleteSmartScreenRuleProvider.get(), updateSmartScreenRuleProvider.get(), createSmartScreenRuleProvider.get(), toggleSmartScreenRuleStatusProvider.get(), getInstantBlockStatusProvider.get(), toggleInstantBlockStatusProvider.get(), getUsageReportProvider.get(), getWeekUsageOfMostUsedAppReportProvider.get());
  }

  /**
   * Static entry point for wiring the graph. It only wraps the providers, so it is cheap and
   * resolves no use case.
   */
  public static SmartScreenInteractor_Factory create(
      Provider<ConfirmSmartScreenOnboarding> confirmOnboardingProvider,
      Provider<IsSmartScreenOnboardingConfirmed> isOnboardingConfirmedProvider,
      Provider<GetSmartScreenRules> getSmartScreenRulesProvider,
      Provider<DeleteSmartScreenRule> deleteSmartScreenRuleProvider,
      Provider<UpdateSmartScreenRule> updateSmartScreenRuleProvider,
      Provider<CreateSmartScreenRule> createSmartScreenRuleProvider,
      Provider<ToggleSmartScreenRuleStatus> toggleSmartScreenRuleStatusProvider,
      Provider<GetInstantBlockStatus> getInstantBlockStatusProvider,
      Provider<ToggleInstantBlockStatus> toggleInstantBlockStatusProvider,
      Provider<GetUsageReport> getUsageReportProvider,
      Provider<GetWeekUsageOfMostUsedAppsReport> getWeekUsageOfMostUsedAppReportProvider) {
    return new SmartScreenInteractor_Factory(confirmOnboardingProvider, isOnboardingConfirmedProvider, getSmartScreenRulesProvider, deleteSmartScreenRuleProvider, updateSmartScreenRuleProvider, createSmartScreenRuleProvider, toggleSmartScreenRuleStatusProvider, getInstantBlockStatusProvider, toggleInstantBlockStatusProvider, getUsageReportProvider, getWeekUsageOfMostUsedAppReportProvider);
  }

  /**
   * Skips the providers entirely. It forwards the eleven use cases unchanged to the
   * SmartScreenInteractor constructor in the order received.
   */
  public static SmartScreenInteractor newInstance(ConfirmSmartScreenOnboarding confirmOnboarding,
      IsSmartScreenOnboardingConfirmed isOnboardingConfirmed,
      GetSmartScreenRules getSmartScreenRules, DeleteSmartScreenRule deleteSmartScreenRule,
      UpdateSmartScreenRule updateSmartScreenRule, CreateSmartScreenRule createSmartScreenRule,
      ToggleSmartScreenRuleStatus toggleSmartScreenRuleStatus,
      GetInstantBlockStatus getInstantBlockStatus, ToggleInstantBlockStatus toggleInstantBlockStatus,
      GetUsageReport getUsageReport, GetWeekUsageOfMostUsedAppsReport getWeekUsageOfMostUsedAppReport) {
    return new SmartScreenInteractor(confirmOnboarding, isOnboardingConfirmed, getSmartScreenRules, deleteSmartScreenRule, updateSmartScreenRule, createSmartScreenRule, toggleSmartScreenRuleStatus, getInstantBlockStatus, toggleInstantBlockStatus, getUsageReport, getWeekUsageOfMostUsedAppReport);
  }
}
