/*
 * Holds one captured HTTP response (text body, byte body, status code and request URL) so that it
 * can be replayed later. It can be filled from an OkHttp or Retrofit response, passed between
 * Android components as a Parcelable or as a Serializable, and turned back into an OkHttp or
 * Retrofit response. When a response is rebuilt, the media type and status message strings come
 * from decryptString. decryptString maps a character table through methods looked up by reflection
 * and then reverses the input into a new string. The static initializer must run initDecodeKey and
 * then initDecodeChars before decryptString first uses decodeKeyBytes, decodeChars, keyOffset and
 * the branch flags.
 */
package com.cysafen.cbp.infrastructure.network.service.handler;

import retrofit2.Response;
import okhttp3.ResponseBody;
import okhttp3.MediaType;
import app.payment.DecodeState;
import okhttp3.Request;
import okhttp3.Protocol;
import app.payment.ReflectionCache;

import android.graphics.Color;
import android.graphics.PointF;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.IOException;
import java.io.Serializable;
import java.lang.reflect.Method;

/**
 * Immutable value object: every field is final and set once by one of the constructors.
 */
public class MockedResponse implements Parcelable, Serializable {

    private final String body;
    /**
     * Raw body; the text-based and OkHttp constructors leave it as an empty array rather than
     * null, so writeToParcel can read its length without a null check.
     */
    private final byte[] bodyBytes;
    private final int statusCode;
    private final String url;

    /**
     * Declared as a raw Creator, so the interface methods return Object and Object[] and hand off
     * to the typed helpers, which rebuild the object through the protected Parcel constructor.
     */
    public static final Creator<MockedResponse> CREATOR = new Creator() {

        public MockedResponse readMockedResponse(Parcel parcel) {
            return new MockedResponse(parcel);
        }

        public MockedResponse[] createArray(int size) {
            return new MockedResponse[size];
        }

        @Override
        public Object createFromParcel(Parcel parcel) {
            return readMockedResponse(parcel);
        }

        @Override
        public Object[] newArray(int size) {
            return createArray(size);
        }
    };

    public MockedResponse(String body, int statusCode, String url) {
        this.body = body;
        // Empty, not null, keeping the non-null rule for bodyBytes.
        this.bodyBytes = new byte[0];
        this.statusCode = statusCode;
        this.url = url;
    }

    public MockedResponse(byte[] body, int statusCode, String url) {
        // The text body is set to an empty string, so getResponseBody never returns null for this
        // form.
        this.body = "";
        this.bodyBytes = body;
        this.statusCode = statusCode;
        this.url = url;
    }

