/*
 * Reads and writes payment cards through a Room repository and falls back to a Snappy store for
 * reads. Writes and single deletes touch only Room. Reads check Room first, and on a miss they
 * load the card from Snappy and copy it into Room through addPaymentCard, so later reads hit Room.
 * Adds and deletes tell CardAddedHandler or CardDeletedHandler about the card. Each list method
 * loops over its single-item counterpart, so every item is logged and notified on its own. If one
 * item throws, the items before it stay applied.
 */
package app

import app.payment.PaymentCardEntity
import app.payment.Logger2
import android.content.Context

import com.snappydb.SnappydbException

class PaymentCardDbManager(val context: Context) : BaseDatabaseManager(context), PaymentCardStore {
    /**
     * Room is the store that all writes go to and that reads check first.
     */
    private val repository: DataSources.Room.Repository<PaymentCardEntity, PaymentCardDao> =
        getRoomProvider().paymentCardRepository()
    /**
     * Snappy is read only on Room misses and is otherwise touched only by deleteAllPaymentCards.
     */
    private val snappyStore: SnappyPaymentCardStore = getSnappyProvider().paymentCardStore()

    override fun addPaymentCard(card: Card2) {
        Logger2.logInfo("[DB] Manager - addPaymentCard : " + card.alias)
        // The card's alias is what the delete methods use as the dcId key.
        repository.insert(PaymentCardEntity.mapper.toEntity(card))
        Logger2.logInfo("[DB] ROOM - addPaymentCard : " + card.alias)
        CardAddedHandler(context).onCardAdded(card.alias)
    }

    override fun addPaymentCards(cards: List<Card2>) {
        for (card in cards) {
            addPaymentCard(card)
        }
    }

    override fun updatePaymentCard(card: Card2) {
        Logger2.logInfo("[DB] Manager - updatePaymentCard : " + card.alias)
        repository.update(PaymentCardEntity.mapper.toEntity(card))
        Logger2.logInfo("[DB] ROOM - updatePaymentCard : " + card.alias)
    }

    override fun updatePaymentCards(cards: List<Card2>) {
        for (card in cards) {
            updatePaymentCard(card)
        }
    }

    override fun deletePaymentCardByDcId(dcId: String) {
        Logger2.logInfo("[DB] ROOM - deletePaymentCardByDcId : " + dcId)
        repository.dao().deleteByDcId(dcId)
        CardDeletedHandler(context).onCardDeleted(dcId)
    }

    /**
     * The card is matched by its alias in the dcId lookup, not by any other field.
     */
    override fun deletePaymentCard(card: Card2) {
        Logger2.logInfo("[DB] ROOM - deletePaymentCard : " + card.alias)
        repository.dao().deleteByDcId(card.alias)
        CardDeletedHandler(context).onCardDeleted(card.alias)
    }

    override fun deletePaymentCardsByDcId(dcIds: List<String>) {
        for (dcId in dcIds) {
            deletePaymentCardByDcId(dcId)
        }
    }

    override fun deletePaymentCards(cards: List<Card2>) {
        for (card in cards) {
            deletePaymentCard(card)
        }
    }

    /**
     * This is the only method that clears Snappy. It sends no CardDeletedHandler notification.
     */
    override fun deleteAllPaymentCards() {
        repository.dao().deleteAll()
        snappyStore.clear()
    }

    @Throws(SnappydbException::class, CardStorageException::class)
    override fun getPaymentCard(dcId: String): Card2 {
        Logger2.logInfo("[DB] Manager - getPaymentCard : " + dcId)
        val roomCard = PaymentCardEntity.mapper.toCard(repository.dao().findByDcId(dcId))
        if (roomCard != null) {
            Logger2.logInfo("[DB] ROOM - getPaymentCard : " + dcId)
            return roomCard
        }

        // Not in Room yet: read it from Snappy and copy it into Room
        val snappyCard = SnappyPaymentCardStore.getPaymentCard(
            arrayOf<Any?>(snappyStore, dcId), -1365671670, 1365671670, System.identityHashCode(snappyStore)
        ) as Card2
        Logger2.logInfo("[DB] Snappy - getPaymentCard : " + snappyCard.alias)
        addPaymentCard(snappyCard)
        CardAddedHandler(context).onCardAdded(dcId)
        return snappyCard
    }

    @Throws(SnappydbException::class, CardStorageException::class)
    override fun getPaymentCards(dcIds: List<String>): List<Card2> {
        Logger2.logInfo("[DB] Manager - getPaymentCards : " + dcIds)
        val cards = ArrayList<Card2>()
        for (dcId in dcIds) {
            val roomCard = PaymentCardEntity.mapper.toCard(repository.dao().findByDcId(dcId))
            if (roomCard != null) {
                Logger2.logInfo("[DB] Room - getPaymentCards : " + dcId)
                cards.add(roomCard)
            } else {
                val snappyCard = SnappyPaymentCardStore.getPaymentCard(
                    arrayOf<Any?>(snappyStore, dcId), -1365671670, 1365671670, System.identityHashCode(snappyStore)
                ) as Card2
                Logger2.logInfo("[DB] Snappy - getPaymentCards : " + dcId)
                addPaymentCard(snappyCard)
                CardAddedHandler(context).onCardAdded(dcId)
                cards.add(snappyCard)
            }
        }

        Logger2.logInfo("[DB] ROOM/SNAPPY - getPaymentCards " + cards)
        // toList returns a read-only copy, so callers cannot change the list that was built here.
        return cards.toList()
    }

    @Throws(CardStorageException::class)
    override fun getCoBrandedCards(paNumber: String): List<Card2> {
        Logger2.logInfo("[DB] Manager - getCoBrandedCards : " + paNumber)
        // Co-branded lookups query Room only and have no Snappy fallback.
        return repository.dao().findCoBrandedCards(paNumber).map { PaymentCardEntity.mapper.toCard(it) }.toList()
    }
}
