/*
 * Builds the parent's profile screen. ProfileScreen asks the view model for the parent and builds
 * two sections of ProfileItemData whose clicks lead to navigation callbacks, a URI or Intercom
 * support. It passes them to the body inside a scaffold that supplies a snackbar controller.
 * ProfileContent lays out the avatar header above a rounded card of sections.
 * launchIntercomSupport resets the Intercom session, logs in with the parent id and opens the
 * messenger only after login succeeds.
 */
package de.landavel.safes.profile.presentation.ui.profile

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.hilt.navigation.compose.hiltViewModel
import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.component.BaseScaffold
import de.landavel.safes.parent.domain.model.SubscriptionStatus
import de.landavel.safes.profile.R
import de.landavel.safes.profile.presentation.ui.profile.component.ProfileImage
import de.landavel.safes.profile.presentation.ui.profile.component.ProfileItemData
import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.IntercomError
import io.intercom.android.sdk.IntercomStatusCallback
import io.intercom.android.sdk.UserAttributes
import io.intercom.android.sdk.identity.Registration

/**
 * Address opened through the platform URI handler when the help-center item is clicked.
 */
const val HelpCenter = "https://help.example/"

/**
 * Entry composable for the profile route. It opens support by itself once the parent id is known
 * if the caller passed needSupport = true. A null or false needSupport only shows the screen.
 */
@Composable
fun ProfileScreen(
        navigateToEditProfile: (needSupport: Boolean) -> Unit,
        navigateToChildManagement: () -> Unit,
        navigateToSecurity: () -> Unit,
        navigateToParentSharing: () -> Unit,
        navigateToNotificationSetting: () -> Unit,
        navigateToPayment: () -> Unit,
        needSupport: Boolean?,
        finish: () -> Unit,
        viewModel: ProfileViewModel = hiltViewModel(),
) {

    LaunchedEffect(Unit) { viewModel.getParent() }
    // Keyed on parentId, so it runs again only when a recomposition sees a new id. For example, on
    // the first pass the id is null and nothing happens. After getParent fills it in and the
    // screen recomposes with needSupport true, support opens once.
    LaunchedEffect(viewModel.parentId) {
        if (viewModel.parentId != null && needSupport == true) {
            // The elvis only satisfies the non-null parameter type, since the check above already
            // rules out null.
            launchIntercomSupport(viewModel.parentId ?: "", viewModel.email, viewModel.name)
        }
    }

    // Back presses call finish instead of the default back navigation.
    BackHandler { finish() }
    AppColor(`ComposableSingletons$ProfileScreenKt`.lambda_1)
    // Captured here because the help-center item's click lambda runs outside composition and can't
    // read CompositionLocals.
    val handler = LocalUriHandler.current
    // Starts as NotSubscribed until the LiveData emits, so early reads see that status.
    val subscriptionType = viewModel.subscriptionType.observeAsState(SubscriptionStatus.NotSubscribed)

    LaunchedEffect(Unit) { viewModel.getParent() }

    // The scaffold's snackbar controller is handed to the plan-management item.
    BaseScaffold { snackbarController ->
        val firstProfileList =
                remember {
                    // Built once with no remember keys, so the lambdas and State passed in are
                    // those of the first composition. Plan management receives the State object
                    // itself, not its current value.
                    listOf(
                            ProfileItemData(
                                    R.string.child_management,
                                    R.string.child_management_desc,
                                    R.drawable.ic_child_management,
                                    onClicked = navigateToChildManagement,
                            ),
                            ProfileItemData(
                                    R.string.parent_sharing,
                                    R.string.parent_sharing_desc,
                                    R.drawable.ic_parent_sharing,
                                    onClicked = navigateToParentSharing,
                            ),
                            ProfileItemData(
                                    R.string.plan_management,
                                    R.string.plan_management_desc,
                                    R.drawable.ic_payments,
                                    onClicked = NavigateToPaymentOrShowAlreadySubscribed(navigateToPayment, snackbarController, subscriptionType),
                            ),
                    )
                }

        val secondProfileList =
                remember {
                    // The support item reads parentId, email and name from the view model when
                    // clicked, not when the list is built. A click after the parent has loaded
                    // therefore sends the loaded values.
                    listOf(
                            ProfileItemData(
                                    R.string.notification_config,
                                    R.string.notification_config_description,
                                    R.drawable.ic_notification_config,
                                    onClicked = navigateToNotificationSetting,
                            ),
                            ProfileItemData(
                                    R.string.security,
                                    R.string.security_desc,
                                    R.drawable.ic_security,
                                    onClicked = navigateToSecurity,
                            ),
                            ProfileItemData(
                                    R.string.help_center,
                                    R.string.help_center_desc,
                                    R.drawable.ic_help_center,
                                    onClicked = { handler.openUri(HelpCenter) },
                            ),
                            ProfileItemData(
                                    R.string.support,
                                    R.string.support_desc,
                                    R.drawable.ic_support,
                                    onClicked = {
                                        launchIntercomSupport(
                                                viewModel.parentId ?: "",
                                                viewModel.email,
                                                viewModel.name
                                        )
                                    },
                            ),
                    )
                }

        // The third section holds the sign-out item.
        AppColor { ProfileScreenBody(viewModel, navigateToEditProfile, firstProfileList, secondProfileList, 0)(it) }
    }
}

