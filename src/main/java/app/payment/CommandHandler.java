/*
 * Routes payment wallet operations to shared services. It clears sessions, sends APDU request
 * bodies, persists enrollments, cards and JSON, and turns transaction responses into processed
 * records. handleResponse delegates to processResponse. processResponse either marks a token
 * active or parses the response JSON into a TransactionRecord for TransactionProcessor. The
 * message thrown by unsupported is built by decodeText. decodeText maps each character through
 * helper methods that are looked up by reflection and cached in ReflectionCache.methodCache.
 * decodeName builds the helper method names from the keyBytes table.
 */
package app.payment;

import a.TransactionProcessor;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.cysafen.cbp.application.Failure;
import com.cysafen.cbp.wallet.common.model.CvmType;

import java.lang.reflect.Method;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CommandHandler extends BaseHandler {
    /**
     * Table of signed steps that decodeName subtracts one by one from a running byte value; it is
     * assigned only in initKeys.
     */
    private static byte[] keyBytes;
    private static int keyOffset;
    private static int stateA = 0;
    private static int stateB = 1;
    private static int flagC = 0;
    private static int flagD = 1;
    /**
     * Passed as the second int argument to the per-character helper in decodeText, the same value
     * for every character.
     */
    private static int hintValue = -386611642;

    static {
        initKeys();
    }

    static void initKeys() {
        keyBytes = new byte[] {};
        keyOffset = 18;
    }

    public CommandHandler() {
    }

    public CommandHandler(Basket expected) {
        super(expected);
    }

    @Override
    public void clearSession(String session) {
        int i = 2 % 2;
        int i2 = flagD + 33;
        flagC = i2 % 128;
        int i3 = i2 % 2;
        // Unknown sessions are a no-op. For a known session, a clear request carrying the session
        // number is sent in the background on the main scheduler. Then a HintConfig with false and
        // ConnectMode.DEFAULT is dispatched on that session's event bus.
        if (ServiceHub.sessionStore().hasSession(session)) {
            RequestFactory.create(Actions.ACTION_CLEAR, Schedulers2.SCHEDULER_MAIN).clear().setNumber(session).sendInBackground();
            EventBus2.getOrCreate(session).dispatch(new HintConfig(session, false, ConnectMode.DEFAULT));
        }
        int i4 = flagD + 77;
        flagC = i4 % 128;
        int i5 = i4 % 2;
    }

    /**
     * Uses the same APDU sender as sendMessageTo, but passes an empty string where sendMessageTo
     * forwards the caller's aid.
     */
    @Override
    public void sendMessage(String requestBody, ApduCallback callback) {
        int i = 2 % 2;
        int i2 = flagD + 89;
        flagC = i2 % 128;
        if (i2 % 2 != 0) {
            ServiceHub.apduSender().send("", requestBody, callback);
            ((Object) null).hashCode();
            throw null;
        }
        ServiceHub.apduSender().send("", requestBody, callback);
    }

    // Decodes an encoded string constant through reflectively resolved helper methods.
    private static void decodeText(boolean reverse, int length, int fillVal, String str, int shiftAmt, Object[] out) {
        // Any Throwable from the steps below, including checked ones re-thrown from reflective
        // calls, reaches the outer catch and leaves through sneakyThrow undeclared.
        try {
            int i = 2 % 2;
            int i2 = stateB + 17;
            stateA = i2 % 128;
            if (i2 % 2 != 0) {
                throw null;
            }
            Object content;
            if (str != null) {
                content = str.toCharArray();
                int i3 = stateA + 69;
                stateB = i3 % 128;
                int i4 = i3 % 2;
            } else {
                content = str;
            }
            char[] decryptedContent = (char[]) content;
            // The cursor carries the loop index and the current source character, and the
            // reflective helpers below receive it as an argument.
            ByteCursor cursor = new ByteCursor();
            // Holds the output characters; str must supply at least length characters, because
            // index runs from 0 to length - 1 over decryptedContent.
            char[] reversed = new char[length];
            cursor.index = 0;
            while (cursor.index < length) {
                int i5 = stateA + 69;
                stateB = i5 % 128;
                int i6 = i5 % 2;
                cursor.current = decryptedContent[cursor.index];
                // The offset is added before the helper maps the character; for example, fillVal 3
                // turns 'a' into 'd' before the helper call.
                reversed[cursor.index] = (char) (fillVal + cursor.current);
                int index = cursor.index;
                char c = reversed[index];
                int key = hintValue;
                char decodedChar;
                try {
                    Object[] args = new Object[2];
                    args[1] = key;
                    args[0] = (int) c;
                    // The helper is resolved once and stored under a fixed integer key, so later
                    // characters and later calls skip loadClass and decodeName and reuse the
                    // cached Method.
                    Object method = ReflectionCache.methodCache.get(-1774965366);
                    if (method == null) {
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        Class<?> c1 = (Class<?>) ReflectionCache.loadClass((char) ((globalActionKeyTimeout
                                < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 10692),
                                236 - TextUtils.indexOf("", ""), 27 - ExpandableListView.getPackedPositionGroup(0L));
                        byte b = (byte) 1;
                        byte b1 = (byte) (b - 1);
                        Object[] nameOut = new Object[1];
                        decodeName(b, b1, (byte) b1, nameOut);
                        method = c1.getMethod((String) nameOut[0], int.class, int.class);
                        ReflectionCache.methodCache.put(-1774965366, method);
                    }
                    decodedChar = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                reversed[index] = decodedChar;
                // This helper gets the cursor as both arguments. It is the only step in the loop
                // that can change cursor.index, so the loop ends only through it.
                try {
                    Object[] args = new Object[2];
                    args[1] = cursor;
                    args[0] = cursor;
                    Object method = ReflectionCache.methodCache.get(1835640038);
                    if (method == null) {
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        char c1 = (char) (1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1));
                        int i7 = TextUtils.lastIndexOf("", '0') + 1538;
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        Class<?> c2 = (Class<?>) ReflectionCache.loadClass(c1, i7,
                                11 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1));
                        byte b = (byte) 0;
                        byte b1 = (byte) b;
                        Object[] nameOut = new Object[1];
                        decodeName(b, b1, (byte) b1, nameOut);
                        method = c2.getMethod((String) nameOut[0], Object.class, Object.class);
                        ReflectionCache.methodCache.put(1835640038, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
            }
            // Rotates left by shiftAmt, which must not exceed length or arraycopy throws. For
            // example, with length 5, shiftAmt 2 and [a,b,c,d,e], the first two chars move to the
            // tail, giving [c,d,e,a,b].
            if (shiftAmt > 0) {
                int i7 = stateA + 5;
                stateB = i7 % 128;
                int i8 = i7 % 2;
                cursor.shift = shiftAmt;
                char[] shiftBuffer = new char[length];
                System.arraycopy(reversed, 0, shiftBuffer, 0, length);
                System.arraycopy(shiftBuffer, 0, reversed, length - cursor.shift, cursor.shift);
                System.arraycopy(shiftBuffer, cursor.shift, reversed, 0, length - cursor.shift);
            }
            // Mirrors the buffer; continuing the example, [c,d,e,a,b] becomes [b,a,e,d,c]. As in
            // the first loop, cursor.index advances only through the cached helper.
            if (reverse) {
                char[] tempReversed = new char[length];
                cursor.index = 0;
                while (cursor.index < length) {
                    tempReversed[cursor.index] = reversed[(length - cursor.index) - 1];
                    try {
                        Object[] args = new Object[2];
                        args[1] = cursor;
                        args[0] = cursor;
                        Object method = ReflectionCache.methodCache.get(1835640038);
                        if (method == null) {
                            Class<?> c = (Class<?>) ReflectionCache.loadClass((char) (-1
                                    - TextUtils.indexOf("", '0')), 1537 - KeyEvent.getDeadChar(0, 0),
                                    KeyEvent.getDeadChar(0, 0) + 10);
                            byte b = (byte) 0;
                            byte b1 = (byte) b;
                            Object[] nameOut = new Object[1];
                            decodeName(b, b1, (byte) b1, nameOut);
                            method = c.getMethod((String) nameOut[0], Object.class, Object.class);
                            ReflectionCache.methodCache.put(1835640038, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                    int i9 = stateB + 99;
                    stateA = i9 % 128;
                    int i10 = i9 % 2;
                }
                reversed = tempReversed;
            }
            // The caller reads the result from out[0], a one-element array used as an output
            // parameter.
            out[0] = new String(reversed);
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Forwards the caller's aid, request body and callback unchanged to the APDU sender.
     */
    @Override
    public void sendMessageTo(String aid, String requestBody, ApduCallback callback) {
        int i = 2 % 2;
        int i2 = flagC + 53;
        flagD = i2 % 128;
        if (i2 % 2 == 0) {
            ServiceHub.apduSender().send(aid, requestBody, callback);
            throw null;
        }
        ServiceHub.apduSender().send(aid, requestBody, callback);
    }

    /**
     * Builds its message through decodeText and throws UnsupportedOperationException, so this
     * method never returns normally.
     */
    @Override
    public KeyBundle unsupported(CardRecord2 expected, Map<String, Object> serializable) {
        int i = 2 % 2;
        int i1 = ExpandableListView.getPackedPositionType(0L) + 44;
        int i2 = 125 - Gravity.getAbsoluteGravity(0, 0);
        int i3 = TextUtils.getOffsetAfter("", 0) + 34;
        Object[] objArr = new Object[1];
        decodeText(false, i1, i2, "", i3, objArr);
        String message = ((String) objArr[0]).intern();
        throw new UnsupportedOperationException(message);
    }

    /**
     * Returns whatever processResponse decides, so both entry points share one rule for which
     * responses count as handled.
     */
    @Override
    @Tracked
    public boolean handleResponse(Response3 from, SessionInfo success, Section failure) {
        int i = 2 % 2;
        int i2 = flagC + 41;
        flagD = i2 % 128;
        int i3 = i2 % 2;
        boolean processResponse = processResponse(from, success, failure);
        int i4 = flagC + 111;
        flagD = i4 % 128;
        if (i4 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return processResponse;
    }

    @Override
    public boolean processResponse(Response3 value, SessionInfo locker, Section listener) {
        int i = 2 % 2;
        int i2 = flagC + 83;
        flagD = i2 % 128;
        // Index 204, and one further status index, skip parsing and go to the token-activation
        // branch below.
        if ((i2 % 2 == 0 ? value.getIndex() != 10851 : value.getIndex() != 202) && value.getIndex() != 204) {
            try {
                // Other responses are parsed into a TransactionRecord and handed to the
                // TransactionProcessor singleton together with the listener; true is returned even
                // when parsing fails.
                TransactionRecord record = (TransactionRecord) new TransactionRecord().withJsonObject(value.getJson());
                TransactionProcessor.getInstance().processRecord(record, TransactionProcessor.getInstance(), listener);
            } catch (JSONException e) {
                // A JSON error is reported to the locker as PARSE_ERROR with the response path
                // instead of propagating.
                locker.submitFailure(Failure.PARSE_ERROR, value.getPath());
            }
            return true;
        }
        // Marks the token named by the response path ACTIVE and returns false to tell the caller
        // no record was processed.
        ServiceLocator.getTokenStateHolder().setState(value.getPath(), TokenState.ACTIVE);
        int i3 = flagD + 91;
        flagC = i3 % 128;
        int i4 = i3 % 2;
        return false;
    }

    /**
     * Stores the encrypted enrollment bytes with their scheme descriptor through the persistence
     * store.
     */
    @Override
    public void saveEnrollment(byte[] encrypted, com.cysafen.cbp.usecase.enrollment.add.card.model.SchemeDescriptor name) {
        int i = 2 % 2;
        int i2 = flagD + 29;
        flagC = i2 % 128;
        int i3 = i2 % 2;
        ServiceHub.persistenceStore().persistEnrollment(encrypted, name);
        int i4 = flagC + 91;
        flagD = i4 % 128;
        int i5 = i4 % 2;
    }

    /**
     * Hands the request info and reporter to the persistence store's card entry.
     */
    @Override
    public void saveCard(RequestInfo login, JsonReporter wallet) {
        int i = 2 % 2;
        int i2 = flagD + 101;
        flagC = i2 % 128;
        int i3 = i2 % 2;
        ServiceHub.persistenceStore().persistCard(login, wallet);
        int i4 = flagD + 81;
        flagC = i4 % 128;
        if (i4 % 2 != 0) {
            int i5 = 24 / 0;
        }
    }

    /**
     * Writes the JSON object under the given root through the JSON store.
     */
    @Override
    public void saveJson(JSONObject text, String root) {
        int i = 2 % 2;
        int i2 = flagC + 85;
        flagD = i2 % 128;
        if (i2 % 2 == 0) {
            ServiceHub.jsonStore().persistJson(text, root);
            int i3 = 48 / 0;
        } else {
            ServiceHub.jsonStore().persistJson(text, root);
        }
    }

    @Override
    public void refreshCards() throws ItemNotFoundException {
        int i = 2 % 2;
        SessionRecord sessionMetadata = AppState.snapshot().getSession().getRecord().getSessionRecord();
        CvmResult2 result = new CvmResult2();
        result.setValue(sessionMetadata.getPrimaryText());
        result.setName(sessionMetadata.getTertiaryText());
        // Verifies with CvmType.NONE, the current id and isApproval false, then stores the result
        // as the session. An ItemNotFoundException from verify propagates to the caller.
        ObfuscatedStrings.setSession(ServiceHub.cvmVerifier().verify(CvmType.NONE, AppState.currentId(), false));
        int i2 = flagC + 113;
        flagD = i2 % 128;
        int i3 = i2 % 2;
    }

    // Builds a reflective member name from the key table.
    private static void decodeName(byte start, int lengthSeed, int offset, Object[] out) {
        byte[] table = keyBytes;
        int length = 1 - lengthSeed * 4;
        int value = start + 108;
        // Steps are read from keyBytes starting at offset * 4 + 4, one entry per byte after the
        // first.
        int pos = offset * 4 + 4;
        byte[] result = new byte[length];
        decode: {
            int step;
            int count;
            if (table == null) {
                step = pos;
                count = 0;
            } else {
                int next = 0;
                count = next + 1;
                // The first byte is start + 108. With lengthSeed 0 the length is 1, so this byte
                // alone is written and the table is never read.
                result[next] = (byte) value;
                if (count == length) {
                    break decode;
                }
                step = table[pos];
            }
            while (true) {
                pos++;
                // Each later byte is the previous value minus the current table step. The byte
                // cast keeps only the low eight bits, so the running value may pass the byte
                // range.
                value += -step;
                int next = count;
                count = next + 1;
                result[next] = (byte) value;
                if (count == length) {
                    break;
                }
                step = table[pos];
            }
        }
        // The high-byte constructor puts each byte, read as 0 to 255, into one char with a zero
        // high byte.
        out[0] = new String(result, 0);
    }

    /**
     * The cast to T is erased at run time, so any Throwable, including a checked one, is thrown
     * unchanged. The RuntimeException return type only lets callers write throw sneakyThrow(th).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
