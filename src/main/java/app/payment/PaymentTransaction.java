/*
 * Runs a payment step as a chain of checks and turns the outcome into response bytes.
 * performPayment gets a ResultChain from ServiceLocator and adds a CVM config check, a CVM checker
 * chosen by hasMatchingAid, and a cryptogram handler. If the chain succeeds, it reads a
 * certificate; otherwise it maps the chain's CvmResult to status-word bytes, and for some results
 * it also sends notifications and analytics. getAuthData follows the same pattern with a single
 * credential check. decryptText builds strings from the static character table through cached
 * reflective calls, and decodeName supplies the names of those methods. All methods share and
 * update the static counters.
 */
package app.payment;

import android.graphics.Color;
import android.media.AudioTrack;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.cysafen.cbp.application.Failure;
import com.cysafen.cbp.generic.broadcast.EventCause;
import com.snappydb.SnappydbException;

import java.io.IOException;
import java.lang.reflect.Method;

/**
 * Payment step that runs the card checks and returns either the certificate bytes
 * or the status word bytes of the failed check.
 */
public class PaymentTransaction extends PaymentBase {

    // Byte source and seed read by decodeName
    private static byte[] nameBytes;
    private static int nameSeed;

    // Counters mixed into the control flow
    private static int counterA, counterB;
    /**
     * Each update writes (other counter + constant) % 128, so the values stay in 0..127. The
     * fields are static and unsynchronized, so every instance and thread shares them.
     */
    private static int flagPrimary, flagSecondary;

    // Encoded character table read by decryptText
    private static char[] CORE_AIDS;

    static {
        // initDataKey runs before the counters and table are set, so nameBytes is in place before
        // any static method can reach decodeName.
        initDataKey();
        counterA = 0;
        counterB = 1;
        flagPrimary = 0;
        flagSecondary = 1;
        // decryptText reads this array as its source table, so params offset + count must fit
        // within its length or System.arraycopy throws IndexOutOfBoundsException.
        CORE_AIDS = new char[]{};
    }

    /**
     * Returns the certificate bytes of the base step.
     */
    @PaymentStep(enabled = true, order = 7, scheme = CardScheme.VISA)
    public byte[] getCertificate(PaymentClient paymentClient) {
        int local = 2 % 2;
        int next = flagSecondary + 5;
        flagPrimary = next % 128;
        int parity = next % 2;

        // The bytes come straight from the base class. The counter updates before and after it
        // touch only static fields, so the returned array is exactly what getBaseCertificate
        // returns.
        byte[] certificate = super.getBaseCertificate();

        int after = flagPrimary + 57;
        flagSecondary = after % 128;
        int afterParity = after % 2;

        return certificate;
    }

    /**
     * Return auth data as bytes. If the credential check passes, delegate to parent;
     * otherwise return the status word of the failed check.
     */
    @Override
    public byte[] getAuthData() {
        int local = 2 % 2;

        // The cast fixes the result to a ResultChain. performPayment passes the same two constants
        // to obtain its own chain, so both steps start from the same kind of holder.
        ResultChain keyQueryResult = (ResultChain) ServiceLocator.dispatchByHash(new Object[0],
                1858817953, -1858817947, (int) System.currentTimeMillis());
        // isSuccess and getResult below reflect this credential check once it has been added to
        // the chain.
        keyQueryResult.add(CredentialCheck.of(SecureStrings.getContext()));

        byte[] resultPayload;

        // On success the parent's auth data is returned unchanged; the counter parity only affects
        // the static fields.
        if (keyQueryResult.isSuccess()) {
            int next = flagSecondary + 89;
            flagPrimary = next % 128;
            if (next % 2 != 0) {
                super.getAuthData();
                throw null;
            }
            resultPayload = super.getAuthData();
        } else {
            // On failure the chain's result must be a CvmResult, or this cast throws
            // ClassCastException. Its status word becomes the returned bytes.
            CvmResult resultValue = (CvmResult) keyQueryResult.getResult();
            resultPayload = ByteUtils.fromStatusWord(resultValue.getStatusWord());
        }

        // This update runs after resultPayload is fixed, so it cannot change what is returned.
        int after = flagSecondary + 107;
        flagPrimary = after % 128;
        int afterParity = after % 2;

        return resultPayload;
    }

