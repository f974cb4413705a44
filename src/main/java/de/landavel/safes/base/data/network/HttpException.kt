package de.landavel.safes.base.data.network

/**
 * Thrown for a response whose status is not 2xx; message is the "message" field of its body.
 */
class HttpException(val code: Int, message: String?) : Exception(message)
