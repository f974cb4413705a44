/*
 * Builds AddParentViewModel instances from three providers, one per constructor argument: child,
 * access and parent-sharing interactors. get() draws a value from each provider and passes them to
 * newInstance(), which can also be called directly when the arguments are already in hand;
 * create() only wraps providers into a new factory.
 */
package de.landavel.safes.profile.presentation.ui.profile.parent_sharing.add_parent;

import dagger.internal.Factory;

import de.landavel.safes.access.domain.usecase.interactor.AccessInteractor;
import de.landavel.safes.child.domain.usecase.interactor.ChildInteractor;
import de.landavel.safes.profile.domain.usecase.interactor.ParentSharingInteractor;

import javax.inject.Provider;

public final class AddParentViewModel_Factory implements Factory<AddParentViewModel> {
  /**
   * Each provider field is read on every get(); whether the returned interactor is shared is
   * decided where the provider is bound.
   */
  private final Provider<ChildInteractor> childInteractorProvider;

  private final Provider<AccessInteractor> accessInteractorProvider;

  private final Provider<ParentSharingInteractor> parentSharingInteractorProvider;

  public AddParentViewModel_Factory(Provider<ChildInteractor> childInteractorProvider,
      Provider<AccessInteractor> accessInteractorProvider,
      Provider<ParentSharingInteractor> parentSharingInteractorProvider) {
    this.childInteractorProvider = childInteractorProvider;
    this.accessInteractorProvider = accessInteractorProvider;
    this.parentSharingInteractorProvider = parentSharingInteractorProvider;
  }

  @Override
  public AddParentViewModel get() {
    // Arguments are fetched in constructor order (child, then access, then parent sharing), and
    // each call yields a new view model.
    return newInstance(childInteractorProvider.get(), accessInteractorProvider.get(), parentSharingInteractorProvider.get());
  }

  public static AddParentViewModel_Factory create(
      Provider<ChildInteractor> childInteractorProvider,
      Provider<AccessInteractor> accessInteractorProvider,
      Provider<ParentSharingInteractor> parentSharingInteractorProvider) {
    return new AddParentViewModel_Factory(childInteractorProvider, accessInteractorProvider, parentSharingInteractorProvider);
  }

  public static AddParentViewModel newInstance(ChildInteractor childInteractor,
      AccessInteractor accessInteractor, ParentSharingInteractor parentSharingInteractor) {
    return new AddParentViewModel(childInteractor, accessInteractor, parentSharingInteractor);
  }
}
