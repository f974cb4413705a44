/*
 * Builds EditDeviceViewModel objects for Dagger from two providers, one for ChildInteractor and
 * one for UniversalEventHandler. The static create stores both providers in a factory. Each get
 * call pulls one value from each provider and passes them, interactor first, to newInstance, which
 * holds the only constructor call.
 */
package de.landavel.safes.child.presentation.ui.edit_device;

import dagger.internal.Factory;

import de.landavel.safes.base.presentation.handler.UniversalEventHandler;
import de.landavel.safes.child.domain.usecase.interactor.ChildInteractor;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EditDeviceViewModel_Factory implements Factory<EditDeviceViewModel> {
  private final Provider<ChildInteractor> childInteractorProvider;

  private final Provider<UniversalEventHandler> universalEventHandlerProvider;

  public EditDeviceViewModel_Factory(Provider<ChildInteractor> childInteractorProvider,
      Provider<UniversalEventHandler> universalEventHandlerProvider) {
    this.childInteractorProvider = childInteractorProvider;
    this.universalEventHandlerProvider = universalEventHandlerProvider;
  }

  @Override
  public EditDeviceViewModel get() {
    // A new view model results from every call. The interactor and event handler it receives are
    // shared or fresh depending on their providers' scopes. The argument order must match the
    // EditDeviceViewModel constructor, interactor first and handler second.
    return newInstance(childInteractorProvider.get(), universalEventHandlerProvider.get());
  }

  public static EditDeviceViewModel_Factory create(
      Provider<ChildInteractor> childInteractorProvider,
      Provider<UniversalEventHandler> universalEventHandlerProvider) {
    return new EditDeviceViewModel_Factory(childInteractorProvider, universalEventHandlerProvider);
  }

  public static EditDeviceViewModel newInstance(ChildInteractor childInteractor,
      UniversalEventHandler universalEventHandler) {
    return new EditDeviceViewModel(childInteractor, universalEventHandler);
  }
}
