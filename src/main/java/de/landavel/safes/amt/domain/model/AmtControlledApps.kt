/*
 * List of apps plus the device platform, which may be null.
 */
package de.landavel.safes.amt.domain.model

import de.landavel.safes.child.domain.model.Platform

data class AmtControlledApps(val apps: List<App>, val devicePlatform: Platform?)
