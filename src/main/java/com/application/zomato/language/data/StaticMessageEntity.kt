/*
 * Room row for one static string, keyed by identifier, so each identifier holds at most one stored
 * value.
 */
package com.application.zomato.language.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

@Entity(tableName = "STATICMESSAGETABLE")
data class StaticMessageEntity(
    @PrimaryKey @ColumnInfo(name = "identifier") var identifier: String,
    @ColumnInfo(name = "value") var value: String
) : Serializable
