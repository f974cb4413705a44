/*
 * Shows the step where an install method is chosen for a child's device: one card holds two
 * tappable options, and a second card lists device features with their availability across two
 * install routes. ChooseDownloadPreferenceScreen asks the view model to load features once and
 * reads the feature list and the progress LiveData. It passes them, with the child id and both
 * navigation callbacks, to ChooseDownloadPreferenceContent. That composable shows a loader while
 * progress is true and the two cards otherwise. The option titles come from the annotated-string
 * builders at the end.
 */
package de.landavel.safes.profile.presentation.ui.profile.child_management.add_device.choose_download_prefrence

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel

import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.component.BaseLoading
import de.landavel.safes.base.presentation.ui.component.BaseScaffold
import de.landavel.safes.base.presentation.ui.component.BaseTopAppBar
import de.landavel.safes.profile.R
import de.landavel.safes.profile.domain.model.device_onboarding.DeviceFeatureAvailability
import de.landavel.safes.profile.presentation.ui.profile.child_management.add_device.PlatformType
import de.landavel.safes.profile.presentation.ui.profile.child_management.add_device.choose_download_prefrence.component.ChooseDownloadPreferenceItem
import de.landavel.safes.profile.presentation.ui.profile.child_management.add_device.choose_download_prefrence.download_from_app_store.component.IosDeviceFeaturesList

@Composable
fun ChooseDownloadPreferenceScreen(
    navigateToDownloadPaths: (childId: String) -> Unit,
    navigateToIosAddDevice: (childId: String) -> Unit,
    childId: String,
    onBack: () -> Unit,
    viewModel: ChooseDownloadPreferenceViewModel = hiltViewModel()
) {
    // With Unit as the key, the fetch runs once when this screen enters composition and is not
    // repeated on recomposition. It runs again only if the screen leaves composition and comes
    // back.
    LaunchedEffect(key1 = Unit, block = {
        viewModel.getDeviceFeatures()
    })

    BaseScaffold(
        topBar = {
            BaseTopAppBar(
                titleId = R.string.add_a_device,
                onBack = onBack
            )
        }
    ) {
        val deviceFeatures = viewModel.deviceFeatures
        // Until the LiveData emits, the initial false means the cards are drawn with whatever
        // feature list the view model already holds, rather than the loader.
        val loading = viewModel.progress.observeAsState(initial = false).value
        ChooseDownloadPreferenceContent(
            onInstallFromMacClicked = navigateToDownloadPaths,
            onDownloadFromAppStoreClicked = navigateToIosAddDevice,
            childId = childId,
            deviceFeatures = deviceFeatures,
            loading = loading
        )
    }
}

@Composable
private fun ChooseDownloadPreferenceContent(
    onInstallFromMacClicked: (childId: String) -> Unit,
    onDownloadFromAppStoreClicked: (childId: String) -> Unit,
    childId: String,
    deviceFeatures: List<DeviceFeatureAvailability>,
    loading: Boolean
) {
    // Both titles are built on every composition, but only the values from the first pass are
    // used, because the remember below has no keys.
    val installFromMacTitle = annotatedInstallFromMac()
    val downloadFromAppStoreTitle = annotatedDownloadFromAppStore()
    // The list is cached for as long as this composable stays in composition. A later change in
    // the title strings or colours does not reach the items until the content is recomposed from
    // scratch. The order matters: the click mapping below ties index 0 to the Mac option and index
    // 1 to the App Store option.
    val preferenceList = remember {
        listOf(
            ChoosePreferenceItem(
                title = installFromMacTitle,
                imageId = R.drawable.img_preference_mac
            ),
            ChoosePreferenceItem(
                title = downloadFromAppStoreTitle,
                imageId = R.drawable.img_preference_app_store
            ),
        )
    }
    AppColor { colors ->
        if (loading) {
            BaseLoading()
        } else {
            Column(
                modifier = Modifier
                    .background(colors.primaryShadow7)
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState()),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Divider(color = colors.primaryShadow7)
                Surface(
                    modifier = Modifier
                        .padding(vertical = 20.dp)
                        .padding(horizontal = 20.dp)
                        .fillMaxWidth(),
                    color = colors.background,
                    elevation = 8.dp,
                    shape = RoundedCornerShape(25.dp)
                ) {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth(),
                        horizontalAlignment = Alignment.Start
                    ) {
                        for (preferenceIndex in preferenceList.indices) {
                            // The handler is keyed on the index, both callbacks and childId. A new
                            // lambda is created only when one of them changes, so the item keeps
                            // the same click handler across recompositions.
                            val clickHandler = remember(
                                preferenceIndex,
                                onInstallFromMacClicked,
                                childId,
                                onDownloadFromAppStoreClicked
                            ) {
                                {
                                    // The index, not the item, decides the navigation. If entries
                                    // are added or reordered in preferenceList, this mapping must
                                    // change too; any index other than 0 or 1 does nothing on
                                    // click.
                                    when (preferenceIndex) {
                                        0 -> onInstallFromMacClicked(childId)
                                        1 -> onDownloadFromAppStoreClicked(childId)
                                        else -> {}
                                    }
                                }
                            }
                            // With two entries, isLast is true only for index 1 (size 2 minus 1),
                            // which lets the item treat the final row differently.
                            ChooseDownloadPreferenceItem(
                                title = preferenceList[preferenceIndex].title,
                                imgRes = preferenceList[preferenceIndex].imageId,
                                isLast = preferenceIndex == preferenceList.size - 1,
                                onItemClicked = clickHandler
                            )
                        }
                    }
                }
                Surface(
                    modifier = Modifier
                        .padding(bottom = 20.dp)
                        .padding(horizontal = 20.dp),
                    color = colors.background,
                    shape = RoundedCornerShape(25.dp),
                    elevation = 8.dp
                ) {
                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalAlignment = Alignment.Start
                    ) {
                        // There is one row per feature, in list order. An empty list leaves this
                        // card as an empty rounded surface.
                        for (featureIndex in deviceFeatures.indices) {
                            // Each row gets the feature's two availability values and its name.
                            // For three features, index 0 is flagged first and index 2 last; a
                            // single feature is flagged both first and last.
                            IosDeviceFeaturesList(
                                iosSafesConnect = deviceFeatures[featureIndex].iosSafesConnect,
                                iosAppStore = deviceFeatures[featureIndex].iosAppStore,
                                contentText = deviceFeatures[featureIndex].name,
                                macTitle = getFeaturesTitle(PlatformType.MacOS),
                                iosTitle = getFeaturesTitle(PlatformType.IOS),
                                isLast = featureIndex == deviceFeatures.size - 1,
                                isFirst = featureIndex == 0
                            )
                        }
                    }
                }

            }
        }
    }
}

