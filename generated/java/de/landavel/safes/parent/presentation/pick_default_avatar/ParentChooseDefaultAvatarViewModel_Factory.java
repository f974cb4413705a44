/*
 * Produces ParentChooseDefaultAvatarViewModel objects for the dependency graph. The factory keeps
 * the ParentInteractor provider and only asks it for a value when get runs. It then passes that
 * value to newInstance, so each get call constructs a separate view model.
 */
package de.landavel.safes.parent.presentation.pick_default_avatar;

import dagger.internal.Factory;

import de.landavel.safes.parent.domain.usecase.interactor.ParentInteractor;

import javax.inject.Provider;

public final class ParentChooseDefaultAvatarViewModel_Factory implements Factory<ParentChooseDefaultAvatarViewModel> {
  private final Provider<ParentInteractor> parentInteractorProvider;

  public ParentChooseDefaultAvatarViewModel_Factory(
      Provider<ParentInteractor> parentInteractorProvider) {
    this.parentInteractorProvider = parentInteractorProvider;
  }

  @Override
  public ParentChooseDefaultAvatarViewModel get() {
    return newInstance(parentInteractorProvider.get());
  }

  public static ParentChooseDefaultAvatarViewModel_Factory create(
      Provider<ParentInteractor> parentInteractorProvider) {
    return new ParentChooseDefaultAvatarViewModel_Factory(parentInteractorProvider);
  }

  public static ParentChooseDefaultAvatarViewModel newInstance(ParentInteractor parentInteractor) {
    // Direct construction with an already resolved interactor, usable without a factory instance.
    // get goes through this same path.
    return new ParentChooseDefaultAvatarViewModel(parentInteractor);
  }
}
