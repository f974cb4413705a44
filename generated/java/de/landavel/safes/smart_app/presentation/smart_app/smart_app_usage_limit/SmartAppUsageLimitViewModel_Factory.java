/*
 * Builds SmartAppUsageLimitViewModel from three injected dependencies. One Provider per dependency
 * is stored at construction. Each get call pulls a value from every provider and passes the values
 * to newInstance, which invokes the view model constructor. The create and newInstance methods
 * allow building the factory or the view model outside get.
 */
package de.landavel.safes.smart_app.presentation.smart_app.smart_app_usage_limit;

import dagger.internal.Factory;

import de.landavel.safes.access.domain.usecase.interactor.AccessInteractor;
import de.landavel.safes.child.domain.usecase.interactor.ChildInteractor;
import de.landavel.safes.smart_app.domain.usecase.interactor.SmartAppInteractor;

import javax.inject.Provider;

public final class SmartAppUsageLimitViewModel_Factory implements Factory<SmartAppUsageLimitViewModel> {
  private final Provider<ChildInteractor> childInteractorProvider;

  private final Provider<AccessInteractor> accessInteractorProvider;

  /**
   * Supplies the SmartAppInteractor that becomes the view model's third constructor argument.
   */
  private final Provider<SmartAppInteractor> interactorProvider;

  public SmartAppUsageLimitViewModel_Factory(Provider<ChildInteractor> childInteractorProvider,
      Provider<AccessInteractor> accessInteractorProvider,
      Provider<SmartAppInteractor> interactorProvider) {
    this.childInteractorProvider = childInteractorProvider;
    this.accessInteractorProvider = accessInteractorProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public SmartAppUsageLimitViewModel get() {
    // Providers are read in the order child, access, then smart app interactor. Each view model
    // gets whatever each provider returns at that moment.
    return newInstance(childInteractorProvider.get(), accessInteractorProvider.get(), interactorProvider.get());
  }

  public static SmartAppUsageLimitViewModel_Factory create(
      Provider<ChildInteractor> childInteractorProvider,
      Provider<AccessInteractor> accessInteractorProvider,
      Provider<SmartAppInteractor> interactorProvider) {
    return new SmartAppUsageLimitViewModel_Factory(childInteractorProvider, accessInteractorProvider, interactorProvider);
  }

  public static SmartAppUsageLimitViewModel newInstance(ChildInteractor childInteractor,
      AccessInteractor accessInteractor, SmartAppInteractor interactor) {
    return new SmartAppUsageLimitViewModel(childInteractor, accessInteractor, interactor);
  }
}
