/*
 * Turns card-provisioning requests and responses into stored card records for a payment wallet.
 * Outgoing requests are built from a RequestInfo and sent through the Transport client. The reply
 * goes to processJson or handleCardJson, depending on the boolean flag handed to dispatchRequest.
 * Those methods parse the JSON, fill and sign a card record, and pass it to dispatchResult. The
 * caller's AbstractReporter hears about success or failure. Failures in many branches become a
 * Credentials command through removeConfigPair or removeConfig, and sendCredentials sends that
 * command and posts a CARD_SYNC bus event. JSON keys, messages and reflective method names are
 * built at run time by the private decoders. Those decoders read static key tables, so the static
 * initializer must run before any of them.
 */
package app.payment;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Base64;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.cysafen.cbp.application.Failure;
import com.cysafen.cbp.wallet.common.model.PaymentMode;
import com.snappydb.SnappydbException;

import java.io.IOException;
import java.lang.reflect.Method;
import java.security.NoSuchAlgorithmException;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The class is reached through getInstance9, which keeps one shared object. The constructor is
 * protected, so subclasses can still be created.
 */
@Tracked
public class ConfigManager extends TransactionHandler2 {
	/**
	 * Byte table read by decodeName. Each byte after the first subtracts the next entry of this
	 * table from a running value.
	 */
	private static byte[] nameKey;
	/**
	 * Turned into the base argument of decodeName at the reflective lookups inside decodeShifted,
	 * once by subtraction and once by masking.
	 */
	private static int nameKeyOffset;
	/**
	 * Lazily created shared instance returned by getInstance9 and attached to the failure event
	 * posted by sendCredentials.
	 */
	private static ConfigManager instance8;
	/**
	 * Seed char that decodePairs passes through a reflective helper to obtain the width of its
	 * lookup table.
	 */
	private static char pairKey;
	/**
	 * Character table used by decodePairs. Each entry is translated through a helper, and the
	 * result is indexed as row * width + column.
	 */
	private static char[] pairTable;
	/**
	 * Xored with a fixed constant to form the single 64-bit mask that decodeShifted applies to
	 * every helper result. Changing it changes every string that method produces.
	 */
	private static long shiftKey;
	/**
	 * Byte table read by decodeListenerName. Its element at index 1 also supplies the base and
	 * start arguments at every lookup in decodeListenerText.
	 */
	private static byte[] listenerNameKey;
	/**
	 * Source characters for decodeListenerText, read starting at the caller's start offset.
	 */
	private static char[] listenerTable;
	/**
	 * Seed passed to the per-character helper in decodeListenerText, together with the value, the
	 * position and the key char.
	 */
	private static long listenerKey;
	/**
	 * Raw bytes exposed by getPayload.
	 */
	private byte[] payload;

	static {
		// Runs before the other assignments, so nameKey, nameKeyOffset and listenerNameKey are set
		// before anything else in the class reads them.
		initStringKeys();
		pairKey = '\ud9c3';
		pairTable = new char[]{};
		shiftKey = 8475541080156008509L;
		listenerTable = new char[]{};
		listenerKey = -4130739665750697962L;
	}

