/*
 * Creates ChooseAvatarViewModel objects for Dagger from a single ParentInteractor provider. The
 * interactor is resolved on each get() and passed to the view model constructor.
 */
package de.landavel.safes.parent.presentation.choose_avatar;

import dagger.internal.Factory;

import de.landavel.safes.parent.domain.usecase.interactor.ParentInteractor;

import javax.inject.Provider;

public final class ChooseAvatarViewModel_Factory implements Factory<ChooseAvatarViewModel> {
  private final Provider<ParentInteractor> interactorProvider;

  public ChooseAvatarViewModel_Factory(Provider<ParentInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public ChooseAvatarViewModel get() {
    // Builds a new view model on every call. Whether successive view models share one interactor
    // depends on how the interactor provider is scoped.
    return newInstance(interactorProvider.get());
  }

  public static ChooseAvatarViewModel_Factory create(
      Provider<ParentInteractor> interactorProvider) {
    return new ChooseAvatarViewModel_Factory(interactorProvider);
  }

  public static ChooseAvatarViewModel newInstance(ParentInteractor interactor) {
    return new ChooseAvatarViewModel(interactor);
  }
}
