/*
 * Reacts to card, verification and session events that arrive through subscriber annotations, and
 * turns each one into calls on service-locator managers, analytics requests built with
 * RequestFactory, and follow-up events posted on EventBus2. Results that come back later arrive in
 * anonymous callbacks, which report the outcome and post success or failure events keyed by card
 * id or session cause. Log prefixes and JSON keys are built at run time by the private string
 * routines. Those routines look up their helper methods by reflection once and keep them in
 * ReflectionCache.methods under fixed integer ids. Static initializers fill the tables and keys
 * the routines read before any handler can run.
 */
package app.payment;

import android.media.AudioTrack;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.cysafen.cbp.application.Failure;
import com.cysafen.cbp.generic.broadcast.EventCause;
import com.cysafen.cbp.generic.common.model.uff9e;
import com.cysafen.cbp.wallet.common.model.CvmType;

import java.lang.reflect.Method;
import java.util.Map;
import java.util.Objects;

import org.json.JSONObject;
import android.graphics.Color;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.View;
import com.cysafen.cbp.generic.common.model.ApiPaths;
import org.json.JSONException;

/**
 * The decode tables, keys and step counters are static, so every instance of the handler shares
 * them; per-call data lives only in the event objects and the callbacks created for each call.
 */
@Tracked
public class CardEventHandler {
    // Table from which decodeName builds method names
    private static final byte[] NAME_BYTES;
    /**
     * XORed with a fixed constant inside decode to form the mask applied to every long that the
     * per-character transform returns.
     */
    private static final long DECODE_KEY;

    static {
        // Runs when the class is initialized, so decodeName always reads the table assigned here.
        NAME_BYTES = new byte[]{};
        DECODE_KEY = 1122105252565387140L;
    }

