/*
 * Registers the smart app bottom sheets in the navigation graph and wires each one to the
 * callbacks passed in by the caller. Each sheet reads any arguments from its back stack entry,
 * falling back to the declared Arg default when the arguments bundle is missing. Confirm-style
 * actions first send a named event string through universalEventHandler and then either hide the
 * sheet or call onBack. Every dismiss path only hides the sheet, so the screen underneath stays in
 * place.
 */
package de.landavel.safes.presentation.ui.graph

import androidx.navigation.NavGraphBuilder
import de.landavel.safes.base.presentation.ext.bottomSheet
import de.landavel.safes.base.presentation.handler.UniversalEventHandler
import de.landavel.safes.presentation.AppScreen
import de.landavel.safes.presentation.Arg
import de.landavel.safes.smart_app.presentation.smart_app.component.SmartAppAlwaysAllowCollectionConfirmSheet
import de.landavel.safes.smart_app.presentation.smart_app.component.SmartAppAlwaysAllowConfirmSheet
import de.landavel.safes.smart_app.presentation.smart_app.component.SmartAppAlwaysBlockCollectionConfirmSheet
import de.landavel.safes.smart_app.presentation.smart_app.component.SmartAppAlwaysBlockConfirmSheet
import de.landavel.safes.smart_app.presentation.smart_app.component.SmartAppCollectionDeleteConfirmSheet
import de.landavel.safes.smart_app.presentation.smart_app.component.SmartAppCollectionEditConfirmSheet
import de.landavel.safes.smart_app.presentation.smart_app.component.SmartAppDeleteConfirmSheet
import de.landavel.safes.smart_app.presentation.smart_app.component.SmartAppEditConfirmSheet
import de.landavel.safes.smart_app.presentation.smart_app.component.SmartAppUsageLimitCollectionConfirmSheet
import de.landavel.safes.smart_app.presentation.smart_app.smart_app_onboarding.SmartAppOnboardingSheet
import de.landavel.safes.smart_app.presentation.smart_app.smart_app_usage_limit.SmartAppUsageLimitSheet

/**
 * hideBottomSheet is the dismiss path for every sheet here. onBack is reached only from the three
 * usage-limit confirm sheets, and navigateToPayment is forwarded only to the usage limit sheet.
 */
