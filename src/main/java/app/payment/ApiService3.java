/*
 * Sends a payment JSON object as an HTTP POST through Retrofit and reports the outcome to a
 * RequestCallback. A Factory hands out PaymentCall instances, and execute calls prepare, builds
 * the URL, an encoded body and a header map from the payment bytes, then enqueues the request
 * asynchronously. The Retrofit callback picks a parameter map, from a response header when one
 * resolves and from the callback's own params otherwise, and delivers the body bytes or a Failure
 * inside a ScopedTask run with that map. Names of reflectively invoked helper methods and some
 * strings are rebuilt at run time by private decoding routines, whose Method objects are cached in
 * ReflectionCache.methods under fixed integer keys. Many methods also step small static counters
 * whose parity selects between branches.
 */
package app.payment;

import java.security.GeneralSecurityException;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import okhttp3.ResponseBody;
import okhttp3.RequestBody;
import retrofit2.http.POST;
import retrofit2.http.Body;
import retrofit2.http.Url;
import retrofit2.http.HeaderMap;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.cysafen.cbp.application.Failure;
import com.cysafen.cbp.generic.common.model.ApiPaths;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Map;

import org.json.JSONObject;

/**
 * Retrofit service type; PaymentCall.execute asks ServiceLocator.getAccountPool().forService for
 * an implementation of it.
 */
public interface ApiService3 {

    @POST
    Call<ResponseBody> post(@Url String url, @HeaderMap Map<String, String> headers, @Body RequestBody paymentBody);

    /**
     * A class nested in an interface is implicitly static and has no enclosing instance, so
     * prepare, urlFor, encodeBody, toFailure and toResponseFailure are instance methods reached
     * through its supertype chain.
     */
    class PaymentCall extends ResponseHandler2 {
        // Branch counters, mixed on every call.
        private static int branchState;
        /**
         * Starts at 1, so the first factory() call computes 1 + 109 = 110 and stores 110 % 128 =
         * 110 in branchState; every update takes the value modulo 128, keeping it within 0 to 127.
         */
        private static int branchSeed = 1;

        /**
         * Package-private, so code outside this package gets instances through Factory.create().
         */
        PaymentCall() {
        }

        /**
         * Returns a new Factory on each call; the counter step does not affect the returned
         * object.
         */
        public static Factory factory() {
            int zero = 2 % 2;
            Factory factory = new Factory();
            int next = branchSeed + 109;
            branchState = next % 128;
            int parity = next % 2;
            return factory;
        }

