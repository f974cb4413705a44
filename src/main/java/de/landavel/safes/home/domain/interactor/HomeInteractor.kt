/*
 * Groups the SetChatAnnouncementVisibility and ChatAnnouncementVisibility use cases into one
 * injectable object whose public properties callers use directly.
 */
package de.landavel.safes.home.domain.interactor

import de.landavel.safes.home.domain.usecase.ChatAnnouncementVisibility
import de.landavel.safes.home.domain.usecase.SetChatAnnouncementVisibility
import javax.inject.Inject

class HomeInteractor @Inject constructor(
    val setChatAnnouncementVisibility: SetChatAnnouncementVisibility,
    val chatAnnouncementVisibility: ChatAnnouncementVisibility
)
