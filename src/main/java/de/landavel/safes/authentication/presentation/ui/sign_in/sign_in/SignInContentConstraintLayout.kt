package de.landavel.safes.authentication.presentation.ui.sign_in.sign_in

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Applier
import androidx.compose.runtime.ComposeCompilerApi
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.sourceInformationMarkerEnd
import androidx.compose.runtime.sourceInformationMarkerStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.materializerOf
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope

import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerDefaults
import com.google.accompanist.pager.PagerState

import de.landavel.safes.authentication.presentation.ui.sign_in.sign_in.component.SignInWith
import de.landavel.safes.base.presentation.ui.component.BaseTabRow
import de.landavel.safes.base.presentation.ui.component.model.CountryCode

import kotlinx.coroutines.CoroutineScope

/**
 * The opt-ins cover the pager, the internal runtime and the composer-level calls this body makes
 * directly.
 */
@OptIn(
    ExperimentalPagerApi::class,
    ExperimentalComposeUiApi::class,
    InternalComposeApi::class,
    ComposeCompilerApi::class
)
/**
 * Content of a ConstraintLayout scope with two columns: tabs with a pager, then the Google sign-in
 * row. It is a (Composer, Int) -> Unit so it can stand in for a composable lambda. The dirty ints
 * are change masks forwarded to children.
 */
