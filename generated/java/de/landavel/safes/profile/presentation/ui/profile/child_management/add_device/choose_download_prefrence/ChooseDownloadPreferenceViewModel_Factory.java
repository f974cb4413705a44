/*
 * Supplies ChooseDownloadPreferenceViewModel instances to Dagger. The factory keeps a
 * ProfileInteractor provider, and each get() call resolves it and passes the result to
 * newInstance(). create() wraps a provider in a new factory, and newInstance() builds the view
 * model directly from an interactor that is already resolved.
 */
package de.landavel.safes.profile.presentation.ui.profile.child_management.add_device.choose_download_prefrence;

import dagger.internal.Factory;

import de.landavel.safes.profile.domain.usecase.interactor.ProfileInteractor;

import javax.inject.Provider;

public final class ChooseDownloadPreferenceViewModel_Factory implements Factory<ChooseDownloadPreferenceViewModel> {
  private final Provider<ProfileInteractor> profileInteractorProvider;

  public ChooseDownloadPreferenceViewModel_Factory(
      Provider<ProfileInteractor> profileInteractorProvider) {
    this.profileInteractorProvider = profileInteractorProvider;
  }

  @Override
  public ChooseDownloadPreferenceViewModel get() {
    // The provider is read on every call, so each get() returns a new view model rather than a
    // cached one.
    return newInstance(profileInteractorProvider.get());
  }

  public static ChooseDownloadPreferenceViewModel_Factory create(
      Provider<ProfileInteractor> profileInteractorProvider) {
    return new ChooseDownloadPreferenceViewModel_Factory(profileInteractorProvider);
  }

  /**
   * Static so callers that already hold the interactor can skip the provider step.
   */
  public static ChooseDownloadPreferenceViewModel newInstance(ProfileInteractor profileInteractor) {
    return new ChooseDownloadPreferenceViewModel(profileInteractor);
  }
}
