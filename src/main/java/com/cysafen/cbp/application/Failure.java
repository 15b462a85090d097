/*
 * Describes an SDK failure as a kind, taken from the Type enum, plus an optional free-text
 * message, and converts it to and from the forms other code uses. Backend error codes become
 * failures through fromString and fromStringWithMessage, which map a null or unknown code to
 * UNKNOWN. getJsonFormat and writeToParcel turn a failure back into its type's constant name and
 * its message. Ready-made instances without a message are kept as static fields, with the
 * biometric ones grouped in Common. Instances can be changed through public fields and setters,
 * and equality is by reference, so code should compare failures with getType().
 */
package com.cysafen.cbp.application;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * What went wrong in an SDK call: a {@link Type} and a message. The SDK answers the app's
 * callbacks with it; through a Parcel it travels as the type's name and the message, which
 * FailureCreator reads back in that order.
 */
public class Failure implements Parcelable {

	/** Kinds of failure. */
	public enum Type {
		/**
		 * Each constant's name is the text that travels: name(), getJsonFormat and writeToParcel
		 * emit it, and Type.fromString matches it. Renaming a constant therefore changes what
		 * other code reads, and the old text then parses as UNKNOWN.
		 */
		ALREADY_REGISTERED,
		ALREADY_STORED,
		AUTHENTICATION_SETUP_FAILED,
		BAD_DECRYPT_DB_ELEMENT,
		BAD_MOBILE_PIN_FORMAT,
		BIOMETRIC_ERROR_NO_HARDWARE,
		BIOMETRIC_ERROR_SECURITY_UPDATE_REQUIRED,
		BIOMETRIC_ERROR_UNSUPPORTED,
		BIOMETRIC_INFO_CREATION_FAILURE,
		BODY_READ_ERROR,
		CANCELLED,
		CARDS_ALREADY_SUSPENDED,
		CARDS_NOT_SUSPENDED,
		CARD_ERROR,
		CARD_FAILURE,
		CARD_NOT_FOUND,
		CARD_STOPPED,
		CARD_UNAVAILABLE,
		CBP_SECURITY,
		CHECK_ERROR,
		CHECK_FAILED,
		CIPHER_ERROR,
		CIPHER_INIT_EXCEPTION,
		CLEARED,
		CRYPTO,
		CVM_ALREADY_ACTIVE,
		CVM_INVALIDATED,
		CVM_NOT_ACTIVE,
		CVM_NOT_ALLOWED,
		CVM_NOT_APPROVED,
		CVM_NOT_AVAILABLE,
		CVM_NOT_SUPPORTED,
		CVM_REJECTED,
		CVM_SETUP_FAILED,
		DATABASE_ERROR,
		DATABASE_FAILURE,
		DB_RETRY_STRATEGY,
		DEFAULT,
		DELETE_TOKEN_ERROR,
		DENIED,
		DEVICE_NOT_SECURE,
		DISPLAY_CHECK_FAILED,
		DUPLICATE_CARD,
		EMPTY_RESPONSE,
		ENVIRONMENT_CHECK_FAILED,
		FEATURE_MISSING,
		FIELD_TYPE_FAILURE,
		FINGERPRINT_ERROR_CANCELED,
		FINGERPRINT_ERROR_HARDWARE_UNAVAILABLE,
		FINGERPRINT_ERROR_MAX_FAILED_ATTEMPTS,
		FINGERPRINT_ERROR_NEGATIVE_BUTTON,
		FINGERPRINT_ERROR_NO_USER_ENROLLED,
		FINGERPRINT_ERROR_PERMISSION_NOT_GRANTED,
		FINGERPRINT_ERROR_TIMEOUT,
		FINGERPRINT_ERROR_UNABLE_TO_PROCESS,
		FINGERPRINT_ERROR_USER_CANCELED,
		FINGERPRINT_EXTERNALLY_CANCELED,
		FINGERPRINT_FRAGMENT_NOT_READY_TO_USE,
		FINGERPRINT_INVALID,
		FINGERPRINT_STATUS_UNKNOWN,
		FINGERPRINT_UNKNOWN,
		GENERIC,
		GENERIC_ERROR,
		GENERIC_FAILURE,
		GET_CARD_ERROR,
		GET_REPLENISHMENT_ERROR,
		HTTP_TIMEOUT,
		ILLEGAL_STATE,
		INTERNAL_ERROR,
		INTERNAL_STATE_TIMEOUT,
		INVALIDATED_CARD,
		INVALID_BIOMETRIC_INFO,
		INVALID_CANCEL_REQUEST,
		INVALID_CARD_DATA,
		INVALID_CARD_ID,
		INVALID_DATA,
		INVALID_FORMAT,
		INVALID_INPUT,
		INVALID_JSON,
		INVALID_KEY,
		INVALID_KEY_EXCEPTION,
		INVALID_PARAMETERS,
		INVALID_PATTERN,
		INVALID_PIN,
		INVALID_RESPONSE,
		IO_FAILURE,
		ITEM_NOT_FOUND,
		JSON_ERROR,
		JSON_EXCEPTION,
		JSON_FAILURE,
		KEY_ERROR,
		KEY_EXPIRED_EXCEPTION,
		KEY_NOT_YET_VALID_EXCEPTION,
		KEY_PERMANENTLY_INVALIDATED_EXCEPTION,
		KEY_UNAVAILABLE,
		MESSAGING_FAILURE,
		MISSING_CALLBACK,
		MISSING_CARD_INFO,
		MISSING_DATA,
		MISSING_KEY_BUNDLE,
		MISSING_MOBILE_PIN,
		MOBILE_COMPROMISED,
		NETWORK,
		NETWORK_ERROR,
		NETWORK_UNAVAILABLE,
		NFC_DISABLED,
		NFC_ROUTING,
		NONE,
		NOT_ALLOWED,
		NOT_AVAILABLE,
		NOT_AVAILABLE_FOR_REPERSO,
		NOT_FOUND,
		NOT_READY,
		NOT_STORED,
		NO_CALLBACK,
		NO_CARD,
		NO_CONNECTIVITY,
		NO_CVM,
		NO_DEFAULT_CARD,
		NO_PENDING_OPERATION,
		NULL_DATA,
		OPERATION_FAILED,
		OPERATION_REJECTED,
		OTP_VERIFICATION_BLOCKED,
		PARSE_ERROR,
		PARSING_FAILURE,
		PAYLOAD_FAILURE,
		PAYLOAD_JSON_FAILURE,
		PAYMENT_TIMEOUT,
		PAYMENT_UNAVAILABLE,
		PENDING_TRANSACTION,
		PLAY_SERVICES_UNAVAILABLE,
		PROCESSING_ERROR,
		RASP_ERROR_DETECTED,
		REGISTRATION_ERROR,
		REMOVAL_FAILED,
		REQUEST_ERROR,
		REQUEST_FAILED,
		REQUEST_FAILURE,
		RESPONSE_ERROR,
		SAVE_FAILED,
		SCHEME_NOT_FOUND,
		SECURITY_ERROR,
		SECURITY_FAILURE,
		SELECTION_FAILED,
		SERVER_ERROR,
		SERVER_INTERNAL_ERROR,
		SERVICE_ERROR,
		SERVICE_FAILURE,
		SERVICE_STATE_FAILURE,
		SESSION_CHECK_FAILED,
		SSL_ERROR,
		STORAGE_ERROR,
		STORE_ERROR,
		TAP_AND_PAY_NEEDED,
		TECHNICAL_ERROR,
		TERMINATE_WALLET_CALL_ACTION,
		TIMEOUT,
		TOKEN_STATE_CHANGED_ERROR,
		UNAUTHORIZED_OPERATION,
		UNAVAILABLE_NETWORK,
		UNEXPECTED,
		UNEXPECTED_ERROR,
		UNEXPECTED_RESULT,
		/**
		 * This is the fallback of fromString for null and unmatched names, and fromString refers
		 * to it directly, so it cannot be removed or renamed on its own.
		 */
		UNKNOWN,
		UNKNOWN_ERROR,
		UNREACHABLE_SERVER,
		UNSECURED_DEVICE,
		UNSUPPORTED_DEVICE,
		UNSUPPORTED_SCHEME,
		USER_NOT_AUTHENTICATED_EXCEPTION,
		USER_NOT_FOUND,
		USER_PRESENCE_UNAVAILABLE_EXCEPTION,
		VERIFICATION_FAILED,
		WALLET_FAILURE,
		WRONG_CURRENT_PIN,
		WRONG_MD_AND_UMD_CRYPTOGRAMS,
		WRONG_MPA_STATUS,
		WRONG_PARAMETERS,
		WRONG_PIN;

