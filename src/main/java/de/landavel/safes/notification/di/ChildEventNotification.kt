/*
 * Dagger qualifier, kept in class files, that separates one binding from others of the same type.
 */
package de.landavel.safes.notification.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class ChildEventNotification
