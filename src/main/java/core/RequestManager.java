package core;

import app.payment.Tracked;
import com.google.gson.Gson;

import app.payment.ApduCallback;
import app.payment.Session;
import app.payment.RequestException;
import app.payment.ReflectionCache;
import app.payment.IndexHolder;
import app.payment.ServiceLocator;
import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.cysafen.cbp.application.Failure;

import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

@Tracked
public class RequestManager
{
	
	private static RequestManager instance = null;
    private RequestContext requestContext;

    private static byte[] keyBytes = null;
    private static int keySeed;
    // Rolling counters that drive the branch checks in the methods below
    private static int decodeTick;
    private static int decodeTock;
    private static int callTick;
    private static int callTock;
    private static char[] encodedChars;
    static {
        keySeed = 0;
        initKeyData();
        decodeTick = 0;
        decodeTock = 1;
        callTick = 0;
        callTock = 1;
        encodedChars = new char[]{};
    }

    public static RequestManager getInstance() {
        int zero = 2 % 2;
        int step = callTick + 57;
        callTock = step % 128;
        int branch = step % 2;
        if (RequestManager.instance == null) {
            RequestManager.instance = new RequestManager();
        }
        RequestManager current = RequestManager.instance;
        int nextStep = callTock + 13;
        callTick = nextStep % 128;
        if (nextStep % 2 != 0) {
            throw null;
        }
        return current;
    }

    @Override
    public String toString() {
        int zero = 2 % 2;
        int step = callTock + 21;
        callTick = step % 128;
        int branch = step % 2;
        String simpleName = getClass().getSimpleName();
        int nextStep = callTick + 109;
        callTock = nextStep % 128;
        int nextBranch = nextStep % 2;
        return simpleName;
    }

    public void onVisit(Visitor visitor) {
        int zero = 2 % 2;
        Object[] args = new Object[2];
        VisitOperation.Invoker invoker = (VisitOperation.Invoker) (args[0] = new VisitOperation.Invoker());
        args[1] = visitor;
        VisitOperation.Invoker.invoke(args, -1083715247, 1083715249, System.identityHashCode(invoker));
        int step = callTick + 99;
        callTock = step % 128;
        int branch = step % 2;
    }

    public void sendRequest(RequestContext requestContext, ApduCallback callback) {
        int zero = 2 % 2;
        this.requestContext = requestContext;
        try {
            Object[] args = new Object[4];
            SendOperation.Invoker invoker = (SendOperation.Invoker) (args[0] = new SendOperation.Invoker());
            args[1] = ((Session) ServiceLocator.dispatchByHash(new Object[0], -1481583596, 1481583609,
                    (int) System.currentTimeMillis())).getSessionToken();
            args[2] = new JSONObject(new Gson()
                    .toJson(new LocalizedRequest(ServiceLocator.getNotifier().getId(), Locale.getDefault().getLanguage(),
                    requestContext)));
            args[3] = callback;
            SendOperation.Invoker.invoke(args, -1779130122, 1779130123,
                    System.identityHashCode(invoker));
        } catch (RequestException requestException) {
            callback.reportFailure(Failure.REQUEST_FAILED);
            return;
        } catch (JSONException e) {
            callback.reportFailure(new Failure(Failure.Type.WRONG_PARAMETERS, e.getMessage()));
            return;
        } catch (Exception e) {
            callback.reportFailure(new Failure(Failure.Type.UNKNOWN, e.getMessage()));
            return;
        }
        int step = callTick + 67;
        callTock = step % 128;
        int branch = step % 2;
    }

    public void process(String urlString, ProcessCallback callback) {
        int zero = 2 % 2;
        try {
            Object[] args = new Object[3];
            ProcessOperation.Invoker invoker = (ProcessOperation.Invoker) (args[0] = new ProcessOperation.Invoker());
            args[1] = urlString;
            args[2] = callback;
            ProcessOperation.Invoker.invoke(args, -1113908754, 1113908759,
                    System.identityHashCode(invoker));
        } catch (Exception e) {
            callback.onFailure(new Failure(Failure.Type.UNKNOWN, e.getMessage()));
        }
        int step = callTick + 97;
        callTock = step % 128;
        int branch = step % 2;
    }

