/*
 * Wraps a fragment in a no-argument function that returns that same fragment on every call.
 */
package com.cysafen.white_label_hce.usecase.enrolment.entercard.fragment

import androidx.fragment.app.Fragment

/**
 * Supplies the given [Fragment].
 */
public class FragmentProvider(private val fragment: Fragment) : () -> Fragment {

  override operator fun invoke(): Fragment = fragment
}
