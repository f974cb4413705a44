/*
 * Wraps the single GetMapImage provider so Dagger can build a MapsInteractor on demand; get()
 * resolves the provider and passes it to newInstance, which can also be called directly with a
 * ready GetMapImage.
 */
package de.landavel.safes.location.domain.usecase.interactor;

import dagger.internal.Factory;

import de.landavel.safes.location.domain.usecase.GetMapImage;

import javax.inject.Provider;

public final class MapsInteractor_Factory implements Factory<MapsInteractor> {
  private final Provider<GetMapImage> getMapImageProvider;

  public MapsInteractor_Factory(Provider<GetMapImage> getMapImageProvider) {
    this.getMapImageProvider = getMapImageProvider;
  }

  @Override
  public MapsInteractor get() {
    return newInstance(getMapImageProvider.get());
  }

  public static MapsInteractor_Factory create(Provider<GetMapImage> getMapImageProvider) {
    return new MapsInteractor_Factory(getMapImageProvider);
  }

  public static MapsInteractor newInstance(GetMapImage getMapImage) {
    return new MapsInteractor(getMapImage);
  }
}
