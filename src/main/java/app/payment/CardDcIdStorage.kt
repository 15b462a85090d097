/*
 * Keeps two lists of card dcIDs, all card ids and already-initialized ids, in one Room record, and
 * writes both lists back together on each change. Each add or remove reads the current record,
 * edits copies of both lists, and inserts a new entity built from the pair. Adds skip ids already
 * in the target list, and removal takes the id out of both lists. Reading card ids falls back to
 * the Snappy store when Room has none, and copies those ids into Room. The put methods only
 * forward to the matching add methods.
 */
package app.payment

import android.content.Context
import com.snappydb.SnappydbException
import kotlin.Pair

class CardDcIdStorage(context: Context) : BaseDbManager(context), CardDcIdManager {

    private val roomProvider = getRoomDb()
        .cardRecordRepository()
    private val snappyStore = getSnappyDb()
        .cardDcIdStore()

    /**
     * The flag picks which list receives the ids, and the other list is written back unchanged.
     * When no record exists, both lists start empty, so the first add creates the record. For
     * example, with dcIds [a] and no initialized ids, updateDcIds([a, b], false) writes dcIds [a,
     * b] and initialized [].
     */
    private fun updateDcIds(dcIds: List<String>, alreadyInitialized: Boolean) {
        val currentCardRecord = currentRecord()
        val currentAllCardsDcId = currentCardRecord?.dcIds?.toMutableList() ?: mutableListOf()
        val currentAllAlreadyInitializedDcId = currentCardRecord?.alreadyInitializedDcIds?.toMutableList() ?: mutableListOf()

        if (alreadyInitialized) {
            dcIds.forEach { dcId ->
                if (!currentAllAlreadyInitializedDcId.contains(dcId)) {
                    currentAllAlreadyInitializedDcId.add(dcId)
                }
            }
        } else if (!alreadyInitialized) {
            dcIds.forEach { dcId ->
                if (!currentAllCardsDcId.contains(dcId)) {
                    currentAllCardsDcId.add(dcId)
                }
            }
        }

        // Both lists go into one entity, so the list that was not edited must be carried over
        // exactly as it was read above.
        roomProvider.insert(AllCardsDcIdEntity.toEntity(Pair(currentAllCardsDcId, currentAllAlreadyInitializedDcId)))
    }

    /**
     * Adds a new card dcID
     *
     * @param dcId The card's dcID
     */

    override fun addCardDcId(dcId: String) {
        Logger2.logInfo("[DB] ROOM - addAllCardsDcId : $dcId")
        updateDcIds(listOf(dcId), false)
    }

    /**
     * Adds a new AlreadyInitializedDcId
     *
     * @param dcId The card's AlreadyInitializedDcId
     */

    override fun addAlreadyInitializedDcId(dcId: String) {
        Logger2.logInfo("[DB] ROOM - addAllAlreadyInitializedDcId : $dcId")
        updateDcIds(listOf(dcId), true)
    }

    /**
     * Adds new card dcIDs
     *
     * @param dcIds The card's dcIDs
     */

    override fun addCardDcIds(dcIds: List<String>) {
        Logger2.logInfo("[DB] ROOM - addAllCardsDcId : $dcIds")
        updateDcIds(dcIds, false)
    }

    /**
     * Adds new AlreadyInitializedDcId
     *
     * @param dcIds The card's AlreadyInitializedDcIds
     */
    override fun addAlreadyInitializedDcIds(dcIds: List<String>) {
        Logger2.logInfo("[DB] ROOM - addAllAlreadyInitializedDcId : $dcIds")
        updateDcIds(dcIds, true)
    }

    /**
     * Each put method calls the matching add method, so the same de-duplication and logging apply.
     */
    override fun putCardDcId(dcId: String) {
        addCardDcId(dcId)
    }

    override fun putAlreadyInitializedDcId(dcId: String) {
        addAlreadyInitializedDcId(dcId)
    }

    override fun putCardDcIds(dcIds: List<String>) {
        addCardDcIds(dcIds)
    }

    override fun putAlreadyInitializedDcIds(dcIds: List<String>) {
        addAlreadyInitializedDcIds(dcIds)
    }

    /**
     * Both public delete methods end here, so deleting an id clears it from both lists. remove
     * drops only the first match and does nothing when the id is absent.
     */
    private fun removeDcId(dcId: String) {
        val currentCardRecord = currentRecord()
        val currentAllCardsDcId = currentCardRecord?.dcIds?.toMutableList() ?: mutableListOf()
        val currentAllAlreadyInitializedDcId = currentCardRecord?.alreadyInitializedDcIds?.toMutableList() ?: mutableListOf()

        currentAllCardsDcId.remove(dcId)
        currentAllAlreadyInitializedDcId.remove(dcId)

        roomProvider.insert(AllCardsDcIdEntity.toEntity(Pair(currentAllCardsDcId, currentAllAlreadyInitializedDcId)))
    }

    override fun deleteCardDcId(dcId: String) {
        Logger2.logInfo("[DB] ROOM - deleteAllCardsDcId : $dcId")
        removeDcId(dcId)
    }

    override fun deleteAlreadyInitializedDcId(dcId: String) {
        Logger2.logInfo("[DB] ROOM - deleteAllAlreadyInitializedDcId : $dcId")
        removeDcId(dcId)
    }

    /**
     * Only the Room records are deleted here, and the Snappy store is left as it is.
     */
    override fun clear() {
        roomProvider.getDao().deleteAll()
    }

    @Throws(SnappydbException::class, StorageException::class)
    override fun getCardDcIds(): List<String> {
        val dcIds = mutableListOf<String>()
        Logger2.logInfo("[DB] Manager - getAllCardsDcId")
        val currentCardRecord = currentRecord()
        // The fallback runs both when there is no record and when the record's card list is empty.
        if (currentCardRecord == null || currentCardRecord.dcIds.isEmpty()) {
            try {
                // Falls back to the ids kept in the Snappy store and copies them into Room
                val args = arrayOfNulls<Any>(1)
                args[0] = snappyStore
                val dcIdsFromSnappy = CardDcIdSnappyStore.dispatch(
                    args, 621414156, -621414156, System.identityHashCode(snappyStore)
                ) as List<String>
                Logger2.logInfo("[DB] Snappy - getAllCardsDcId : $dcIds")
                // Keeps the existing record's initialized ids, which are null when no record
                // exists.
                roomProvider.insert(
                    AllCardsDcIdEntity.toEntity(Pair(dcIdsFromSnappy, currentCardRecord?.alreadyInitializedDcIds))
                )
                // The ids are added only after the insert succeeds. Any exception in this block is
                // swallowed, and the method then returns an empty list.
                dcIds.addAll(dcIdsFromSnappy)
            } catch (exception: Exception) { }
        } else {
            dcIds.addAll(currentCardRecord.dcIds)
            Logger2.logInfo("[DB] ROOM - getAllCardsDcId : $dcIds")
        }

        // Returns a copy, so callers cannot change the list built here.
        return dcIds.toList()
    }

    override fun getAlreadyInitializedDcIds(): List<String> {
        Logger2.logInfo("[DB] Manager - getAllAlreadyInitializedDcId")
        // There is no Snappy fallback here. It returns the record's list itself, or an empty list
        // when no record exists.
        val dcIds = currentRecord()?.alreadyInitializedDcIds ?: mutableListOf()
        Logger2.logInfo("[DB] ROOM - getAllAlreadyInitializedDcId : $dcIds")
        return dcIds
    }

    /**
     * Queries the DAO on every call and returns null when there is no record.
     */
    private fun currentRecord() = roomProvider.getDao().getRecord()
}
