/*
 * Persists a string in a database table: put and delete wrap the value with StoredString, fetch
 * unwraps the entry, and close closes that entry.
 */
package app.payment

import android.content.Context
import com.snappydb.SnappydbException

class SnappyStore(context: Context) : BaseStore(context), StringStore {

    private val db = database().stringTable()
    private val globalHash = generators().hashGenerator()

    override fun put(value: String) {
        db.putBytes(StoredString.wrap(value))
    }

    /** Returns the stored value, or generates, stores and returns a new one. */
    @Throws(SnappydbException::class, StoreException::class)
    override fun fetch(): String? {
        // The generator runs only when unwrapping yields null, and its result is stored before it
        // is returned.
        return StoredString.unwrap(db.entry().value()) ?: globalHash.generate().also { put(it) }
    }

    override fun delete(value: String) {
        db.remove(StoredString.wrap(value))
    }

    override fun close() {
        db.entry().close()
    }
}
