/*
 * Asks the implementer to open its drawer layout.
 */
package com.cysafen.white_label_hce.common.listeners

interface IDrawerGesture {

    fun openDrawerLayout()
}
