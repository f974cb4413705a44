/*
 * Turns the view model's setPassword into a bound no-argument callback.
 */
package de.landavel.safes.integration.presentation.ui.setup_new_account

internal fun SetupNewAccountViewModel.setPasswordAction(): () -> Unit = this::setPassword
