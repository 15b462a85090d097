/*
 * Two-value enum telling a many-item update command from a single-item one.
 */
package com.cysafen.white_label_hce.common.enums

enum class Command {
    UPDATE_MANY,
    UPDATE_ONE
}
