/*
 * Renders a Compose screen for adding a device. The screen offers two download tiles, a share-link
 * action and a pairing-code section with a refresh button, a QR-code link, an expiry timer, a
 * share action and a features card. InstallIosFromMacOrWindowsScreen wires the view model to the
 * UI. When the child id changes, it passes the id to the view model and then requests the device
 * features. It also watches deviceAdd and calls onAddDevice when a value arrives. Each view-model
 * value is read and handed to InstallIosFromMacOrWindowsContent, a composable that draws only from
 * its parameters and sends clicks back through lambdas that open links, fire share intents or ask
 * the view model for a new code.
 */
package de.landavel.safes.profile.presentation.ui.profile.child_management.add_device.choose_download_prefrence.download_from_app_store

import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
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
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.component.BaseIcon
import de.landavel.safes.base.presentation.ui.component.BaseImage
import de.landavel.safes.base.presentation.ui.component.BaseLoading
import de.landavel.safes.base.presentation.ui.component.BaseScaffold
import de.landavel.safes.base.presentation.ui.component.BaseTopAppBar
import de.landavel.safes.base.presentation.ui.component.util.Colors
import de.landavel.safes.base.presentation.ui.theme.Type
import de.landavel.safes.profile.R
import de.landavel.safes.profile.domain.model.device_onboarding.DeviceFeatureAvailability
import de.landavel.safes.profile.presentation.ui.profile.child_management.add_device.add_device_detail.GeneratePairCodeErrorType
import de.landavel.safes.profile.presentation.ui.profile.child_management.add_device.add_device_detail.component.PairCodeMaxDeviceError
import de.landavel.safes.profile.presentation.ui.profile.child_management.add_device.choose_download_prefrence.component.DownloadSafesConnectWindows
import de.landavel.safes.profile.presentation.ui.profile.child_management.add_device.choose_download_prefrence.component.ShareDownloadLink
import de.landavel.safes.profile.presentation.ui.profile.child_management.add_device.choose_download_prefrence.download_from_app_store.component.DownloadSafesConnectMac
import de.landavel.safes.profile.presentation.ui.profile.child_management.add_device.choose_download_prefrence.download_from_app_store.component.ShareParingCode
import de.landavel.safes.profile.presentation.ui.profile.child_management.add_device.utils.FormatterUtils

/**
 * MIME type used by both share intents, so receiving apps treat EXTRA_TEXT as plain text.
 */
private const val textMime = "text/plain"

/**
 * Entry point that holds the state. The view model defaults to a Hilt-provided instance, so
 * callers normally pass only the child id and the navigation callbacks.
 */
