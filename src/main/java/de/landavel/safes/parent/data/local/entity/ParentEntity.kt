/*
 * Room row for the parent table with a default id of 0, the id getParent looks up, while parentId
 * carries a separate string identifier; parentId and lang are the only non-null text columns.
 */
package de.landavel.safes.parent.data.local.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "parent")
data class ParentEntity(
    @PrimaryKey
    val id: Long = 0,
    @ColumnInfo(name = "parentId")
    val parentId: String,
    @ColumnInfo(name = "email")
    val email: String?,
    @ColumnInfo(name = "phone")
    val phone: String?,
    @ColumnInfo(name = "activation")
    val activation: Boolean,
    @ColumnInfo(name = "country")
    val country: String?,
    @ColumnInfo(name = "currency")
    val currency: String?,
    @ColumnInfo(name = "lang")
    val lang: String,
    @ColumnInfo(name = "hasPinCode")
    val hasPinCode: Boolean,
    @ColumnInfo(name = "fullName")
    val fullName: String?,
    @ColumnInfo(name = "avatar")
    val avatar: String?,
    @ColumnInfo(name = "isExistInSchool")
    val isExistInSchool: Boolean,

    )
