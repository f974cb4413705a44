/*
 * Keeps the relative endpoint path used when joining an integration.
 */
package de.landavel.safes.integration.data

internal object IntegrationApi {

    const val JoinIntegration = "auth/parent/integration/join"
}
