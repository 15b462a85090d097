/*
 * Handles EventRequest by setting the card's sync status from the remote-save flag and writing the
 * card through the DAO; any other event returns false so the bus keeps looking.
 */
package com.cysafen.white_label_hce.utils.events

import com.cysafen.white_label_hce.common.enumeration.SyncStatus
import com.cysafen.white_label_hce.utils.dao.LoyaltyCardDao
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class EventRequestListener(
    private val loyaltyCardDao: LoyaltyCardDao
) : IBusListener {
    override fun onBusEvent(e: BusEvent) : Boolean {
        return when (e) {
            is EventRequest -> {
                val loyaltyCard = e.loyaltyCard
                loyaltyCard.syncStatus = if (!e.isRemotelySaved) SyncStatus.NOT_REMOTELY_SAVED else SyncStatus.REMOTELY_SAVED
                // The update runs in a new coroutine scope, so true is returned before the write
                // finishes.
                CoroutineScope(SupervisorJob()).launch {
                    loyaltyCardDao.update(loyaltyCard)
                }
                true
            }
            else -> false
        }
    }
}
