/*
 * Draws a video-backed purchase screen inside a ConstraintLayout: a full-size player view, close
 * and restore controls at the top, terms and privacy links at the bottom, and a centred block with
 * a features link, an expand icon, plan rows and a buy button. The constructor captures the layout
 * scope, state flags and callbacks, and invoke places each element by constraining its modifier to
 * a ref made from that scope. Taps never change data here directly; they go to the passed-in
 * callbacks or to handler objects built from them. The one piece of local state is the selected
 * product id, which the plan rows, their radio buttons and the buy button share.
 */
package de.landavel.safes.payment.presentation.ui.payment

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.google.android.exoplayer2.ExoPlayer

import de.landavel.safes.base.presentation.color.SafesColors
import de.landavel.safes.base.presentation.ui.component.BaseIcon
import de.landavel.safes.base.presentation.ui.component.BaseProgressIndicator
import de.landavel.safes.base.presentation.ui.theme.Type
import de.landavel.safes.payment.R
import de.landavel.safes.payment.domain.model.Plan
import de.landavel.safes.payment.presentation.ui.payment.component.PaymentRadioButton

/**
 * Implements the composable function type, so an instance can be passed wherever composable
 * content is expected. Every input is a constructor value, so new flags, plans or callbacks only
 * show up through a new instance. The scope must be the one belonging to the ConstraintLayout
 * whose content runs invoke, because all refs and constrainAs calls go through it.
 */
