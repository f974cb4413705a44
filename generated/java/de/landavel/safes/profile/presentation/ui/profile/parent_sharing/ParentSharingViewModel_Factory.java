/*
 * Builds ParentSharingViewModel instances from two providers, one per constructor argument. get()
 * pulls a value from each provider and hands both to newInstance(), so the create() path and
 * direct construction end in the same constructor call.
 */
package de.landavel.safes.profile.presentation.ui.profile.parent_sharing;

import dagger.internal.Factory;

import de.landavel.safes.analytics.mixpanel.MixPanelAnalyticsUtil;
import de.landavel.safes.profile.domain.usecase.interactor.ParentSharingInteractor;

import javax.inject.Provider;

public final class ParentSharingViewModel_Factory implements Factory<ParentSharingViewModel> {
  /**
   * Asked once per get(); whether it returns a shared or a fresh interactor depends on how the
   * provider is bound.
   */
  private final Provider<ParentSharingInteractor> parentSharingInteractorProvider;

  private final Provider<MixPanelAnalyticsUtil> mixPanelAnalyticsUtilProvider;

  public ParentSharingViewModel_Factory(
      Provider<ParentSharingInteractor> parentSharingInteractorProvider,
      Provider<MixPanelAnalyticsUtil> mixPanelAnalyticsUtilProvider) {
    this.parentSharingInteractorProvider = parentSharingInteractorProvider;
    this.mixPanelAnalyticsUtilProvider = mixPanelAnalyticsUtilProvider;
  }

  @Override
  public ParentSharingViewModel get() {
    // Every call constructs a new view model, fetching the interactor before the analytics helper
    // to match the constructor's parameter order.
    return newInstance(parentSharingInteractorProvider.get(), mixPanelAnalyticsUtilProvider.get());
  }

  public static ParentSharingViewModel_Factory create(
      Provider<ParentSharingInteractor> parentSharingInteractorProvider,
      Provider<MixPanelAnalyticsUtil> mixPanelAnalyticsUtilProvider) {
    return new ParentSharingViewModel_Factory(parentSharingInteractorProvider, mixPanelAnalyticsUtilProvider);
  }

  public static ParentSharingViewModel newInstance(
      ParentSharingInteractor parentSharingInteractor,
      MixPanelAnalyticsUtil mixPanelAnalyticsUtil) {
    return new ParentSharingViewModel(parentSharingInteractor, mixPanelAnalyticsUtil);
  }
}
