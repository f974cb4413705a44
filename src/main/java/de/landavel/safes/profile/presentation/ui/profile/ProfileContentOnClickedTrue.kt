/*
 * Wraps a Boolean callback as a no-argument action that passes true each time it is invoked.
 */
package de.landavel.safes.profile.presentation.ui.profile

internal class ProfileContentOnClickedTrue(private val onsetProfileClicked: (isProfileClicked: Boolean) -> Unit) :
    () -> Unit {
    override fun invoke() {
        onsetProfileClicked(true)
    }
}
