/*
 * Builds a BiometricInteractor for Dagger from three Providers. The constructor and create only
 * store them, and each call to get resolves all three at that moment and hands the results to
 * newInstance, which calls the BiometricInteractor constructor directly. A new interactor is built
 * on every get, but whether its dependencies are shared depends on what each Provider returns.
 */
package de.landavel.safes.profile.domain.usecase.interactor;

import dagger.internal.Factory;

import de.landavel.safes.profile.domain.usecase.BiometricStatus;
import de.landavel.safes.profile.domain.usecase.ChangeBiometricEnabled;
import de.landavel.safes.profile.domain.usecase.GetBiometricStatus;

import javax.inject.Provider;

public final class BiometricInteractor_Factory implements Factory<BiometricInteractor> {
  private final Provider<GetBiometricStatus> getStatusProvider;

  private final Provider<BiometricStatus> statusProvider;

  private final Provider<ChangeBiometricEnabled> changeEnabledProvider;

  public BiometricInteractor_Factory(Provider<GetBiometricStatus> getStatusProvider,
      Provider<BiometricStatus> statusProvider, Provider<ChangeBiometricEnabled> changeEnabledProvider) {
    this.getStatusProvider = getStatusProvider;
    this.statusProvider = statusProvider;
    this.changeEnabledProvider = changeEnabledProvider;
  }

  @Override
  public BiometricInteractor get() {
    // Arguments are positional, so this order must match newInstance and the constructor: first
    // the status query, then the status, then the enable toggle.
    return newInstance(getStatusProvider.get(), statusProvider.get(), changeEnabledProvider.get());
  }

  public static BiometricInteractor_Factory create(
      Provider<GetBiometricStatus> getStatusProvider, Provider<BiometricStatus> statusProvider,
      Provider<ChangeBiometricEnabled> changeEnabledProvider) {
    return new BiometricInteractor_Factory(getStatusProvider, statusProvider, changeEnabledProvider);
  }

  public static BiometricInteractor newInstance(GetBiometricStatus getStatus,
      BiometricStatus status, ChangeBiometricEnabled changeEnabled) {
    return new BiometricInteractor(getStatus, status, changeEnabled);
  }
}
