package app.payment;

import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.cysafen.cbp.application.Failure;

import java.lang.reflect.Method;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestCoordinator {

    // Counters mixed into the parity checks of the instance methods.
    private static int stepCounter = 0;
    private static int stepSeed = 1;
    private static byte[] keyBytes = null;
    private static int keyOffset = 0;
    private static long seedLong;
    private static int seedInt;
    private static char seedChar;
    private static RequestCoordinator instance;
    private ByteHolder vault = ByteHolder.getInstance();
    RequestClient changedPackages = RequestClient.getInstance();
    // Counters mixed into the parity checks of decryptString.
    private static int decodeCounter;

    private static int decodeSeed;

    static {
        initStatics();
    }

    static {
        decodeSeed = 1;
        decodeCounter = 0;
    }

    static {
        stepCounter = 0;
        stepSeed = 1;
    }

    static {
        seedLong = -3038939191213817777L;
        seedInt = 363855951;
        seedChar = '\uE121';
    }

    public static RequestCoordinator getInstance() {
        int zero = 2 % 2;
        int step = stepSeed + 5;
        stepCounter = step % 128;
        int parity = step % 2;

        if (instance == null) {
            instance = new RequestCoordinator();
        }

        RequestCoordinator current = instance;
        int next = stepSeed + 51;
        stepCounter = next % 128;
        if (next % 2 != 0) {
            int fault = 32 / 0;
        }

        return current;
    }

    private RequestCoordinator() {
    }

    void handleRequest(ResultSink sink) {
        int zero = 2 % 2;

        try {
            JSONObject request = (new StringKeyValue(this.vault.getSessionToken())).toJson();
            ((ApiService2.RequestHandler.HandlerFactory) ApiService2.RequestHandler.resolve(new Object[0], -2043535693, 2043535694, (int) System.currentTimeMillis())).createHandler().requestData(sink, request);
        } catch (JSONException | VaultException e) {
            return;
        }

        int step = stepCounter + 5;
        stepSeed = step % 128;
        int parity = step % 2;
    }

    public void start() {
        int zero = 2 % 2;
        this.changedPackages.requestIdentifier(new StringCallback() {
            private static int counter = 0;
            private static int seed = 1;

            @Override
            public void onSuccess(String value) {
                int zero = 2 % 2;
                new IdentifierStore().save(AppContext.getAppContext(), value);
                RequestCoordinator coordinator = RequestCoordinator.this;
                coordinator.handleRequest(coordinator.createSink());
                int step = seed + 123;
                counter = step % 128;
                int parity = step % 2;
            }

            @Override
            public void onFailure(Failure failure) {
                int zero = 2 % 2;
                int step = counter + 101;
                seed = step % 128;
                if (step % 2 == 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
            }
        });
        int step = stepCounter + 3;
        stepSeed = step % 128;
        int parity = step % 2;
    }

    public void refresh() {
        int zero = 2 % 2;
        int step = stepSeed + 121;
        stepCounter = step % 128;
        int parity = step % 2;

        this.changedPackages.requestStatus(this.createSink());
        int next = stepCounter + 51;
        stepSeed = next % 128;
        int nextParity = next % 2;
    }

    ResultSink createSink() {
        int zero = 2 % 2;
        ResultSink sink = new ResultSink() {
            private static int counter = 0;
            private static int seed = 1;

            @Override
            public void onComplete() {
                int zero = 2 % 2;
                int step = seed + 63;
                counter = step % 128;
                int parity = step % 2;

                RequestCoordinator.this.handleRequest(this);
                int next = counter + 119;
                seed = next % 128;
                if (next % 2 == 0) {
                    int fault = 84 / 0;
                }
            }

            @Override
            public void onError(Failure failure) {
                int zero = 2 % 2;
                int step = counter + 63;
                seed = step % 128;
                if (step % 2 == 0) {
                    int fault = 88 / 0;
                }
            }

            @Override
            public void onResult(JSONObject result) {
                int zero = 2 % 2;
                int step = counter + 67;
                seed = step % 128;
                int parity = step % 2;

                RequestCoordinator.this.handleResponse(result);
                int next = counter + 111;
                seed = next % 128;
                if (next % 2 == 0) {
                    int fault = 72 / 0;
                }
            }
        };
        int step = stepCounter + 27;
        stepSeed = step % 128;
        if (step % 2 == 0) {
            throw null;
        }

        return sink;
    }

    // Decodes data with a key stream built from keyText, table and the static seeds.
    private static void decryptString(String keyText, char mask, String data, String table, int shift, Object[] out) {
        try {
            int zero = 2 % 2;
            int step = decodeSeed + 89;
            decodeCounter = step % 128;
            if (step % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }

            char[] tableChars = table != null ? table.toCharArray() : null;
            char[] dataChars = data != null ? data.toCharArray() : null;
            char[] keyChars;
            if (keyText != null) {
                int next = decodeSeed + 27;
                decodeCounter = next % 128;
                if (next % 2 != 0) {
                    keyText.toCharArray();
                    throw null;
                }
                keyChars = keyText.toCharArray();
                int after = decodeCounter + 29;
                decodeSeed = after % 128;
                int parity = after % 2;
            } else {
                keyChars = null;
            }

            CipherState state = new CipherState();
            int keyLength = keyChars.length;
            char[] keyCopy = new char[keyLength];
            int tableLength = tableChars.length;
            char[] tableCopy = new char[tableLength];
            System.arraycopy(keyChars, 0, keyCopy, 0, keyLength);
            System.arraycopy(tableChars, 0, tableCopy, 0, tableLength);
            keyCopy[0] ^= mask;
            tableCopy[2] += (char) shift;
            int dataLength = dataChars.length;
            char[] result = new char[dataLength];
            state.index = 0;

            while (state.index < dataLength) {
                Throwable failure;
                invoke: {
                    int first;
                    int second;
                    try {
                        Object[] args = {state};
                        Object method = ReflectionCache.methods.get(-1246524246);
                        if (method == null) {
                            Class type = (Class) ReflectionCache.loadClass((char) (-1
                                    - ExpandableListView.getPackedPositionChild(0L)),
                                    TextUtils.lastIndexOf("", '0', 0) + 1378,
                                    android.graphics.ImageFormat.getBitsPerPixel(0) + 11);
                            byte zeroByte = (byte) 0;
                            Object[] name = new Object[1];
                            buildKeyString(zeroByte, zeroByte, zeroByte, name);
                            method = type.getMethod((String) name[0], Object.class);
                            ReflectionCache.methods.put(-1246524246, method);
                        }
                        first = (Integer) ((Method) method).invoke(null, args);

                        Object[] secondArgs = {state};
                        Object secondMethod = ReflectionCache.methods.get(-1675310477);
                        if (secondMethod == null) {
                            Class type = (Class) ReflectionCache.loadClass((char) (android.os.Process.myPid()
                                    >> 22), 1291 - TextUtils.getOffsetAfter("", 0),
                                    9 - (ViewConfiguration.getKeyRepeatDelay() >> 16));
                            byte zeroByte = (byte) 0;
                            Object[] name = new Object[1];
                            buildKeyString(zeroByte, zeroByte, (byte) (zeroByte + 1), name);
                            secondMethod = type.getMethod((String) name[0], Object.class);
                            ReflectionCache.methods.put(-1675310477, secondMethod);
                        }
                        second = (Integer) ((Method) secondMethod).invoke(null, secondArgs);
                    } catch (Throwable e) {
                        failure = e;
                        break invoke;
                    }

                    int product = keyCopy[state.index % 4] * 32718;
                    char tableChar = tableCopy[first];
                    try {
                        Object[] args = new Object[3];
                        args[2] = (int) tableChar;
                        args[1] = product;
                        args[0] = state;
                        Object method = ReflectionCache.methods.get(-1744654287);
                        if (method == null) {
                            Class type = (Class) ReflectionCache.loadClass((char) (ViewConfiguration.getScrollBarFadeDuration()
                                    >> 16), 273 - (ViewConfiguration.getTouchSlop() >> 8),
                                    25 - (ViewConfiguration.getLongPressTimeout() >> 16));
                            byte zeroByte = (byte) 0;
                            byte keyByte = (byte) keyBytes[2];
                            Object[] name = new Object[1];
                            buildKeyString(zeroByte, zeroByte, keyByte, name);
                            method = type.getMethod((String) name[0], Object.class, int.class, int.class);
                            ReflectionCache.methods.put(-1744654287, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break invoke;
                    }

                    int mixed = keyCopy[second] * 32718;
                    char tableValue = tableCopy[first];
                    char next;
                    try {
                        Object[] args = new Object[2];
                        args[1] = (int) tableValue;
                        args[0] = mixed;
                        Object method = ReflectionCache.methods.get(1388934699);
                        if (method == null) {
                            long threadTime = SystemClock.currentThreadTimeMillis();
                            method = ((Class) ReflectionCache.loadClass((char) ((threadTime
                                    < -1L ? -1 : threadTime == -1L ? 0 : 1) + 23950),
                                    (android.os.Process.myPid() >> 22) + 155,
                                    22 - ExpandableListView.getPackedPositionChild(0L)))
                                    .getMethod("", int.class, int.class);
                            ReflectionCache.methods.put(1388934699, method);
                        }
                        next = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break invoke;
                    }

                    tableCopy[second] = next;
                    keyCopy[second] = state.output;
                    int position = state.index;
                    char dataChar = dataChars[state.index];
                    long mixedValue = keyCopy[second] ^ dataChar ^ (seedLong ^ 0xd5d384e815b0004fL);
                    result[position] = (char) (int) ((int) (seedInt ^ 0xd5d384e815b0004fL) ^ mixedValue
                            ^ (char) (int) (seedChar ^ 0xd5d384e815b0004fL));
                    state.index++;
                    continue;
                }
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }

            out[0] = new String(result);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    void handleResponse(JSONObject response) {
        int zero = 2 % 2;
        int step = stepSeed + 17;
        stepCounter = step % 128;
        int branch = step % 2;
        check: {
            try {
                if (branch != 0) {
                    char mask = (char) Gravity.getAbsoluteGravity(0, 1);
                    float minVolume = AudioTrack.getMinVolume();
                    int shift = -2031809747 / (minVolume > 2.0F ? 1 : minVolume == 2.0F ? 0 : -1);
                    Object[] results = new Object[1];
                    decryptString("", mask, "", "\u0000\u0000\u0000\u0000", shift, results);
                    if (!response.getBoolean(((String) results[0]).intern())) {
                        break check;
                    }
                } else {
                    char mask = (char) Gravity.getAbsoluteGravity(0, 0);
                    float minVolume = AudioTrack.getMinVolume();
                    int shift = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) - 2031809747;
                    Object[] results = new Object[1];
                    decryptString("", mask, "", "\u0000\u0000\u0000\u0000", shift, results);
                    if (!response.getBoolean(((String) results[0]).intern())) {
                        break check;
                    }
                }
            } catch (JSONException e) {
                return;
            }

            int next = stepSeed + 91;
            stepCounter = next % 128;
            int nextBranch = next % 2;
            try {
                String value;
                if (nextBranch != 0) {
                    char mask = (char) TextUtils.getTrimmedLength("");
                    int shift = -205565075 >> TextUtils.indexOf("", 'A');
                    Object[] results = new Object[1];
                    decryptString("", mask, "", "\u0000\u0000\u0000\u0000", shift, results);
                    value = response.getString(((String) results[0]).intern());
                } else {
                    char mask = (char) TextUtils.getTrimmedLength("");
                    int shift = TextUtils.indexOf("", '0') - 205565075;
                    Object[] results = new Object[1];
                    decryptString("", mask, "", "\u0000\u0000\u0000\u0000", shift, results);
                    value = response.getString(((String) results[0]).intern());
                }
                JsonCacheSync.getInstance().onJsonReceived(value);
            } catch (JSONException e) {
                return;
            }
        }

        int last = stepCounter + 123;
        stepSeed = last % 128;
        int lastParity = last % 2;
    }

    public void execute(RequestInfo record) {
        int zero = 2 % 2;
        this.changedPackages.submit(record, new TaskContext() {
            private static int seed = 1;
            private static int counter;

            @Override
            public void onError(Failure failure) {
                int zero = 2 % 2;
                int step = seed + 43;
                counter = step % 128;
                int parity = step % 2;
            }

            @Override
            public void onResult(JSONObject result) {
                int zero = 2 % 2;
                int step = counter + 45;
                seed = step % 128;
                if (step % 2 == 0) {
                    ResponseHandler2.reset();
                    RequestCoordinator.this.changedPackages.resync();
                    throw null;
                }
                ResponseHandler2.reset();
                RequestCoordinator.this.changedPackages.resync();
                int next = counter + 15;
                seed = next % 128;
                int nextParity = next % 2;
            }
        });
        int step = stepCounter + 103;
        stepSeed = step % 128;
        if (step % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    // Builds a method name from keyBytes for the reflective lookups in decryptString.
    private static void buildKeyString(int start, int size, byte base, Object[] out) {
        int length = size * 2 + 1;
        byte[] bytes = keyBytes;
        int value = base + 115;
        int index = 4 - start * 2;
        byte[] buffer = new byte[length];
        int position;
        if (bytes == null) {
            position = 0;
            value = length + value;
            index++;
        } else {
            position = 0;
        }
        while (true) {
            buffer[position] = (byte) value;
            if (++position == length) {
                out[0] = new String(buffer, 0);
                return;
            }
            value += bytes[index];
            index++;
        }
    }

    static void initStatics() {
        keyBytes = new byte[]{};
        keyOffset = 252;
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
