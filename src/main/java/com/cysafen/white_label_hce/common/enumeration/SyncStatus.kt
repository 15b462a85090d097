/*
 * Sync states whose value string equals the constant's own name.
 */
package com.cysafen.white_label_hce.common.enumeration

enum class SyncStatus(val value: String) {
    NOT_REMOTELY_SAVED(value = "NOT_REMOTELY_SAVED"),
    PENDING(value = "PENDING"),
    REMOTELY_SAVED(value = "REMOTELY_SAVED")
}
