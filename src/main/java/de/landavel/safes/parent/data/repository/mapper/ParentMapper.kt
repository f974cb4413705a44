/*
 * Converts parent data between network responses, local entities and domain models, plus the
 * avatar request and the edit cache. Both the response and the entity map to the domain Parent,
 * and the response also maps to an entity for storage. A null isExistInSchool from the network
 * becomes false, so the entity and domain model always hold a non-null value.
 */
package de.landavel.safes.parent.data.repository.mapper

import de.landavel.safes.child.data.remote.model.GetAvatarRequest
import de.landavel.safes.child.domain.model.GetAvatarParam
import de.landavel.safes.parent.data.local.entity.EditParentCacheEntity
import de.landavel.safes.parent.data.local.entity.ParentEntity
import de.landavel.safes.parent.data.remote.model.ParentResponse
import de.landavel.safes.parent.domain.model.Parent
import de.landavel.safes.parent.domain.model.ParentCache

/**
 * Renames mobile to phone, and stores a missing isExistInSchool as false.
 */
fun ParentResponse.toParentEntity(): ParentEntity =
    ParentEntity(
        parentId = parentId,
        email = email,
        phone = mobile,
        activation = activation,
        country = country,
        currency = currency,
        lang = lang,
        hasPinCode = hasPinCode,
        fullName = fullName,
        avatar = avatar,
        isExistInSchool = isExistInSchool ?: false
    )

/**
 * Uses the same mobile-to-phone rename and false default as toParentEntity, so both paths give
 * equal Parent values for one response.
 */
fun ParentResponse.toParent(): Parent =
    Parent(
        parentId = parentId,
        fullName = fullName,
        email = email,
        phone = mobile,
        activation = activation,
        country = country,
        currency = currency,
        lang = lang,
        hasPinCode = hasPinCode,
        avatar = avatar,
        isExistInSchool = isExistInSchool ?: false
    )

/**
 * Copies field for field; the entity's isExistInSchool is already non-null, so no default is
 * applied.
 */
fun ParentEntity.toParent(): Parent =
    Parent(
        parentId = parentId,
        fullName = fullName,
        email = email,
        phone = phone,
        activation = activation,
        country = country,
        currency = currency,
        lang = lang,
        hasPinCode = hasPinCode,
        avatar = avatar,
        isExistInSchool = isExistInSchool
    )

/**
 * Only gender is carried into the avatar request.
 */
fun GetAvatarParam.toGetAvatarRequest(): GetAvatarRequest =
    GetAvatarRequest(
        gender = gender
    )

/**
 * Copies name and avatar unchanged, keeping nulls as nulls.
 */
fun EditParentCacheEntity.toParentCache(): ParentCache =
    ParentCache(
        name = name,
        avatar = avatar
    )

/**
 * Inverse of toParentCache, so a round trip keeps name and avatar unchanged.
 */
fun ParentCache.toEditParentCacheEntity(): EditParentCacheEntity =
    EditParentCacheEntity(
        name = name,
        avatar = avatar
    )
