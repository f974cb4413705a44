/*
 * Shows a screen for adding an exception, with a form and a block-state choice above a bottom
 * button that shows progress while the add runs. The public composable reads state and callbacks
 * from a Hilt-provided view model and passes them down as plain values and lambdas to a private
 * content composable, which lays out the form and the button in a constraint layout. Messages from
 * the view model appear as error snackbars. When the add result yields content, the keyboard is
 * hidden and onBack leaves the screen.
 */
package de.landavel.safes.amt.presentation.ui.app_monitoring_configuration.add_exception

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import androidx.hilt.navigation.compose.hiltViewModel
import de.landavel.safes.amt.R
import de.landavel.safes.amt.domain.model.BlockState
import de.landavel.safes.amt.presentation.ui.app_monitoring_configuration.add_exception.component.AddExceptionForm
import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.component.BaseProgressButton
import de.landavel.safes.base.presentation.ui.component.BaseScaffold
import de.landavel.safes.base.presentation.ui.component.BaseTopAppBar
import de.landavel.safes.base.presentation.ui.component.util.Colors
import de.landavel.safes.base.presentation.ui.component.util.IntSnackbarEffect
import de.landavel.safes.base.presentation.ui.component.util.SnackbarType
import de.landavel.safes.base.presentation.ui.component.util.StringSnackbarEffect

/**
 * Both the top bar's back arrow and a finished add go through onBack, so the caller decides where
 * the user lands.
 */
@Composable
fun AMTAddExceptionScreen(
    onBack: () -> Unit,
    model: AddExceptionViewModel = hiltViewModel(),
) {
    BackHandler(
        enabled = false,
        onBack = { onBack() },
    )
    val addExceptionResult by model.addExceptionResult.observeAsState()
    val keyboardController = LocalSoftwareKeyboardController.current
    BaseScaffold(
        topBar = {
            BaseTopAppBar(
                titleId = R.string.add_exception,
                onBack = onBack,
            )
        },
    ) { snackbarController ->
        IntSnackbarEffect(message = model.messageStringId) { snackbarController.show(SnackbarType.Error, message = it) }
        // The resource-id message and the plain-string message are both shown with the Error type,
        // so either source can report a failure.
        StringSnackbarEffect(message = model.message) { snackbarController.show(SnackbarType.Error, message = it) }

        // Leave the screen once the exception was added
        addExceptionResult?.getContentIfNotHandled()?.let {
            // Hiding the keyboard first keeps it from staying open over whatever screen onBack
            // shows next.
            keyboardController?.hide()
            onBack()
        }

        // The progress LiveData is null until it first emits, so the button starts out not
        // loading.
        AMTAddExceptionContent(
            exception = model.exception,
            onExceptionChanged = model::exceptionChanged,
            onAddClicked = model::addException,
            blockState = model.blockState,
            onBlockChanged = model::blockChanged,
            isLoading = model.progress.observeAsState().value ?: false,
            hasError = model.exceptionHasError,
        )
    }
}

/**
 * Takes every value and callback as a parameter and holds no state of its own, so it has no tie to
 * the view model.
 */
@Composable
private fun AMTAddExceptionContent(
    exception: String,
    onExceptionChanged: (String) -> Unit,
    onAddClicked: () -> Unit,
    blockState: BlockState,
    onBlockChanged: (Boolean, BlockState) -> Unit,
    isLoading: Boolean,
    hasError: Boolean,
) {
    AppColor { appColors ->
        ConstraintLayout(modifier = Modifier.fillMaxSize()) {
            // The constraint layout fills the whole screen, so the form and button constraints
            // resolve against the full screen height.
            AddExceptionConstraints(
                exception = exception,
                onExceptionChanged = onExceptionChanged,
                onAddClicked = onAddClicked,
                blockState = blockState,
                onBlockChanged = onBlockChanged,
                isLoading = isLoading,
                hasError = hasError,
                appColors = appColors,
            )
        }
    }
}

/**
 * The form fills the space above the add button, which stays at the bottom.
 */
@Composable
private fun ConstraintLayoutScope.AddExceptionConstraints(
    exception: String,
    onExceptionChanged: (String) -> Unit,
    onAddClicked: () -> Unit,
    blockState: BlockState,
    onBlockChanged: (Boolean, BlockState) -> Unit,
    isLoading: Boolean,
    hasError: Boolean,
    appColors: Colors,
) {
    val (formRef, buttonRef) = createRefs()

    // The form also gets onAddClicked, so an add can start from inside the form as well as from
    // the button.
    AddExceptionForm(
        modifier = Modifier
            .constrainAs(formRef) {
                top.linkTo(parent.top)
                bottom.linkTo(buttonRef.top)
                // The form's height is the gap between the parent's top and the button's top; in
                // an 800 dp layout with an 80 dp button block, the form gets 720 dp.
                height = Dimension.fillToConstraints
            },
        exception = exception,
        onExceptionChanged = onExceptionChanged,
        blockState = blockState,
        onBlockChanged = onBlockChanged,
        onAddClicked = onAddClicked,
        hasError = hasError,
    )

    // Padding comes after constrainAs, so the 16 dp inset lies inside the constrained box, keeping
    // the button off the bottom and side edges.
    BaseProgressButton(
        modifier = Modifier
            .constrainAs(buttonRef) { bottom.linkTo(parent.bottom) }
            .padding(16.dp)
            .fillMaxWidth(),
        textId = R.string.add_exception,
        isLoading = isLoading,
        onClick = onAddClicked,
    )
}