    public void submitRequest(final SubmitData data, RequestContext requestContext, final SubmitCallback callback) {
        int zero = 2 % 2;
        request: {
            try {
                Object defaults = SubmitPayload.DEFAULT;
                Object[] args = new Object[4];
                Descriptor descriptor = data.getDescriptor();
                String reference = data.getReference();
                int[] patternSpec = {};
                Object[] patternOut = new Object[1];
                decodeString(patternSpec, false,
                        "",
                        patternOut);
                String datePattern = ((String) patternOut[0]).intern();
                Locale locale = Locale.getDefault();
                String date = new SimpleDateFormat(datePattern, locale).format(Calendar.getInstance().getTime());
                String id = ServiceLocator.getNotifier().getId();
                int[] constantSpec = {};
                Object[] constantOut = new Object[1];
                decodeString(constantSpec, true, "", constantOut);
                String constantValue = ((String) constantOut[0]).intern();
                String note = data.getNote();
                SubmitPayload payload = new SubmitPayload(null, descriptor, "", reference, date, requestContext, null,
                        null, id, constantValue, null, note);
                SubmitOperation.Invoker invoker = (SubmitOperation.Invoker) (args[0] = new SubmitOperation.Invoker());
                args[1] = ((Session) ServiceLocator.dispatchByHash(new Object[0], -1481583596, 1481583609,
                        (int) System.currentTimeMillis())).getSessionToken();
                String json = new Gson().toJson(payload);
                args[2] = new JSONObject(json);
                args[3] = callback;
                SubmitOperation.Invoker.invoke(args, 2088450469, -2088450465,
                        System.identityHashCode(invoker));
            } catch (RequestException requestException) {
                callback.onFailure(Failure.REQUEST_FAILED);
                break request;
            } catch (Exception e) {
                Object creator = Failure.CREATOR;
                Failure.Type type = Failure.Type.UNKNOWN;
                String message = e.getMessage();
                callback.onFailure(new Failure(type, message));
                break request;
            }
            int step = callTock + 39;
            callTick = step % 128;
            int branch = step % 2;
        }
        int step = callTock + 123;
        callTick = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
    }

