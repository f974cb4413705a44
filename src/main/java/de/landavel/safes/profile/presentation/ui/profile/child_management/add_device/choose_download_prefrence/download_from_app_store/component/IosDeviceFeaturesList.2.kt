package de.landavel.safes.profile.presentation.ui.profile.child_management.add_device.choose_download_prefrence.download_from_app_store.component

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstraintLayout
import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.profile.domain.model.device_onboarding.DeviceFeaturePlatformTypes

/**
 * Draws one feature row with a status for Mac and one for iOS. isTitle and isLastItem are passed
 * unchanged to the content.
 */
@Composable
fun IosDeviceFeaturesList(
    macStatus: DeviceFeaturePlatformTypes,
    iosStatus: DeviceFeaturePlatformTypes,
    deviceFeature: String,
    macFeatureTitle: String,
    iosFeatureTitle: String,
    isLastItem: Boolean,
    isTitle: Boolean
) {
    // The width fills the parent and the height wraps, so the row is as tall as what the content
    // places.
    AppColor { appColors ->
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
        ) {
            IosDeviceFeaturesListContent(
                appColors = appColors, isTitle = isTitle,
                macFeatureTitle = macFeatureTitle,
                iosFeatureTitle = iosFeatureTitle,
                deviceFeature = deviceFeature,
                isLastItem = isLastItem,
                macStatus = macStatus,
                iosStatus = iosStatus
            )
        }
    }
}
