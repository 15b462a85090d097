/*
 * Receives network connectivity changes; the default body ignores them.
 */
package com.cysafen.white_label_hce.common.listeners

interface IConnectivityEventListener {

    fun onNetworkConnectivityUpdated(isConnected: Boolean) { }
}