    /**
     * Main payment flow.
     *
     * - Runs the CVM and cryptogram checks for the selected card
     * - Reads the certificate or reports the failed check
     * - Sends the matching analytics and notifications
     */
    @Override
    public byte[] performPayment() {
        int local = 2 % 2;

        // Input name used in notifications
        String inputNameCached = (String) SecureStrings.dispatch(new Object[0], -111485909, 111485909,
                (int) System.currentTimeMillis());

        // The card is looked up once and reused for the AID check, the cryptogram handler and the
        // data-error message. hasMatchingAid dereferences it, so findCard must not return null
        // here.
        Basket selectedCard = CryptoUtils2.getInstance().findCard(SecureStrings.getSelectedCard());

        // The step kind is set before any check is built or run.
        setStep(AppEvent.Kind.PAYMENT);

        ResultChain paymentResultHolder = (ResultChain) ServiceLocator.dispatchByHash(new Object[0],
                1858817953, -1858817947, (int) System.currentTimeMillis());
        CvmConfig cvmConfig = ServiceLocator.getConfigSource().getCvmConfig();
        // The config check goes in first. The CVM checker and cryptogram handler are then added to
        // the chain that add returns.
        ResultChain checkedHolder = paymentResultHolder.add(new CvmConfigCheck(cvmConfig));

        // Select CVM checker depending on whether the chosen card's AID list matches
        CvmRetryChecker cvmValidator;
        // Cards whose AID list contains the decoded identifier get a PinCvmChecker; all other
        // cards get a plain CvmRetryChecker.
        if (hasMatchingAid(selectedCard)) {
            int next = flagSecondary + 35;
            flagPrimary = next % 128;
            if (next % 2 != 0) {
                cvmValidator = PinCvmChecker.create(SecureStrings.getContext());
                int trap = 41 / 0;
            } else {
                cvmValidator = PinCvmChecker.create(SecureStrings.getContext());
            }
        } else {
            cvmValidator = CvmRetryChecker.create(SecureStrings.getContext());
        }

        // attach checks and crypto handler
        checkedHolder.add(cvmValidator).add(CryptogramHandler.create(SecureStrings.getContext(), selectedCard));

        // Every path through the try or the catch assigns this, so it is defined before
        // StatusError.of uses it.
        byte[] certificateLocal;
        try {
            if (paymentResultHolder.isSuccess()) {
                ObfuscatedStrings.setKeyData(CryptoUtils2.getInstance().readKeyData(SecureStrings.getContext()));
                // A false dispatch result reads the certificate through readCardCertificate and
                // logs CERTIFICATE_READ. A true result reads it from CryptoUtils2, and a second
                // dispatch picks between READ and REFRESHED. Unboxing throws NullPointerException
                // if either dispatch returns null.
                if (!(Boolean) ObfuscatedStrings.dispatch(new Object[0], 931646139, -931646137,
                        (int) System.currentTimeMillis())) {
                    certificateLocal = readCardCertificate();
                    RequestFactory.create(AnalyticsEvent.CERTIFICATE_READ, AnalyticsKey.PAYMENT).input(inputNameCached)
                            .send();
                } else {
                    certificateLocal = CryptoUtils2.getInstance().readCertificate();
                    RequestFactory.create(((Boolean) ObfuscatedStrings.dispatch(new Object[0], 137636066, -137636065,
                            (int) System.currentTimeMillis())).booleanValue()
                            ? AnalyticsEvent.CERTIFICATE_READ
                            : AnalyticsEvent.CERTIFICATE_REFRESHED, AnalyticsKey.PAYMENT).input(inputNameCached)
                            .send();
                }
            } else {
                // Failure results are compared by identity with the CvmResult constants. Any
                // result other than the three handled here goes straight to the status-word
                // conversion below.
                if (paymentResultHolder.getResult() == CvmResult.PAYMENT_ACCEPTED) {
                    int next = flagSecondary + 77;
                    flagPrimary = next % 128;
                    if (next % 2 == 0) {
                        byte[] pseudoKey = CryptoUtils2.getInstance().readKeyData(SecureStrings.getContext());
                        ObfuscatedStrings.setKeyData(pseudoKey);

                        byte[] certificateTag = CryptoUtils2.getInstance().readCertificateData(SecureStrings.getContext());

                        // Stored bytes are loaded only for cards whose AID list matches, as in the
                        // checker choice above.
                        if (hasMatchingAid(selectedCard)) {
                            ObfuscatedStrings.setStoredData(loadStoredBytes(SecureStrings.getContext()));
                        }

                        // The card is marked used before the payment is reported, so the notifier
                        // and analytics see it after marking.
                        SecureStrings.markUsed(SecureStrings.getSelectedCard());

                        // The CVM type sent with the event is UNLOCK_DEVICE when
                        // Handler.isUnlockDeviceCvm() is true, and MOBILE_PIN otherwise.
                        ServiceLocator.getEventNotifier().notifyPayment(EventCause.PAYMENT_CONTACTLESS,
                                pseudoKey, certificateTag, SecureStrings.getSelectedCard(),
                                EventBus.current(), com.cysafen.cbp.wallet.common.model.Handler.isUnlockDeviceCvm()
                                        ? com.cysafen.cbp.wallet.common.model.CvmType.UNLOCK_DEVICE
                                        : com.cysafen.cbp.wallet.common.model.CvmType.MOBILE_PIN);

                        RequestFactory.create(AnalyticsEvent.PAYMENT_DONE, AnalyticsKey.PAYMENT).input(inputNameCached)
                                .send();
                    } else {
                        ObfuscatedStrings.setKeyData(CryptoUtils2.getInstance().readKeyData(SecureStrings.getContext()));
                        CryptoUtils2.getInstance().readCertificateData(SecureStrings.getContext());
                        hasMatchingAid(selectedCard);
                        throw null;
                    }
                } else if (paymentResultHolder.getResult() == CvmResult.INVALIDATED) {
                    // The notification text comes from a fresh dispatch call rather than from
                    // inputNameCached.
                    ServiceLocator.getEventNotifier().notifyEvent(EventCause.INVALIDATED,
                            (String) SecureStrings.dispatch(new Object[0], -111485909, 111485909,
                                    (int) System.currentTimeMillis()));
                    ErrorReporter reporter = ErrorReporters.get();
                    Object[] eventArgs = new Object[2];
                    Failure invalidatedFailure = Failure.INVALIDATED_CARD;
                    eventArgs[0] = 9;
                    eventArgs[1] = invalidatedFailure;
                    // The ErrorEvent is built by a dispatch call whose arguments are the number 9
                    // and INVALIDATED_CARD, and it is handed to the current reporter.
                    reporter.report((ErrorEvent) ErrorEvent.dispatch(eventArgs, 1015309135, -1015309126, 9));
                } else if (paymentResultHolder.getResult() == CvmResult.DATA_ERROR) {
                    // A data error notifies listeners and then sends an analytics entry carrying a
                    // NULL_DATA failure.
                    ServiceLocator.getEventNotifier().notifyEvent(EventCause.TRANSACTION_DATA_ERROR,
                            (String) SecureStrings.dispatch(new Object[0], -111485909, 111485909,
                                    (int) System.currentTimeMillis()));
                    RequestFactory.RequestBuilder entry = RequestFactory.create(AnalyticsEvent.DATA_ERROR, AnalyticsKey.PAYMENT)
                            .input(inputNameCached);
                    Object creator = Failure.CREATOR;
                    Failure.Type type = Failure.Type.NULL_DATA;
                    int[] params = {};
                    Object[] out = new Object[1];
                    decryptText(params, false,
                            "",
                            out);
                    // The failure message is the interned decoded text followed by the card's
                    // label.
                    String message = ((String) out[0]).intern()
                            + selectedCard.getProfile().getApplication().getData().getDetails().getLabel();
                    entry.addFailure(new Failure(type, message)).sendRequest();
                }
                // Reached for every failing result. The result must be a CvmResult, and its status
                // word is converted to bytes.
                certificateLocal = ByteUtils.fromStatusWord(((CvmResult) paymentResultHolder.getResult()).getStatusWord());
            }
        } catch (SnappydbException | SecurityException | IOException e) {
            // Only these three exception types are caught here; any other exception leaves
            // performPayment. After logging, the fallback status word 27012 (0x6984) is returned
            // instead of a certificate.
            logFailure(inputNameCached);
            certificateLocal = ByteUtils.fromStatusWord((short) 27012);
        }

        // Update wrapper with computed certificate (or fallback)
        paymentResultHolder.add(StatusError.of(certificateLocal));

        // isSuccess is queried after StatusError.of(certificateLocal) has been added, so the
        // chosen notification reflects that last entry. For example, with flagSecondary 0, next is
        // 13, which is odd, so notifySuccess receives 38.
        if (paymentResultHolder.isSuccess()) {
            int next = flagSecondary + 13;
            flagPrimary = next % 128;
            notifySuccess(inputNameCached, next % 2 != 0 ? 38 : 8);
        } else {
            notifyFailure(inputNameCached);
        }

        return certificateLocal;
    }

