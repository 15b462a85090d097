/*
 * Routes the results of asynchronous payment API calls back to the listener registered for each
 * ApiPaths value. register stores one CallbackEntry per path, and all paths of one call share a
 * random token. Later, dispatch or dispatchFailure posts work to the main thread, looks the entry
 * up, optionally filters by alias, drops the rest of that batch and calls the matching success or
 * failure method. The callbacks map is shared state guarded by ReflectionLookup.LOCK, and one
 * instance is shared through getInstance. The nested ReflectionLookup also holds string helpers
 * that look up methods reflectively at runtime and cache them.
 */
package app.payment;

import android.graphics.Color;
import android.os.IInterface;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import com.cysafen.cbp.application.Callback;
import com.cysafen.cbp.application.EligibilityCallback;
import com.cysafen.cbp.application.Failure;
import com.cysafen.cbp.application.GetCardListCallback;
import com.cysafen.cbp.common.callback.StringCallback;
import com.cysafen.cbp.generic.common.model.ApiPaths;
import com.cysafen.cbp.usecase.enrollment.eligibility.check.callback.DeviceEligibilityCallback;
import com.cysafen.cbp.usecase.enrollment.eligibility.check.model.EligibilityResponse;
import com.cysafen.cbp.usecase.lifecycle.cvm.wallet.check.callback.CheckWalletCvmCallback;
import com.cysafen.cbp.usecase.lifecycle.provide.cardmetadata.callback.CardMetaDataCallback;
import com.cysafen.cbp.usecase.lifecycle.transaction.rf.callback.GetTransactionCallback;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * The private constructor at the end means instances come only from resolveInstance, reached
 * through getInstance.
 */
public class CallbackDispatcher {

    // The arguments are not used; the shared instance is created on first request.
    public static Object resolveInstance(Object[] args, int first, int second, int stamp) {
        if (INSTANCE == null) {
            INSTANCE = new CallbackDispatcher();
        }
        return INSTANCE;
    }

    /**
     * Filled lazily by resolveInstance; once set it is returned to every later caller, so all
     * registrations share one map.
     */
    private static CallbackDispatcher INSTANCE;

    /**
     * Never instantiated, since its constructor always throws; only LOCK and the static helpers
     * are used. The static initializer runs keyBytesCopy before seedInit, so input, mlen and seed
     * are set before decodeString reads them.
     */
    public static final class ReflectionLookup {
        /**
         * Single monitor for every read and write of the callbacks map; Java monitors are
         * reentrant, so removeEntriesFor can lock it again while dispatch already holds it.
         */
        public static final Object LOCK = new Object();

        private final CallbackDispatcher outer;

        static {
            mlen = 0;
            keyBytesCopy();
            seedInit();
        }

        /**
         * Always ends by throwing UnsupportedOperationException with a decoded message, so no
         * ReflectionLookup object ever exists and outer is never read.
         */
        private ReflectionLookup(CallbackDispatcher outer) {
            this.outer = outer;
            // The key comes from the platform meta-state mask narrowed to a byte, not from any
            // argument.
            int key = 24442 - (byte) KeyEvent.getModifierMetaStateMask();
            Object[] out = new Object[1];
            decodeString(key, "", out);
            String message = ((String) out[0]).intern();
            throw new UnsupportedOperationException(message);
        }