@Composable
fun InstallIosFromMacOrWindowsScreen(
    childId: String,
    onBack: () -> Unit,
    onAddDevice: () -> Unit,
    navigateToAddNewDeviceByQrcode: (String) -> Unit,
    viewModel: InstallIosFromMacOrWindowsViewModel = hiltViewModel()
) {
    // Used by the two download callbacks to open the download links outside the app.
    val uriHandler = LocalUriHandler.current
    // Activity context needed to start the share chooser from the click lambdas.
    val context = LocalContext.current

    // Keyed on childId, so this runs on first composition and again only when a different id is
    // passed in. Inside the block, setChildId is called before getDeviceFeatures, and that order
    // is kept.
    LaunchedEffect(key1 = childId, block = {
        viewModel.setChildId(childId)
        viewModel.getDeviceFeatures()
    })

    // Starts at null, so the effect below does nothing until deviceAdd emits its first value.
    val setup by viewModel.deviceAdd.collectAsState(initial = null)
    // Restarts whenever setup changes. Any non-null value calls onAddDevice once for that value,
    // while a change back to null does nothing. An equal value emitted again does not change the
    // collected state, so it does not fire the callback a second time.
    LaunchedEffect(key1 = setup, block = {
        if (setup != null) onAddDevice()
    })

    BaseScaffold(topBar = {
        BaseTopAppBar(
            titleId = R.string.add_a_device,
            onBack = onBack
        )
    }) {
        val safesConnectMacLink = viewModel.safesConnectMacLink

        val safesConnectWindowsLink = viewModel.safesConnectWindowsLink

        val paircode = viewModel.paircode

        // An Int handed on as expirationDuration, which FormatterUtils.formatTime turns into the
        // text shown under the QR link.
        val countDownTimer = viewModel.countDownTimer

        val deviceFeatures = viewModel.deviceFeatures

        // Two separate loading flags. getFeaturesLoading replaces the whole body with a spinner,
        // while generatePairingCodeLoading only disables the sync button.
        val getFeaturesLoading = viewModel.getFeaturesLoading
        val generatePairingCodeLoading = viewModel.generatePairingCodeLoading

        // Picks which pair-code branch the content draws. Null selects the full pairing UI, and
        // each error value draws a reduced version.
        val generatePairCodeError = viewModel.generatePairCodeError

        // Every value is passed as a plain parameter, so the content composable can be previewed
        // or changed without the view model.
        InstallIosFromMacOrWindowsContent(
            safesConnectMacLink = safesConnectMacLink,
            safesConnectWindowsLink = safesConnectWindowsLink,
            childConnectDownloadLink = viewModel.childConnectDownloadLink,
            childAppStoreDownloadLink = viewModel.downloadAppStoreLink,
            onShareDownloadLinkClicked = {
                val intent = Intent(Intent.ACTION_SEND).apply {
                    // Both share lambdas build the same ACTION_SEND intent and wrap it in a
                    // chooser with a null title, so the system shows its default chooser.
                    type = textMime
                    // Reads the link from the view model when the click happens rather than using
                    // a value captured earlier.
                    putExtra(Intent.EXTRA_TEXT, viewModel.childConnectDownloadLink)
                }
                context.startActivity(Intent.createChooser(intent, null))
            },
            pairCode = paircode,
            onSyncClicked = { viewModel.generatePairCode() },
            onAddDeviceByQrCodeClicked = navigateToAddNewDeviceByQrcode,
            onSharePairingCodeClicked = {
                val intent = Intent(Intent.ACTION_SEND).apply {
                    type = textMime
                    // Shares the raw view-model code, not the "******" placeholder shown on
                    // screen. If no code exists yet, an empty string is shared.
                    putExtra(Intent.EXTRA_TEXT, viewModel.paircode)
                }
                context.startActivity(Intent.createChooser(intent, null))
            },
            onDwnloadSafesConnectMacClick = { uriHandler.openUri(viewModel.safesConnectMacLink) },
            onDownloadSafesConnectWindowsClick = {
                uriHandler.openUri(viewModel.safesConnectWindowsLink)
            },
            expirationDuration = countDownTimer,
            deviceFeatures = deviceFeatures,
            loading = getFeaturesLoading,
            generatePairCodeLoading = generatePairingCodeLoading,
            generatePairCodeErrorType = generatePairCodeError
        )
    }
}

/**
 * Draws the screen only from its parameters. It chooses between a spinner and the body, then draws
 * one of three pair-code layouts based on generatePairCodeErrorType.
 */
