/*
 * Gathers navigation route argument definitions in one object, each pairing a string key with an
 * androidx Navigation NavType and a third value of matching type. Keeping them together lets code
 * refer to Arg.x instead of repeating raw key strings.
 */
package de.landavel.safes.presentation

import androidx.navigation.NavType
import de.landavel.safes.base.presentation.Arg as BaseArg

object Arg {
    /**
     * The only Int-typed entry; its third value is -1 rather than a text placeholder.
     */
    val radius = BaseArg<Int>("radius", NavType.IntType, -1)
    /**
     * Most String entries pass the text "null" as their third value; that is an ordinary string,
     * not Kotlin null, so checks must compare against the text.
     */
    val email = BaseArg<String>("email", NavType.StringType, "null")
    val via = BaseArg<String>("via", NavType.StringType, "null")
    val title = BaseArg<String>("title", NavType.StringType, "null")
    val fenceId = BaseArg<String>("fence_id", NavType.StringType, "null")
    val latitude = BaseArg<String>("latitude", NavType.StringType, "null")
    val longitude = BaseArg<String>("longitude", NavType.StringType, "null")
    /**
     * Unlike its neighbours, childId passes the text "-1" instead of "null".
     */
    val childId = BaseArg<String>("child_id", NavType.StringType, "-1")
    val days = BaseArg<String>("days", NavType.StringType, "null")
    val pairCode = BaseArg<String>("pair_code", NavType.StringType, "null")
    val uri = BaseArg<String>("uri", NavType.StringType, "null")
    val familyId = BaseArg<String>("family_id", NavType.StringType, "null")
    val account = BaseArg<String>("account", NavType.StringType, "null")
    val optionalAccount = BaseArg<String>("optional_account", NavType.StringType, "null")
    /**
     * verificationType is the only String entry whose third value is a word, "phone".
     */
    val verificationType = BaseArg<String>("verification_type", NavType.StringType, "phone")
    /**
     * ttl is typed as a String, so its third value is the text "0" and any number must be parsed
     * by the reader.
     */
    val ttl = BaseArg<String>("ttl", NavType.StringType, "0")
    val callingCode = BaseArg<String>("calling_code", NavType.StringType, "null")
    val country = BaseArg<String>("country", NavType.StringType, "null")
    val countryName = BaseArg<String>("country_name", NavType.StringType, "null")
    val token = BaseArg<String>("token", NavType.StringType, "null")
    /**
     * Every Boolean entry passes false as its third value.
     */
    val isAdd = BaseArg<Boolean>("is_add", NavType.BoolType, false)
    val isEdit = BaseArg<Boolean>("is_edit", NavType.BoolType, false)
    val isFromAddException = BaseArg<Boolean>("is_from_add_exception", NavType.BoolType, false)
    val state = BaseArg<String>("state", NavType.StringType, "null")
    val name = BaseArg<String>("name", NavType.StringType, "null")
    val id = BaseArg<String>("id", NavType.StringType, "null")
    val isCustomized = BaseArg<Boolean>("is_customized", NavType.BoolType, false)
    val isFromCrop = BaseArg<Boolean>("is_from_crop", NavType.BoolType, false)
    val appName = BaseArg<String>("app_name", NavType.StringType, "null")
    val mediaItemData = BaseArg<String>("media_item_data", NavType.StringType, "null")
    val mobile = BaseArg<String>("mobile", NavType.StringType, "null")
    val isBlocked = BaseArg<Boolean>("is_blocked", NavType.BoolType, false)
    val nameFocus = BaseArg<Boolean>("name_focus", NavType.BoolType, false)
    val channelId = BaseArg<String>("channel_id", NavType.StringType, "null")
    val isDefaultGroup = BaseArg<Boolean>("is_default_group", NavType.BoolType, false)
    val canDeleteGroup = BaseArg<Boolean>("can_delete_group", NavType.BoolType, false)
    val type = BaseArg<String>("type", NavType.StringType, "null")
    val needSupport = BaseArg<Boolean>("need_support", NavType.BoolType, false)
    val needAddChild = BaseArg<Boolean>("need_add_child", NavType.BoolType, false)
}
