/*
 * Routes scheme-level events. For each scheme name loaded from storage, it sends the request's
 * settings to that scheme's EventBus2 bus and starts a token load. Incoming per-scheme events are
 * forwarded to the bus of the scheme they name, while error events are logged and reported as a
 * replenishment failure. Scheme names come from a ByteHolder obtained through
 * ServiceLocator.dispatchByHash, and card policies from ServiceLocator.getPolicyFactory. Log text
 * is rebuilt by decrypt, which maps a reversed source through the static alphabet and a key with
 * reflectively found helpers; decodeName builds those helper names from nameTable.
 */
package app.payment;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.cysafen.cbp.application.Failure;
import com.cysafen.cbp.generic.broadcast.EventCause;
import com.snappydb.SnappydbException;

import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.Objects;

public class ServiceListenerRegistry {

    private static byte[] nameTable;
    private static int nameSeed;
    // Counters driving the opaque control-flow checks
    private static int decodeCounter;
    private static int decodeStep;
    private static int flowCounter;
    private static int flowStep;
    /**
     * Character table that decrypt first maps through a reflected method and then indexes with
     * source values.
     */
    private static char[] alphabet;
    /**
     * Consulted only when useByteInput is false; when both flags are false, decrypt reads
     * intSource instead.
     */
    private static boolean useCharInput;
    /**
     * Given to a reflected int method whose result is subtracted from every decoded char.
     */
    private static int alphabetKey;
    /**
     * Checked first in decrypt; when true, the byteSource path runs and neither the other flag nor
     * the other sources are used.
     */
    private static boolean useByteInput;

    static void initTables() {
        nameTable = new byte[]{};
        nameSeed = 10;
    }

    static {
        // initTables runs first, so nameTable is set before any static method can reach
        // decodeName.
        initTables();
        decodeCounter = 0;
        decodeStep = 1;
        flowCounter = 0;
        flowStep = 1;
        alphabet = new char[]{};
        useCharInput = true;
        alphabetKey = 1512733625;
        useByteInput = true;
    }

    /**
     * Sends the request's settings to the event bus of each listed scheme.
     */
    @Subscribe(states = 8)
    public void registerListeners(MapRequest forward) {
        int i = 2 % 2;
        flowCounter = (flowStep + 29) % 128;
        int parity = flowCounter % 2;
        try {
            // Loads the stored scheme names; each one keys its own bus via EventBus2.getOrCreate.
            Iterator<String> it = ((ByteHolder) ServiceLocator.dispatchByHash(new Object[0], -1481583596, 1481583609, (int) System.currentTimeMillis())).loadList().iterator();
            while (it.hasNext()) {
                String schemeProviderName = it.next();
                // Each scheme receives the HintConfig before the Order built from its card policy.
                // A storage, mapping or card exception ends the loop and is dropped, so schemes
                // after the failing one receive nothing.
                EventBus2.getOrCreate(schemeProviderName).dispatch(new HintConfig(schemeProviderName, false, forward.getParams3()));
                EventBus2.getOrCreate(schemeProviderName).dispatch(new Order(ServiceLocator.getPolicyFactory().getPolicy(schemeProviderName), forward.getSecondaryParams()));
            }
        } catch (SnappydbException | MappingException | CardException e) {
        }
        flowCounter = (flowStep + 121) % 128;
        int exitParity = flowCounter % 2;
    }

    @Subscribe(states = 8)
    public void onErrorEvent(NamedValue2 event) {
        int i = 2 % 2;
        flowStep = (flowCounter + 71) % 128;
        String schemeName;
        if (flowStep % 2 == 0) {
            boolean isError = event.getCause().equals(EventCause.ERROR.name());
            int trap = 82 / 0;
            if (!isError) {
                schemeName = (String) event.getAttributes().get(ParamKey.KEY_NAME);
                event.setValue(schemeName);
                EventBus2.getOrCreate(schemeName).dispatch(event);
                flowCounter = (flowStep + 43) % 128;
                int parity = flowCounter % 2;
                return;
            }
        } else if (!event.getCause().equals(EventCause.ERROR.name())) {
            // Any cause other than ERROR is stamped with the scheme name taken from its KEY_NAME
            // attribute and then re-dispatched on that scheme's bus.
            schemeName = (String) event.getAttributes().get(ParamKey.KEY_NAME);
            event.setValue(schemeName);
            EventBus2.getOrCreate(schemeName).dispatch(event);
            flowCounter = (flowStep + 43) % 128;
            int parity = flowCounter % 2;
            return;
        }
        Object[] prefix = new Object[1];
        decrypt(126 - android.os.Process.getGidForName(""), null,
                "",
                null, prefix);
        // The decoded text in prefix[0] is interned and joined with the ERROR_DETAIL attribute for
        // the info log.
        Logger2.logInfo(((String) prefix[0]).intern() + event.getAttributes().get(ParamKey.ERROR_DETAIL));
        // Reports a REPLENISHMENT analytics request with RESULT set to ERROR and a
        // GET_REPLENISHMENT_ERROR failure carrying the detail text; a missing ERROR_DETAIL makes
        // requireNonNull throw NullPointerException.
        RequestFactory.createRequestBuilder(AnalyticsEvent.REPLENISHMENT, AnalyticsKey.DEFAULT).addValue(Key2.RESULT, EventCause.ERROR.name()).addFailure(new Failure(Failure.Type.GET_REPLENISHMENT_ERROR, Objects.requireNonNull(event.getAttributes().get(ParamKey.ERROR_DETAIL)).toString())).sendRequest();
        flowCounter = (flowStep + 43) % 128;
        int parity = flowCounter % 2;
    }

