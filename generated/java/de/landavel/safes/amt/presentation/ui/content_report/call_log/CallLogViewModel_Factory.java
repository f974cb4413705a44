/*
 * Dagger factory that builds a CallLogViewModel from an AmtInteractor. It asks its provider for
 * the interactor on each get call instead of holding one instance.
 */
package de.landavel.safes.amt.presentation.ui.content_report.call_log;

import dagger.internal.Factory;

import de.landavel.safes.amt.domain.usecase.interactor.AmtInteractor;

import javax.inject.Provider;

public final class CallLogViewModel_Factory implements Factory<CallLogViewModel> {
  private final Provider<AmtInteractor> interactorProvider;

  public CallLogViewModel_Factory(Provider<AmtInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public CallLogViewModel get() {
    // Each call resolves the provider anew, so the interactor's binding scope, not this factory,
    // decides whether instances are shared.
    return newInstance(interactorProvider.get());
  }

  public static CallLogViewModel_Factory create(Provider<AmtInteractor> interactorProvider) {
    return new CallLogViewModel_Factory(interactorProvider);
  }

  public static CallLogViewModel newInstance(AmtInteractor interactor) {
    return new CallLogViewModel(interactor);
  }
}
