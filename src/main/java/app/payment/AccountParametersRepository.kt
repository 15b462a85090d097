/*
 * Looks up account parameters by key, first in a Room-backed cache and then in a SnappyDB store,
 * and copies any Snappy result into Room so that later lookups for the same key are served by
 * Room. Inserts and deletes touch only the Room side, and every lookup logs which store answered.
 */
package app.payment

import android.content.Context
import com.snappydb.SnappydbException

class AccountParametersRepository(context: Context) : BaseDatabaseManager(context),
    AccountParametersStore {
    /**
     * Room-side cache: every insert, every delete and the first lookup for each key go through it.
     */
    private val roomCache = getRoomDatabase()
        .accountParametersRepository()

    /**
     * Snappy store, consulted only when Room yields no parameters for the key.
     */
    private val snappyDb = getSnappyDatabase().accountParameters()

    override fun addAccountParameters(key: String, parameters: AccountParameters) {
        Logger2.logInfo("[DB] ROOM - addAccountParameters : $key")

        roomCache.insert(AccountParametersEntity.Companion.fromParameters(key, parameters))
    }

    override fun removeAccountParameters(key: String) {
        roomCache.dao().delete(key)

    }

    /**
     * Room is read first and a non-null conversion returns at once; otherwise Snappy is read and
     * the value is written to Room via addAccountParameters, so a second call with the same key
     * stops at the Room branch; Snappy read errors propagate to the caller.
     */
    @Throws(SnappydbException::class, SecurityException::class, StorageException::class)
    override fun getAccountParameters(key: String): AccountParameters? {
        Logger2.logInfo("[DB] Manager - getAccountParameters : $key")

        // get from room
        val account =
            AccountParametersEntity.Companion.toParameters(roomCache.dao().find(key))

        account?.let {
            Logger2.logInfo("[DB] ROOM - getAccountParameters : $key")

            return account
        }

        // get from snappy
        val snappyAccount = snappyDb.read(key)

        Logger2.logInfo("[DB] Snappy - getAccountParameters : $key")

        // Add the data in room(Here we use the snappy data to backup through room)
        addAccountParameters(key, snappyAccount)

        return snappyAccount
    }
}
