/*
 * Builds a ProfileInteractor for Dagger from seven use-case Providers held in final fields.
 * Nothing is resolved when the factory is made. get pulls one value from each Provider, in field
 * order, and passes them to newInstance, which is the only code here that calls the
 * ProfileInteractor constructor. Every get returns a new interactor, while sharing of the use
 * cases inside it is decided by the Providers.
 */
package de.landavel.safes.profile.domain.usecase.interactor;

import dagger.internal.Factory;

import de.landavel.safes.profile.domain.usecase.CanAddDevice;
import de.landavel.safes.profile.domain.usecase.ChildSetup;
import de.landavel.safes.profile.domain.usecase.CreateTempFileForAvatar;
import de.landavel.safes.profile.domain.usecase.GetAvatarOutputStream;
import de.landavel.safes.profile.domain.usecase.GetDeviceFeatures;
import de.landavel.safes.profile.domain.usecase.RemoveAllData;
import de.landavel.safes.profile.domain.usecase.RemoveAvatarTempFiles;

import javax.inject.Provider;

public final class ProfileInteractor_Factory implements Factory<ProfileInteractor> {
  private final Provider<GetAvatarOutputStream> getAvatarOutputStreamProvider;

  private final Provider<CreateTempFileForAvatar> createTempFileForAvatarProvider;

  private final Provider<RemoveAvatarTempFiles> removeAvatarTempFilesProvider;

  private final Provider<RemoveAllData> removeAllDataProvider;

  private final Provider<ChildSetup> childSetupProvider;

  /**
   * The field name drops the Get prefix of its type GetDeviceFeatures. It maps to deviceFeatures,
   * the sixth constructor argument.
   */
  private final Provider<GetDeviceFeatures> deviceFeaturesProvider;

  private final Provider<CanAddDevice> canAddDeviceProvider;

  /**
   * Keeps the seven Providers as given. No Provider is called here, so the dependencies are only
   * obtained later, inside get.
   */
  public ProfileInteractor_Factory(Provider<GetAvatarOutputStream> getAvatarOutputStreamProvider,
      Provider<CreateTempFileForAvatar> createTempFileForAvatarProvider,
      Provider<RemoveAvatarTempFiles> removeAvatarTempFilesProvider,
      Provider<RemoveAllData> removeAllDataProvider, Provider<ChildSetup> childSetupProvider,
      Provider<GetDeviceFeatures> deviceFeaturesProvider,
      Provider<CanAddDevice> canAddDeviceProvider) {
    this.getAvatarOutputStreamProvider = getAvatarOutputStreamProvider;
    this.createTempFileForAvatarProvider = createTempFileForAvatarProvider;
    this.removeAvatarTempFilesProvider = removeAvatarTempFilesProvider;
    this.removeAllDataProvider = removeAllDataProvider;
    this.childSetupProvider = childSetupProvider;
    this.deviceFeaturesProvider = deviceFeaturesProvider;
    this.canAddDeviceProvider = canAddDeviceProvider;
  }

  @Override
  public ProfileInteractor get() {
    // Each Provider is asked once per get, so a Provider that returns new objects yields new use
    // cases for each interactor. The positional order must match the parameters of newInstance.
    return newInstance(getAvatarOutputStreamProvider.get(), createTempFileForAvatarProvider.get(), removeAvatarTempFilesProvider.get(), removeAllDataProvider.get(), childSetupProvider.get(), deviceFeaturesProvider.get(), canAddDeviceProvider.get());
  }

  /**
   * Same as calling the constructor, offered as a static way to obtain the factory.
   */
  public static ProfileInteractor_Factory create(
      Provider<GetAvatarOutputStream> getAvatarOutputStreamProvider,
      Provider<CreateTempFileForAvatar> createTempFileForAvatarProvider,
      Provider<RemoveAvatarTempFiles> removeAvatarTempFilesProvider,
      Provider<RemoveAllData> removeAllDataProvider, Provider<ChildSetup> childSetupProvider,
      Provider<GetDeviceFeatures> deviceFeaturesProvider,
      Provider<CanAddDevice> canAddDeviceProvider) {
    return new ProfileInteractor_Factory(getAvatarOutputStreamProvider, createTempFileForAvatarProvider, removeAvatarTempFilesProvider, removeAllDataProvider, childSetupProvider, deviceFeaturesProvider, canAddDeviceProvider);
  }

  /**
   * Builds the interactor straight from already-made use cases and bypasses the Providers. Code
   * that holds its own instances can use it and still follow the same construction path.
   */
  public static ProfileInteractor newInstance(GetAvatarOutputStream getAvatarOutputStream,
      CreateTempFileForAvatar createTempFileForAvatar,
      RemoveAvatarTempFiles removeAvatarTempFiles, RemoveAllData removeAllData,
      ChildSetup childSetup, GetDeviceFeatures deviceFeatures, CanAddDevice canAddDevice) {
    return new ProfileInteractor(getAvatarOutputStream, createTempFileForAvatar, removeAvatarTempFiles, removeAllData, childSetup, deviceFeatures, canAddDevice);
  }
}
