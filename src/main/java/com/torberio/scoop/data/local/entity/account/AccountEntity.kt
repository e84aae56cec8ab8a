/*
 * Defines the Room table account, keyed by the userId primary key.
 */
package com.torberio.scoop.data.local.entity.account

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "account")
data class AccountEntity(
    @PrimaryKey
    val userId: Int
)
