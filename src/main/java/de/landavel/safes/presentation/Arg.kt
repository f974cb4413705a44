package de.landavel.safes.presentation

import androidx.navigation.NavType
import de.landavel.safes.base.presentation.Arg as BaseArg

/**
 * One shared set of argument descriptors. Each pairs a key string with a NavType and a default of
 * the same type.
 */
object Arg {
    /**
     * An absent radius falls back to -1 rather than a nullable Int.
     */
    val Radius = BaseArg<Int>("radius", NavType.IntType, -1)
    /**
     * String defaults are the literal text "null", not a Kotlin null. An absent value can only be
     * recognised by comparing with that text.
     */
    val Email = BaseArg<String>("email", NavType.StringType, "null")
    val Via = BaseArg<String>("via", NavType.StringType, "null")
    val Title = BaseArg<String>("title", NavType.StringType, "null")
    val FenceId = BaseArg<String>("fence_id", NavType.StringType, "null")
    /**
     * Coordinates are carried as StringType, not a numeric NavType.
     */
    val Latitude = BaseArg<String>("latitude", NavType.StringType, "null")
    val Longitude = BaseArg<String>("longitude", NavType.StringType, "null")
    /**
     * Unlike the other ids, this fallback is "-1" rather than "null".
     */
    val ChildId = BaseArg<String>("child_id", NavType.StringType, "-1")
    val Days = BaseArg<String>("days", NavType.StringType, "null")
    val PairCode = BaseArg<String>("pair_code", NavType.StringType, "null")
    val Uri = BaseArg<String>("uri", NavType.StringType, "null")
    val FamilyId = BaseArg<String>("family_id", NavType.StringType, "null")
    val Account = BaseArg<String>("account", NavType.StringType, "null")
    val OptionalAccount = BaseArg<String>("optional_account", NavType.StringType, "null")
    val VerificationType = BaseArg<String>("verification_type", NavType.StringType, "phone")
    /**
     * Ttl is text, so its fallback "0" must be parsed to get a number.
     */
    val Ttl = BaseArg<String>("ttl", NavType.StringType, "0")
    val CallingCode = BaseArg<String>("calling_code", NavType.StringType, "null")
    val Country = BaseArg<String>("country", NavType.StringType, "null")
    val CountryName = BaseArg<String>("country_name", NavType.StringType, "null")
    val Token = BaseArg<String>("token", NavType.StringType, "null")
    val IsAdd = BaseArg<Boolean>("is_add", NavType.BoolType, false)
    val IsEdit = BaseArg<Boolean>("is_edit", NavType.BoolType, false)
    val IsFromAddException = BaseArg<Boolean>("is_from_add_exception", NavType.BoolType, false)
    val State = BaseArg<String>("state", NavType.StringType, "null")
    val Name = BaseArg<String>("name", NavType.StringType, "null")
    val Id = BaseArg<String>("id", NavType.StringType, "null")
    val IsCustomized = BaseArg<Boolean>("is_customized", NavType.BoolType, false)
    val IsFromCrop = BaseArg<Boolean>("is_from_crop", NavType.BoolType, false)
    val AppName = BaseArg<String>("app_name", NavType.StringType, "null")
    val MediaItemData = BaseArg<String>("media_item_data", NavType.StringType, "null")
    val Mobile = BaseArg<String>("mobile", NavType.StringType, "null")
    val IsBlocked = BaseArg<Boolean>("is_blocked", NavType.BoolType, false)
    val NameFocus = BaseArg<Boolean>("name_focus", NavType.BoolType, false)
    val ChannelId = BaseArg<String>("channel_id", NavType.StringType, "null")
    val IsDefaultGroup = BaseArg<Boolean>("is_default_group", NavType.BoolType, false)
    val CanDeleteGroup = BaseArg<Boolean>("can_delete_group", NavType.BoolType, false)
    val Type = BaseArg<String>("type", NavType.StringType, "null")
    val NeedSupport = BaseArg<Boolean>("need_support", NavType.BoolType, false)
    val NeedAddChild = BaseArg<Boolean>("need_add_child", NavType.BoolType, false)
}
