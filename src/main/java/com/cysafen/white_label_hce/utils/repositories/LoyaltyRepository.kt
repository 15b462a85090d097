/*
 * Keeps loyalty brands, categories and cards in a local Room database and mirrors card changes to
 * a remote service. Reads are exposed as DAO Flows or as synchronous Cursor and count queries.
 * Card writes usually go to the DAO first, then to the remote repository, and the remote result is
 * written back locally. Card edits pass through updateLoyaltyCard, which marks the card PENDING
 * and stores the remote entity, or the local card if the call fails. Custom card images travel as
 * Base64 in imageB64 but are kept locally as files named by imagePath.
 */
package com.cysafen.white_label_hce.utils.repositories

import android.content.Context
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.toBitmap
import com.cysafen.white_label_hce.R
import com.cysafen.white_label_hce.common.enumeration.SyncStatus
import com.cysafen.white_label_hce.utils.LoyaltyError
import com.cysafen.white_label_hce.utils.LoyaltyRoomDatabase
import com.cysafen.white_label_hce.utils.api.IUserDataApi
import com.cysafen.white_label_hce.utils.datasource.LoyaltyCardRemoteDataSource
import com.cysafen.white_label_hce.utils.datasource.LoyaltyRemoteRepository
import com.cysafen.white_label_hce.utils.di.DI
import com.cysafen.white_label_hce.utils.entities.LoyaltyBrand
import com.cysafen.white_label_hce.utils.entities.LoyaltyCard
import com.cysafen.white_label_hce.utils.entities.LoyaltyCardWithBrand
import com.cysafen.white_label_hce.utils.entities.LoyaltyCategory
import com.cysafen.white_label_hce.utils.events.Bus
import com.cysafen.white_label_hce.utils.events.EventRequest
import com.cysafen.white_label_hce.utils.events.EventRequestListener
import com.cysafen.white_label_hce.utils.saveImage
import com.squareup.picasso.Picasso
import java.io.ByteArrayOutputStream
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * Unless a remote repository is passed in, one is built from an IUserDataApi client created
 * through DI with the same context.
 */
