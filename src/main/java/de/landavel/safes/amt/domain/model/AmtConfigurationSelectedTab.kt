/*
 * Empty class with no members, so instances differ only by identity.
 */
package de.landavel.safes.amt.domain.model

class AmtConfigurationSelectedTab {
}
