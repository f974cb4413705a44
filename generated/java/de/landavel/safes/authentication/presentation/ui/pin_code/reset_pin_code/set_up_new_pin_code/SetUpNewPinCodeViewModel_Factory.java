/*
 * Creates SetUpNewPinCodeViewModel for Dagger from a single AuthInteractor provider. Each get()
 * asks the provider for an interactor and hands it to newInstance, which runs the view model
 * constructor.
 */
package de.landavel.safes.authentication.presentation.ui.pin_code.reset_pin_code.set_up_new_pin_code;

import dagger.internal.Factory;

import de.landavel.safes.authentication.domain.usecase.interactor.AuthInteractor;

import javax.inject.Provider;

public final class SetUpNewPinCodeViewModel_Factory implements Factory<SetUpNewPinCodeViewModel> {
  private final Provider<AuthInteractor> interactorProvider;

  public SetUpNewPinCodeViewModel_Factory(Provider<AuthInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public SetUpNewPinCodeViewModel get() {
    // A new view model is built on every call. Whether the interactor is shared between them
    // depends on the scope of the injected provider.
    return newInstance(interactorProvider.get());
  }

  public static SetUpNewPinCodeViewModel_Factory create(
      Provider<AuthInteractor> interactorProvider) {
    return new SetUpNewPinCodeViewModel_Factory(interactorProvider);
  }

  public static SetUpNewPinCodeViewModel newInstance(AuthInteractor interactor) {
    return new SetUpNewPinCodeViewModel(interactor);
  }
}
