/*
 * Builds SetUpNewPasswordViewModel instances for Dagger from one AuthInteractor provider. get
 * reads the provider and passes the result to newInstance. create wraps a given provider in a new
 * factory.
 */
package de.landavel.safes.authentication.presentation.ui.sign_in.reset_password.set_up_new_password;

import dagger.internal.Factory;

import de.landavel.safes.authentication.domain.usecase.interactor.AuthInteractor;

import javax.inject.Provider;

public final class SetUpNewPasswordViewModel_Factory implements Factory<SetUpNewPasswordViewModel> {
  private final Provider<AuthInteractor> interactorProvider;

  public SetUpNewPasswordViewModel_Factory(Provider<AuthInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public SetUpNewPasswordViewModel get() {
    // Queries the provider on each call and returns a new view model; the factory keeps no
    // instance between calls.
    return newInstance(interactorProvider.get());
  }

  public static SetUpNewPasswordViewModel_Factory create(
      Provider<AuthInteractor> interactorProvider) {
    return new SetUpNewPasswordViewModel_Factory(interactorProvider);
  }

  public static SetUpNewPasswordViewModel newInstance(AuthInteractor interactor) {
    return new SetUpNewPasswordViewModel(interactor);
  }
}
