/*
 * Declares an empty ViewModel with no state or methods of its own.
 */
package com.cysafen.white_label_hce.usecase.enrolment.authentication.viewmodel

import androidx.lifecycle.ViewModel

class EnterFingerprintViewModel : ViewModel()
