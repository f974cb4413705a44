/*
 * Builds ChooseDefaultAvatarViewModel objects for the dependency graph. A factory made by create
 * keeps the ChildInteractor provider. Each get then fetches an interactor from it and passes that
 * to newInstance, which calls the view model constructor.
 */
package de.landavel.safes.child.presentation.ui.pick_default_avatar.add;

import dagger.internal.Factory;

import de.landavel.safes.child.domain.usecase.interactor.ChildInteractor;

import javax.inject.Provider;

public final class ChooseDefaultAvatarViewModel_Factory implements Factory<ChooseDefaultAvatarViewModel> {
  private final Provider<ChildInteractor> childInteractorProvider;

  public ChooseDefaultAvatarViewModel_Factory(Provider<ChildInteractor> childInteractorProvider) {
    this.childInteractorProvider = childInteractorProvider;
  }

  @Override
  public ChooseDefaultAvatarViewModel get() {
    // Asks the provider anew on each call, so the view model receives whatever interactor the
    // graph's binding supplies at that moment.
    return newInstance(childInteractorProvider.get());
  }

  public static ChooseDefaultAvatarViewModel_Factory create(
      Provider<ChildInteractor> childInteractorProvider) {
    return new ChooseDefaultAvatarViewModel_Factory(childInteractorProvider);
  }

  /**
   * Static path used when the caller already has a ChildInteractor and needs no provider.
   */
  public static ChooseDefaultAvatarViewModel newInstance(ChildInteractor childInteractor) {
    return new ChooseDefaultAvatarViewModel(childInteractor);
  }
}
