/*
 * Supplies CreateGroupViewModel instances to Dagger from two providers, one for ChatInteractor and
 * one for WebEngageAnalytics. get() reads both providers and hands the results, in that order, to
 * newInstance, which calls the constructor. create builds the factory around the providers the
 * graph passes in.
 */
package de.landavel.safes.chat.presentation.ui.create_group_chat;

import dagger.internal.Factory;

import de.landavel.safes.analytics.webengage.WebEngageAnalytics;
import de.landavel.safes.chat.domain.usecase.interactor.ChatInteractor;

import javax.inject.Provider;

public final class CreateGroupViewModel_Factory implements Factory<CreateGroupViewModel> {
  private final Provider<ChatInteractor> interactorProvider;

  private final Provider<WebEngageAnalytics> webEngageAnalyticsProvider;

  public CreateGroupViewModel_Factory(Provider<ChatInteractor> interactorProvider,
      Provider<WebEngageAnalytics> webEngageAnalyticsProvider) {
    this.interactorProvider = interactorProvider;
    this.webEngageAnalyticsProvider = webEngageAnalyticsProvider;
  }

  @Override
  public CreateGroupViewModel get() {
    // A new view model comes back on every call, and the argument order must match the
    // constructor's parameters.
    return newInstance(interactorProvider.get(), webEngageAnalyticsProvider.get());
  }

  public static CreateGroupViewModel_Factory create(Provider<ChatInteractor> interactorProvider,
      Provider<WebEngageAnalytics> webEngageAnalyticsProvider) {
    return new CreateGroupViewModel_Factory(interactorProvider, webEngageAnalyticsProvider);
  }

  public static CreateGroupViewModel newInstance(ChatInteractor interactor,
      WebEngageAnalytics webEngageAnalytics) {
    return new CreateGroupViewModel(interactor, webEngageAnalytics);
  }
}
