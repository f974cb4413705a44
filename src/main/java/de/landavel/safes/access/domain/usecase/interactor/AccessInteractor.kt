/*
 * Groups eleven access use cases into one object. A javax.inject container supplies them all
 * through the constructor, and each stays reachable as a public read-only property. Callers can
 * then take a single dependency instead of eleven. The class has no methods and keeps no state of
 * its own beyond these references.
 */
package de.landavel.safes.access.domain.usecase.interactor

import de.landavel.safes.access.domain.usecase.ActivityReportAccess
import de.landavel.safes.access.domain.usecase.DeviceAccess
import de.landavel.safes.access.domain.usecase.FeatureAccess
import de.landavel.safes.access.domain.usecase.LocationAccess
import de.landavel.safes.access.domain.usecase.MessagingActionAccess
import de.landavel.safes.access.domain.usecase.NotificationEmailReportAccess
import de.landavel.safes.access.domain.usecase.ParentSharingAccess
import de.landavel.safes.access.domain.usecase.SafeSearchAccess
import de.landavel.safes.access.domain.usecase.SmartAppAccess
import de.landavel.safes.access.domain.usecase.SmartScreenAccess
import de.landavel.safes.access.domain.usecase.WebFilterAccess

import javax.inject.Inject

/**
 * Adding an access type here means adding a constructor parameter, and the injector must be able
 * to provide it. Otherwise creating this class fails when the dependency graph is built.
 */
class AccessInteractor @Inject constructor(
    val featuresAccess: FeatureAccess,
    val locationAccess: LocationAccess,
    val smartScreenAccess: SmartScreenAccess,
    val safeSearchAccess: SafeSearchAccess,
    val webFilterAccess: WebFilterAccess,
    val smartAppAccess: SmartAppAccess,
    val deviceAccess: DeviceAccess,
    val parentSharingAccess: ParentSharingAccess,
    val activityReportAccess: ActivityReportAccess,
    val notificationEmailReportAccess: NotificationEmailReportAccess,
    val messagingActionAccess: MessagingActionAccess
)
