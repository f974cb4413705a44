package de.landavel.safes.profile.presentation.ui.profile.child_management.add_device.add_device_detail

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import de.landavel.safes.profile.domain.model.device_onboarding.DeviceFeatureAvailability
import de.landavel.safes.profile.presentation.ui.profile.child_management.add_device.PlatformType
import de.landavel.safes.profile.presentation.ui.profile.child_management.add_device.add_device_detail.component.DeviceFeaturesItem

@Composable
private fun DeviceFeaturesContent(
    deviceFeatures: List<DeviceFeatureAvailability>,
    platform: PlatformType,
) {
    Column(
        modifier = Modifier.fillMaxWidth()
    ) {
        // An empty list draws nothing. With one feature, isStart and isEnds are both true. The
        // title depends only on platform, so every row shows the same one.
        deviceFeatures.forEachIndexed { index, featureAvailability ->
            DeviceFeaturesItem(
                status = getPlatformEnablesStatus(
                    platform = platform,
                    feature = featureAvailability
                ),
                shape = featureAvailability.name,
                title = getFeaturesTitle(platform = platform),
                isEnds = index == deviceFeatures.size - 1,
                isStart = index == 0,
            )
        }
    }
}
