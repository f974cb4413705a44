/*
 * Builds NotificationAddEmailViewModel objects for the Dagger graph from three providers, for the
 * child, access and parent interactors. create wraps the providers in a factory, get takes one
 * value from each provider and hands them to newInstance, and newInstance calls the view model
 * constructor directly. The only state is the three provider fields, set once in the constructor.
 */
package de.landavel.safes.notification.presentation.ui.add_email;

import dagger.internal.Factory;

import de.landavel.safes.access.domain.usecase.interactor.AccessInteractor;
import de.landavel.safes.child.domain.usecase.interactor.ChildInteractor;
import de.landavel.safes.parent.domain.usecase.interactor.ParentInteractor;

import javax.inject.Provider;

public final class NotificationAddEmailViewModel_Factory implements Factory<NotificationAddEmailViewModel> {
  private final Provider<ChildInteractor> childInteractorProvider;

  private final Provider<AccessInteractor> accessInteractorProvider;

  private final Provider<ParentInteractor> parentInteractorProvider;

  public NotificationAddEmailViewModel_Factory(Provider<ChildInteractor> childInteractorProvider,
      Provider<AccessInteractor> accessInteractorProvider,
      Provider<ParentInteractor> parentInteractorProvider) {
    this.childInteractorProvider = childInteractorProvider;
    this.accessInteractorProvider = accessInteractorProvider;
    this.parentInteractorProvider = parentInteractorProvider;
  }

  @Override
  public NotificationAddEmailViewModel get() {
    // Every call asks each provider once, left to right in constructor order, and ends in a new
    // view model, so the providers' own scoping decides whether interactors are shared between
    // view models.
    return newInstance(childInteractorProvider.get(), accessInteractorProvider.get(), parentInteractorProvider.get());
  }

  public static NotificationAddEmailViewModel_Factory create(Provider<ChildInteractor> childInteractorProvider,
      Provider<AccessInteractor> accessInteractorProvider,
      Provider<ParentInteractor> parentInteractorProvider) {
    return new NotificationAddEmailViewModel_Factory(childInteractorProvider, accessInteractorProvider, parentInteractorProvider);
  }

  public static NotificationAddEmailViewModel newInstance(ChildInteractor childInteractor,
      AccessInteractor accessInteractor, ParentInteractor parentInteractor) {
    return new NotificationAddEmailViewModel(childInteractor, accessInteractor, parentInteractor);
  }
}
