/*
 * Declares an injectable class with an empty body and no members.
 */
package de.landavel.safes.notification.domain.usecase

import javax.inject.Inject

class GeneratePubnubToken @Inject constructor(){

}
