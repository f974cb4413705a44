/*
 * Renders the add-device screen for one chosen platform by binding a Hilt-provided
 * AddDeviceViewModel to a stateless content composable. Effects in the screen push the childId and
 * platform into the view model, start the feature load, and call onAddDevice once the collected
 * deviceAdd value becomes non-null. Every value the content shows is read from the view model and
 * passed down as a plain argument. User actions go back up through callbacks built from the view
 * model and the Android context. The content picks one pairing-code layout from the current error
 * type. Small helpers map each PlatformType to a features title, a field of
 * DeviceFeatureAvailability and a background drawable.
 */
package de.landavel.safes.profile.presentation.ui.profile.child_management.add_device.add_device_detail

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.compose.runtime.collectAsState
import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.component.BaseIcon
import de.landavel.safes.base.presentation.ui.component.BaseLoading
import de.landavel.safes.base.presentation.ui.component.BaseScaffold
import de.landavel.safes.base.presentation.ui.component.BaseTopAppBar
import de.landavel.safes.base.presentation.ui.component.util.Colors
import de.landavel.safes.base.presentation.ui.component.util.StringSnackbarEffect
import de.landavel.safes.base.presentation.ui.theme.Type
import de.landavel.safes.profile.R
import de.landavel.safes.profile.domain.model.device_onboarding.DeviceFeatureAvailability
import de.landavel.safes.profile.domain.model.device_onboarding.DeviceFeaturePlatformTypes
import de.landavel.safes.profile.presentation.ui.profile.child_management.add_device.PlatformType
import de.landavel.safes.profile.presentation.ui.profile.child_management.add_device.add_device_detail.component.DownloadApplication
import de.landavel.safes.profile.presentation.ui.profile.child_management.add_device.add_device_detail.component.HowToPair
import de.landavel.safes.profile.presentation.ui.profile.child_management.add_device.add_device_detail.component.PairCodeMaxDeviceError
import de.landavel.safes.profile.presentation.ui.profile.child_management.add_device.add_device_detail.component.ShareDownloadLink
import de.landavel.safes.profile.presentation.ui.profile.child_management.add_device.add_device_detail.component.ShareParingCode
import de.landavel.safes.profile.presentation.ui.profile.child_management.add_device.utils.FormatterUtils

private const val textMime = "text/plain"

/**
 * Entry composable for the screen. The caller supplies childId and platform, and all screen state
 * lives in the view model, so recompositions only re-read that state. The LaunchedEffects below do
 * the view-model calls that must happen once or on change, rather than calling them directly in
 * the composable body, which would repeat them on every recomposition.
 */
