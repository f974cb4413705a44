package de.landavel.safes.child.data.repository

/**
 * The four-letter text "null", not a null reference; comparing strings against it matches only
 * that literal.
 */
private const val NotDefined = "null"
