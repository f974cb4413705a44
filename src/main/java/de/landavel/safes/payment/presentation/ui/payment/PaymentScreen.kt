/*
 * Builds a paywall screen that shows purchase plans over a looping background video, with a bottom
 * sheet that lists features. PaymentScreen reads state from PaymentViewModel, sends its success
 * and error messages to snackbars, and passes buy, restore, plan selection, features and close
 * clicks back to the view model. PaymentContent owns an ExoPlayer that follows the lifecycle owner
 * and reloads whenever the background URI changes. It then hands the player, the callbacks and the
 * precomputed shadow sizes to a constraint layout helper, which draws the screen.
 */
package de.landavel.safes.payment.presentation.ui.payment

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.component.BaseScaffold
import de.landavel.safes.base.presentation.ui.component.util.IntSnackbarEffect
import de.landavel.safes.base.presentation.ui.component.util.SnackbarType
import de.landavel.safes.base.presentation.ui.component.util.StringSnackbarEffect
import de.landavel.safes.payment.domain.model.Plan
import de.landavel.safes.payment.presentation.ui.payment.component.PaymentFeatureSheet
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun PaymentScreen(
        onBack: () -> Unit,
        viewModel: PaymentViewModel
) {
    // The sheet starts hidden. Because skipHalfExpanded is set, it opens straight to full height
    // instead of stopping halfway. The features click shows it and the sheet's dismiss callback
    // hides it.
    val sheetState = rememberModalBottomSheetState(
            initialValue = ModalBottomSheetValue.Hidden,
            skipHalfExpanded = true
    )
    // show() and hide() are suspend functions, so the click callbacks launch them in this scope,
    // which is tied to the composition.
    val coroutineScope = rememberCoroutineScope()
    BaseScaffold { snackbarController ->
        IntSnackbarEffect(viewModel.purchaseSuccessMessage) { snackbarController.show(SnackbarType.Success, message = it) }
        IntSnackbarEffect(viewModel.messageStringId) { snackbarController.show(SnackbarType.Error, message = it) }
        StringSnackbarEffect(viewModel.message) { snackbarController.show(SnackbarType.Error, message = it) }
        // The sheet content observes the features LiveData starting from an empty list, so the
        // sheet can render before any features arrive.
        ModalBottomSheetLayout(
                modifier = Modifier.fillMaxSize(),
                sheetContent = {
                    val features by viewModel.features.observeAsState(emptyList())
                    PaymentFeatureSheet(featureList = features, onDismiss = { coroutineScope.launch { sheetState.hide() } })
                },
                sheetState = sheetState,
                sheetShape = RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp),
                content = {
                    PaymentContent(
                            plans = viewModel.plans,
                            onRestorePurchaseClicked = viewModel::restorePurchase,
                            onFeaturesClick = {
                                viewModel.onPremiumFeaturesClick()
                                coroutineScope.launch { sheetState.show() }
                            },
                            hasPlan = viewModel.hasPlan(),
                            purchaseLoading = viewModel.purchaseLoading,
                            onBuyClick = viewModel::requestPackageToBuy,
                            onCloseClick = {
                                // Closing the paywall is logged before it goes away.
                                viewModel.onPaymentClose()
                                onBack()
                            },
                            isPaymentSupported = viewModel.isPaymentSupported,
                            backgroundUri = viewModel.backgroundUri.observeAsState().value,
                            onPlanSelect = viewModel::onPlanSelect
                    )
                }
        )
    }
}

/**
 * Every value and callback arrives as a parameter from PaymentScreen. This function adds the
 * background player, its lifecycle wiring and the pixel sizes for the text shadow.
 */
@Composable
private fun PaymentContent(
        plans: List<Plan>,
        onRestorePurchaseClicked: () -> Unit,
        onFeaturesClick: () -> Unit,
        hasPlan: Boolean,
        purchaseLoading: Boolean,
        onBuyClick: (Plan?) -> Unit,
        onCloseClick: () -> Unit,
        isPaymentSupported: Boolean,
        backgroundUri: String?,
        onPlanSelect: (Plan) -> Unit
) {
    val lifeCycleOwner = LocalLifecycleOwner.current
    val context = LocalContext.current
    // remember keeps one player across recompositions. The nullable var lets the ON_DESTROY branch
    // drop its reference after release, so that later ?. calls in this observer do nothing.
    var player: ExoPlayer? = remember { ExoPlayer.Builder(context).build() }
    // Keying on the lifecycle owner registers the observer again if the owner changes. onDispose
    // removes it so it does not outlive the composition.
    DisposableEffect(lifeCycleOwner) {
        // Follows the screen lifecycle so the background video does not keep playing
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> player?.play()
                Lifecycle.Event.ON_PAUSE -> player?.pause()
                Lifecycle.Event.ON_DESTROY -> {
                    // Releasing frees the player's resources, and the null assignment keeps later
                    // events in this observer from reaching the released player.
                    player?.release()
                    player = null
                }
                else -> Unit
            }
        }
        lifeCycleOwner.lifecycle.addObserver(observer)
        onDispose { lifeCycleOwner.lifecycle.removeObserver(observer) }
    }
    val density = LocalDensity.current
    val urlHandler = LocalUriHandler.current
    // Both shadow values convert 4 dp to pixels once, using the current density; at a density of
    // 2.0 each becomes 8f.
    val textShadowYOffset = remember { with(density) { 4.dp.toPx() } }
    val textShadowBlurRadius = remember { with(density) { 4.dp.toPx() } }
    // This runs again whenever backgroundUri changes and loads the new video. A null URI leaves
    // the player as it is.
    LaunchedEffect(backgroundUri) {
        backgroundUri?.let { uri ->
            player?.apply {
                setMediaItem(MediaItem.fromUri(uri))
                // REPEAT_MODE_ONE loops the single media item, so the background video plays
                // continuously.
                repeatMode = Player.REPEAT_MODE_ONE
                prepare()
                play()
            }
        }
    }
    AppColor { appColors ->
        ConstraintLayout(modifier = Modifier.fillMaxSize()) {
            // The helper receives the ConstraintLayout scope plus the player, the callbacks and
            // the shadow sizes. The trailing parentheses invoke its result at once to emit the
            // layout.
            PaymentContentConstraintLayoutContent(
                this,
                onCloseClick,
                isPaymentSupported,
                onRestorePurchaseClicked,
                onFeaturesClick,
                player,
                urlHandler,
                textShadowYOffset,
                textShadowBlurRadius,
                plans,
                onPlanSelect,
                purchaseLoading,
                onBuyClick
            )()
        }
    }
}
