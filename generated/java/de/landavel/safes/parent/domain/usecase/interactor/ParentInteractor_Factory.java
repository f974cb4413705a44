/*
 * Supplies Dagger with ParentInteractor objects built from eighteen use-case dependencies, each
 * held behind its own Provider. The constructor and create only store the providers, so nothing is
 * resolved until get() runs. get() asks every provider for a value and hands the results to
 * newInstance, which calls the ParentInteractor constructor. Arguments are passed by position, so
 * the parameter order in the constructor, create, get and newInstance must stay aligned with the
 * ParentInteractor constructor.
 */
package de.landavel.safes.parent.domain.usecase.interactor;

import dagger.internal.Factory;

import de.landavel.safes.parent.domain.usecase.CacheParentData;
import de.landavel.safes.parent.domain.usecase.CreateTempFileForParentAvatar;
import de.landavel.safes.parent.domain.usecase.CurrentParent;
import de.landavel.safes.parent.domain.usecase.FetchData;
import de.landavel.safes.parent.domain.usecase.GetAccounts;
import de.landavel.safes.parent.domain.usecase.GetAvatars;
import de.landavel.safes.parent.domain.usecase.GetMeAndStoreData;
import de.landavel.safes.parent.domain.usecase.GetParent;
import de.landavel.safes.parent.domain.usecase.GetParentAvatarOutputStream;
import de.landavel.safes.parent.domain.usecase.GetParentCacheData;
import de.landavel.safes.parent.domain.usecase.HasParent;
import de.landavel.safes.parent.domain.usecase.HasPinCode;
import de.landavel.safes.parent.domain.usecase.IsSetUpPinCodeCompleted;
import de.landavel.safes.parent.domain.usecase.Logout;
import de.landavel.safes.parent.domain.usecase.SetParentAvatarUriToCache;
import de.landavel.safes.parent.domain.usecase.SubscriptionType;
import de.landavel.safes.parent.domain.usecase.UpdateParent;
import de.landavel.safes.parent.domain.usecase.UpdateParentEmail;

import javax.inject.Provider;

public final class ParentInteractor_Factory implements Factory<ParentInteractor> {
  /**
   * Each field is the deferred source of one constructor argument. Holding a Provider rather than
   * an instance puts off building the use case until get() and leaves any reuse to that provider's
   * own scoping.
   */
  private final Provider<IsSetUpPinCodeCompleted> isSetupPinCodeCompletedProvider;

  private final Provider<HasParent> hasParentProvider;

  private final Provider<SubscriptionType> subscriptionTypeProvider;

  private final Provider<HasPinCode> hasPinCodeProvider;

  private final Provider<FetchData> fetchDataProvider;

  private final Provider<GetAvatars> getAvatarsProvider;

  private final Provider<GetParent> getParentProvider;

  private final Provider<CurrentParent> currentParentProvider;

  /**
   * UpdateParent_Factory is a Factory<UpdateParent> and so can fill this slot. In that case each
   * get() here builds a fresh UpdateParent from its ErrorHandler and ParentRepository providers.
   */
  private final Provider<UpdateParent> updateParentProvider;

  private final Provider<UpdateParentEmail> updateParentEmailProvider;

  private final Provider<GetMeAndStoreData> getMeAndStoreDataProvider;

  private final Provider<CreateTempFileForParentAvatar> createTempFileForChildAvatarProvider;

  private final Provider<GetParentAvatarOutputStream> getParentAvatarOutputStreamProvider;

  private final Provider<GetAccounts> getAccountsProvider;

  private final Provider<GetParentCacheData> getParentCacheDataProvider;

  private final Provider<CacheParentData> cacheParentDataProvider;

  private final Provider<SetParentAvatarUriToCache> setAvatarUriToCacheProvider;

  private final Provider<Logout> logoutProvider;

  /**
   * Only stores the providers, so the factory can be wired before any use case can be built.
   * Nothing here checks for null, so a null provider would only surface as a NullPointerException
   * on the first get().
   */
  public ParentInteractor_Factory(Provider<IsSetUpPinCodeCompleted> isSetupPinCodeCompletedProvider,
      Provider<HasParent> hasParentProvider,
      Provider<SubscriptionType> subscriptionTypeProvider,
      Provider<HasPinCode> hasPinCodeProvider, Provider<FetchData> fetchDataProvider,
      Provider<GetAvatars> getAvatarsProvider, Provider<GetParent> getParentProvider,
      Provider<CurrentParent> currentParentProvider, Provider<UpdateParent> updateParentProvider,
      Provider<UpdateParentEmail> updateParentEmailProvider,
      Provider<GetMeAndStoreData> getMeAndStoreDataProvider,
      Provider<CreateTempFileForParentAvatar> createTempFileForChildAvatarProvider,
      Provider<GetParentAvatarOutputStream> getParentAvatarOutputStreamProvider,
      Provider<GetAccounts> getAccountsProvider,
      Provider<GetParentCacheData> getParentCacheDataProvider,
      Provider<CacheParentData> cacheParentDataProvider,
      Provider<SetParentAvatarUriToCache> setAvatarUriToCacheProvider,
      Provider<Logout> logoutProvider) {
    this.isSetupPinCodeCompletedProvider = isSetupPinCodeCompletedProvider;
    this.hasParentProvider = hasParentProvider;
    this.subscriptionTypeProvider = subscriptionTypeProvider;
    this.hasPinCodeProvider = hasPinCodeProvider;
    this.fetchDataProvider = fetchDataProvider;
    this.getAvatarsProvider = getAvatarsProvider;
    this.getParentProvider = getParentProvider;
    this.currentParentProvider = currentParentProvider;
    this.updateParentProvider = updateParentProvider;
    this.updateParentEmailProvider = updateParentEmailProvider;
    this.getMeAndStoreDataProvider = getMeAndStoreDataProvider;
    this.createTempFileForChildAvatarProvider = createTempFileForChildAvatarProvider;
    this.getParentAvatarOutputStreamProvider = getParentAvatarOutputStreamProvider;
    this.getAccountsProvider = getAccountsProvider;
    this.getParentCacheDataProvider = getParentCacheDataProvider;
    this.cacheParentDataProvider = cacheParentDataProvider;
    this.setAvatarUriToCacheProvider = setAvatarUriToCacheProvider;
    this.logoutProvider = logoutProvider;
  }

