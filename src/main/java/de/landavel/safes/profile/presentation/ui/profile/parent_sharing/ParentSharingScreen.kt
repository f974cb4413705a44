/*
 * Builds the parent-sharing screen. On first composition it asks the view model to reload pending
 * invites and then members. It shows the view model's text messages as error snackbars and its
 * string-resource messages as success snackbars. It hosts the screen body inside a modal bottom
 * sheet layout, and the body and the sheet content receive the same sheet state and coroutine
 * scope. ParentSharingContent is stateless: it draws the header and the add-parent button, then
 * either an empty-state text or the member list, and passes each row action to a callback.
 */
package de.landavel.safes.profile.presentation.ui.profile.parent_sharing

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.component.BaseLoading
import de.landavel.safes.base.presentation.ui.component.BaseModalBottomSheetLayout
import de.landavel.safes.base.presentation.ui.component.BaseScaffold
import de.landavel.safes.base.presentation.ui.component.BaseTopAppBar
import de.landavel.safes.base.presentation.ui.component.util.IntSnackbarEffect
import de.landavel.safes.base.presentation.ui.component.util.StringSnackbarEffect
import de.landavel.safes.base.presentation.ui.theme.Type
import de.landavel.safes.profile.R
import de.landavel.safes.profile.domain.model.parentsharing.Logs
import de.landavel.safes.profile.domain.model.parentsharing.Member
import de.landavel.safes.profile.domain.model.parentsharing.PendingUser
import de.landavel.safes.profile.presentation.ui.profile.parent_sharing.component.MemberList

@Composable
fun ParentSharingScreen(
    onBack: () -> Unit,
    navigateToAddParent: (parentUrl: String) -> Unit,
    model: ParentSharingViewModel = hiltViewModel()
) {
    // Keyed on Unit, so the refresh runs once each time the screen enters composition and not on
    // every recomposition. Pending users are requested before members.
    LaunchedEffect(key1 = Unit, block = {
        model.refreshPending()
        model.refreshMembers()
    })

    // The sheet starts hidden. Because skipHalfExpanded is true, it moves straight between hidden
    // and fully expanded.
    val state = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true
    )
    // This scope is tied to the screen's composition. Passing it and the sheet state to both the
    // sheet content and the body lets either one drive the same sheet.
    val scope = rememberCoroutineScope()

    BaseScaffold(
        topBar = {
            BaseTopAppBar(titleId = R.string.parent_sharing, onBack = onBack)
        }) { snackbarController ->

        StringSnackbarEffect(model.message, ShowErrorSnackbar(snackbarController))
        // Two channels feed the snackbar: a plain text message shown as an error and a
        // string-resource id shown as a success.
        IntSnackbarEffect(model.messageStringId, ShowSuccessSnackbar(snackbarController))

        // ParentSharingBottomSheetContent returns a lambda that is invoked with the sheet's column
        // scope as `this`. The body's returned lambda is invoked with no arguments.
        BaseModalBottomSheetLayout(
            sheetContent = { ParentSharingBottomSheetContent(model, scope, state)(this) },
            sheetState = state,
            content = { ParentSharingScreenBody(model, navigateToAddParent, scope, state)() },
        )
    }
}

/**
 * Holds no state of its own. Every list, flag and action arrives as a parameter, so the caller
 * decides what is shown and what each tap does.
 */
@Composable
fun ParentSharingContent(
    memberList: List<Member>,
    pendingList: List<PendingUser>,
    listLogs: List<Logs>,
    navigateToAddParent: () -> Unit,
    isAddAvailable: Boolean,
    onOpenMemberDeleteSheet: (member: Member) -> Unit,
    onOpenPendingUserDeleteSheet: (pendingUser: PendingUser) -> Unit,
    onOpenResendSheet: (pendingUser: PendingUser) -> Unit,
    onOpenChangeRoleSheet: (member: Member) -> Unit,
    loading: Boolean
) {
    AppColor { colors ->
        Divider(
            color = colors.primaryShadow7
        )

        // While loading, only the top divider and the spinner are drawn, and the lists are
        // ignored.
        if (loading) {
            BaseLoading()
        } else {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(color = colors.background)
                ) {
                    Text(
                        modifier = Modifier
                            .align(Alignment.TopStart)
                            .padding(start = 16.dp, top = 8.dp),
                        text = stringResource(id = R.string.parents),
                        style = Type.semiBold.h6,
                        color = colors.primary
                    )

                    // Remembered so that the same interaction source survives recompositions of
                    // the button.
                    val source = remember { MutableInteractionSource() }
                    // When adding is not allowed, the button shows no ripple. It stays clickable,
                    // so the guard inside onClick is what stops navigation.
                    val rippleEffect = if (isAddAvailable) ripple() else null
                    // Modifier order matters here. Clipping before clickable keeps the ripple
                    // inside the rounded corners. Padding after background insets the label within
                    // the coloured pill. Disabled and enabled states differ only in colours and
                    // the ripple.
                    Text(
                        modifier = Modifier
                            .padding(top = 8.dp, end = 16.dp)
                            .clip(RoundedCornerShape(8.dp))
                            .clickable(
                                interactionSource = source,
                                indication = rippleEffect,
                                // Only navigates when adding a parent is allowed
                                onClick = remember(isAddAvailable, navigateToAddParent) {
                                    { if (isAddAvailable) navigateToAddParent.invoke() }
                                }
                            )
                            .background(color = if (isAddAvailable) colors.primaryShadow5 else colors.primaryShadow7)
                            .padding(start = 12.dp, top = 4.dp, end = 12.dp, bottom = 4.dp)
                            .align(Alignment.TopEnd),
                        text = stringResource(id = R.string.add_new_parent),
                        style = Type.semiBold.button,
                        color = if (isAddAvailable) colors.primary else colors.primaryShadow5
                    )

                    // The empty-state text appears only when both lists are empty. For example,
                    // zero members and one pending invite still shows the list.
                    if (memberList.isEmpty() && pendingList.isEmpty()) {
                        Text(
                            modifier = Modifier
                                .align(Alignment.Center)
                                .padding(24.dp),
                            text = stringResource(id = R.string.empty_parent_list),
                            style = Type.semiBold.subtitle1,
                            color = colors.primaryShadow4
                        )
                    } else {
                        // Arguments are positional, and the resend callback comes before the two
                        // delete callbacks. This order differs from this function's parameter
                        // order and must match MemberList's signature.
                        MemberList(
                            memberList,
                            pendingList,
                            listLogs,
                            onOpenResendSheet,
                            onOpenMemberDeleteSheet,
                            onOpenPendingUserDeleteSheet,
                            onOpenChangeRoleSheet
                        )
                    }
                }
                // Closing divider that follows the filled box.
                Divider(
                    color = colors.primaryShadow7
                )
            }
        }
    }
}
