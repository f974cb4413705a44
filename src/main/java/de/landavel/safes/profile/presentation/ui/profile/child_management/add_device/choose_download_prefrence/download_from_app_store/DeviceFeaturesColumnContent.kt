/*
 * Renders a list of feature availability entries as a full-width, top-aligned column of
 * DeviceFeaturesItem rows. Each row shows the entry's name and its iosSafesConnect status under
 * the Mac platform features title string.
 */
package de.landavel.safes.profile.presentation.ui.profile.child_management.add_device.choose_download_prefrence.download_from_app_store

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import de.landavel.safes.profile.R
import de.landavel.safes.profile.domain.model.device_onboarding.DeviceFeatureAvailability
import de.landavel.safes.profile.presentation.ui.profile.child_management.add_device.add_device_detail.component.DeviceFeaturesItem

class DeviceFeaturesColumnContent(
    private val deviceFeatures: List<DeviceFeatureAvailability>,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The index marks each row's position: index 0 gets isTitle and index size - 1 gets
            // isLastItem. With one entry, that row gets both flags, and an empty list draws an
            // empty column.
            deviceFeatures.forEachIndexed { index, deviceFeatureAvailability ->
                DeviceFeaturesItem(
                    featureStatus = deviceFeatureAvailability.iosSafesConnect,
                    features = deviceFeatureAvailability.name,
                    featuresTitle = stringResource(R.string.mac_platform_features_title),
                    isLastItem = index == deviceFeatures.size - 1,
                    isTitle = index == 0,
                )
            }
        }
    }
}
