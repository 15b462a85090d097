/*
 * Web page addresses for the cookie policy, help and phone number update pages.
 */
package com.cysafen.white_label_hce.utils

const val COOKIES_URL = "https://bank.example/cookie-policy"
const val NEED_HELP_URL = "https://bank.example/online-services/mobile-pay"
const val UPDATE_NUMBER_URL = "https://bank.example/update-number.html"
