/*
 * Caches an EncryptedPayload2 in a local table. Save and delete turn each entry into an
 * EncodedListEntity before handing it to the DAO. Reading payload uses the first stored row and
 * falls back to the source only when that conversion gives null.
 */
package app.payment

import android.content.Context
import com.snappydb.SnappydbException

class CachedPayloadStore(context: Context) : BaseRepository(context), PayloadStore {
    private val provider: Database.Table.Dao<EncodedListEntity, EntityKey> = storage().payloadDao()
    private val holder: PayloadSource = sources().payloadSource()
    override fun save(entry: EncryptedPayload2) {
        provider.put(EncodedListEntity.fromPayload(entry))
    }

    override fun delete(entry: EncryptedPayload2) {
        provider.delete(EncodedListEntity.fromPayload(entry))
    }

    override fun clear() {
        provider.query().clear()
    }

    // Returns the stored payload, or fetches a new one and stores it first.
    @get:Throws(SnappydbException::class, PayloadException::class)
    override val payload: EncryptedPayload2
        get() {
            // If fetch throws, the exception propagates and nothing is saved.
            return EncodedListEntity.toPayload(provider.query().first()) ?: holder.fetch().also(::save)
        }
}
