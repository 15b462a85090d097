/*
 * Abstract base that puts one no-op handler per SDK lifecycle event on top of
 * AbstractBackNavigationMachine. Each handler receives the Intent that carried its event.
 * Subclasses override only the events they react to and inherit the back-navigation behaviour
 * unchanged.
 */
package com.cysafen.white_label_hce.common.listeners

import android.content.Intent

import com.cysafen.white_label_hce.utils.AbstractBackNavigationMachine

abstract class AbstractLifecycleSDKEventListeners : AbstractBackNavigationMachine() {

    /**
     * Every handler is open with an empty body, so an event a subclass does not override is
     * ignored without error. The per-status handlers below sit beside the broader card and MPA
     * change handlers; an override of one does not cover the others.
     */
    open fun onCardStateChangedEvent(newIntent: Intent) { }
    open fun onTransactionsAvailableEvent(newIntent: Intent) { }
    open fun onPayOKEvent(newIntent: Intent) { }
    open fun onPayKOEvent(newIntent: Intent) { }
    open fun onCardMetadataChangedEvent(newIntent: Intent) { }
    open fun onMpaStateChangeEvent(newIntent: Intent) { }
    open fun onMpaStatusSTOPPEDEvent(newIntent: Intent) { }
    open fun onCardStatusINITIALIZEDEvent(newIntent: Intent) { }
    open fun onCardStatusNOTPERSONALIZEDEvent(newIntent: Intent) { }
    open fun onCardStatusPERSONALIZEDEvent(newIntent: Intent) { }
    open fun onCardStatusSUSPENDEDEvent(newIntent: Intent) { }
    open fun onCardStatusSTOPPEDEvent(newIntent: Intent) { }
    open fun onCardStatusCLREADYEvent(newIntent: Intent) { }
    open fun onCVMStateChangedEvent(newIntent: Intent) { }
    open fun onActivateCVMTerminatedEvent(newIntent: Intent) { }
    open fun onDeactivateCVMTerminatedEvent(newIntent: Intent) { }
    open fun onAuthenticationRequiredEvent(newIntent: Intent) { }
    open fun onReplenishmentDoneEvent(newIntent: Intent) { }
    open fun onNotifyStepUpAvailableEvent(newIntent: Intent) { }
}