        /**
         * Returns as soon as the request is enqueued, before any result; requestCallback is later
         * notified from the Retrofit callback, or from the catch block below if the request cannot
         * be built.
         */
        public void execute(final RequestCallback requestCallback, JSONObject paymentObject) {
            int zero = 2 % 2;
            // prepare runs before any argument of the request is computed and before anything is
            // enqueued.
            prepare(requestCallback);
            try {
                // Java evaluates the URL, the encoded body and the header map before post is
                // called, so if building any of them throws GeneralSecurityException no Call
                // exists and nothing is sent. getBytes() uses the platform default charset, which
                // is UTF-8 on Android.
                ServiceLocator.getAccountPool().forService(ApiService3.class)
                        .post(urlFor(ApiPaths.PATH), encodeBody(paymentObject, requestCallback.getParams()),
                        Base64Codec.createKeyInfo(paymentObject.toString().getBytes())).enqueue(new Callback<ResponseBody>() {
                    // Byte table read by decodeMethodName; initCipher sets it from the static
                    // initializer.
                    private static byte[] nameBytes = null;
                    private static int nameOffset = 0;
                    // decodeState and decodeSeed are stepped by decodeName, and branchState and
                    // branchSeed by onResponse and onFailure. Being static, they are shared by
                    // every callback that execute creates, and their updates are not synchronized.
                    private static int decodeState;
                    private static int decodeSeed;
                    private static int branchState;
                    private static int branchSeed;
                    // keyB and keyD are XORed with a long constant and cast to char in decodeName,
                    // which keeps only their low 16 bits, while keyC and keyA go to the reflective
                    // helper unchanged.
                    private static char keyA;
                    private static char keyB;
                    private static char keyC;
                    private static char keyD;

                    static {
                        // initCipher runs first, so nameBytes is assigned before the rest of class
                        // initialisation; the block runs once, when this anonymous class is first
                        // initialised.
                        initCipher();
                        decodeState = 0;
                        decodeSeed = 1;
                        branchState = 0;
                        branchSeed = 1;
                        keyA = '\u4231';
                        keyB = '\udc33';
                        keyC = '\uf719';
                        keyD = '\ue72f';
                    }

                    // Retrofit calls this for any HTTP response, successful or not, while
                    // transport errors go to onFailure instead.
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        int zero = 2 % 2;
                        // The parity of the stepped counter picks which branch computes the header
                        // name length.
                        int next = branchSeed + 13;
                        branchState = next % 128;
                        Map<String, String> headers;
                        // The labelled block lets either branch leave with headers already set
                        // when the lookup yields a map; falling out of the block means it yielded
                        // null.
                        resolved: {
                            if (next % 2 != 0) {
                                ResponseHeaders responseHeaders = response.headers();
                                // PointF.length(2, 2) is the square root of 8, about 2.83, so the
                                // comparison gives 1 and nameLength is 1 + 117 = 118 characters
                                // taken from decodeName's output.
                                float length = android.graphics.PointF.length(2.0F, 2.0F);
                                int nameLength = (length > 2.0F ? 1 : length == 2.0F ? 0 : -1) + 117;
                                Object[] decoded = new Object[1];
                                // decodeName writes its result into decoded[0]; that string is
                                // interned and used as a response header name, and the value found
                                // for it is turned into a map by Base64UrlSafeEncoder.getMaxWidth.
                                decodeName(nameLength, "",
                                        decoded);
                                headers = Base64UrlSafeEncoder.getMaxWidth(responseHeaders.get(((String) decoded[0]).intern()));
                                if (headers != null) {
                                    break resolved;
                                }
                            } else {
                                ResponseHeaders responseHeaders = response.headers();
                                // PointF.length(0, 0) is exactly 0, so the comparison gives 0 and
                                // nameLength is 13 - 0 = 13.
                                float length = android.graphics.PointF.length(0.0F, 0.0F);
                                int nameLength = 13 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
                                Object[] decoded = new Object[1];
                                decodeName(nameLength, "",
                                        decoded);
                                headers = Base64UrlSafeEncoder.getMaxWidth(responseHeaders.get(((String) decoded[0]).intern()));
                                if (headers != null) {
                                    break resolved;
                                }
                            }
                            // Reached only when the chosen branch got null; the request's own
                            // params then become the map passed to runWith.
                            int fallback = branchState + 21;
                            branchSeed = fallback % 128;
                            int fallbackParity = fallback % 2;
                            headers = requestCallback.getParams();
                        }
                        // Each anonymous ScopedTask declares its own static counters, separate
                        // from those of the enclosing callback.
                        new ScopedTask() {
                            private static int branchSeed;
                            private static int branchState = 1;

                            @Override
                            public void run() {
                                int zero = 2 % 2;
                                int next = branchSeed + 13;
                                branchState = next % 128;
                                int parity = next % 2;
                                try {
                                    // isSuccessful is true for status codes 200 to 299, and only
                                    // then is the body read; OkHttp's bytes() loads the whole body
                                    // into memory and closes it.
                                    if (response.isSuccessful()) {
                                        requestCallback.onResponse(response.body().bytes());
                                    } else {
                                        // Any other status is converted by toResponseFailure,
                                        // which receives the whole Response rather than only its
                                        // body.
                                        requestCallback.onFailure(PaymentCall.this.toResponseFailure(response));
                                    }
                                } catch (IOException e) {
                                    // An IOException while reading the body is reported as the
                                    // fixed Failure.IO_FAILURE, and the exception itself is not
                                    // passed on.
                                    requestCallback.onFailure(Failure.IO_FAILURE);
                                }
                                int done = branchSeed + 107;
                                branchState = done % 128;
                                int doneParity = done % 2;
                            }
                        }.runWith(headers);
                        int done = branchState + 51;
                        branchSeed = done % 128;
                        if (done % 2 == 0) {
                            ((Object) null).hashCode();
                            throw null;
                        }
                    }

                    // Retrofit calls this when no HTTP response was obtained, for example on a
                    // connection error or a cancelled call; with no response headers to read, the
                    // result is delivered with the request's own params.
                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable error) {
                        int zero = 2 % 2;
                        new ScopedTask() {
                            private static int branchState = 1;
                            private static int branchSeed;

                            @Override
                            public void run() {
                                int zero = 2 % 2;
                                int next = branchSeed + 91;
                                branchState = next % 128;
                                int parity = next % 2;
                                requestCallback.onFailure(PaymentCall.this.toFailure(error));
                                int done = branchSeed + 105;
                                branchState = done % 128;
                                if (done % 2 == 0) {
                                    throw null;
                                }
                            }
                        }.runWith(requestCallback.getParams());
                        int next = branchState + 29;
                        branchSeed = next % 128;
                        int parity = next % 2;
                    }

                    // Decodes an obfuscated string through reflectively loaded helpers.
                    private static void decodeName(int length, String encoded, Object[] out) {
                        // Turns an encoded char string into length output characters: it takes the
                        // input two characters at a time, runs each pair through 16 mixing rounds,
                        // and writes the pair back at the same positions. length must not exceed
                        // the input length, or the String constructor at the end throws
                        // StringIndexOutOfBoundsException.
                        int zero = 2 % 2;
                        Object chars;
                        // encoded must be non-null: with null, chars stays null and source.length
                        // below throws NullPointerException.
                        if (encoded != null) {
                            int next = decodeState + 43;
                            decodeSeed = next % 128;
                            if (next % 2 == 0) {
                                encoded.toCharArray();
                                throw null;
                            }
                            chars = encoded.toCharArray();
                        } else {
                            chars = encoded;
                        }
                        char[] source = (char[]) chars;
                        // cursor.position is both the read and the write index, and only the
                        // reflective call after each pair moves it, so the outer loop ends only if
                        // that helper advances it.
                        CipherState cursor = new CipherState();
                        char[] result = new char[source.length];
                        cursor.position = 0;
                        char[] pair = new char[2];
                        int next = decodeState + 87;
                        decodeSeed = next % 128;
                        if (next % 2 == 0) {
                            int unused = 2 % 5;
                        }
                        // On one path the pair is source[position] and source[position + 1], and
                        // result is written at those two indices after the rounds, so the input
                        // must hold an even number of characters.
                        while (cursor.position < source.length) {
                            int step = decodeSeed + 41;
                            decodeState = step % 128;
                            int stepParity = step % 2;
                            // sum restarts at 58224 for every pair and drops by 40503 per round,
                            // so after 16 rounds it is 58224 - 16 × 40503 = -589824.
                            int sum = 58224;
                            if (stepParity != 0) {
                                pair[0] = source[cursor.position];
                                int position = cursor.position;
                                pair[1] = source[0];
                            } else {
                                pair[0] = source[cursor.position];
                                pair[1] = source[cursor.position + 1];
                            }
                            int round = 0;
                            while (true) {
                                Throwable e;
                                failed: {
                                    // Each round first replaces pair[1] using pair[0], then
                                    // replaces pair[0] using the new pair[1], both through the
                                    // same cached four-argument helper.
                                    if (round < 16) {
                                        int roundStep = decodeState + 109;
                                        decodeSeed = roundStep % 128;
                                        int roundParity = roundStep % 2;
                                        char high = pair[1];
                                        char low = pair[0];
                                        // Because + binds tighter than ^, this is (low + sum) XOR
                                        // ((low << 4) + k), where k is the low 16 bits of keyB XOR
                                        // the constant.
                                        int mixed = low + sum
                                                ^ (low << 4) + (char) (int) (keyB ^ 0x766971c927398f5dL);
                                        int shifted = low >>> 5;
                                        char keyValue = keyC;
                                        char charValue;
                                        try {
                                            Object[] args = new Object[4];
                                            args[3] = (int) keyValue;
                                            args[2] = shifted;
                                            args[1] = mixed;
                                            args[0] = (int) high;
                                            // The Method is looked up once and cached under key
                                            // 22494216, so later rounds and later calls skip
                                            // loading the class and building the name.
                                            Object method = ReflectionCache.methods.get(22494216);
                                            if (method == null) {
                                                Class type = (Class) ReflectionCache.loadClass((char) (TextUtils.lastIndexOf("",
                                                        '0', 0) + 1), 1021 - TextUtils.getOffsetAfter("", 0),
                                                        View.combineMeasuredStates(0, 0) + 20);
                                                byte seed = (byte) 0;
                                                byte offset = (byte) (seed - 1);
                                                Object[] name = new Object[1];
                                                // With seed 0 and offset -1 the length argument is
                                                // 0, so decodeMethodName writes a single byte and
                                                // never reads nameBytes.
                                                decodeMethodName(seed, offset, (byte) (offset + 1), name);
                                                method = type.getMethod((String) name[0], int.class, int.class, int.class,
                                                        int.class);
                                                ReflectionCache.methods.put(22494216, method);
                                            }
                                            // invoke wraps anything the helper throws in
                                            // InvocationTargetException; the catch records it and
                                            // leaves the block so its cause can be rethrown below.
                                            charValue = (Character) ((Method) method).invoke(null, args);
                                        } catch (Throwable caught) {
                                            e = caught;
                                            break failed;
                                        }
                                        pair[1] = charValue;
                                        char lowNext = pair[0];
                                        int mixedNext = charValue + sum ^ (charValue << 4)
                                                + (char) (int) (keyD ^ 0x766971c927398f5dL);
                                        int shiftedNext = charValue >>> 5;
                                        char keyValueNext = keyA;
                                        char charValueNext;
                                        try {
                                            Object[] args = new Object[4];
                                            args[3] = (int) keyValueNext;
                                            args[2] = shiftedNext;
                                            args[1] = mixedNext;
                                            args[0] = (int) lowNext;
                                            // Same cache key as the first lookup, so whichever of
                                            // the two runs first fills it for both.
                                            Object method = ReflectionCache.methods.get(22494216);
                                            if (method == null) {
                                                Class type = (Class) ReflectionCache.loadClass((char) (ViewConfiguration.getScrollBarSize()
                                                        >> 8), 1021 - TextUtils.indexOf("", ""),
                                                        19 - TextUtils.lastIndexOf("", '0', 0));
                                                byte seed = (byte) 0;
                                                byte offset = (byte) (seed - 1);
                                                Object[] name = new Object[1];
                                                decodeMethodName(seed, offset, (byte) (offset + 1), name);
                                                method = type.getMethod((String) name[0], int.class, int.class, int.class,
                                                        int.class);
                                                ReflectionCache.methods.put(22494216, method);
                                            }
                                            charValueNext = (Character) ((Method) method).invoke(null, args);
                                        } catch (Throwable caught) {
                                            e = caught;
                                            break failed;
                                        }
                                        pair[0] = charValueNext;
                                        sum -= 40503;
                                        round++;
                                        int roundEnd = decodeState + 45;
                                        decodeSeed = roundEnd % 128;
                                        int roundEndParity = roundEnd % 2;
                                        continue;
                                    }
                                    // After the 16 rounds the pair goes to position and position +
                                    // 1, and the next helper receives the CipherState as both
                                    // arguments.
                                    result[cursor.position] = pair[0];
                                    result[cursor.position + 1] = pair[1];
                                    try {
                                        Object[] args = new Object[2];
                                        args[1] = cursor;
                                        args[0] = cursor;
                                        // Cached under its own key, 842687319, separate from the
                                        // round helper.
                                        Object method = ReflectionCache.methods.get(842687319);
                                        if (method == null) {
                                            Class type = (Class) ReflectionCache.loadClass((char) (TextUtils.getTrimmedLength("")
                                                    + 59548), 858 - (KeyEvent.getMaxKeyCode() >> 16),
                                                    10 - KeyEvent.keyCodeFromString(""));
                                            byte seed = (byte) 1;
                                            byte offset = (byte) -seed;
                                            Object[] name = new Object[1];
                                            decodeMethodName(seed, offset, (byte) (offset + 1), name);
                                            method = type.getMethod((String) name[0], Object.class, Object.class);
                                            ReflectionCache.methods.put(842687319, method);
                                        }
                                        ((Method) method).invoke(null, args);
                                        // Leaves the round loop after a successful call; the outer
                                        // while then checks position against the input length
                                        // again.
                                        break;
                                    } catch (Throwable caught) {
                                        e = caught;
                                    }
                                }
                                // The recorded Throwable is usually an InvocationTargetException,
                                // so its cause is rethrown when present; Factory.rethrow throws it
                                // unchanged, and the throw keyword only tells the compiler that
                                // this path ends.
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw Factory.rethrow(cause);
                                }
                                throw Factory.rethrow(e);
                            }
                        }
                        out[0] = new String(result, 0, length);
                    }

                    // Builds a string of length * 2 + 1 bytes: the first byte comes from seed * 2
                    // + 66 and each later byte subtracts the next nameBytes entry, so the table
                    // needs entries past offset + 4 whenever length is above 0.
                    private static void decodeMethodName(byte seed, short offset, int length, Object[] out) {
                        int value = seed * 2 + 66;
                        byte[] table = nameBytes;
                        int index = offset + 4;
                        int last = length * 2;
                        byte[] bytes = new byte[last + 1];
                        int pos = -1;
                        if (table == null) {
                            value = index + -last;
                        }
                        while (true) {
                            pos++;
                            bytes[pos] = (byte) value;
                            index++;
                            if (pos == last) {
                                // String(byte[], int) is the legacy constructor that uses its
                                // second argument as the high byte of every char; with 0, each
                                // byte becomes a char from 0 to 255.
                                out[0] = new String(bytes, 0);
                                return;
                            }
                            value += -table[index];
                        }
                    }

                    // Called from the static initializer before any decoding can run.
                    static void initCipher() {
                        nameBytes = new byte[]{};
                        nameOffset = 162;
                    }
                });
            } catch (GeneralSecurityException e) {
                // A GeneralSecurityException means no request was sent; the failure is delivered
                // with the request's own params, and return skips the counter step at the end of
                // execute.
                new ScopedTask() {
                    private static int branchState;
                    private static int branchSeed = 1;

                    @Override
                    public void run() {
                        int zero = 2 % 2;
                        int next = branchState + 9;
                        branchSeed = next % 128;
                        int parity = next % 2;
                        requestCallback.onFailure(PaymentCall.this.toFailure(e));
                        int done = branchSeed + 37;
                        branchState = done % 128;
                        int doneParity = done % 2;
                    }
                }.runWith(requestCallback.getParams());
                return;
            }
            int next = branchSeed + 15;
            branchState = next % 128;
            int parity = next % 2;
        }

        /**
         * Creates PaymentCall instances and holds a decoder behind toString, plus the generic
         * rethrow helper that the callback's decoder also uses.
         */
        public static class Factory {
            private static byte[] nameBytes = null;
            private static int nameOffset;
            private static int decodeState;
            private static int decodeSeed;
            private static int branchState;
            private static int branchSeed;
            /**
             * decode XORs keyLong, keyInt and keyChar with one shared long constant in its output
             * step, and only the low 16 bits of the combined XOR survive the final char cast.
             */
            private static long keyLong;
            private static int keyInt;
            private static char keyChar;

            static {
                // nameOffset is set to 0 and then overwritten by initCipher, so after class
                // initialisation it holds 253.
                nameOffset = 0;
                initCipher();
                decodeState = 0;
                decodeSeed = 1;
                branchState = 0;
                branchSeed = 1;
                keyLong = 4670256594062560252L;
                keyInt = 363855951;
                keyChar = 'O';
            }

            Factory() {
            }

            /**
             * Returns a string built by decode, not a description of the object's fields; counter
             * parity decides how mask and shift are computed, and interning makes equal results
             * share one instance.
             */
            @Override
            public String toString() {
                int zero = 2 % 2;
                int next = branchState + 89;
                branchSeed = next % 128;
                Object decoded;
                if (next % 2 == 0) {
                    char mask = (char) (60053 / TextUtils.indexOf("", "", 0, 0));
                    int shift = -206638013 % (android.os.Process.myTid() >> 45);
                    Object[] out;
                    Object[] holder = out = new Object[1];
                    decode("", mask,
                            "",
                            "", shift, out);
                    decoded = holder[0];
                } else {
                    char mask = (char) (TextUtils.indexOf("", "", 0, 0) + 60053);
                    int shift = (android.os.Process.myTid() >> 22) - 206638013;
                    Object[] out;
                    Object[] holder = out = new Object[1];
                    decode("", mask,
                            "",
                            "", shift, out);
                    decoded = holder[0];
                }
                String text = ((String) decoded).intern();
                int done = branchSeed + 35;
                branchState = done % 128;
                int doneParity = done % 2;
                return text;
            }

            /**
             * Returns a new PaymentCall on each call; instances share only the static counters.
             */
            public PaymentCall create() {
                int zero = 2 % 2;
                PaymentCall paymentCall = new PaymentCall();
                int next = branchSeed + 83;
                branchState = next % 128;
                if (next % 2 != 0) {
                    int trap = 27 / 0;
                }
                return paymentCall;
            }

            // Decodes an obfuscated string through reflectively loaded helpers.
            private static void decode(String keyText, char mask, String input, String table, int shift, Object[] out) {
                // Every Throwable raised inside, checked or not, is caught at the end and passed
                // to rethrow unchanged, so the method declares no exceptions yet still propagates
                // them.
                try {
                    int zero = 2 % 2;
                    // keyText and table must be non-null; keyCopy[0] needs a key of at least one
                    // char and tableCopy[2] needs a table of at least three.
                    char[] tableChars = (char[]) (table != null ? table.toCharArray() : table);
                    char[] inputChars = (char[]) (input != null ? input.toCharArray() : input);
                    Object keyObject;
                    if (keyText != null) {
                        int next = decodeState + 99;
                        decodeSeed = next % 128;
                        int parity = next % 2;
                        keyObject = keyText.toCharArray();
                    } else {
                        keyObject = keyText;
                    }
                    char[] keyChars = (char[]) keyObject;
                    // state.index walks the input, and state.value is read after the third helper
                    // call to become the key character for the output step.
                    CipherState state = new CipherState();
                    int keyLength = keyChars.length;
                    char[] keyCopy = new char[keyLength];
                    int tableLength = tableChars.length;
                    char[] tableCopy = new char[tableLength];
                    // The work happens on copies, so the changes to key and table below and in the
                    // loop stay local to this call.
                    System.arraycopy(keyChars, 0, keyCopy, 0, keyLength);
                    System.arraycopy(tableChars, 0, tableCopy, 0, tableLength);
                    keyCopy[0] ^= mask;
                    tableCopy[2] += (char) shift;
                    int inputLength = inputChars.length;
                    char[] output = new char[inputLength];
                    state.index = 0;
                    // For each input character, two helpers derive firstIndex and secondIndex from
                    // state, a third receives state, a key-based product and a table character,
                    // and a fourth returns a new table character; both indices must fall inside
                    // tableCopy and keyCopy.
                    while (state.index < inputLength) {
                        Throwable e;
                        failed: {
                            int firstIndex;
                            int secondIndex;
                            try {
                                Object[] args = {state};
                                // Each helper Method is cached under its own integer key after the
                                // first lookup, so the class loading and name building run once
                                // per key.
                                Object method = ReflectionCache.methods.get(-1246524246);
                                if (method == null) {
                                    Class type = (Class) ReflectionCache.loadClass((char) (android.os.Process.myPid()
                                            >> 22), android.os.Process.getGidForName("") + 1378,
                                            10 - Gravity.getAbsoluteGravity(0, 0));
                                    byte seed = (byte) 0;
                                    byte offset = (byte) (seed - 1);
                                    Object[] name = new Object[1];
                                    decodeMethodName(seed, offset, (byte) (offset + 1), name);
                                    method = type.getMethod((String) name[0], Object.class);
                                    ReflectionCache.methods.put(-1246524246, method);
                                }
                                firstIndex = (Integer) ((Method) method).invoke(null, args);
                                Object[] secondArgs = {state};
                                Object secondMethod = ReflectionCache.methods.get(-1675310477);
                                if (secondMethod == null) {
                                    char classKey = (char) TextUtils.getOffsetBefore("", 0);
                                    int classOffset = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 1291;
                                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                    Class type = (Class) ReflectionCache.loadClass(classKey, classOffset,
                                            (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)
                                            + 10);
                                    // With nameOffset at 253, nameOffset & 3 is 1, so seed is 1,
                                    // offset is -1 and the length passed to decodeMethodName is 0.
                                    byte seed = (byte) (nameOffset & 3);
                                    byte offset = (byte) -seed;
                                    Object[] name = new Object[1];
                                    decodeMethodName(seed, offset, (byte) (offset + 1), name);
                                    secondMethod = type.getMethod((String) name[0], Object.class);
                                    ReflectionCache.methods.put(-1675310477, secondMethod);
                                }
                                secondIndex = (Integer) ((Method) secondMethod).invoke(null, secondArgs);
                            } catch (Throwable caught) {
                                e = caught;
                                break failed;
                            }
                            // state.index % 4 cycles through the first four key characters, so the
                            // key needs at least four. The product fits in an int: the largest
                            // char gives 65535 × 32718 = 2144174130.
                            int product = keyCopy[state.index % 4] * 32718;
                            char tableChar = tableCopy[firstIndex];
                            try {
                                Object[] args = new Object[3];
                                args[2] = (int) tableChar;
                                args[1] = product;
                                args[0] = state;
                                Object method = ReflectionCache.methods.get(-1744654287);
                                if (method == null) {
                                    char classKey = (char) (-1 - TextUtils.indexOf("", '0', 0, 0));
                                    long uptimeMillis = SystemClock.uptimeMillis();
                                    Class type = (Class) ReflectionCache.loadClass(classKey,
                                            274 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                                            25 - (android.os.Process.getThreadPriority(0) + 20 >> 6));
                                    byte offset = (byte) -1;
                                    Object[] name = new Object[1];
                                    decodeMethodName((byte) 6, offset, (byte) (offset + 1), name);
                                    method = type.getMethod((String) name[0], Object.class, int.class, int.class);
                                    ReflectionCache.methods.put(-1744654287, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable caught) {
                                e = caught;
                                break failed;
                            }
                            int secondProduct = keyCopy[secondIndex] * 32718;
                            // Both products are paired with the character at firstIndex, and the
                            // fourth helper's result replaces the table entry at secondIndex.
                            char secondTableChar = tableCopy[firstIndex];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) secondTableChar;
                                args[0] = secondProduct;
                                Object method = ReflectionCache.methods.get(1388934699);
                                if (method == null) {
                                    // Here the method name goes straight to getMethod instead of
                                    // being built by decodeMethodName.
                                    method = ((Class) ReflectionCache.loadClass((char) (Gravity.getAbsoluteGravity(0,
                                            0) + 23951), 155 - (ViewConfiguration.getKeyRepeatDelay() >> 16),
                                            23 - (android.os.Process.getThreadPriority(0) + 20 >> 6)))
                                            .getMethod("", int.class, int.class);
                                    ReflectionCache.methods.put(1388934699, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable caught) {
                                e = caught;
                                break failed;
                            }
                            tableCopy[secondIndex] = charValue;
                            keyCopy[secondIndex] = state.value;
                            int position = state.index;
                            char inputChar = inputChars[state.index];
                            // The XOR mixes the updated key character, the input character and the
                            // three constants in long arithmetic, and the (char) cast keeps its
                            // low 16 bits.
                            output[position] = (char) (int) (keyCopy[secondIndex] ^ inputChar
                                    ^ (keyLong ^ 0xd5d384e815b0004fL) ^ (int) (keyInt ^ 0xd5d384e815b0004fL)
                                    ^ (char) (int) (keyChar ^ 0xd5d384e815b0004fL));
                            state.index++;
                            continue;
                        }
                        // Reflective failures are unwrapped to their cause when one exists, as in
                        // the callback's decoder.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    String text = new String(output);
                    int done = decodeState + 115;
                    decodeSeed = done % 128;
                    if (done % 2 == 0) {
                        ((Object) null).hashCode();
                        throw null;
                    }
                    out[0] = text;
                } catch (Throwable undeclared) {
                    // rethrow lets the caught Throwable leave unchanged without being declared or
                    // wrapped.
                    throw rethrow(undeclared);
                }
            }

            /**
             * Same layout as the callback's byte builder, but it adds table entries instead of
             * subtracting them and starts from seed + 115. The first table read is at offset + 5,
             * and it happens only when length * 2 + 1 is above 1.
             */
            private static void decodeMethodName(int seed, byte offset, int length, Object[] out) {
                int index = offset + 4;
                int value = seed + 115;
                byte[] table = nameBytes;
                int size = length * 2 + 1;
                byte[] bytes = new byte[size];
                int pos;
                if (table == null) {
                    pos = 0;
                    value = index + size;
                } else {
                    pos = 0;
                }
                while (true) {
                    index++;
                    bytes[pos] = (byte) value;
                    if (++pos == size) {
                        out[0] = new String(bytes, 0);
                        return;
                    }
                    value += table[index];
                }
            }

            /**
             * Called from Factory's static initializer right after nameOffset is set to 0, and
             * replaces that value.
             */
            static void initCipher() {
                nameBytes = new byte[]{};
                nameOffset = 253;
            }

            /**
             * The cast to T is erased at run time, so any Throwable, checked or not, is thrown as
             * itself; the RuntimeException return type lets callers write throw rethrow(e), so the
             * compiler treats the path as ending.
             */
            private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }
    }
}
