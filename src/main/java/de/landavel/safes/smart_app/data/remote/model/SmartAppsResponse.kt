/*
 * Top-level payload that splits rules into app collections and single-app rules.
 */
package de.landavel.safes.smart_app.data.remote.model

data class SmartAppsResponse(
    val collections: List<SmartAppRuleCollectionResponse>,
    val nonCollections: List<SmartAppRuleSingleResponse>
)
