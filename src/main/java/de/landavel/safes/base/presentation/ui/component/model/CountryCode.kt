/*
 * Holds one country's name, alpha-2 code, calling code and optional flag bytes. It replaces the
 * data-class equality and hashing so that two entries with equal flag contents count as the same
 * entry.
 */
package de.landavel.safes.base.presentation.ui.component.model

data class CountryCode(
    val name: String,
    val alpha2Code: String,
    val callingCode: String,
    val flag: ByteArray?
) {
    // The flag bytes are compared by content, not by reference
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as CountryCode

        if (name != other.name) return false
        if (alpha2Code != other.alpha2Code) return false
        if (callingCode != other.callingCode) return false
        // contentEquals counts two null flags as equal, and a null flag as unequal to any non-null
        // one.
        if (!flag.contentEquals(other.flag)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + alpha2Code.hashCode()
        result = 31 * result + callingCode.hashCode()
        // contentHashCode hashes the bytes, giving 0 for a null flag, so entries equal under
        // equals also share a hash.
        result = 31 * result + flag.contentHashCode()
        return result
    }

    companion object {
        val Default = CountryCode("", "", "", null)
    }
}
