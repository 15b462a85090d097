package com.cysafen.white_label_hce.usecase.enrolment.entercard.fragment

import android.os.Bundle

import androidx.fragment.app.Fragment

/**
 * Supplies the [Fragment.getArguments] of the given [Fragment], failing when they are missing.
 */
public class FragmentArgumentsProvider(private val fragment: Fragment) : Function0<Bundle> {

  /**
   * Throws IllegalStateException instead of returning null, so callers can treat the Bundle as
   * always present.
   */
  public override operator fun invoke(): Bundle = fragment.arguments
    ?: throw IllegalStateException("Fragment ${fragment} has null arguments")
}
