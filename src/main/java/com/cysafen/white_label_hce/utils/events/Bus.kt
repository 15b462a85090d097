/*
 * Delivers each fired event to listeners registered for its exact runtime class, returning true as
 * soon as one of them reports it handled.
 */
package com.cysafen.white_label_hce.utils.events

object Bus {
    private val busListeners : MutableMap<IBusListener, List<Class<*>>> = HashMap()

    fun fireEvent(e: BusEvent): Boolean {
        var isHandled = false
        busListeners.forEach {
            if (it.value.contains(e::class.java)) {
                isHandled = isHandled or it.key.onBusEvent(e)
                if (isHandled) return true
            }
        }
        return isHandled
    }

    fun addListener(busListener: IBusListener, eventTypes: Array<Class<*>>) {
        // Registering the same listener again replaces its class list.
        busListeners[busListener] = eventTypes.asList()
    }

    fun removeListener(busListener: IBusListener) {
        busListeners.remove(busListener)
    }
}
