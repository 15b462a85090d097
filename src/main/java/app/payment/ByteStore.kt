/*
 * Keeps a byte array as ByteEntity records in a pool; load returns the stored bytes or, when none
 * can be extracted, creates bytes from the byte cache and saves them before returning them.
 */
package app.payment

import android.content.Context
import app.payment.PoolProvider.Pools.Pool
import com.snappydb.SnappydbException

class ByteStore(
    context: Context,
) : BaseStore(context), ByteStorage {

    private val pool: Pool<EntityConverter, ByteEntity> = getPools().require()

    private val cache: ByteCache = getValueSources().byteCache()

    override fun save(bytes: ByteArray) {
        pool.insert(EntityConverter.of(bytes))
    }

    override fun delete(bytes: ByteArray) {
        pool.remove(EntityConverter.of(bytes))
    }

    override fun clear() {
        pool.query().find()
    }

    @Throws(SnappydbException::class)
    override fun load(): ByteArray? {
        val entity = pool.query().findFirst()
        val res = EntityConverter.extract(entity)
        if (res != null) {
            return res
        }
        // Saving the freshly created bytes lets the next load read them from the pool.
        return cache.create().apply { save(this) }
    }

}