    public MockedResponse(okhttp3.Response response) {
        // A 204 No Content reply has no body, so both body forms are set empty without reading
        // anything.
        if (response.code() != 204) {
            try {
                // peekBody copies up to Long.MAX_VALUE bytes without consuming the stream, so the
                // caller can still read the original response afterwards; an IOException is
                // rethrown unchecked.
                this.body = response.peekBody(Long.MAX_VALUE).string();
                this.bodyBytes = new byte[0];
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        } else {
            body = "";
            bodyBytes = new byte[0];
        }

        this.statusCode = response.code();
        this.url = response.request().url().toString();
    }

    /**
     * Retrofit variant: reads the body first as bytes and then as text, and takes the URL from the
     * underlying raw OkHttp request.
     */
    public MockedResponse(Response response) {
        if (response.code() != 204) {
            try {
                this.bodyBytes = ((ResponseBody) response.body()).bytes();
                this.body = ((ResponseBody) response.body()).string();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        } else {
            body = "";
            bodyBytes = new byte[0];
        }

        this.statusCode = response.code();
        this.url = response.raw().request().url().toString();
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them (string, byte count, bytes,
     * status, URL); changing one side without the other breaks unparcelling.
     */
    protected MockedResponse(Parcel in) {
        body = in.readString();
        // The byte count comes first so that the array can be sized before readByteArray fills it;
        // for example, a 3-byte body is stored as the int 3 followed by the three bytes.
        bodyBytes = new byte[in.readInt()];
        in.readByteArray(bodyBytes);
        statusCode = in.readInt();
        url = in.readString();
    }

    public String getResponseBody() {
        return body;
    }

    public int getResponseCode() {
        return statusCode;
    }

    public String getUrl() {
        return url;
    }

    public byte[] getResponseBodyByteArray() {
        return bodyBytes;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the flags are 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(body);
        dest.writeInt(bodyBytes.length);
        dest.writeByteArray(bodyBytes);
        dest.writeInt(statusCode);
        dest.writeString(url);
    }

    /**
     * Builds an OkHttp response from the text body only; the byte body is not used here.
     * Color.green(0) is 0, so the table offset passed is 127.
     */
    public okhttp3.Response tookHttpResponse(final Request request) {
        Object[] mediaType = new Object[1];
        decryptString(127 - Color.green(0), null, "", null, mediaType);
        ResponseBody body = ResponseBody.create(
                this.body,
                MediaType.parse(((String) mediaType[0]).intern()));
        okhttp3.Response.Builder builder = new okhttp3.Response.Builder()
                .code(statusCode)
                .body(body);
        Object[] message = new Object[1];
        // View.combineMeasuredStates(0, 0) is 0, so this call uses the same offset and arguments
        // as the media type lookup above; only the result slot differs.
        decryptString(View.combineMeasuredStates(0, 0) + 127, null, "", null, message);
        return builder
                .message(((String) message[0]).intern())
                .protocol(Protocol.HTTP_1_1)
                .request(request)
                .build();
    }

    /**
     * Treats the status as success only in the 2xx range; for example, 200 and 299 pass, while 199
     * and 300 do not.
     */
    public boolean isSuccess() {
        return statusCode >= 200 && statusCode < 300;
    }

    public Response<ResponseBody> toRetrofitResponse() {
        // isSuccess only picks which expression computes the offset; View.MeasureSpec.getSize(0)
        // and Color.blue(0) are both 0, so each branch passes 127 and builds its result with
        // Response.success and the stored status code.
        if (isSuccess()) {
            Object[] mediaType = new Object[1];
            decryptString(127 - View.MeasureSpec.getSize(0), null, "", null, mediaType);
            return Response.success(statusCode, ResponseBody.create(body,
                    MediaType.parse(((String) mediaType[0]).intern())));
        } else {
            Object[] mediaType = new Object[1];
            decryptString(127 - Color.blue(0), null, "", null, mediaType);
            return Response.success(statusCode, ResponseBody.create(body,
                    MediaType.parse(((String) mediaType[0]).intern())));
        }
    }

    /**
     * Key bytes that decodeString sums to build reflective method names.
     */
    private static byte[] decodeKeyBytes = null;
    /**
     * Argument given to the reflected method whose result becomes the per-character shift in
     * decryptString.
     */
    private static int keyOffset;

    /**
     * Selects the first decryptString branch, which walks the bytes of the cipher key.
     */
    private static boolean decryptBackwards;
    /**
     * Character table that decryptString maps and indexes; it is copied locally for each call, so
     * the static table itself is never replaced by the mapped one.
     */
    private static char[] decodeChars;
    /**
     * Selects the second branch, which walks the input characters; it is checked only when
     * decryptBackwards is false.
     */
    private static boolean decryptAlternate;

    static {
        // This starting value is overwritten with 219 by initDecodeKey on the next line, so
        // decodeSeed is 219 before any call can read it.
        decodeSeed = 0;
        initDecodeKey();
        initDecodeChars();
    }

    static void initDecodeChars() {
        char[] chars = {};

        decodeChars = (char[]) chars;
        decryptAlternate = true;

        // 1512733228 is even, so the OR gives 1512733229, the AND gives 0 and the sum is
        // 1512733229; this fits in an int, so the cast keeps the value.
        MockedResponse.keyOffset = (int) (long) ((1512733228l | 1) + (1512733228l & 1) + 0l);

        // Both flags end up true, and nothing in this class changes them afterwards, so
        // decryptString takes the key-byte branch.
        MockedResponse.decryptBackwards = true;
    }

    private static int decodeSeed;

    // Decodes an obfuscated string into result[0], using helpers looked up by reflection.
    private static void decryptString(int alphabetOffset, String input, String cipherKey, int[] encoded, Object[] result) {
        // The whole body runs inside one try, so a checked exception such as an unsupported
        // charset leaves through rethrowUnchecked without being declared.
        try {
            byte[] keyBytes = (cipherKey == null) ? null : cipherKey.getBytes("");
            char[] encoded_string = (input == null) ? null : input.toCharArray();
            DecodeState state = new DecodeState();

            // A local copy, so the mapped table built below replaces only this call's view.
            char[] decodeChars = MockedResponse.decodeChars;

            if (decodeChars != null) {

                char[] alphabet = new char[decodeChars.length];

                // Each table character goes through a static int-to-char method; the Method is
                // cached in ReflectionCache.methodCache under a fixed key, so the class and name
                // lookup happens only on the first call.
                for (int i = 0; i < alphabet.length; i++) {
                    char mapped;
                    try {
                        Object method = ReflectionCache.methodCache.get(1253805066);
                        if (method == null) {
                            long uptimeMillis = SystemClock.uptimeMillis();
                            Class<?> cls = (Class<?>) ReflectionCache.loadClass(
                                    (char) (6964 - android.os.Process.getGidForName("")),
                                    877 - TextUtils.lastIndexOf("", '0'),
                                    11 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
                            byte hashByte = (byte) 0;
                            byte lengthByte = (byte) hashByte;
                            Object[] name = new Object[1];
                            decodeString(hashByte, lengthByte, lengthByte, name);
                            method = cls.getMethod((String) name[0], int.class);
                            ReflectionCache.methodCache.put(1253805066, method);
                        }
                        mapped = (Character) ((Method) method).invoke(null, (int) decodeChars[i]);
                    } catch (Throwable e) {
                        // Reflection wraps the target's exception in InvocationTargetException, so
                        // the cause is rethrown when there is one, otherwise the caught throwable
                        // itself.
                        Throwable cause = e.getCause();
                        throw rethrowUnchecked(cause != null ? cause : e);
                    }
                    alphabet[i] = mapped;
                }

                decodeChars = alphabet;
            }

            // beta is the reflected int method applied to keyOffset; it is subtracted from every
            // output character in all three branches.
            int beta;
            try {
                Object method = ReflectionCache.methodCache.get(2064782890);
                if (method == null) {
                    long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                    Class<?> cls = (Class<?>) ReflectionCache.loadClass(
                            (char) (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1),
                            View.MeasureSpec.getSize(0) + 313,
                            TextUtils.indexOf("", "") + 29);
                    // decodeSeed is 219, and 219 & 5 is 1, so this call passes a first argument of
                    // 1 and a length argument of 0 to decodeString.
                    byte hashByte = (byte) (decodeSeed & 5);
                    byte lengthByte = (byte) (hashByte - 1);
                    Object[] name = new Object[1];
                    decodeString(hashByte, lengthByte, lengthByte, name);
                    method = cls.getMethod((String) name[0], int.class);
                    ReflectionCache.methodCache.put(2064782890, method);
                }
                beta = (Integer) ((Method) method).invoke(null, MockedResponse.keyOffset);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                throw rethrowUnchecked(cause != null ? cause : e);
            }

            // Reads the key bytes from last to first, shifts each by alphabetOffset to index the
            // table, and subtracts beta, so the output reverses the key's order.
            if (decryptBackwards) {
                state.length = keyBytes.length;
                char[] encoded_string_array = new char[state.length];

                state.index = 0;
                // The loop never increments state.index itself; it ends only when the reflected
                // method invoked with the shared state moves the index forward.
                while (state.index < state.length) {
                    encoded_string_array[state.index] =
                            (char) (decodeChars[keyBytes[state.length - 1 - state.index] + alphabetOffset] - beta);
                    try {
                        Object method = ReflectionCache.methodCache.get(-686607222);
                        if (method == null) {
                            Class<?> cls = (Class<?>) ReflectionCache.loadClass(
                                    (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                                    1212 - View.MeasureSpec.makeMeasureSpec(0, 0),
                                    TextUtils.lastIndexOf("", '0', 0, 0) + 11);
                            byte hashByte = (byte) decodeKeyBytes.length;
                            byte lengthByte = (byte) (hashByte - 4);
                            Object[] name = new Object[1];
                            decodeString(hashByte, lengthByte, lengthByte, name);
                            method = cls.getMethod((String) name[0], Object.class, Object.class);
                            ReflectionCache.methodCache.put(-686607222, method);
                        }
                        ((Method) method).invoke(null, state, state);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        throw rethrowUnchecked(cause != null ? cause : e);
                    }
                }
                result[0] = new String(encoded_string_array);
                return;
            } else if (decryptAlternate) {
                state.length = encoded_string.length;
                char[] encoded_string_array = new char[state.length];

                state.index = 0;
                while (state.index < state.length) {
                    encoded_string_array[state.index] =
                            (char) (decodeChars[encoded_string[state.length - 1 - state.index] - alphabetOffset] - beta);
                    try {
                        Object method = ReflectionCache.methodCache.get(-686607222);
                        if (method == null) {
                            float length = PointF.length(0.0F, 0.0F);
                            Class<?> cls = (Class<?>) ReflectionCache.loadClass(
                                    (char) Color.red(0),
                                    (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 1212,
                                    10 - KeyEvent.keyCodeFromString(""));
                            byte hashByte = (byte) decodeKeyBytes.length;
                            byte lengthByte = (byte) (hashByte - 4);
                            Object[] name = new Object[1];
                            decodeString(hashByte, lengthByte, lengthByte, name);
                            method = cls.getMethod((String) name[0], Object.class, Object.class);
                            ReflectionCache.methodCache.put(-686607222, method);
                        }
                        ((Method) method).invoke(null, state, state);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        throw rethrowUnchecked(cause != null ? cause : e);
                    }
                }
                result[0] = new String(encoded_string_array);
                return;
            } else {
                // Third form: reverse walk over the int array, with the loop incrementing its own
                // index instead of going through reflection.
                state.length = encoded.length;
                char[] encoded_string_array = new char[state.length];

                for (state.index = 0; state.index < state.length; ++state.index) {
                    encoded_string_array[state.index] =
                            (char) (decodeChars[encoded[state.length - 1 - state.index] - alphabetOffset] - beta);
                }
                result[0] = new String(encoded_string_array);
                return;
            }
        } catch (Throwable throwable) {
            // Converts anything thrown, including the rethrows above, into an unchecked throw.
            throw rethrowUnchecked(throwable);
        }
    }

    /**
     * Generic trick: the unchecked cast to T lets a checked throwable escape without a throws
     * clause. It never returns normally; the RuntimeException return type only lets callers write
     * throw rethrowUnchecked(...).
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable throwable) throws T {
        throw (T) throwable;
    }

    static void initDecodeKey() {
        byte[] key = {};

        decodeKeyBytes = (byte[]) key;

        // Set here rather than in the static block, so it depends on the block calling
        // initDecodeKey before any decoding.
        MockedResponse.decodeSeed = 219;
    }


    // Builds a lookup name from decodeKeyBytes into result[0].
    private static void decodeString(int op, byte hashByte, short lengthByte, Object[] result) {
        byte[] k = decodeKeyBytes;
        // Start index into the key; for example, a second argument of 0 starts reading at key
        // index 4.
        int startIdx = (hashByte * 3) + 4;
        int b = (111 - op);
        // Output length is four bytes per length unit plus one leading byte; for example, 0 gives
        // a one-byte result, and the loop below then reads no key bytes.
        int totalLen = (lengthByte * 4) + 1;
        byte[] decoded = new byte[totalLen];
        if (k == null) {
            b = totalLen + startIdx;
            startIdx++;
        }
        // The first byte is 111 minus the first argument; each later byte adds the next key byte
        // to the running value b.
        decoded[0] = (byte) b;
        int i = 1;
        while (true) {
            if (i == totalLen) {
                // The hibyte constructor makes each char from a byte with a zero high byte, so the
                // output stays within chars 0 to 255.
                result[0] = new String(decoded, 0);
                return;
            }
            int next = startIdx + 1;
            b += k[startIdx];
            startIdx = next;
            decoded[i] = (byte) b;
            i++;
        }
    }
}
