/*
 * Data holder for a named item with mutable selection, type, install-status and platform fields.
 */
package de.landavel.safes.amt.presentation.ui.content_report.component

data class SerializableMediaItemData(
    val name: String,
    var isSelected: Boolean,
    var type: String,
    var appInstallStatus: String,
    var platform: String
)
