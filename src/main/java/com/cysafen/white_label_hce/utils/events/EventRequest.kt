/*
 * Event carrying a loyalty card and whether it was saved remotely.
 */
package com.cysafen.white_label_hce.utils.events

import com.cysafen.white_label_hce.utils.entities.LoyaltyCard

class EventRequest(val loyaltyCard: LoyaltyCard, val isRemotelySaved: Boolean) : BusEvent()