  @Override
  public ParentInteractor get() {
    // Resolves all eighteen providers on each call, left to right in parameter order from
    // isSetupPinCodeCompleted to logout. Any provider that builds its object on demand therefore
    // does so in that sequence. If one provider throws, the providers after it are not queried and
    // no ParentInteractor is returned.
    return newInstance(isSetupPinCodeCompletedProvider.get(), hasParentProvider.get(), subscriptionTypeProvider.get(), hasPinCodeProvider.get(), fetchDataProvider.get(), getAvatarsProvider.get(), getParentProvider.get(), currentParentProvider.get(), updateParentProvider.get(), updateParentEmailProvider.get(), getMeAndStoreDataProvider.get(), createTempFileForChildAvatarProvider.get(), getParentAvatarOutputStreamProvider.get(), getAccountsProvider.get(), getParentCacheDataProvider.get(), cacheParentDataProvider.get(), setAvatarUriToCacheProvider.get(), logoutProvider.get());
  }

  /**
   * Static entry point that does the same as the constructor. It returns a new factory on every
   * call rather than a shared one.
   */
  public static ParentInteractor_Factory create(
      Provider<IsSetUpPinCodeCompleted> isSetupPinCodeCompletedProvider,
      Provider<HasParent> hasParentProvider,
      Provider<SubscriptionType> subscriptionTypeProvider,
      Provider<HasPinCode> hasPinCodeProvider, Provider<FetchData> fetchDataProvider,
      Provider<GetAvatars> getAvatarsProvider, Provider<GetParent> getParentProvider,
      Provider<CurrentParent> currentParentProvider, Provider<UpdateParent> updateParentProvider,
      Provider<UpdateParentEmail> updateParentEmailProvider,
      Provider<GetMeAndStoreData> getMeAndStoreDataProvider,
      Provider<CreateTempFileForParentAvatar> createTempFileForChildAvatarProvider,
      Provider<GetParentAvatarOutputStream> getParentAvatarOutputStreamProvider,
      Provider<GetAccounts> getAccountsProvider,
      Provider<GetParentCacheData> getParentCacheDataProvider,
      Provider<CacheParentData> cacheParentDataProvider,
      Provider<SetParentAvatarUriToCache> setAvatarUriToCacheProvider,
      Provider<Logout> logoutProvider) {
    return new ParentInteractor_Factory(isSetupPinCodeCompletedProvider, hasParentProvider, subscriptionTypeProvider, hasPinCodeProvider, fetchDataProvider, getAvatarsProvider, getParentProvider, currentParentProvider, updateParentProvider, updateParentEmailProvider, getMeAndStoreDataProvider, createTempFileForChildAvatarProvider, getParentAvatarOutputStreamProvider, getAccountsProvider, getParentCacheDataProvider, cacheParentDataProvider, setAvatarUriToCacheProvider, logoutProvider);
  }

  /**
   * Takes dependencies that are already resolved and passes them straight to ParentInteractor
   * without touching any provider. The argument order here must match that constructor's parameter
   * list position for position.
   */
  public static ParentInteractor newInstance(
      IsSetUpPinCodeCompleted isSetupPinCodeCompleted, HasParent hasParent,
      SubscriptionType subscriptionType, HasPinCode hasPinCode, FetchData fetchData,
      GetAvatars getAvatars, GetParent getParent, CurrentParent currentParent,
      UpdateParent updateParent, UpdateParentEmail updateParentEmail,
      GetMeAndStoreData getMeAndStoreData,
      CreateTempFileForParentAvatar createTempFileForChildAvatar,
      GetParentAvatarOutputStream getParentAvatarOutputStream, GetAccounts getAccounts,
      GetParentCacheData getParentCacheData, CacheParentData cacheParentData,
      SetParentAvatarUriToCache setAvatarUriToCache, Logout logout) {
    return new ParentInteractor(isSetupPinCodeCompleted, hasParent, subscriptionType, hasPinCode, fetchData, getAvatars, getParent, currentParent, updateParent, updateParentEmail, getMeAndStoreData, createTempFileForChildAvatar, getParentAvatarOutputStream, getAccounts, getParentCacheData, cacheParentData, setAvatarUriToCache, logout);
  }
}