        // Decodes an encoded string with reflectively loaded transform and step methods;
        // the step method advances state.index.
        private static void decodeString(int key, String encoded, Object[] out) {
            try {
                // A null input gives a null array, and reading its length then throws a
                // NullPointerException, which the catch rethrows.
                char[] chars = encoded != null ? encoded.toCharArray() : null;
                DecodeState state = new DecodeState();
                state.key = key;
                int length = chars.length;
                // One long per input char: the first pass fills it and the second narrows each
                // value to a char.
                long[] scrambled = new long[length];
                state.index = 0;

                // This loop never increments state.index itself, so it ends only because the step
                // method advances it.
                while (state.index < chars.length) {
                    int idx = state.index;
                    char c = chars[state.index];

                    // Arguments for transform(int, Object, Object): the char code, then the shared
                    // state twice.
                    Object[] records = new Object[3];
                    records[2] = state;
                    records[1] = state;
                    records[0] = (int) c;
                    // Methods are cached in ReflectionCache.methods under fixed integer keys, so
                    // the class load and getMethod lookup happen only on the first miss for each
                    // key.
                    Object transform = ReflectionCache.methods.get(1763821671);
                    if (transform == null) {
                        Class clazz = (Class) ReflectionCache.loadClass((char) (TextUtils.lastIndexOf("", '0', 0, 0) + 28634),
                                (ViewConfiguration.getEdgeSlop() >> 16) + 992,
                                10 - (ViewConfiguration.getEdgeSlop() >> 16));
                        // mlen is 105 after the static initializer, so first is 105 & 7 = 1,
                        // second is -1 and the count passed is 0.
                        byte first = (byte) (mlen & 7);
                        byte second = (byte) -first;
                        Object[] name = new Object[1];
                        decodeName(first, second, (byte) (second + 1), name);
                        transform = clazz.getMethod((String) name[0], int.class, Object.class, Object.class);
                        ReflectionCache.methods.put(1763821671, transform);
                    }
                    long value = (Long) ((Method) transform).invoke(null, records);
                    // The transform result is XORed with seed mixed with a fixed constant; the
                    // second pass keeps only its low 16 bits.
                    scrambled[idx] = value ^ (seed ^ 0x802df9bbdb2d89deL);

                    Object[] stepArgs = new Object[2];
                    stepArgs[1] = state;
                    stepArgs[0] = state;
                    // Both loops use the same cache key, so whichever loop misses first stores the
                    // step method and the other reuses it.
                    Object step = ReflectionCache.methods.get(1716898901);
                    if (step == null) {
                        double degrees = android.telephony.cdma.CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        Class clazz = (Class) ReflectionCache.loadClass((char) (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1),
                                TextUtils.lastIndexOf("", '0', 0, 0) + 1498, Color.argb(0, 0, 0, 0) + 10);
                        byte first = (byte) 0;
                        byte second = (byte) (first - 1);
                        Object[] name = new Object[1];
                        decodeName(first, second, (byte) (second + 1), name);
                        step = clazz.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionCache.methods.put(1716898901, step);
                    }
                    ((Method) step).invoke(null, stepArgs);
                }

                // Second pass: it rewinds state.index and copies each scrambled value into the
                // buffer, and the char cast drops all but the low 16 bits.
                char[] buffer = new char[length];
                state.index = 0;
                while (state.index < chars.length) {
                    buffer[state.index] = (char) (int) scrambled[state.index];

                    Object[] stepArgs = new Object[2];
                    stepArgs[1] = state;
                    stepArgs[0] = state;
                    Object step = ReflectionCache.methods.get(1716898901);
                    if (step == null) {
                        long elapsed = SystemClock.elapsedRealtime();
                        Class clazz = (Class) ReflectionCache.loadClass((char) (1 - (elapsed < 0L ? -1 : elapsed == 0L ? 0 : 1)),
                                1497 - KeyEvent.keyCodeFromString(""), TextUtils.indexOf("", '0', 0, 0) + 11);
                        byte first = (byte) 0;
                        byte second = (byte) (first - 1);
                        Object[] name = new Object[1];
                        decodeName(first, second, (byte) (second + 1), name);
                        step = clazz.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionCache.methods.put(1716898901, step);
                    }
                    ((Method) step).invoke(null, stepArgs);
                }

                // The result goes back through out[0] rather than a return value.
                out[0] = new String(buffer);
            } catch (Throwable t) {
                // Reflective calls wrap errors in InvocationTargetException; unwrapping the cause
                // rethrows the error the invoked method actually raised.
                Throwable cause = t.getCause();
                throw rethrow(cause != null ? cause : t);
            }
        }

