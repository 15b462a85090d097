/*
 * Base class for periodic background workers. doWork sets up the app context, checks that a cache
 * holder is ready, posts performWork to the main thread after three seconds, and blocks the worker
 * thread on a one-shot latch for up to sixty seconds. The static helper enqueue schedules a unique
 * periodic request, choosing REPLACE or KEEP from an attempt counter stored in shared preferences,
 * and updateAttemptCount sets that counter to 3. The preference key and the reflective method
 * names are built at runtime by the private decode helpers, from key material set up in the static
 * initializer.
 */
package com.cysafen.cbp.boot.context.work.manager;

import app.payment.ServiceLocator;
import app.payment.AppContext;
import app.payment.CipherState;
import core.HandlerHolder;
import app.payment.ReflectionCache;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import java.lang.reflect.Method;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public abstract class CbpWorker extends Worker {

    /**
     * Decoded once when the class loads and then interned, so every instance shares one canonical
     * string.
     */
    protected static final String methodTag;
    private static byte[] stringData;
    private static int stringDataSeed;
    /**
     * Upper bound for awaitLatch: 60 seconds, which is 60000 ms.
     */
    private static final long timeoutMillis;
    /**
     * Replaced on every createLatch call; awaitLatch dereferences it, so createLatch must run
     * first or awaitLatch throws on null.
     */
    private CountDownLatch latch;
    /**
     * Same threshold as the literal 3 in enqueue and the value written by updateAttemptCount.
     */
    protected static final int MAX_ATTEMPTS = 3;

    /**
     * Key material read only by decodeString's mixing rounds; initKeys assigns all four.
     */
    private static char firstShiftKey, firstMixKey, secondShiftKey, secondMixKey;

    static {
        // Order matters: decodeString below reads stringData and the four keys, so both init calls
        // must come before it.
        initStringData();
        initKeys();
        // Process.getThreadPriority returns -20..19, so priority + 20 is 0..39 and ">> 6" yields
        // 0, giving a length of 14.
        int decoded = 14 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
        Object[] out = new Object[1];
        decodeString(decoded, "", out);
        methodTag = ((String) out[0]).intern();
        timeoutMillis = TimeUnit.SECONDS.toMillis(60L);
    }

    public CbpWorker(@NonNull final Context context, @NonNull final WorkerParameters workerParams) {
        super(context, workerParams);
    }

    /**
     * Stores a fresh count-one latch and returns it, so the caller can count it down once its work
     * is finished.
     */
    protected CountDownLatch createLatch() {
        return this.latch = new CountDownLatch(1);
    }

    /**
     * Returns when the latch reaches zero, when the timeout passes, or on interrupt; the interrupt
     * is caught here, so callers cannot tell these cases apart.
     */
    protected void awaitLatch() {
        try {
            this.latch.await(CbpWorker.timeoutMillis, TimeUnit.MILLISECONDS);
        } catch (final InterruptedException interruptedException0) {
        }
    }

    @NonNull
    @Override
    public Result doWork() {
        // The context must be set before the readiness check and before anything that reads
        // AppContext.getAppContext.
        AppContext.initialize(this.getApplicationContext());
        // When the cache holder is not ready, the worker fails at once and performWork never runs.
        if (ServiceLocator.getCacheHolder().isReady()) {
            // The latch is created before the runnable is posted, so it already exists when
            // performWork runs on the main thread.
            this.createLatch();
            // performWork runs on the main thread 3 s (3000 ms) later, while the worker thread
            // waits in awaitLatch.
            HandlerHolder.runOnMainThreadDelayed(new Runnable() {
                @Override
                public void run() {
                    CbpWorker.this.performWork();
                }
            }, TimeUnit.SECONDS.toMillis(3L));
            this.awaitLatch();
            // Success is reported whether the latch was counted down or the 60 s wait simply ran
            // out.
            return Result.success();
        } else {
            return Result.failure();
        }
    }

    /**
     * doWork waits on the latch from createLatch; counting that latch down here lets doWork return
     * before the 60 s timeout.
     */
    public abstract void performWork();

    /**
     * Reads the attempt count, defaulting to 1 when absent. Below 3 the request REPLACEs any
     * schedule named s; at 3 or more the existing one is KEPT. A missing key gives 1 and so
     * REPLACE; after updateAttemptCount the value is 3 and so KEEP.
     */
    public static void enqueue(@NonNull final Context context0, @NonNull final PeriodicWorkRequest periodicWorkRequest0, @NonNull final String s) {
        SharedPreferences preferences = CbpWorker.getPreferences();
        // For any key-repeat timeout below 65536 ms the shift yields 0, so the length is 14.
        int length = 14 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
        Object[] out = new Object[1];
        decodeString(length, "", out);
        if (preferences.getInt(((String) out[0]).intern(), 1) < 3) {
            WorkManager.getInstance(context0).enqueueUniquePeriodicWork(s, ExistingPeriodicWorkPolicy.REPLACE, periodicWorkRequest0);
        } else {
            WorkManager.getInstance(context0).enqueueUniquePeriodicWork(s, ExistingPeriodicWorkPolicy.KEEP, periodicWorkRequest0);
        }
    }

    /**
     * Writes 3 with apply, which commits asynchronously; later enqueue calls then use KEEP.
     */
    public static void updateAttemptCount() {
        SharedPreferences.Editor editor = CbpWorker.getPreferences().edit();
        int length = 14 - TextUtils.indexOf("", "", 0, 0);
        Object[] out = new Object[1];
        decodeString(length, "", out);
        editor.putInt(((String) out[0]).intern(), 3).apply();
    }

    /**
     * Reads the preference file name from a string resource, then looks up and invokes a (String,
     * int) method on the app context by reflection to get the SharedPreferences.
     */
    private static SharedPreferences getPreferences() {
        try {
            Context context = AppContext.getAppContext();
            String name = ServiceLocator.getResourceProvider()
                    .getString(com.cysafen.cbp.library.R.string.sharedpreference);
            try {
                Object[] args = new Object[2];
                // A mode argument of 0 equals Context.MODE_PRIVATE.
                args[1] = 0;
                args[0] = name;
                return (SharedPreferences) Class.forName("")
                        .getMethod("", String.class, int.class).invoke(context, args);
            } catch (Throwable e) {
                // Reflection wraps exceptions thrown by the target in InvocationTargetException,
                // so the cause is rethrown to surface the original error.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
        } catch (Throwable thrown) {
            // Passes the throwable on as is, checked or not, without wrapping it.
            throw sneakyThrow(thrown);
        }
    }

    static void initStringData() {
        byte[] temp = new byte[]{};
        stringData = temp;
        stringDataSeed = 250;
    }

    /**
     * Assigns the four mixing keys that decodeString combines with a fixed long constant in each
     * round.
     */
    static void initKeys() {
        secondMixKey = '\u31cc';
        firstShiftKey = '\ub888';
        firstMixKey = '\ud3e1';
        secondShiftKey = '\ue3a9';
    }

    // Rebuilds a reflective method name from stringData into out[0]
    private static void decodeBytes(final short key, final int byteOff, final byte str, final Object[] out) {
        byte[] s = stringData;
        // Reading starts at offset 4 + 3 * byteOff in stringData, and the output holds 3 * str + 1
        // bytes; for example, str = 1 gives 4 bytes.
        int index = 4 + 3 * byteOff;
        // The first output byte is 68 - 2 * key; each later byte is the previous one minus the
        // next stringData byte.
        int value = 68 - key * 2;
        final int length = 3 * str;
        final byte[] buf = new byte[length + 1];
        int i = 0;
        if (s == null) {
            value = index + -value;
            index++;
        }
        while (true) {
            buf[i] = (byte) value;
            if (i == length) {
                // The hibyte-0 String constructor maps each byte to a char in 0..255, with no
                // charset decoding.
                out[0] = new String(buf, 0);
                return;
            }
            i++;
            value += -s[index];
            index++;
        }
    }

    // Decrypts an encoded string block by block and stores the first 'token' chars in out[0]
    private static void decodeString(final int token, final String digits, final Object[] out) {
        try {
            char[] chars = digits != null ? digits.toCharArray() : null;
            final CipherState cs = new CipherState();
            // Characters are read in pairs (index and index + 1), so the input length must be
            // even.
            char[] result = new char[chars.length];
            cs.index = 0;
            char[] block = new char[2];
            while (cs.index < chars.length) {
                block[0] = chars[cs.index];
                block[1] = chars[cs.index + 1];
                // Each pair goes through 16 rounds, with roundKey starting at 58224 and dropping
                // by 40503 per round.
                int roundKey = 58224;
                for (int delta = 0; delta < 16; delta++) {
                    char prev = block[1];
                    char sum = block[0];
                    // "+" binds tighter than "^", so this is (sum + roundKey) ^ ((sum << 4) +
                    // key).
                    int firstMixed = sum + roundKey ^ (sum << 4) + (char) (int) (firstShiftKey ^ 0x766971C927398F5DL);
                    int firstShifted = sum >>> 5;
                    char firstKey = firstMixKey;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) firstKey;
                        args[2] = firstShifted;
                        args[1] = firstMixed;
                        args[0] = (int) prev;
                        // Cached under a fixed id, so the class lookup and name decoding happen
                        // only on the first call; both half-rounds share this id, so whichever
                        // runs first fills the cache.
                        Object method = ReflectionCache.methodCache.get(22494216);
                        if (method == null) {
                            char classKey = (char) KeyEvent.keyCodeFromString("");
                            long threadTime = SystemClock.currentThreadTimeMillis();
                            Class<?> type = (Class<?>) ReflectionCache.loadClass(classKey,
                                    1022 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1),
                                    68 - AndroidCharacter.getMirror('0'));
                            byte nameKey = stringData[1];
                            byte nameOffset = (byte) (nameKey - 1);
                            Object[] name = new Object[1];
                            decodeBytes(nameKey, nameOffset, nameOffset, name);
                            method = type.getMethod((String) name[0], int.class, int.class, int.class, int.class);
                            ReflectionCache.methodCache.put(22494216, method);
                        }
                        // The reflected method must return a boxed Character, or this cast throws.
                        block[1] = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    char left = block[0];
                    int secondMixed = block[1] + roundKey ^ (block[1] << 4) + (char) (int) (secondShiftKey ^ 0x766971C927398F5DL);
                    int secondShifted = block[1] >>> 5;
                    char secondKey = secondMixKey;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) secondKey;
                        args[2] = secondShifted;
                        args[1] = secondMixed;
                        args[0] = (int) left;
                        Object method = ReflectionCache.methodCache.get(22494216);
                        if (method == null) {
                            char classKey = (char) (ViewConfiguration.getDoubleTapTimeout() >> 16);
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            Class<?> type = (Class<?>) ReflectionCache.loadClass(classKey,
                                    (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 1020,
                                    KeyEvent.keyCodeFromString("") + 20);
                            byte nameKey = stringData[1];
                            byte nameOffset = (byte) (nameKey - 1);
                            Object[] name = new Object[1];
                            decodeBytes(nameKey, nameOffset, nameOffset, name);
                            method = type.getMethod((String) name[0], int.class, int.class, int.class, int.class);
                            ReflectionCache.methodCache.put(22494216, method);
                        }
                        block[0] = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    roundKey -= 40503;
                }
                // The pair is stored only after all 16 rounds have updated both halves.
                result[cs.index] = block[0];
                result[cs.index + 1] = block[1];
                try {
                    Object[] args = new Object[2];
                    args[1] = cs;
                    args[0] = cs;
                    // This call receives cs twice; nothing else in the loop changes cs.index, so
                    // the loop's progress depends on it.
                    Object method = ReflectionCache.methodCache.get(842687319);
                    if (method == null) {
                        char classKey = (char) (TextUtils.indexOf("", '0', 0) + 59549);
                        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        Class<?> type = (Class<?>) ReflectionCache.loadClass(classKey,
                                858 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1),
                                10 - (ViewConfiguration.getScrollBarSize() >> 8));
                        byte nameKey = (byte) (stringData[1] - 1);
                        Object[] name = new Object[1];
                        decodeBytes(nameKey, nameKey, nameKey, name);
                        method = type.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionCache.methodCache.put(842687319, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // Only the first token characters become the string; token larger than the input
            // length throws.
            out[0] = new String(result, 0, token);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Type erasure makes the cast unchecked, so a checked throwable propagates unwrapped; the
        // return type lets callers write "throw sneakyThrow(...)".
        throw (T) thrown;
    }

}
