/*
 * Builds the screen for adding an exception by wiring an injected view model into a form and a
 * progress button. The exception text, block state and error flag are read from the model and
 * passed down, and edits and add clicks call back into the model's methods. A one-shot add result
 * hides the keyboard and navigates back, and two message channels show error snackbars. The form
 * is laid out to take the space above the add button.
 */
package de.landavel.safes.safe_search.presentation.ui.configuration.add_exception

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import androidx.hilt.navigation.compose.hiltViewModel
import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.component.BaseProgressButton
import de.landavel.safes.base.presentation.ui.component.BaseScaffold
import de.landavel.safes.base.presentation.ui.component.BaseTopAppBar
import de.landavel.safes.base.presentation.ui.component.util.Colors
import de.landavel.safes.base.presentation.ui.component.util.IntSnackbarEffect
import de.landavel.safes.base.presentation.ui.component.util.SnackbarType
import de.landavel.safes.base.presentation.ui.component.util.StringSnackbarEffect
import de.landavel.safes.safe_search.R
import de.landavel.safes.safe_search.domain.model.BlockState
import de.landavel.safes.safe_search.presentation.ui.configuration.add_exception.component.AddExceptionForm

@Composable
fun SafeSearchAddExceptionScreen(onBack: () -> Unit, model: AddExceptionViewModel = hiltViewModel()) {
    // The value stays null until the result LiveData first emits, so nothing navigates before an
    // add has completed.
    val addExceptionResult = model.addExceptionResult.observeAsState()
    val keyboardManager = LocalSoftwareKeyboardController.current

    // System back uses the same onBack as the top bar's back action, so both leave the screen the
    // same way.
    BackHandler(onBack = onBack)

    BaseScaffold(
        topBar = { BaseTopAppBar(titleId = R.string.safe_search_add_exception, onBack = onBack) }
    ) { snackbarController ->

        StringSnackbarEffect(model.message) { snackbarController.show(SnackbarType.Error, message = it) }
        // Both channels show Error snackbars: one carries ready text, the other a string resource
        // id.
        IntSnackbarEffect(model.messageStringId) { snackbarController.show(SnackbarType.Error, message = it) }

        // Leave the screen once the exception has been added
        addExceptionResult.value?.getContentIfNotHandled()?.let {
            // The keyboard is hidden before leaving the screen. If no keyboard controller is
            // available, hiding is skipped and navigation still happens.
            keyboardManager?.hide()
            onBack()
        }

        val exception = model.exception
        val blockState = model.blockState
        // Progress is null before its first emission and is treated as false, so the button starts
        // in its idle, clickable state.
        val isLoading = model.progress.observeAsState().value ?: false
        val exceptionHasError = model.exceptionHasError
        // The same model::addException reference reaches both the form and the button, so either
        // one can start an add.
        AddExceptionContent(
            exception = exception,
            onExceptionChanged = model::exceptionChanged,
            onAddClicked = model::addException,
            blockState = blockState,
            onBlockChanged = model::blockChanged,
            isLoading = isLoading,
            hasError = exceptionHasError
        )
    }
}

@Composable
private fun AddExceptionContent(
    exception: String,
    onExceptionChanged: (String) -> Unit,
    onAddClicked: () -> Unit,
    blockState: BlockState,
    onBlockChanged: (Boolean, BlockState) -> Unit,
    isLoading: Boolean,
    hasError: Boolean
) {
    AppColor { appColors: Colors ->
        ConstraintLayout(
            Modifier
                .fillMaxSize()
        ) {
            addExceptionLayout(
                exception = exception,
                onExceptionChanged = onExceptionChanged,
                onAddClicked = onAddClicked,
                blockState = blockState,
                onBlockChanged = onBlockChanged,
                hasError = hasError,
                isLoading = isLoading,
                appColors = appColors
            )
        }
    }
}

/**
 * The form fills the space above the add button, which stays at the bottom.
 */
@Composable
private fun ConstraintLayoutScope.addExceptionLayout(
    exception: String,
    onExceptionChanged: (String) -> Unit,
    onAddClicked: () -> Unit,
    blockState: BlockState,
    onBlockChanged: (Boolean, BlockState) -> Unit,
    hasError: Boolean,
    isLoading: Boolean,
    appColors: Colors,
) {
    // The two references let the form and the button be constrained against each other.
    val (formRef, buttonRef) = createRefs()

    AddExceptionForm(
        modifier = Modifier
            .constrainAs(formRef) {
                top.linkTo(parent.top)
                bottom.linkTo(buttonRef.top)
                // With top tied to the parent and bottom tied to the button's top,
                // fillToConstraints makes the form exactly as tall as the gap. The form shrinks
                // rather than overlapping the button.
                height = Dimension.fillToConstraints
            },
        exception = exception,
        onExceptionChanged = onExceptionChanged,
        blockState = blockState,
        onBlockChanged = onBlockChanged,
        onAddClicked = onAddClicked,
        hasError = hasError,
    )

    // The button is anchored only at the bottom. Because padding comes before fillMaxWidth, it
    // spans the full width minus 16dp on each side.
    BaseProgressButton(
        modifier = Modifier
            .constrainAs(buttonRef) { bottom.linkTo(parent.bottom) }
            .padding(16.dp)
            .fillMaxWidth(),
        textId = R.string.add,
        isLoading = isLoading,
        onClick = onAddClicked,
    )
}