        static void seedInit() {
            seed = 8532387656619756172L;
        }

        /**
         * Builds count * 4 + 1 bytes: the first is 122 - base * 5, and each later byte adds
         * input[index] to the running value, with index starting at offset + 5; values wrap
         * through the byte cast.
         */
        private static void decodeName(short base, byte offset, short count, Object[] out) {
            int seedVal = 122 - base * 5;
            int total = count * 4 + 1;
            int index = offset + 4;

            byte[] inputCopy = input;
            byte[] direction = new byte[total];
            int mod = 0;

            // With no input array, the start value is shifted up by total.
            if (inputCopy == null) {
                seedVal = total + seedVal;
            }

            while (true) {
                index++;
                direction[mod] = (byte) seedVal;
                if (++mod == total) {
                    // The String(byte[], int hibyte) constructor with hibyte 0 maps each byte to
                    // the char of the same unsigned value.
                    out[0] = new String(direction, 0);
                    return;
                }
                seedVal += inputCopy[index];
            }
        }

        /**
         * Runs before seedInit in the static initializer and replaces the 0 just written to mlen.
         */
        static void keyBytesCopy() {
            input = new byte[]{};
            mlen = 105;
        }

        /**
         * The cast to the type parameter is unchecked, so any Throwable, checked or not, leaves
         * without a throws clause. The RuntimeException return type lets callers write throw
         * rethrow(...) so the catch block visibly ends in a throw.
         */
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }

