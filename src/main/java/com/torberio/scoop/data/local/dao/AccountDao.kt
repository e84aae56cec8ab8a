/*
 * Declares account storage keyed by userId: a bulk upsert, a one-shot read that joins each account
 * row to its library items, and an observable read of one account row.
 */
package com.torberio.scoop.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.torberio.scoop.data.local.entity.account.AccountEntity
import com.torberio.scoop.data.local.entity.relation.accountWithLibrary.AccountWithItemLibrary
import kotlinx.coroutines.flow.Flow

/**
 * Room access for the `account` table; AccountDao_Impl is its implementation.
 */
@Dao
interface AccountDao {

    /**
     * A row that clashes with an existing key replaces it, so writing the same account again
     * updates it instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAccount(vararg account: AccountEntity)

    @Transaction
    @Query("SELECT * FROM account WHERE userId = :userId")
    suspend fun getAllBooksWithItemId(userId: Int): List<AccountWithItemLibrary>

    /**
     * The Flow runs the query again whenever the account table changes.
     */
    @Query("SELECT * FROM account WHERE userId = :userId LIMIT 1")
    fun getUserAccount(userId: Int): Flow<AccountEntity>
}
