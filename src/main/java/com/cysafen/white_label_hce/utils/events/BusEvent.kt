/*
 * Base type for every event passed to the bus's fireEvent.
 */
package com.cysafen.white_label_hce.utils.events

abstract class BusEvent
