/*
 * Shared top-level constants for the app: string keys for passing values between screens, image
 * crop and compression settings, UI alpha and animation factors, loyalty and payment widget keys
 * and request codes, and request timing periods. All of them except the last three are
 * compile-time `const val` values.
 */
package com.cysafen.white_label_hce.utils

import java.util.concurrent.TimeUnit

const val NOT_APPLICABLE = "N/A"
const val EXPIRATION_DATE_MOCK = "12/30"
const val NOTE_LINES_LENGTH = 4
const val NOTE_MAX_LENGTH = 60
const val DESIRED_WIDTH_CROP_PERCENT = 5
const val DESIRED_HEIGHT_CROP_PERCENT = 65
const val IMAGE_QUALITY = 50
const val IMAGE_IN_SAMPLE_SIZE = 4
const val IMAGE_ROTATION = 90
const val COMMAND = "Command"
const val CARD_PAN_KEY = "cardPan"
const val CARD_EXP_DATE_KEY = "cardExpDate"
const val MOBILE_COMPROMISED_CAUSE = "mobileCompromisedCause"
const val CARD_HOLDER_NAME = "cardHolderName"
const val CARD_METADATA = "cardMetadata"
const val CARDS_COUNT = "cardsCount"
const val TOKEN_LAST_4_DIGITS = "tokenLast4Digits"
const val DEFAULT_USER_ID = "0000000000"
const val OTP_VALUE = "otpValue"
const val OTP_IDENTIFIER = "otpIdentifier"
const val WAITING_REASON = "waitingReason"
const val TRANSACTION_DETAILS = "transactionDetails"
const val BASIC_DIALOG_LENGTH = 20
const val BITMAP_SCREEN_WIDTH_PERCENT = 2.5
const val SOCGEN_COLUMNS_LIMIT_DECISION = 5
const val BITMAP_SCREEN_HEIGHT_PERCENT = 2.5
const val TERMS_URL_KEY = "termsURL"
const val TUTORIAL_ANIMATION_PAYMENT_FRAME = 0.65
const val TUTORIAL_NAV_KEY = "tutorial_dismissed"
const val TERMS_KEY = "terms_key"
const val HIDE_VIEW = 0F
const val SHOW_VIEW = 1F
const val BURGER_MENU_TOP_MARGIN = 0.03F
const val TRANSLATION_X_PERCENTAGE = 0.32F
/**
 * Converting 16 to Double forces floating-point division, giving about 1.778; plain `16 / 9` would
 * be integer division and give 1. The next line gives 4 / 3 as about 1.333 the same way.
 */
const val RATIO_16_9_VALUE = 16.toDouble() / 9
const val RATIO_4_3_VALUE = 4.toDouble() / 3
const val ONE_CARD = 1

//Loyalty
const val QUICK_FADE_OUT: Long = 100
const val LOYALTY_WIDGET_MANY_CARDS_REQUIRED = "isManyCardsViewRequired"
const val BRAND_ID = "loyaltyBrandId"
const val LOYALTY_CARD_DEFAULT_REMOTE_ID = -1
const val LOYALTY_CARD_DEFAULT_SYNC_STATUS = "NOT_REMOTELY_SAVED"
const val LOYALTY_CARD_DEFAULT_IS_CUSTOM = false
const val LOYALTY_CARD_DEFAULT_DELETED_STATUS = false
const val LOYALTY_CARD_DEFAULT_ORDER = -1
const val DC_ID = "dcId"
/**
 * These two codes must stay distinct, or any comparison against them could not tell loyalty card
 * URIs from brand URIs.
 */
const val LOYALTY_CARDS_URI_CODE = 1
const val LOYALTY_BRAND_URI_CODE = 2
/**
 * Together with the height, this gives a width-to-height ratio of 1119 / 705, about 1.587.
 */
const val LOYALTY_IMAGE_WIDTH = 1119
const val LOYALTY_IMAGE_HEIGHT = 705
const val DIGITAL_CARD_ART = "digitalCardArt"
const val IMAGE_COMPRESS = 70
const val LOYALTY_WIDGET_CLICK_ACTION = "loyaltyWidgetClickAction"
/**
 * This must stay different from LOYALTY_WIDGET_REQUEST_CODE (8626) wherever the two codes are
 * compared.
 */
const val PAYMENT_WIDGET_REQUEST_CODE = 3110
const val PAYMENT_WIDGET_ON_CLICK = "askToPayWithWidget"
const val PAYMENT_WIDGET_ADDED = "paymentWidgetAdded"
const val LOYALTY_WIDGET_ADDED = "loyaltyWidgetAdded"
const val PAYMENT_WIDGET_NEW_DCID = ""
const val LOYALTY_WIDGET_REQUEST_CODE = 8626
const val LOYALTY_WIDGET_ITEM_BARCODE = "loyaltyWidgetBarcode"
const val LOYALTY_WIDGET_ITEM_BARCODE_TYPE = "loyaltyWidgetBarcodeType"
const val LOYALTY_WIDGET_ITEM_POSITION = "loyaltyWidgetItemPosition"
const val TRANSPARENT_WIDGET_BRAND_TEXT = "transparentWidgetBrandText"
const val TRANSPARENT_WIDGET_BARCODE_TYPE = "transparentWidgetBarcodeType"
const val DEFAULT_LOYALTY_BRAND_ID = -1
const val LOADER_RADIUS = 30f
const val LOADER_STROKE_WIDTH = 5f
const val DEFAULT_TIMER_TIME = 10000L
const val DIALOG_DARK_BACKGROUND = 0.8f
const val MAX_BRIGHTNESS = 1f
const val CUSTOM_BRAND_DEFAULT_ID = 1
const val ENABLED_BTN_ALPHA = 1f
const val DISABLED_BTN_ALPHA = 0.7f
const val FIDALL_API_V7 = "https://api.fidall.com"
const val BITMAP_SCREEN_PERCENT_HORIZONTAL = 0.8f
const val FADE_TIMEOUT = 500
const val FOUR_ZEROS = "0000"

/**
 * These three are plain `val` rather than `const val` because a function call such as
 * `TimeUnit.toMillis` is not a constant expression. Thirty minutes is 1,800,000 ms.
 */
val REQUEST_RETRY_PERIOD = TimeUnit.MINUTES.toMillis(30)
val REQUEST_CLEANUP_PERIOD = TimeUnit.MINUTES.toMillis(30)
/**
 * 24 hours converts to 86,400,000 ms.
 */
val REQUEST_LIFETIME = TimeUnit.HOURS.toMillis(24)
