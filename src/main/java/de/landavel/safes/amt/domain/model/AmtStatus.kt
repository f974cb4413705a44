/*
 * Single enabled flag; data class equality compares only that flag.
 */
package de.landavel.safes.amt.domain.model

data class AmtStatus(val enabled: Boolean)
