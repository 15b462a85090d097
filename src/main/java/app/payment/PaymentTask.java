/*
 * Runs a payment submission on a background thread: doInBackground hands the account-cache headers
 * to a ContextRunner, which calls submit and then reports finish or fail to the callback. submit
 * initializes one PaymentService2 shared by every task under a global lock, so concurrent tasks
 * initialize it one at a time. The static initializer sets the key fields before decoding a
 * constant string. decodeString depends on helper methods found by reflection and cached by
 * integer id to turn each character into its output value.
 */
package app.payment;

import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.Map;

public abstract class PaymentTask extends AsyncTask<Void, Void, Void> {

    private static byte[] keyBytes = null;

    private static int keyOffset;

    private static long keyMask;

    private static final String decodedKey;

    /**
     * Shared by every task; created once at class load and initialized in submit.
     */
    private static final PaymentService2 service;

    static {
        // The key fields must be set before decodeString runs, because decodeBytes reads keyBytes
        // and decodeString reads keyMask.
        initKeys();
        initKeyMask();
        int androidResId = 25997 - View.resolveSize(0, 0);
        Object[] out = new Object[1];
        decodeString(androidResId, "", out);
        // Interned, so equal strings share one instance.
        decodedKey = ((String) out[0]).intern();
        service = new ModuleRegistry();
    }

    private final Map<String, String> hints;
    private Boolean cancelled;
    protected PaymentCallback2 callback;

    PaymentTask(final PaymentCallback2 callback) {
        this.callback = callback;
        // The header map is taken once at construction and passed to the runner in doInBackground.
        this.hints = ServiceLocator.getAchHolder().getAccountCache();
    }

    @Override
    protected Void doInBackground(final Void... params) {
        new ContextRunner() {
            @Override
            public void run() {
                try {
                    try {
                        // finish is reached only if submit returns normally; a
                        // ProcessingException2 skips it and goes to fail instead.
                        submit();
                        callback.finish();
                    } catch (ProcessingException2 e) {
                        callback.fail();
                    }
                } catch (RemoteException ignored) {
                    // binder failures while reporting are ignored
                }
            }
        }.execute(hints);
        // The Void result carries nothing; the outcome is reported only through the callback.
        return null;
    }

    void submit() throws ProcessingException2 {
        // The lock makes initialization of the shared service run one task at a time.
        synchronized (SharedLock.LOCK) {
            try {
                service.initialize(AppContext.getAppContext());
            } catch (ProcessingException2 error) {
                // Only non-retryable errors that carry a code trigger the cache call; retryable
                // ones or ones without a code skip it, and either way the same error is rethrown.
                boolean retryable = CryptoUtils.isRetryable(error);
                if (!retryable && error.getCode() != null) {
                    CachedValueStore.resolve(new Object[]{Attributes.Snapshot.getEntries()}, 365939827, -365939827, (int) System.currentTimeMillis());
                }
                throw error;
            }
        }
    }

    // Builds a method name from the key bytes; the result is written to out[0].
    private static void decodeBytes(byte seed, short count, short start, Object[] out) {
        // The output length is 1 - count*3 and the last index is -count*3, so count must be zero
        // or negative. With count 0 the buffer holds one byte, and the loop stores the
        // seed-derived value and returns before reading source. With count -1 the length is 4, and
        // bytes 1 to 3 take key bytes from index 4 - start*3 onward.
        int scaled = count * 3;
        int position = 4 - (start * 3);
        int value = 122 - (seed * 5);
        byte[] source = keyBytes;
        byte[] result = new byte[1 - scaled];
        int last = 0 - scaled;
        int index = 0;
        if (source == null) {
            value = last + value;
            position++;
        }
        while (true) {
            result[index] = (byte) value;
            int next = index + 1;
            if (index == last) {
                out[0] = new String(result, 0);
                return;
            }
            // Each following byte is the previous value plus the next key byte, a running sum.
            value += source[position];
            position++;
            index = next;
        }
    }