class PaymentContentConstraintLayoutContent(
    private val scope: ConstraintLayoutScope,
    private val onCloseClick: () -> Unit,
    private val isPaymentSupported: Boolean,
    private val onRestorePurchaseClicked: () -> Unit,
    private val onFeaturesClick: () -> Unit,
    private val player: ExoPlayer?,
    private val urlHandler: UriHandler,
    private val textShadowYOffset: Float,
    private val textShadowBlurRadius: Float,
    private val plans: List<Plan>,
    private val onPlanSelect: (Plan) -> Unit,
    private val purchaseLoading: Boolean,
    private val onBuyClick: (Plan?) -> Unit
) : @Composable () -> Unit {
    // Recomposes with the ConstraintLayout content, which resets the refs before they are made again.
    @Composable
    @NonRestartableComposable
    override fun invoke() {
        // Destructures eight refs from a single createRefs call; each ref is used by exactly one
        // constrainAs below, and the expand and plans refs also feed later constraints.
        val (videoRef, closeRef, restoreRef, termsRef, privacyRef, plansRef, featuresRef, expandRef) =
            scope.createRefs()
        val videoModifier: Modifier = with(scope) {
            Modifier.constrainAs(videoRef, FillParentConstraints)
        }
        // The player is nullable and goes straight to the view factory, so the video element is
        // laid out even when no player is given.
        AndroidView(PlayerViewFactory(player), videoModifier)
        val closeModifier: Modifier = with(scope) {
            // The click is chained after constrainAs, so the tap area is the constrained box,
            // while the 16 dp padding added at the icon call sits inside it.
            Modifier.constrainAs(closeRef, TopStartConstraints)
        }.clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = null,
            onClick = onCloseClick
        )
        BaseIcon(closeModifier.padding(16.dp), R.drawable.ic_payment_close)
        val restoreModifier: Modifier = with(scope) {
            Modifier.constrainAs(restoreRef, TopEndConstraints)
        }.padding(16.dp)
        val restoreInteractionSource = remember { MutableInteractionSource() }
        // Keyed on both inputs, so the same handler instance is kept across recompositions until
        // the support flag or the callback changes.
        val onRestoreClick: () -> Unit = remember(isPaymentSupported, onRestorePurchaseClicked) {
            RestorePurchaseClick(isPaymentSupported, onRestorePurchaseClicked)
        }
        // The gradient brush goes into the text style, so the text glyphs themselves are coloured
        // rather than a background.
        Text(
            stringResource(R.string.restore_purchase),
            restoreModifier.clickable(
                interactionSource = restoreInteractionSource,
                indication = null,
                onClick = onRestoreClick
            ),
            style = Type.bold.caption.copy(
                brush = Brush.horizontalGradient(SafesColors.gradientBrushColors)
            )
        )
        // Padding comes before clickable, so the tap area excludes the 28 dp side and 20 dp bottom
        // insets. The privacy link below mirrors this on the end side.
        val termsModifier: Modifier = with(scope) {
            Modifier.constrainAs(termsRef, BottomStartConstraints)
        }.padding(start = 28.dp, bottom = 20.dp)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = OpenTermsOfServiceAction(urlHandler)
            )
        Text(
            stringResource(R.string.terms_of_use),
            termsModifier,
            Color.White.copy(alpha = 0.5f),
            style = Type.regular.overline
        )
        val privacyModifier: Modifier = with(scope) {
            Modifier.constrainAs(privacyRef, BottomEndConstraints)
        }.padding(end = 28.dp, bottom = 20.dp)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = OpenPrivacyPolicyAction(urlHandler)
            )
        Text(
            stringResource(R.string.payment_privacy_policy),
            privacyModifier,
            Color.White.copy(alpha = 0.5f),
            style = Type.regular.overline
        )
        val featuresModifier: Modifier = with(scope) {
            // Tapping either the features text or the expand icon below it calls the same
            // onFeaturesClick callback.
            Modifier.constrainAs(featuresRef, PrimaryButtonConstraints)
        }.clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = null,
            onClick = onFeaturesClick
        )
        Text(
            stringResource(R.string.view_premium_feature),
            featuresModifier,
            style = Type.bold.body2.copy(
                brush = Brush.horizontalGradient(SafesColors.gradientBrushColors)
            )
        )
        val expandModifier: Modifier = with(scope) {
            // The constraints are made from featuresRef and rebuilt only when that ref changes,
            // which ties the expand icon's position to the features text.
            Modifier.constrainAs(expandRef, remember(featuresRef) { TitleBelowConstraints(featuresRef) })
        }
        BaseIcon(
            expandModifier.clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onFeaturesClick
            ),
            R.drawable.ic_feature_expand
        )
        // The horizontal padding is applied before constrainAs, so it insets the whole plans
        // column inside its constrained area.
        val plansPaddingModifier: Modifier = Modifier.padding(horizontal = 16.dp)
        val plansModifier: Modifier = with(scope) {
            // Chains the plans column off expandRef, just as the expand icon is chained off
            // featuresRef.
            plansPaddingModifier.constrainAs(plansRef, remember(expandRef) { IconBelowConstraints(expandRef) })
        }
        Column(plansModifier, horizontalAlignment = Alignment.CenterHorizontally) {
            // The title and the description use the same half-transparent black shadow. Only the
            // vertical offset and blur radius come from the constructor, so the shadow never
            // shifts horizontally.
            Text(
                stringResource(R.string.get_premium_now),
                Modifier.padding(bottom = 8.dp),
                Color.White,
                style = Type.bold.h5.copy(
                    shadow = Shadow(
                        Color.Black.copy(alpha = 0.5f),
                        Offset(0f, textShadowYOffset),
                        textShadowBlurRadius
                    )
                )
            )
            Text(
                stringResource(R.string.payment_description),
                Modifier.padding(bottom = 16.dp),
                Color.White,
                style = Type.bold.subtitle2.copy(
                    shadow = Shadow(
                        Color.Black.copy(alpha = 0.5f),
                        Offset(0f, textShadowYOffset),
                        textShadowBlurRadius
                    )
                )
            )
            // Preselects the first plan; reset whenever the plan list changes
            val selectedProductId: MutableState<String> = remember(plans.toList()) {
                // With no plans the loop below draws no rows and the buy handler still receives
                // this state. The list copy used as the key is compared by equality, so a new list
                // with equal plans keeps the current choice.
                mutableStateOf(plans.firstOrNull()?.productId ?: "")
            }
            for (plan in plans) {
                // Maps product ids to titles. For example, "google_play_one_year_premium" picks
                // the one-year title, and any id not listed falls back to the one-month title. The
                // price mapping below works the same way.
                val titleRes = when (plan.productId) {
                    "google_play_one_month_premium" -> R.string.one_month_plan_title
                    "google_play_one_year_premium" -> R.string.one_year_plan_title
                    else -> R.string.one_month_plan_title
                }
                val priceRes = when (plan.productId) {
                    "google_play_one_month_premium" -> R.string.one_month_price_x
                    "google_play_one_year_premium" -> R.string.one_year_price_x
                    else -> R.string.one_month_price_x
                }
                val planRowBaseModifier: Modifier = Modifier
                    .padding(vertical = 4.dp)
                    .fillMaxWidth()
                    .requiredHeight(60.dp)
                    .background(Color(0x80151515), RoundedCornerShape(30.dp))
                // Calls to remember inside the loop are identified by position, so each row index
                // keeps its own interaction source even if the plan at that index changes.
                val planRowInteractionSource = remember { MutableInteractionSource() }
                // Keyed on the state object, the plan and the callback, so the row handler is
                // rebuilt only when one of these changes.
                val onRowClick: () -> Unit = remember(selectedProductId, plan, onPlanSelect) {
                    SelectPlanClick(plan, onPlanSelect, selectedProductId)
                }
                val planRowModifier: Modifier = planRowBaseModifier.clickable(
                    interactionSource = planRowInteractionSource,
                    indication = null,
                    onClick = onRowClick
                )
                Row(planRowModifier, verticalAlignment = Alignment.CenterVertically) {
                    val radioModifier: Modifier = Modifier.padding(horizontal = 20.dp)
                    // Reading the state value here means that changing the selection recomposes
                    // each row, and only the row with a matching id shows as selected.
                    val selected: Boolean = plan.productId == selectedProductId.value
                    // The radio button gets its own handler type, separate from the row tap, but
                    // built from the same plan, callback and shared selection state.
                    val onRadioSelect = remember(selectedProductId, plan, onPlanSelect) {
                        SelectPlanIfChecked(plan, onPlanSelect, selectedProductId)
                    }
                    PaymentRadioButton(radioModifier, selected, onRadioSelect)
                    Text(
                        stringResource(titleRes),
                        Modifier.weight(1f),
                        Color.White,
                        style = Type.bold.button
                    )
                    // The plan price is put into the chosen format string. For example, a one-year
                    // plan uses the one-year price format with plan.price as its argument.
                    Text(
                        stringResource(priceRes, plan.price),
                        Modifier.padding(end = 20.dp),
                        Color.White,
                        style = Type.bold.subtitle2
                    )
                }
            }
            // The buy handler receives the loading and support flags, the plan list and the
            // selection state, so it works out what to buy from the current selection. It is built
            // during each composition, not remembered.
            val buyModifier: Modifier = Modifier
                .fillMaxWidth()
                .requiredHeight(60.dp)
                .background(
                    Brush.horizontalGradient(SafesColors.gradientBrushColors),
                    RoundedCornerShape(30.dp)
                )
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = BuyPlanClick(purchaseLoading, isPaymentSupported, onBuyClick, plans, selectedProductId)
                )
            Box(buyModifier, contentAlignment = Alignment.Center) {
                // While loading, the spinner replaces the label whatever the support flag says.
                // Only when loading is false does the support flag choose between the purchase
                // text and the not-supported text.
                if (purchaseLoading) {
                    BaseProgressIndicator(color = Color.White)
                } else {
                    if (isPaymentSupported) {
                        Text(
                            stringResource(R.string.continue_to_purchase),
                            color = Color.White,
                            style = Type.bold.button
                        )
                    } else {
                        Text(
                            stringResource(R.string.payment_not_supported),
                            color = Color.White,
                            style = Type.bold.button
                        )
                    }
                }
            }
            // The two paddings add up to 36 dp on each side plus 12 dp above, which separates the
            // closing description from the buy button.
            Text(
                stringResource(R.string.payment_screen_description),
                Modifier.padding(horizontal = 36.dp).padding(top = 12.dp),
                Color.White,
                style = Type.medium.overline
            )
        }
    }
}
