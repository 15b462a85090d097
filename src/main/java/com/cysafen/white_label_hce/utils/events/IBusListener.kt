/*
 * Contract for bus listeners; returning true stops further delivery.
 */
package com.cysafen.white_label_hce.utils.events

interface IBusListener {
    fun onBusEvent(e: BusEvent): Boolean
}
