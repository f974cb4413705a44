/*
 * A Compose screen for adding a web filter exception, with a form above an add button that shows
 * progress. The screen reads its state from AddExceptionViewModel and passes it down through
 * AddExceptionContent into addExceptionConstraints, while user edits go back up as callbacks to
 * the view model's methods. When addExceptionResult delivers content, the screen hides the
 * keyboard and navigates back. The model's text and string-resource messages appear as error
 * snackbars.
 */
package de.landavel.safes.web.presentation.ui.configuration.add_exception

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
import de.landavel.safes.base.domain.event.Event
import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.component.BaseProgressButton
import de.landavel.safes.base.presentation.ui.component.BaseScaffold
import de.landavel.safes.base.presentation.ui.component.BaseTopAppBar
import de.landavel.safes.base.presentation.ui.component.util.Colors
import de.landavel.safes.base.presentation.ui.component.util.IntSnackbarEffect
import de.landavel.safes.base.presentation.ui.component.util.SnackbarType
import de.landavel.safes.base.presentation.ui.component.util.StringSnackbarEffect
import de.landavel.safes.web.R
import de.landavel.safes.web.domain.model.BlockState
import de.landavel.safes.web.domain.model.WebRule
import de.landavel.safes.web.presentation.ui.configuration.add_exception.component.AddExceptionForm

@Composable
fun WebFilterAddExceptionScreen(
    onBack: () -> Unit,
    model: AddExceptionViewModel = hiltViewModel()
) {
    // System back presses go to the same onBack callback as the top bar's back arrow.
    BackHandler { onBack() }

    // The value is null until the LiveData first emits, so the safe calls below do nothing before
    // an exception has been added.
    val addExceptionResult: Event<WebRule>? by model.addExceptionResult.observeAsState()
    val keyboardManager = LocalSoftwareKeyboardController.current

    BaseScaffold(
        topBar = { BaseTopAppBar(titleId = R.string.web_filter_add_exception_title, onBack = onBack) }
    ) { snackbarController ->
        StringSnackbarEffect(model.message) { message -> snackbarController.show(SnackbarType.Error, message = message) }
        // Messages given as string resource ids are also shown as error snackbars, alongside
        // plain-text ones.
        IntSnackbarEffect(model.messageStringId) { messageId -> snackbarController.show(SnackbarType.Error, message = messageId) }
        // Leave the screen once the exception has been added
        addExceptionResult?.getContentIfNotHandled()?.let {
            // The keyboard controller can be null, hence the safe call; hiding it before onBack
            // keeps the keyboard opened by the text field from staying up after the screen closes.
            keyboardManager?.hide()
            onBack()
        }
        // Loading falls back to false while the progress LiveData has not emitted, so the button
        // starts in its normal state.
        AddExceptionContent(
            exception = model.exception,
            onExceptionChanged = model::exceptionChanged,
            onAddClicked = model::addException,
            blockState = model.blockState,
            onBlockChanged = model::blockChanged,
            isLoading = model.progress.observeAsState().value ?: false,
            hasError = model.exceptionHasError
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
    AppColor { appColors ->
        ConstraintLayout(
            modifier = Modifier.fillMaxSize()
        ) {
            // Written as a ConstraintLayoutScope extension so that createRefs and constrainAs can
            // be used for this layout.
            addExceptionConstraints(
                exception = exception,
                onExceptionChanged = onExceptionChanged,
                onAddClicked = onAddClicked,
                blockState = blockState,
                onBlockChanged = onBlockChanged,
                isLoading = isLoading,
                exceptionHasError = hasError,
                appColors = appColors,
            )
        }
    }
}

/**
 * The form fills the space above the add button, which stays at the bottom.
 */
@Composable
private fun ConstraintLayoutScope.addExceptionConstraints(
    exception: String,
    onExceptionChanged: (String) -> Unit,
    onAddClicked: () -> Unit,
    blockState: BlockState,
    onBlockChanged: (Boolean, BlockState) -> Unit,
    isLoading: Boolean,
    exceptionHasError: Boolean,
    appColors: Colors,
) {
    // This creates one reference for the form and one for the add button, both used by the
    // constraints below.
    val (formRef, buttonRef) = createRefs()

    AddExceptionForm(
        modifier = Modifier
            .constrainAs(formRef) {
                top.linkTo(parent.top)
                bottom.linkTo(buttonRef.top)
                // With fillToConstraints, the form's height is the space between the parent top
                // and the button top, instead of its own wrapped height.
                height = Dimension.fillToConstraints
            },
        exception = exception,
        onExceptionChanged = onExceptionChanged,
        blockState = blockState,
        onBlockChanged = onBlockChanged,
        onAddClicked = onAddClicked,
        hasError = exceptionHasError,
    )

    // The button is anchored only to the parent bottom, with padding inside its constrained box.
    // It calls the same onAddClicked as the form, so both trigger the model's addException.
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
