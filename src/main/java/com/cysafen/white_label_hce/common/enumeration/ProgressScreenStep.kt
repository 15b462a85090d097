/*
 * Five named progress steps; their declared order fixes each constant's ordinal.
 */
package com.cysafen.white_label_hce.common.enumeration

enum class ProgressScreenStep {
    PERSONALIZED,
    PERSONALIZED_WITHOUT_CVM,
    INITIALIZED,
    REPLENISHMENT_DONE,
    CL_READY,
}
