/*
 * Wraps the child id into a delete request, and keeps only the server message from the delete
 * response.
 */
package de.landavel.safes.child.data.repository.mapper

import de.landavel.safes.child.data.remote.model.DeleteChildRequest
import de.landavel.safes.child.data.remote.model.DeleteChildResponse
import de.landavel.safes.child.domain.model.DeleteChild
import de.landavel.safes.child.domain.model.DeleteChildParam

fun DeleteChildParam.toDeleteChildRequest() = DeleteChildRequest(childId)

fun DeleteChildResponse.toDeleteChild() = DeleteChild(message)
