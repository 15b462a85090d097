package com.cysafen.white_label_hce.usecase.enrolment.scancardnfc.fragment

/**
 * The NFC card-read screen of the enrolment and lifecycle graphs: the behaviour is all in
 * [AbstractScanCardNFC].
 */
class ScanCardNFCFragment : AbstractScanCardNFC()
