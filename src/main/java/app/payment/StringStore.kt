/*
 * Keeps a string as CmsMpaIdEntity records in a pool; load returns the stored value or, when none
 * can be extracted, takes one from the string decryptor and saves it before returning it.
 */
package app.payment

import android.content.Context
import app.payment.PoolProvider.Pools.Pool
import com.snappydb.SnappydbException

class StringStore(
    context: Context,
) : BaseStore(context), StringStorage {

    private val cache: Pool<CmsMpaIdEntity, UriBuilder> = getPools().requireStrings()

    private val decryptor: StringDecryptor = getValueSources().stringDecryptor()

    override fun save(value: String) {
        cache.insert(CmsMpaIdEntity.of(value))
    }

    override fun delete(value: String) {
        cache.remove(CmsMpaIdEntity.of(value))
    }

    override fun clear() {
        cache.query().removeAll()
    }

    @Throws(SnappydbException::class, StoreException::class)
    override fun load(): String? {
        val entity = cache.query().find()
        val res = CmsMpaIdEntity.extract(entity)
        if (res != null) {
            return res
        }
        // Writing the decrypted value back through save lets the next load read it from the pool
        // instead of decrypting again.
        return decryptor.decrypt().apply { save(this) }
    }

}