		/** The type named name, or UNKNOWN when no type has that name. */
		public static Type fromString(String name) {
			// A null name skips the scan and falls through to UNKNOWN instead of throwing.
			if (name != null) {
				for (Type type : values()) {
					// Matching ignores case but not whitespace: "card_not_found" gives
					// CARD_NOT_FOUND, while " CARD_NOT_FOUND" with a leading space matches
					// nothing.
					if (type.name().equalsIgnoreCase(name)) {
						return type;
					}
				}
			}
			// Reached for null or for any unmatched name, such as "NO_SUCH_CODE", so callers never
			// get null back.
			return UNKNOWN;
		}
	}

	/**
	 * Android's Parcelable contract looks up this static field by the exact name CREATOR to
	 * rebuild a Failure from a Parcel, so it must stay public, static and named this way.
	 */
	public static final Parcelable.Creator<Failure> CREATOR = new FailureCreator();

	/** One failure of each type the SDK reports without a message. */
	public static final Failure ALREADY_STORED = new Failure(Type.ALREADY_STORED, null);
	/**
	 * Each constant here is a single object shared by every caller. Because type and message are
	 * public and settable, changing one changes it for every holder, so attach a message by
	 * creating a new Failure or calling fromStringWithMessage instead. Not every Type has a
	 * constant here, for example ALREADY_REGISTERED and WRONG_PIN; build those with the
	 * constructor.
	 */
	public static final Failure AUTHENTICATION_SETUP_FAILED = new Failure(Type.AUTHENTICATION_SETUP_FAILED, null);
	public static final Failure BODY_READ_ERROR = new Failure(Type.BODY_READ_ERROR, null);
	public static final Failure CANCELLED = new Failure(Type.CANCELLED, null);
	public static final Failure CARDS_ALREADY_SUSPENDED = new Failure(Type.CARDS_ALREADY_SUSPENDED, null);
	public static final Failure CARDS_NOT_SUSPENDED = new Failure(Type.CARDS_NOT_SUSPENDED, null);
	public static final Failure CARD_ERROR = new Failure(Type.CARD_ERROR, null);
	public static final Failure CARD_FAILURE = new Failure(Type.CARD_FAILURE, null);
	public static final Failure CARD_NOT_FOUND = new Failure(Type.CARD_NOT_FOUND, null);
	public static final Failure CARD_STOPPED = new Failure(Type.CARD_STOPPED, null);
	public static final Failure CARD_UNAVAILABLE = new Failure(Type.CARD_UNAVAILABLE, null);
	public static final Failure CHECK_ERROR = new Failure(Type.CHECK_ERROR, null);
	public static final Failure CHECK_FAILED = new Failure(Type.CHECK_FAILED, null);
	public static final Failure CIPHER_ERROR = new Failure(Type.CIPHER_ERROR, null);
	public static final Failure CLEARED = new Failure(Type.CLEARED, null);
	public static final Failure CRYPTO = new Failure(Type.CRYPTO, null);
	public static final Failure CVM_ALREADY_ACTIVE = new Failure(Type.CVM_ALREADY_ACTIVE, null);
	public static final Failure CVM_INVALIDATED = new Failure(Type.CVM_INVALIDATED, null);
	public static final Failure CVM_NOT_ACTIVE = new Failure(Type.CVM_NOT_ACTIVE, null);
	public static final Failure CVM_NOT_ALLOWED = new Failure(Type.CVM_NOT_ALLOWED, null);
	public static final Failure CVM_NOT_APPROVED = new Failure(Type.CVM_NOT_APPROVED, null);
	public static final Failure CVM_NOT_SUPPORTED = new Failure(Type.CVM_NOT_SUPPORTED, null);
	public static final Failure CVM_REJECTED = new Failure(Type.CVM_REJECTED, null);
	public static final Failure CVM_SETUP_FAILED = new Failure(Type.CVM_SETUP_FAILED, null);
	public static final Failure DATABASE_ERROR = new Failure(Type.DATABASE_ERROR, null);
	public static final Failure DATABASE_FAILURE = new Failure(Type.DATABASE_FAILURE, null);
	public static final Failure DEFAULT = new Failure(Type.DEFAULT, null);
	public static final Failure DENIED = new Failure(Type.DENIED, null);
	public static final Failure DEVICE_NOT_SECURE = new Failure(Type.DEVICE_NOT_SECURE, null);
	public static final Failure DISPLAY_CHECK_FAILED = new Failure(Type.DISPLAY_CHECK_FAILED, null);
	public static final Failure DUPLICATE_CARD = new Failure(Type.DUPLICATE_CARD, null);
	public static final Failure EMPTY_RESPONSE = new Failure(Type.EMPTY_RESPONSE, null);
	public static final Failure ENVIRONMENT_CHECK_FAILED = new Failure(Type.ENVIRONMENT_CHECK_FAILED, null);
	public static final Failure FEATURE_MISSING = new Failure(Type.FEATURE_MISSING, null);
	public static final Failure FIELD_TYPE_FAILURE = new Failure(Type.FIELD_TYPE_FAILURE, null);
	public static final Failure FINGERPRINT_INVALID = new Failure(Type.FINGERPRINT_INVALID, null);
	public static final Failure GENERIC = new Failure(Type.GENERIC, null);
	public static final Failure GENERIC_ERROR = new Failure(Type.GENERIC_ERROR, null);
	public static final Failure GENERIC_FAILURE = new Failure(Type.GENERIC_FAILURE, null);
	public static final Failure INTERNAL_ERROR = new Failure(Type.INTERNAL_ERROR, null);
	public static final Failure INVALIDATED_CARD = new Failure(Type.INVALIDATED_CARD, null);
	public static final Failure INVALID_BIOMETRIC_INFO = new Failure(Type.INVALID_BIOMETRIC_INFO, null);
	public static final Failure INVALID_CANCEL_REQUEST = new Failure(Type.INVALID_CANCEL_REQUEST, null);
	public static final Failure INVALID_CARD_DATA = new Failure(Type.INVALID_CARD_DATA, null);
	public static final Failure INVALID_CARD_ID = new Failure(Type.INVALID_CARD_ID, null);
	public static final Failure INVALID_DATA = new Failure(Type.INVALID_DATA, null);
	public static final Failure INVALID_FORMAT = new Failure(Type.INVALID_FORMAT, null);
	public static final Failure INVALID_INPUT = new Failure(Type.INVALID_INPUT, null);
	public static final Failure INVALID_JSON = new Failure(Type.INVALID_JSON, null);
	public static final Failure INVALID_KEY = new Failure(Type.INVALID_KEY, null);
	public static final Failure INVALID_PARAMETERS = new Failure(Type.INVALID_PARAMETERS, null);
	public static final Failure INVALID_PATTERN = new Failure(Type.INVALID_PATTERN, null);
	public static final Failure INVALID_PIN = new Failure(Type.INVALID_PIN, null);
	public static final Failure INVALID_RESPONSE = new Failure(Type.INVALID_RESPONSE, null);
	public static final Failure IO_FAILURE = new Failure(Type.IO_FAILURE, null);
	public static final Failure ITEM_NOT_FOUND = new Failure(Type.ITEM_NOT_FOUND, null);
	public static final Failure JSON_ERROR = new Failure(Type.JSON_ERROR, null);
	public static final Failure JSON_FAILURE = new Failure(Type.JSON_FAILURE, null);
	public static final Failure KEY_ERROR = new Failure(Type.KEY_ERROR, null);
	public static final Failure KEY_UNAVAILABLE = new Failure(Type.KEY_UNAVAILABLE, null);
	public static final Failure MISSING_CALLBACK = new Failure(Type.MISSING_CALLBACK, null);
	public static final Failure MISSING_CARD_INFO = new Failure(Type.MISSING_CARD_INFO, null);
	public static final Failure MISSING_DATA = new Failure(Type.MISSING_DATA, null);
	public static final Failure MISSING_KEY_BUNDLE = new Failure(Type.MISSING_KEY_BUNDLE, null);
	public static final Failure MISSING_MOBILE_PIN = new Failure(Type.MISSING_MOBILE_PIN, null);
	public static final Failure NETWORK = new Failure(Type.NETWORK, null);
	public static final Failure NETWORK_ERROR = new Failure(Type.NETWORK_ERROR, null);
	public static final Failure NETWORK_UNAVAILABLE = new Failure(Type.NETWORK_UNAVAILABLE, null);
	public static final Failure NFC_DISABLED = new Failure(Type.NFC_DISABLED, null);
	public static final Failure NFC_ROUTING = new Failure(Type.NFC_ROUTING, null);
	public static final Failure NOT_ALLOWED = new Failure(Type.NOT_ALLOWED, null);
	public static final Failure NOT_AVAILABLE = new Failure(Type.NOT_AVAILABLE, null);
	public static final Failure NOT_FOUND = new Failure(Type.NOT_FOUND, null);
	public static final Failure NOT_READY = new Failure(Type.NOT_READY, null);
	public static final Failure NOT_STORED = new Failure(Type.NOT_STORED, null);
	public static final Failure NO_CALLBACK = new Failure(Type.NO_CALLBACK, null);
	public static final Failure NO_CARD = new Failure(Type.NO_CARD, null);
	public static final Failure NO_CONNECTIVITY = new Failure(Type.NO_CONNECTIVITY, null);
	public static final Failure NO_CVM = new Failure(Type.NO_CVM, null);
	public static final Failure NO_DEFAULT_CARD = new Failure(Type.NO_DEFAULT_CARD, null);
	public static final Failure NO_PENDING_OPERATION = new Failure(Type.NO_PENDING_OPERATION, null);
	public static final Failure OPERATION_FAILED = new Failure(Type.OPERATION_FAILED, null);
	public static final Failure OPERATION_REJECTED = new Failure(Type.OPERATION_REJECTED, null);
	public static final Failure PARSE_ERROR = new Failure(Type.PARSE_ERROR, null);
	public static final Failure PARSING_FAILURE = new Failure(Type.PARSING_FAILURE, null);
	public static final Failure PAYLOAD_FAILURE = new Failure(Type.PAYLOAD_FAILURE, null);
	public static final Failure PAYLOAD_JSON_FAILURE = new Failure(Type.PAYLOAD_JSON_FAILURE, null);
	public static final Failure PAYMENT_UNAVAILABLE = new Failure(Type.PAYMENT_UNAVAILABLE, null);
	public static final Failure PENDING_TRANSACTION = new Failure(Type.PENDING_TRANSACTION, null);
	public static final Failure PLAY_SERVICES_UNAVAILABLE = new Failure(Type.PLAY_SERVICES_UNAVAILABLE, null);
	public static final Failure PROCESSING_ERROR = new Failure(Type.PROCESSING_ERROR, null);
	public static final Failure REGISTRATION_ERROR = new Failure(Type.REGISTRATION_ERROR, null);
	public static final Failure REMOVAL_FAILED = new Failure(Type.REMOVAL_FAILED, null);
	public static final Failure REQUEST_ERROR = new Failure(Type.REQUEST_ERROR, null);
	public static final Failure REQUEST_FAILED = new Failure(Type.REQUEST_FAILED, null);
	public static final Failure REQUEST_FAILURE = new Failure(Type.REQUEST_FAILURE, null);
	public static final Failure RESPONSE_ERROR = new Failure(Type.RESPONSE_ERROR, null);
	public static final Failure SAVE_FAILED = new Failure(Type.SAVE_FAILED, null);
	public static final Failure SCHEME_NOT_FOUND = new Failure(Type.SCHEME_NOT_FOUND, null);
	public static final Failure SECURITY_ERROR = new Failure(Type.SECURITY_ERROR, null);
	public static final Failure SECURITY_FAILURE = new Failure(Type.SECURITY_FAILURE, null);
	public static final Failure SELECTION_FAILED = new Failure(Type.SELECTION_FAILED, null);
	public static final Failure SERVER_ERROR = new Failure(Type.SERVER_ERROR, null);
	public static final Failure SERVICE_ERROR = new Failure(Type.SERVICE_ERROR, null);
	public static final Failure SERVICE_FAILURE = new Failure(Type.SERVICE_FAILURE, null);
	public static final Failure SERVICE_STATE_FAILURE = new Failure(Type.SERVICE_STATE_FAILURE, null);
	public static final Failure SESSION_CHECK_FAILED = new Failure(Type.SESSION_CHECK_FAILED, null);
	public static final Failure STORAGE_ERROR = new Failure(Type.STORAGE_ERROR, null);
	public static final Failure STORE_ERROR = new Failure(Type.STORE_ERROR, null);
	public static final Failure TECHNICAL_ERROR = new Failure(Type.TECHNICAL_ERROR, null);
	public static final Failure TIMEOUT = new Failure(Type.TIMEOUT, null);
	public static final Failure UNEXPECTED = new Failure(Type.UNEXPECTED, null);
	public static final Failure UNEXPECTED_ERROR = new Failure(Type.UNEXPECTED_ERROR, null);
	public static final Failure UNEXPECTED_RESULT = new Failure(Type.UNEXPECTED_RESULT, null);
	/**
	 * This has the same type that Type.fromString falls back to, but fromString builds a new
	 * object rather than returning this one. Test for it with getType() == Type.UNKNOWN, not by
	 * comparing with this instance.
	 */
	public static final Failure UNKNOWN = new Failure(Type.UNKNOWN, null);
	public static final Failure UNKNOWN_ERROR = new Failure(Type.UNKNOWN_ERROR, null);
	public static final Failure UNSUPPORTED_SCHEME = new Failure(Type.UNSUPPORTED_SCHEME, null);
	public static final Failure USER_NOT_FOUND = new Failure(Type.USER_NOT_FOUND, null);
	public static final Failure VERIFICATION_FAILED = new Failure(Type.VERIFICATION_FAILED, null);
	public static final Failure WALLET_FAILURE = new Failure(Type.WALLET_FAILURE, null);
	public static final Failure WRONG_CURRENT_PIN = new Failure(Type.WRONG_CURRENT_PIN, null);

