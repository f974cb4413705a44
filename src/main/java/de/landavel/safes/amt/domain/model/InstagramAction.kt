/*
 * Direction of an Instagram entry, either Sent or Received; neither carries any data.
 */
package de.landavel.safes.amt.domain.model

sealed class InstagramAction {
    object Sent : InstagramAction()
    object Received : InstagramAction()
}
