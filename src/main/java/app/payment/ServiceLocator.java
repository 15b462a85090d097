/*
 * Static getters hand out the payment layer's shared components, most by delegating to a
 * component's getInstance or dispatch entry point. The fetch methods pass a key and a salt to
 * dispatchByHash. Its switch value reduces to key plus salt, which selects a private create method
 * or an inline lookup. A few getters build cipher helpers lazily into static fields, and
 * ServiceCache.release clears those fields so the next call builds them again. Nearly every method
 * also moves the shared counters stepIndex and stepBase modulo 128 and branches on their parity.
 * decodeString and decodeName rebuild text and method names, resolving helper methods by
 * reflection and caching them in ReflectionCache.methodCache.
 */
package app.payment;

import android.content.res.Resources;
import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import app.KeyValueStore;

import com.cysafen.cbp.application.Failure;

import java.lang.reflect.Method;

import payment.KeyDatabase;

/**
 * Static accessors for the application's shared components.
 */
public final class ServiceLocator {

    /**
     * Table that decodeName subtracts from while it rebuilds a name; initKeys assigns it from the
     * static initializer, and it is null before that.
     */
    private static byte[] keyBytes = null;
    private static int keyOffset = 0;
    /**
     * Lazily built instances: each getter fills its field when CryptoUtils.isNull reports it
     * empty, and ServiceCache.release clears them together.
     */
    private static IsoPadding cachedIsoPadding;
    private static AlgorithmNames cachedCipher2;
    private static AesCipher cachedAesCipher;
    private static Cipher3 cachedCipher3;
    private static CryptoProvider cachedKeyset;
    private static BaseCipher4 cachedBaseCipher4;
    // Rolling counters updated on every call; only their parity is inspected.
    private static int indexA;
    private static int indexB;
    /**
     * Both are rewritten as (other + positive constant) % 128 from non-negative starts, so each
     * stays within 0..127.
     */
    private static int stepIndex;
    private static int stepBase;
    // Key characters used by decodeString.
    private static char charA;
    private static char charB;
    private static char charC;
    private static char charD;

    static {
        // initKeys runs before the counters and key chars are assigned, so keyBytes is in place
        // before any decode can read it.
        initKeys();
        indexA = 0;
        indexB = 1;
        stepIndex = 0;
        stepBase = 1;
        charA = '\u0cf4';
        charB = '\ufb1b';
        charC = '\u98a9';
        charD = '\ub338';
    }

    /**
     * Routes to one of the factory methods below; the case is computed
     * from the three key arguments.
     */
    public static Object dispatchByHash(Object[] args, int key, int salt, int seed) {
        // These complements feed the switch expression; taken bit by bit, the expression cancels
        // down to key + salt.
        int notSalt = ~salt;
        int notKey = ~key;
        int notSeed = ~seed;
        Object result;
        // Checking all eight bit combinations of key, salt and seed shows this weighted sum equals
        // key + salt in int arithmetic, so seed never changes the case. Example: fetchCipher2
        // passes -1954056519 and 1954056523, which sum to 4 and reach createCipher2;
        // fetchTokenManager passes 270903095 and -270903095, which sum to 0 and land in default.
        switch (key * -1965 + salt * 984 + (key | notSalt) * 983 + (~(notSalt | notSeed) | notKey) * -983
                + (~(notKey | salt) | ~(notSeed | notKey)) * 983) {
            case 1:
                result = createCryptoEngine(args);
                break;
            case 2:
                result = createCryptoProvider(args);
                break;
            case 3:
                {
                    // Case 3 returns SessionService.getInstance() inline. Starting from the
                    // initial stepBase of 1, stepIndex becomes (1 + 119) % 128 = 120, and then
                    // stepBase becomes (120 + 97) % 128 = 89.
                    int t = 2 % 2;
                    stepIndex = (stepBase + 119) % 128;
                    int t2 = stepIndex % 2;
                    result = SessionService.getInstance();
                    stepBase = (stepIndex + 97) % 128;
                    int t3 = stepBase % 2;
                    break;
                }
            case 4:
                result = createCipher2(args);
                break;
            case 5:
                result = createStatusReporter(args);
                break;
            case 6:
                {
                    // Case 6 makes the same ChainImpl.newChain call as createResultHolder, with a
                    // key and salt that cancel to zero and the clock as seed.
                    int t = 2 % 2;
                    stepBase = (stepIndex + 33) % 128;
                    int t2 = stepBase % 2;
                    result = (ResultChain) ChainImpl.newChain(new Object[0], -417315220, 417315220,
                            (int) System.currentTimeMillis());
                    stepBase = (stepIndex + 97) % 128;
                    int t3 = stepBase % 2;
                    break;
                }
            case 7:
                result = createFingerprintAuthenticator(args);
                break;
            case 8:
                result = createSecureChannel(args);
                break;
            case 9:
                result = createRequestDispatcher(args);
                break;
            case 10:
                result = createCvmAuthenticator(args);
                break;
            case 11:
                result = createKeyStoreManager(args);
                break;
            case 12:
                result = createResultHolder(args);
                break;
            case 13:
                result = createSecureVault(args);
                break;
            // Any sum outside 1 to 13, including 0, falls through to createTokenManager.
            default:
                result = createTokenManager(args);
                break;
        }
        return result;
    }