class SignInContentConstraintLayout(
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val pagerState: PagerState,
    private val tabData: List<Int>,
    private val coroutineScope: CoroutineScope,
    private val mobileNumber: String,
    private val onMobileNumberChanged: (String) -> Unit,
    private val mobileNumberIsError: Boolean,
    private val mobileIsEnabled: Boolean,
    private val onMobileSignInClicked: () -> Unit,
    private val softKeyController: SoftwareKeyboardController,
    private val dirty: Int,
    private val selectedCountryCode: CountryCode,
    private val loading: Boolean,
    private val onCallingCodeClicked: () -> Unit,
    private val dirty1: Int,
    private val email: String,
    private val emailIsError: Boolean,
    private val emailIsEnabled: Boolean,
    private val onEmailChanged: (String) -> Unit,
    private val onEmailSignInClicked: () -> Unit,
    private val onGoogleClicked: () -> Unit,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, i: Int) {
        // When the bits of i masked by 0xb equal 2 and the composer is skipping, nothing is
        // emitted and the old group is kept.
        if (((i and 0xb) xor 0x2) != 0 || !composer.skipping) {
            // Captured before reset so a change in constraint helpers during this pass can be
            // detected at the end.
            val helpersHashCode = scope.helpersHashCode
            // Clears the previous pass's references so createRefs hands them out again in the same
            // order.
            scope.reset()
            val constraintScope = scope
            // Two references: the first places the tab column, the second the sign-in-with column.
            val references = constraintScope.createRefs()
            val component1 = references.component1()
            val component2 = references.component2()
            val constrainAs: Modifier = constraintScope.constrainAs(
                Modifier
                    .fillMaxWidth()
                    .padding(
                        top = 10.dp,
                    ), component1, SignInContentFirstConstraint
            )
            // Every start call here must be closed by an end call in reverse order after endNode,
            // or the composition's group structure breaks.
            composer.startReplaceableGroup(-483455358)
            sourceInformation(composer, "CC(Column)P(2,3,1)77@3913L61,78@3979L133:Column.kt#2w3rfo")
            val measurePolicy: MeasurePolicy =
                columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
            composer.startReplaceableGroup(-1323940314)
            sourceInformation(
                composer,
                "C(Layout)P(!1,2)74@2915L7,75@2970L7,76@3029L7,77@3041L460:Layout.kt#80mrfh"
            )
            // Each composition local read sits in its own start/end marker pair, and the pairs
            // must stay balanced.
            sourceInformationMarkerStart(composer, 2023513938, "C:CompositionLocal.kt#9igjgp")
            val density: Density = composer.consume(LocalDensity)
            sourceInformationMarkerEnd(composer)
            sourceInformationMarkerStart(composer, 2023513938, "C:CompositionLocal.kt#9igjgp")
            val layoutDirection: LayoutDirection = composer.consume(LocalLayoutDirection)
            sourceInformationMarkerEnd(composer)
            sourceInformationMarkerStart(composer, 2023513938, "C:CompositionLocal.kt#9igjgp")
            val viewConfiguration: ViewConfiguration = composer.consume(LocalViewConfiguration)
            sourceInformationMarkerEnd(composer)
            val constructor: Function0<ComposeUiNode> =
                ComposeUiNode.Companion.Constructor
            val materializeOf: Function3<SkippableUpdater<ComposeUiNode>, Composer, Int, Unit> =
                materializerOf(constrainAs)
            val applier: Applier<*> = composer.applier
            if (applier !is Applier<*>) {
                invalidApplier()
            }
            // A new layout node is created only while inserting. Otherwise the existing node is
            // reused, so the node survives recomposition.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            // Reuse is switched off only while node properties are written, and switched back on
            // before the children are emitted.
            composer.disableReusing()
            val updater: Updater<ComposeUiNode> = Updater(composer)
            updater.set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            updater.set(density, ComposeUiNode.SetDensity)
            updater.set(layoutDirection, ComposeUiNode.SetLayoutDirection)
            updater.set(viewConfiguration, ComposeUiNode.SetViewConfiguration)
            composer.enableReusing()
            // This is where the constrainAs modifier, and so the first constraint, is applied to
            // the node.
            materializeOf.invoke(SkippableUpdater(composer), composer, 0)
            composer.startReplaceableGroup(2058660585)
            sourceInformationMarkerStart(composer, 276693704, "C79@4027L9:Column.kt#2w3rfo")
            val scope1: ColumnScope = ColumnScopeInstance
            // The selected tab follows pagerState.currentPage. Tab clicks go to
            // SignInContentTabSelected with the same pager state.
            BaseTabRow(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        top = 24.dp,
                    ),
                pagerState.currentPage,
                tabData,
                SignInContentTabSelected(coroutineScope, pagerState),
                composer,
                518,
                0
            )
            val fillMaxWidth: Modifier = Modifier.fillMaxWidth()
            // The pager has one page per tab entry, so tabs and pages stay in step. An empty
            // tabData gives a pager with no pages.
            val size: Int = tabData.size
            val flingBehavior: FlingBehavior = PagerDefaults.flingBehavior(
                pagerState,
                null as DecayAnimationSpec<Float>?,
                null as AnimationSpec<Float>?,
                0.0f,
                composer,
                PagerDefaults.`$stable` shl 12,
                14
            )
            // Every page gets both the mobile and the email inputs from SignInContentPagerPage.
            HorizontalPager(
                size,
                fillMaxWidth,
                pagerState,
                false,
                0.0f,
                null as PaddingValues?,
                null as Alignment.Vertical?,
                flingBehavior,
                null as ((Int) -> Any)?,
                false,
                composableLambda(
                    composer,
                    376888982,
                    true,
                    SignInContentPagerPage(
                        mobileNumber,
                        onMobileNumberChanged,
                        mobileNumberIsError,
                        mobileIsEnabled,
                        onMobileSignInClicked,
                        softKeyController,
                        dirty,
                        selectedCountryCode,
                        loading,
                        onCallingCodeClicked,
                        dirty1,
                        email,
                        emailIsError,
                        emailIsEnabled,
                        onEmailChanged,
                        onEmailSignInClicked
                    )
                ),
                composer,
                805306416,
                6,
                376
            )
            sourceInformationMarkerEnd(composer)
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            val constrainAs2: Modifier = constraintScope.constrainAs(
                Modifier.fillMaxWidth(),
                component2,
                SignInContentSecondConstraint
            )
            // This column centres its children, while the first column aligns them to the start.
            val centerHorizontally = Alignment.CenterHorizontally
            // This group opens a second, independent column and must be balanced before the helper
            // check below.
            composer.startReplaceableGroup(-483455358)
            sourceInformation(composer, "CC(Column)P(2,3,1)77@3913L61,78@3979L133:Column.kt#2w3rfo")
            val measurePolicy2: MeasurePolicy =
                columnMeasurePolicy(Arrangement.Top, centerHorizontally, composer, 48)
            composer.startReplaceableGroup(-1323940314)
            sourceInformation(
                composer,
                "C(Layout)P(!1,2)74@2915L7,75@2970L7,76@3029L7,77@3041L460:Layout.kt#80mrfh"
            )
            sourceInformationMarkerStart(composer, 2023513938, "C:CompositionLocal.kt#9igjgp")
            val density2: Density = composer.consume(LocalDensity)
            sourceInformationMarkerEnd(composer)
            sourceInformationMarkerStart(composer, 2023513938, "C:CompositionLocal.kt#9igjgp")
            val layoutDirection2: LayoutDirection = composer.consume(LocalLayoutDirection)
            sourceInformationMarkerEnd(composer)
            sourceInformationMarkerStart(composer, 2023513938, "C:CompositionLocal.kt#9igjgp")
            val viewConfiguration2: ViewConfiguration = composer.consume(LocalViewConfiguration)
            sourceInformationMarkerEnd(composer)
            val constructor2: Function0<ComposeUiNode> =
                ComposeUiNode.Companion.Constructor
            val materializeOf2: Function3<SkippableUpdater<ComposeUiNode>, Composer, Int, Unit> =
                materializerOf(constrainAs2)
            val applier3: Applier<*> = composer.applier
            if (applier3 !is Applier<*>) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor2)
            } else {
                composer.useNode()
            }
            composer.disableReusing()
            val updater2: Updater<ComposeUiNode> = Updater(composer)
            updater2.set(measurePolicy2, ComposeUiNode.SetMeasurePolicy)
            updater2.set(density2, ComposeUiNode.SetDensity)
            updater2.set(layoutDirection2, ComposeUiNode.SetLayoutDirection)
            updater2.set(viewConfiguration2, ComposeUiNode.SetViewConfiguration)
            composer.enableReusing()
            materializeOf2.invoke(SkippableUpdater(composer), composer, 0)
            composer.startReplaceableGroup(2058660585)
            sourceInformationMarkerStart(composer, 276693704, "C79@4027L9:Column.kt#2w3rfo")
            val scope3: ColumnScope = ColumnScopeInstance
            // onGoogleClicked is the only caller-supplied value this column uses.
            SignInWith(
                modifier = Modifier
                    .padding(
                        start = 8.dp, top = 46.dp,
                        end = 8.dp
                    )
                    .fillMaxWidth(),
                onGoogleClicked = onGoogleClicked,
                composer,
                6 or (dirty1 and 0x70)
            )
            sourceInformationMarkerEnd(composer)
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            // Notify when the constraint helpers changed during this composition
            if (scope.helpersHashCode != helpersHashCode) {
                onHelpersChanged.invoke()
            }
        } else {
            // Skipping leaves the previously emitted nodes, and onHelpersChanged, untouched.
            composer.skipToGroupEnd()
        }
    }
}