	/** The failures the biometric prompt and its availability check report. */
	public static final class Common {
		/**
		 * None of these types has a top-level constant, except INVALID_BIOMETRIC_INFO.
		 * invalidBiometricInfo is a separate object from Failure.INVALID_BIOMETRIC_INFO with the
		 * same type, and the two are not equal under the inherited Object.equals, so compare them
		 * by type.
		 */
		public static final Failure biometricUnsupported = new Failure(Type.BIOMETRIC_ERROR_UNSUPPORTED, null);
		public static final Failure noHardware = new Failure(Type.BIOMETRIC_ERROR_NO_HARDWARE, null);
		public static final Failure securityUpdateRequired = new Failure(Type.BIOMETRIC_ERROR_SECURITY_UPDATE_REQUIRED, null);
		public static final Failure invalidBiometricInfo = new Failure(Type.INVALID_BIOMETRIC_INFO, null);
		public static final Failure hardwareUnavailable = new Failure(Type.FINGERPRINT_ERROR_HARDWARE_UNAVAILABLE, null);
		public static final Failure noneEnrolled = new Failure(Type.FINGERPRINT_ERROR_NO_USER_ENROLLED, null);
		public static final Failure canceled = new Failure(Type.FINGERPRINT_ERROR_CANCELED, null);
		public static final Failure userCanceled = new Failure(Type.FINGERPRINT_ERROR_USER_CANCELED, null);
		public static final Failure negativeButton = new Failure(Type.FINGERPRINT_ERROR_NEGATIVE_BUTTON, null);
		/**
		 * The field name differs from its type's name: name(), toString and the JSON report
		 * FINGERPRINT_ERROR_MAX_FAILED_ATTEMPTS, not lockout.
		 */
		public static final Failure lockout = new Failure(Type.FINGERPRINT_ERROR_MAX_FAILED_ATTEMPTS, null);
		public static final Failure timeout = new Failure(Type.FINGERPRINT_ERROR_TIMEOUT, null);
		public static final Failure statusUnknown = new Failure(Type.FINGERPRINT_STATUS_UNKNOWN, null);
		public static final Failure unknownError = new Failure(Type.FINGERPRINT_UNKNOWN, null);
		public static final Failure fragmentNotAttached = new Failure(Type.FINGERPRINT_FRAGMENT_NOT_READY_TO_USE, null);