@Composable
fun AddDeviceByPlatformScreen(
    onBack: () -> Unit,
    childId: String,
    navigateToAddNewDeviceByQrcode: (String) -> Unit,
    onAddDevice: () -> Unit,
    platform: PlatformType,
    viewModel: AddDeviceViewModel = hiltViewModel()
) {
    // Captured here so the share callbacks built below can get the Android context they are given.
    val context = LocalContext.current
    // The initial value is null, so deviceAdd.value stays null until the flow emits. The effect
    // keyed on it relies on this to tell "nothing added yet" apart from a real result.
    val deviceAdd = viewModel.deviceAdd.collectAsState(initial = null)


    // Keyed on Unit, so the feature load runs once each time the screen enters composition, not on
    // recomposition. Leaving and re-entering composition, for example after navigating back, loads
    // the features again.
    LaunchedEffect(Unit) {
        viewModel.loadDeviceFeatures()
    }

    // Restarts only when childId changes, so a new child id replaces the previous one in the view
    // model without re-running the other effects.
    LaunchedEffect(key1 = childId) {
        viewModel.setChildId(childId)
    }

    // Re-runs on each change of the collected value. The null check skips the initial null, so
    // onAddDevice fires only after a real result. Emitting a value equal to the current one does
    // not restart the effect, so it does not call onAddDevice twice.
    LaunchedEffect(key1 = deviceAdd.value) {
        if (deviceAdd.value != null)
            onAddDevice()
    }

    // Keeps the view model's selected platform in step with the platform argument whenever the
    // caller changes it.
    LaunchedEffect(key1 = platform) {
        viewModel.setSelectedPlatform(platform)
    }

    // The scaffold passes its snackbarController into the body, and StringSnackbarEffect uses it
    // to show viewModel.message through the PairCodeErrorSnackbar block.
    BaseScaffold(topBar = {
        BaseTopAppBar(titleId = R.string.add_a_device, onBack = onBack)
    }) { snackbarController ->
        StringSnackbarEffect(message = viewModel.message, block = PairCodeErrorSnackbar(viewModel, snackbarController))

        // The last two arguments are positional and land on loading and generatePairCodeLoading in
        // that order. Swapping them would exchange the full-screen spinner with the sync button's
        // disabled state without any compile error.
        AddDeviceContent(
            link = viewModel.link,
            onShareLinkClicked = ShareLinkAction(viewModel, context),
            onSyncClicked = GeneratePairCodeReference(viewModel),
            onAddDeviceByQrCodeClicked = QrCodeClickAction(viewModel, navigateToAddNewDeviceByQrcode),
            onSharePairingCode = SharePairCodeAction(viewModel, context),
            pairCode = viewModel.paircode,
            platform = platform,
            expirationDuration = viewModel.countDownTimer,
            deviceFeatures = viewModel.deviceFeatures,
            generatePairCodeErrorType = viewModel.generatePairCodeError,
            viewModel.getFeaturesLoading,
            viewModel.generatePairingCodeLoading
        )
    }
}

/**
 * Stateless layout for the screen, driven only by its arguments. While loading it shows just a
 * spinner. Otherwise it shows the download section, one of three pairing-code layouts chosen by
 * generatePairCodeErrorType, and the feature-availability card.
 */
