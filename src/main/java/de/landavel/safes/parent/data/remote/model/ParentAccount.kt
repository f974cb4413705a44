/*
 * Holds a parent's list of account strings, read under the plain "accounts" key.
 */
package de.landavel.safes.parent.data.remote.model

data class ParentAccount(val accounts: List<String>)