    /**
     * Decodes an encoded string two characters at a time over 16 rounds;
     * the round and advance functions are resolved reflectively and cached.
     */
    private static void decodeString(int length, String value, Object[] outputs) {
        // Any throwable from the body, including causes unwrapped from reflective calls, is
        // rethrown unchecked through sneakyThrow, so the method needs no throws clause.
        try {
            int t = 2 % 2;
            Object source;
            // The char array is the encoded input; indexA is stepped from indexB only on the
            // non-null path.
            if (value != null) {
                source = value.toCharArray();
                indexA = (indexB + 85) % 128;
                int t2 = indexA % 2;
            } else {
                source = value;
            }
            char[] data = (char[]) source;
            // DecodeCursor carries the read position. The reflective advance call below is what
            // moves position.index, and the outer loop can end normally only once that index
            // reaches data.length.
            DecodeCursor position = new DecodeCursor();
            // decoded is as long as the input, and the result is later cut to its first length
            // chars.
            char[] decoded = new char[data.length];
            position.index = 0;
            char[] pair = new char[2];
            // Each pass decodes one two-char block in place in pair and copies it into decoded at
            // the current index and the next one.
            while (position.index < data.length) {
                indexB = (indexA + 9) % 128;
                int parity = indexB % 2;
                // sum is the round constant and drops by 40503 after each completed round. After
                // the first round it is 58224 - 40503 = 17721, and after the second it is -22782.
                int sum = 58224;
                int round;
                // The parity of indexB picks the block layout. On even parity the current char is
                // duplicated and the rounds start at 1, giving 15 rounds. On odd parity the
                // current and next chars are paired and all 16 rounds run from 0.
                if (parity == 0) {
                    pair[0] = data[position.index];
                    pair[1] = data[position.index];
                    round = 1;
                } else {
                    pair[0] = data[position.index];
                    pair[1] = data[position.index + 1];
                    round = 0;
                }
                while (true) {
                    Throwable error;
                    roundBlock: {
                        // A round has two half-steps. The first replaces pair[1] using pair[0],
                        // and the second replaces pair[0] using the new pair[1].
                        if (round < 16) {
                            indexA = (indexB + 39) % 128;
                            int t2 = indexA % 2;
                            char right = pair[1];
                            char left = pair[0];
                            // Because + binds tighter than ^, this is (left + sum) XOR ((left <<
                            // 4) + key). The key is the low 16 bits of charB XOR the long
                            // constant, taken by the char cast.
                            int mixed = left + sum ^ (left << 4) + (char) (int) (charB ^ 0x766971c927398f5dL);
                            int shifted = left >>> 5;
                            char firstKey = charC;
                            char newRight;
                            try {
                                Object[] roundArgs = new Object[4];
                                // The four ints are the other half, the mixed value, the shifted
                                // value and a key char, matching the four int parameters of the
                                // method looked up below.
                                roundArgs[3] = (int) firstKey;
                                roundArgs[2] = shifted;
                                roundArgs[1] = mixed;
                                roundArgs[0] = (int) right;
                                // The round method is cached under 22494216. Both half-steps use
                                // that key, so whichever runs first fills the entry for the other.
                                Object method = ReflectionCache.methodCache.get(22494216);
                                if (method == null) {
                                    char classKey = (char) (TextUtils.indexOf("", '0', 0, 0) + 1);
                                    int classOffset = 1021 - Color.green(0);
                                    float scrollFriction = ViewConfiguration.getScrollFriction();
                                    // resolveClass receives a char, an int and a third value
                                    // computed from platform calls; decodeName then rebuilds the
                                    // method name from keyBytes.
                                    Class owner = (Class) ReflectionCache.resolveClass(classKey, classOffset,
                                            (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 19);
                                    byte seed = (byte) 0;
                                    byte offset = (byte) (seed - 1);
                                    Object[] name = new Object[1];
                                    decodeName(seed, offset, (byte) (offset + 1), name);
                                    method = owner.getMethod((String) name[0], int.class, int.class, int.class,
                                            int.class);
                                    ReflectionCache.methodCache.put(22494216, method);
                                }
                                // The static method's result is unboxed from Character. A failure
                                // jumps out of roundBlock with error set, skipping the rest of the
                                // block.
                                newRight = (Character) ((Method) method).invoke(null, roundArgs);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break roundBlock;
                            }
                            pair[1] = newRight;
                            char oldLeft = pair[0];
                            // This is the same mix as above, applied to the new right half, with
                            // charD as the added key and charA as the fourth argument.
                            int mixed2 = newRight + sum ^ (newRight << 4) + (char) (int) (charD ^ 0x766971c927398f5dL);
                            int shifted2 = newRight >>> 5;
                            char secondKey = charA;
                            char newLeft;
                            try {
                                Object[] roundArgs = new Object[4];
                                roundArgs[3] = (int) secondKey;
                                roundArgs[2] = shifted2;
                                roundArgs[1] = mixed2;
                                roundArgs[0] = (int) oldLeft;
                                Object method = ReflectionCache.methodCache.get(22494216);
                                if (method == null) {
                                    // This lookup is the same as the first except for how
                                    // resolveClass's arguments are computed; it runs only if the
                                    // cache still lacks the entry.
                                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                    Class owner = (Class) ReflectionCache.resolveClass((char) (1
                                            - (currentThreadTimeMillis < -1L ? -1
                                            : currentThreadTimeMillis == -1L ? 0 : 1)), -16776195 - Color.rgb(0, 0, 0),
                                            20 - (android.os.Process.myTid() >> 22));
                                    byte seed = (byte) 0;
                                    byte offset = (byte) (seed - 1);
                                    Object[] name = new Object[1];
                                    decodeName(seed, offset, (byte) (offset + 1), name);
                                    method = owner.getMethod((String) name[0], int.class, int.class, int.class,
                                            int.class);
                                    ReflectionCache.methodCache.put(22494216, method);
                                }
                                newLeft = (Character) ((Method) method).invoke(null, roundArgs);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break roundBlock;
                            }
                            pair[0] = newLeft;
                            // Lowering sum and raising round here is what carries the block toward
                            // the exit at round 16.
                            sum -= 40503;
                            round++;
                            continue;
                        }
                        // After the last round the block is written back at index and index + 1.
                        // The cursor must therefore leave room for a full pair inside decoded at
                        // every index it visits.
                        decoded[position.index] = pair[0];
                        decoded[position.index + 1] = pair[1];
                        try {
                            Object[] advanceArgs = new Object[2];
                            // The advance method gets the cursor in both slots and is cached under
                            // 842687319; it must move position.index forward for the outer loop to
                            // end.
                            advanceArgs[1] = position;
                            advanceArgs[0] = position;
                            Object method = ReflectionCache.methodCache.get(842687319);
                            if (method == null) {
                                char classKey = (char) (View.getDefaultSize(0, 0) + 59548);
                                int classOffset = Color.red(0) + 858;
                                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                Class owner = (Class) ReflectionCache.resolveClass(classKey, classOffset,
                                        (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 9);
                                byte seed = (byte) 1;
                                byte offset = (byte) -seed;
                                Object[] name = new Object[1];
                                decodeName(seed, offset, (byte) (offset + 1), name);
                                method = owner.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionCache.methodCache.put(842687319, method);
                            }
                            ((Method) method).invoke(null, advanceArgs);
                            // This break leaves the inner while(true) and returns to the outer
                            // loop for the next block.
                            break;
                        } catch (Throwable thrown) {
                            error = thrown;
                        }
                    }
                    // Execution reaches here only after a failed reflective call. Method.invoke
                    // wraps exceptions thrown by the target in InvocationTargetException, so the
                    // cause is rethrown when present, and otherwise the error itself.
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
            }
            // The output is cut to length chars, so length must not exceed data.length, or the
            // String constructor throws.
            outputs[0] = new String(decoded, 0, length);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The constructor is private and ends by throwing UnsupportedOperationException, so
     * ServiceLocator is never instantiated; its message comes from decodeString and is interned.
     */
    private ServiceLocator() {
        int length = Color.red(0) + 50;
        Object[] result = new Object[1];
        decodeString(length, "",
                result);
        String message = ((String) result[0]).intern();
        throw new UnsupportedOperationException(message);
    }

    /**
     * Returns the FailureReporter3 that FailureReporter3.dispatchByHash yields for a key and salt
     * that cancel to zero, with the current time cast to int as seed; stepBase is derived from
     * stepIndex first.
     */
    public static FailureReporter3 getPrimaryFactory() {
        int t = 2 % 2;
        stepBase = (stepIndex + 69) % 128;
        if (stepBase % 2 == 0) {
            FailureReporter3 factory = (FailureReporter3) FailureReporter3.dispatchByHash(new Object[0], 784256333,
                    -784256333, (int) System.currentTimeMillis());
            throw null;
        }
        FailureReporter3 factory = (FailureReporter3) FailureReporter3.dispatchByHash(new Object[0], 784256333,
                -784256333, (int) System.currentTimeMillis());
        stepIndex = (stepBase + 35) % 128;
        if (stepIndex % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return factory;
    }

    /**
     * Returns StringDecryptor13.getDefault() typed as MessageCatalog, stepping stepBase and then
     * stepIndex around the call.
     */
    public static MessageCatalog getFeatureFactory() {
        int t = 2 % 2;
        stepBase = (stepIndex + 13) % 128;
        int t2 = stepBase % 2;
        MessageCatalog instance = StringDecryptor13.getDefault();
        stepIndex = (stepBase + 15) % 128;
        if (stepIndex % 2 != 0) {
            throw null;
        }
        return instance;
    }

    /**
     * Returns HistoryLoader.getInstance(). stepIndex is derived from stepBase before the lookup,
     * and stepBase from the new stepIndex after it.
     */
    public static HistoryLoader getSessionManager() {
        int t = 2 % 2;
        stepIndex = (stepBase + 59) % 128;
        int t2 = stepIndex % 2;
        HistoryLoader manager = HistoryLoader.getInstance();
        stepBase = (stepIndex + 63) % 128;
        if (stepBase % 2 == 0) {
            throw null;
        }
        return manager;
    }

    /**
     * Returns EligibilityChecker.getInstance(); both branches make the same lookup, and stepIndex
     * is recomputed from stepBase afterwards.
     */
    public static EligibilityChecker getRouteTable() {
        int t = 2 % 2;
        stepIndex = (stepBase + 101) % 128;
        EligibilityChecker checker;
        if (stepIndex % 2 != 0) {
            checker = EligibilityChecker.getInstance();
            int trap = 83 / 0;
        } else {
            checker = EligibilityChecker.getInstance();
        }
        stepIndex = (stepBase + 57) % 128;
        if (stepIndex % 2 != 0) {
            int trap = 5 / 0;
        }
        return checker;
    }

    /**
     * Returns the CardManager2 from CardManager2.dispatch, called with an opposite key and salt
     * and the clock as seed.
     */
    public static CardManager2 getAccountCache() {
        int t = 2 % 2;
        stepIndex = (stepBase + 77) % 128;
        if (stepIndex % 2 != 0) {
            CardManager2 cache = (CardManager2) CardManager2.dispatch(new Object[0], 1136749619, -1136749619,
                    (int) System.currentTimeMillis());
            ((Object) null).hashCode();
            throw null;
        }
        CardManager2 cache = (CardManager2) CardManager2.dispatch(new Object[0], 1136749619, -1136749619,
                (int) System.currentTimeMillis());
        stepBase = (stepIndex + 103) % 128;
        int t2 = stepBase % 2;
        return cache;
    }

    /**
     * Returns TransactionReporter.getInstance() after a single step of stepIndex.
     */
    public static TransactionReporter getCardCacheHolder() {
        int t = 2 % 2;
        stepIndex = (stepBase + 105) % 128;
        if (stepIndex % 2 != 0) {
            TransactionReporter.getInstance();
            ((Object) null).hashCode();
            throw null;
        }
        return TransactionReporter.getInstance();
    }

    /**
     * Returns PendingTransactionSync.getInstance(). stepBase is written twice from stepIndex, with
     * offsets 113 and then 31.
     */
    public static PendingTransactionSync getConfigHolder() {
        int t = 2 % 2;
        stepBase = (stepIndex + 113) % 128;
        int t2 = stepBase % 2;
        PendingTransactionSync sync = PendingTransactionSync.getInstance();
        stepBase = (stepIndex + 31) % 128;
        if (stepBase % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return sync;
    }

    /**
     * Returns NfcAidRegistrar.getInstance() typed as KeyModel.
     */
    public static KeyModel getNetworkGateway() {
        int t = 2 % 2;
        stepIndex = (stepBase + 29) % 128;
        if (stepIndex % 2 != 0) {
            NfcAidRegistrar.getInstance();
            ((Object) null).hashCode();
            throw null;
        }
        return NfcAidRegistrar.getInstance();
    }

    /**
     * Case 5 of dispatchByHash, reached from fetchStatusReporter, whose key and salt sum to 5; it
     * returns StatusReporter.getInstance().
     */
    private static Object createStatusReporter(Object[] args) {
        int t = 2 % 2;
        stepIndex = (stepBase + 57) % 128;
        if (stepIndex % 2 != 0) {
            StatusReporter.getInstance();
            ((Object) null).hashCode();
            throw null;
        }
        StatusReporter reporter = StatusReporter.getInstance();
        stepIndex = (stepBase + 57) % 128;
        if (stepIndex % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return reporter;
    }

    /**
     * Returns the WalletStatusHandler from WalletStatusHandler.dispatch, called with a key of
     * -1109907440 and a salt of 1109907441, one apart, and the clock as seed.
     */
    public static WalletStatusHandler getDeviceProfile() {
        int t = 2 % 2;
        stepBase = (stepIndex + 121) % 128;
        WalletStatusHandler handler;
        if (stepBase % 2 == 0) {
            handler = (WalletStatusHandler) WalletStatusHandler.dispatch(new Object[0], -1109907440, 1109907441,
                    (int) System.currentTimeMillis());
            int trap = 29 / 0;
        } else {
            handler = (WalletStatusHandler) WalletStatusHandler.dispatch(new Object[0], -1109907440, 1109907441,
                    (int) System.currentTimeMillis());
        }
        return handler;
    }

    /**
     * Returns ApduResponseParser.getInstance(); both branches make the same lookup before
     * stepIndex is stepped.
     */
    public static ApduResponseParser getSessionFactory() {
        int t = 2 % 2;
        stepBase = (stepIndex + 9) % 128;
        ApduResponseParser parser;
        if (stepBase % 2 == 0) {
            parser = ApduResponseParser.getInstance();
            int trap = 33 / 0;
        } else {
            parser = ApduResponseParser.getInstance();
        }
        stepIndex = (stepBase + 11) % 128;
        int t2 = stepIndex % 2;
        return parser;
    }

    /**
     * Returns the RequestBuilder from RequestBuilder.dispatchByHash, called with a key and salt
     * that cancel to zero and the clock as seed.
     */
    public static RequestBuilder getRequestBuilder() {
        int t = 2 % 2;
        stepIndex = (stepBase + 123) % 128;
        if (stepIndex % 2 != 0) {
            RequestBuilder builder = (RequestBuilder) RequestBuilder.dispatchByHash(new Object[0], 792446378,
                    -792446378, (int) System.currentTimeMillis());
            throw null;
        }
        return (RequestBuilder) RequestBuilder.dispatchByHash(new Object[0], 792446378, -792446378,
                (int) System.currentTimeMillis());
    }

    /**
     * Case 11 of dispatchByHash, reached from fetchKeyStoreManager (-246267154 + 246267165 = 11);
     * it returns KeySession.za().
     */
    private static Object createKeyStoreManager(Object[] args) {
        int t = 2 % 2;
        stepBase = (stepIndex + 47) % 128;
        int t2 = stepBase % 2;
        KeySession manager = KeySession.za();
        stepIndex = (stepBase + 115) % 128;
        if (stepIndex % 2 != 0) {
            throw null;
        }
        return manager;
    }

    /**
     * Returns CardCache.getInstance(), stepping stepIndex and then stepBase.
     */
    public static CardCache getPaymentMeter() {
        int t = 2 % 2;
        stepIndex = (stepBase + 35) % 128;
        int t2 = stepIndex % 2;
        CardCache cache = CardCache.getInstance();
        stepBase = (stepIndex + 95) % 128;
        int t3 = stepBase % 2;
        return cache;
    }

    /**
     * Returns TransactionSync.getInstance(), stepping stepIndex and then stepBase.
     */
    public static TransactionSync getCardRegistry() {
        int t = 2 % 2;
        stepIndex = (stepBase + 35) % 128;
        int t2 = stepIndex % 2;
        TransactionSync sync = TransactionSync.getInstance();
        stepBase = (stepIndex + 41) % 128;
        int t3 = stepBase % 2;
        return sync;
    }

    /**
     * Returns CardManager3.getInstance() after stepBase is derived from stepIndex.
     */
    public static CardManager3 getLoggerHolder() {
        int t = 2 % 2;
        stepBase = (stepIndex + 75) % 128;
        if (stepBase % 2 == 0) {
            CardManager3.getInstance();
            throw null;
        }
        return CardManager3.getInstance();
    }

    /**
     * Returns DatabaseHandle.getInstance(); stepBase is advanced from stepIndex after the lookup.
     */
    public static DatabaseHandle getPolicyStore() {
        int t = 2 % 2;
        stepIndex = (stepBase + 13) % 128;
        if (stepIndex % 2 != 0) {
            DatabaseHandle.getInstance();
            ((Object) null).hashCode();
            throw null;
        }
        DatabaseHandle store = DatabaseHandle.getInstance();
        stepBase = (stepIndex + 111) % 128;
        int t2 = stepBase % 2;
        return store;
    }

    /**
     * Case 13 of dispatchByHash, reached from fetchSecureVault (-1481583596 + 1481583609 = 13); it
     * returns ByteHolder.getInstance().
     */
    private static Object createSecureVault(Object[] args) {
        int t = 2 % 2;
        stepBase = (stepIndex + 67) % 128;
        int t2 = stepBase % 2;
        ByteHolder holder = ByteHolder.getInstance();
        stepIndex = (stepBase + 103) % 128;
        if (stepIndex % 2 != 0) {
            throw null;
        }
        return holder;
    }

    /**
     * Returns the CallbackDispatcher from CallbackDispatcher.resolveInstance, called with an
     * opposite key and salt and the clock as seed.
     */
    public static CallbackDispatcher getAuthCache() {
        int t = 2 % 2;
        stepIndex = (stepBase + 69) % 128;
        int t2 = stepIndex % 2;
        CallbackDispatcher dispatcher = (CallbackDispatcher) CallbackDispatcher.resolveInstance(new Object[0],
                2048767238, -2048767238, (int) System.currentTimeMillis());
        stepBase = (stepIndex + 117) % 128;
        int t3 = stepBase % 2;
        return dispatcher;
    }

    /**
     * Returns the ComponentRegistry from ComponentRegistry.dispatch; stepIndex is written twice
     * here, and stepBase is left unchanged.
     */
    public static ComponentRegistry getCryptoHolder() {
        int t = 2 % 2;
        stepIndex = (stepBase + 57) % 128;
        int t2 = stepIndex % 2;
        ComponentRegistry registry = (ComponentRegistry) ComponentRegistry.dispatch(new Object[0], 772343395,
                -772343395, (int) System.currentTimeMillis());
        stepIndex = (stepBase + 75) % 128;
        int t3 = stepIndex % 2;
        return registry;
    }

    /**
     * Case 9 of dispatchByHash, reached from fetchRequestDispatcher (-340056339 + 340056348 = 9);
     * it returns RequestDispatcher2.getInstance().
     */
    private static Object createRequestDispatcher(Object[] args) {
        int t = 2 % 2;
        stepIndex = (stepBase + 117) % 128;
        if (stepIndex % 2 != 0) {
            RequestDispatcher2.getInstance();
            ((Object) null).hashCode();
            throw null;
        }
        return RequestDispatcher2.getInstance();
    }

    /**
     * Returns CardRequestHandler.getInstance(), stepping stepBase and then stepIndex.
     */
    public static CardRequestHandler getUnitCache() {
        int t = 2 % 2;
        stepBase = (stepIndex + 97) % 128;
        int t2 = stepBase % 2;
        CardRequestHandler instance = CardRequestHandler.getInstance();
        stepIndex = (stepBase + 57) % 128;
        if (stepIndex % 2 != 0) {
            int trap = 51 / 0;
        }
        return instance;
    }

    /**
     * Returns PendingRegistry.getInstance(); both branches make the same lookup.
     */
    public static PendingRegistry getPaymentPlan() {
        int t = 2 % 2;
        stepIndex = (stepBase + 61) % 128;
        PendingRegistry registry;
        if (stepIndex % 2 != 0) {
            registry = PendingRegistry.getInstance();
            int trap = 74 / 0;
        } else {
            registry = PendingRegistry.getInstance();
        }
        stepIndex = (stepBase + 27) % 128;
        int t2 = stepIndex % 2;
        return registry;
    }

    /**
     * Returns the ProfileLockedStub from ProfileLockedStub.dispatchByHash, called with a key and
     * salt that cancel to zero and the clock as seed.
     */
    public static ProfileLockedStub getTransactionLog() {
        int t = 2 % 2;
        stepBase = (stepIndex + 59) % 128;
        ProfileLockedStub stub;
        if (stepBase % 2 == 0) {
            stub = (ProfileLockedStub) ProfileLockedStub.dispatchByHash(new Object[0], 1377391754, -1377391754,
                    (int) System.currentTimeMillis());
            int trap = 84 / 0;
        } else {
            stub = (ProfileLockedStub) ProfileLockedStub.dispatchByHash(new Object[0], 1377391754, -1377391754,
                    (int) System.currentTimeMillis());
        }
        return stub;
    }

    /**
     * Returns the KeyValueStore singleton from the app package.
     */
    public static KeyValueStore getReceiptStore() {
        int t = 2 % 2;
        stepIndex = (stepBase + 73) % 128;
        int t2 = stepIndex % 2;
        KeyValueStore store = KeyValueStore.getInstance();
        stepBase = (stepIndex + 25) % 128;
        int t3 = stepBase % 2;
        return store;
    }

    /**
     * Returns ServiceProvider.getInstance(); stepBase is written twice from stepIndex, and
     * stepIndex itself is left unchanged.
     */
    public static ServiceProvider getAccountPool() {
        int t = 2 % 2;
        stepBase = (stepIndex + 39) % 128;
        int t2 = stepBase % 2;
        ServiceProvider provider = ServiceProvider.getInstance();
        stepBase = (stepIndex + 45) % 128;
        int t3 = stepBase % 2;
        return provider;
    }

    /**
     * Case 12 of dispatchByHash, reached from fetchFailureResult (8015924 - 8015912 = 12). Case 6
     * builds the same chain for fetchResultCodeHolder, so the two typed fetchers differ only in
     * the generic type of their unchecked cast, which is erased at runtime.
     */
    private static Object createResultHolder(Object[] args) {
        int t = 2 % 2;
        stepIndex = (stepBase + 79) % 128;
        int t2 = stepIndex % 2;
        ResultChain holder = (ResultChain) ChainImpl.newChain(new Object[0], -417315220, 417315220,
                (int) System.currentTimeMillis());
        stepIndex = (stepBase + 99) % 128;
        if (stepIndex % 2 != 0) {
            throw null;
        }
        return holder;
    }

    /**
     * Returns NotifierStub.getInstance(), stepping stepBase and then stepIndex.
     */
    public static NotifierStub getNotifier() {
        int t = 2 % 2;
        stepBase = (stepIndex + 39) % 128;
        int t2 = stepBase % 2;
        NotifierStub holder = NotifierStub.getInstance();
        stepIndex = (stepBase + 43) % 128;
        int t3 = stepIndex % 2;
        return holder;
    }

    /**
     * Returns DeviceInfo.getInstance(); stepBase is written twice from stepIndex.
     */
    public static DeviceInfo getCacheHolder() {
        int t = 2 % 2;
        stepBase = (stepIndex + 81) % 128;
        int t2 = stepBase % 2;
        DeviceInfo info = DeviceInfo.getInstance();
        stepBase = (stepIndex + 27) % 128;
        if (stepBase % 2 == 0) {
            throw null;
        }
        return info;
    }

    /**
     * Returns the MpaSender from MpaSender.invokeGetDefault, called with a key and salt that
     * cancel to zero and the clock as seed.
     */
    public static MpaSender getMpaSender() {
        int t = 2 % 2;
        stepIndex = (stepBase + 119) % 128;
        int t2 = stepIndex % 2;
        MpaSender holder = (MpaSender) MpaSender.invokeGetDefault(new Object[0], -1041756560, 1041756560,
                (int) System.currentTimeMillis());
        stepBase = (stepIndex + 113) % 128;
        if (stepBase % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return holder;
    }

    /**
     * Returns the StatusReporter2 from StatusReporter2.resolve; stepBase is written twice from
     * stepIndex.
     */
    public static StatusReporter2 getSecondaryStatusReporter() {
        int t = 2 % 2;
        stepBase = (stepIndex + 33) % 128;
        int t2 = stepBase % 2;
        StatusReporter2 reporter = (StatusReporter2) StatusReporter2.resolve(new Object[0], -783175807,
                783175807, (int) System.currentTimeMillis());
        stepBase = (stepIndex + 95) % 128;
        int t3 = stepBase % 2;
        return reporter;
    }

    /**
     * The default case of dispatchByHash, reached from fetchTokenManager, whose key and salt sum
     * to 0, and from any sum outside 1 to 13; it returns TokenManager.getInstance().
     */
    private static Object createTokenManager(Object[] args) {
        int t = 2 % 2;
        stepBase = (stepIndex + 35) % 128;
        if (stepBase % 2 == 0) {
            TokenManager.getInstance();
            ((Object) null).hashCode();
            throw null;
        }
        return TokenManager.getInstance();
    }

    /**
     * Returns JsonCacheSync.getInstance() after stepIndex is derived from stepBase.
     */
    public static JsonCacheSync getDescriptorFactory() {
        int t = 2 % 2;
        stepIndex = (stepBase + 75) % 128;
        if (stepIndex % 2 != 0) {
            JsonCacheSync.getInstance();
            throw null;
        }
        return JsonCacheSync.getInstance();
    }

    /**
     * Returns SecureCrypto.getInstance() typed as CardEngine.
     */
    public static CardEngine getSettingsStore() {
        int t = 2 % 2;
        stepBase = (stepIndex + 41) % 128;
        int t2 = stepBase % 2;
        CardEngine engine = SecureCrypto.getInstance();
        stepBase = (stepIndex + 25) % 128;
        if (stepBase % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return engine;
    }

    /**
     * Returns WalletSession.getInstance(); both branches make the same lookup, and stepIndex is
     * then recomputed with offset 63.
     */
    public static WalletSession getRegistryHolder() {
        int t = 2 % 2;
        stepIndex = (stepBase + 37) % 128;
        WalletSession session;
        if (stepIndex % 2 != 0) {
            session = WalletSession.getInstance();
            int trap = 19 / 0;
        } else {
            session = WalletSession.getInstance();
        }
        stepIndex = (stepBase + 63) % 128;
        if (stepIndex % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return session;
    }

    /**
     * Returns SnappyCardStore.getInstance() typed as SecureStore.
     */
    public static SecureStore getPolicyFactory() {
        int t = 2 % 2;
        stepBase = (stepIndex + 1) % 128;
        if (stepBase % 2 == 0) {
            SnappyCardStore.getInstance();
            ((Object) null).hashCode();
            throw null;
        }
        SecureStore store = SnappyCardStore.getInstance();
        stepBase = (stepIndex + 121) % 128;
        int t2 = stepBase % 2;
        return store;
    }

    /**
     * On the odd-parity path, stores AesCipher.getInstance() in cachedAesCipher when
     * CryptoUtils.isNull reports the field empty, then returns the cached value; later calls reuse
     * it until ServiceCache.release clears it.
     */
    public static AesCipher getAesCipher() {
        int t = 2 % 2;
        stepBase = (stepIndex + 119) % 128;
        if (stepBase % 2 == 0) {
            Object[] args = new Object[1];
            args[1] = cachedAesCipher;
            if (CryptoUtils.isNull(args)) {
                cachedAesCipher = AesCipher.getInstance();
            }
        } else if (CryptoUtils.isNull(cachedAesCipher)) {
            cachedAesCipher = AesCipher.getInstance();
        }
        AesCipher cipher = cachedAesCipher;
        stepIndex = (stepBase + 87) % 128;
        if (stepIndex % 2 != 0) {
            throw null;
        }
        return cipher;
    }

    /**
     * Returns StringResolver.getInstance(); stepBase is recomputed with the same offset, 101,
     * before and after the lookup.
     */
    public static StringResolver getStringResolver() {
        int t = 2 % 2;
        stepBase = (stepIndex + 101) % 128;
        if (stepBase % 2 == 0) {
            StringResolver.getInstance();
            throw null;
        }
        StringResolver resolver = StringResolver.getInstance();
        stepBase = (stepIndex + 101) % 128;
        if (stepBase % 2 == 0) {
            throw null;
        }
        return resolver;
    }

    /**
     * Case 8 of dispatchByHash, reached from fetchSecureChannel (691203028 - 691203020 = 8); it
     * returns NativeLibraryLoader.getInstance() typed as Session3, with the parity taken before
     * the lookup.
     */
    private static Object createSecureChannel(Object[] args) {
        int t = 2 % 2;
        stepIndex = (stepBase + 41) % 128;
        int parity = stepIndex % 2;
        Session3 channel = NativeLibraryLoader.getInstance();
        if (parity != 0) {
            int trap = 81 / 0;
        }
        return channel;
    }

    /**
     * Case 2 of dispatchByHash, reached from fetchCryptoProvider (1769430680 - 1769430678 = 2); it
     * returns CipherProvider.getInstance(), which is separate from the KeysetCipher that getKeyset
     * keeps in cachedKeyset.
     */
    private static Object createCryptoProvider(Object[] args) {
        int t = 2 % 2;
        stepBase = (stepIndex + 21) % 128;
        int t2 = stepBase % 2;
        CryptoProvider provider = CipherProvider.getInstance();
        stepBase = (stepIndex + 95) % 128;
        if (stepBase % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return provider;
    }

    /**
     * Case 1 of dispatchByHash, reached from fetchCryptoEngine (1191232670 - 1191232669 = 1),
     * which casts the returned CryptoEngineImpl to CryptoCipher.
     */
    private static Object createCryptoEngine(Object[] args) {
        int t = 2 % 2;
        stepBase = (stepIndex + 105) % 128;
        if (stepBase % 2 == 0) {
            CryptoEngineImpl.getInstance();
            throw null;
        }
        CryptoEngineImpl engine = CryptoEngineImpl.getInstance();
        stepBase = (stepIndex + 51) % 128;
        int t2 = stepBase % 2;
        return engine;
    }

    /**
     * Returns SecureKeyStore.getInstance(); stepBase is advanced from stepIndex after the lookup.
     */
    public static SecureKeyStore getSecureKeyStore() {
        int t = 2 % 2;
        stepIndex = (stepBase + 21) % 128;
        if (stepIndex % 2 != 0) {
            SecureKeyStore.getInstance();
            ((Object) null).hashCode();
            throw null;
        }
        SecureKeyStore store = SecureKeyStore.getInstance();
        stepBase = (stepIndex + 109) % 128;
        int t2 = stepBase % 2;
        return store;
    }

    /**
     * Case 10 of dispatchByHash, reached from fetchCvmAuthenticator (555777712 - 555777702 = 10);
     * it returns FingerprintAuth.getInstance().
     */
    private static Object createCvmAuthenticator(Object[] args) {
        int t = 2 % 2;
        stepBase = (stepIndex + 87) % 128;
        if (stepBase % 2 == 0) {
            FingerprintAuth authenticator = FingerprintAuth.getInstance();
            ((Object) null).hashCode();
            throw null;
        }
        FingerprintAuth authenticator = FingerprintAuth.getInstance();
        stepIndex = (stepBase + 27) % 128;
        if (stepIndex % 2 != 0) {
            int trap = 96 / 0;
        }
        return authenticator;
    }

    /**
     * Returns SessionManager4.getInstance(); stepBase is recomputed with offsets 105 and then 13.
     */
    public static SessionManager4 getSessionManager4() {
        int t = 2 % 2;
        stepBase = (stepIndex + 105) % 128;
        if (stepBase % 2 == 0) {
            SessionManager4.getInstance();
            ((Object) null).hashCode();
            throw null;
        }
        SessionManager4 holder = SessionManager4.getInstance();
        stepBase = (stepIndex + 13) % 128;
        if (stepBase % 2 == 0) {
            int trap = 17 / 0;
        }
        return holder;
    }

    /**
     * Returns CryptoHelper.getInstance(); stepIndex is written twice from stepBase.
     */
    public static CryptoHelper getCryptoHelper() {
        int t = 2 % 2;
        stepIndex = (stepBase + 117) % 128;
        int t2 = stepIndex % 2;
        CryptoHelper helper = CryptoHelper.getInstance();
        stepIndex = (stepBase + 15) % 128;
        if (stepIndex % 2 != 0) {
            int trap = 34 / 0;
        }
        return helper;
    }

    /**
     * Returns the SecureCipher from SecureCipher.dispatch, called with a key and salt that cancel
     * to zero and the clock as seed.
     */
    public static SecureCipher getSecureCipher() {
        int t = 2 % 2;
        stepBase = (stepIndex + 9) % 128;
        int t2 = stepBase % 2;
        SecureCipher holder = (SecureCipher) SecureCipher.dispatch(new Object[0], -203595621, 203595621,
                (int) System.currentTimeMillis());
        stepIndex = (stepBase + 11) % 128;
        if (stepIndex % 2 != 0) {
            int trap = 84 / 0;
        }
        return holder;
    }

    /**
     * Returns CipherUtil.getInstance(), stepping stepBase and then stepIndex.
     */
    public static CipherUtil getCipherUtil() {
        int t = 2 % 2;
        stepBase = (stepIndex + 123) % 128;
        int t2 = stepBase % 2;
        CipherUtil instance = CipherUtil.getInstance();
        stepIndex = (stepBase + 109) % 128;
        int t3 = stepIndex % 2;
        return instance;
    }

    /**
     * Returns ByteTransformer.getInstance() typed as Transformer.
     */
    public static Transformer getTransformer() {
        int t = 2 % 2;
        stepBase = (stepIndex + 61) % 128;
        if (stepBase % 2 == 0) {
            ByteTransformer.getInstance();
            throw null;
        }
        return ByteTransformer.getInstance();
    }

    /**
     * Returns PaymentConfigManager.getInstance(); stepBase is written twice from stepIndex.
     */
    public static PaymentConfigManager getPaymentConfigManager() {
        int t = 2 % 2;
        stepBase = (stepIndex + 3) % 128;
        int t2 = stepBase % 2;
        PaymentConfigManager manager = PaymentConfigManager.getInstance();
        stepBase = (stepIndex + 99) % 128;
        int t3 = stepBase % 2;
        return manager;
    }

    /**
     * Returns BroadcastSender.getInstance(), stepping stepIndex and then stepBase.
     */
    public static BroadcastSender getBroadcastSender() {
        int t = 2 % 2;
        stepIndex = (stepBase + 103) % 128;
        int t2 = stepIndex % 2;
        BroadcastSender sender = BroadcastSender.getInstance();
        stepBase = (stepIndex + 63) % 128;
        if (stepBase % 2 == 0) {
            int trap = 78 / 0;
        }
        return sender;
    }

    /**
     * Returns CvmValidator.getInstance(); stepIndex is written twice from stepBase.
     */
    public static CvmValidator getCvmValidator() {
        int t = 2 % 2;
        stepIndex = (stepBase + 61) % 128;
        int t2 = stepIndex % 2;
        CvmValidator validator = CvmValidator.getInstance();
        stepIndex = (stepBase + 5) % 128;
        int t3 = stepIndex % 2;
        return validator;
    }

    /**
     * Returns Base64Helper.getInstance() after stepping stepIndex and then stepBase.
     */
    public static Base64Helper getMapJsonStore() {
        int t = 2 % 2;
        stepIndex = (stepBase + 121) % 128;
        int t2 = stepIndex % 2;
        Base64Helper store = Base64Helper.getInstance();
        stepBase = (stepIndex + 75) % 128;
        if (stepBase % 2 == 0) {
            throw null;
        }
        return store;
    }

    /**
     * Returns RestApiCipher.getInstance() after stepIndex is derived from stepBase.
     */
    public static RestApiCipher getRestApiCipher() {
        int t = 2 % 2;
        stepIndex = (stepBase + 119) % 128;
        if (stepIndex % 2 != 0) {
            RestApiCipher.getInstance();
            ((Object) null).hashCode();
            throw null;
        }
        return RestApiCipher.getInstance();
    }

    /**
     * Returns the FingerprintAuthenticator2 built for the application context, so
     * AppContext.getAppContext() is read on every call.
     */
    public static FingerprintAuthenticator2 getFingerprintAuthenticator2() {
        int t = 2 % 2;
        stepIndex = (stepBase + 29) % 128;
        int t2 = stepIndex % 2;
        FingerprintAuthenticator2 authenticator = FingerprintAuthenticator2
                .getInstance(AppContext.getAppContext());
        stepBase = (stepIndex + 85) % 128;
        if (stepBase % 2 == 0) {
            int trap = 67 / 0;
        }
        return authenticator;
    }

    /**
     * Case 7 of dispatchByHash, reached from fetchFingerprintAuthenticator (-1093951 + 1093958 =
     * 7); it returns FingerprintAuthenticator.getInstance for the application context.
     */
    private static Object createFingerprintAuthenticator(Object[] args) {
        int t = 2 % 2;
        stepBase = (stepIndex + 7) % 128;
        if (stepBase % 2 == 0) {
            FingerprintAuthenticator.getInstance(AppContext.getAppContext());
            throw null;
        }
        FingerprintAuthenticator authenticator = FingerprintAuthenticator
                .getInstance(AppContext.getAppContext());
        stepIndex = (stepBase + 91) % 128;
        if (stepIndex % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return authenticator;
    }

    /**
     * Passes the application context and the request to UserHandleManager.refresh and returns
     * nothing, so any outcome is reported through UserHandleManager or the request.
     */
    public static void refreshUserHandle(UserHandleRequest request) {
        int t = 2 % 2;
        stepBase = (stepIndex + 37) % 128;
        if (stepBase % 2 == 0) {
            UserHandleManager.refresh(AppContext.getAppContext(), request);
            throw null;
        }
        UserHandleManager.refresh(AppContext.getAppContext(), request);
    }

    /**
     * Returns CardStatusManager.getInstance(); stepBase is written twice from stepIndex.
     */
    public static CardStatusManager getCardStatusManager() {
        int t = 2 % 2;
        stepBase = (stepIndex + 13) % 128;
        int t2 = stepBase % 2;
        CardStatusManager manager = CardStatusManager.getInstance();
        stepBase = (stepIndex + 33) % 128;
        if (stepBase % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return manager;
    }

    /**
     * Returns CardRepository.getInstance() after stepBase is derived from stepIndex.
     */
    public static CardRepository getCardRepository() {
        int t = 2 % 2;
        stepBase = (stepIndex + 1) % 128;
        if (stepBase % 2 == 0) {
            CardRepository.getInstance();
            ((Object) null).hashCode();
            throw null;
        }
        return CardRepository.getInstance();
    }

    /**
     * Returns TokenStateRegistry.getInstance(), stepping stepBase and then stepIndex.
     */
    public static TokenStateRegistry getTokenStateRegistry() {
        int t = 2 % 2;
        stepBase = (stepIndex + 19) % 128;
        int t2 = stepBase % 2;
        TokenStateRegistry registry = TokenStateRegistry.getInstance();
        stepIndex = (stepBase + 3) % 128;
        if (stepIndex % 2 != 0) {
            throw null;
        }
        return registry;
    }

    /**
     * Returns StatusManager.getInstance(); stepBase is recomputed with offsets 33 and then 125.
     */
    public static StatusManager getStatusManager() {
        int t = 2 % 2;
        stepBase = (stepIndex + 33) % 128;
        if (stepBase % 2 == 0) {
            StatusManager.getInstance();
            throw null;
        }
        StatusManager manager = StatusManager.getInstance();
        stepBase = (stepIndex + 125) % 128;
        if (stepBase % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return manager;
    }

    /**
     * Returns CvmPinHandler.getInstance(); stepIndex is written twice from stepBase.
     */
    public static CvmPinHandler getCvmPinHandler() {
        int t = 2 % 2;
        stepIndex = (stepBase + 29) % 128;
        int t2 = stepIndex % 2;
        CvmPinHandler handler = CvmPinHandler.getInstance();
        stepIndex = (stepBase + 119) % 128;
        int t3 = stepIndex % 2;
        return handler;
    }

    /**
     * Returns the KeyDatabase singleton from the payment package.
     */
    public static KeyDatabase getKeyDatabase() {
        int t = 2 % 2;
        stepIndex = (stepBase + 97) % 128;
        if (stepIndex % 2 != 0) {
            KeyDatabase.getInstance();
            throw null;
        }
        KeyDatabase database = KeyDatabase.getInstance();
        stepBase = (stepIndex + 123) % 128;
        if (stepBase % 2 == 0) {
            throw null;
        }
        return database;
    }

    /**
     * Returns the ForEachService from ForEachService.dispatchByHash, called with a key and salt
     * that cancel to zero and the clock as seed.
     */
    public static ForEachService getForEachService() {
        int t = 2 % 2;
        stepIndex = (stepBase + 61) % 128;
        int t2 = stepIndex % 2;
        ForEachService holder = (ForEachService) ForEachService.dispatchByHash(new Object[0], -1895143336,
                1895143336, (int) System.currentTimeMillis());
        stepBase = (stepIndex + 31) % 128;
        int t3 = stepBase % 2;
        return holder;
    }

    /**
     * Both arms of this condition make the same CryptoUtils.isNull check, so parity does not
     * change the outcome. A new KeysetCipher is stored when the field is empty, and cachedKeyset
     * is returned as it is.
     */
    public static CryptoProvider getKeyset() {
        int t = 2 % 2;
        stepBase = (stepIndex + 61) % 128;
        if (stepBase % 2 == 0 ? CryptoUtils.isNull(cachedKeyset) : CryptoUtils.isNull(cachedKeyset)) {
            cachedKeyset = new KeysetCipher();
            stepIndex = (stepBase + 49) % 128;
            int t2 = stepIndex % 2;
        }
        return cachedKeyset;
    }

    /**
     * Case 4 of dispatchByHash, reached from fetchCipher2. It keeps one DigestProvider in
     * cachedCipher2, creating it when CryptoUtils.isNull reports the field empty.
     */
    private static Object createCipher2(Object[] args) {
        int t = 2 % 2;
        stepBase = (stepIndex + 41) % 128;
        int t2 = stepBase % 2;
        if (CryptoUtils.isNull(cachedCipher2)) {
            cachedCipher2 = new DigestProvider();
            stepIndex = (stepBase + 3) % 128;
            int t3 = stepIndex % 2;
        }
        AlgorithmNames cipher = cachedCipher2;
        stepBase = (stepIndex + 105) % 128;
        if (stepBase % 2 == 0) {
            throw null;
        }
        return cipher;
    }

    /**
     * Keeps one Cipher3Impl in cachedCipher3, creating it when the field is empty, and returns the
     * field directly.
     */
    public static Cipher3 getCipher3() {
        int t = 2 % 2;
        stepBase = (stepIndex + 67) % 128;
        int t2 = stepBase % 2;
        if (CryptoUtils.isNull(cachedCipher3)) {
            cachedCipher3 = new Cipher3Impl();
            stepIndex = (stepBase + 75) % 128;
            int t3 = stepIndex % 2;
        }
        return cachedCipher3;
    }

    /**
     * On the odd-parity path, creates a TripleDesCipher when cachedBaseCipher4 is empty; an
     * existing instance breaks out of createBlock and is reused.
     */
    public static BaseCipher4 getBaseCipher4() {
        int t = 2 % 2;
        stepBase = (stepIndex + 75) % 128;
        createBlock: {
            if (stepBase % 2 == 0) {
                Object[] args = new Object[0];
                args[0] = cachedBaseCipher4;
                if (!CryptoUtils.isNull(args)) {
                    break createBlock;
                }
            } else if (!CryptoUtils.isNull(cachedBaseCipher4)) {
                break createBlock;
            }
            cachedBaseCipher4 = new TripleDesCipher();
        }
        BaseCipher4 cipher = cachedBaseCipher4;
        stepIndex = (stepBase + 105) % 128;
        int t2 = stepIndex % 2;
        return cipher;
    }

    /**
     * On the odd-parity path, creates an IsoPadding when cachedIsoPadding is empty; an existing
     * instance breaks out of createBlock and is reused.
     */
    public static IsoPadding getIsoPadding() {
        int t = 2 % 2;
        stepBase = (stepIndex + 3) % 128;
        createBlock: {
            if (stepBase % 2 == 0) {
                Object[] args = new Object[0];
                args[0] = cachedIsoPadding;
                if (!CryptoUtils.isNull(args)) {
                    break createBlock;
                }
            } else if (!CryptoUtils.isNull(cachedIsoPadding)) {
                break createBlock;
            }
            cachedIsoPadding = new IsoPadding();
        }
        IsoPadding padding = cachedIsoPadding;
        stepIndex = (stepBase + 117) % 128;
        if (stepIndex % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return padding;
    }

    public static AlgorithmNames fetchCipher2() {
        // -1954056519 + 1954056523 = 4, which selects createCipher2 and the cached DigestProvider.
        return (AlgorithmNames) dispatchByHash(new Object[0], -1954056519, 1954056523, (int) System.currentTimeMillis());
    }

    public static FingerprintAuthenticator fetchFingerprintAuthenticator() {
        // -1093951 + 1093958 = 7, which selects createFingerprintAuthenticator.
        return (FingerprintAuthenticator) dispatchByHash(new Object[0], -1093951, 1093958,
                (int) System.currentTimeMillis());
    }

    public static FingerprintAuth fetchCvmAuthenticator() {
        // 555777712 - 555777702 = 10, which selects createCvmAuthenticator.
        return (FingerprintAuth) dispatchByHash(new Object[0], 555777712, -555777702,
                (int) System.currentTimeMillis());
    }

    public static CryptoCipher fetchCryptoEngine() {
        // 1191232670 - 1191232669 = 1, which selects createCryptoEngine.
        return (CryptoCipher) dispatchByHash(new Object[0], 1191232670, -1191232669,
                (int) System.currentTimeMillis());
    }

    public static CryptoProvider fetchCryptoProvider() {
        // 1769430680 - 1769430678 = 2, which selects createCryptoProvider.
        return (CryptoProvider) dispatchByHash(new Object[0], 1769430680, -1769430678,
                (int) System.currentTimeMillis());
    }

    public static Session3 fetchSecureChannel() {
        // 691203028 - 691203020 = 8, which selects createSecureChannel.
        return (Session3) dispatchByHash(new Object[0], 691203028, -691203020,
                (int) System.currentTimeMillis());
    }

    public static TokenManager fetchTokenManager() {
        // The key and salt cancel to 0, which falls to the default case, createTokenManager.
        return (TokenManager) dispatchByHash(new Object[0], 270903095, -270903095, (int) System.currentTimeMillis());
    }

    public static ResultChain<Failure> fetchFailureResult() {
        // 8015924 - 8015912 = 12, which selects createResultHolder; the raw ResultChain is cast
        // without a check.
        return (ResultChain) dispatchByHash(new Object[0], 8015924, -8015912, (int) System.currentTimeMillis());
    }

    public static RequestDispatcher2 fetchRequestDispatcher() {
        // -340056339 + 340056348 = 9, which selects createRequestDispatcher.
        return (RequestDispatcher2) dispatchByHash(new Object[0], -340056339, 340056348,
                (int) System.currentTimeMillis());
    }

    public static ByteHolder fetchSecureVault() {
        // -1481583596 + 1481583609 = 13, which selects createSecureVault.
        return (ByteHolder) dispatchByHash(new Object[0], -1481583596, 1481583609,
                (int) System.currentTimeMillis());
    }

    public static SessionService fetchPendingTransactionStore() {
        // 1427345950 - 1427345947 = 3, which selects the inline SessionService.getInstance() case.
        return (SessionService) dispatchByHash(new Object[0], 1427345950, -1427345947,
                (int) System.currentTimeMillis());
    }

    public static KeySession fetchKeyStoreManager() {
        // -246267154 + 246267165 = 11, which selects createKeyStoreManager.
        return (KeySession) dispatchByHash(new Object[0], -246267154, 246267165,
                (int) System.currentTimeMillis());
    }

    public static ResultChain<ResultCode> fetchResultCodeHolder() {
        // 1858817953 - 1858817947 = 6, which selects the inline ChainImpl.newChain case.
        return (ResultChain) dispatchByHash(new Object[0], 1858817953, -1858817947, (int) System.currentTimeMillis());
    }

    public static StatusReporter fetchStatusReporter() {
        // 862247486 - 862247481 = 5, which selects createStatusReporter.
        return (StatusReporter) dispatchByHash(new Object[0], 862247486, -862247481,
                (int) System.currentTimeMillis());
    }

    /**
     * Rebuilds a method name from {@link #keyBytes}.
     */
    private static void decodeName(byte seed, short offset, int length, Object[] outputs) {
        // The read position starts at offset + 4, and the first byte written is seed * 2 + 66. The
        // calls in decodeString pass length 0, which gives size 1, so exactly one byte is written
        // and the loop returns before reading the table.
        byte[] table = keyBytes;
        int position = offset + 4;
        int value = seed * 2 + 66;
        // Each call yields length * 2 + 1 bytes.
        int size = length * 2 + 1;
        byte[] bytes = new byte[size];
        int written;
        // Without a table, the start value is lowered once by the position. The loop reads table
        // only after its first byte, so this path completes only when size is 1.
        if (table == null) {
            value += -position;
            written = 0;
        } else {
            written = 0;
        }
        while (true) {
            int next = written + 1;
            // Each byte is the running value truncated to 8 bits. The next value subtracts the
            // table byte at the advanced position.
            bytes[written] = (byte) value;
            position++;
            if (next == size) {
                // String(byte[], int) uses its second argument as the high byte of every char, so
                // with 0 each byte becomes the char with that code in 0..255.
                outputs[0] = new String(bytes, 0);
                return;
            }
            value += -table[position];
            written = next;
        }
    }

    /**
     * The single ServiceCache instance that getServiceCache returns.
     */
    private static final ServiceCache serviceCache = new ServiceCache();

    /** The service instances this locator builds on first use and keeps (the cipher helpers above). */
    /** The start-up sequence AppContext.initialize runs once: it obtains the identifier and sends the first request. */
    public static RequestCoordinator getLifecycle() {
        // Delegates straight to RequestCoordinator.getInstance() without touching the counters.
        return RequestCoordinator.getInstance();
    }

    /** The SDK's resources, which name its settings. */
    public static Resources getResourceProvider() {
        // Reads through AppContext.getAppContext(), so it depends on that context being available
        // when called.
        return AppContext.getAppContext().getResources();
    }

    /** Hands the push messaging interface to the callback once MessagingProvider has it. */
    public static void withMessaging(MessagingServiceCallback callback) {
        // Passes the application context and the callback through; nothing is returned here, so
        // results reach the caller through the callback.
        MessagingProvider.obtain(AppContext.getAppContext(), callback);
    }

    public static ServiceCache getServiceCache() {
        return serviceCache;
    }

    /** Releasing drops the kept instances; each is built again on its next lookup. */
    public static final class ServiceCache {
        /**
         * Nulls all six cached fields, cachedKeyset included. The counters and the ReflectionCache
         * entries are left as they are.
         */
        public void release() {
            cachedIsoPadding = null;
            cachedCipher2 = null;
            cachedAesCipher = null;
            cachedCipher3 = null;
            cachedKeyset = null;
            cachedBaseCipher4 = null;
        }
    }

    /**
     * Called once from the static initializer before the counters are set; it assigns the table
     * decodeName reads, along with keyOffset.
     */
    static void initKeys() {
        keyBytes = new byte[]{};
        keyOffset = 254;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates unchanged,
        // while callers can write throw sneakyThrow(...) to satisfy the compiler.
        throw (T) thrown;
    }
}
