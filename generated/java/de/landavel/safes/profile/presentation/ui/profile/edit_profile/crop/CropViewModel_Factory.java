/*
 * Supplies CropViewModel instances to Dagger by resolving a ProfileInteractor provider in get()
 * and passing the result to newInstance(). create() wraps a provider in a new factory.
 */
package de.landavel.safes.profile.presentation.ui.profile.edit_profile.crop;

import dagger.internal.Factory;

import de.landavel.safes.profile.domain.usecase.interactor.ProfileInteractor;

import javax.inject.Provider;

public final class CropViewModel_Factory implements Factory<CropViewModel> {
  private final Provider<ProfileInteractor> interactorProvider;

  public CropViewModel_Factory(Provider<ProfileInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public CropViewModel get() {
    // Resolves the provider each time, so every call builds a new CropViewModel.
    return newInstance(interactorProvider.get());
  }

  public static CropViewModel_Factory create(Provider<ProfileInteractor> interactorProvider) {
    return new CropViewModel_Factory(interactorProvider);
  }

  public static CropViewModel newInstance(ProfileInteractor interactor) {
    return new CropViewModel(interactor);
  }
}