@Composable
private fun AddDeviceContent(
    link: String,
    onShareLinkClicked: () -> Unit,
    onSyncClicked: () -> Unit,
    onAddDeviceByQrCodeClicked: (pairCode: String) -> Unit,
    onSharePairingCode: () -> Unit,
    pairCode: String,
    platform: PlatformType,
    expirationDuration: Int,
    deviceFeatures: List<DeviceFeatureAvailability>,
    generatePairCodeErrorType: GeneratePairCodeErrorType?,
    loading: Boolean,
    generatePairCodeLoading: Boolean
) {
    // Holds a drawable resource id as State. It is read through .value where the download section
    // is built.
    val backgroundImageByPlatformType =
        getBackgroundImageByPlatformType(platform = platform)
    // Remembered so the spacing survives recompositions. Both pairing-code Text elements read it,
    // so one value controls both layouts.
    val letterSpacing = remember {
        mutableStateOf(6.sp)
    }


    AppColor { appColors ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center
        ) {
            // When loading is true, nothing else in the column is shown, not even the feature
            // card.
            if (loading) {
                BaseLoading()
            } else {
                Divider(
                    color = appColors.primaryShadow7, thickness = 1.dp
                )

                Text(
                    text = stringResource(id = R.string.choose_your_child_device),
                    modifier = Modifier
                        .wrapContentSize()
                        .padding(vertical = 22.dp, horizontal = 25.dp),
                    color = appColors.onBackground,
                    textAlign = TextAlign.Center,
                    style = Type.bold.h6
                )

                // Receives the download link and the platform's background drawable id from the
                // helper above.
                DownloadApplication(link, backgroundImageByPlatformType.value)

                ShareDownloadLink(onShareLinkClicked)

                // Three branches: MaxDeviceError shows only the error component and no code;
                // OtherError shows the code box and sync button; null shows the full pairing flow.
                // Any other value leaves this slot empty.
                if (generatePairCodeErrorType == GeneratePairCodeErrorType.MaxDeviceError) {

                    PairCodeMaxDeviceError()

                } else if (generatePairCodeErrorType == GeneratePairCodeErrorType.OtherError) {

                    // Without HowToPair, the QR link, the expiration text and the share action,
                    // this row is what the OtherError state offers. It keeps the sync button, so
                    // the user can request a new code.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(16.dp),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.Top
                    ) {
                        // clip comes before drawBehind, so the outline is drawn inside the rounded
                        // clip. The four straight edges are therefore cut off at the 15dp corners.
                        // Each stroke is centred on the box edge, so half of it falls outside the
                        // bounds and is clipped away.
                        Row(
                            modifier = Modifier
                                .wrapContentSize()
                                .clip(
                                    RoundedCornerShape(15.dp)
                                )
                                .drawBehind {
                                    // Converted with the current density, for example 1dp becomes
                                    // 2.75px at a density of 2.75. The lines keep the same
                                    // physical thickness on every screen.
                                    val outlineWidth = 1.dp.toPx()
                                    drawLine(
                                        color = appColors.primaryShadow7,
                                        start = Offset(0f, 0f),
                                        end = Offset(size.width, 0f),
                                        strokeWidth = outlineWidth
                                    )
                                    drawLine(
                                        color = appColors.primaryShadow7,
                                        start = Offset(0f, size.height),
                                        end = Offset(size.width, size.height),
                                        strokeWidth = outlineWidth
                                    )
                                    drawLine(
                                        color = appColors.primaryShadow7,
                                        start = Offset(size.width, 0f),
                                        end = Offset(size.width, size.height),
                                        strokeWidth = outlineWidth
                                    )
                                    drawLine(
                                        color = appColors.primaryShadow7,
                                        start = Offset(0f, 0f),
                                        end = Offset(0f, size.height),
                                        strokeWidth = outlineWidth
                                    )
                                },
                            horizontalArrangement = Arrangement.Center,
                            verticalAlignment = Alignment.Top
                        ) {
                            // Shows six asterisks as a placeholder while the pairing code is still
                            // the empty string.
                            Text(
                                text = pairCode.ifEmpty { "******" },
                                modifier = Modifier
                                    .wrapContentSize()
                                    .padding(horizontal = 24.dp, vertical = 12.dp),
                                color = appColors.onBackground,
                                textAlign = TextAlign.Center,
                                style = Type.bold.body1,
                                letterSpacing = letterSpacing.value
                            )
                        }
                        // padding(start) comes before clip and clickable, so the 4dp gap is
                        // outside both the outline and the touch area. Disabling the click while
                        // generatePairCodeLoading is true stops repeated taps from starting
                        // another request while one is running.
                        Row(
                            modifier = Modifier
                                .wrapContentSize()
                                .padding(start = 4.dp)
                                .clip(RoundedCornerShape(15.dp))
                                .drawBehind {
                                    val outlineWidth = 1.dp.toPx()
                                    drawLine(
                                        color = appColors.primaryShadow7,
                                        start = Offset(0f, 0f),
                                        end = Offset(size.width, 0f),
                                        strokeWidth = outlineWidth
                                    )
                                    drawLine(
                                        color = appColors.primaryShadow7,
                                        start = Offset(0f, size.height),
                                        end = Offset(size.width, size.height),
                                        strokeWidth = outlineWidth
                                    )
                                    drawLine(
                                        color = appColors.primaryShadow7,
                                        start = Offset(size.width, 0f),
                                        end = Offset(size.width, size.height),
                                        strokeWidth = outlineWidth
                                    )
                                    drawLine(
                                        color = appColors.primaryShadow7,
                                        start = Offset(0f, 0f),
                                        end = Offset(0f, size.height),
                                        strokeWidth = outlineWidth
                                    )
                                }
                                .clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = ripple(),
                                    onClick = onSyncClicked,
                                    enabled = !generatePairCodeLoading
                                ),
                            horizontalArrangement = Arrangement.Center,
                            verticalAlignment = Alignment.Top
                        ) {
                            // The sync icon is the only content of the clickable outlined box.
                            BaseIcon(
                                modifier = Modifier
                                    .padding(horizontal = 12.dp, vertical = 12.dp),
                                iconId = R.drawable.ic_sync
                            )
                        }
                    }

                } else if (generatePairCodeErrorType == null) {

                    // Shown only in the no-error state, above the code row.
                    HowToPair()

                    // Repeats the code-box and sync-button row from the OtherError branch. Changes
                    // to spacing, outline or click handling need to be made in both places to keep
                    // the two layouts the same.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(16.dp),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.Top
                    ) {
                        // Same clipped four-line outline as the OtherError code box: it keeps the
                        // straight edges and loses the rounded corners to the clip.
                        Row(
                            modifier = Modifier
                                .wrapContentSize()
                                .clip(
                                    RoundedCornerShape(15.dp)
                                )
                                .drawBehind {
                                    val outlineWidth = 1.dp.toPx()
                                    drawLine(
                                        color = appColors.primaryShadow7,
                                        start = Offset(0f, 0f),
                                        end = Offset(size.width, 0f),
                                        strokeWidth = outlineWidth
                                    )
                                    drawLine(
                                        color = appColors.primaryShadow7,
                                        start = Offset(0f, size.height),
                                        end = Offset(size.width, size.height),
                                        strokeWidth = outlineWidth
                                    )
                                    drawLine(
                                        color = appColors.primaryShadow7,
                                        start = Offset(size.width, 0f),
                                        end = Offset(size.width, size.height),
                                        strokeWidth = outlineWidth
                                    )
                                    drawLine(
                                        color = appColors.primaryShadow7,
                                        start = Offset(0f, 0f),
                                        end = Offset(0f, size.height),
                                        strokeWidth = outlineWidth
                                    )
                                },
                            horizontalArrangement = Arrangement.Center,
                            verticalAlignment = Alignment.Top
                        ) {
                            Text(
                                text = pairCode.ifEmpty { "******" },
                                modifier = Modifier
                                    .wrapContentSize()
                                    .padding(horizontal = 24.dp, vertical = 12.dp),
                                color = appColors.onBackground,
                                textAlign = TextAlign.Center,
                                style = Type.bold.body1,
                                letterSpacing = letterSpacing.value
                            )
                        }
                        // Same modifier order as the other sync button: the 4dp gap sits outside
                        // the touch area, and the button is disabled while generatePairCodeLoading
                        // is true.
                        Row(
                            modifier = Modifier
                                .wrapContentSize()
                                .padding(start = 4.dp)
                                .clip(RoundedCornerShape(15.dp))
                                .drawBehind {
                                    val outlineWidth = 1.dp.toPx()
                                    drawLine(
                                        color = appColors.primaryShadow7,
                                        start = Offset(0f, 0f),
                                        end = Offset(size.width, 0f),
                                        strokeWidth = outlineWidth
                                    )
                                    drawLine(
                                        color = appColors.primaryShadow7,
                                        start = Offset(0f, size.height),
                                        end = Offset(size.width, size.height),
                                        strokeWidth = outlineWidth
                                    )
                                    drawLine(
                                        color = appColors.primaryShadow7,
                                        start = Offset(size.width, 0f),
                                        end = Offset(size.width, size.height),
                                        strokeWidth = outlineWidth
                                    )
                                    drawLine(
                                        color = appColors.primaryShadow7,
                                        start = Offset(0f, 0f),
                                        end = Offset(0f, size.height),
                                        strokeWidth = outlineWidth
                                    )
                                }
                                .clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = ripple(),
                                    onClick = onSyncClicked,
                                    enabled = !generatePairCodeLoading
                                ),
                            horizontalArrangement = Arrangement.Center,
                            verticalAlignment = Alignment.Top
                        ) {
                            BaseIcon(
                                modifier = Modifier
                                    .padding(horizontal = 12.dp, vertical = 12.dp),
                                iconId = R.drawable.ic_sync
                            )
                        }
                    }


                    // The character offset that ClickableText passes in is ignored, so a tap
                    // anywhere on the text calls the callback with the current pairCode. That code
                    // may still be an empty string if none has arrived yet.
                    ClickableText(
                        modifier = Modifier
                            .padding(bottom = 16.dp)
                            .wrapContentSize(),
                        text = annotatedGenerateQRCode(appColors),
                        onClick = { onAddDeviceByQrCodeClicked(pairCode) }
                    )

                    // expirationDuration is the view model's countDownTimer value. The formatTime
                    // extension comes from FormatterUtils through with, and the result fills the
                    // placeholder in the expiration_time string.
                    Text(
                        text = stringResource(
                            id = R.string.expiration_time,
                            with(FormatterUtils) { expirationDuration.formatTime() }
                        ),
                        modifier = Modifier
                            .wrapContentSize()
                            .padding(horizontal = 25.dp),
                        color = appColors.primaryShadow3,
                        textAlign = TextAlign.Center,
                        style = Type.bold.h6,
                    )
                    // Shown only in the no-error state, at the end of the pairing section.
                    ShareParingCode(onSharePairingCode)

                }
                // Placed after the branches, so the feature card appears in every non-loading
                // state, including both error states.
                Surface(
                    modifier = Modifier
                        .padding(bottom = 20.dp)
                        .padding(horizontal = 20.dp),
                    shape = RoundedCornerShape(20.dp),
                    color = appColors.background,
                    elevation = 8.dp
                ) {
                    // Each row shows the feature and its status on this platform, as chosen by
                    // getPlatformEnablesStatus; the first row carries the platform title.
                    DeviceFeaturesContent(deviceFeatures, platform)
                }
            }

        }
    }
}

