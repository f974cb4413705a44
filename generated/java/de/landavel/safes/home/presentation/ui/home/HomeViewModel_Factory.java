/*
 * Assembles HomeViewModel for Dagger from twelve collaborators: ten interactors, among them
 * HomeInteractor and AmtInteractor, and two analytics helpers. The constructor and create only
 * store providers. get resolves all twelve in one pass and forwards them to newInstance, the
 * single site that calls the HomeViewModel constructor. Because nothing is resolved before get,
 * building the factory never triggers construction of any dependency.
 */
package de.landavel.safes.home.presentation.ui.home;

import dagger.internal.Factory;

import de.landavel.safes.access.domain.usecase.interactor.AccessInteractor;
import de.landavel.safes.amt.domain.usecase.interactor.AmtInteractor;
import de.landavel.safes.analytics.mixpanel.MixPanelAnalyticsUtil;
import de.landavel.safes.analytics.webengage.WebEngageAnalytics;
import de.landavel.safes.chat.domain.usecase.interactor.ChatInteractor;
import de.landavel.safes.child.domain.usecase.interactor.ChildInteractor;
import de.landavel.safes.home.domain.interactor.HomeInteractor;
import de.landavel.safes.location.domain.usecase.interactor.LocationInteractor;
import de.landavel.safes.parent.domain.usecase.interactor.ParentInteractor;
import de.landavel.safes.safe_search.domain.usecase.interactor.SafeSearchInteractor;
import de.landavel.safes.smart_screen.domain.usecase.interactor.SmartScreenInteractor;
import de.landavel.safes.web.domain.usecase.interactor.WebInteractor;

import javax.inject.Provider;

public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  /**
   * Named interactorProvider rather than homeInteractorProvider; it feeds the first constructor
   * argument.
   */
  private final Provider<HomeInteractor> interactorProvider;

  private final Provider<ChildInteractor> childInteractorProvider;

  private final Provider<ParentInteractor> parentInteractorProvider;

  private final Provider<AccessInteractor> accessInteractorProvider;

  private final Provider<LocationInteractor> locationInteractorProvider;

  private final Provider<SmartScreenInteractor> smartScreenInteractorProvider;

  private final Provider<WebInteractor> webInteractorProvider;

  /**
   * The two analytics providers sit between the web and safe-search interactors in every parameter
   * list. Keep that position when adding or removing dependencies, because newInstance passes its
   * arguments by position.
   */
  private final Provider<MixPanelAnalyticsUtil> mixPanelAnalyticsUtilProvider;

  private final Provider<WebEngageAnalytics> webEngageAnalyticsProvider;

  /**
   * The field is called searchInteractorProvider although its type is SafeSearchInteractor; it
   * fills the tenth argument slot.
   */
  private final Provider<SafeSearchInteractor> searchInteractorProvider;

  private final Provider<AmtInteractor> amtInteractorProvider;

  private final Provider<ChatInteractor> chatInteractorProvider;

  /**
   * Takes twelve providers in the same order used by create, get and newInstance; adding a
   * dependency means extending all four lists at the same position.
   */
  public HomeViewModel_Factory(Provider<HomeInteractor> interactorProvider,
      Provider<ChildInteractor> childInteractorProvider,
      Provider<ParentInteractor> parentInteractorProvider,
      Provider<AccessInteractor> accessInteractorProvider,
      Provider<LocationInteractor> locationInteractorProvider,
      Provider<SmartScreenInteractor> smartScreenInteractorProvider,
      Provider<WebInteractor> webInteractorProvider,
      Provider<MixPanelAnalyticsUtil> mixPanelAnalyticsUtilProvider,
      Provider<WebEngageAnalytics> webEngageAnalyticsProvider,
      Provider<SafeSearchInteractor> searchInteractorProvider,
      Provider<AmtInteractor> amtInteractorProvider,
      Provider<ChatInteractor> chatInteractorProvider) {
    this.interactorProvider = interactorProvider;
    this.childInteractorProvider = childInteractorProvider;
    this.parentInteractorProvider = parentInteractorProvider;
    this.accessInteractorProvider = accessInteractorProvider;
    this.locationInteractorProvider = locationInteractorProvider;
    this.smartScreenInteractorProvider = smartScreenInteractorProvider;
    this.webInteractorProvider = webInteractorProvider;
    this.mixPanelAnalyticsUtilProvider = mixPanelAnalyticsUtilProvider;
    this.webEngageAnalyticsProvider = webEngageAnalyticsProvider;
    this.searchInteractorProvider = searchInteractorProvider;
    this.amtInteractorProvider = amtInteractorProvider;
    this.chatInteractorProvider = chatInteractorProvider;
  }

  @Override
  public HomeViewModel get() {
    // Calls each provider's get from left to right in one expression, so dependencies are resolved
    // in declaration order. If any provider throws, the later ones are not consulted and no view
    // model is built. Each invocation returns a new HomeViewModel, since newInstance uses new.
    return newInstance(interactorProvider.get(), childInteractorProvider.get(), parentInteractorProvider.get(), accessInteractorProvider.get(), locationInteractorProvider.get(), smartScreenInteractorProvider.get(), webInteractorProvider.get(), mixPanelAnalyticsUtilProvider.get(), webEngageAnalyticsProvider.get(), searchInteractorProvider.get(), amtInteractorProvider.get(), chatInteractorProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor; it only wraps the providers and leaves every
   * get call for later.
   */
  public static HomeViewModel_Factory create(Provider<HomeInteractor> interactorProvider,
      Provider<ChildInteractor> childInteractorProvider,
      Provider<ParentInteractor> parentInteractorProvider,
      Provider<AccessInteractor> accessInteractorProvider,
      Provider<LocationInteractor> locationInteractorProvider,
      Provider<SmartScreenInteractor> smartScreenInteractorProvider,
      Provider<WebInteractor> webInteractorProvider,
      Provider<MixPanelAnalyticsUtil> mixPanelAnalyticsUtilProvider,
      Provider<WebEngageAnalytics> webEngageAnalyticsProvider,
      Provider<SafeSearchInteractor> searchInteractorProvider,
      Provider<AmtInteractor> amtInteractorProvider,
      Provider<ChatInteractor> chatInteractorProvider) {
    return new HomeViewModel_Factory(interactorProvider, childInteractorProvider, parentInteractorProvider, accessInteractorProvider, locationInteractorProvider, smartScreenInteractorProvider, webInteractorProvider, mixPanelAnalyticsUtilProvider, webEngageAnalyticsProvider, searchInteractorProvider, amtInteractorProvider, chatInteractorProvider);
  }

  /**
   * Lets callers that already hold the twelve objects build a view model without providers. Values
   * pass through unchanged, null included, since nothing here checks them.
   */
  public static HomeViewModel newInstance(HomeInteractor interactor, ChildInteractor childInteractor,
      ParentInteractor parentInteractor, AccessInteractor accessInteractor,
      LocationInteractor locationInteractor, SmartScreenInteractor smartScreenInteractor,
      WebInteractor webInteractor, MixPanelAnalyticsUtil mixPanelAnalyticsUtil,
      WebEngageAnalytics webEngageAnalytics, SafeSearchInteractor searchInteractor,
      AmtInteractor amtInteractor, ChatInteractor chatInteractor) {
    return new HomeViewModel(interactor, childInteractor, parentInteractor, accessInteractor, locationInteractor, smartScreenInteractor, webInteractor, mixPanelAnalyticsUtil, webEngageAnalytics, searchInteractor, amtInteractor, chatInteractor);
  }
}