    // Rebuilds a string from a slice of the encoded character table
    private static void decodeString(int[] spec, boolean reverse, String mask, Object[] out) {
        try {
            int zero = 2 % 2;
            byte[] maskBytes = (byte[]) (mask != null ? mask.getBytes("") : mask);
            IndexHolder cursor = new IndexHolder();
            int offset = spec[0];
            int length = spec[1];
            int shift = spec[2];
            int rotation = spec[3];
            char[] chars = RequestManager.encodedChars;
            Throwable failure;
            decode: {
                if (chars != null) {
                    int count = chars.length;
                    char[] decoded = new char[count];
                    int step = decodeTick + 43;
                    decodeTock = step % 128;
                    int branch = step % 2;
                    int index = 0;
                    while (index < count) {
                        int loopStep = decodeTock + 97;
                        decodeTick = loopStep % 128;
                        if (loopStep % 2 != 0) {
                            char encoded = chars[index];
                            char charValue;
                            try {
                                Object[] args = {(int) encoded};
                                Object method = ReflectionCache.methods.get(1358085262);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass((char) (ViewConfiguration.getMaximumFlingVelocity()
                                            >> 16), 32 - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                                            TextUtils.lastIndexOf("", '0') + 17)).getMethod("", int.class);
                                    ReflectionCache.methods.put(1358085262, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decode;
                            }
                            decoded[index] = charValue;
                            continue;
                        }
                        char encoded = chars[index];
                        char charValue;
                        try {
                            Object[] args = {(int) encoded};
                            Object method = ReflectionCache.methods.get(1358085262);
                            if (method == null) {
                                char keyChar = (char) Color.argb(0, 0, 0, 0);
                                int classIndex = ExpandableListView.getPackedPositionChild(0L) + 33;
                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                method = ((Class) ReflectionCache.loadClass(keyChar, classIndex,
                                        17 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)))
                                        .getMethod("", int.class);
                                ReflectionCache.methods.put(1358085262, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decode;
                        }
                        decoded[index] = charValue;
                        index++;
                    }
                    chars = decoded;
                }
                char[] slice = new char[length];
                System.arraycopy(chars, offset, slice, 0, length);
                if (maskBytes != null) {
                    int step = decodeTock + 101;
                    decodeTick = step % 128;
                    char[] unmasked;
                    char previous;
                    if (step % 2 != 0) {
                        unmasked = new char[length];
                        cursor.index = 1;
                        previous = '\u0001';
                    } else {
                        unmasked = new char[length];
                        cursor.index = 0;
                        previous = '\0';
                    }
                    while (cursor.index < length) {
                        if (maskBytes[cursor.index] == 1) {
                            int position = cursor.index;
                            char current = slice[cursor.index];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = ReflectionCache.methods.get(103665002);
                                if (method == null) {
                                    Class loaded = (Class) ReflectionCache.loadClass((char) Color.green(0),
                                            1322 - ExpandableListView.getPackedPositionChild(0L),
                                            8 - TextUtils.getOffsetAfter("", 0));
                                    byte seed = (byte) 0;
                                    byte start = (byte) (seed - 1);
                                    Object[] nameOut = new Object[1];
                                    decodeName(seed, start, (byte) (start + 1), nameOut);
                                    method = loaded.getMethod((String) nameOut[0], int.class, int.class);
                                    ReflectionCache.methods.put(103665002, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decode;
                            }
                            unmasked[position] = charValue;
                        } else {
                            int position = cursor.index;
                            char current = slice[cursor.index];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = ReflectionCache.methods.get(-1972867000);
                                if (method == null) {
                                    char keyChar = (char) (ViewConfiguration.getScrollBarSize() >> 8);
                                    long threadTime = SystemClock.currentThreadTimeMillis();
                                    Class loaded = (Class) ReflectionCache.loadClass(keyChar,
                                            (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1)
                                            + 1020, 20 - View.resolveSize(0, 0));
                                    byte seed = (byte) (keySeed & 5);
                                    byte start = (byte) -seed;
                                    Object[] nameOut = new Object[1];
                                    decodeName(seed, start, (byte) (start + 1), nameOut);
                                    method = loaded.getMethod((String) nameOut[0], int.class, int.class);
                                    ReflectionCache.methods.put(-1972867000, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decode;
                            }
                            unmasked[position] = charValue;
                        }
                        previous = unmasked[cursor.index];
                        try {
                            Object[] args = new Object[2];
                            args[1] = cursor;
                            args[0] = cursor;
                            Object method = ReflectionCache.methods.get(-246198189);
                            if (method == null) {
                                Class loaded = (Class) ReflectionCache.loadClass((char) View.resolveSize(0,
                                        0), 1011 - android.graphics.ImageFormat.getBitsPerPixel(0),
                                        9 - (ViewConfiguration.getMinimumFlingVelocity() >> 16));
                                byte seed = (byte) (keySeed & 0xe);
                                byte start = (byte) (seed - 3);
                                Object[] nameOut = new Object[1];
                                decodeName(seed, start, (byte) (start + 1), nameOut);
                                method = loaded.getMethod((String) nameOut[0], Object.class, Object.class);
                                ReflectionCache.methods.put(-246198189, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decode;
                        }
                    }
                    slice = unmasked;
                }
                int resetIndex;
                if (rotation > 0) {
                    char[] copy = new char[length];
                    resetIndex = 0;
                    System.arraycopy(slice, 0, copy, 0, length);
                    int split = length - rotation;
                    System.arraycopy(copy, 0, slice, split, rotation);
                    System.arraycopy(copy, rotation, slice, 0, split);
                } else {
                    resetIndex = 0;
                }
                if (reverse) {
                    char[] reversed = new char[length];
                    while (true) {
                        cursor.index = resetIndex;
                        if (cursor.index >= length) {
                            break;
                        }
                        reversed[cursor.index] = slice[length - cursor.index - 1];
                        resetIndex = cursor.index + 1;
                    }
                    slice = reversed;
                }
                if (shift > 0) {
                    int next = 0;
                    while (true) {
                        cursor.index = next;
                        if (cursor.index >= length) {
                            break;
                        }
                        int loopStep = decodeTick + 101;
                        decodeTock = loopStep % 128;
                        if (loopStep % 2 == 0) {
                            slice[cursor.index] = (char) (slice[cursor.index] % spec[5]);
                            next = cursor.index;
                            continue;
                        }
                        slice[cursor.index] = (char) (slice[cursor.index] - spec[2]);
                        next = cursor.index + 1;
                    }
                }
                out[0] = new String(slice);
                return;
            }
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Builds a method name from the key bytes
    private static void decodeName(short seed, byte start, byte lengthCode, Object[] out) {
        int half = lengthCode * 2;
        int position = start + 4;
        byte[] key = keyBytes;
        int value = 99 - seed;
        byte[] result = new byte[1 - half];
        int last = 0 - half;
        int index;
        if (key == null) {
            value = position + -last;
            index = 0;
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
            value += -key[position];
            index = next;
        }
    }

    static void initKeyData() {
        keyBytes = new byte[]{};
        keySeed = 19;
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
    
}