        private static byte[] input;
        private static int mlen;
        private static long seed;
    }

    /**
     * Pairs a listener with the token of the register call that stored it; removeEntriesFor
     * compares tokens with equals, so entries from one batch go together.
     */
    class CallbackEntry {
        UUID token;
        IInterface callback;

        public void setCallback(IInterface callback) {
            this.callback = callback;
        }

        public void setToken(UUID token) {
            this.token = token;
        }

        public CallbackEntry(UUID token, IInterface callback) {
            this.token = token;
            this.callback = callback;
        }

        public UUID getToken() {
            UUID result = token;
            return result;
        }

        public IInterface getCallback() {
            IInterface result = callback;
            return result;
        }
    }

    /**
     * Keyed by path, so each path has at most one listener: a later register for the same path
     * replaces the earlier entry, while that earlier batch's other paths stay. HashMap is not
     * synchronized, so every access goes through LOCK.
     */
    Map<ApiPaths, CallbackEntry> callbacks = new HashMap<>();

    /**
     * resolveInstance ignores these values and just returns the shared instance, creating it on
     * first use.
     */
    public static CallbackDispatcher getInstance() {
        return (CallbackDispatcher) resolveInstance(new Object[0], 2048767238, -2048767238, (int) System.currentTimeMillis());
    }

    /**
     * Example: register(cb, A, B, PERSISTENT_EVENT) stores three entries with one token. A later
     * dispatch for A removes A and B but keeps PERSISTENT_EVENT, so cb still hears on that path.
     * An empty apis array stores nothing.
     */
    public void register(final IInterface callback, final ApiPaths... apis) {
        synchronized (ReflectionLookup.LOCK) {
            // All types registered together share one token.
            final UUID batchCallbackToken = UUID.randomUUID();

            for (ApiPaths api : apis) {
                callbacks.put(api, new CallbackEntry(batchCallbackToken, callback));
            }
        }
    }

    /**
     * Returns at once after posting to the main thread, so the lookup sees the map as it is when
     * the posted task runs. If no entry exists or the alias filter rejects the call, nothing
     * happens and any entry stays registered.
     */
    public void dispatch(
            final ApiPaths api,
            final Object... args
    ) {
        ThreadHelper.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                Object callbackEntry;
                synchronized (ReflectionLookup.LOCK) {
                    callbackEntry = callbacks.get(api);

                    // Without a registration for this path the task ends here.
                    if (!NullChecks.anyNull(new Object[]{callbackEntry})) {

                        if (shouldDispatch(api, args)) {
                            // The batch is removed before the listener runs, so a second dispatch
                            // for any path of this batch finds no entry even if the listener
                            // throws; the listener runs while LOCK is still held.
                            removeEntriesFor(((CallbackEntry) callbackEntry).getToken());
                            // args pass through unchanged; invokeCallback reads them by fixed
                            // positions for each listener type.
                            invokeCallback((CallbackEntry) callbackEntry, args);
                        }
                    }
                }
            }
        });
    }

    // Types whose entries are kept when the rest of their batch is removed.
    private List<ApiPaths> keepAliveTypes = Arrays.asList(
            ApiPaths.ALIAS_SCOPED_EVENT,
            ApiPaths.ALIAS_SCOPED_UPDATE,
            ApiPaths.ALIAS_SCOPED_STATUS,
            ApiPaths.PERSISTENT_EVENT,
            ApiPaths.PERSISTENT_UPDATE,
            ApiPaths.ALIAS_SCOPED_NOTICE,
            ApiPaths.PERSISTENT_NOTICE);

    // Alias-scoped types given a single String argument are only dispatched
    // when it matches the current alias.
    boolean shouldDispatch(ApiPaths api, Object... args) {
        // Only these four alias-scoped paths are filtered; the PERSISTENT_ paths always pass.
        if (api == ApiPaths.ALIAS_SCOPED_EVENT || api == ApiPaths.ALIAS_SCOPED_UPDATE
                || api == ApiPaths.ALIAS_SCOPED_STATUS || api == ApiPaths.ALIAS_SCOPED_NOTICE) {
            // Example: dispatch(ALIAS_SCOPED_EVENT, "a1") while the current alias is "a2" returns
            // false and the entry stays. With two arguments or a non-String argument the check is
            // skipped and the call proceeds.
            if (args != null && args.length == 1 && args[0] instanceof String) {
                AliasHolder current = Registry.getRegistryHolder().getCurrent();
                // With no current alias holder, nothing is dispatched.
                return !NullChecks.anyNull(new Object[]{current}) && current.getAlias().equals((String) args[0]);
            }
        }
        return true;
    }

    /**
     * The first instanceof match wins, so a listener implementing several of these interfaces gets
     * the earliest branch; anything unmatched is cast to Callback and gets the no-argument
     * onSuccess.
     */
    void invokeCallback(
            CallbackEntry callbackEntry,
            Object... args
    ) {
        try {
            // EligibilityCallback reads args 0, 1 and 3 and skips 2; DeviceEligibilityCallback
            // builds its response from 0, 1, 2 and 4 and takes 3 as the string. Short or mistyped
            // args throw at the index or cast and propagate, since only RemoteException is caught.
            if (callbackEntry.getCallback() instanceof EligibilityCallback) {
                ((EligibilityCallback) callbackEntry.getCallback()).onSuccess((boolean) args[0], (boolean) args[1], (String) args[3]);
            } else if (callbackEntry.getCallback() instanceof CheckWalletCvmCallback) {
                ((CheckWalletCvmCallback) callbackEntry.getCallback()).onSuccess((String) args[0], (String) args[1]);
            } else if (callbackEntry.getCallback() instanceof DeviceEligibilityCallback) {
                ((DeviceEligibilityCallback) callbackEntry.getCallback()).onSuccess(new EligibilityResponse((Boolean) args[0], (Boolean) args[1], (Boolean) args[2], (Boolean) args[4]), (String) args[3]);
            } else if (callbackEntry.getCallback() instanceof GetCardListCallback) {
                ((GetCardListCallback) callbackEntry.getCallback()).onSuccess((List) args[0]);
            } else if (callbackEntry.getCallback() instanceof GetTransactionCallback) {
                ((GetTransactionCallback) callbackEntry.getCallback()).onSuccess((String) args[0]);
            } else if (callbackEntry.getCallback() instanceof CardMetaDataCallback) {
                ((CardMetaDataCallback) callbackEntry.getCallback()).onCardMetaDataDone((String) args[0]);
            } else if (callbackEntry.getCallback() instanceof StringCallback) {
                ((StringCallback) callbackEntry.getCallback()).onSuccess((String) args[0]);
            } else {
                ((Callback) callbackEntry.getCallback()).onSuccess();
            }
        } catch (RemoteException e) {
            // The remote callback is gone; there is nobody left to notify.
        }
    }

    /**
     * Same flow as dispatch: args are used only by the alias filter, and the listener receives
     * only the failure.
     */
    public void dispatchFailure(
            final ApiPaths api,
            final Failure failure,
            final Object... args
    ) {
        ThreadHelper.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                Object callbackEntry;

                synchronized (ReflectionLookup.LOCK) {
                    callbackEntry = callbacks.get(api);

                    if (!NullChecks.anyNull(new Object[]{callbackEntry})) {
                        if (shouldDispatch(api, args)) {
                            removeEntriesFor(((CallbackEntry) callbackEntry).getToken());
                            invokeFailure((CallbackEntry) callbackEntry, failure);
                        }
                    }
                }
            }
        });
    }

    /**
     * Same first-match order as invokeCallback but with no StringCallback branch.
     * CardMetaDataCallback gets onCardMetaDataError rather than onFailure.
     */
    void invokeFailure(
            CallbackEntry callbackEntry,
            Failure failure
    ) {
        try {
            if (callbackEntry.getCallback() instanceof EligibilityCallback) {
                ((EligibilityCallback) callbackEntry.getCallback()).onFailure(failure);
            } else if (callbackEntry.getCallback() instanceof DeviceEligibilityCallback) {
                ((DeviceEligibilityCallback) callbackEntry.getCallback()).onFailure(failure);
            } else if (callbackEntry.getCallback() instanceof CheckWalletCvmCallback) {
                ((CheckWalletCvmCallback) callbackEntry.getCallback()).onFailure(failure);
            }
            else if (callbackEntry.getCallback() instanceof GetCardListCallback) {
                ((GetCardListCallback) callbackEntry.getCallback()).onFailure(failure);
            } else if (callbackEntry.getCallback() instanceof GetTransactionCallback) {
                ((GetTransactionCallback) callbackEntry.getCallback()).onFailure(failure);
            } else if (callbackEntry.getCallback() instanceof CardMetaDataCallback) {
                ((CardMetaDataCallback) callbackEntry.getCallback()).onCardMetaDataError(failure);
            } else {
                ((Callback) callbackEntry.getCallback()).onFailure(failure);
            }
        } catch (RemoteException e) {
            // The remote callback is gone; there is nobody left to notify.
        }
    }

    /**
     * Deletes each entry carrying this token unless its path is in keepAliveTypes. It removes
     * through the iterator, which HashMap allows during iteration.
     */
    void removeEntriesFor(UUID batchCallbackToken) {
        synchronized (ReflectionLookup.LOCK) {
            Iterator<Map.Entry<ApiPaths, CallbackEntry>> iterator = callbacks.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<ApiPaths, CallbackEntry> entry = iterator.next();
                if (entry.getValue().getToken().equals(batchCallbackToken)) {
                    if (!keepAliveTypes.contains(entry.getKey())) {
                        iterator.remove();
                    }
                }
            }
        }
    }

    /**
     * Removes only the named paths; other entries of the same batch stay, and paths with no entry
     * are ignored.
     */
    public void unregister(final ApiPaths... apis) {
        synchronized (ReflectionLookup.LOCK) {
            for (ApiPaths api : apis) {
                callbacks.remove(api);
            }
        }
    }

    /**
     * Private, so resolveInstance is the only place an instance is created.
     */
    private CallbackDispatcher() {
    }
}