@Composable
private fun InstallIosFromMacOrWindowsContent(
    safesConnectMacLink: String,
    safesConnectWindowsLink: String,
    childConnectDownloadLink: String,
    childAppStoreDownloadLink: String,
    onShareDownloadLinkClicked: () -> Unit,
    pairCode: String,
    onSyncClicked: () -> Unit,
    onAddDeviceByQrCodeClicked: (String) -> Unit,
    onSharePairingCodeClicked: () -> Unit,
    onDwnloadSafesConnectMacClick: () -> Unit,
    onDownloadSafesConnectWindowsClick: () -> Unit,
    expirationDuration: Int,
    deviceFeatures: List<DeviceFeatureAvailability>,
    loading: Boolean,
    generatePairCodeLoading: Boolean,
    generatePairCodeErrorType: GeneratePairCodeErrorType?
) {
    // Fixed at 6.sp and kept in remembered state that nothing here changes. It is applied to the
    // pair-code text in both code-box branches to spread the characters apart.
    val letterSpacing: TextUnit by remember { mutableStateOf(6.sp) }

    // AppColor supplies the palette used for the backgrounds, text and the rounded code boxes
    // below.
    AppColor { appColor ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .background(appColor.primaryShadow7),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // While the features load, only the spinner is shown, with none of the download, share
            // or pairing controls.
            if (loading) {
                BaseLoading()
            } else {
                // Drawn in the same colour as the column background, so it adds 1.dp of spacing
                // rather than a visible line.
                Divider(color = appColor.primaryShadow7, thickness = 1.dp)

                // Download Prefrence
                Text(
                    modifier = Modifier
                        .wrapContentSize()
                        .padding(horizontal = 25.dp, vertical = 22.dp),
                    text = stringResource(id = R.string.choose_your_download_preference),
                    color = appColor.onBackground,
                    textAlign = TextAlign.Center,
                    style = Type.bold.h6,
                )

                // Download illustration
                BaseImage(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(
                            start = 50.dp,
                            end = 50.dp,
                            top = 30.dp,
                            bottom = 40.dp
                        ),
                    imageId = R.drawable.img_download_from_safes
                )



                // Each download tile only forwards its click. The screen-level lambda opens the
                // matching view-model link through the URI handler.
                DownloadSafesConnectMac(onClick = onDwnloadSafesConnectMacClick)

                DownloadSafesConnectWindows(onClick = onDownloadSafesConnectWindowsClick)

                // Share download link
                ShareDownloadLink(onItemClicked = onShareDownloadLinkClicked)

                // Pair code
                val paircode = pairCode.ifEmpty { "******" }
                // Before this choice, an empty pairCode is swapped for the "******" placeholder
                // for display only. For example, "" shows six asterisks and "123456" shows as
                // itself.
                when (generatePairCodeErrorType) {
                    // The max-device case replaces the whole pairing section. No code box, QR
                    // link, timer, share button or features card is drawn.
                    GeneratePairCodeErrorType.MaxDeviceError -> {
                        // max device allowed error
                        PairCodeMaxDeviceError()
                    }

                    // For any other error, only the code box and the sync button are drawn, so the
                    // user can request a new code. The QR link, timer, share action and features
                    // card stay hidden.
                    GeneratePairCodeErrorType.OtherError -> {
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(16.dp),
                            verticalAlignment = Alignment.Top,
                            horizontalArrangement = Arrangement.Center
                        ) {
                            // The clip and drawBehind use the same 15.dp radius, so the painted
                            // background matches the clipped shape exactly.
                            Row(
                                modifier = Modifier
                                    .wrapContentSize()
                                    .clip(
                                        shape = RoundedCornerShape(15.dp)
                                    )
                                    .drawBehind {
                                        // Converts 15.dp to pixels inside the draw scope, because
                                        // CornerRadius takes pixel values.
                                        drawRoundRect(
                                            color = appColor.background,
                                            cornerRadius = CornerRadius(15.dp.toPx())
                                        )
                                    },
                                verticalAlignment = Alignment.Top,
                                horizontalArrangement = Arrangement.Center
                            ) {
                                Text(
                                    modifier = Modifier
                                        .wrapContentSize()
                                        .padding(
                                            horizontal = 24.dp,
                                            vertical = 12.dp
                                        ),
                                    text = paircode,
                                    color = appColor.onBackground,
                                    letterSpacing = letterSpacing,
                                    textAlign = TextAlign.Center,
                                    style = Type.bold.body1,
                                )
                            }
                            // Remembered so the interaction state survives recomposition. Each
                            // when branch has its own remember slot, so switching between branches
                            // creates a fresh source.
                            val mutableInteractionSource = remember {
                                MutableInteractionSource()
                            }
                            // The Material ripple shown as the sync button's press feedback.
                            val ripple =
                                ripple()
                            // The sync button sits 4.dp to the right of the code box and uses the
                            // same rounded background.
                            Row(
                                modifier = Modifier
                                    .wrapContentSize()
                                    .padding(
                                        start = 4.dp
                                    )
                                    .clip(
                                        shape = RoundedCornerShape(15.dp)
                                    )
                                    .drawBehind {
                                        drawRoundRect(
                                            color = appColor.background,
                                            cornerRadius = CornerRadius(15.dp.toPx())
                                        )
                                    }
                                    .clickable(
                                        interactionSource = mutableInteractionSource,
                                        indication = ripple,
                                        enabled = !generatePairCodeLoading
                                    ) {
                                        // Only reachable while generatePairCodeLoading is false,
                                        // because the clickable is disabled during loading. This
                                        // stops repeated taps from starting another code request
                                        // while one is running.
                                        onSyncClicked()
                                    },
                                verticalAlignment = Alignment.Top,
                                horizontalArrangement = Arrangement.Center
                            ) {
                                BaseIcon(
                                    modifier = Modifier
                                        .padding(
                                            horizontal = 12.dp,
                                            vertical = 12.dp
                                        ),
                                    iconId = R.drawable.ic_sync
                                )
                            }
                        }
                    }

                    // No error, so the full pairing UI is drawn: the code box with the sync
                    // button, the QR link, the timer, the share action and the features card.
                    null -> {
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(16.dp),
                            verticalAlignment = Alignment.Top,
                            horizontalArrangement = Arrangement.Center
                        ) {
                            // Same code box as the OtherError branch, showing the masked or real
                            // code with the shared letter spacing.
                            Row(
                                modifier = Modifier
                                    .wrapContentSize()
                                    .clip(
                                        shape = RoundedCornerShape(15.dp)
                                    )
                                    .drawBehind {
                                        drawRoundRect(
                                            color = appColor.background,
                                            cornerRadius = CornerRadius(15.dp.toPx())
                                        )
                                    },
                                verticalAlignment = Alignment.Top,
                                horizontalArrangement = Arrangement.Center
                            ) {
                                Text(
                                    modifier = Modifier
                                        .wrapContentSize()
                                        .padding(
                                            horizontal = 24.dp,
                                            vertical = 12.dp
                                        ),
                                    text = paircode,
                                    color = appColor.onBackground,
                                    letterSpacing = letterSpacing,
                                    textAlign = TextAlign.Center,
                                    style = Type.bold.body1,
                                )
                            }
                            val mutableInteractionSource = remember {
                                MutableInteractionSource()
                            }
                            val ripple =
                                ripple()
                            // Same sync button as the OtherError branch. It is also disabled while
                            // a new code is being generated.
                            Row(
                                modifier = Modifier
                                    .wrapContentSize()
                                    .padding(
                                        start = 4.dp
                                    )
                                    .clip(
                                        shape = RoundedCornerShape(15.dp)
                                    )
                                    .drawBehind {
                                        drawRoundRect(
                                            color = appColor.background,
                                            cornerRadius = CornerRadius(15.dp.toPx())
                                        )
                                    }
                                    .clickable(
                                        interactionSource = mutableInteractionSource,
                                        indication = ripple,
                                        enabled = !generatePairCodeLoading
                                    ) {
                                        onSyncClicked()
                                    },
                                verticalAlignment = Alignment.Top,
                                horizontalArrangement = Arrangement.Center
                            ) {
                                BaseIcon(
                                    modifier = Modifier
                                        .padding(
                                            horizontal = 12.dp,
                                            vertical = 12.dp
                                        ),
                                    iconId = R.drawable.ic_sync
                                )
                            }
                        }

                        // The whole text acts as one link and the click offset is ignored. The raw
                        // pairCode is passed on, not the placeholder, so an empty code navigates
                        // with "".
                        ClickableText(
                            modifier = Modifier
                                .padding(bottom = 16.dp)
                                .wrapContentSize(),
                            text = annotatedGenerateQRCode(appColor),
                            onClick = { onAddDeviceByQrCodeClicked(pairCode) }
                        )

                        // Fills the expiration_time format string with the countdown formatted by
                        // FormatterUtils. Using with brings its formatTime extension on Int into
                        // scope.
                        Text(
                            modifier = Modifier
                                .wrapContentSize()
                                .padding(horizontal = 25.dp),
                            text = stringResource(
                                R.string.expiration_time,
                                with(FormatterUtils) { expirationDuration.formatTime() }
                            ),
                            color = appColor.secondary,
                            textAlign = TextAlign.Center,
                            style = Type.bold.h6,
                        )

                        // Forwards the click to the screen, which shares the current view-model
                        // code.
                        ShareParingCode(onItemClicked = onSharePairingCodeClicked)

                        // Elevated rounded card drawn below the share action, holding the
                        // device-feature list.
                        Surface(
                            modifier = Modifier
                                .padding(bottom = 20.dp)
                                .padding(horizontal = 20.dp),
                            shape = RoundedCornerShape(25.dp),
                            color = appColor.background,
                            elevation = 8.dp
                        ) {
                            // DeviceFeaturesColumnContent is called with the features, and the
                            // trailing () then invokes its result inside the card's content.
                            DeviceFeaturesColumnContent(deviceFeatures = deviceFeatures)()
                        }
                    }
                }
            }
        }
    }
}

/**
 * Builds the QR-code link text as a single underlined span in the onBackground colour.
 */
@Composable
private fun annotatedGenerateQRCode(colors: Colors) = buildAnnotatedString {

    // The style applies only to the text appended inside this block, which here is the whole
    // string.
    withStyle(style = SpanStyle(color = colors.onBackground, textDecoration = TextDecoration.Underline)) {
        append(stringResource(R.string.generate_qr_code))
    }

}

/**
 * Joins three resource strings: a plain prefix, an underlined store name and a plain suffix.
 */
@Composable
private fun annotatedDownloadFromAppStore(colors: Colors) = buildAnnotatedString {
    append(stringResource(R.string.or_download_from))
    // The spaces are appended here, so the three strings end up separated by single spaces.
    append(" ")

    withStyle(style = SpanStyle(color = colors.onBackground, textDecoration = TextDecoration.Underline)) {
        append(stringResource(R.string.app_store))
    }

    append(" ")
    append(stringResource(R.string.not_recommended))

}
