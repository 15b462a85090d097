/*
 * Attaches build details and SDK state to Crashlytics reports as custom keys. The build keys are
 * set synchronously. The SDK keys are set inside SDKManager callbacks, so they are written
 * whenever those callbacks run.
 */
package com.cysafen.white_label_hce.firebase.crashlytics

import com.cysafen.white_label_hce.BuildConfig
import com.cysafen.white_label_hce.common.manager.SDKManager

object Reporting {

    private var BUILD_TYPE = "BUILD_TYPE"
    private var FLAVOR = "FLAVOR"
    private var VERSION_CODE = "VERSION_CODE"
    private var VERSION_NAME = "VERSION_NAME"
    private var ENTRYPOINT_VERSION = "ENTRYPOINT_VERSION"
    private var MPA_STATUS = "MPA_STATUS"
    private var CARDS_COUNT = "CARDS_COUNT"
    private var ACTIVE_CARD = "ACTIVE_CARD"

    private fun addKey(key: String, value: Int) {
        CrashlyticsManager.addKey(key, value)
    }

    private fun addKey(key: String, value: String?) {
        CrashlyticsManager.addKey(key, value)
    }

    /**
     * With updateAfterUnbind set, only the four build keys are written. Otherwise the defaults
     * refresh the card count, MPA status and entrypoint version, but not the active card unless
     * changeActiveCard is set.
     */
    fun updateCrashlyticsSdk(updateAfterUnbind: Boolean = false, updateCards: Boolean = true, changeActiveCard: Boolean = false) {
        addKey(BUILD_TYPE, BuildConfig.BUILD_TYPE.uppercase())
        addKey(FLAVOR, BuildConfig.FLAVOR.uppercase())
        addKey(VERSION_CODE, BuildConfig.VERSION_CODE)
        addKey(VERSION_NAME, BuildConfig.VERSION_NAME)

        if (!updateAfterUnbind) {

            if (updateCards) {
                SDKManager.getCardList { list ->
                    addKey(CARDS_COUNT, list.size)
                }
            }

            if (changeActiveCard) {
                SDKManager.getActiveCard { aid ->
                    addKey(ACTIVE_CARD, aid)
                }
            }

            SDKManager.getMpaStatus { status ->
                addKey(MPA_STATUS, status?.name ?: "N/A")
            }

            SDKManager.getVersion { version ->
                addKey(ENTRYPOINT_VERSION, version)
            }
        }
    }
}