/**
 * Stateless layout: a scrollable column with the profile header and a rounded card holding up to
 * three sections. Both header callbacks go to onsetProfileClicked, with false for the profile edit
 * and true for the name edit.
 */
@Composable
fun ProfileContent(
        onsetProfileClicked: (needSupport: Boolean) -> Unit,
        avatar: String?,
        firstProfileList: List<ProfileItemData>,
        secondProfileList: List<ProfileItemData>,
        thirdProfileList: List<ProfileItemData>,
        name: String?,
        account: String?,
) {

    AppColor { colors ->
        Column(
                modifier =
                        Modifier
                                .background(colors.background)
                                .fillMaxSize()
                                .verticalScroll(rememberScrollState())
        ) {

            // Keyed on the callback so the wrapper keeps the same identity across recompositions
            // and is rebuilt only when a different callback arrives.
            val onEdit = remember(onsetProfileClicked) { { onsetProfileClicked(false) } }

            val onEditOther = remember(onsetProfileClicked) {
                { onsetProfileClicked(true) }
            }

            ProfileImage(
                    modifier =
                            Modifier
                                    .align(Alignment.CenterHorizontally)
                                    .wrapContentSize()
                                    .padding(top = 20.dp, bottom = 35.dp),
                    avatar = avatar,
                    name = name,
                    account = account,
                    onEditProfileClicked = onEdit,
                    onEditNameClicked = onEditOther,
            )

            // Clip and background use the same 25 dp shape, so the child content and the fill
            // share the rounded corners.
            ConstraintLayout(
                    modifier =
                            Modifier
                                    .fillMaxWidth()
                                    .clip(RoundedCornerShape(25.dp))
                                    .background(
                                            color = colors.primaryShadow7,
                                            RoundedCornerShape(25.dp)
                                    )
            ) {
                // Hands the ConstraintLayout scope, the colors and all three lists to the content
                // builder, then invokes the returned composable.
                ProfileConstraintContent(this, {}, colors, firstProfileList, secondProfileList, thirdProfileList, 0)()
            }
        }
    }
}

/**
 * Email and name may be null and are passed to the builder as they are. The user id becomes the
 * Intercom identity.
 */
fun launchIntercomSupport(userId: String, email: String?,  name: String?) {

    val attributes = UserAttributes.Builder()
            .withEmail(email)
            .withName(name)
            .build()

    // Start from a clean session, then identify the user before opening the messenger.
    val nullIntercom = Intercom.client()
    nullIntercom.logout()

    val registration = Registration.create().withUserId(userId)
    // Login finishes asynchronously, so everything that needs the identified user waits for the
    // callback.
    nullIntercom.loginIdentifiedUser(
            registration,
            object : IntercomStatusCallback {
                override fun onSuccess() {
                    // Attributes are pushed only after login succeeds, so they attach to the user
                    // just registered.
                    Intercom.client().updateUser(attributes)
                    // The messenger opens only on success, after the attributes have been sent.
                    Intercom.client().displayMessenger()
                }

                override fun onFailure(intercomError: IntercomError) {}
            },
    )
}
