/*
 * Declares the integration flow's navigation routes and the string arguments they take. Each route
 * is built with the base module's Screen type from a route name plus the Arg values it lists. Each
 * Arg pairs a key with NavType.StringType and a default value.
 */
package de.landavel.safes.integration.presentation.ui.util

import androidx.navigation.NavType

internal object AppScreen {

    object Screen {
        val welcomeIntegration = de.landavel.safes.base.presentation.AppScreen.Screen("welcome_integration", Arg.schoolName)
        /**
         * The only route here that takes no arguments.
         */
        val loading = de.landavel.safes.base.presentation.AppScreen.Screen("loading")
        val welcomeBackIntegration =
            de.landavel.safes.base.presentation.AppScreen.Screen("welcome_back_integration", Arg.email, Arg.schoolName)
        val setupIntegration =
            de.landavel.safes.base.presentation.AppScreen.Screen("setup_integration", Arg.email, Arg.schoolName, Arg.integrationToken)
        val setUpPasswordIntegration =
            de.landavel.safes.base.presentation.AppScreen.Screen("set_up_password_integration", Arg.schoolName)
        val createPinCodeIntegration =
            de.landavel.safes.base.presentation.AppScreen.Screen("create_pin_code_integration", Arg.schoolName)
        val resetPasswordIntegration =
            de.landavel.safes.base.presentation.AppScreen.Screen("reset_password_integration", Arg.ttl, Arg.email, Arg.schoolName)
    }

    object Arg {
        /**
         * Email, school name and token all use the literal default "NotDefined".
         */
        val email = de.landavel.safes.base.presentation.Arg(
            "email",
            NavType.StringType,
            "NotDefined"
        )
        /**
         * The ttl value looks numeric but is typed as a string, with default "0".
         */
        val ttl = de.landavel.safes.base.presentation.Arg("ttl", NavType.StringType, "0")
        val schoolName = de.landavel.safes.base.presentation.Arg(
            "school-name",
            NavType.StringType,
            "NotDefined"
        )
        val integrationToken = de.landavel.safes.base.presentation.Arg(
            "integration-token",
            NavType.StringType,
            "NotDefined"
        )
    }

}
