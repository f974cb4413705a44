package de.landavel.safes.web.presentation.ui.configuration.add_exception

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.hilt.navigation.compose.hiltViewModel
import de.landavel.safes.base.domain.event.Event
import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.component.BaseScaffold
import de.landavel.safes.base.presentation.ui.component.BaseTopAppBar
import de.landavel.safes.base.presentation.ui.component.util.IntSnackbarEffect
import de.landavel.safes.base.presentation.ui.component.util.StringSnackbarEffect
import de.landavel.safes.web.R
import de.landavel.safes.web.domain.model.BlockState
import de.landavel.safes.web.domain.model.WebRule

/**
 * Screen for adding a web filter exception; the view model comes from Hilt unless one is passed
 * in.
 */
@Composable
fun WebFilterAddExceptionScreen(
    onBack: () -> Unit,
    model: AddExceptionViewModel = hiltViewModel()
) {
    // System back goes through the same onBack as the top bar's back arrow, so both exits behave
    // alike.
    BackHandler { onBack() }

    // Observed without an initial value, so this stays null until the first result is posted, and
    // the block below does nothing until then.
    val addExceptionResult: Event<WebRule>? by model.addExceptionResult.observeAsState()
    val keyboardManager = LocalSoftwareKeyboardController.current

    BaseScaffold(
        topBar = { BaseTopAppBar(title = R.string.web_filter_add_exception_title, onBack = onBack) }
    ) { snackbarController ->
        StringSnackbarEffect(model.message) { message -> snackbarController.showSnackbar(message) }
        IntSnackbarEffect(model.messageStringId) { messageId -> snackbarController.showSnackbar(messageId) }
        // Leave the screen once the exception has been added
        addExceptionResult?.getContentIfNotHandled()?.let {
            // Hide the keyboard before leaving so it does not stay open after this screen is gone.
            keyboardManager?.hide()
            onBack()
        }
        // Progress is also null until its LiveData first emits, and that case is shown as not
        // loading.
        AddExceptionContent(
            exception = model.exception,
            onExceptionChanged = model::onExceptionChanged,
            onAddClicked = model::onAddClicked,
            blockState = model.blockState,
            onBlockChanged = model::onBlockChanged,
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
