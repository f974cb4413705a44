/*
 * Gives button styles distinct typed constants, each wrapping a private Int that callers cannot
 * read.
 */
package de.landavel.safes.base.presentation.ui.component.util

@JvmInline
value class BaseButtonType(private val value: Int) {

    companion object {
        val Primary = BaseButtonType(0)
        val Secondary = BaseButtonType(1)
        val Outlined = BaseButtonType(2)
    }

}
