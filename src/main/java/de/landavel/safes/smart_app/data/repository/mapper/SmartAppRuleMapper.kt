/*
 * Converts remote rule responses into cache entities, and cache entities into domain models. A
 * single rule becomes one SmartAppCacheEntity with a null collectionId. Each app of a collection
 * gets that collection's id, rule id, rule type and flag. Day responses become
 * SmartAppRuleDayCacheEntity rows keyed by an MD5 of collection id and day. Reading back, a
 * non-null collectionId marks isCollection, rule type strings go through
 * SmartAppRuleType.getSmartAppRuleType, and day numbers through Day.getDay.
 */
package de.landavel.safes.smart_app.data.repository.mapper

import de.landavel.safes.base.domain.model.Day
import de.landavel.safes.smart_app.data.local.entity.SmartAppCacheEntity
import de.landavel.safes.smart_app.data.local.entity.SmartAppRuleDayCacheEntity
import de.landavel.safes.smart_app.data.local.entity.SmartAppSingleWithDays
import de.landavel.safes.smart_app.data.remote.model.SmartAppResponse
import de.landavel.safes.smart_app.data.remote.model.SmartAppRuleDayResponse
import de.landavel.safes.smart_app.data.remote.model.SmartAppRuleSingleResponse
import de.landavel.safes.smart_app.domain.model.SmartAppCollection
import de.landavel.safes.smart_app.domain.model.SmartAppDay
import de.landavel.safes.smart_app.domain.model.SmartAppRuleType
import de.landavel.safes.smart_app.domain.model.SmartAppSingle
import de.landavel.safes.smart_app.domain.model.SmartApplication
import org.apache.commons.codec.binary.Hex
import org.apache.commons.codec.digest.DigestUtils

/**
 * A single rule belongs to no collection, so collectionId stays null and the app later maps to
 * isCollection = false. A missing isCustomized counts as false.
 */
fun SmartAppRuleSingleResponse.toSmartAppCacheEntity() =
  SmartAppCacheEntity(
    id = application.id,
    name = application.name,
    ruleType = ruleType,
    isCustomized = isCustomized ?: false,
    collectionId = null,
    ruleId = ruleId,
    icon = application.icon,
  )

/**
 * Rule-level values are passed in because a SmartAppResponse supplies only the app's id, name and
 * icon. The collectionId here is non-null, so these entities read back with isCollection = true.
 */
fun SmartAppResponse.toSmartAppCacheEntity(
  ruleType: String,
  collectionId: String,
  ruleId: String,
  isCustomized: Boolean,
) = SmartAppCacheEntity(
  id = this.id,
  name = this.name,
  ruleType = ruleType,
  isCustomized = isCustomized,
  collectionId = collectionId,
  ruleId = ruleId,
  icon = this.icon,
)

/**
 * Reads from the joined entity-plus-days shape. It gives the same SmartAppSingle as the overload
 * below for the same entity and day rows.
 */
fun SmartAppSingleWithDays.toSmartAppSingle() = SmartAppSingle(
  application = smartApp.toSmartApplication(),
  ruleType = SmartAppRuleType.getSmartAppRuleType(smartApp.ruleType),
  days = days.map { it.toSmartAppDay() },
  selected = smartApp.selected,
  isCustomized = smartApp.isCustomized,
  ruleId = smartApp.ruleId,
  isCollection = smartApp.collectionId != null,
)

/**
 * For callers holding the entity and its day rows separately. Day rows map one-to-one, in the
 * given order.
 */
fun SmartAppCacheEntity.toSmartAppSingle(days: List<SmartAppRuleDayCacheEntity>) =
  SmartAppSingle(
    application = this.toSmartApplication(),
    ruleType = SmartAppRuleType.getSmartAppRuleType(this.ruleType),
    days = days.map { it.toSmartAppDay() },
    selected = selected,
    isCustomized = isCustomized,
    ruleId = ruleId,
    isCollection = this.collectionId != null,
  )

/**
 * Keeps only id, name and icon, the per-app part that both singles and collections carry.
 */
fun SmartAppCacheEntity.toSmartApplication() = SmartApplication(
  id = id,
  name = name,
  icon = icon,
)

/**
 * id is the lowercase 32-character hex MD5 of collectionId followed by the raw day text, so the
 * same collection and day always give the same id. Day or duration text that is not an integer is
 * stored as 0.
 */
fun SmartAppRuleDayResponse.toSmartAppRuleDayCacheEntity(collectionId: String) =
  SmartAppRuleDayCacheEntity(
    id = String(Hex.encodeHex(DigestUtils.md5(collectionId+day))),
    collectionId = collectionId,
    day = day.toIntOrNull() ?: 0,
    duration = duration.toIntOrNull() ?: 0,
    enabled = enabled,
  )

/**
 * All entities should share one rule, because ruleType and isCustomized are read from the first
 * entity alone. first() throws NoSuchElementException on an empty list. The collection id is the
 * given ruleId, not an entity's collectionId.
 */
fun List<SmartAppCacheEntity>.toSmartAppCollection(
  ruleId: String,
  days: List<SmartAppRuleDayCacheEntity>,
) = SmartAppCollection(
  id = ruleId,
  applications = this.map { it.toSmartApplication() },
  ruleType = SmartAppRuleType.getSmartAppRuleType(this.first().ruleType),
  days = days.map { it.toSmartAppDay() },
  isCustomized = firstOrNull()?.isCustomized ?: true,
)

/**
 * A day stored as 0 after unparsable text is passed to Day.getDay unchanged.
 */
fun SmartAppRuleDayCacheEntity.toSmartAppDay() = SmartAppDay(
  day = Day.getDay(this.day),
  enabled = enabled,
  duration = duration,
)