    // Decodes a string from the character table into out[0]; params holds offset, count, shift and rotation.
    private static void decryptText(int[] params, boolean reverse, String mask, Object[] out) {
        // Builds the string in steps. Each table char is mapped through a cached static method,
        // and count chars are copied from offset. Under a mask, each char is combined with the
        // previous output char. The result is then rotated left, optionally reversed, and shifted
        // down. Any reflective failure leaves the labelled block, and its cause is rethrown.
        try {
            Object maskData = mask;
            int local = 2 % 2;
            int step = counterB;
            int next = step + 75;
            counterA = next % 128;
            if (next % 2 != 0) {
                throw null;
            }
            // A null mask skips the masked pass. Otherwise its bytes choose, position by position,
            // which function transforms each char.
            if (mask != null) {
                step += 39;
                counterA = step % 128;
                int parity = step % 2;
                maskData = mask.getBytes("");
            }
            byte[] maskBytes = (byte[]) maskData;
            DecodeCursor cursor = new DecodeCursor();
            // params must hold at least four entries: offset, count, shift and rotation.
            int offset = params[0];
            int count = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] table = CORE_AIDS;
            Throwable failure;
            decode: {
                // A null table skips the per-char mapping pass; otherwise every table entry is
                // replaced by the method's result before copying.
                if (table != null) {
                    int tableLength = table.length;
                    char[] decoded = new char[tableLength];
                    for (int i = 0; i < tableLength; i++) {
                        char c = table[i];
                        char charValue;
                        try {
                            Object[] args = {(int) c};
                            // Methods are cached in ReflectionCache.methods under a fixed int key.
                            // Only the first call resolves the class and method; later calls reuse
                            // the cached Method, and invoke(null, ...) calls it as a static
                            // method.
                            Object method = ReflectionCache.methods.get(1358085262);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass((char) (ViewConfiguration.getMaximumFlingVelocity()
                                        >> 16), 32 - (ViewConfiguration.getKeyRepeatTimeout() >> 16), 16 - Color.red(0)))
                                        .getMethod("", int.class);
                                ReflectionCache.methods.put(1358085262, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            // The throwable is kept and the loop leaves the decode block, so no
                            // partial result is written to out.
                            failure = t;
                            break decode;
                        }
                        decoded[i] = charValue;
                    }
                    table = decoded;
                }
                char[] chars = new char[count];
                // Throws IndexOutOfBoundsException unless offset and count lie within the table.
                System.arraycopy(table, offset, chars, 0, count);
                if (maskBytes != null) {
                    char[] masked = new char[count];
                    cursor.index = 0;
                    char previous = '\0';
                    while (cursor.index < count) {
                        // A mask byte of 1 selects the first function; any other value selects the
                        // second. maskBytes must be at least count long.
                        if (maskBytes[cursor.index] == 1) {
                            int position = cursor.index;
                            char current = chars[cursor.index];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = ReflectionCache.methods.get(103665002);
                                if (method == null) {
                                    char classKey = (char) Color.alpha(0);
                                    int classOffset = 1323 - View.getDefaultSize(0, 0);
                                    float pointLength = android.graphics.PointF.length(0.0F, 0.0F);
                                    Class target = (Class) ReflectionCache.loadClass(classKey, classOffset,
                                            8 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1));
                                    byte zero = (byte) 0;
                                    byte zeroCopy = (byte) zero;
                                    Object[] nameOut = new Object[1];
                                    decodeName(zero, zeroCopy, (byte) zeroCopy, nameOut);
                                    method = target.getMethod((String) nameOut[0], int.class, int.class);
                                    ReflectionCache.methods.put(103665002, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                failure = t;
                                break decode;
                            }
                            masked[position] = charValue;
                        } else {
                            int position = cursor.index;
                            char current = chars[cursor.index];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = ReflectionCache.methods.get(-1972867000);
                                if (method == null) {
                                    char classKey = (char) (-1 - (byte) KeyEvent.getModifierMetaStateMask());
                                    float minVolume = AudioTrack.getMinVolume();
                                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                    Class target = (Class) ReflectionCache.loadClass(classKey,
                                            (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 1021,
                                            21 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1));
                                    byte zero = (byte) 0;
                                    byte zeroCopy = (byte) zero;
                                    Object[] nameOut = new Object[1];
                                    decodeName(zero, zeroCopy, (byte) (zeroCopy + 1), nameOut);
                                    method = target.getMethod((String) nameOut[0], int.class, int.class);
                                    ReflectionCache.methods.put(-1972867000, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                failure = t;
                                break decode;
                            }
                            masked[position] = charValue;
                        }
                        // Each output char becomes the previous value for the next position, so
                        // every masked char depends on all the earlier ones. The chain starts from
                        // '\0'.
                        previous = masked[cursor.index];
                        try {
                            Object[] args = new Object[2];
                            // The loop body never increments cursor.index itself. This reflective
                            // call receives the cursor and is what moves the loop forward.
                            args[1] = cursor;
                            args[0] = cursor;
                            Object method = ReflectionCache.methods.get(-246198189);
                            if (method == null) {
                                Class target = (Class) ReflectionCache.loadClass((char) View.combineMeasuredStates(0,
                                        0), (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 1012,
                                        (ViewConfiguration.getJumpTapTimeout() >> 16) + 9);
                                byte zero = (byte) 0;
                                byte zeroCopy = (byte) zero;
                                Object[] nameOut = new Object[1];
                                decodeName(zero, zeroCopy, (byte) (zeroCopy + 2), nameOut);
                                method = target.getMethod((String) nameOut[0], Object.class, Object.class);
                                ReflectionCache.methods.put(-246198189, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            failure = t;
                            break decode;
                        }
                    }
                    chars = masked;
                }
                // Rotates left by rotation, which must not exceed count. For example, "abcde" with
                // rotation 2 gives split 3; copy[0..2) goes to the end and copy[2..5) goes to the
                // front, giving "cdeab".
                if (rotation > 0) {
                    char[] copy = new char[count];
                    System.arraycopy(chars, 0, copy, 0, count);
                    int split = count - rotation;
                    System.arraycopy(copy, 0, chars, split, rotation);
                    System.arraycopy(copy, rotation, chars, 0, split);
                }
                // The reversal fills a new array from the end, so chars is only replaced once the
                // copy is complete.
                if (reverse) {
                    char[] reversed = new char[count];
                    cursor.index = 0;
                    while (cursor.index < count) {
                        reversed[cursor.index] = chars[count - cursor.index - 1];
                        cursor.index++;
                    }
                    chars = reversed;
                }
                // counterB is set to 1 in the static initializer and no shown method reassigns it.
                // round is therefore 66, which is even, so each char is reduced by shift and the
                // index advances; with shift 3, 'd' becomes 'a'.
                if (shift > 0) {
                    cursor.index = 0;
                    while (cursor.index < count) {
                        int round = counterB + 65;
                        counterA = round % 128;
                        int nextIndex;
                        if (round % 2 != 0) {
                            chars[cursor.index] = (char) (chars[cursor.index] << params[2]);
                            nextIndex = cursor.index;
                        } else {
                            chars[cursor.index] = (char) (chars[cursor.index] - params[2]);
                            nextIndex = cursor.index + 1;
                        }
                        cursor.index = nextIndex;
                    }
                }
                out[0] = new String(chars);
                return;
            }
            // Method.invoke wraps errors thrown by the target in InvocationTargetException, so the
            // cause is rethrown when present.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // rethrow lets any checked throwable escape without a throws clause on decryptText.
            throw rethrow(undeclared);
        }
    }

    /**
     * Reads the certificate of the selected card, or reports the failure and returns
     * the fallback status word when the token is missing.
     */
    private byte[] readCardCertificate() throws IOException, SnappydbException {
        int local = 2 % 2;
        int next = flagSecondary + 53;
        flagPrimary = next % 128;
        int parity = next % 2;

        // The fetched token is discarded. The call serves only to throw ItemNotFoundException when
        // no token exists for the selected card.
        try {
            ((TokenManager) ServiceLocator.dispatchByHash(new Object[0],
                    270903095, -270903095, (int) System.currentTimeMillis()))
                    .getToken(SecureStrings.getSelectedCard()).fetch();
            return CryptoUtils2.getInstance().readCertificate();
        } catch (ItemNotFoundException ex) {
            String inputName = (String) SecureStrings.dispatch(new Object[0], -111485909, 111485909,
                    (int) System.currentTimeMillis());

            String inputText;
            // The card's own name is used when it has one; otherwise the text comes from the same
            // dispatch that produced inputName.
            if (SecureStrings.getSelectedCard().hasName()) {
                inputText = SecureStrings.getSelectedCard().getName();
                int after = flagSecondary + 63;
                flagPrimary = after % 128;
                int afterParity = after % 2;
            } else {
                inputText = (String) SecureStrings.dispatch(new Object[0], -111485909, 111485909,
                        (int) System.currentTimeMillis());
            }

            notifyFailureDetails(inputName, inputText);
            // A missing token yields the status word 27013 (0x6985) rather than certificate bytes.
            byte[] fallbackCode = ByteUtils.fromStatusWord((short) 27013);

            int last = flagPrimary + 79;
            flagSecondary = last % 128;
            int lastParity = last % 2;

            return fallbackCode;
        }
    }

    /**
     * Returns true if the provided card's AID list contains the embedded AID identifier.
     */
    private boolean hasMatchingAid(Basket wrapper) {
        int local = 2 % 2;
        int next = flagPrimary + 15;
        flagSecondary = next % 128;
        String embeddedShort;
        Object placeholder;
        if (next % 2 == 0) {
            // Both branches make the same calls, so the counter parity changes only the static
            // fields. The AID list must be non-null, or contains throws NullPointerException.
            embeddedShort = wrapper.getProfile().getApplication().getData().getDetails().getAidList();
            int[] params = {};
            Object[] out = new Object[1];
            decryptText(params, true, "", out);
            placeholder = out[0];
        } else {
            embeddedShort = wrapper.getProfile().getApplication().getData().getDetails().getAidList();
            int[] params = {};
            Object[] out = new Object[1];
            decryptText(params, true, "", out);
            placeholder = out[0];
        }
        // Returns true when the decoded identifier occurs anywhere in the AID list string, not
        // only as a whole entry.
        return embeddedShort.contains(((String) placeholder).intern());
    }

    // Builds a string from nameBytes into out[0].
    private static void decodeName(byte first, short second, int third, Object[] out) {
        // The first byte written is 99 - third. With first 0, the result has length 1 and last is
        // 0, so the loop writes that one byte and returns without reading nameBytes. The callers
        // pass third as 0, 1 or 2, giving bytes 99, 98 or 97.
        int value = 99 - third;
        byte[] source = nameBytes;
        int position = 4 - second * 2;
        int scaled = first * 4;
        byte[] result = new byte[1 - scaled];
        int last = 0 - scaled;
        int index = -1;
        // When nameBytes is null, the start value is taken from position + last instead of from
        // third.
        if (source == null) {
            int current = position;
            current++;
            value = position + last;
            position = current;
        }
        while (true) {
            index++;
            result[index] = (byte) value;
            if (index == last) {
                // The hibyte constructor with 0 maps each byte to a char in 0..255.
                out[0] = new String(result, 0);
                return;
            }
            byte delta = source[position];
            position++;
            value += delta;
        }
    }

    /**
     * Called from the static initializer, so nameBytes and nameSeed are set before any other
     * static member of the class is used.
     */
    static void initDataKey() {
        nameBytes = new byte[]{};
        nameSeed = 8;
    }

    /**
     * The unchecked cast lets any Throwable escape as if unchecked. The RuntimeException return
     * type lets callers write throw rethrow(...), which the compiler treats as ending the path.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
