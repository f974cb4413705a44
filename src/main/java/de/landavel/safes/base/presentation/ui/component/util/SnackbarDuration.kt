package de.landavel.safes.base.presentation.ui.component.util

/**
 * Short is the default duration in both SnackbarController.show overloads.
 */
enum class SnackbarDuration {
    /**
     * Use this for a brief snackbar message.
     */
    Short,

    Long,

    Indefinite
}