    // Decodes an encoded string with reflectively located helpers; the result is written to out[0].
    private static void decodeString(int key, String str, Object[] out) {
        char[] chars = str != null ? str.toCharArray() : null;
        DecodeState state = new DecodeState();
        state.key = key;
        long[] values = new long[chars.length];
        state.index = 0;
        // The loop body never writes state.index; it advances only through the second helper call,
        // which receives state.
        while (state.index < chars.length) {
            int position = state.index;
            char current = chars[state.index];
            long value;
            try {
                Object[] args = new Object[3];
                args[2] = state;
                args[1] = state;
                args[0] = (int) current;
                // Each helper is looked up once and cached under a fixed id, so later characters
                // reuse the same Method.
                Object method = ReflectiveCache.methods.get(1763821671);
                if (method == null) {
                    long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                    Class<?> helper = (Class<?>) ReflectiveCache.findClass((char) (28633 - (ViewConfiguration.getJumpTapTimeout() >> 16)),
                            (ViewConfiguration.getJumpTapTimeout() >> 16) + 992,
                            9 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1));
                    Object[] name = new Object[1];
                    decodeBytes((byte) 1, (byte) 0, (byte) 0, name);
                    method = helper.getMethod((String) name[0], Integer.TYPE, Object.class, Object.class);
                    ReflectiveCache.methods.put(1763821671, method);
                }
                value = (Long) ((Method) method).invoke(null, args);
            } catch (Throwable error) {
                // Reflection wraps helper exceptions, so the cause is unwrapped and thrown as is.
                // rethrow always throws, so this cast and throw only satisfy the compiler.
                RuntimeException runtimeException = (RuntimeException) PaymentTask.rethrow(error.getCause() != null ? error.getCause() : error);
                throw runtimeException;
            }
            // The helper's result is unmasked with keyMask XOR a fixed constant before being
            // stored.
            values[position] = value ^ (PaymentTask.keyMask ^ 0x802df9bbdb2d89deL);
            try {
                Object[] args = new Object[2];
                args[1] = state;
                args[0] = state;
                Object method = ReflectiveCache.methods.get(1716898901);
                if (method == null) {
                    Class<?> helper = (Class<?>) ReflectiveCache.findClass((char) TextUtils.getOffsetBefore("", 0),
                            1497 - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                            KeyEvent.getDeadChar(0, 0) + 10);
                    Object[] name = new Object[1];
                    decodeBytes((byte) 0, (byte) 0, (byte) 0, name);
                    method = helper.getMethod((String) name[0], Object.class, Object.class);
                    ReflectiveCache.methods.put(1716898901, method);
                }
                ((Method) method).invoke(null, args);
            } catch (Throwable error) {
                RuntimeException runtimeException = (RuntimeException) PaymentTask.rethrow(error.getCause() != null ? error.getCause() : error);
                throw runtimeException;
            }
        }
        // The second pass narrows each long to a char, keeping its low 16 bits. It advances
        // through the same helper id as the first loop, so that method is normally already cached.
        char[] decoded = new char[chars.length];
        state.index = 0;
        while (state.index < chars.length) {
            decoded[state.index] = (char) values[state.index];
            try {
                Object[] args = new Object[2];
                args[1] = state;
                args[0] = state;
                Object method = ReflectiveCache.methods.get(1716898901);
                if (method == null) {
                    Class<?> helper = (Class<?>) ReflectiveCache.findClass((char) (MotionEvent.axisFromString("") + 1),
                            1497 - Drawable.resolveOpacity(0, 0),
                            10 - (ViewConfiguration.getDoubleTapTimeout() >> 16));
                    Object[] name = new Object[1];
                    decodeBytes((byte) 0, (byte) 0, (byte) 0, name);
                    method = helper.getMethod((String) name[0], Object.class, Object.class);
                    ReflectiveCache.methods.put(1716898901, method);
                }
                ((Method) method).invoke(null, args);
            } catch (Throwable error) {
                RuntimeException runtimeException = (RuntimeException) PaymentTask.rethrow(error.getCause() != null ? error.getCause() : error);
                throw runtimeException;
            }
        }
        out[0] = new String(decoded);
    }

    static void initKeys() {
        keyBytes = new byte[]{};
        keyOffset = 116;
    }

    /**
     * The generic cast is erased, so any Throwable, checked or not, propagates without being
     * declared or wrapped.
     */
    private static <T extends Throwable> RuntimeException rethrow(final Throwable cause) throws T {
        throw (T) cause;
    }

    static void initKeyMask() {
        keyMask = 6505338926967760288L;
    }
}
