/*
 * Function object that takes a message string and shows it through the snackbar controller as an
 * error-type snackbar. It fits wherever a (String) -> Unit is expected.
 */
package de.landavel.safes.chat.presentation.ui.messages.school_family

import de.landavel.safes.base.presentation.ui.component.util.SnackbarController
import de.landavel.safes.base.presentation.ui.component.util.SnackbarType

internal class ShowErrorSnackbar(
	private val snackbarController: SnackbarController,
) : (String) -> Unit {
	override fun invoke(message: String) {
		snackbarController.show(
			type = SnackbarType.Error,
			message = message,
		)
	}
}