    @Subscribe(states = 8)
    public void forwardEvents(FingerprintState fingerprintState) {
        int i = 2 % 2;
        try {
            Iterator<String> it = ((ByteHolder) ServiceLocator.dispatchByHash(new Object[0], -1481583596, 1481583609, (int) System.currentTimeMillis())).loadList().iterator();
            while (it.hasNext()) {
                flowCounter = (flowStep + 53) % 128;
                int parity = flowCounter % 2;
                String schemeName = it.next();
                // For each scheme, finds its card policy, resolves the ReplenishmentService for it
                // and asks that service to load the scheme's token. A TokenException or a storage,
                // mapping or card exception stops the remaining schemes silently.
                resolveRequest(ServiceLocator.getPolicyFactory().getPolicy(schemeName)).loadToken(schemeName);
                if (parity != 0) {
                    int trap = 44 / 0;
                }
            }
            flowCounter = (flowStep + 35) % 128;
            int exitParity = flowCounter % 2;
        } catch (SnappydbException | MappingException | CardException | TokenException e) {
        }
    }

    private ReplenishmentService resolveRequest(Card2 card) throws TokenException {
        int i = 2 % 2;
        flowStep = (flowCounter + 99) % 128;
        int parity = flowStep % 2;
        // Delegates the lookup to the TokenManager singleton; a TokenException goes to the caller,
        // forwardEvents.
        ReplenishmentService defaultTokenManager = TokenManager.getInstance().getTokenFor(card);
        flowStep = (flowCounter + 77) % 128;
        int exitParity = flowStep % 2;
        return defaultTokenManager;
    }