    // Decodes an encoded string through reflectively resolved helpers; the result is stored in out[0]
    private static void decode(int seed, String encoded, Object[] out) {
        try {
            char[] chars = null;
            if (encoded != null) {
                chars = encoded.toCharArray();
            }
            // One state object carries the seed and the running index, and the same instance is
            // passed as both state arguments to every helper call.
            DecodeState state = new DecodeState();
            state.seed = seed;
            int length = chars.length;
            long[] values = new long[length];
            Throwable error;
            try {
                state.index = 0;
                while (state.index < chars.length) {
                    int index = state.index;
                    char c = chars[state.index];
                    // The transform is resolved only on first use and then cached under this id,
                    // so later characters and later decode calls skip the class load and the name
                    // lookup.
                    Object transform = ReflectionCache.methods.get(1763821671);
                    if (transform == null) {
                        float minVolume = AudioTrack.getMinVolume();
                        Class<?> owner = (Class<?>) ReflectionCache.loadClass((char) ((minVolume > 0.0F
                                ? 1 : minVolume == 0.0F ? 0 : -1) + 28633),
                                1040 - AndroidCharacter.getMirror('0'),
                                AndroidCharacter.getMirror('0') - 38);
                        byte zero = (byte) 0;
                        byte minusOne = (byte) (zero - 1);
                        Object[] name = new Object[1];
                        // With a length argument of 0 the name buffer holds one byte, so
                        // decodeName stores its starting value and returns without reading its
                        // table.
                        decodeName(zero, minusOne, (byte) -minusOne, name);
                        transform = owner.getMethod((String) name[0], int.class, Object.class, Object.class);
                        ReflectionCache.methods.put(1763821671, transform);
                    }
                    // The index was captured before the helper call, so the value lands in the
                    // slot of the character just processed even if the state changes during the
                    // call.
                    long value = (Long) ((Method) transform).invoke(null, (int) c, state, state);
                    values[index] = value ^ (DECODE_KEY ^ 0x802df9bbdb2d89deL);
                    Object advance = ReflectionCache.methods.get(1716898901);
                    if (advance == null) {
                        char first = (char) (KeyEvent.getMaxKeyCode() >> 16);
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        Class<?> owner = (Class<?>) ReflectionCache.loadClass(first,
                                (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 1497,
                                10 - (ViewConfiguration.getTapTimeout() >> 16));
                        byte zero = (byte) 0;
                        byte minusOne = (byte) (zero - 1);
                        Object[] name = new Object[1];
                        decodeName(zero, minusOne, (byte) (minusOne + 1), name);
                        advance = owner.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionCache.methods.put(1716898901, advance);
                    }
                    ((Method) advance).invoke(null, state, state);
                }
                // Each long keeps only its low 16 bits when cast to char; for example 0x10041
                // becomes 0x0041.
                char[] result = new char[length];
                state.index = 0;
                while (state.index < chars.length) {
                    result[state.index] = (char) (int) values[state.index];
                    Object advance = ReflectionCache.methods.get(1716898901);
                    if (advance == null) {
                        Class<?> owner = (Class<?>) ReflectionCache.loadClass((char) (TextUtils.indexOf("",
                                '0') + 1), KeyEvent.getDeadChar(0, 0) + 1497, TextUtils.indexOf("", '0') + 11);
                        byte zero = (byte) 0;
                        byte minusOne = (byte) (zero - 1);
                        Object[] name = new Object[1];
                        decodeName(zero, minusOne, (byte) (minusOne + 1), name);
                        advance = owner.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionCache.methods.put(1716898901, advance);
                    }
                    ((Method) advance).invoke(null, state, state);
                }
                out[0] = new String(result);
                return;
            } catch (Throwable e) {
                error = e;
            }
            // Method.invoke wraps exceptions thrown by the target in InvocationTargetException, so
            // the wrapped cause is rethrown when there is one, and the caught throwable itself
            // otherwise.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            // sneakyThrow lets checked exceptions leave decode without a throws clause.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Asks the CVM service about the requesting card. The callback then offers fingerprint plus
     * mobile PIN, or mobile PIN alone, and starts verification with a token obtained at that
     * moment.
     */
    @Subscribe(states = 14)
    public void registerCallbacks(CvmRequestEvent payload) {
        ServiceLocator2.getCvmService().fetchCvm(payload.getCardId(), payload.getData(), new JsonCallback() {

            @Override
            public void onSuccess(JSONObject data) {
                super.onSuccess(data);
                // A result that arrives while the bus reports state 8 is dropped without starting
                // verification or posting any event.
                if (EventBus2.getInstance().getState() != 8) {
                    try {
                        // The token holder and the fingerprint authenticator both come from
                        // ServiceLocator.dispatchByHash, with the current time as the last
                        // argument of each call.
                        String remoteGetCvmTypeOtpV2 = ((ByteHolder) ServiceLocator.dispatchByHash(new Object[0], -1481583596,
                                1481583609, (int) System.currentTimeMillis())).getToken();
                        // A biometric status of 0 puts FINGERPRINT ahead of MOBILE_PIN in the list
                        // passed on. Any other status leaves MOBILE_PIN as the only option.
                        if (((FingerprintAuthenticator) ServiceLocator.dispatchByHash(new Object[0], -1093951, 1093958,
                                (int) System.currentTimeMillis())).getStatus(AuthCapability.BIOMETRIC) == 0) {
                            CardEventHandler.this.requestVerification(remoteGetCvmTypeOtpV2, CvmType.FINGERPRINT, CvmType.MOBILE_PIN);
                        } else {
                            CardEventHandler.this.requestVerification(remoteGetCvmTypeOtpV2, CvmType.MOBILE_PIN);
                        }
                    } catch (RequestException rare) {
                        // A RequestException here follows a failure path: the card key is notified
                        // first, then the base failure handler runs, then a BusEvent3 carrying the
                        // failure is posted.
                        AppEventBus.notifyKey(payload.getCardId());
                        super.onFailure(Failure.getDrawableState);
                        EventBus2.getInstance().post(new BusEvent3(uff9e.getDrawableState, Failure.getDrawableState));
                    }
                }
            }

            @Override
            public void onFailure(Failure failure) {
                // APDU failures are rebuilt from their message
                if (failure.type == Failure.sendResponseApdu.getType()) {
                    failure = (Failure) FailureFactory.create(new Object[]{failure.getMessage()}, -365617880, 365617880,
                            (int) System.currentTimeMillis());
                }
                // The base handler receives the failure, rebuilt or not, before the card key is
                // notified and the BusEvent3 is posted.
                super.onFailure(failure);
                AppEventBus.notifyKey(payload.getCardId());
                EventBus2.getInstance().post(new BusEvent3(uff9e.getDrawableState, failure));
            }

        });
    }

    /**
     * Hands the token to the card manager with EventCause.INITIATING. The varargs array keeps the
     * caller's order of CVM types, which is the order of preference chosen in the callback above.
     */
    void requestVerification(final String token, CvmType... requestedCvmTypeList) {
        ServiceLocator.getCardManager().startVerification(token, EventCause.INITIATING, requestedCvmTypeList);
    }

    /**
     * Posts a CARD_UPDATE event only for cards whose details say repersonalization is needed; all
     * other details return at once without posting anything.
     */
    @Subscribe(states = {6, 5}, scheme = CardScheme.VTS)
    public void loadCardInfo(CardDetailsEvent payload) {
        CardDetails details = (CardDetails) payload.getDetails();
        details.getCardId();
        if (!details.needsRepersonalization()) {
            return;
        }
        Object[] args = new Object[1];
        // Neither callback reacts, so nothing in this handler observes the outcome of the update
        // it posts.
        Event2 callback = new Event2(details.getCardId(), EventKind.CARD_UPDATE, new ResponseCallback2() {
            @Override
            @EventLog
            public void onFailure(Failure failure) {
                // Nothing to do
            }

            @Override
            @TrackedScreen
            public void refresh() {
                // Nothing to do
            }
        });
        args[0] = callback;
        // The parameter map is looked up for this callback and the REPERSO cause is written into
        // it before the event is posted, so the cause is set by the time the event goes out.
        Map map = (Map) Event2.getParameters(args, 1427801936, -1427801931, System.identityHashCode(callback));
        map.put(ParamKey.CAUSE.name(), EventCause.REPERSO.name());
        EventBus2.getInstance().post(callback);
    }

    @Subscribe(type = 1, states = {6, 5, 9}, scheme = CardScheme.VTS)
    public void handleEvent(CardStateEvent save) {
        if (save.getCause().equals(EventCause.ERROR.name())) {
            int seed = (ViewConfiguration.getWindowTouchSlop() >> 8) + 25031;
            Object[] message = new Object[1];
            // The log message prefix is produced at run time by decode and interned before the
            // error extra is appended.
            decode(seed, "", message);
            Logger2.logInfo(((String) message[0]).intern() + save.getExtras().get(ParamKey.ERROR));
            // Objects.requireNonNull makes a missing ERROR extra throw NullPointerException here,
            // after the log line has already been written.
            RequestFactory.createRequestBuilder(AnalyticsEvent.GET_CARD, AnalyticsKey.STATUS).addValue(Key2.EVENT_CAUSE, EventCause.ERROR.name()).addFailure(new Failure(Failure.Type.GET_CARD_ERROR, Objects.requireNonNull(save.getExtras().get(ParamKey.ERROR)).toString())).sendRequest();
        } else {
            String cardId = (String) save.getExtras().get(ParamKey.CARD_ID);
            try {
                // A CardException from this lookup skips the load request, so the card service is
                // never called for that id.
                Card2 card = ServiceLocator.getPolicyFactory().getCard(cardId);
                ServiceLocator2.getCardService().loadCard(cardId, save.getData(), new ApduCallback() {

                    @Override
                    public void reportEvent(String requestId, JSONObject data) {
                        try {
                            // Only a reference that is non-null and non-empty replaces the one
                            // stored for this request id.
                            AccountProfile readFields = new AccountProfile().readFields(data);
                            if ((readFields.getReference() != null) && !readFields.getReference().isEmpty()) {
                                ServiceLocator.getPolicyFactory().setReference(requestId, readFields.getReference());
                            }
                        } catch (Exception e) {
                            // An unreadable response leaves the stored reference unchanged
                        }
                        // Base reporting and the card-loaded notification run whether or not the
                        // response could be read, and always after any reference has been saved.
                        super.reportEvent(requestId, data);
                        // card was looked up before the request was sent, so the manager receives
                        // that instance rather than anything built from the response.
                        ServiceLocator.getCardManager().onCardLoaded(card);
                    }

                    @Override
                    public void reportFailure(Failure failure) {
                        // Failures go only to the base class, so onCardLoaded is not called for a
                        // failed load.
                        super.reportFailure(failure);
                    }

                });
            } catch (CardException e) {
                // Unknown cards are ignored
            }
        }
    }

    /**
     * Starts from 122 - start * 5 and stores it as the first byte. Each later byte is the previous
     * one minus the next table entry, read from offset + 5 onward. The buffer holds 1 - 4 * length
     * bytes, so length must be 0 or negative, and 0 gives a single character. new String(bytes, 0)
     * uses a high byte of zero, which maps each byte to the char with the same unsigned value.
     */
    private static void decodeName(short length, byte offset, byte start, Object[] out) {
        int position = offset + 4;
        int size = length * 4;
        int value = 122 - start * 5;
        byte[] table = NAME_BYTES;
        byte[] bytes = new byte[1 - size];
        int last = 0 - size;
        int index = 0;
        if (table == null) {
            // With no table, the starting value is replaced by position minus that value.
            value = position + -value;
        }
        while (true) {
            position++;
            bytes[index] = (byte) value;
            if (index == last) {
                out[0] = new String(bytes, 0);
                return;
            }
            index++;
            value += -table[position];
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }


    // Handlers that came in CardEventHandler.2.java

  /**
   * Handle an Event from the Sentinel.
   *
   * @param event the Event to be notified.
   */
  @HandlesEvent(mode = 1,
      types = 8
  )
  public void handleEvent(Sentinel event) {
    // addInfos is read once for the origin check in the last branch, while the other branches call
    // event.getInfos() again for the message and the id.
    Map addInfos = event.getInfos();
    int step;
    // Three cases by cause. ERROR logs and reports the message. REPERSO starts a repersonalization
    // marked as coming from the backend. Anything else is checked for a REPERSO origin before it
    // falls back to a plain notification.
    if (event.getEventCause().equals(EventCause.ERROR.name())) {
      int offset = 265 - (ViewConfiguration.getFadingEdgeLength() >> 16);
      int length = 66 - (ViewConfiguration.getWindowTouchSlop() >> 8);
      float minVolume = AudioTrack.getMinVolume();
      Object[] decoded = new Object[1];
      // The log prefix is produced at run time by decodeText and then interned.
      CardEventHandler.decodeText(offset, length, "", true, (minVolume > 0.0f ? 1 : (minVolume == 0.0f ? 0 : -1)) + 53, decoded);
      String prefix = ((String) decoded[0]).intern();
      AppLog.logInfo(prefix + event.getInfos().get(ConfigKey.MESSAGE));
      // As in the card-state handler, a missing MESSAGE entry makes requireNonNull throw after the
      // log line has been written.
      RequestFactory.create(Actions.GET_CARD, Channel.MAIN).addString(EventParam.CAUSE, EventCause.ERROR.name()).addFailure(new Failure(Failure.Type.GET_CARD_ERROR, Objects.requireNonNull(event.getInfos().get(ConfigKey.MESSAGE)).toString())).sendAll();
      step = stepA + 73;
      stepB = step % 128;
    } else if (event.getEventCause().equals(EventCause.REPERSO.name())) {
      step = stepA + 65;
      stepB = step % 128;
      final String GUID = (String) event.getInfos().get(ConfigKey.ID);
      // The request carries the event payload, the GUID as its number and SOURCE set to BACKEND.
      // complete() runs before the reporter wraps the builder, and the builder's params then go to
      // the card manager with the same GUID.
      RequestFactory.RequestBuilder request = RequestFactory.create(Actions.REPERSO, Channel.SECONDARY).addPayload(event.getPayload()).setNumber(GUID).addString(EventParam.SOURCE, EventCause.BACKEND.name()).complete();
      AbstractReporter reporter = this.createReporter(request);
      Services.cardManager().requestReperso(GUID, event.getContext(), reporter, request.getParams());
      step = stepB + 113;
      stepA = step % 128;
    } else {
      // An event relayed by the SDK may still carry a re-personalisation origin
      boolean handled = false;
      if (addInfos != null) {
        step = stepA + 35;
        stepB = step % 128;
        if (step % 2 == 0) {
          addInfos.get(ConfigKey.ORIGIN);
          throw null;
        }
        // The origin must be present and equal to the REPERSO name. Only then is a
        // repersonalization started; it is built exactly like the backend branch except that
        // SOURCE is SDK.
        if (addInfos.get(ConfigKey.ORIGIN) != null) {
          step = stepA + 119;
          stepB = step % 128;
          if (addInfos.get(ConfigKey.ORIGIN).equals(EventCause.REPERSO.name())) {
            String id = (String) event.getInfos().get(ConfigKey.ID);
            RequestFactory.RequestBuilder sdkRequest = RequestFactory.create(Actions.REPERSO, Channel.SECONDARY).addPayload(event.getPayload()).setNumber(id).addString(EventParam.SOURCE, EventCause.SDK.name()).complete();
            AbstractReporter sdkReporter = this.createReporter(sdkRequest);
            Services.cardManager().requestReperso(id, event.getContext(), sdkReporter, sdkRequest.getParams());
            handled = true;
          }
        }
      }
      // Events that did not start a repersonalization are forwarded to the card manager by id,
      // with a null third argument.
      if (!handled) {
        String infosUsed = (String) event.getInfos().get(ConfigKey.ID);
        Services.cardManager().notifyEvent(infosUsed, event.getContext(), null);
        step = stepB + 63;
        stepA = step % 128;
      }
    }
    step = stepB + 93;
    stepA = step % 128;
    if (step % 2 != 0) {
      throw null;
    }
  }

  /**
   * Read by decodeBytes and assigned in initTables, which the static initializer calls.
   */
  private static byte[] decodeTable = null;
  private static int decodeOffset = 0;

  /**
   * Starts from 109 - base and stores it, then adds each following table entry, read from start +
   * 5 onward. It writes count * 3 + 1 bytes, so a count of 0 returns one character without
   * touching the table. Bytes become chars with a zero high byte.
   */
  private static void decodeBytes(int start, byte count, byte base, Object[] out) {
    int last = count * 3;
    byte[] table = decodeTable;
    int value = 109 - base;
    int position = start + 4;
    byte[] result = new byte[last + 1];
    int index = 0;
    if (table == null) {
      index = 0;
      value += position;
    }
    while (true) {
      result[index] = (byte) value;
      position++;
      int next = index + 1;
      if (index == last) {
        out[0] = new String(result, 0);
        return;
      } else {
        byte delta = table[position];
        value += (int) delta;
        index = next;
      }
    }
  }

  /**
   * Sets the table and offset that decodeBytes reads; the static initializer calls it, so both are
   * in place before any decodeText call.
   */
  static void initTables() {
    decodeTable = new byte[]{};
    decodeOffset = 93;
  }


  private static int flowA;
  private static int flowB;
  /**
   * Step counters shared by the handlers and the reporter; every update stores a remainder modulo
   * 128.
   */
  private static int stepA;
  private static int stepB;

  /**
   * Passed with every character to the per-character helper in decodeText.
   */
  private static int seed;

  static {
    initTables();
    flowA = 0;
    flowB = 1;
    stepA = 0;
    stepB = 1;
    seed = -386611483;
  }

  /**
   * Decodes an obfuscated string into {@code out[0]}.
   */
  private static void decodeText(int offset, int length, String str, boolean reverse, int rotation, Object[] out) {
    // Works in three stages. First each source character is shifted by offset and passed, with
    // seed, through a cached helper that returns the final char. Then the length characters are
    // rotated left by rotation. Last, they are reversed if reverse is set. For example, a rotation
    // of 2 turns abcde into cdeab, and reversing then gives baedc.
    try {
      Object source;
      if (str != null) {
        source = str.toCharArray();
        int step = flowB + 69;
        flowA = step % 128;
      } else {
        source = str;
      }
      // Only the first length characters of the source are read, so the source must hold at least
      // that many.
      char[] cs = (char[]) source;
      DecodeState state = new DecodeState();
      char[] decoded = new char[length];
      state.index = 0;
      Throwable failure;
      decode:
      while (true) {
        if (state.index >= length) {
          if (rotation > 0) {
            int step = flowA + 115;
            flowB = step % 128;
            state.shift = rotation;
            // The first shift characters of the copy move to the end and the rest move to the
            // front; shift must not exceed length for both copies to stay in bounds.
            char[] copy = new char[length];
            System.arraycopy(decoded, 0, copy, 0, length);
            System.arraycopy(copy, 0, decoded, length - state.shift, state.shift);
            System.arraycopy(copy, state.shift, decoded, 0, length - state.shift);
          }
          if (reverse) {
            char[] reversed = new char[length];
            state.index = 0;
            while (state.index < length) {
              // Characters are taken from the end. The advance helper is called after each one,
              // and the loop depends on it to move state.index.
              reversed[state.index] = decoded[length - state.index - 1];
              try {
                Object[] args = new Object[2];
                args[1] = state;
                args[0] = state;
                Object method = ReflectionCache.methods.get(1835640038);
                if (method == null) {
                  char classKey = (char) (ViewConfiguration.getKeyRepeatDelay() >> 16);
                  int classIndex = 1537 - Color.argb(0, 0, 0, 0);
                  float complexValue = TypedValue.complexToFloat(0);
                  Class type = (Class) ReflectionCache.loadClass(classKey, classIndex,
                      (complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1) + 10);
                  byte first = (byte) -1;
                  byte second = (byte) (first + 1);
                  Object[] name = new Object[1];
                  decodeBytes(first, second, (byte) (second + 1), name);
                  method = type.getMethod((String) name[0], Object.class, Object.class);
                  ReflectionCache.methods.put(1835640038, method);
                }
                ((Method) method).invoke(null, args);
              } catch (Throwable e) {
                failure = e;
                // A failed helper call leaves the whole decode loop through the label and reaches
                // the shared unwrap-and-rethrow code below.
                break decode;
              }
              int step = flowA + 107;
              flowB = step % 128;
            }
            decoded = reversed;
          }
          out[0] = new String(decoded);
          return;
        }
        int step = flowA + 117;
        flowB = step % 128;
        state.current = cs[state.index];
        // The offset is added before the helper call, so the helper sees the source char plus
        // offset, together with seed.
        decoded[state.index] = (char) (offset + state.current);
        int position = state.index;
        char c = decoded[position];
        int key = seed;
        char charValue;
        try {
          Object[] args = new Object[2];
          args[1] = key;
          args[0] = (int) c;
          Object method = ReflectionCache.methods.get(-1774965366);
          if (method == null) {
            char classKey = (char) (10693 - View.MeasureSpec.getSize(0));
            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            Class type = (Class) ReflectionCache.loadClass(classKey,
                236 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1),
                26 - (byte) KeyEvent.getModifierMetaStateMask());
            byte first = (byte) -1;
            byte second = (byte) (first + 1);
            Object[] name = new Object[1];
            decodeBytes(first, second, (byte) second, name);
            method = type.getMethod((String) name[0], int.class, int.class);
            ReflectionCache.methods.put(-1774965366, method);
          }
          charValue = (Character) ((Method) method).invoke(null, args);
        } catch (Throwable e) {
          failure = e;
          break;
        }
        decoded[position] = charValue;
        try {
          Object[] args = new Object[2];
          args[1] = state;
          args[0] = state;
          Object method = ReflectionCache.methods.get(1835640038);
          if (method == null) {
            char classKey = (char) View.MeasureSpec.getMode(0);
            int classIndex = 1537 - TextUtils.indexOf("", "");
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            Class type = (Class) ReflectionCache.loadClass(classKey, classIndex,
                11 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1));
            byte first = (byte) -1;
            byte second = (byte) (first + 1);
            Object[] name = new Object[1];
            decodeBytes(first, second, (byte) (second + 1), name);
            method = type.getMethod((String) name[0], Object.class, Object.class);
            ReflectionCache.methods.put(1835640038, method);
          }
          ((Method) method).invoke(null, args);
          // continue goes on to the next index; the break below is reached only when a helper call
          // has failed.
          continue;
        } catch (Throwable e) {
          failure = e;
        }
        break;
      }
      // Reflective failures arrive wrapped, so the cause is rethrown when there is one.
      Throwable cause = failure.getCause();
      if (cause != null) {
        throw cause;
      }
      throw failure;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }


  /**
   * Returns a RequestReporter built around the given builder; the repersonalization branches pass
   * it to requestReperso along with that same builder's params.
   */
  private AbstractReporter createReporter(RequestFactory.RequestBuilder builder) {
    RequestReporter reporter = new RequestReporter(builder);
    int i = stepA + 9;
    stepB = i % 128;
    return reporter;
  }


  /**
   * Starts a session for the given request and reports its outcome.
   *
   * @param event the request to start the session for.
   */
  @HandlesEvent(mode = 1,
      types = {8, 11}
  )
  public void startSession(final RequestKey event) {
    // Opens a session for the event's target. The reporter turns the JSON answer into either a
    // RequestContext for the payment flow or a FailureEvent, and records each outcome as
    // START_SESSION analytics tagged with the session value.
    Services.sessionManager().openSession(event.getTarget(), new JsonReporter() {
      // Keys and tables read by decryptText and the nested decodeName, set once in the static
      // block below.
      private static byte[] nameTable;
      private static int nameOffset;
      private static short[] keyShorts;
      private static int counterA;
      private static int counterB;
      private static int stateA;
      private static int stateB;
      private static int offsetKey;
      private static int lengthKey;
      private static byte[] keyBytes;
      private static int charKey;

      static {
        // initNameTable runs first, so nameTable is assigned before any name is built.
        initNameTable();
        counterA = 0;
        counterB = 1;
        stateA = 0;
        stateB = 1;
        offsetKey = -1931234482;
        lengthKey = -1536608251;
        keyBytes = new byte[]{};
        charKey = 1688249274;
      }

      @Override
      public void report(JSONObject jSONObject) {
        int step = stateA + 107;
        stateB = step % 128;
        // A START_SESSION success record is sent as soon as a response arrives, before the
        // response is checked for a failure.
        RequestFactory.create(Actions.START_SESSION, Channel.MAIN).addString(EventParam.SESSION, event.getSessionInfo().getValue()).markSuccess().send();
        try {
          // A null result from parseFailure is treated as success; any other value is posted and
          // reported as the session failure.
          Failure failure = Services.cardManager().parseFailure(jSONObject);
          int lengthSeed = View.MeasureSpec.getSize(0) - 14;
          short adjust = (short) TextUtils.indexOf("", "");
          float minVolume = AudioTrack.getMinVolume();
          int index = -680168262 + (minVolume > 0.0f ? 1 : (minVolume == 0.0f ? 0 : -1));
          int charSeed = 1060529346 - TextUtils.lastIndexOf("", '0', 0, 0);
          byte mask = (byte) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
          Object[] objArr = new Object[1];
          // The JSON key that holds the cause is produced at run time by decryptText and interned.
          decryptText(lengthSeed, adjust, index, charSeed, mask, objArr);
          // getString throws JSONException if the key is absent, which sends the response to the
          // JSON_EXCEPTION path below.
          String cause = jSONObject.getString(((String) objArr[0]).intern());
          if (failure == null) {
            // On success the cause string becomes the key of a RequestContext. Its failure
            // callback reuses the same cause both to notify and to tag the FailureEvent.
            EventBus2.getInstance().post(new RequestContext(cause, Listener.STANDARD, new PaymentFlow() {
              private static int tickA = 1;
              private static int tickB;

              @Override
              @OnSuccess
              public void refresh() {
                int value = tickA;
                int next = ((value | 0x6e) << 1) - (value ^ 0x6e) - 1;
                tickB = next % 128;
                if (next % 2 != 0) {
                  throw null;
                }
              }

              @Override
              @OnFailure
              public void onFailure(Failure failure) {
                EventDispatcher.notifyKey(cause);
                EventBus2.getInstance().post(new FailureEvent(ApiPaths.SESSION, failure, new Object[]{cause}));
                int next = tickB + 49;
                tickA = next % 128;
                if (next % 2 == 0) {
                  ((Object) null).hashCode();
                  throw null;
                }
              }
            }));
            return;
          }
          // A parsed failure notifies the cause key, posts a FailureEvent and records the failure
          // against the session value.
          EventDispatcher.notifyKey(cause);
          EventBus2.getInstance().post(new FailureEvent(ApiPaths.SESSION, failure));
          RequestFactory.create(Actions.START_SESSION, Channel.MAIN).addString(EventParam.SESSION, event.getSessionInfo().getValue()).addFailure(failure).send();
        } catch (JSONException e) {
          // A JSON error becomes a JSON_EXCEPTION failure carrying the parser's message. Unlike a
          // parsed failure, it does not notify a cause key, because no cause was read.
          Failure jsonFailure = new Failure(Failure.Type.JSON_EXCEPTION, e.getMessage());
          EventBus2.getInstance().post(new FailureEvent(ApiPaths.SESSION, jsonFailure));
          RequestFactory.create(Actions.START_SESSION, Channel.MAIN).addString(EventParam.SESSION, event.getSessionInfo().getValue()).addFailure(jsonFailure).send();
          return;
        }
        int next = stateB + 27;
        stateA = next % 128;
      }

      @Override
      public void reportFailure(com.cysafen.cbp.application.Failure failure) {
        // Failures reported by the session manager are posted and recorded the same way as a
        // parsed failure, with no cause key.
        EventBus2.getInstance().post(new FailureEvent(ApiPaths.SESSION, failure));
        RequestFactory.create(Actions.START_SESSION, Channel.MAIN).addString(EventParam.SESSION, event.getSessionInfo().getValue()).addFailure(failure).send();
        int step = stateB + 77;
        stateA = step % 128;
        if (step % 2 != 0) {
          ((Object) null).hashCode();
          throw null;
        }
      }

      /**
       * Decrypts an obfuscated string into {@code out[0]}.
       */
      private static void decryptText(int lengthSeed, short adjust, int index, int charSeed, byte mask, Object[] out) {
        // Builds out[0] from the key tables. A cached helper maps lengthSeed and lengthKey to the
        // character count. A second helper, given the state, charSeed, charKey and the builder,
        // returns the builder, and state.value is appended as the first character. Each later
        // character comes from the previous one plus a table entry and adjust, XORed with mask. A
        // count of 0 or less gives an empty string.
        CipherState state = new CipherState();
        StringBuilder builder = new StringBuilder();
        int currentLengthKey = lengthKey;
        Throwable failure;
        decrypt:
        {
          int length;
          try {
            Object[] args = new Object[2];
            args[1] = currentLengthKey;
            args[0] = lengthSeed;
            Object method = ReflectionCache.methods.get(1759339016);
            if (method == null) {
              char classKey = (char) View.resolveSize(0, 0);
              long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
              long elapsedRealtime = SystemClock.elapsedRealtime();
              Class type = (Class) ReflectionCache.loadClass(classKey,
                  379 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1),
                  38 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
              byte first = (byte) -1;
              byte second = (byte) -first;
              Object[] name = new Object[1];
              decodeName(first, second, (byte) (second - 1), name);
              method = type.getMethod((String) name[0], int.class, int.class);
              ReflectionCache.methods.put(1759339016, method);
            }
            length = (Integer) ((Method) method).invoke(null, args);
          } catch (Throwable e) {
            failure = e;
            break decrypt;
          }
          int fallback;
          // A count of -1 switches to working the count out from keyBytes, or from keyShorts when
          // there is no byte table, and fallback adds 1 to the starting position below.
          if (length == -1) {
            fallback = 1;
          } else {
            fallback = 0;
          }
          if (fallback != 0) {
            byte[] table = keyBytes;
            if (table != null) {
              int step = counterA + 91;
              counterB = step % 128;
              int tableLength;
              byte[] converted;
              int position;
              if (step % 2 == 0) {
                tableLength = table.length;
                converted = new byte[tableLength];
                position = 1;
              } else {
                tableLength = table.length;
                converted = new byte[tableLength];
                position = 0;
              }
              for (; position < tableLength; position++) {
                byte raw = table[position];
                byte byteValue;
                try {
                  Object[] args = {(int) raw};
                  Object method = ReflectionCache.methods.get(695859367);
                  if (method == null) {
                    Class type = (Class) ReflectionCache.loadClass((char) (36096
                            - android.graphics.ImageFormat.getBitsPerPixel(0)),
                        1516 - android.graphics.ImageFormat.getBitsPerPixel(0),
                        Color.red(0) + 10);
                    byte first = (byte) -1;
                    byte second = (byte) (first + 1);
                    Object[] name = new Object[1];
                    decodeName(first, second, (byte) second, name);
                    method = type.getMethod((String) name[0], int.class);
                    ReflectionCache.methods.put(695859367, method);
                  }
                  byteValue = (Byte) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                  failure = e;
                  break decrypt;
                }
                converted[position] = byteValue;
              }
              table = converted;
            }
            if (table != null) {
              int step = counterB + 111;
              counterA = step % 128;
              byte shifted;
              long keyPart;
              if (step % 2 != 0) {
                byte[] raw = keyBytes;
                int offset = offsetKey;
                int rawIndex;
                try {
                  Object[] args = new Object[2];
                  args[1] = offset;
                  args[0] = index;
                  Object method = ReflectionCache.methods.get(1759339016);
                  if (method == null) {
                    Class type = (Class) ReflectionCache.loadClass((char) (-1
                            - TextUtils.lastIndexOf("", '0', 0)),
                        379 - (KeyEvent.getMaxKeyCode() >> 16),
                        (ViewConfiguration.getTapTimeout() >> 16) + 37);
                    byte first = (byte) -1;
                    byte second = (byte) -first;
                    Object[] name = new Object[1];
                    decodeName(first, second, (byte) (second - 1), name);
                    method = type.getMethod((String) name[0], int.class, int.class);
                    ReflectionCache.methods.put(1759339016, method);
                  }
                  rawIndex = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                  failure = e;
                  break decrypt;
                }
                shifted = (byte) (int) (raw[rawIndex] ^ 0x53aa7586a4693808L);
                keyPart = lengthKey - 6028760272333256712L;
              } else {
                byte[] raw = keyBytes;
                int offset = offsetKey;
                int rawIndex;
                try {
                  Object[] args = new Object[2];
                  args[1] = offset;
                  args[0] = index;
                  Object method = ReflectionCache.methods.get(1759339016);
                  if (method == null) {
                    Class type = (Class) ReflectionCache.loadClass((char) ExpandableListView.getPackedPositionGroup(0L),
                        ExpandableListView.getPackedPositionChild(0L) + 380,
                        KeyEvent.getDeadChar(0, 0) + 37);
                    byte first = (byte) -1;
                    byte second = (byte) -first;
                    Object[] name = new Object[1];
                    decodeName(first, second, (byte) (second - 1), name);
                    method = type.getMethod((String) name[0], int.class, int.class);
                    ReflectionCache.methods.put(1759339016, method);
                  }
                  rawIndex = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                  failure = e;
                  break decrypt;
                }
                shifted = (byte) (int) (raw[rawIndex] ^ 0x53aa7586a4693808L);
                keyPart = lengthKey ^ 0x53aa7586a4693808L;
              }
              length = (byte) (shifted + (int) keyPart);
            } else {
              length = (short) ((short) (int) (keyShorts[index + (int) (offsetKey ^ 0x53aa7586a4693808L)]
                  ^ 0x53aa7586a4693808L) + (int) (lengthKey ^ 0x53aa7586a4693808L));
            }
          }
          // Only a positive count produces output; otherwise the builder stays empty.
          if (length > 0) {
            int step = counterA + 89;
            counterB = step % 128;
            // The starting position counts back from index + length, and later reads use
            // state.position--, so the table is consumed in descending order.
            state.position = index + length - 2 + (int) (offsetKey ^ 0x53aa7586a4693808L) + fallback;
            int currentCharKey = charKey;
            Object appended;
            try {
              Object[] args = new Object[4];
              args[3] = builder;
              args[2] = currentCharKey;
              args[1] = charSeed;
              args[0] = state;
              Object method = ReflectionCache.methods.get(-842670551);
              if (method == null) {
                char classKey = (char) ((KeyEvent.getMaxKeyCode() >> 16) + 225);
                float distance = android.graphics.PointF.length(0.0F, 0.0F);
                Class type = (Class) ReflectionCache.loadClass(classKey,
                    1094 - (distance > 0.0F ? 1 : distance == 0.0F ? 0 : -1),
                    9 - (ViewConfiguration.getLongPressTimeout() >> 16));
                byte first = (byte) -1;
                byte second = (byte) (first + 3);
                Object[] name = new Object[1];
                decodeName(first, second, (byte) (second - 2), name);
                method = type.getMethod((String) name[0], Object.class, int.class, int.class, Object.class);
                ReflectionCache.methods.put(-842670551, method);
              }
              appended = ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              failure = e;
              break decrypt;
            }
            ((StringBuilder) appended).append(state.value);
            // previous always holds the last appended character, and the loop below computes each
            // new one from it.
            state.previous = state.value;
            byte[] table = keyBytes;
            if (table != null) {
              int tableLength = table.length;
              byte[] converted = new byte[tableLength];
              for (int i = 0; i < tableLength; i++) {
                converted[i] = (byte) (int) (table[i] ^ 0x53aa7586a4693808L);
              }
              table = converted;
            }
            // useBytes chooses whether the loop reads keyBytes or keyShorts.
            int useBytes;
            if (table != null) {
              int next = counterA + 71;
              counterB = next % 128;
              useBytes = 1;
            } else {
              useBytes = 0;
            }
            state.count = 1;
            int next = counterA + 49;
            counterB = next % 128;
            // Appends characters two through length; count starts at 1 because the first character
            // was appended above.
            while (state.count < length) {
              int loopStep = counterB + 25;
              int loopValue = loopStep % 128;
              counterA = loopValue;
              if (useBytes != 0) {
                loopValue += 13;
                counterB = loopValue % 128;
                int charValue;
                if (loopValue % 2 == 0) {
                  byte[] raw = keyBytes;
                  int position = state.position;
                  state.position = position % 1;
                  byte shifted = (byte) (int) (raw[position] / 6028760272333256712L);
                  charValue = state.previous * ((byte) (shifted + adjust) ^ mask);
                } else {
                  byte shifted = (byte) (int) (keyBytes[state.position--]
                      ^ 0x53aa7586a4693808L);
                  charValue = state.previous + ((byte) (shifted + adjust) ^ mask);
                }
                state.value = (char) charValue;
              } else {
                short shifted = (short) (int) (keyShorts[state.position--] ^ 0x53aa7586a4693808L);
                // Adds the short entry plus adjust, XORed with mask, to the previous character;
                // the char cast keeps the low 16 bits of the sum.
                state.value = (char) (state.previous + ((short) (shifted + adjust) ^ mask));
              }
              builder.append(state.value);
              state.previous = state.value;
              state.count++;
            }
          }
          out[0] = builder.toString();
          return;
        }
        // Helper failures arrive wrapped by reflection, so the cause is rethrown when present, and
        // through sneakyThrow in both cases.
        Throwable cause = failure.getCause();
        if (cause != null) {
          throw sneakyThrow(cause);
        }
        throw sneakyThrow(failure);
      }

      // Same scheme as the outer decodeName, but it starts from 104 - base and writes count * 3 +
      // 1 bytes. Each later byte is the previous one minus the next nameTable entry, read from
      // start + 5 onward.
      private static void decodeName(byte start, short base, byte count, Object[] out) {
        int position = start + 4;
        int value = 104 - base;
        int last = count * 3;
        byte[] table = nameTable;
        byte[] result = new byte[last + 1];
        int index;
        if (table == null) {
          index = 0;
          value = -position + value;
        } else {
          index = 0;
        }
        while (true) {
          position++;
          result[index] = (byte) value;
          int next = index + 1;
          if (index == last) {
            out[0] = new String(result, 0);
            return;
          }
          byte delta = table[position];
          index = next;
          value = -delta + value;
        }
      }

      // Assigns nameTable and nameOffset. The static block calls it before the counters and keys
      // are set.
      static void initNameTable() {
        nameTable = new byte[]{};
        nameOffset = 92;
      }
    });
    int i = stepB + 1;
    stepA = i % 128;
  }

  /**
   * Forwards a transition event to the dispatcher registered under its id.
   *
   * @param transition the {@link TransitionEvent} containing the
   *                   event.
   */
  @HandlesEvent(mode = 1,
      types = {8, 11}
  )
  public void dispatchTransition(final TransitionEvent transition) {
    int i = stepB + 67;
    stepA = i % 128;
    if (i % 2 == 0) {
      // The ID entry is attached to the transition as its key, and the transition is then posted
      // to the dispatcher that EventDispatcher.getOrCreate returns for that id.
      String name = (String) transition.getInfos().get(ConfigKey.ID);
      transition.attachKey(name);
      EventDispatcher.getOrCreate(name).post(transition);
      return;
    }
    String name2 = (String) transition.getInfos().get(ConfigKey.ID);
    transition.attachKey(name2);
    EventDispatcher.getOrCreate(name2).post(transition);
    ((Object) null).hashCode();
    throw null;
  }


}
