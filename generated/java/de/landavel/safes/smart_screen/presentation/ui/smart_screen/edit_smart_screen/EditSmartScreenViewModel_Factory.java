/*
 * Creates EditSmartScreenViewModel objects for Dagger from four stored providers that match the
 * ViewModel constructor's parameters in order. get() resolves the child, access, smart screen and
 * analytics dependencies and passes them to the static newInstance. The static newInstance can
 * also build a ViewModel from ready objects without any providers. The factory keeps no state
 * beyond its final provider fields and caches nothing, so each get() yields a distinct ViewModel.
 */
package de.landavel.safes.smart_screen.presentation.ui.smart_screen.edit_smart_screen;

import dagger.internal.Factory;

import de.landavel.safes.access.domain.usecase.interactor.AccessInteractor;
import de.landavel.safes.analytics.webengage.WebEngageAnalytics;
import de.landavel.safes.child.domain.usecase.interactor.ChildInteractor;
import de.landavel.safes.smart_screen.domain.usecase.interactor.SmartScreenInteractor;

import javax.inject.Provider;

public final class EditSmartScreenViewModel_Factory implements Factory<EditSmartScreenViewModel> {
  /**
   * A Provider instead of a direct instance defers resolution until each get() call.
   */
  private final Provider<ChildInteractor> childInteractorProvider;

  private final Provider<AccessInteractor> accessInteractorProvider;

  private final Provider<SmartScreenInteractor> interactorProvider;

  private final Provider<WebEngageAnalytics> webEngageAnalyticsProvider;

  public EditSmartScreenViewModel_Factory(Provider<ChildInteractor> childInteractorProvider,
      Provider<AccessInteractor> accessInteractorProvider,
      Provider<SmartScreenInteractor> interactorProvider,
      Provider<WebEngageAnalytics> webEngageAnalyticsProvider) {
    this.childInteractorProvider = childInteractorProvider;
    this.accessInteractorProvider = accessInteractorProvider;
    this.interactorProvider = interactorProvider;
    this.webEngageAnalyticsProvider = webEngageAnalyticsProvider;
  }

  @Override
  public EditSmartScreenViewModel get() {
    // Providers are queried again on every call, and Java evaluates the arguments left to right; a
    // failing provider stops construction.
    return newInstance(childInteractorProvider.get(), accessInteractorProvider.get(), interactorProvider.get(), webEngageAnalyticsProvider.get());
  }

  public static EditSmartScreenViewModel_Factory create(
      Provider<ChildInteractor> childInteractorProvider,
      Provider<AccessInteractor> accessInteractorProvider,
      Provider<SmartScreenInteractor> interactorProvider,
      Provider<WebEngageAnalytics> webEngageAnalyticsProvider) {
    // Each call allocates a new factory, and the providers are stored as given without null
    // checks.
    return new EditSmartScreenViewModel_Factory(childInteractorProvider, accessInteractorProvider, interactorProvider, webEngageAnalyticsProvider);
  }

  public static EditSmartScreenViewModel newInstance(ChildInteractor childInteractor,
      AccessInteractor accessInteractor, SmartScreenInteractor interactor,
      WebEngageAnalytics webEngageAnalytics) {
    // Keep the argument order in step with the EditSmartScreenViewModel constructor.
    return new EditSmartScreenViewModel(childInteractor, accessInteractor, interactor, webEngageAnalytics);
  }
}
