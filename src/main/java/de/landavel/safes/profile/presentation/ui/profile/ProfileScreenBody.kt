/*
 * Builds the body of the profile screen for a given color palette. It adds a fixed sign-out list
 * to the two lists it receives and passes all three to ProfileContent, together with the view
 * model's avatar, name and account.
 */
package de.landavel.safes.profile.presentation.ui.profile

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import de.landavel.safes.base.presentation.ui.component.util.Colors
import de.landavel.safes.profile.R
import de.landavel.safes.profile.presentation.ui.profile.component.ProfileItemData

class ProfileScreenBody(
    private val viewModel: ProfileViewModel,
    private val navigateToEditProfile: (Boolean) -> Unit,
    private val firstListProfileData: List<ProfileItemData>,
    private val secondListProfileData: List<ProfileItemData>,
    private val dirty: Int
)  : @Composable (Colors) -> Unit {
    @Composable
    override fun invoke(appColor: Colors) {
        // Remember has no keys, so this one-item list is built once per call site. It keeps the
        // error color from the palette seen on first composition.
        val thirdListProfileData = remember {
            listOf(
                ProfileItemData(
                    titleId = R.string.sign_out,
                    descriptionId = R.string.sign_out_desc,
                    iconId = R.drawable.ic_log_out,
                    onClicked = {
                        viewModel.signOut()
                    },
                    titleColor = appColor.error,
                    hasMoreIcon = false
                )
            )
        }
        // The navigation callback is passed through unchanged, so ProfileContent chooses the
        // Boolean it is called with.
        ProfileContent(
            onsetProfileClicked = navigateToEditProfile,
            avatar = viewModel.avatar,
            firstProfileList = firstListProfileData,
            secondProfileList = secondListProfileData,
            thirdProfileList = thirdListProfileData,
            name = viewModel.name,
            account = viewModel.account
        )

    }
}