    /**
     * Decodes an obfuscated string from one of the given sources and stores it in out[0].
     */
    private static void decrypt(int offset, String charSource, String byteSource, int[] intSource, Object[] out) {
        try {
            int i = 2 % 2;
            // ISO-8859-1 turns each char from 0 to 255 into one byte of the same value, but Java
            // bytes are signed, so chars above 127 become negative before offset is added.
            byte[] bytes = byteSource != null ? byteSource.getBytes("ISO-8859-1") : null;
            char[] chars = charSource != null ? charSource.toCharArray() : null;
            DecryptState state = new DecryptState();
            char[] table = alphabet;
            Throwable failure;
            decode: {
                if (table != null) {
                    int length = table.length;
                    char[] mapped = new char[length];
                    for (int index = 0; index < length; index++) {
                        char c = table[index];
                        char charValue;
                        try {
                            Object[] args = {(int) c};
                            // The helper method is looked up once and cached in
                            // ReflectionCache.methods under a fixed int key, so later lookups,
                            // including those in later decrypt calls, skip loading the class and
                            // decoding the name.
                            Object method = ReflectionCache.methods.get(1253805066);
                            if (method == null) {
                                Class type = (Class) ReflectionCache.loadClass((char) (6965
                                        - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)),
                                        878 - TextUtils.getOffsetAfter("", 0), Color.alpha(0) + 10);
                                byte seed = (byte) 0;
                                byte shift = (byte) (seed - 1);
                                Object[] name = new Object[1];
                                decodeName(seed, shift, (byte) (shift + 1), name);
                                method = type.getMethod((String) name[0], int.class);
                                ReflectionCache.methods.put(1253805066, method);
                            }
                            // Invoked statically with a null receiver and the char passed as an
                            // int; each result goes into a fresh array, so alphabet itself stays
                            // unchanged.
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            // Any failure, including a missing class or method, leaves the labeled
                            // block and keeps the throwable for the rethrow at the end.
                            break decode;
                        }
                        mapped[index] = charValue;
                    }
                    table = mapped;
                }
                int key = alphabetKey;
                int keyValue;
                try {
                    Object[] args = {key};
                    Object method = ReflectionCache.methods.get(2064782890);
                    if (method == null) {
                        Class type = (Class) ReflectionCache.loadClass((char) (ViewConfiguration.getScrollBarFadeDuration()
                                >> 16), 313 - (KeyEvent.getMaxKeyCode() >> 16),
                                29 - (android.os.Process.getThreadPriority(0) + 20 >> 6));
                        byte seed = (byte) 1;
                        byte shift = (byte) -seed;
                        Object[] name = new Object[1];
                        decodeName(seed, shift, (byte) (shift + 1), name);
                        method = type.getMethod((String) name[0], int.class);
                        ReflectionCache.methods.put(2064782890, method);
                    }
                    // The reflected int method turns alphabetKey into the amount subtracted from
                    // each decoded char.
                    keyValue = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break decode;
                }
                if (useByteInput) {
                    decodeCounter = (decodeStep + 83) % 128;
                    int parity = decodeCounter % 2;
                    // bytes must be non-null here; a null byteSource causes a
                    // NullPointerException, which the outer catch rethrows.
                    state.length = bytes.length;
                    char[] result = new char[state.length];
                    state.index = 0;
                    // The reflected method advances state.index
                    while (state.index < state.length) {
                        // Reads the source from its end: with length 3, index 0 uses bytes[2] and
                        // index 2 uses bytes[0], so the output is the mapped source reversed. Here
                        // offset is added, so byte -5 with offset 10 reads table[5].
                        result[state.index] = (char) (table[bytes[state.length - 1 - state.index] + offset] - keyValue);
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            Object method = ReflectionCache.methods.get(-686607222);
                            if (method == null) {
                                long uptimeMillis = SystemClock.uptimeMillis();
                                Class type = (Class) ReflectionCache.loadClass((char) ((uptimeMillis
                                        < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1),
                                        ExpandableListView.getPackedPositionGroup(0L) + 1212,
                                        KeyEvent.normalizeMetaState(0) + 10);
                                byte seed = (byte) nameTable.length;
                                byte shift = (byte) (seed - 5);
                                Object[] name = new Object[1];
                                decodeName(seed, shift, (byte) (shift + 1), name);
                                method = type.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionCache.methods.put(-686607222, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decode;
                        }
                    }
                    out[0] = new String(result);
                    return;
                }
                // Reached only when useByteInput is false; chars must then be non-null.
                if (useCharInput) {
                    state.length = chars.length;
                    char[] result = new char[state.length];
                    state.index = 0;
                    decodeStep = (decodeCounter + 43) % 128;
                    if (decodeStep % 2 == 0) {
                        int ratio = 2 / 5;
                    }
                    // The reflected method advances state.index
                    while (state.index < state.length) {
                        decodeStep = (decodeCounter + 31) % 128;
                        int parity = decodeStep % 2;
                        // Walks the source in the same reversed order as the byte path, but
                        // subtracts offset, so char 20 with offset 10 reads table[10].
                        result[state.index] = (char) (table[chars[state.length - 1 - state.index] - offset] - keyValue);
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            Object method = ReflectionCache.methods.get(-686607222);
                            if (method == null) {
                                float magnitude = android.graphics.PointF.length(0.0F, 0.0F);
                                Class type = (Class) ReflectionCache.loadClass((char) (magnitude
                                        > 0.0F ? 1 : magnitude == 0.0F ? 0 : -1), 1212 - Drawable.resolveOpacity(0, 0),
                                        10 - ExpandableListView.getPackedPositionType(0L));
                                byte seed = (byte) nameTable.length;
                                byte shift = (byte) (seed - 5);
                                Object[] name = new Object[1];
                                decodeName(seed, shift, (byte) (shift + 1), name);
                                method = type.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionCache.methods.put(-686607222, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decode;
                        }
                    }
                    out[0] = new String(result);
                    return;
                }
                // Used when both flags are false; unlike the other paths, this loop advances the
                // index itself.
                state.length = intSource.length;
                char[] result = new char[state.length];
                state.index = 0;
                while (state.index < state.length) {
                    result[state.index] = (char) (table[intSource[state.length - 1 - state.index] - offset] - keyValue);
                    state.index++;
                }
                out[0] = new String(result);
                return;
            }
            // Method.invoke wraps an exception thrown by the target in InvocationTargetException,
            // so rethrowing the cause passes on the original error.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // sneakyThrow lets checked exceptions leave decrypt without a throws clause; the throw
            // keyword only satisfies the compiler, because sneakyThrow never returns.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds a string of count*3+1 bytes. The first byte is 111 minus seed, and each later byte is
     * the previous byte minus nameTable at a position that starts at shift+4 and moves one step
     * per byte. With count 1, four bytes are written and three table entries are read.
     */
    private static void decodeName(byte seed, short shift, byte count, Object[] out) {
        byte[] table = nameTable;
        int last = count * 3;
        int position = shift + 4;
        int value = 111 - seed;
        byte[] name = new byte[last + 1];
        int index;
        if (table == null) {
            value = -value + position;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            // For example, a value of 100 and a table byte of 3 make the next byte 97.
            name[index] = (byte) value;
            position++;
            if (index == last) {
                // The hibyte constructor with 0 maps each byte to the char with its unsigned
                // value, from 0 to 255.
                out[0] = new String(name, 0);
                return;
            }
            byte delta = table[position];
            index++;
            value = -delta + value;
        }
    }

    /**
     * The cast to T is erased at runtime, so the throwable is rethrown unchanged, whether checked
     * or not; the declared RuntimeException is never actually returned.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
