/*
 * Registers the bottom-sheet destinations for adding and editing a child and its device on a
 * NavGraphBuilder, mapping each sheet's callbacks onto navigation lambdas passed in by the caller.
 * Each destination reads its route arguments from the back stack entry and then composes one
 * sheet. The add flow (add child, choose avatar, default avatar, crop) and the edit flow run in
 * parallel. The edit flow wraps its callbacks so that every follow-up route carries the same
 * childId. hideBottomSheet is the dismiss action for every sheet.
 */
package de.landavel.safes.presentation.ui.graph

import androidx.navigation.NavGraphBuilder
import de.landavel.safes.base.presentation.ext.bottomSheet
import de.landavel.safes.base.presentation.handler.UniversalEventHandler
import de.landavel.safes.child.presentation.ui.add_child.AddChildSheet
import de.landavel.safes.child.presentation.ui.add_device.AddDeviceSheet
import de.landavel.safes.child.presentation.ui.choose_avatar.ChooseAvatarSheet
import de.landavel.safes.child.presentation.ui.choose_avatar.EditChooseAvatarSheet
import de.landavel.safes.child.presentation.ui.edit_device.EditDeviceSheet
import de.landavel.safes.child.presentation.ui.pair_success.PairSuccessSheet
import de.landavel.safes.child.presentation.ui.pick_default_avatar.add.ChooseDefaultAvatarSheet
import de.landavel.safes.child.presentation.ui.pick_default_avatar.edit.EditChildChooseDefaultAvatarSheet
import de.landavel.safes.child.presentation.ui.safes_kid_download.SafesKidDownloadSheet
import de.landavel.safes.presentation.AppScreen
import de.landavel.safes.presentation.Arg

/**
 * Holds no navigation state of its own: each route is reached only through the lambdas supplied
 * here.
 */
fun NavGraphBuilder.childGraph(
    universalEventHandler: UniversalEventHandler,
    hideBottomSheet: () -> Unit,
    navigateToGeneratePairCode: (String) -> Unit,
    navigateToDownloadSafesKidsApp: () -> Unit,
    navigateToPairSuccess: () -> Unit,
    navigateToChooseAvatar: () -> Unit,
    navigateToEditChooseAvatar: (String) -> Unit,
    navigateToCrop: (String) -> Unit,
    navigateToEditCrop: (String, String) -> Unit,
    navigateToDefaultChildAvatar: () -> Unit,
    navigateToEditDefaultChildAvatar: (String) -> Unit,
    navigateBackToAddChild: () -> Unit,
    navigateBackToEditChild: (String) -> Unit,
    onBack: () -> Unit,
) {
    bottomSheet(route = AppScreen.BottomSheet.editDevice) { entry ->
        val childId: String? = entry.arguments?.getString(Arg.childId.key) ?: Arg.childId.defaultValue
        // Bundle.getBoolean returns false for a missing key, so the default applies only when the
        // arguments bundle itself is null.
        val isFromCrop: Boolean = entry.arguments?.getBoolean(Arg.isFromCrop.key) ?: Arg.isFromCrop.defaultValue
        // childId!! sits inside the lambda, so it is evaluated only when the sheet calls
        // navigateToChooseAvatar, not when the sheet is composed.
        EditDeviceSheet(
            dismiss = hideBottomSheet,
            isFromCrop = isFromCrop,
            navigateToChooseAvatar = {
                navigateToEditChooseAvatar(childId!!)
            },
            childId = childId,
        )
    }
    bottomSheet(route = AppScreen.BottomSheet.addChild) { entry ->
        val isFromCrop: Boolean = entry.arguments?.getBoolean(Arg.isFromCrop.key) ?: Arg.isFromCrop.defaultValue
        // No child exists yet in this flow, so the callbacks pass straight through; the String
        // from onCreateComplete goes to navigateToGeneratePairCode.
        AddChildSheet(
            onDismiss = hideBottomSheet,
            onCreateComplete = navigateToGeneratePairCode,
            navigateToChooseAvatar = navigateToChooseAvatar,
            isFromCrop = isFromCrop,
        )
    }
    bottomSheet(route = AppScreen.BottomSheet.addDevice) { entry ->
        val childId: String? = entry.arguments?.getString(Arg.childId.key) ?: Arg.childId.defaultValue
        // Unlike the edit sheet, the childId assertion here runs during composition.
        AddDeviceSheet(
            childId = childId!!,
            onDismiss = hideBottomSheet,
            onPairSuccess = navigateToPairSuccess,
            onSafesKidsAppDownloadClick = navigateToDownloadSafesKidsApp,
        )
    }
    bottomSheet(route = AppScreen.BottomSheet.safesKidsAppDownload) {
        SafesKidDownloadSheet(
            onDismiss = hideBottomSheet,
        )
    }
    bottomSheet(AppScreen.BottomSheet.pairSuccess) {
        PairSuccessSheet(onDismiss = hideBottomSheet)
    }
    bottomSheet(
        route = AppScreen.BottomSheet.editChildChooseAvatar,
    ) { entry ->
        val childId: String? = entry.arguments?.getString(Arg.childId.key) ?: Arg.childId.defaultValue
        // Each callback is wrapped to add this sheet's childId. For example, navigateToCrop("x")
        // becomes navigateToEditCrop("x", childId), with the sheet's value first.
        EditChooseAvatarSheet(
            onDismiss = hideBottomSheet,
            navigateToCrop = {
                navigateToEditCrop(it, childId!!)
            },
            navigateToDefaultChildAvatar = {
                navigateToEditDefaultChildAvatar(childId!!)
            },
            navigateBackToEditChild = {
                navigateBackToEditChild(childId!!)
            }
        )
    }
    bottomSheet(
        route = AppScreen.BottomSheet.childChooseAvatar,
    ) {
        // The add-flow counterpart of the sheet above, whose callbacks need no childId.
        ChooseAvatarSheet(
            onDismiss = hideBottomSheet,
            navigateToCrop = navigateToCrop,
            navigateToDefaultChildAvatar = navigateToDefaultChildAvatar,
            navigateBackToAddChild = navigateBackToAddChild,
        )
    }
    bottomSheet(
        route = AppScreen.BottomSheet.chooseDefaultChildAvatar,
    ) {
        // Done returns to the add-child sheet, and going back reopens the avatar chooser of the
        // add flow.
        ChooseDefaultAvatarSheet(
            onDismiss = hideBottomSheet,
            onDone = navigateBackToAddChild,
            navigateBackToChooseAvatar = navigateToChooseAvatar,
        )
    }
    bottomSheet(
        route = AppScreen.BottomSheet.editChildChooseDefaultAvatar,
    ) { entry ->
        val childId: String? = entry.arguments?.getString(Arg.childId.key) ?: Arg.childId.defaultValue
        // The edit-flow counterpart: Done returns to editing the same child, and going back
        // reopens that child's avatar chooser.
        EditChildChooseDefaultAvatarSheet(
            onDismiss = hideBottomSheet,
            onDone = {
                navigateBackToEditChild(childId!!)
            },
            navigateBackToChooseAvatar = {
                navigateToEditChooseAvatar(childId!!)
            },
        )
    }
}
