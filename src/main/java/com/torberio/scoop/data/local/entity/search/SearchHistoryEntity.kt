package com.torberio.scoop.data.local.entity.search

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class SearchHistoryEntity(
    val text: String
) {
    /**
     * Because id is declared outside the constructor, equals, hashCode and copy ignore it, so two
     * rows with the same text compare equal.
     */
    @PrimaryKey(autoGenerate = true)
    var id = 0
}
