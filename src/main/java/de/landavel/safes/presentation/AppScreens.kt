/*
 * Declares one shared string key constant for the presentation package.
 */
package de.landavel.safes.presentation

const val DeepLinkKey = "safes.deeplink.key"
