/*
 * Supplies InstallIosFromMacOrWindowsViewModel instances to Dagger from two providers, one for
 * ChildInteractor and one for ProfileInteractor. get() resolves both providers in that order and
 * passes the results to newInstance(). create() only wraps the providers in a new factory.
 * newInstance() is the direct path for callers that already hold both interactors.
 */
package de.landavel.safes.profile.presentation.ui.profile.child_management.add_device.choose_download_prefrence.download_from_app_store;

import dagger.internal.Factory;

import de.landavel.safes.child.domain.usecase.interactor.ChildInteractor;
import de.landavel.safes.profile.domain.usecase.interactor.ProfileInteractor;

import javax.inject.Provider;

public final class InstallIosFromMacOrWindowsViewModel_Factory implements Factory<InstallIosFromMacOrWindowsViewModel> {
  /**
   * Held as providers rather than instances, so the interactors are resolved only when get() runs.
   */
  private final Provider<ChildInteractor> childInteractorProvider;

  private final Provider<ProfileInteractor> profileInteractorProvider;

  public InstallIosFromMacOrWindowsViewModel_Factory(Provider<ChildInteractor> childInteractorProvider,
      Provider<ProfileInteractor> profileInteractorProvider) {
    this.childInteractorProvider = childInteractorProvider;
    this.profileInteractorProvider = profileInteractorProvider;
  }

  @Override
  public InstallIosFromMacOrWindowsViewModel get() {
    // Both providers are read on every call, so each call yields a new view model. The argument
    // order must match the constructor's parameter order.
    return newInstance(childInteractorProvider.get(), profileInteractorProvider.get());
  }

  public static InstallIosFromMacOrWindowsViewModel_Factory create(
      Provider<ChildInteractor> childInteractorProvider,
      Provider<ProfileInteractor> profileInteractorProvider) {
    return new InstallIosFromMacOrWindowsViewModel_Factory(childInteractorProvider, profileInteractorProvider);
  }

  /**
   * Static constructor call that works without a factory instance and takes already resolved
   * dependencies.
   */
  public static InstallIosFromMacOrWindowsViewModel newInstance(
      ChildInteractor childInteractor, ProfileInteractor profileInteractor) {
    return new InstallIosFromMacOrWindowsViewModel(childInteractor, profileInteractor);
  }
}
