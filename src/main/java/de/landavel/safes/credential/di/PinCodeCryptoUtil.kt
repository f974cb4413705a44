/*
 * Dagger qualifier annotation, kept in class files but not visible to reflection.
 */
package de.landavel.safes.credential.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class PinCodeCryptoUtil
