/*
 * Keeps external web addresses in one place: legal pages, the kid app download and a video
 * tutorial.
 */
package de.landavel.safes.base.presentation.constant

object UrlConstants {
    const val PrivacyPolicyLink = "https://www.appvendor.example/privacy-policy/"

    const val TermsOfServiceLink = "https://www.appvendor.example/terms-of-service/"

    const val SafesKidDownloadLink = "https://appvendor.example/k"

    const val SafesKidYoutubeTutorial = "https://youtu.be/jTEWUFnrNNs"
}
