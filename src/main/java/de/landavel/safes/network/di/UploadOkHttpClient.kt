/*
 * Qualifier selecting the OkHttpClient with auth, Chucker and 60-second timeouts.
 */
package de.landavel.safes.network.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class UploadOkHttpClient
