/*
 * Produces CropParentAvatarViewModel objects for the dependency graph. The ParentInteractor
 * provider is stored when the factory is built, but it is only asked for a value inside get. That
 * value goes to newInstance, so every get call builds a new view model.
 */
package de.landavel.safes.parent.presentation.crop;

import dagger.internal.Factory;

import de.landavel.safes.parent.domain.usecase.interactor.ParentInteractor;

import javax.inject.Provider;

public final class CropParentAvatarViewModel_Factory implements Factory<CropParentAvatarViewModel> {
  private final Provider<ParentInteractor> parentInteractorProvider;

  public CropParentAvatarViewModel_Factory(Provider<ParentInteractor> parentInteractorProvider) {
    this.parentInteractorProvider = parentInteractorProvider;
  }

  @Override
  public CropParentAvatarViewModel get() {
    // Resolving the interactor here rather than in the constructor means each view model gets
    // whatever the provider returns at that moment.
    return newInstance(parentInteractorProvider.get());
  }

  public static CropParentAvatarViewModel_Factory create(
      Provider<ParentInteractor> parentInteractorProvider) {
    return new CropParentAvatarViewModel_Factory(parentInteractorProvider);
  }

  public static CropParentAvatarViewModel newInstance(ParentInteractor parentInteractor) {
    return new CropParentAvatarViewModel(parentInteractor);
  }
}
