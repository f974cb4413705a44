package de.landavel.safes.base.domain.event

/**
 * Wraps a one-shot value: getContentIfNotHandled hands it out once, later calls get null.
 */
open class Event<out T>(private val content: T) {

    private var hasBeenHandled = false

    fun getContentIfNotHandled(): T? =
        if (hasBeenHandled) {
            null
        } else {
            hasBeenHandled = true
            content
        }

    /** The same one-shot read, in the property form that part of the callers use. */
    @get:JvmName("contentIfNotHandledOnce")
    val contentIfNotHandled: T? get() = getContentIfNotHandled()
}
