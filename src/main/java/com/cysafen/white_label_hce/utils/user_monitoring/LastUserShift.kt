/*
 * Holds the most recent terminate Reason, which may be null, that ShiftStrategy serializes to
 * shared preferences.
 */
package com.cysafen.white_label_hce.utils.user_monitoring

import com.cysafen.cbp.utils.tracing.Reason

class LastUserShift(var reason: Reason? = null)
