/*
 * Builds AddNDeviceByQrCodeViewModel from a single ProfileInteractor provider. create wraps the
 * provider, and get resolves it and calls newInstance, which runs the constructor.
 */
package de.landavel.safes.profile.presentation.ui.profile.child_management.add_device.add_device_detail.add_a_device_by_qr_code;

import dagger.internal.Factory;

import de.landavel.safes.profile.domain.usecase.interactor.ProfileInteractor;

import javax.inject.Provider;

public final class AddNDeviceByQrCodeViewModel_Factory implements Factory<AddNDeviceByQrCodeViewModel> {
  private final Provider<ProfileInteractor> profileInteractorProvider;

  public AddNDeviceByQrCodeViewModel_Factory(
      Provider<ProfileInteractor> profileInteractorProvider) {
    this.profileInteractorProvider = profileInteractorProvider;
  }

  @Override
  public AddNDeviceByQrCodeViewModel get() {
    // The provider is consulted on every call, so each get returns a new ViewModel. The interactor
    // may or may not be shared, depending on how it was bound.
    return newInstance(profileInteractorProvider.get());
  }

  public static AddNDeviceByQrCodeViewModel_Factory create(
      Provider<ProfileInteractor> profileInteractorProvider) {
    return new AddNDeviceByQrCodeViewModel_Factory(profileInteractorProvider);
  }

  public static AddNDeviceByQrCodeViewModel newInstance(ProfileInteractor profileInteractor) {
    return new AddNDeviceByQrCodeViewModel(profileInteractor);
  }
}
