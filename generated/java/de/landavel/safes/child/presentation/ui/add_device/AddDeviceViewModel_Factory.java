/*
 * Builds AddDeviceViewModel objects for Dagger from a single ChildInteractor provider. Create
 * wraps the provider, get fetches an interactor from it, and newInstance performs the constructor
 * call.
 */
package de.landavel.safes.child.presentation.ui.add_device;

import dagger.internal.Factory;

import de.landavel.safes.child.domain.usecase.interactor.ChildInteractor;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AddDeviceViewModel_Factory implements Factory<AddDeviceViewModel> {
  private final Provider<ChildInteractor> childInteractorProvider;

  public AddDeviceViewModel_Factory(Provider<ChildInteractor> childInteractorProvider) {
    this.childInteractorProvider = childInteractorProvider;
  }

  @Override
  public AddDeviceViewModel get() {
    // A fresh view model results from every get. Whether the interactor is shared depends on the
    // provider's scope.
    return newInstance(childInteractorProvider.get());
  }

  public static AddDeviceViewModel_Factory create(
      Provider<ChildInteractor> childInteractorProvider) {
    return new AddDeviceViewModel_Factory(childInteractorProvider);
  }

  public static AddDeviceViewModel newInstance(ChildInteractor childInteractor) {
    return new AddDeviceViewModel(childInteractor);
  }
}