		/**
		 * Private so that Common stays a holder of constants and is never instantiated.
		 */
		private Common() {
		}
	}

	/**
	 * Public and mutable. name(), getJsonFormat and writeToParcel call type.name(), so type must
	 * be non-null for them, while toString prints a null type as null.
	 */
	public Type type;
	/**
	 * May be null, as it is in every shared constant. getJsonFormat then leaves out the message
	 * key, and writeToParcel writes a null string.
	 */
	public String message;

	/**
	 * Stores both arguments as given, with no checks. A null type is accepted here and fails only
	 * later, in the methods that call type.name().
	 */
	public Failure(Type type, String message) {
		this.type = type;
		this.message = message;
	}

	/** A failure of the type the backend's error code names (UNKNOWN for codes the SDK does not know). */
	public static Failure fromString(String errorCode) {
		// Always returns a new object with a null message. "timeout" yields type TIMEOUT, not the
		// shared TIMEOUT constant, and null or "bogus" yields type UNKNOWN.
		return new Failure(Type.fromString(errorCode), null);
	}

	/** As fromString, with the message that came with the error code. */
	public static Failure fromStringWithMessage(String errorCode, String message) {
		// The message is kept even when the code is unknown, so an unrecognised code still reaches
		// callers with its text, under type UNKNOWN.
		return new Failure(Type.fromString(errorCode), message);
	}

