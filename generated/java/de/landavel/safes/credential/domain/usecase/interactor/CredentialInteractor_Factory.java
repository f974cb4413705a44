/*
 * Builds CredentialInteractor objects from a SavePinCode provider and a GetPinCode provider. get()
 * resolves both and hands them through newInstance to the constructor, with the save use case
 * first and the get use case second.
 */
package de.landavel.safes.credential.domain.usecase.interactor;

import dagger.internal.Factory;

import de.landavel.safes.credential.domain.usecase.GetPinCode;
import de.landavel.safes.credential.domain.usecase.SavePinCode;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class CredentialInteractor_Factory implements Factory<CredentialInteractor> {
  private final Provider<SavePinCode> savePinCodeProvider;

  private final Provider<GetPinCode> getPinCodeProvider;

  public CredentialInteractor_Factory(Provider<SavePinCode> savePinCodeProvider,
      Provider<GetPinCode> getPinCodeProvider) {
    this.savePinCodeProvider = savePinCodeProvider;
    this.getPinCodeProvider = getPinCodeProvider;
  }

  @Override
  public CredentialInteractor get() {
    // Every call makes a new CredentialInteractor; the two providers decide whether the use cases
    // it receives are shared or newly built.
    return newInstance(savePinCodeProvider.get(), getPinCodeProvider.get());
  }

  public static CredentialInteractor_Factory create(Provider<SavePinCode> savePinCodeProvider,
      Provider<GetPinCode> getPinCodeProvider) {
    // Only stores the providers; nothing is resolved until get() is called.
    return new CredentialInteractor_Factory(savePinCodeProvider, getPinCodeProvider);
  }

  public static CredentialInteractor newInstance(SavePinCode savePinCode, GetPinCode getPinCode) {
    return new CredentialInteractor(savePinCode, getPinCode);
  }
}