class LoyaltyRepository(
    private val context: Context,
    private val scope: CoroutineScope,
    val remoteRepository: LoyaltyRemoteRepository = run {
        val api = DI.createApiClient(IUserDataApi::class, context) as IUserDataApi
        LoyaltyCardRemoteDataSource(api)
    }
) {
    // Each DAO comes from its own getDatabase(context, scope) call.
    private val loyaltyBrandDao =
        LoyaltyRoomDatabase.getDatabase(context, scope).loyaltyBrandDao()
    private val loyaltyCategoryDao =
        LoyaltyRoomDatabase.getDatabase(context, scope).loyaltyCategoryDao()
    private val loyaltyCardDao =
        LoyaltyRoomDatabase.getDatabase(context, scope).loyaltyCardDao()
    val loyaltyBrands: Flow<List<LoyaltyBrand>> = loyaltyBrandDao.getAll()
    val loyaltyCards: Flow<List<LoyaltyCard>> = loyaltyCardDao.getAll()
    val loyaltyCardsWithBrand: Flow<List<LoyaltyCardWithBrand>> = loyaltyCardDao.getAllWithBrand()

    // Each constructed repository adds its own EventRequest listener, backed by the card DAO, to
    // the Bus.
    init {
        Bus.addListener(
            EventRequestListener(loyaltyCardDao),
            mutableListOf(EventRequest::class.java).toTypedArray()
        )
    }

    private fun decodeBase64StringToBitmap(base64String: String): Bitmap {
        val byteArray: ByteArray = Base64.decode(base64String, Base64.NO_WRAP)
        return BitmapFactory.decodeByteArray(byteArray, 0, byteArray.size)
    }

    // The image is read from filesDir plus imagePath; on any load error it falls back to the
    // ic_loyalty_card drawable rendered at 1119x705. The bitmap is encoded as JPEG at quality 70.
    // If both fail, the stream stays empty and the Base64 of zero bytes is returned.
    fun generateB64StringFromImagePath(loyaltyCard: LoyaltyCard): String {
        val bitmap: Bitmap? = try {
            Picasso.get().load("file://${context.filesDir.canonicalPath}/${loyaltyCard.imagePath}")
                .get()
        } catch (e: Exception) {
            AppCompatResources.getDrawable(context, R.drawable.ic_loyalty_card)
                ?.toBitmap(1119, 705)
        }

        val bos = ByteArrayOutputStream()
        bitmap?.compress(Bitmap.CompressFormat.JPEG, 70, bos)

        return Base64.encodeToString(bos.toByteArray(), Base64.NO_WRAP)
    }

    // An id with no stored card is silently ignored.
    private suspend fun updateCardOrder(id: Int, order: Int) {
        val cardToUpdate = loyaltyCardDao.getById(id)
        if (cardToUpdate != null) {
            cardToUpdate.orderValue = order
            updateLoyaltyCard(cardToUpdate)
        }
    }

    // On success the remote entity replaces the stored row, but its imageB64 is cleared and the
    // local imagePath and id are restored so the row keeps its local identity and file. On failure
    // the local card is saved as is, still marked PENDING.
    private suspend fun updateLoyaltyCard(loyaltyCard: LoyaltyCard) {
        loyaltyCard.syncStatus = SyncStatus.PENDING
        val res = remoteRepository.updateLoyaltyCard(loyaltyCard = loyaltyCard)
        if (res.isSuccess) {
            val remoteEntity = res.getOrThrow()
            remoteEntity.imageB64 = null
            remoteEntity.imagePath = loyaltyCard.imagePath
            remoteEntity.id = loyaltyCard.id
            loyaltyCardDao.update(remoteEntity)
        }
        res.exceptionOrNull()?.let {
            loyaltyCardDao.update(loyaltyCard)
        }
    }

    // Runs synchronously; the returned Cursor belongs to the caller.
    fun getLoyaltyBrandByIDSync(id: Int): Cursor? {
        return loyaltyBrandDao.getByIdSync(id)
    }

    suspend fun getLoyaltyBrandByID(id: Int, completion: (LoyaltyBrand?) -> Unit) {
        completion(loyaltyBrandDao.getById(id))
    }

    suspend fun addLoyaltyBrand(
        image: String?,
        completion: (loyaltyBrand: LoyaltyBrand?, LoyaltyError?) -> Unit
    ) {
        // The new brand id is the current epoch time in seconds cut to Int, for example
        // 1700000000123 ms gives 1700000000. The brand is then read back using the value add
        // returns, and a missing row is reported as ADD_LOYALTY_BRAND_FAILED.
        val id = loyaltyBrandDao.add(
            LoyaltyBrand(
                image_path = image,
                id =
                TimeUnit.SECONDS.convert(
                    System.currentTimeMillis(),
                    TimeUnit.MILLISECONDS
                ).toInt()
            )
        )
        val loyaltyBrand = loyaltyBrandDao.getById(id.toInt())
        completion(
            loyaltyBrand,
            if (loyaltyBrand == null) LoyaltyError.ADD_LOYALTY_BRAND_FAILED else null
        )
    }

    suspend fun getLoyaltyCardByCodeAndLoyaltyBrandId(
        code: String,
        loyaltyBrandId: Int,
        completion: (LoyaltyCard?) -> Unit
    ) {
        completion(loyaltyCardDao.getByCodeAndCardId(code, loyaltyBrandId))
    }

    suspend fun addLoyaltyCardLocally(loyaltyCard: LoyaltyCard) {
        loyaltyCardDao.add(loyaltyCard)
    }

    suspend fun addCustomLoyaltyCardLocally(loyaltyCard: LoyaltyCard) {

        // Nothing happens when imageB64 is null or the image file cannot be saved. The file name
        // comes from createdAt.
        loyaltyCard.imageB64?.let {
            val bitmap: Bitmap = decodeBase64StringToBitmap(it)
            val fileName = saveImage(
                context,
                bitmap, loyaltyCard.createdAt.toString(), 0
            )
            fileName?.let { fn ->
                loyaltyCard.imageB64 = null
                loyaltyCard.imagePath = fn
                loyaltyCard.brand = 1
                // The insert and the upload run in a new scope that is not tied to the caller, so
                // this method returns before the card is stored.
                CoroutineScope(SupervisorJob()).launch {
                    addLoyaltyCardLocally(loyaltyCard)
                    remoteRepository.updateLoyaltyCard(loyaltyCard = loyaltyCard)
                }
            }

        }
    }

    fun createLoyaltyCard(
        loyaltyBrand: LoyaltyBrand,
        code: String,
        completion: (LoyaltyCard?, LoyaltyError?) -> Unit
    ) {
        // A null or zero digit_number turns off the length check. With digit_number 13, a code of
        // length 3 yields WRONG_CARD_DIGIT and no card.
        loyaltyBrand.digit_number?.let {
            if (it.toInt() != 0 && code.length != it.toInt()) {
                completion(null, LoyaltyError.WRONG_CARD_DIGIT)
                return
            }
        }
        completion(LoyaltyCard(loyaltyBrand.id, code), null)
    }

    suspend fun addLoyaltyCard(loyaltyCard: LoyaltyCard) {
        loyaltyCard.syncStatus = SyncStatus.PENDING
        // The local insert comes first so the card has an id before the upload. For custom cards
        // the image is attached as Base64 only for the remote call.
        val id = loyaltyCardDao.add(loyaltyCard).toInt()
        loyaltyCard.id = id
        if (loyaltyCard.isCustom) {
            loyaltyCard.imageB64 = generateB64StringFromImagePath(loyaltyCard)
            loyaltyCard.brand = 1
        }
        val res = remoteRepository.addLoyaltyCard(loyaltyCard)
        // On failure the stored row stays PENDING and nothing else is written.
        if (res.isSuccess) {
            val remoteEntity = res.getOrThrow()
            loyaltyCard.imageB64 = null
            loyaltyCard.remoteId = remoteEntity.remoteId
            loyaltyCard.syncStatus = remoteEntity.syncStatus
            loyaltyCardDao.update(loyaltyCard)
        }
    }

    suspend fun deleteLoyaltyCard(loyaltyCard: LoyaltyCard, function: (Boolean) -> Unit) {
        loyaltyCardDao.delete(loyaltyCard)
        // The callback reports true once the local row is gone, before the remote delete runs.
        function(loyaltyCardDao.getById(loyaltyCard.id) == null)
        remoteRepository.deleteLoyaltyCard(loyaltyCard)
    }

    suspend fun updateNote(
        note: String?,
        id: Int,
        completion: (addedLoyaltyCard: LoyaltyCard?, error: LoyaltyError?) -> Unit
    ) {
        val cardToUpdate = loyaltyCardDao.getById(id)

        if (cardToUpdate == null) {
            completion(null, LoyaltyError.UPDATE_NOTE_FAILED)
        } else {
            // The completion gets the edited card before it is synced, so it does not see the
            // remote result.
            cardToUpdate.note = note
            completion(cardToUpdate, null)
            updateLoyaltyCard(cardToUpdate)
        }
    }

    suspend fun updateOrientation(card: LoyaltyCard) {
        val cardToUpdate = loyaltyCardDao.getById(card.id)
        if (cardToUpdate != null) {
            cardToUpdate.setHorizontalBarcode(card.isHorizontalBarcode())
            updateLoyaltyCard(cardToUpdate)
        }
    }

    suspend fun switchCardOrder(card1: LoyaltyCard, card2: LoyaltyCard) {
        // Both new values are read from the passed objects before either update, so a card with
        // order 2 and a card with order 5 swap to 5 and 2.
        updateCardOrder(card1.id, card2.orderValue)
        updateCardOrder(card2.id, card1.orderValue)
    }

    suspend fun initCardsOrder() {
        // Orders are set 1-based in the order the DAO returns the cards.
        loyaltyCardDao.getAllSync().forEachIndexed { i, e ->
            updateCardOrder(e.id, i + 1)
        }
    }

    // The card moves to order 0 and every card that was ahead of it shifts back by one. With
    // orders 0, 1, 2, moving the card at 2 gives the others 1 and 2.
    suspend fun firstCardOrder(card: LoyaltyCard, cards: List<LoyaltyCard>) {
        cards.forEach {
            if (it.orderValue < card.orderValue) {
                updateCardOrder(it.id, it.orderValue + 1)
            }
        }
        updateCardOrder(card.id, 0)
    }

    // The card takes cards.size - 1 and every card behind it moves up by one. With orders 0, 1, 2,
    // moving the card at 0 gives the others 0 and 1 and the card 2.
    suspend fun lastCardOrder(card: LoyaltyCard, cards: List<LoyaltyCard>) {
        cards.forEach {
            if (it.orderValue > card.orderValue) {
                updateCardOrder(it.id, it.orderValue - 1)
            }
        }
        updateCardOrder(card.id, cards.size - 1)
    }

    suspend fun updateLoyaltyCardLocally(loyaltyCard: LoyaltyCard) {
        loyaltyCardDao.update(loyaltyCard)
    }

    suspend fun updateLoyaltyCardLocallyIfDifferent(
        localLoyaltyCard: LoyaltyCard,
        remoteLoyaltyCard: LoyaltyCard
    ) {
        // Only a nonzero compareTo causes a write. The remote copy then takes the local id and
        // imagePath, and its Base64 image is dropped.
        localLoyaltyCard.compareTo(remoteLoyaltyCard).let {
            if (it != 0) {
                remoteLoyaltyCard.imageB64 = null
                remoteLoyaltyCard.id = localLoyaltyCard.id
                remoteLoyaltyCard.imagePath = localLoyaltyCard.imagePath
                updateLoyaltyCardLocally(remoteLoyaltyCard)
            }
        }
    }

    suspend fun deleteLoyaltyCardLocally(loyaltyCard: LoyaltyCard) {
        loyaltyCardDao.delete(loyaltyCard)
    }

    fun deleteObsoleteLoyaltyDataLocally() {
        // Runs in the repository scope, so this returns at once. Brands are cleared first, then
        // cards, then categories.
        scope.launch {
            loyaltyBrandDao.deleteObsoleteLoyaltyBrand()
            deleteObsoleteLoyaltyCardLocally()
            loyaltyCategoryDao.deleteObsoleteLoyaltyCategory()
        }
    }

    suspend fun deleteObsoleteLoyaltyCardLocally() {
        // Each obsolete card goes through deleteLoyaltyCard, so it is also deleted remotely. Its
        // result callback is ignored.
        loyaltyCardDao.getObsoleteLoyaltyCard()
            .forEach { e -> deleteLoyaltyCard(e) {} }
    }

    // This DAO call is not suspending and blocks the calling thread.
    fun getLoyaltyCardByRemoteId(remoteId: String): LoyaltyCard? {
        return loyaltyCardDao.getByRemoteId(remoteId)
    }

    fun getAllWithBrandSync(): Cursor? {
        return loyaltyCardDao.getAllWithBrandSync()
    }

    fun getLoyaltyCardsCountSync(): Int {
        return loyaltyCardDao.getLoyaltyCardsCount()
    }

    // Returns whatever value the DAO's add yields.
    suspend fun addLoyaltyCategoryLocally(category: LoyaltyCategory): Long {
        return loyaltyCategoryDao.add(category)
    }

    suspend fun addLoyaltyBrandLocally(brand: LoyaltyBrand): Long {
        return loyaltyBrandDao.add(brand)
    }
}
