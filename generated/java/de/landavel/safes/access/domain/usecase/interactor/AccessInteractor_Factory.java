/*
 * Builds AccessInteractor objects for Dagger from eleven access use cases, such as feature,
 * location, web filter and messaging action access. One Provider per dependency is stored in a
 * final field when the factory is constructed, and nothing is fetched from those providers until
 * get() is called. get() then asks each provider for an instance and hands the results to
 * newInstance, which calls the AccessInteractor constructor. The factory keeps no cached result,
 * so every get() call builds a new AccessInteractor. create is a static wrapper around the
 * constructor, and newInstance builds an interactor from objects that are already resolved.
 */
package de.landavel.safes.access.domain.usecase.interactor;

import dagger.internal.Factory;

import de.landavel.safes.access.domain.usecase.ActivityReportAccess;
import de.landavel.safes.access.domain.usecase.DeviceAccess;
import de.landavel.safes.access.domain.usecase.FeatureAccess;
import de.landavel.safes.access.domain.usecase.LocationAccess;
import de.landavel.safes.access.domain.usecase.MessagingActionAccess;
import de.landavel.safes.access.domain.usecase.NotificationEmailReportAccess;
import de.landavel.safes.access.domain.usecase.ParentSharingAccess;
import de.landavel.safes.access.domain.usecase.SafeSearchAccess;
import de.landavel.safes.access.domain.usecase.SmartAppAccess;
import de.landavel.safes.access.domain.usecase.SmartScreenAccess;
import de.landavel.safes.access.domain.usecase.WebFilterAccess;

import javax.inject.Provider;

public final class AccessInteractor_Factory implements Factory<AccessInteractor> {
  /**
   * Each field holds a provider, not a resolved use case, so creating the factory never constructs
   * any access object; they are built only inside get().
   */
  private final Provider<FeatureAccess> featuresAccessProvider;

  private final Provider<LocationAccess> locationAccessProvider;

  private final Provider<SmartScreenAccess> smartScreenAccessProvider;

  private final Provider<SafeSearchAccess> safeSearchAccessProvider;

  private final Provider<WebFilterAccess> webFilterAccessProvider;

  private final Provider<SmartAppAccess> smartAppAccessProvider;

  private final Provider<DeviceAccess> deviceAccessProvider;

  private final Provider<ParentSharingAccess> parentSharingAccessProvider;

  private final Provider<ActivityReportAccess> activityReportAccessProvider;

  private final Provider<NotificationEmailReportAccess> notificationEmailReportAccessProvider;

  private final Provider<MessagingActionAccess> messagingActionAccessProvider;

  /**
   * The constructor stores the providers without checking for null, so a null provider fails only
   * later, inside get(). Each parameter has a different type, so passing the arguments in the
   * wrong order fails to compile instead of wiring the wrong dependency.
   */
  public AccessInteractor_Factory(Provider<FeatureAccess> featuresAccessProvider,
      Provider<LocationAccess> locationAccessProvider,
      Provider<SmartScreenAccess> smartScreenAccessProvider,
      Provider<SafeSearchAccess> safeSearchAccessProvider,
      Provider<WebFilterAccess> webFilterAccessProvider,
      Provider<SmartAppAccess> smartAppAccessProvider,
      Provider<DeviceAccess> deviceAccessProvider,
      Provider<ParentSharingAccess> parentSharingAccessProvider,
      Provider<ActivityReportAccess> activityReportAccessProvider,
      Provider<NotificationEmailReportAccess> notificationEmailReportAccessProvider,
      Provider<MessagingActionAccess> messagingActionAccessProvider) {
    this.featuresAccessProvider = featuresAccessProvider;
    this.locationAccessProvider = locationAccessProvider;
    this.smartScreenAccessProvider = smartScreenAccessProvider;
    this.safeSearchAccessProvider = safeSearchAccessProvider;
    this.webFilterAccessProvider = webFilterAccessProvider;
    this.smartAppAccessProvider = smartAppAccessProvider;
    this.deviceAccessProvider = deviceAccessProvider;
    this.parentSharingAccessProvider = parentSharingAccessProvider;
    this.activityReportAccessProvider = activityReportAccessProvider;
    this.notificationEmailReportAccessProvider = notificationEmailReportAccessProvider;
    this.messagingActionAccessProvider = messagingActionAccessProvider;
  }

  @Override
  public AccessInteractor get() {
    // Java evaluates the arguments left to right, so feature access is resolved first and
    // messaging action access last. If one provider throws, no AccessInteractor is built and the
    // providers after it are not called.
    return newInstance(featuresAccessProvider.get(), locationAccessProvider.get(), smartScreenAccessProvider.get(), safeSearchAccessProvider.get(), webFilterAccessProvider.get(), smartAppAccessProvider.get(), deviceAccessProvider.get(), parentSharingAccessProvider.get(), activityReportAccessProvider.get(), notificationEmailReportAccessProvider.get(), messagingActionAccessProvider.get());
  }

  /**
   * Does the same as the constructor, as a static entry point for generated wiring code that works
   * only with providers.
   */
  public static AccessInteractor_Factory create(Provider<FeatureAccess> featuresAccessProvider,
      Provider<LocationAccess> locationAccessProvider,
      Provider<SmartScreenAccess> smartScreenAccessProvider,
      Provider<SafeSearchAccess> safeSearchAccessProvider,
      Provider<WebFilterAccess> webFilterAccessProvider,
      Provider<SmartAppAccess> smartAppAccessProvider,
      Provider<DeviceAccess> deviceAccessProvider,
      Provider<ParentSharingAccess> parentSharingAccessProvider,
      Provider<ActivityReportAccess> activityReportAccessProvider,
      Provider<NotificationEmailReportAccess> notificationEmailReportAccessProvider,
      Provider<MessagingActionAccess> messagingActionAccessProvider) {
    return new AccessInteractor_Factory(featuresAccessProvider, locationAccessProvider, smartScreenAccessProvider, safeSearchAccessProvider, webFilterAccessProvider, smartAppAccessProvider, deviceAccessProvider, parentSharingAccessProvider, activityReportAccessProvider, notificationEmailReportAccessProvider, messagingActionAccessProvider);
  }

  /**
   * Skips the providers entirely, so callers that already hold the eleven use cases can build the
   * interactor directly. The parameter order must match the AccessInteractor constructor, since
   * the values are passed through by position.
   */
  public static AccessInteractor newInstance(FeatureAccess featuresAccess,
      LocationAccess locationAccess, SmartScreenAccess smartScreenAccess,
      SafeSearchAccess safeSearchAccess, WebFilterAccess webFilterAccess,
      SmartAppAccess smartAppAccess, DeviceAccess deviceAccess,
      ParentSharingAccess parentSharingAccess, ActivityReportAccess activityReportAccess,
      NotificationEmailReportAccess notificationEmailReportAccess,
      MessagingActionAccess messagingActionAccess) {
    return new AccessInteractor(featuresAccess, locationAccess, smartScreenAccess, safeSearchAccess, webFilterAccess, smartAppAccess, deviceAccess, parentSharingAccess, activityReportAccess, notificationEmailReportAccess, messagingActionAccess);
  }
}
