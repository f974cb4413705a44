package de.landavel.safes.payment.presentation.ui.payment

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.StyledPlayerView
import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.component.BaseScaffold
import de.landavel.safes.base.presentation.ui.component.util.IntSnackbarEffect
import de.landavel.safes.base.presentation.ui.component.util.StringSnackbarEffect
import de.landavel.safes.payment.domain.model.Plan
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun PaymentScreen(
        onBack: () -> Unit,
        viewModel: PaymentViewModel
) {
    // skipHalfExpanded makes show() open the sheet fully instead of stopping at the half-expanded
    // state.
    val sheetState = rememberModalBottomSheetState(
            initialValue = ModalBottomSheetValue.Hidden,
            skipHalfExpanded = true
    )
    val coroutineScope = rememberCoroutineScope()
    BaseScaffold { snackbarController ->
        IntSnackbarEffect(viewModel.purchaseSuccessMessage) { snackbarController.showMessage(it) }
        IntSnackbarEffect(viewModel.messageStringId) { snackbarController.showMessage(it) }
        StringSnackbarEffect(viewModel.message) { snackbarController.showMessage(it) }
        ModalBottomSheetLayout(
                modifier = Modifier.fillMaxSize(),
                sheetContent = {
                    val features by viewModel.features.observeAsState(emptyList())
                    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
                        // show() and hide() are suspend functions that animate the sheet, so they
                        // run in the composition's coroutine scope.
                        IconButton(onClick = { coroutineScope.launch { sheetState.hide() } }) {
                            Icon(imageVector = Icons.Default.Close, contentDescription = null)
                        }
                        features.forEach { feature -> Text(text = feature) }
                    }
                },
                sheetState = sheetState,
                sheetShape = RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp),
                content = {
                    PaymentContent(
                            plans = viewModel.plans.observeAsState(emptyList()).value,
                            onRestorePurchaseClicked = viewModel::restorePurchase,
                            onFeaturesClick = { coroutineScope.launch { sheetState.show() } },
                            hasPlan = viewModel.hasPlan.observeAsState(false).value,
                            purchaseLoading = viewModel.purchaseLoading.observeAsState(false).value,
                            onBuyClick = viewModel::buy,
                            onCloseClick = onBack,
                            isPaymentSupported = viewModel.isPaymentSupported.observeAsState(false).value,
                            backgroundUri = viewModel.backgroundUri.observeAsState().value,
                            onPlanSelect = viewModel::selectPlan
                    )
                }
        )
    }
}

@Composable
private fun PaymentContent(
        plans: List<Plan>,
        onRestorePurchaseClicked: () -> Unit,
        onFeaturesClick: () -> Unit,
        hasPlan: Boolean,
        purchaseLoading: Boolean,
        onBuyClick: (Plan) -> Unit,
        onCloseClick: () -> Unit,
        isPaymentSupported: Boolean,
        backgroundUri: String?,
        onPlanSelect: (Plan) -> Unit
) {
    val lifeCycleOwner = LocalLifecycleOwner.current
    val context = LocalContext.current
    // The player is remembered, so recomposition keeps the same instance instead of building a new
    // one each time.
    var player: ExoPlayer? = remember { ExoPlayer.Builder(context).build() }
    // Keyed on the owner, so a new owner removes the old observer and registers a fresh one.
    DisposableEffect(lifeCycleOwner) {
        // Follows the screen lifecycle so the background video does not keep playing
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> player?.play()
                Lifecycle.Event.ON_PAUSE -> player?.pause()
                Lifecycle.Event.ON_DESTROY -> {
                    player?.release()
                    // Nulling the variable makes the later ?. calls in this observer skip the
                    // released player.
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
    // Converted once when first composed, for example 4.dp at density 2.0 gives 8f px.
    val textShadowYOffset = remember { with(density) { 4.dp.toPx() } }
    val textShadowBlurRadius = remember { with(density) { 4.dp.toPx() } }
    // Re-runs only when the URI changes, replacing the media item. A null URI leaves any current
    // video as it is.
    LaunchedEffect(backgroundUri) {
        backgroundUri?.let { uri ->
            player?.apply {
                setMediaItem(MediaItem.fromUri(uri))
                // Loops the single background clip.
                repeatMode = Player.REPEAT_MODE_ONE
                // prepare() loads the media, and play() starts playback once it is ready.
                prepare()
                play()
            }
        }
    }
    AppColor { appColors ->
        ConstraintLayout(modifier = Modifier.fillMaxSize()) {
            val (background, closeButton, featuresButton, planList, buyButton, restoreButton) = createRefs()
            // Kept with remember, not rememberSaveable, so the selection is lost when the activity
            // is recreated.
            var selectedPlanId by remember { mutableStateOf("") }
            val shadowStyle = TextStyle(
                    shadow = Shadow(
                            color = Color.Black,
                            offset = Offset(0f, textShadowYOffset),
                            blurRadius = textShadowBlurRadius
                    )
            )
            // The factory runs once per view, so the player is attached only when the view is
            // created.
            AndroidView(
                    factory = { viewContext -> StyledPlayerView(viewContext).also { it.player = player } },
                    modifier = Modifier.constrainAs(background) {
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    }
            )
            IconButton(
                    onClick = onCloseClick,
                    modifier = Modifier.constrainAs(closeButton) {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                    }
            ) {
                Icon(imageVector = Icons.Default.Close, contentDescription = null)
            }
            IconButton(
                    onClick = onFeaturesClick,
                    modifier = Modifier.constrainAs(featuresButton) {
                        top.linkTo(parent.top)
                        end.linkTo(parent.end)
                    }
            ) {
                Icon(imageVector = Icons.Default.Info, contentDescription = null)
            }
            Column(
                    modifier = Modifier.constrainAs(planList) {
                        // The layout is anchored from the bottom: restore sits 16dp above the
                        // parent, Buy 8dp above restore, and the plan list 16dp above Buy.
                        bottom.linkTo(buyButton.top, 16.dp)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    }
            ) {
                plans.forEach { plan ->
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        RadioButton(
                                selected = plan.id == selectedPlanId,
                                onClick = {
                                    selectedPlanId = plan.id
                                    onPlanSelect(plan)
                                }
                        )
                        Text(text = plan.title, style = shadowStyle)
                    }
                }
            }
            // The plan is looked up by id at click time. If no plan in the current list matches,
            // the click does nothing.
            Button(
                    onClick = { plans.firstOrNull { it.id == selectedPlanId }?.let(onBuyClick) },
                    enabled = isPaymentSupported && !purchaseLoading,
                    modifier = Modifier.constrainAs(buyButton) {
                        bottom.linkTo(restoreButton.top, 8.dp)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    }
            ) {
                // The spinner replaces the label while loading, matching the disabled state.
                if (purchaseLoading) {
                    CircularProgressIndicator()
                } else {
                    Text(text = "Buy")
                }
            }
            TextButton(
                    onClick = onRestorePurchaseClicked,
                    enabled = isPaymentSupported,
                    modifier = Modifier.constrainAs(restoreButton) {
                        bottom.linkTo(parent.bottom, 16.dp)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    }
            ) {
                Text(text = "Restore purchase", style = shadowStyle)
            }
        }
    }
}