fun NavGraphBuilder.smartAppGraph(
    universalEventHandler: UniversalEventHandler,
    hideBottomSheet: () -> Unit,
    navigateToPayment: () -> Unit,
    onBack: () -> Unit,
) {
    // Takes no arguments and sends no event, so dismissing is its only exit.
    bottomSheet(AppScreen.BottomSheet.smartAppOnboarding) {
        // hideBottomSheet is passed as a reference rather than wrapped in a lambda, which has the
        // same effect as the other sheets' dismiss lambdas.
        SmartAppOnboardingSheet(
            onDismiss = hideBottomSheet,
        )
    }

    // Bundle.getBoolean returns false for an absent key, so Arg.isAdd.defaultValue is used only
    // when arguments itself is null.
    bottomSheet(AppScreen.BottomSheet.smartAppAlwaysAllowedConfirm) { backStackEntry ->
        SmartAppAlwaysAllowConfirmSheet(
            isAdd = backStackEntry.arguments?.getBoolean(Arg.isAdd.key) ?: Arg.isAdd.defaultValue,
            onConfirm = {
                universalEventHandler.sendEvent(
                    "smart_app_always_allow_confirm"
                )
                hideBottomSheet()
            },
            onDismiss = {
                hideBottomSheet()
            }
        )
    }

    // Reads isAdd with the same fallback as the allow sheet above: a route built with isAdd true
    // passes true, and a null arguments bundle passes Arg.isAdd.defaultValue. Only the event
    // string differs.
    bottomSheet(AppScreen.BottomSheet.smartAppAlwaysBlockedConfirm) { backStackEntry ->
        SmartAppAlwaysBlockConfirmSheet(
            isAdd = backStackEntry.arguments?.getBoolean(Arg.isAdd.key) ?: Arg.isAdd.defaultValue,
            onConfirm = {
                universalEventHandler.sendEvent(
                    "smart_app_always_block_confirm"
                )
                hideBottomSheet()
            },
            onDismiss = {
                hideBottomSheet()
            }
        )
    }

    // appName is never null here. A missing key gives null from getString, then the declared
    // default.
    bottomSheet(AppScreen.BottomSheet.smartAppDeleteConfirm) { backStackEntry ->
        SmartAppDeleteConfirmSheet(
            appName = backStackEntry.arguments?.getString(Arg.appName.key)
                ?: Arg.appName.defaultValue,
            onConfirm = {
                universalEventHandler.sendEvent(
                    "smart_app_delete_confirm"
                )
                hideBottomSheet()
            },
            onDismiss = {
                hideBottomSheet()
            }
        )
    }

    // This sheet and the two collection sheets after it read no arguments even though
    // backStackEntry is in scope. They receive only the callbacks.
    bottomSheet(AppScreen.BottomSheet.smartAppCollectionDeleteConfirm) { backStackEntry ->
        SmartAppCollectionDeleteConfirmSheet(
            onConfirm = {
                universalEventHandler.sendEvent(
                    "smart_app_collection_delete_confirm"
                )
                hideBottomSheet()
            },
            onDismiss = {
                hideBottomSheet()
            }
        )
    }

    // sendEvent runs before hideBottomSheet, so the event is dispatched before the sheet closes
    // and leaves the user on the underlying screen.
    bottomSheet(AppScreen.BottomSheet.smartAppAlwaysAllowCollectionConfirm) { backStackEntry ->
        SmartAppAlwaysAllowCollectionConfirmSheet(
            onConfirm = {
                universalEventHandler.sendEvent(
                    "smart_app_always_allow_collection_confirm"
                )
                hideBottomSheet()
            },
            onDismiss = {
                hideBottomSheet()
            }
        )
    }

    // Same shape as the allow collection sheet. Only the event string that receivers match on
    // differs.
    bottomSheet(AppScreen.BottomSheet.smartAppAlwaysBlockCollectionConfirm) { backStackEntry ->
        SmartAppAlwaysBlockCollectionConfirmSheet(
            onConfirm = {
                universalEventHandler.sendEvent(
                    "smart_app_always_block_collection_confirm"
                )
                hideBottomSheet()
            },
            onDismiss = {
                hideBottomSheet()
            }
        )
    }

    // Unlike the earlier confirm sheets, confirming here calls onBack instead of hideBottomSheet,
    // while dismissing still only hides the sheet. Confirming therefore leaves the current screen,
    // and dismissing stays on it.
    bottomSheet(AppScreen.BottomSheet.smartAppUsageLimitCollectionConfirm) { backStackEntry ->
        SmartAppUsageLimitCollectionConfirmSheet(
            onConfirm = {
                universalEventHandler.sendEvent(
                    "smart_app_usage_limit_collection_confirm"
                )
                onBack()
            },
            onDismiss = {
                hideBottomSheet()
            }
        )
    }

    // The event string orders its words differently from the composable's name, so any handler
    // matching on strings must use this exact value. As with the sheet above, confirming calls
    // onBack.
    bottomSheet(AppScreen.BottomSheet.smartAppUsageLimitCollectionEditConfirm) { backStackEntry ->
        SmartAppCollectionEditConfirmSheet(
            onConfirm = {
                universalEventHandler.sendEvent(
                    "smart_app_edit_collection_usage_limit_confirm"
                )
                onBack()
            },
            onDismiss = {
                hideBottomSheet()
            }
        )
    }

    // Both onEdit and onDelete send their own event and then call onBack. Only onDismiss stays on
    // the current screen by just hiding the sheet.
    bottomSheet(AppScreen.BottomSheet.smartAppUsageLimitEditConfirm) { backStackEntry ->
        SmartAppEditConfirmSheet(
            appName = backStackEntry.arguments?.getString(Arg.appName.key)
                ?: Arg.appName.defaultValue,
            onEdit = {
                universalEventHandler.sendEvent(
                    "smart_app_edit_usage_limit_confirm"
                )
                onBack()
            },
            onDelete = {
                universalEventHandler.sendEvent(
                    "smart_app_delete_select"
                )
                onBack()
            },
            onDismiss = {
                hideBottomSheet()
            }
        )
    }

    // Only this sheet receives navigateToPayment, which it gets unchanged, and no event is sent
    // from here for it. isEdit is read the same way as isAdd: a missing key gives false, and the
    // default applies only when arguments is null.
    bottomSheet(AppScreen.BottomSheet.smartAppUsageLimit) { backStackEntry ->
        SmartAppUsageLimitSheet(
            onDismiss = {
                hideBottomSheet()
            },
            isEdit = backStackEntry.arguments?.getBoolean(Arg.isEdit.key) ?: Arg.isEdit.defaultValue,
            navigateToPayment = navigateToPayment,
        )
    }
}
