/*
 * Builds ChooseAvatarViewModel objects for Dagger from one ChildInteractor provider. Create stores
 * the provider in a factory, and get passes the interactor it returns to newInstance, which calls
 * the constructor.
 */
package de.landavel.safes.child.presentation.ui.choose_avatar;

import dagger.internal.Factory;

import de.landavel.safes.child.domain.usecase.interactor.ChildInteractor;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChooseAvatarViewModel_Factory implements Factory<ChooseAvatarViewModel> {
  private final Provider<ChildInteractor> interactorProvider;

  public ChooseAvatarViewModel_Factory(Provider<ChildInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public ChooseAvatarViewModel get() {
    // The provider is queried on every call, so each view model gets whatever interactor the
    // provider's scope yields.
    return newInstance(interactorProvider.get());
  }

  public static ChooseAvatarViewModel_Factory create(
      Provider<ChildInteractor> interactorProvider) {
    return new ChooseAvatarViewModel_Factory(interactorProvider);
  }

  public static ChooseAvatarViewModel newInstance(ChildInteractor interactor) {
    return new ChooseAvatarViewModel(interactor);
  }
}
