/*
 * Converts between the pair-code domain types and their remote request and response models,
 * copying childId into the request and pairCode back out of the response.
 */
package de.landavel.safes.child.data.repository.mapper

import de.landavel.safes.child.data.remote.model.GeneratePairCodeRequest
import de.landavel.safes.child.data.remote.model.GeneratePairCodeResponse
import de.landavel.safes.child.domain.model.GeneratePairCode
import de.landavel.safes.child.domain.model.GeneratePairCodeParam

fun GeneratePairCodeParam.toGeneratePairCodeRequest() = GeneratePairCodeRequest(childId)

fun GeneratePairCodeResponse.toGeneratePairCode() = GeneratePairCode(pairCode)
