/*
 * Converts a stored country row into the UI country code model, decoding its Base64 flag text into
 * raw bytes.
 */
package de.landavel.safes.authentication.data.repository.mapper

import de.landavel.safes.authentication.data.local.model.CountryEntity
import de.landavel.safes.base.presentation.ui.component.model.CountryCode
import io.ktor.util.decodeBase64Bytes

fun CountryEntity.toCountryCode(): CountryCode {
  return CountryCode(
    name = name,
    alpha2Code = alpha2Code,
    callingCode = callingCode,
    flag = flag.decodeBase64Bytes(),
  )
}
