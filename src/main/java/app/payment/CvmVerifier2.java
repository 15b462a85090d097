/*
 * Handles the outcome of cardholder verification for a wallet card. A mobile PIN goes through
 * verifyPin, and other verification sessions go through cancel and onFailure, which both hand off
 * to dispatchCvm. Each path looks the card up by id and calls verifyWithFallback with a CvmType,
 * the verification data and an ApiPaths value. On success it attaches a request context to the
 * card's EventBus2, dispatches a FailureEvent for the path and card, then discards and completes
 * the session. Failures map to Failure codes before the session is failed. The static counters
 * counterA and counterB are shared by every call, and their parity picks branches; decodeString
 * and decodeChars build strings from int and byte tables, finding helper methods reflectively and
 * caching them in ReflectionCache.methods.
 */
package app.payment;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.cysafen.cbp.application.Failure;
import com.cysafen.cbp.generic.common.model.ApiPaths;
import com.cysafen.cbp.wallet.common.model.CvmPolicy;
import com.cysafen.cbp.wallet.common.model.CvmType;
import com.snappydb.SnappydbException;

import java.lang.reflect.Method;

import javax.crypto.Cipher;

public class CvmVerifier2
        extends  app.payment.CvmVerificationTask {
    /**
     * Byte table that decodeChars walks to derive each byte after the first; initTables sets it to
     * a non-null empty array, so decodeChars takes its table branch.
     */
    private static byte[] decodeTable = null;
    private static int decodeSeed;
    /**
     * localCounterA and localCounterB are advanced only inside decodeString, each as a sum modulo
     * 128 of the other, keeping them in 0..127.
     */
    private static int localCounterA;
    private static int localCounterB;
    /**
     * Shared across all instances and calls: every update stores (other counter + constant) % 128
     * into one counter, and the parity of that sum chooses branches in verifyPin, cancel and
     * dispatchCvm.
     */
    private static int counterA;
    private static int counterB;
    /**
     * Key source for decodeString; both of its key arrays start from this array, so its length
     * fixes how many round keys exist.
     */
    private static int[] codes;

    static {
        // Runs before the counters are assigned so decodeTable is set before any string decoding
        // can read it.
        CvmVerifier2.initTables();
        localCounterA = 0;
        localCounterB = 1;
        counterA = 0;
        counterB = 1;
        codes = new int[]{};
    }

    /**
     * Verifies a mobile PIN for the card named by pin.getCardId(); the branch taken depends on
     * counterA, and a WalletException from the lookup or the verification turns into a Failure.d
     * event and a failed session.
     */
    @CvmRule(scheme = CardScheme.VISA, priority = 5,
            pins = {CvmPolicy.CARD_PIN_EXTERNAL, CvmPolicy.CARD_PIN_INTERNAL, CvmPolicy.WALLET_PIN_INTERNAL})
    public void verifyPin(MobilePinCvm pin) {
        int t = 2 % 2;
        // With counterA = 0, step is 43: counterB becomes 43 and, since 43 is odd, the first
        // branch runs.
        int step = counterA + 43;
        counterB = step % 128;

        String cardId = pin.getCardId();

        try {
            if (step % 2 != 0) {
                // The basket found for the card id is cast to PaymentCard2 and checked against the
                // PIN data on PIN_PATH; only a true result triggers the success steps below.
                if ((this.verifyWithFallback((PaymentCard2) (findBasket(cardId)), CvmType.MOBILE_PIN, pin.getData(), ApiPaths.PIN_PATH))) {
                    // The request context is built by decodeEvent from session value 6, a pair of
                    // constants and the current time truncated to int, then attached to the card's
                    // own bus.
                    EventBus2.getOrCreate(cardId).attach((RequestContext2) RequestContext2.decodeEvent(
                            new Object[]{CryptoUtils2.getSessionModel().getSessionValue(6)},
                            -1999101227,
                            1999101227,
                            (int) System.currentTimeMillis()));
                    // The event goes out before the session is discarded and completed, so
                    // listeners see it while the card's session still exists.
                    EventBus2.getInstance().dispatch(new FailureEvent(ApiPaths.PIN_PATH, cardId));
                    pin.discard(cardId);
                    pin.complete();
                }
                // Advances counterA from counterB, so the next call's parity differs from this
                // one.
                int next = counterB + 97;
                counterA = next % 128;
                int parity = next % 2;
                return;
            }
            this.verifyWithFallback((PaymentCard2) (findBasket(cardId)), CvmType.MOBILE_PIN, pin.getData(), ApiPaths.PIN_PATH);
            throw null;
        } catch (final WalletException ex) {
            // The card id travels in an Object array with the Failure.d code, and the same code is
            // passed to pin.fail after the session is discarded.
            EventBus2.getInstance().dispatch(new FailureEvent(ApiPaths.PIN_PATH, Failure.d, new Object[]{cardId}));
            pin.discard(cardId);
            pin.fail(Failure.d);
        }
    }

    /**
     * Runs a non-PIN verification for cvm; useCard selects ALTERNATE_PATH instead of DEFAULT_PATH,
     * and that path is reused for the verification and for every event and error report below.
     */
    private  void dispatchCvm(final BaseCardSession cvm, boolean useCard) {
        int s = 2 % 2;

        final ApiPaths path;
        if (!useCard) {
            path = ApiPaths.DEFAULT_PATH;
        } else {
            int step = counterA + 95;
            counterB = step % 128;
            int parity = step % 2;
            path = ApiPaths.ALTERNATE_PATH;
        }

        Object[] decoded = new Object[1];
        if (useCard) {
            decodeString(32 - (ViewConfiguration.getKeyRepeatTimeout() >> 16), new int[]{}, decoded);
        } else {
            decodeString(34 - Color.blue(0), new int[]{}, decoded);
        }
        ((String) decoded[0]).intern();

        // Read once and reused in every catch block, so error reports name the same card as the
        // verification.
        final String cardId = cvm.getCardId();

        try {
            // The Cipher built for this session feeds whichever branch below produces the
            // verification data.
            final Cipher cipher = createCipher(cvm);
            final byte[] data;
            int step;
            // If CvmPolicy is not enabled, the policy factory finishes the cipher for this card
            // id; otherwise a ByteHolder obtained through dispatchByHash finishes it without the
            // card id.
            if (!CvmPolicy.isEnabled()) {
                data = ServiceLocator.getPolicyFactory().doFinal(cardId, cipher);
                step = counterA + 69;
            } else {
                // check is computed from counterB and also written to counterA; its parity picks
                // between the two dispatch calls.
                int check = counterB + 55;
                counterA = check % 128;
                if (check % 2 == 0) {
                    data = ((ByteHolder) ServiceLocator.dispatchByHash(
                            new Object[0],
                            -1481583596,
                            1481583609,
                            (int) System.currentTimeMillis())).doFinal(cipher);
                } else {
                    data = ((ByteHolder) ServiceLocator.dispatchByHash(
                            new Object[0],
                            -1481583596,
                            1481583609,
                            (int) System.currentTimeMillis())).doFinal(cipher);
                    int unused = 45 / 0;
                }
                step = counterA + 123;
            }
            // step comes from whichever branch ran, so counterB follows that branch's constant (69
            // or 123).
            counterB = step % 128;
            int parity = step % 2;

            // The data is checked as CvmType.FINGERPRINT on the chosen path; only a true result
            // leads to the success steps.
            final boolean allowed = this.verifyWithFallback((PaymentCard2) (findBasket(cardId)),
                    CvmType.FINGERPRINT, data, path);
            if ((allowed)) {
                EventBus2.getOrCreate(cardId).attach((RequestContext2) RequestContext2.decodeEvent(
                        new Object[]{CryptoUtils2.getSessionModel().getSessionValue(6)},
                        -1999101227,
                        1999101227,
                        (int) System.currentTimeMillis()));
                EventBus2.getInstance().dispatch(new FailureEvent(path, cardId));
                cvm.discard(cardId);
                cvm.complete();
            }
            int next = counterA + 31;
            counterB = next % 128;
            int nextParity = next % 2;
        } catch (final WalletException | SnappydbException ex) {
            EventBus2.getInstance().dispatch(new FailureEvent(path, Failure.d, new Object[]{cardId}));
            cvm.discard(cardId);
            cvm.fail(Failure.d);
        } catch (final MessageText ex) {
            // submitEvent runs first, then the Failure.i event; the session is discarded before
            // fail is called.
            submitEvent(path, cardId);
            EventBus2.getInstance().dispatch(new FailureEvent(path, Failure.i, new Object[]{cardId}));
            cvm.discard(cardId);
            cvm.fail(Failure.i);
        } catch (final SecurityException ex) {
            // No FailureEvent is dispatched here; only submitEvent runs before the session fails
            // with Failure.p.
            submitEvent(path, cardId);
            cvm.discard(cardId);
            cvm.fail(Failure.p);
        }
    }

    // Decodes an obfuscated string with a 16-round Feistel network; helper methods are resolved reflectively and cached.
    private static void decodeString(int length, int[] encoded, Object[] out) {
        try {
            int t = 2 % 2;
            // Holds the per-block state used below: the left and right 32-bit halves and index,
            // the position in encoded.
            Blowfish cipher = new Blowfish();
            char[] decrypted = new char[4];
            // Each pair of encoded ints yields four chars, so the buffer has two chars per int.
            char[] result = new char[encoded.length * 2];
            int[] keys = codes;
            Throwable failure;
            failed:
            {
                // Each key code is mapped through a reflectively found static int-to-int method,
                // cached under 1629655756 so the lookup and name decoding happen only on a cache
                // miss.
                if (keys != null) {
                    int count = keys.length;
                    int[] mapped = new int[count];
                    for (int i = 0; i < count; i++) {
                        int numberCode = keys[i];
                        int value;
                        try {
                            Object[] args = {numberCode};
                            Object method = ReflectionCache.methods.get(1629655756);
                            if (method == null) {
                                Class<?> type = (Class<?>) ReflectionCache.loadClass((char) Color.argb(0,
                                        0, 0, 0), 1507 - TextUtils.indexOf("", ""), 10 - View.resolveSize(0, 0));
                                byte zero = (byte) 0;
                                byte zeroCopy = zero;
                                Object[] name = new Object[1];
                                decodeChars(zero, zeroCopy, (byte) (zeroCopy + 1), name);
                                method = type.getMethod((String) name[0], int.class);
                                ReflectionCache.methods.put(1629655756, method);
                            }
                            value = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable th) {
                            failure = th;
                            break failed;
                        }
                        mapped[i] = value;
                    }
                    keys = mapped;
                }
                // The round key array has as many slots as mapped keys; rounds read slots 0 to 15
                // and the final step reads 16 and 17, so at least 18 are needed.
                int keyLength = keys.length;
                int[] endianness = new int[keyLength];
                // codes is mapped a second time through the same cached method; this copy fills
                // the round key array.
                int[] in = codes;
                if (in != null) {
                    int step = localCounterA + 77;
                    localCounterB = step % 128;
                    int[] mapped;
                    int count;
                    if (step % 2 == 0) {
                        count = in.length;
                        mapped = new int[count];
                    } else {
                        count = in.length;
                        mapped = new int[count];
                    }
                    for (int i = 0; i < count; i++) {
                        int ii = in[i];
                        int value;
                        try {
                            Object[] args = {ii};
                            Object method = ReflectionCache.methods.get(1629655756);
                            if (method == null) {
                                Class<?> type = (Class<?>) ReflectionCache.loadClass((char) (ViewConfiguration.getKeyRepeatDelay()
                                        >> 16), (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 1507,
                                        Color.red(0) + 10);
                                byte zero = (byte) 0;
                                byte zeroCopy = zero;
                                Object[] name = new Object[1];
                                decodeChars(zero, zeroCopy, (byte) (zeroCopy + 1), name);
                                method = type.getMethod((String) name[0], int.class);
                                ReflectionCache.methods.put(1629655756, method);
                            }
                            value = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable th) {
                            failure = th;
                            break failed;
                        }
                        mapped[i] = value;
                    }
                    in = mapped;
                }
                // Copies keyLength values, so the second mapping must be at least as long as the
                // first.
                System.arraycopy(in, 0, endianness, 0, keyLength);
                cipher.index = 0;
                blocks:
                while (true) {
                    // Blocks are two ints wide, and index + 1 is read, so encoded must have an
                    // even length.
                    if (cipher.index < encoded.length) {
                        // Each int is split into high and low 16-bit chars and rejoined into a
                        // 32-bit half; for example 0x00030004 yields chars 3 and 4 and left =
                        // 0x00030004.
                        decrypted[0] = (char) (encoded[cipher.index] >> 16);
                        decrypted[1] = (char) encoded[cipher.index];
                        decrypted[2] = (char) (encoded[cipher.index + 1] >> 16);
                        decrypted[3] = (char) encoded[cipher.index + 1];
                        cipher.left = (decrypted[0] << 16) + decrypted[1];
                        cipher.right = (decrypted[2] << 16) + decrypted[3];
                        // The round keys go through expandKey before each block and again after
                        // it.
                        Blowfish.expandKey(endianness);
                        int round = 0;
                        // Sixteen rounds per block; the parity of a localCounter sum picks one of
                        // two equivalent round bodies.
                        while (round < 16) {
                            int step = localCounterB + 115;
                            localCounterA = step % 128;
                            if (step % 2 != 0) {
                                // A round XORs left with that round's key, substitutes it, and
                                // combines it reflectively with the cipher state; left then takes
                                // the old right and right takes the mixed value.
                                cipher.left ^= endianness[round];
                                int substituted = Blowfish.substitute(cipher.left);
                                int mixed;
                                try {
                                    Object[] args = new Object[4];
                                    args[3] = cipher;
                                    args[2] = cipher;
                                    args[1] = substituted;
                                    args[0] = cipher;
                                    Object method = ReflectionCache.methods.get(-1216112817);
                                    if (method == null) {
                                        long elapsedRealtime = SystemClock.elapsedRealtime();
                                        char seed = (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)
                                                + 23950);
                                        int classIndex = 155 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                        method = ((Class<?>) ReflectionCache.loadClass(seed, classIndex,
                                                23 - (packedPositionForGroup < 0L ? -1
                                                        : packedPositionForGroup == 0L ? 0 : 1)))
                                                .getMethod("", Object.class, int.class, Object.class, Object.class);
                                        ReflectionCache.methods.put(-1216112817, method);
                                    }
                                    mixed = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable th) {
                                    failure = th;
                                    break blocks;
                                }
                                cipher.left = cipher.right;
                                cipher.right = mixed;
                                // Adding 124 takes round past 16, so the loop ends after this
                                // round.
                                round += 124;
                                continue;
                            }
                            cipher.left ^= endianness[round];
                            int substituted = Blowfish.substitute(cipher.left);
                            int mixed;
                            try {
                                Object[] args = new Object[4];
                                args[3] = cipher;
                                args[2] = cipher;
                                args[1] = substituted;
                                args[0] = cipher;
                                Object method = ReflectionCache.methods.get(-1216112817);
                                if (method == null) {
                                    char seed = (char) (23951 - (ViewConfiguration.getDoubleTapTimeout() >> 16));
                                    int classIndex = 154 - TextUtils.indexOf("", '0', 0);
                                    float complexToFloat = TypedValue.complexToFloat(0);
                                    method = ((Class<?>) ReflectionCache.loadClass(seed, classIndex,
                                            (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 23))
                                            .getMethod("", Object.class, int.class, Object.class, Object.class);
                                    ReflectionCache.methods.put(-1216112817, method);
                                }
                                mixed = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable th) {
                                failure = th;
                                break blocks;
                            }
                            cipher.left = cipher.right;
                            cipher.right = mixed;
                            round++;
                        }
                        // Undoes the last round's swap, then XORs right with key 16 and left with
                        // key 17.
                        int temp = cipher.left;
                        cipher.left = cipher.right;
                        cipher.right = temp;
                        cipher.right ^= endianness[16];
                        cipher.left ^= endianness[17];
                        int leftCopy = cipher.left;
                        int rightCopy = cipher.right;
                        // The two halves are split back into four 16-bit chars and written at
                        // index * 2, matching the two ints this block consumed.
                        decrypted[0] = (char) (cipher.left >>> 16);
                        decrypted[1] = (char) cipher.left;
                        decrypted[2] = (char) (cipher.right >>> 16);
                        decrypted[3] = (char) cipher.right;
                        Blowfish.expandKey(endianness);
                        result[cipher.index * 2] = decrypted[0];
                        result[cipher.index * 2 + 1] = decrypted[1];
                        result[cipher.index * 2 + 2] = decrypted[2];
                        result[cipher.index * 2 + 3] = decrypted[3];
                        // advances cipher.index to the next block
                        try {
                            Object[] args = new Object[2];
                            args[1] = cipher;
                            args[0] = cipher;
                            Object method = ReflectionCache.methods.get(1602895181);
                            if (method == null) {
                                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                float complexToFloat = TypedValue.complexToFloat(0);
                                Class<?> type = (Class<?>) ReflectionCache.loadClass((char) (37547
                                                - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)),
                                        (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 263,
                                        TextUtils.lastIndexOf("", '0', 0) + 11);
                                byte zero = (byte) 0;
                                byte zeroCopy = zero;
                                Object[] name = new Object[1];
                                decodeChars(zero, zeroCopy, (byte) zeroCopy, name);
                                method = type.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionCache.methods.put(1602895181, method);
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable th) {
                            failure = th;
                            break blocks;
                        }
                    }
                    // Only the first length chars are kept, so length must not exceed
                    // encoded.length * 2.
                    String decoded = new String(result, 0, length);
                    int step = localCounterA + 49;
                    localCounterB = step % 128;
                    int parity = step % 2;
                    out[0] = decoded;
                    return;
                }
            }
            // Reflective calls wrap a target's exception, so the cause is thrown in place of the
            // wrapper when one exists.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // Passes any Throwable, checked or not, out of a method that declares none.
            throw rethrow(undeclared);
        }
    }

    /**
     * counterA decides the path: with counterA = 0, step is 71, which is odd, so dispatchCvm uses
     * ALTERNATE_PATH; an even step means DEFAULT_PATH.
     */
    @CvmRule(scheme = CardScheme.VISA, priority = 5,
            pins = {CvmPolicy.CARD_PIN_EXTERNAL, CvmPolicy.CARD_PIN_INTERNAL, CvmPolicy.WALLET_PIN_INTERNAL})
    public void cancel(final CvmCallback cvm) {
        int t = 2 % 2;
        int step = counterA + 71;
        counterB = step % 128;
        dispatchCvm(cvm, step % 2 != 0);
        int next = counterA + 83;
        counterB = next % 128;
        int parity = next % 2;
    }

    /**
     * Passes useCard = false, so this entry point uses DEFAULT_PATH whatever the counters hold.
     */
    @CvmRule(scheme = CardScheme.VISA, priority = 5,
            pins = {CvmPolicy.CARD_PIN_EXTERNAL, CvmPolicy.CARD_PIN_INTERNAL, CvmPolicy.WALLET_PIN_INTERNAL})
    public void onFailure(final FingerprintCvmHandler cvm) {
        int t = 2 % 2;
        int step = counterA + 25;
        counterB = step % 128;
        int parity = step % 2;
        dispatchCvm(cvm, false);
        int next = counterA + 69;
        counterB = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    /**
     * Builds a string of 1 - shortsB * 3 bytes: the first byte is 113 - mask, and each later byte
     * is the previous one minus table[keyL], with keyL starting at 4 - shortsA * 3 and rising by
     * one per byte.
     */
    private static void decodeChars(short shortsA, byte shortsB, short mask, Object[] counter) {
        byte[] table = decodeTable;
        int keyS = 113 - mask;
        int size = 1 - shortsB * 3;
        int keyL = 4 - shortsA * 3;
        byte[] xorArray = new byte[size];
        done:
        {
            int keySeed;
            int xorArraySize;
            // With no table, the running value starts at keyL and each step subtracts the original
            // 113 - mask value.
            if (table == null) {
                keySeed = keyS;
                xorArraySize = 0;
                keyS = keyL;
            } else {
                xorArraySize = 0;
                xorArray[xorArraySize++] = (byte) keyS;
                // A size of one stops after the first byte, so the table is not read.
                if (xorArraySize == size) {
                    break done;
                }
                keySeed = table[keyL];
            }
            while (true) {
                keyL++;
                keyS += -keySeed;
                xorArray[xorArraySize++] = (byte) keyS;
                if (xorArraySize == size) {
                    break;
                }
                keySeed = table[keyL];
            }
        }
        // The two-argument byte constructor uses 0 as the high byte, so each byte becomes a char
        // from 0 to 255.
        counter[0] = new String(xorArray, 0);
    }

    /**
     * Called from the static initializer; leaves decodeTable non-null and empty.
     */
    static void initTables() {
        decodeTable = new byte[]{};
        decodeSeed = 234;
    }

    /**
     * The unchecked cast to T lets a checked Throwable escape undeclared; the RuntimeException
     * return type lets callers write throw rethrow(x), and the method itself only throws and does
     * not return.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
