/*
 * Room relation result that pairs one embedded AccountEntity with every ItemLibrary row whose
 * E_userId equals the account's appUserId.
 */
package com.torberio.scoop.data.local.entity.relation.accountWithLibrary

import androidx.room.Embedded
import androidx.room.Relation
import com.torberio.scoop.data.local.entity.account.AccountEntity
import com.torberio.scoop.domain.entity.ItemLibrary

data class AccountWithItemLibrary(
    @Embedded
    val account: AccountEntity,
    @Relation(
        parentColumn = "appUserId",
        entityColumn = "E_userId"
    )
    val books: List<ItemLibrary>
)
