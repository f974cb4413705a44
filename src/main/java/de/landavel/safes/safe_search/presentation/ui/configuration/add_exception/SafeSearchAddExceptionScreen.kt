package de.landavel.safes.safe_search.presentation.ui.configuration.add_exception

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.hilt.navigation.compose.hiltViewModel
import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.component.BaseScaffold
import de.landavel.safes.base.presentation.ui.component.BaseTopAppBar
import de.landavel.safes.base.presentation.ui.component.util.Colors
import de.landavel.safes.base.presentation.ui.component.util.IntSnackbarEffect
import de.landavel.safes.base.presentation.ui.component.util.StringSnackbarEffect
import de.landavel.safes.safe_search.R
import de.landavel.safes.safe_search.domain.model.BlockState

@Composable
fun SafeSearchAddExceptionScreen(onBack: () -> Unit, model: AddExceptionViewModel = hiltViewModel()) {
    val addExceptionResult = model.addExceptionResult.observeAsState()
    val keyboardManager = LocalSoftwareKeyboardController.current

    // Route the system back gesture through the same onBack as the top bar, so both exits leave
    // the screen the same way.
    BackHandler(onBack = onBack)

    BaseScaffold(
        topBar = { BaseTopAppBar(titleId = R.string.safe_search_add_exception, onBack = onBack) }
    ) { snackbarController ->

        StringSnackbarEffect(model.message) { snackbarController.showSnackbar(it) }
        IntSnackbarEffect(model.messageStringId) { snackbarController.showSnackbar(it) }

        // Leave the screen once the exception has been added
        addExceptionResult.value?.getContentIfNotHandled()?.let {
            // The controller can be null, so the hide is optional. Hiding it before onBack keeps
            // the keyboard from staying open after the screen is gone.
            keyboardManager?.hide()
            onBack()
        }

        val exception = model.exception
        val blockState = model.blockState
        // The progress LiveData has no value until its first emission, so null is treated as not
        // loading.
        val isLoading = model.progress.observeAsState().value ?: false
        val exceptionHasError = model.exceptionHasError
        AddExceptionContent(
            exception = exception,
            onExceptionChanged = model::onExceptionChanged,
            onAddClicked = model::onAddClicked,
            blockState = blockState,
            onBlockChanged = model::onBlockChanged,
            isLoading = isLoading,
            hasError = exceptionHasError
        )
    }
}

/**
 * Holds no state of its own: every value comes in as a parameter and every change goes back
 * through a callback to the view model.
 */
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