	public Type getType() {
		return type;
	}

	public void setType(Type type) {
		this.type = type;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	/** The type's name, as callers name the failure in logs and reports. */
	public String name() {
		// Returns the type's constant name, for example "CARD_NOT_FOUND", which Type.fromString
		// maps back to the same type. Throws NullPointerException when type is null.
		return type.name();
	}

	/** The failure as JSON: its type and its message. */
	public JSONObject getJsonFormat() {
		JSONObject json = new JSONObject();
		// The try is needed because JSONObject.put declares the checked JSONException. If put
		// throws, the partly filled object is still returned.
		try {
			json.put("type", type.name());
			// With a null message, org.json removes the key, so Failure.TIMEOUT gives
			// {"type":"TIMEOUT"} with no message entry.
			json.put("message", message);
		} catch (JSONException e) {
			// put fails only for a null key, and both keys are set
		}
		return json;
	}

	/** The message, read as the JSON the backend sent. */
	public JSONObject getJsonFromMessage() throws JSONException {
		// Parses message anew on each call. A message that is not the text of a JSON object, such
		// as plain "timeout", makes the constructor throw JSONException.
		return new JSONObject(message);
	}

	@Override
	public int describeContents() {
		// Zero because the parcel holds only two strings and no file descriptors.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The name, not the ordinal, is written, so reordering Type constants does not change
		// parcels. writeString keeps a null message as null for readString.
		dest.writeString(type.name());
		dest.writeString(message);
	}

	@Override
	public String toString() {
		// String concatenation uses the enum constant's name, so Failure.TIMEOUT prints
		// "Failure{TIMEOUT, null}", and a null type prints as null instead of throwing.
		return "Failure{" + type + ", " + message + "}";
	}
}
