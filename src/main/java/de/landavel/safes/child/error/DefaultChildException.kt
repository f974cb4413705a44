/*
 * Exception signalling that no default child was found, with a fixed message.
 */
package de.landavel.safes.child.error

class DefaultChildException : Exception("Default child not found")