/**
 * Composable only because stringResource needs composition. The when covers each PlatformType case
 * with no else branch, so a new case must be given a title here before the code compiles.
 */
@Composable
internal fun getFeaturesTitle(type: PlatformType): String {
    return when (type) {
        PlatformType.MacOS -> stringResource(
            id = R.string.mac_platform_features_title
        )

        PlatformType.IOS -> stringResource(
            id = R.string.ios_platform_features_title
        )

        PlatformType.Windows -> stringResource(
            id = R.string.windows_platform_features_title
        )

        PlatformType.Android -> stringResource(
            id = R.string.android_platform_features_title
        )

    }
}

/**
 * Chooses which availability field of a feature applies to the platform: MacOS reads
 * iosSafesConnect, IOS reads iosAppStore, and Windows and Android read their own fields. Like the
 * title helper, it has no else branch, so each platform case must be mapped.
 */
internal fun getPlatformEnablesStatus(
    platform: PlatformType,
    featureAvailability: DeviceFeatureAvailability
): DeviceFeaturePlatformTypes {
    return when (platform) {
        PlatformType.MacOS -> {
            featureAvailability.iosSafesConnect
        }

        PlatformType.IOS -> {
            featureAvailability.iosAppStore
        }

        PlatformType.Windows -> {
            featureAvailability.windows
        }

        PlatformType.Android -> {
            featureAvailability.android
        }
    }
}

/**
 * MacOS and IOS share the same background drawable. rememberUpdatedState returns one State object
 * across recompositions and updates its value when platform changes, so readers of .value see the
 * new drawable.
 */
@Composable
private fun getBackgroundImageByPlatformType(platform: PlatformType): State<Int> {
    val imgAndroidBackground = when (platform) {
        PlatformType.MacOS -> {
            R.drawable.img_apple_background
        }

        PlatformType.IOS -> {
            R.drawable.img_apple_background
        }

        PlatformType.Windows -> {
            R.drawable.img_windows_background
        }

        PlatformType.Android -> {
            R.drawable.img_android_background
        }
    }
    return rememberUpdatedState(newValue = imgAndroidBackground)
}

/**
 * Composable because stringResource must be read in composition. The whole string gets one
 * underlined onBackground span and no string annotations, so the text is clickable only as a
 * whole.
 */
@Composable
private fun annotatedGenerateQRCode(colors: Colors) = buildAnnotatedString {
    withStyle(
        SpanStyle(
            color = colors.onBackground,
            textDecoration = TextDecoration.Underline
        )
    ) {
        append(stringResource(id = R.string.generate_qr_code))
    }
}
