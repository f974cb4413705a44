/*
 * Holds one media source for the content report and converts it to and from
 * SerializableMediaItemData. On the way out, the type and install status become lowercase string
 * keys. On the way in, those strings are parsed back through the getType lookups on MediaType,
 * InstallStatus and Platform.
 */
package de.landavel.safes.amt.presentation.ui.content_report.component

import de.landavel.safes.amt.domain.model.InstallStatus
import de.landavel.safes.amt.domain.model.MediaType
import de.landavel.safes.child.domain.model.Platform

/**
 * The fields besides name are var, so callers can change selection, type, status or platform on an
 * existing instance.
 */
data class MediaItemData(
    val name: String,
    var isSelected: Boolean,
    var type: MediaType,
    var appInstallStatus: InstallStatus,
    var platform: Platform?,
)

/**
 * A null platform is stored as Platform.Unknown, so the serialized form always carries a platform
 * name.
 */
fun MediaItemData.toSerializableMediaItemData() = SerializableMediaItemData(
    name = this.name,
    isSelected = true,
    type = this.type.getType(),
    appInstallStatus = this.appInstallStatus.getMediaNameByStatus(),
    platform = Platform.name(platform ?: Platform.Unknown),
)

/**
 * This when has no else branch, so a new MediaType case will not compile until it is given a key
 * here.
 */
private fun MediaType.getType() =
    when (this) {
        MediaType.Calls -> "calls"
        MediaType.Instagram -> "instagram"
        MediaType.SMS -> "sms"
        MediaType.TikTok -> "tiktok"
        MediaType.UNKNOWN -> "unknown"
        MediaType.WhatsApp -> "whatsapp"
        MediaType.Youtube -> "youtube"
    }

/**
 * The two keys are "installed" and "not_installed"; the reverse mapping in toMediaItemData reads
 * them back through InstallStatus.getType.
 */
fun InstallStatus.getMediaNameByStatus() =
    when (this) {
        InstallStatus.Installed -> "installed"
        InstallStatus.NotInstalled -> "not_installed"
    }

fun SerializableMediaItemData.toMediaItemData() = MediaItemData(
    name = this.name,
    isSelected = this.isSelected,
    type = MediaType.getType(this.type),
    appInstallStatus = InstallStatus.getType(this.appInstallStatus),
    platform = Platform.getType(this.platform),
)
