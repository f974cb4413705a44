/*
 * Supplies EditProfileViewModel instances to Dagger. The factory stores a ParentInteractor
 * provider and a UniversalEventHandler provider. get() resolves both, in that order, and passes
 * them to newInstance(). create() builds a factory around the two providers, and newInstance()
 * constructs the view model directly from resolved objects.
 */
package de.landavel.safes.profile.presentation.ui.profile.edit_profile;

import dagger.internal.Factory;

import de.landavel.safes.base.presentation.handler.UniversalEventHandler;
import de.landavel.safes.parent.domain.usecase.interactor.ParentInteractor;

import javax.inject.Provider;

public final class EditProfileViewModel_Factory implements Factory<EditProfileViewModel> {
  /**
   * The providers defer resolution until get(), so the factory can be built before its
   * dependencies exist.
   */
  private final Provider<ParentInteractor> parentInteractorProvider;

  private final Provider<UniversalEventHandler> universalEventHandlerProvider;

  public EditProfileViewModel_Factory(Provider<ParentInteractor> parentInteractorProvider,
      Provider<UniversalEventHandler> universalEventHandlerProvider) {
    this.parentInteractorProvider = parentInteractorProvider;
    this.universalEventHandlerProvider = universalEventHandlerProvider;
  }

  @Override
  public EditProfileViewModel get() {
    // Each call resolves both providers afresh and returns a new view model. The parent interactor
    // comes first, matching the constructor's parameter order.
    return newInstance(parentInteractorProvider.get(), universalEventHandlerProvider.get());
  }

  public static EditProfileViewModel_Factory create(
      Provider<ParentInteractor> parentInteractorProvider,
      Provider<UniversalEventHandler> universalEventHandlerProvider) {
    return new EditProfileViewModel_Factory(parentInteractorProvider, universalEventHandlerProvider);
  }

  /**
   * Lets callers that already hold both dependencies build the view model without going through
   * providers.
   */
  public static EditProfileViewModel newInstance(ParentInteractor parentInteractor,
      UniversalEventHandler universalEventHandler) {
    return new EditProfileViewModel(parentInteractor, universalEventHandler);
  }
}
