/*
 * Builds ChooseRoleViewModel objects for Dagger by reading an AuthInteractor from a stored
 * provider on each get() call and passing it to the constructor.
 */
package de.landavel.safes.authentication.presentation.ui.choose_role;

import dagger.internal.Factory;

import de.landavel.safes.authentication.domain.usecase.interactor.AuthInteractor;

import javax.inject.Provider;

public final class ChooseRoleViewModel_Factory implements Factory<ChooseRoleViewModel> {
  private final Provider<AuthInteractor> interactorProvider;

  public ChooseRoleViewModel_Factory(Provider<AuthInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public ChooseRoleViewModel get() {
    return newInstance(interactorProvider.get());
  }

  public static ChooseRoleViewModel_Factory create(Provider<AuthInteractor> interactorProvider) {
    return new ChooseRoleViewModel_Factory(interactorProvider);
  }

  /**
   * Direct construction path with no provider, for callers that already hold an AuthInteractor.
   */
  public static ChooseRoleViewModel newInstance(AuthInteractor interactor) {
    return new ChooseRoleViewModel(interactor);
  }
}
