/*
 * Qualifier that tells the Chucker-only HttpClient apart from the default one.
 */
package de.landavel.safes.network.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class GeneralHttpClient
