/*
 * Builds EditChooseDefaultAvatarViewModel objects for the dependency graph. create wraps a
 * ChildInteractor provider in a new factory. Each later get call fetches an interactor from that
 * provider and forwards it to newInstance, which runs the view model constructor.
 */
package de.landavel.safes.child.presentation.ui.pick_default_avatar.edit;

import dagger.internal.Factory;

import de.landavel.safes.child.domain.usecase.interactor.ChildInteractor;

import javax.inject.Provider;

public final class EditChooseDefaultAvatarViewModel_Factory implements Factory<EditChooseDefaultAvatarViewModel> {
  private final Provider<ChildInteractor> childInteractorProvider;

  public EditChooseDefaultAvatarViewModel_Factory(Provider<ChildInteractor> childInteractorProvider) {
    this.childInteractorProvider = childInteractorProvider;
  }

  @Override
  public EditChooseDefaultAvatarViewModel get() {
    // The provider is queried on every call and a fresh view model is returned each time; the
    // factory keeps no built instance.
    return newInstance(childInteractorProvider.get());
  }

  public static EditChooseDefaultAvatarViewModel_Factory create(
      Provider<ChildInteractor> childInteractorProvider) {
    return new EditChooseDefaultAvatarViewModel_Factory(childInteractorProvider);
  }

  /**
   * Static route for code that already holds a ChildInteractor and needs no provider.
   */
  public static EditChooseDefaultAvatarViewModel newInstance(ChildInteractor childInteractor) {
    return new EditChooseDefaultAvatarViewModel(childInteractor);
  }
}