@Composable
private fun getFeaturesTitle(type: PlatformType): String {
    // This when is used as a return value, so it must cover every PlatformType case. Adding a case
    // to PlatformType without a branch here stops the code from compiling.
    return when (type) {
        PlatformType.Android -> stringResource(id = R.string.android_platform_features_title)
        PlatformType.IOS -> stringResource(id = R.string.ios_platform_features_title)
        PlatformType.MacOS -> stringResource(id = R.string.mac_platform_features_title)
        PlatformType.Windows -> stringResource(id = R.string.windows_platform_features_title)
    }
}

/**
 * Builds the App Store option's two-line label: the action text in medium weight, then a bold
 * second line from the not_recommended string.
 */
@Composable
fun annotatedDownloadFromAppStore() = buildAnnotatedString {
    AppColor { colors ->
        withStyle(
            SpanStyle(
                color = colors.onBackground,
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
                fontStyle = FontStyle.Normal,
            )
        ) {
            append(stringResource(id = R.string.download_from_app_store))
            // The newline sits inside the medium span, so the bold text always starts on its own
            // line.
            append("\n")
        }
        withStyle(
            SpanStyle(
                color = colors.onBackground,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                fontStyle = FontStyle.Normal,
            )
        ) {
            append(stringResource(id = R.string.not_recommended))
        }
    }
}

/**
 * Builds the Mac option's label: a medium-weight first line, then a second line whose mac and
 * windows strings are bold and whose or string between them is medium.
 */
@Composable
fun annotatedInstallFromMac() = buildAnnotatedString {
    AppColor { colors ->
        withStyle(
            SpanStyle(
                color = colors.onBackground,
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
                fontStyle = FontStyle.Normal,
            )
        ) {
            append(stringResource(id = R.string.download_from_mac_or_windows))
            append("\n")
        }
        withStyle(
            SpanStyle(
                color = colors.onBackground,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                fontStyle = FontStyle.Normal,
            )
        ) {
            append(stringResource(id = R.string.mac))
            // The separating space is appended inside the bold span, so it takes that span's
            // style. The words stay apart even if the translated strings carry no spaces of their
            // own.
            append(" ")
        }
        withStyle(
            SpanStyle(
                color = colors.onBackground,
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
                fontStyle = FontStyle.Normal,
            )
        ) {
            append(stringResource(id = R.string.or))
            // The same applies here: the space after or belongs to the medium span, which keeps it
            // separate from the bold windows text that follows.
            append(" ")
        }
        withStyle(
            SpanStyle(
                color = colors.onBackground,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                fontStyle = FontStyle.Normal,
            )
        ) {
            append(stringResource(id = R.string.windows))
        }
    }
}
