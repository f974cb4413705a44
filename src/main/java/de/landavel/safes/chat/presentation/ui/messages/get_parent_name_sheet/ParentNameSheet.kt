/*
 * Shows a bottom sheet where the user enters a parent name and saves it through
 * GetParentNameViewModel. On first composition it tells the model the sheet was visited. Typing
 * goes to parentNameChange, and the button calls saveParentName. A new saveResult closes the sheet
 * through onBack, and a model message appears as an error snackbar.
 */
package de.landavel.safes.chat.presentation.ui.messages.get_parent_name_sheet

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import de.landavel.safes.base.presentation.ui.component.BaseButton
import de.landavel.safes.base.presentation.ui.component.BaseFilledTextField
import de.landavel.safes.base.presentation.ui.component.BaseWrapScaffold
import de.landavel.safes.base.presentation.ui.component.SheetHandle
import de.landavel.safes.base.presentation.ui.component.util.BaseButtonType
import de.landavel.safes.base.presentation.ui.component.util.SnackbarType
import de.landavel.safes.base.presentation.ui.component.util.StringSnackbarEffect
import de.landavel.safes.chat.R
import de.landavel.safes.chat.presentation.ui.messages.get_parent_name_sheet.component.GetParentNameSheetTopBar

@Composable
fun ParentNameSheet(
	onBack: () -> Unit,
	model: GetParentNameViewModel = hiltViewModel()
){
	// System back runs the same onBack callback that is passed to the top bar.
	BackHandler(onBack = onBack)

	// The Unit key runs this once per entry into composition, not on every recomposition.
	LaunchedEffect(Unit) {
		model.setParentNameSheetVisit()
	}

	// Close the sheet once the name has been saved
	LaunchedEffect(model.saveResult){
		// The let runs only when getContentIfNotHandled returns non-null content; the effect
		// restarts whenever the saveResult reference changes.
		model.saveResult?.getContentIfNotHandled()?.let { onBack() }
	}

	// This may be null, so every use goes through a safe call.
	val keyboardManager = LocalSoftwareKeyboardController.current

	BaseWrapScaffold(
		topBar = {
			Column(
				modifier = Modifier.fillMaxWidth(),
				horizontalAlignment = Alignment.CenterHorizontally
			) {
				SheetHandle()
				GetParentNameSheetTopBar(onBack)
			}
		}
	) { snackbarController ->

		StringSnackbarEffect(model.message){
			// The keyboard is hidden before the error snackbar is shown.
			keyboardManager?.hide()
			snackbarController.show(
				type = SnackbarType.Error,
				message = it
			)
		}

		GetParentNameSheetContent(
			parentName = model.parentName,
			onParentNameChange = model::parentNameChange,
			closeKeyboard = { keyboardManager?.hide() },
			saveParentName = model::saveParentName
		)
	}
}

@Composable
private fun GetParentNameSheetContent(
	parentName: String,
	onParentNameChange: (String) -> Unit,
	closeKeyboard: () -> Unit,
	saveParentName: () -> Unit
){
	// Remember keeps one FocusRequester across recompositions; requestFocus runs in an effect
	// after the modifier using it is attached.
	val requester = remember { FocusRequester() }

	LaunchedEffect(Unit) {
		requester.requestFocus()
	}

	Column(
		modifier = Modifier.fillMaxWidth(),
		horizontalAlignment = Alignment.Start
	) {
		BaseFilledTextField(
			value = parentName,
			hint = stringResource(R.string.parent_name),
			onValueChanged = onParentNameChange,
			imeAction = ImeAction.Done,
			keyboardActions = KeyboardActions(onAny = { closeKeyboard() }),
			modifier = Modifier
				.padding(horizontal = 18.dp)
				.padding(top = 12.dp)
				.fillMaxWidth()
		)
		BaseButton(
			textId = R.string.save,
			type = BaseButtonType.Primary,
			onClick = saveParentName,
			modifier = Modifier
				.padding(horizontal = 18.dp)
				.padding(top = 32.dp, bottom = 40.dp)
				.fillMaxWidth()
				.focusRequester(requester)
		)
	}
}
