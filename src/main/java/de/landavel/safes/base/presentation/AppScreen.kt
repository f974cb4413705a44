/*
 * Models navigation destinations of three kinds, each a name plus any number of typed arguments.
 */
package de.landavel.safes.base.presentation

/**
 * Each nested kind passes itself as T.
 */
sealed class AppScreen<T> {
    open class Screen(
        val name: String,
        vararg val args: Arg<*>,
    ) : AppScreen<Screen>()

    open class Dialog(
        val name: String,
        vararg val args: Arg<*>,
    ) : AppScreen<Dialog>()

    open class BottomSheet(
        val name: String,
        vararg val args: Arg<*>,
    ) : AppScreen<BottomSheet>()
}
