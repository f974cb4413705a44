/*
 * Declares a parameterless function annotation, kept at runtime for reflection and listed in
 * generated documentation.
 */
package de.landavel.safes.base.domain.util

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.MustBeDocumented

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
@MustBeDocumented
annotation class KtorException()