	/**
	 * Decodes a string whose characters are shifted one by one through reflectively loaded helpers.
	 */
	private static void decodeShifted(int key, String encoded, Object[] out) {
		try {
			// The result has exactly as many characters as the input string. Each input character
			// is processed by index through the shared cursor.
			char[] chars = encoded != null ? encoded.toCharArray() : null;
			// This method never increments cursor.index. Both loops advance only through the
			// helper cached under id 1716898901, which receives the cursor twice. The key from the
			// caller is stored on the cursor so the helpers can read it.
			CipherState cursor = new CipherState();
			cursor.key = key;
			int length = chars.length;
			// Holds one long per character between the first pass, which computes the values, and
			// the second pass, which narrows them to chars.
			long[] values = new long[length];
			cursor.index = 0;
			Throwable error;
			// First pass: for each character, the helper cached under id 1763821671 is called with
			// (char, cursor, cursor) and returns a long. That long is masked and stored, and the
			// cursor is then advanced.
			while (true) {
				if (cursor.index >= chars.length) {
					// Second pass: the cursor is reset to 0 so the same advancing helper walks the
					// array again while the stored values are narrowed.
					char[] result = new char[length];
					cursor.index = 0;
					while (true) {
						if (cursor.index >= chars.length) {
							out[0] = new String(result);
							return;
						}
						// Casting through int to char keeps only the low 16 bits of each stored
						// long.
						result[cursor.index] = (char) (int) values[cursor.index];
						try {
							Object[] args = new Object[2];
							args[1] = cursor;
							args[0] = cursor;
							// Each helper is resolved once and then cached in
							// ReflectionCache.methods under a fixed integer id. On a cache miss,
							// the class comes from ReflectionCache.loadClass and the method name
							// from decodeName.
							Object method = ReflectionCache.methods.get(1716898901);
							if (method == null) {
								long threadTime = SystemClock.currentThreadTimeMillis();
								// The loadClass arguments are computed from platform calls with
								// fixed results. TextUtils.lastIndexOf on an empty string returns
								// -1, so the index is 1498 - 1 = 1497.
								// ImageFormat.getBitsPerPixel(0) is -1, so the last argument is
								// 10. These match the second miss path for the same id.
								Class loaded = (Class) ReflectionCache.loadClass((char) (1
										- (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1)),
										TextUtils.lastIndexOf("", '0', 0) + 1498,
										android.graphics.ImageFormat.getBitsPerPixel(0) + 11);
								byte base = (byte) (nameKeyOffset - 4);
								byte count = (byte) 0;
								Object[] name = new Object[1];
								// With a count of 0, decodeName returns a one-character name built
								// from the base alone, without reading nameKey.
								decodeName(base, count, (byte) count, name);
								method = loaded.getMethod((String) name[0], Object.class, Object.class);
								ReflectionCache.methods.put(1716898901, method);
							}
							((Method) method).invoke(null, args);
						} catch (Throwable t) {
							error = t;
							break;
						}
					}
					break;
				}
				// The index is captured before the advancing helper runs, so the value lands at
				// the position of the character just read.
				int index = cursor.index;
				char c = chars[cursor.index];
				long value;
				try {
					Object[] args = new Object[3];
					args[2] = cursor;
					args[1] = cursor;
					args[0] = (int) c;
					Object method = ReflectionCache.methods.get(1763821671);
					if (method == null) {
						float scrollFriction = ViewConfiguration.getScrollFriction();
						long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
						// With the default positive scroll friction and a packed group position of
						// 0, this resolves to class key 28633, index 992 and 10.
						Class loaded = (Class) ReflectionCache.loadClass((char) ((scrollFriction
								> 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 28632),
								992 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1),
								10 - View.getDefaultSize(0, 0));
						byte base = (byte) (nameKeyOffset & 0x74);
						byte count = (byte) 0;
						Object[] name = new Object[1];
						decodeName(base, count, (byte) count, name);
						method = loaded.getMethod((String) name[0], int.class, Object.class, Object.class);
						ReflectionCache.methods.put(1763821671, method);
					}
					value = (Long) ((Method) method).invoke(null, args);
				} catch (Throwable t) {
					error = t;
					break;
				}
				// Every character gets the same mask, so the per-position variation comes only
				// from the helper, which sees the cursor and its key.
				values[index] = value ^ (shiftKey ^ 0x802df9bbdb2d89deL);
				try {
					Object[] args = new Object[2];
					args[1] = cursor;
					args[0] = cursor;
					Object method = ReflectionCache.methods.get(1716898901);
					if (method == null) {
						Class loaded = (Class) ReflectionCache.loadClass((char) (-1
								- TextUtils.indexOf("", '0')), TextUtils.getTrimmedLength("") + 1497,
								TextUtils.lastIndexOf("", '0', 0, 0) + 11);
						byte base = (byte) (nameKeyOffset - 4);
						byte count = (byte) 0;
						Object[] name = new Object[1];
						decodeName(base, count, (byte) count, name);
						method = loaded.getMethod((String) name[0], Object.class, Object.class);
						ReflectionCache.methods.put(1716898901, method);
					}
					((Method) method).invoke(null, args);
					// Success returns to the index check for the next character. Any thrown error
					// falls through to the shared unwrapping below.
					continue;
				} catch (Throwable t) {
					error = t;
				}
				break;
			}
			// Reflective calls wrap exceptions in InvocationTargetException. Rethrowing the cause
			// surfaces the helper's own exception. An error without a cause is rethrown as is.
			Throwable cause = error.getCause();
			if (cause != null) {
				throw cause;
			}
			throw error;
		} catch (Throwable thrown) {
			// sneakyThrow rethrows checked exceptions without a throws clause, so callers can
			// receive exceptions the signature does not declare.
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Creates the shared instance on the first call and returns the same object on every later
	 * call.
	 */
	public static ConfigManager getInstance9() {
		if (instance8 != null) {
			return instance8;
		}
		instance8 = new ConfigManager();
		return instance8;
	}

	protected ConfigManager() {
	}

	/**
	 * Returns the field itself rather than a copy, so callers share the same array.
	 */
	public byte[] getPayload() {
		return payload;
	}

	/**
	 * Builds a RequestPayload, hands it to RequestPayload.dispatch with a registry token, and
	 * sends it with the card-response flag set. Replies therefore go to handleCardJson, with
	 * channelName available as the fallback id. Request, JSON and MessageBuilder exceptions are
	 * reported as INTERNAL_ERROR failures carrying the exception message.
	 */
	public void sendRequestWithMaps(final String channelName, final RequestInfo cardRecord,
			final AbstractReporter reporter, final Map<String, String>... reportKeys) {
		try {
			// The session token comes from the ByteHolder that Services.dispatch returns for this
			// fixed id triple. The same call appears wherever this class needs that holder.
			final String sessionToken = ((ByteHolder) Services.dispatch(new Object[] {}, -1481583596, 1481583609, (int) System.currentTimeMillis())).getSessionToken();
			Object[] args = new Object[2];
			RequestPayload rp = new RequestPayload(cardRecord.getPrimary(), cardRecord.getSecondary(), channelName);
			args[0] = rp;
			args[1] = ((RegistryEntry) Registry.dispatch(new Object[0], -432730655, 432730655, (int) System.currentTimeMillis())).getToken();
			// Runs on rp before toJson, so whatever it applies to the payload is part of the JSON
			// that is sent.
			RequestPayload.dispatch(args, -869904315, 869904315, System.identityHashCode(rp));
			final JSONObject message2 = rp.toJson();
			// true routes reply events to handleCardJson. The optional maps travel unchanged to
			// the transport client.
			dispatchRequest(channelName, cardRecord, reporter, sessionToken, message2, true, reportKeys);
		}
		catch (RequestException requestException) {
			reporter.reportFailure(new Failure(Failure.Type.INTERNAL_ERROR, requestException.getMessage()));
		}
		catch (JSONException e) {
			reporter.reportFailure(new Failure(Failure.Type.INTERNAL_ERROR, e.getMessage()));
		}
		catch (MessageBuilder e) {
			reporter.reportFailure(new Failure(Failure.Type.INTERNAL_ERROR, e.getMessage()));
		}
	}

	  /**
	   * Sends a SimpleRequestPayload without a registry token. The false flag routes the reply to
	   * processJson. RequestException is caught first and reported as SECURITY_FAILURE. Any other
	   * exception becomes GENERIC_FAILURE.
	   */
	  @Override
	  public void sendRequest(final String channelName, final RequestInfo
            cardRecord, final AbstractReporter reporter) {
    try {
	  final ByteHolder cachedVault = (ByteHolder) Services.dispatch(new Object[]{},
        -1481583596, 1481583609, (int) System.currentTimeMillis());
	  final String sessionToken = cachedVault.getSessionToken();
	  SimpleRequestPayload rp = new SimpleRequestPayload(cardRecord.getPrimary(), cardRecord.getSecondary(),
            channelName);
	  final JSONObject message2 = rp.toJson();
      dispatchRequest(channelName, cardRecord, reporter, sessionToken, message2, false);
	 return;
	} catch (final RequestException rfailEx) {
	  reporter.reportFailure(Failure.SECURITY_FAILURE);
	} catch (final Exception callEx) {
	  reporter.reportFailure(Failure.GENERIC_FAILURE);
	}
  }

	/**
	 * Wraps the caller's reporter in an anonymous AbstractReporter given to the transport client.
	 * The boolean chooses which parser handles a reply event. The maps are forwarded to send
	 * unchanged.
	 */
	private void dispatchRequest(final String channelName, RequestInfo cardRecord, final AbstractReporter reporter, final String sessionToken,
			final JSONObject message, final boolean reportKeys, final Map<String, String>... reportKeys2) {
		Transport.Factory
				.newFactory()
				.getClient()
				.send(sessionToken, channelName, cardRecord, new AbstractReporter() {
					@Override
					public void reportEvent(final String message, final JSONObject data) {
						// With no caller reporter, the wrapper passes itself as the target, so
						// later results come back into this anonymous reporter.
						AbstractReporter target = reporter;
						if (target == null) {
							target = this;
						}
						if (reportKeys) {
							// The channel name doubles as the fallback id that handleCardJson uses
							// in Credentials when parsing fails before a card id is known.
							handleCardJson(message, data.toString(), target, channelName);
						}
						else {
							processJson(message, data.toString(), target);
						}
					}

					@Override
					public void reportFailure(final Failure failure) {
						// NOT_AVAILABLE_FOR_REPERSO failures are dropped entirely. They are
						// neither reported nor turned into a Credentials command.
						if (failure.type == Failure.Type.NOT_AVAILABLE_FOR_REPERSO) {
							return;
						}
						// Without a caller reporter, the failure is not lost. Its name plus a
						// decoded suffix becomes the message of a Credentials command for this
						// channel.
						if (reporter == null) {
							final String failureName = failure.name();
							// For the platform's usual timeouts, both shifts by 16 give 0. The
							// text therefore starts at offset 0 in listenerTable with length 28.
							// complexToFraction of 0 is 0, so the key char is 13216.
							int start = ViewConfiguration.getTapTimeout() >> 16;
							int length = 28 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
							float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
							char key = (char) ((fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 13216);
							Object[] decoded = new Object[1];
							decodeListenerText(start, length, key, decoded);
							// removeConfigPair takes the message first and the id second, then
							// swaps them into Credentials(id, message).
							removeConfigPair(failureName + ((String) decoded[0]).intern(), channelName);
						}
						else {
							reporter.reportFailure(failure);
						}
					}
				}, message, reportKeys, reportKeys2);
	}

	/**
	 * Decodes the text appended to failure names when a request fails without a reporter.
	 */
	private static void decodeListenerText(int start, int length, char key, Object[] out) {
		try {
			// The structure matches decodeShifted: a first pass computes one long per position,
			// and a second pass narrows them to chars. The cursor is advanced only by the helper
			// cached under id -1551388014.
			CipherState cursor = new CipherState();
			long[] values = new long[length];
			cursor.index = 0;
			Throwable error;
			while (true) {
				// Length comes from the caller rather than from an input string. The characters
				// come from listenerTable, starting at start.
				if (cursor.index >= length) {
					char[] result = new char[length];
					cursor.index = 0;
					while (true) {
						if (cursor.index >= length) {
							out[0] = new String(result);
							return;
						}
						result[cursor.index] = (char) (int) values[cursor.index];
						try {
							Object[] args = new Object[2];
							args[1] = cursor;
							args[0] = cursor;
							Object method = ReflectionCache.methods.get(-1551388014);
							if (method == null) {
								double degrees = android.telephony.cdma.CdmaCellLocation.convertQuartSecToDecDegrees(0);
								char classKey = (char) ((degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 28633);
								int classIndex = 992 - View.MeasureSpec.getMode(0);
								long threadTime = SystemClock.currentThreadTimeMillis();
								Class loaded = (Class) ReflectionCache.loadClass(classKey, classIndex,
										(threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 9);
								byte[] keyBytes = listenerNameKey;
								byte base = keyBytes[1];
								byte count = (byte) keyBytes.length;
								Object[] name = new Object[1];
								decodeListenerName((byte) (base - 1), count, (byte) -base, name);
								method = loaded.getMethod((String) name[0], Object.class, Object.class);
								ReflectionCache.methods.put(-1551388014, method);
							}
							((Method) method).invoke(null, args);
						} catch (Throwable t) {
							error = t;
							break;
						}
					}
					break;
				}
				int index = cursor.index;
				// start + length must stay within listenerTable, or this read throws
				// ArrayIndexOutOfBoundsException. That exception is rethrown through sneakyThrow.
				char c = listenerTable[start + cursor.index];
				long value;
				try {
					// The helper cached under id -1125300649 maps the raw table char to a long. A
					// second helper then mixes that value with position, seed and key.
					Object[] args = {(int) c};
					Object method = ReflectionCache.methods.get(-1125300649);
					if (method == null) {
						float maxVolume = AudioTrack.getMaxVolume();
						Class loaded = (Class) ReflectionCache.loadClass((char) ((maxVolume
								> 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 30052),
								(ViewConfiguration.getScrollBarFadeDuration() >> 16) + 1527,
								10 - TextUtils.getOffsetBefore("", 0));
						byte base = listenerNameKey[1];
						byte count = (byte) (base - 1);
						Object[] name = new Object[1];
						decodeListenerName(count, (byte) count, (byte) -base, name);
						method = loaded.getMethod((String) name[0], int.class);
						ReflectionCache.methods.put(-1125300649, method);
					}
					value = (Long) ((Method) method).invoke(null, args);
				} catch (Throwable t) {
					error = t;
					break;
				}
				// Uses the index before advancing, so the same table char can decode differently
				// at different positions.
				long position = cursor.index;
				long seed = listenerKey;
				long decoded;
				try {
					Object[] args = new Object[4];
					// The key char is widened to int because the helper is looked up with a
					// signature of (long, long, long, int).
					args[3] = (int) key;
					args[2] = seed;
					args[1] = position;
					args[0] = value;
					Object method = ReflectionCache.methods.get(422317177);
					if (method == null) {
						// getTouchSlop() >> 8 is 0 for slops under 256, which gives class key
						// 61485. An absolute gravity of 0 gives index 642, and complexToFloat(0)
						// is 0, which gives 42.
						char classKey = (char) ((ViewConfiguration.getTouchSlop() >> 8) + 61485);
						int classIndex = Gravity.getAbsoluteGravity(0, 0) + 642;
						float complexFloat = TypedValue.complexToFloat(0);
						Class loaded = (Class) ReflectionCache.loadClass(classKey, classIndex,
								42 - (complexFloat > 0.0F ? 1 : complexFloat == 0.0F ? 0 : -1));
						byte base = listenerNameKey[1];
						byte count = (byte) base;
						Object[] name = new Object[1];
						decodeListenerName((byte) (base - 1), count, (byte) -count, name);
						method = loaded.getMethod((String) name[0], long.class, long.class, long.class, int.class);
						ReflectionCache.methods.put(422317177, method);
					}
					decoded = (Long) ((Method) method).invoke(null, args);
				} catch (Throwable t) {
					error = t;
					break;
				}
				// Stores the mixed value directly. Unlike decodeShifted, no extra mask is applied
				// here.
				values[index] = decoded;
				try {
					Object[] args = new Object[2];
					args[1] = cursor;
					args[0] = cursor;
					Object method = ReflectionCache.methods.get(-1551388014);
					if (method == null) {
						Class loaded = (Class) ReflectionCache.loadClass((char) ((ViewConfiguration.getScrollDefaultDelay()
								>> 16) + 28633), TextUtils.lastIndexOf("", '0', 0) + 993,
								10 - Drawable.resolveOpacity(0, 0));
						byte[] keyBytes = listenerNameKey;
						byte base = keyBytes[1];
						byte count = (byte) keyBytes.length;
						Object[] name = new Object[1];
						decodeListenerName((byte) (base - 1), count, (byte) -base, name);
						method = loaded.getMethod((String) name[0], Object.class, Object.class);
						ReflectionCache.methods.put(-1551388014, method);
					}
					((Method) method).invoke(null, args);
					continue;
				} catch (Throwable t) {
					error = t;
				}
				break;
			}
			Throwable cause = error.getCause();
			if (cause != null) {
				throw cause;
			}
			throw error;
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Builds a reflective method name from the listener key bytes.
	 */
	private static void decodeListenerName(byte base, int count, int start, Object[] out) {
		// The name has 1 - 2*base bytes, so base must be 0 or negative. The first byte is count*2
		// + 65. Each later byte adds the next listenerNameKey entry, starting at index start + 5.
		int doubled = base * 2;
		int offset = start + 4;
		byte[] keyBytes = listenerNameKey;
		int value = count * 2 + 65;
		// last is the final index of the array, so the loop writes exactly 1 - doubled bytes
		// before returning.
		byte[] bytes = new byte[1 - doubled];
		int last = 0 - doubled;
		int position;
		// When the table is null, the first byte is taken from offset + last instead of from
		// count.
		if (keyBytes == null) {
			value = offset + last;
			position = 0;
		} else {
			position = 0;
		}
		while (true) {
			bytes[position] = (byte) value;
			int next = position + 1;
			offset++;
			if (position == last) {
				// new String(bytes, 0) is the hibyte constructor. Each char is the unsigned byte
				// value with a zero high byte, so the name stays in the 0–255 range.
				out[0] = new String(bytes, 0);
				return;
			}
			// offset is incremented before this read, so the first entry used is start + 5, not
			// start + 4.
			value += keyBytes[offset];
			position = next;
		}
	}

	@Override
	public void handleJson(final String json, final AbstractReporter reporter) {
    // The empty message stands in for the event text that the transport callback would otherwise
    // supply.
    processJson("", json, reporter);
  }

	@Override
	@Tracked
	public void processJson(final String message, final String json, final AbstractReporter reporter) {
    // Re-stores the current holder state with the reporter's origin before parsing. This happens
    // even when parsing later fails.
    Services.getAchHolder().setState(Services.getAchHolder().getState(), reporter.getOrigin());
    try {
      Object[] checked = new Object[1];
      final JSONObject jsonResult = new JSONObject(json);
      // combineMeasuredStates(0, 0) is 0 and indexOf on an empty string is -1. The card-id key is
      // therefore decoded with shift 60 and length 4, the same parameters validateObject and
      // handleCardJson use for their id field.
      byte shift = (byte) (60 - View.combineMeasuredStates(0, 0));
      int length = TextUtils.indexOf("", '0', 0) + 5;
      Object[] decoded = new Object[1];
      decodePairs("", shift, length, decoded);
      final String cardId = jsonResult.getString(((String) decoded[0]).intern());
      // parseConfig returns null after it has already queued a failure Credentials command through
      // removeConfigPair, so no second report is made here.
      final JSONObject result = parseConfig(jsonResult, cardId);
      // The one-element array wraps the parseConfig result for the ByteUtils.noneNull test that
      // gates building the card. When the gate is not passed, the method returns without
      // reporting.
      checked[0] = result;
      if (!ByteUtils.noneNull(checked)) {
            AccountProfile accountProfile = new AccountProfile().readFields(result);
            PaymentCard2 cardRecord = CardJson.buildRecord(accountProfile);
            // Options are updated in place from a transformed copy of the raw options before the
            // record is signed.
            cardRecord.getOptions().update(transformOptions(cardRecord.getRawOptions()));
            cardRecord.setConfigValue(cardRecord.getCard().getConfigInfo().getValue());
            // Signs the record at this point, before the contact name, detail value and location
            // code below are set.
            cardRecord.setSignature(CryptoUtils2.getCardStore().sign(cardRecord));
            cardRecord.setContactName(accountProfile.getContact().getName());
            cardRecord.setDetailValue(accountProfile.getContact().getDetail().getValue());
            cardRecord.setLocationCode(accountProfile.getLocation().getCode());
            final TransactionRecord record = new TransactionRecord(accountProfile);
	    dispatchResult(cardRecord, new AbstractReporter() {
		  @Override
		  public void reportEvent(String message, JSONObject data) {
            // The removal check runs only once the result has been dispatched, so a record is
            // first handed on and then possibly removed.
            boolean cardState = shouldRemove(cardId);
            if (cardState) {
  			CardSyncHandler.getInstance10().removeCard(record, new ChannelListener2() {
  			  @Override
  			  public void onRemoved(CardRecord2 response, String checksum, Section route) {
  			        // On removal, the alias gets a bus message and a Credentials command, and the
  			        // card id is added to the holder's removed-id list. That list makes
  			        // shouldRemove return false for the card from then on.
  			        removeConfig(response.getAlias());
  			        ((ByteHolder) Services.dispatch(new Object[]{},
                        -1481583596, 1481583609, (int) System.currentTimeMillis())).addRemovedId(cardId);
            RequestFactory.createRequestBuilder(AnalyticsEvent.CARD_REMOVAL, AnalyticsKey.DEFAULT).withUser(Services.getAchHolder()
                    .getIdentifier()).withCard(response.getAlias()).withTag(response.getTag()).withLabel(AnalyticsLabel.DONE).send();
  			  }
  			  @Override
  			  public void onError(String accountHolder, String productId, String altitude, Section route) {
  			    // The removal error's first two strings become message and id for a failure
  			    // Credentials command.
  			    removeConfigPair(accountHolder, productId);
  			  }
  			}, null);
  		      } else {
		  	 reporter.reportEvent(cardId, result);
		      }
		      }

	      @Override
	      public void reportFailure(Failure clientFailure) {
		      // Failures from dispatchResult go to the base AbstractReporter behaviour, not to the
		      // caller's reporter.
		      super.reportFailure(clientFailure);
		  }
	    });
      return;
      }
		} catch (JSONException processMessageEx) {
			// JSONException and DataException both map to PARSING_FAILURE. Other exceptions are
			// not caught here.
			reporter.reportFailure(Failure.PARSING_FAILURE);
		} catch (DataException dataEx) {
			reporter.reportFailure(Failure.PARSING_FAILURE);
		}
	}

	/**
	 * Decodes a string by character pairs looked up in a reflectively decoded table, then xors each character.
	 */
	private static void decodePairs(String encoded, byte shift, int length, Object[] out) {
		try {
			// Works like a Playfair-style digraph lookup. Characters are taken two at a time and
			// replaced through a table of the given width. The whole result is then xored with
			// 0x359a.
			char[] chars = encoded != null ? encoded.toCharArray() : null;
			PairCursor cursor = new PairCursor();
			char[] table = pairTable;
			Throwable error;
			decoding: {
				// Every table char is translated through the helper cached under id -1835725629
				// before use. A null pairTable skips this translation and leaves table null.
				if (table != null) {
					int tableLength = table.length;
					char[] decodedTable = new char[tableLength];
					for (int i = 0; i < tableLength; i++) {
						char c = table[i];
						char decodedChar;
						try {
							Object[] args = {(int) c};
							Object method = ReflectionCache.methods.get(-1835725629);
							if (method == null) {
								Class loaded = (Class) ReflectionCache.loadClass((char) (TextUtils.indexOf("",
										"") + 10693), 236 - Drawable.resolveOpacity(0, 0), Color.red(0) + 27);
								byte base = (byte) 0;
								byte count = (byte) base;
								Object[] name = new Object[1];
								decodeName(base, count, (byte) count, name);
								method = loaded.getMethod((String) name[0], int.class);
								ReflectionCache.methods.put(-1835725629, method);
							}
							decodedChar = (Character) ((Method) method).invoke(null, args);
						} catch (Throwable t) {
							error = t;
							break decoding;
						}
						decodedTable[i] = decodedChar;
					}
					table = decodedTable;
				}
				// The width is obtained by passing pairKey through the same helper that translates
				// table entries.
				char seed = pairKey;
				char width;
				try {
					Object[] args = {(int) seed};
					Object method = ReflectionCache.methods.get(-1835725629);
					if (method == null) {
						float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
						Class loaded = (Class) ReflectionCache.loadClass((char) ((fraction
								> 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 10693),
								236 - TextUtils.indexOf("", "", 0, 0), Color.red(0) + 27);
						byte base = (byte) 0;
						byte count = (byte) base;
						Object[] name = new Object[1];
						decodeName(base, count, (byte) count, name);
						method = loaded.getMethod((String) name[0], int.class);
						ReflectionCache.methods.put(-1835725629, method);
					}
					width = (Character) ((Method) method).invoke(null, args);
				} catch (Throwable t) {
					error = t;
					break decoding;
				}
				char[] result = new char[length];
				int pairLength;
				// With an odd length, the last character is not part of any pair. It is only
				// reduced by shift. For example, length 5 pairs positions 0–3 and shifts position
				// 4.
				if (length % 2 != 0) {
					pairLength = length - 1;
					result[pairLength] = (char) (chars[pairLength] - shift);
				} else {
					pairLength = length;
				}
				if (pairLength > 1) {
					cursor.position = 0;
					while (cursor.position < pairLength) {
						cursor.first = chars[cursor.position];
						cursor.second = chars[cursor.position + 1];
						// A pair of identical characters bypasses the table. Both characters are
						// only reduced by shift.
						if (cursor.first == cursor.second) {
							result[cursor.position] = (char) (cursor.first - shift);
							result[cursor.position + 1] = (char) (cursor.second - shift);
						} else {
							int computedColumn;
							try {
								Object[] args = new Object[13];
								args[12] = cursor;
								args[11] = (int) width;
								args[10] = cursor;
								args[9] = cursor;
								args[8] = (int) width;
								args[7] = cursor;
								args[6] = cursor;
								args[5] = (int) width;
								args[4] = cursor;
								args[3] = cursor;
								args[2] = (int) width;
								args[1] = cursor;
								args[0] = cursor;
								Object method = ReflectionCache.methods.get(1876206984);
								if (method == null) {
									Class loaded = (Class) ReflectionCache.loadClass((char) (36302
											- TextUtils.lastIndexOf("", '0')), 898 - (android.os.Process.myPid() >> 22),
											View.MeasureSpec.getMode(0) + 10);
									byte base = (byte) nameKey.length;
									byte count = (byte) (base - 4);
									Object[] name = new Object[1];
									decodeName(base, count, (byte) count, name);
									method = loaded.getMethod((String) name[0], Object.class, Object.class, int.class,
											Object.class, Object.class, int.class, Object.class, Object.class,
											int.class, Object.class, Object.class, int.class, Object.class);
									ReflectionCache.methods.put(1876206984, method);
								}
								// This helper receives the cursor and fills in firstRow,
								// firstColumn, secondRow and secondColumn. This method only reads
								// those fields after the call.
								computedColumn = (Integer) ((Method) method).invoke(null, args);
							} catch (Throwable t) {
								error = t;
								break decoding;
							}
							// When the helper's column matches the second character's column, the
							// first index comes from a further helper. The second index is
							// computed directly from the cursor.
							if (computedColumn == cursor.secondColumn) {
								int firstIndex;
								try {
									Object[] args = new Object[11];
									args[10] = cursor;
									args[9] = (int) width;
									args[8] = cursor;
									args[7] = (int) width;
									args[6] = (int) width;
									args[5] = cursor;
									args[4] = cursor;
									args[3] = (int) width;
									args[2] = (int) width;
									args[1] = cursor;
									args[0] = cursor;
									Object method = ReflectionCache.methods.get(2014380263);
									if (method == null) {
										method = ((Class) ReflectionCache.loadClass((char) (23951
												- View.combineMeasuredStates(0, 0)), TextUtils.indexOf("", "") + 155,
												TextUtils.indexOf("", "") + 23))
												.getMethod("", Object.class, Object.class, int.class, int.class,
												Object.class, Object.class, int.class, int.class, Object.class,
												int.class, Object.class);
										ReflectionCache.methods.put(2014380263, method);
									}
									firstIndex = (Integer) ((Method) method).invoke(null, args);
								} catch (Throwable t) {
									error = t;
									break decoding;
								}
								int secondIndex = cursor.secondRow * width + cursor.secondColumn;
								result[cursor.position] = table[firstIndex];
								result[cursor.position + 1] = table[secondIndex];
							} else if (cursor.firstRow == cursor.secondRow) {
								// Same row: each column moves left by one and wraps. With width 5,
								// column 0 becomes (0 + 5 - 1) % 5 = 4 and column 3 becomes 2.
								cursor.firstColumn = (cursor.firstColumn + width - 1) % width;
								cursor.secondColumn = (cursor.secondColumn + width - 1) % width;
								int firstIndex = cursor.firstRow * width + cursor.firstColumn;
								int secondIndex = cursor.secondRow * width + cursor.secondColumn;
								result[cursor.position] = table[firstIndex];
								result[cursor.position + 1] = table[secondIndex];
							} else {
								// Different rows and columns: each character takes the other's
								// column in its own row. With width 5, first (1,0) and second
								// (3,2) give indices 1*5+2 = 7 and 3*5+0 = 15.
								int firstIndex = cursor.firstRow * width + cursor.secondColumn;
								int secondIndex = cursor.secondRow * width + cursor.firstColumn;
								result[cursor.position] = table[firstIndex];
								result[cursor.position + 1] = table[secondIndex];
							}
						}
						cursor.position += 2;
					}
				}
				// The xor covers every position, including the odd tail and pairs of identical
				// characters.
				for (int i = 0; i < length; i++) {
					result[i] ^= 0x359a;
				}
				out[0] = new String(result);
				return;
			}
			Throwable cause = error.getCause();
			if (cause != null) {
				throw cause;
			}
			throw error;
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Returns false for a card id already in the holder's removed-id list, so a card is removed
	 * only once. Otherwise it returns true only when the card's EventBus2 state equals 4.
	 */
	boolean shouldRemove(String cardId) {
    if (((ByteHolder) Services.dispatch(new Object[]{}, -1481583596, 1481583609,
        (int) System.currentTimeMillis())).getRemovedIds().contains(cardId)) {
        return false;
    }
    if (EventBus2.getOrCreate(cardId).getState() == 4) {
        return true;
    }
		return false;
	}

	/**
	 * Rejects a duplicate card, otherwise stores the card described by the response.
	 */
	public Failure validateObject(JSONObject response) {
		// A duplicate found by findFailure is returned at once, so the card is neither built nor
		// stored.
		Failure fail = findFailure(response);
		if (fail != null) {
			return fail;
		}
		try {
			CardRecord15 card = new CardRecord15();
			long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
			// getPackedPositionForChild sets the sign bit, so the sign term is -1 and the shift is
			// 60. The length is -1 + 5 = 4, matching the card-id key parameters in processJson.
			byte shift = (byte) (59 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1));
			int length = TextUtils.indexOf("", '0') + 5;
			Object[] decoded = new Object[1];
			decodePairs("", shift, length, decoded);
			card.setAlias(response.getString(((String) decoded[0]).intern()));
			CardProfile profile = new CardProfile().readFields(response);
			card.setContactName(profile.getContact().getName());
			card.setDetailValue(profile.getContact().getDetail().getValue());
			card.setLocationCode(profile.getLocation().getCode());
			// getKeyRepeatDelay() >> 16 is 0 for the usual delay, so the value key is decoded with
			// key 64811.
			int keyIndex = 64811 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
			Object[] decodedKey = new Object[1];
			decodeShifted(keyIndex, "", decodedKey);
			card.setValue(ValueParser.parse(response.getString(((String) decodedKey[0]).intern())));
			// A false store result also returns null, which callers cannot tell apart from
			// success. The payment mode and the bus post are skipped in that case.
			if (!Services.getCardRepository().store(card)) {
				return null;
			}
			ByteHolder vault = (ByteHolder) Services.dispatch(new Object[]{}, -1481583596, 1481583609,
                (int) System.currentTimeMillis());
			// A packed group of 0 and a minimum volume of 0 give shift 117 and length 6.
			// PaymentMode.valueOf throws if the decoded text names no constant.
			byte modeShift = (byte) (ExpandableListView.getPackedPositionGroup(0L) + 117);
			float minVolume = AudioTrack.getMinVolume();
			int modeLength = 6 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
			Object[] decodedMode = new Object[1];
			decodePairs("", modeShift, modeLength, decodedMode);
			vault.storePaymentMode(PaymentMode.valueOf(((String) decodedMode[0]).intern()));
			// Messages entry 14 and the identifier for the alias are wrapped into a
			// RequestContext2 and posted on the card's own bus.
			EventBus2.getOrCreate(card.getAlias()).post((RequestContext2) RequestContext2.dispatch(new Object[]{Services.getMessages().get(14), Services.getAchHolder().getIdentifierFor(card.getAlias())}, 1887075676, -1887075671, (int) System.currentTimeMillis()));
			return null;
		} catch (JSONException parseEx) {
			// Only JSON errors are converted into a failure. A null return means the card was
			// accepted.
			return new Failure(Failure.Type.JSON_EXCEPTION, parseEx.getMessage());
		}
	}

	/**
	 * Publishes messages entry 4 with the holder's identifier on the card alias's bus. No
	 * Credentials command is sent.
	 */
	@Override
	public void updateCardState(CardRecord2 alias) {
    EventBus2.getOrCreate(alias.getAlias())
        .publish((RequestContext2) RequestContext2.dispatch(new Object[]{Services.getMessages().get(4),
            Services.getAchHolder().getIdentifier()}, 1887075676, -1887075671, (int) System.currentTimeMillis()));
}

	/**
	 * Publishes messages entry 5 on the channel's bus first, then sends a Credentials command
	 * built from the channel alone.
	 */
	void removeConfig(final String channel) {
    EventBus2.getOrCreate(channel)
        .publish((RequestContext2) RequestContext2.dispatch(new Object[]{Services.getMessages()
        .get(5), Services.getAchHolder().getIdentifier()}, 1887075676, -1887075671,
        (int) System.currentTimeMillis()));
    sendCredentials(new Credentials(channel));
  }

	/**
	 * The argument order is swapped on purpose. Callers pass the message first and the card or
	 * channel id second, and Credentials expects the id first.
	 */
	void removeConfigPair(final String accountHolder, final String productId) {
    sendCredentials(new Credentials(productId, accountHolder));
	}

	/**
	 * Looks up the card by the command's primary id and re-runs validateObject on its stored data.
	 * The resulting failure, or null, goes into the command before it is serialized. Success and
	 * failure of the call both post a CARD_SYNC event. JSON, wallet and algorithm errors return
	 * silently without any event.
	 */
	void sendCredentials(final Credentials cmd) {
    try {
      final String cardId = cmd.getPrimaryId();
      final JSONObject channelDataResult = Services.getCardRepository().find(cardId).getData();
      // validateObject may store the card again and post to its bus as a side effect of this
      // check.
      cmd.setFailure(validateObject(channelDataResult));
      final JSONObject result = cmd.toJson();
      ((RequestApi.PaymentCall.StringTable) RequestApi.PaymentCall.dispatch(new Object[]{}, -1728775336, 1728775340, (int) System
        .currentTimeMillis()))
        .createCall().execute(new RequestSender() {

			@Override
			public void sendRequest(JSONObject json) {
				EventBus2.getInstance().post(new BusEvent3(com.cysafen.cbp.generic.common.model.ApiPaths.CARD_SYNC));
        // The registry is refreshed only after a successful call, once the CARD_SYNC event is
        // posted.
        Registry.getDefault().refresh();
  			}

			@Override
			public void onFailure(Failure failure) {
				// The failure message is passed through FailureFactory.dispatch, and the shared
				// instance is attached to the event.
				EventBus2.getInstance().post(new BusEvent3(com.cysafen.cbp.generic.common.model.ApiPaths.CARD_SYNC,
						(Failure) FailureFactory.dispatch(new Object[] {failure.getMessage()},
                        -365617880, 365617880, (int) System.currentTimeMillis()),
                        getInstance9()));
        }
      }, result);

		}	catch (JSONException jsonEx) {
      return;
		} catch (WalletException wEx) {
      return;
		} catch (NoSuchAlgorithmException alEx) {
      return;
		}
	}

	/**
	 * Decrypts the encrypted parts of a provisioning result in place and re-parses the whole
	 * result with CardJson.parse. Every failure branch queues a Credentials command whose message
	 * starts with a Failure name and returns null. Callers must treat null as already handled.
	 */
	private JSONObject parseConfig(final JSONObject result, final String cardId) {
      final String key;
      try {
        key = ((KeyVault) KeyVault.getSingleton(new Object[]{},
                766144300, -766144300, (int) System.currentTimeMillis())).getKey();
      } catch (com.cysafen.cbp.generic.common.model.KeyUnavailableException | IOException keyEx) {
        // A missing key or I/O error ends parsing with a SECURITY_FAILURE message plus the
        // exception text.
        final String prefix = Failure.SECURITY_FAILURE.name();
        // getMirror('0') returns '0', because digits have no mirror. That adds 48, so the key
        // index is 45233.
        int keyIndex = android.text.AndroidCharacter.getMirror('0') + 45185;
        Object[] decoded = new Object[1];
        decodeShifted(keyIndex, "", decoded);
        removeConfigPair(prefix + ((String) decoded[0]).intern() + keyEx.getMessage(), cardId);
        return null;
      }
      try {
        // Color.argb(0,0,0,0) and resolveSizeAndState(0,0,0) are both 0, so the checked key and
        // the object read below use the same index, 2521. This block runs only when that field is
        // present and not null.
        int checkIndex = Color.argb(0, 0, 0, 0) + 2521;
        Object[] checkKey = new Object[1];
        decodeShifted(checkIndex, "", checkKey);
        if (!result.isNull(((String) checkKey[0]).intern())) {
          int sourceIndex = View.resolveSizeAndState(0, 0, 0) + 2521;
          Object[] sourceKey = new Object[1];
          decodeShifted(sourceIndex, "", sourceKey);
          JSONObject source = result.getJSONObject(((String) sourceKey[0]).intern());
          int valueIndex = View.MeasureSpec.makeMeasureSpec(0, 0) + 47207;
          Object[] valueKey = new Object[1];
          decodeShifted(valueIndex, "", valueKey);
          final String encrypted = source.getString(((String) valueKey[0]).intern());
          // An empty ciphertext is turned into a JSONException, so it takes the
          // PAYLOAD_JSON_FAILURE branch rather than reaching the cipher.
          if (encrypted.isEmpty()) {
            int messageIndex = KeyEvent.normalizeMetaState(0) + 3061;
            Object[] messageText = new Object[1];
            decodeShifted(messageIndex, "", messageText);
            throw new JSONException(((String) messageText[0]).intern());
          }
          // The decrypted bytes are turned into a string by Base64Codec.bytesToCharset and then
          // parsed as JSON below.
          final String payload = Base64Codec.bytesToCharset(Services.getCipher().decrypt(encrypted, key));
          long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
          // With the usual positive zoom timeout, this index is 2521 as well. The decrypted entry
          // is therefore written back into the same object the ciphertext came from.
          int targetIndex = 2522 - (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1);
          Object[] targetKey = new Object[1];
          decodeShifted(targetIndex, "", targetKey);
          JSONObject jsonPayload = result.getJSONObject(((String) targetKey[0]).intern());
          // Color.rgb(0,0,0) is -16777216, so the shift is 102. At a normal thread priority, the
          // entry shift below is also 102 and both lengths are 16. The field name and the entry
          // name are therefore decoded alike.
          byte nameShift = (byte) (-16777114 - Color.rgb(0, 0, 0));
          int nameLength = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 16;
          Object[] fieldName = new Object[1];
          decodePairs("", nameShift, nameLength, fieldName);
          final String field = ((String) fieldName[0]).intern();
          JSONObject decrypted = new JSONObject(payload);
          byte entryShift = (byte) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 102);
          long threadTime = SystemClock.currentThreadTimeMillis();
          int entryLength = (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 15;
          Object[] entryName = new Object[1];
          decodePairs("", entryShift, entryLength, entryName);
          jsonPayload.put(field, decrypted.getJSONObject(((String) entryName[0]).intern()));
        }
      } catch (JSONException fParseEx) {
        final String prefix = Failure.PAYLOAD_JSON_FAILURE.name();
        int messageIndex = 29526 - TextUtils.indexOf("", '0', 0);
        Object[] decoded = new Object[1];
        decodeShifted(messageIndex, "", decoded);
        removeConfigPair(prefix + ((String) decoded[0]).intern() + fParseEx.getMessage(), cardId);
        return null;
      } catch (Exception cryEx) {
        final String prefix = Failure.PAYLOAD_FAILURE.name();
        long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
        int messageIndex = (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 35508;
        Object[] decoded = new Object[1];
        decodeShifted(messageIndex, "", decoded);
        removeConfigPair(prefix + ((String) decoded[0]).intern() + cryEx.getMessage(), cardId);
        return null;
      }
      // Unlike the first block, this one has no presence check. A missing source object always
      // ends in a failure Credentials command.
      try {
        int sourceIndex = View.getDefaultSize(0, 0) + 59149;
        Object[] sourceKey = new Object[1];
        decodeShifted(sourceIndex, "", sourceKey);
        JSONObject source = result.getJSONObject(((String) sourceKey[0]).intern());
        // The long-press timeout shifted by 16 is 0 and getOffsetAfter on an empty string is 0.
        // That gives shift 14 and length 12, the same as the field name decoded below for usual
        // pids and scrollbar sizes.
        byte valueShift = (byte) (14 - (ViewConfiguration.getLongPressTimeout() >> 16));
        int valueLength = TextUtils.getOffsetAfter("", 0) + 12;
        Object[] valueKey = new Object[1];
        decodePairs("", valueShift, valueLength, valueKey);
        final String encrypted = source.getString(((String) valueKey[0]).intern());
        if (encrypted.isEmpty()) {
          float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
          int messageIndex = 16319 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
          Object[] messageText = new Object[1];
          decodeShifted(messageIndex, "", messageText);
          throw new JSONException(((String) messageText[0]).intern());
        }
        final String payload = Base64Codec.bytesToCharset(Services.getCipher().decrypt(encrypted, key));
        // getGidForName returns -1 for an unknown name, so this index is 59149, matching
        // sourceIndex. The decrypted string is stored back in the source object.
        int targetIndex = 59148 - android.os.Process.getGidForName("");
        Object[] targetKey = new Object[1];
        decodeShifted(targetIndex, "", targetKey);
        JSONObject jsonPayload = result.getJSONObject(((String) targetKey[0]).intern());
        byte nameShift = (byte) (14 - (ViewConfiguration.getScrollBarSize() >> 8));
        int nameLength = 12 - (android.os.Process.myPid() >> 22);
        Object[] fieldName = new Object[1];
        decodePairs("", nameShift, nameLength, fieldName);
        final String field = ((String) fieldName[0]).intern();
        JSONObject decrypted = new JSONObject(payload);
        int entryIndex = 60811 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
        Object[] entryName = new Object[1];
        decodeShifted(entryIndex, "", entryName);
        // This block stores a string, while the first block stores a nested JSON object.
        jsonPayload.put(field, decrypted.getString(((String) entryName[0]).intern()));
      } catch (JSONException fParseEx) {
        final String prefix = Failure.PAYLOAD_JSON_FAILURE.name();
        int messageIndex = (android.os.Process.myTid() >> 22) + 9973;
        Object[] decoded = new Object[1];
        decodeShifted(messageIndex, "", decoded);
        removeConfigPair(prefix + ((String) decoded[0]).intern() + fParseEx.getMessage(), cardId);
        return null;
      } catch (Exception cryEx) {
        final String prefix = Failure.PAYLOAD_FAILURE.name();
        byte messageShift = (byte) (6 - (ViewConfiguration.getWindowTouchSlop() >> 8));
        int messageLength = KeyEvent.getDeadChar(0, 0) + 34;
        Object[] decoded = new Object[1];
        decodePairs("", messageShift, messageLength, decoded);
        removeConfigPair(prefix + ((String) decoded[0]).intern() + cryEx.getMessage(), cardId);
        return null;
      }
      try {
        // Re-parsing the mutated result is the only path that returns a non-null object.
        return CardJson.parse(result.toString());
      } catch (JSONException fParseEx) {
        final String prefix = Failure.PAYLOAD_JSON_FAILURE.name();
        int messageIndex = TextUtils.lastIndexOf("", '0', 0, 0) + 16604;
        Object[] decoded = new Object[1];
        decodeShifted(messageIndex, "", decoded);
        removeConfigPair(prefix + ((String) decoded[0]).intern() + fParseEx.getMessage(), cardId);
        return null;
      }
	}

	/**
	 * Returns DUPLICATE_CARD when any stored VTS card has an external id equal, ignoring case, to
	 * the one in the response. Storage, security, wallet and JSON errors all return null, the same
	 * value used for no duplicate.
	 */
	private Failure findFailure(JSONObject json) {
    try {
      float length = android.graphics.PointF.length(0.0F, 0.0F);
      // PointF.length(0, 0) is 0, so the external-id key index is 36871.
      int keyIndex = (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 36871;
      Object[] decoded = new Object[1];
      decodeShifted(keyIndex, "", decoded);
      String externalId = json.getString(((String) decoded[0]).intern());
      for (String key : ((ByteHolder) Services.dispatch(new Object[]{},
              -1481583596, 1481583609, (int) System.currentTimeMillis())).loadList()) {
        final CardRecord2 cardRecord = Services.getCardRepository().find(key);
        // The cast to PaymentCard2 is applied only after the VTS mode check. Cards of other
        // schemes are skipped.
        if (cardRecord.getMode() == CardScheme.VTS
                  && ((PaymentCard2) cardRecord).getExternalId() != null
                  && ((PaymentCard2) cardRecord).getExternalId().equalsIgnoreCase(externalId)) {
          return Failure.DUPLICATE_CARD;
        }
      }
    } catch (SnappydbException | SecurityException | StorageException | WalletException | JSONException e) {
      return null;
    }
    return null;
	}

	/**
	 * Handles a card-update reply. It reads expiry-style pairs for the wallet and the config info
	 * of an already stored card, signs the card and dispatches it. Success and failure both queue
	 * a Credentials command after reporting. Parsing and wallet errors use deviceId, the channel
	 * name from dispatchRequest, because the card id may not have been read yet.
	 */
	@Tracked
	public void handleCardJson(final String message, final String json, final AbstractReporter reporter, final String deviceId) {
    // Refreshes the holder state with the reporter's origin, as processJson does, before any
    // parsing.
    Services.getAchHolder().setState(Services.getAchHolder().getState(), reporter.getOrigin());
    try {
      final JSONObject jsonResult = new JSONObject(json);
      byte idShift = (byte) (TextUtils.getTrimmedLength("") + 60);
      float length = android.graphics.PointF.length(0.0F, 0.0F);
      int idLength = (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 4;
      Object[] idKey = new Object[1];
      decodePairs("", idShift, idLength, idKey);
      final String cardId = jsonResult.getString(((String) idKey[0]).intern());
      // The card must already exist in the repository and be a CardRecord15, or the cast fails.
      final CardRecord15 card = (CardRecord15) Services.getCardRepository().find(cardId);
      // getGidForName("") is -1, so the result key index is 14713.
      int resultIndex = 14712 - android.os.Process.getGidForName("");
      Object[] resultKey = new Object[1];
      decodeShifted(resultIndex, "", resultKey);
      final JSONObject result = jsonResult.getJSONObject(((String) resultKey[0]).intern());
      // An offset of 0 before an empty string and a default size of 0 give shift 65 and length 14.
      // The config payload key at 962–963 decodes with the same values, 65 and 14.
      byte payloadShift = (byte) (TextUtils.getOffsetBefore("", 0) + 65);
      int payloadLength = View.getDefaultSize(0, 0) + 14;
      Object[] payloadKey = new Object[1];
      decodePairs("", payloadShift, payloadLength, payloadKey);
      final JSONObject payload = result.getJSONObject(((String) payloadKey[0]).intern());
      CardWallet cardWallet = card.getCard().getWallet();
      long actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
      // A positive global action timeout adds 1, giving 2389, the same index as configFirstIndex.
      // Both first parts are read under one key.
      int firstIndex = (actionTimeout < 0L ? -1 : actionTimeout == 0L ? 0 : 1) + 2388;
      Object[] firstKey = new Object[1];
      decodeShifted(firstIndex, "", firstKey);
      final String firstPart = payload.getString(((String) firstKey[0]).intern());
      byte secondShift = (byte) (123 - Color.blue(0));
      // scrollBarSize >> 8 is 0 for sizes under 256, so the length is 4 after adding 4. With shift
      // 123, this matches the config second key at 973–974.
      int secondLength = ViewConfiguration.getScrollBarSize() >> 8;
      Object[] secondKey = new Object[1];
      decodePairs("", secondShift, secondLength + 4, secondKey);
      final String secondPart = payload.getString(((String) secondKey[0]).intern());
      cardWallet.setWallet(new CardExpiry(firstPart, secondPart));
      // The detail value is copied from the wallet just set, so it reflects the new expiry data.
      card.setDetailValue(card.getCard().getWallet().getDetail().getValue());
      int configIndex = TextUtils.indexOf("", '0', 0, 0) + 59150;
      Object[] configKey = new Object[1];
      decodeShifted(configIndex, "", configKey);
      final JSONObject configInfo = jsonResult.getJSONObject(((String) configKey[0]).intern());
      byte configShift = (byte) (65 - (android.os.Process.myPid() >> 22));
      int configLength = 14 - ExpandableListView.getPackedPositionType(0L);
      Object[] configPayloadKey = new Object[1];
      decodePairs("", configShift, configLength, configPayloadKey);
      final JSONObject payloadConfig = configInfo.getJSONObject(((String) configPayloadKey[0]).intern());
      ConfigInfo wallet = card.getCard().getConfigInfo();
      int configFirstIndex = TextUtils.getTrimmedLength("") + 2389;
      Object[] configFirstKey = new Object[1];
      decodeShifted(configFirstIndex, "", configFirstKey);
      final String configFirst = payloadConfig.getString(((String) configFirstKey[0]).intern());
      long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
      byte configSecondShift = (byte) ((zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1) + 122);
      int configSecondLength = 4 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
      Object[] configSecondKey = new Object[1];
      decodePairs("", configSecondShift, configSecondLength, configSecondKey);
      final String configSecond = payloadConfig.getString(((String) configSecondKey[0]).intern());
      wallet.setWallet(new CardExpiry(configFirst, configSecond));
      // Signs only after both the wallet and the config info are replaced, so the signature covers
      // the updated card.
      card.setSignature(CryptoUtils2.getCardStore().sign(card));
      dispatchResult(card, new AbstractReporter() {
          @Override
          public void reportEvent(String message, JSONObject data) {
              // Success is reported with an empty JSON object rather than the reply data, followed
              // by a success Credentials command.
              reporter.reportEvent(cardId, new JSONObject());
              sendCredentials(new Credentials(cardId, true));
          }
          @Override
          public void reportFailure(Failure failure) {
              reporter.reportFailure(failure);
              // The failure's string form becomes the message of the Credentials command sent
              // after the reporter is told.
              sendCredentials(new Credentials(cardId, failure.toString(), true));
          }
      });
    }	catch (JSONException jsonEx) {
      reporter.reportFailure(Failure.PARSING_FAILURE);
        sendCredentials(new Credentials(deviceId, Failure.PARSING_FAILURE.name(), true));
    } catch (DataException dataEx) {
      reporter.reportFailure(Failure.PARSING_FAILURE);
        sendCredentials(new Credentials(deviceId, Failure.PARSING_FAILURE.name(), true));
    } catch (WalletException wEx) {
      // Wallet errors map to SECURITY_FAILURE. JSON and data errors map to PARSING_FAILURE.
      reporter.reportFailure(Failure.SECURITY_FAILURE);
        sendCredentials(new Credentials(deviceId, Failure.SECURITY_FAILURE.name(), true));
    }
	}

	/**
	 * Hashes the bytes of the value with reflectively resolved helpers and returns the result in Base64.
	 */
	public String computeHash(String value) throws NoSuchAlgorithmException {
		try {
			// The configured digest name is passed to a reflectively found static factory. The
			// returned object is then used to hash the bytes.
			String configuredName = Digests.Config.DEFAULT.getName();
			Throwable error;
			hashing: {
				Object digest;
				try {
					Object[] args = {configuredName};
					digest = Class.forName("").getMethod("", String.class)
							.invoke(null, args);
				} catch (Throwable t) {
					error = t;
					break hashing;
				}
				// getBytes() uses the platform default charset, so equal strings hash alike only
				// under the same default encoding.
				byte[] bytes = value.getBytes();
				Class byteArrayClass = byte[].class;
				byte[] hashed;
				try {
					Object[] args = {bytes};
					hashed = (byte[]) Class.forName("").getMethod("", byteArrayClass).invoke(digest, args);
				} catch (Throwable t) {
					error = t;
					break hashing;
				}
				// Flag 0 is Base64.DEFAULT, which adds line breaks every 76 characters and a
				// trailing newline to the encoded hash.
				return Base64.encodeToString(hashed, 0);
			}
			Throwable cause = error.getCause();
			if (cause != null) {
				throw cause;
			}
			throw error;
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Builds a reflective method name from the key bytes.
	 */
	private static void decodeName(byte base, byte count, int start, Object[] out) {
		// The name has 1 - 2*count bytes and starts at base + 101. Each later byte subtracts the
		// next nameKey entry. Reading starts at index 4 - 4*start, because offset is incremented
		// before each read.
		byte[] keyBytes = nameKey;
		int doubled = count * 2;
		int value = base + 101;
		int offset = 3 - start * 4;
		byte[] bytes = new byte[1 - doubled];
		int last = 0 - doubled;
		int position;
		// When the table is null, the first byte comes from offset - last instead of from base.
		if (keyBytes == null) {
			position = 0;
			value = offset + -last;
		} else {
			position = 0;
		}
		while (true) {
			offset++;
			bytes[position] = (byte) value;
			if (position == last) {
				// Uses the hibyte String constructor, so each char equals the unsigned byte value.
				out[0] = new String(bytes, 0);
				return;
			}
			position++;
			value += -keyBytes[offset];
		}
	}

	/**
	 * Sets the key tables and the offset that decodeName and decodeListenerName read. The static
	 * initializer calls it before assigning the other keys.
	 */
	static void initStringKeys() {
		nameKey = new byte[]{};
		nameKeyOffset = 25;
		listenerNameKey = new byte[]{};
	}

	/**
	 * The cast to T is erased at run time, so any Throwable, including checked ones, is rethrown
	 * unchanged. The RuntimeException return type lets callers write throw sneakyThrow(t),
	 * although the method never returns normally.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
