/*
 * Keeps a chosen card index across configuration changes, starting at -1.
 */
package com.cysafen.white_label_hce.usecase.lifecycle.viewmodel

import androidx.lifecycle.ViewModel

class ChooseDefaultCardViewModel : ViewModel() {

    var indexOfCard = -1

}
