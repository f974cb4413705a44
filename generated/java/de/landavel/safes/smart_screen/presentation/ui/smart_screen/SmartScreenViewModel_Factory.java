/*
 * Creates SmartScreenViewModel objects for Dagger from five dependencies: the child and access
 * interactors, the SmartScreenInteractor, a UniversalEventHandler and WebEngage analytics. create
 * only stores the providers. get resolves them and forwards the values to newInstance, which
 * passes them to the view model constructor in the same order. SmartScreenViewModel_HiltModules
 * binds this same view model type into a ViewModel map keyed by its fully qualified class name.
 */
package de.landavel.safes.smart_screen.presentation.ui.smart_screen;

import dagger.internal.Factory;

import de.landavel.safes.access.domain.usecase.interactor.AccessInteractor;
import de.landavel.safes.analytics.webengage.WebEngageAnalytics;
import de.landavel.safes.base.presentation.handler.UniversalEventHandler;
import de.landavel.safes.child.domain.usecase.interactor.ChildInteractor;
import de.landavel.safes.smart_screen.domain.usecase.interactor.SmartScreenInteractor;

import javax.inject.Provider;

public final class SmartScreenViewModel_Factory implements Factory<SmartScreenViewModel> {
  private final Provider<ChildInteractor> childInteractorProvider;

  private final Provider<AccessInteractor> accessInteractorProvider;

  /**
   * Called interactorProvider here, but its value arrives as the smartScreenInteractor argument of
   * newInstance, third in line.
   */
  private final Provider<SmartScreenInteractor> interactorProvider;

  private final Provider<UniversalEventHandler> universalEventHandlerProvider;

  private final Provider<WebEngageAnalytics> webEngageAnalyticsProvider;

  public SmartScreenViewModel_Factory(Provider<ChildInteractor> childInteractorProvider,
      Provider<AccessInteractor> accessInteractorProvider,
      Provider<SmartScreenInteractor> interactorProvider,
      Provider<UniversalEventHandler> universalEventHandlerProvider,
      Provider<WebEngageAnalytics> webEngageAnalyticsProvider) {
    this.childInteractorProvider = childInteractorProvider;
    this.accessInteractorProvider = accessInteractorProvider;
    this.interactorProvider = interactorProvider;
    this.universalEventHandlerProvider = universalEventHandlerProvider;
    this.webEngageAnalyticsProvider = webEngageAnalyticsProvider;
  }

  @Override
  public SmartScreenViewModel get() {
    // Every call constructs a new SmartScreenViewModel and resolves all five providers again. The
    // factory itself keeps no view model.
    return newInstance(childInteractorProvider.get(), accessInteractorProvider.get(), interactorProvider.get(), universalEventHandlerProvider.get(), webEngageAnalyticsProvider.get());
  }

  public static SmartScreenViewModel_Factory create(
      Provider<ChildInteractor> childInteractorProvider,
      Provider<AccessInteractor> accessInteractorProvider,
      Provider<SmartScreenInteractor> interactorProvider,
      Provider<UniversalEventHandler> universalEventHandlerProvider,
      Provider<WebEngageAnalytics> webEngageAnalyticsProvider) {
    return new SmartScreenViewModel_Factory(childInteractorProvider, accessInteractorProvider, interactorProvider, universalEventHandlerProvider, webEngageAnalyticsProvider);
  }

  /**
   * Constructs the view model directly from ready dependencies. The argument order must match the
   * constructor, because the call is positional.
   */
  public static SmartScreenViewModel newInstance(ChildInteractor childInteractor,
      AccessInteractor accessInteractor, SmartScreenInteractor smartScreenInteractor,
      UniversalEventHandler universalEventHandler, WebEngageAnalytics webEngageAnalytics) {
    return new SmartScreenViewModel(childInteractor, accessInteractor, smartScreenInteractor, universalEventHandler, webEngageAnalytics);
  }
}
