/*
 * Holds one mutable flag, payOkMutexUnlocked, which starts as true.
 */
package com.cysafen.white_label_hce.usecase.enrolment.tutorial.viewmodel

import androidx.lifecycle.ViewModel

class TutorialViewModel : ViewModel() {

    var payOkMutexUnlocked = true

}
