/*
 * Assembles UpdateInteractor objects for Dagger from providers of GetUpdateStatus,
 * SetOptionalUpdateShowed and IsOptionalUpdateShowed. create stores the three providers. get
 * resolves them in that order and passes the results to newInstance, which calls the constructor.
 * The interactor therefore holds whatever use case instances those providers return at the moment
 * it is built.
 */
package de.landavel.safes.update.domain.usecase.interactor;

import dagger.internal.Factory;

import de.landavel.safes.update.domain.usecase.GetUpdateStatus;
import de.landavel.safes.update.domain.usecase.IsOptionalUpdateShowed;
import de.landavel.safes.update.domain.usecase.SetOptionalUpdateShowed;

import javax.inject.Provider;

public final class UpdateInteractor_Factory implements Factory<UpdateInteractor> {
  private final Provider<GetUpdateStatus> getUpdateStatusProvider;

  private final Provider<SetOptionalUpdateShowed> setOptionalUpdateShowedProvider;

  private final Provider<IsOptionalUpdateShowed> isOptionalUpdateShowedProvider;

  public UpdateInteractor_Factory(Provider<GetUpdateStatus> getUpdateStatusProvider,
      Provider<SetOptionalUpdateShowed> setOptionalUpdateShowedProvider,
      Provider<IsOptionalUpdateShowed> isOptionalUpdateShowedProvider) {
    this.getUpdateStatusProvider = getUpdateStatusProvider;
    this.setOptionalUpdateShowedProvider = setOptionalUpdateShowedProvider;
    this.isOptionalUpdateShowedProvider = isOptionalUpdateShowedProvider;
  }

  @Override
  public UpdateInteractor get() {
    // The three providers are asked in argument order and a new interactor is built each time;
    // this factory keeps no instance between calls.
    return newInstance(getUpdateStatusProvider.get(), setOptionalUpdateShowedProvider.get(), isOptionalUpdateShowedProvider.get());
  }

  public static UpdateInteractor_Factory create(
      Provider<GetUpdateStatus> getUpdateStatusProvider,
      Provider<SetOptionalUpdateShowed> setOptionalUpdateShowedProvider,
      Provider<IsOptionalUpdateShowed> isOptionalUpdateShowedProvider) {
    return new UpdateInteractor_Factory(getUpdateStatusProvider, setOptionalUpdateShowedProvider, isOptionalUpdateShowedProvider);
  }

  /**
   * Callers that already hold the three use cases can call this directly without any providers;
   * the argument order must stay status, set, then is-showed to match the constructor.
   */
  public static UpdateInteractor newInstance(GetUpdateStatus getUpdateStatus,
      SetOptionalUpdateShowed setOptionalUpdateShowed,
      IsOptionalUpdateShowed isOptionalUpdateShowed) {
    return new UpdateInteractor(getUpdateStatus, setOptionalUpdateShowed, isOptionalUpdateShowed);
  }
}
