/*
 * Builds CropChildAvatarViewModel objects for Dagger from a ChildInteractor provider. The static
 * create wraps the provider. Get fetches an interactor and hands it to newInstance, which calls
 * the constructor directly and can also be called without a provider.
 */
package de.landavel.safes.child.presentation.ui.crop;

import dagger.internal.Factory;

import de.landavel.safes.child.domain.usecase.interactor.ChildInteractor;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CropChildAvatarViewModel_Factory implements Factory<CropChildAvatarViewModel> {
  private final Provider<ChildInteractor> childInteractorProvider;

  public CropChildAvatarViewModel_Factory(Provider<ChildInteractor> childInteractorProvider) {
    this.childInteractorProvider = childInteractorProvider;
  }

  @Override
  public CropChildAvatarViewModel get() {
    // Every get yields a new view model. The interactor may be shared or fresh, depending on how
    // its provider is scoped.
    return newInstance(childInteractorProvider.get());
  }

  public static CropChildAvatarViewModel_Factory create(
      Provider<ChildInteractor> childInteractorProvider) {
    return new CropChildAvatarViewModel_Factory(childInteractorProvider);
  }

  public static CropChildAvatarViewModel newInstance(ChildInteractor childInteractor) {
    return new CropChildAvatarViewModel(childInteractor);
  }
}
