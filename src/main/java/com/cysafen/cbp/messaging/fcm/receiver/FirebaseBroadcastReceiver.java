package com.cysafen.cbp.messaging.fcm.receiver;

import app.payment.ServiceLocator;
import app.payment.JsonCacheSync;
import app.payment.DecodeState;
import core.TokenRegistrar;
import app.payment.ByteUtils;
import app.payment.ReflectionCache;
import app.payment.AppContext;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.cysafen.cbp.messaging.fcm.MessagingService;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.lang.reflect.Method;
import java.util.Map;

import org.json.JSONException;

public final class FirebaseBroadcastReceiver extends FirebaseMessagingService {
    private static byte[] keyTable;
    private static int keyLength;
    private static short[] shortTable;
    private static int stateA;
    private static int stateB;
    private static int counterA;
    private static int counterB;
    private static int keyA;
    private static int keyB;
    private static byte[] byteTable;
    private static int keyC;

    static {
        keyLength = 0;
        initKeyTable();
        stateA = 0;
        stateB = 1;
        counterA = 0;
        counterB = 1;
        keyA = 52639886;
        keyB = -1536608144;
        byteTable = new byte[]{};
        keyC = -1552802828;
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        int test = 2 % 2;
        int i1 = counterA + 87;
        counterB = i1 % 128;
        if (i1 % 2 == 0) {
            AppContext.initialize(getApplicationContext());
            processData(remoteMessage.getData());
            ((Object) null).hashCode();
            throw null;
        }
        AppContext.initialize(getApplicationContext());
        processData(remoteMessage.getData());
    }

    public void onMessageReceived(Context context, RemoteMessage remoteMessage) {
        int test = 2 % 2;
        int i1 = counterB + 11;
        counterA = i1 % 128;
        if (i1 % 2 != 0) {
            int i2 = 67 / 0;
            if (context == null) {
                context = getApplicationContext();
            }
        } else if (context == null) {
            context = getApplicationContext();
        }
        AppContext.initialize(context);
        processData(remoteMessage.getData());
        int i2 = counterB + 89;
        counterA = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = 7 / 0;
        }
    }

    public void onMessageReceived(Context context, Map<String, String> data) {
        int test = 2 % 2;
        int i1 = counterB + 65;
        int i2 = i1 % 128;
        counterA = i2;
        int i3 = i1 % 2;
        if (context == null) {
            i2 += 17;
            counterB = i2 % 128;
            int i4 = i2 % 2;
            context = getApplicationContext();
        }
        AppContext.initialize(context);
        processData(data);
        int i4 = counterA + 117;
        counterB = i4 % 128;
        if (i4 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    // Passes the JSON payload on, reading a second key when the first one is missing or empty.
    private void processData(Map<String, String> data) {
        int test = 2 % 2;
        int i1 = counterB + 69;
        counterA = i1 % 128;
        if (i1 % 2 != 0) {
            ServiceLocator.getCacheHolder().isReady();
            ((Object) null).hashCode();
            throw null;
        }
        if (ServiceLocator.getCacheHolder().isReady()) {
            Object[] values = new Object[1];
            Object[] keyName = new Object[1];
            decodeString(KeyEvent.normalizeMetaState(0) - 121, (short) View.MeasureSpec.getMode(0),
                    1488322426 - (ViewConfiguration.getDoubleTapTimeout() >> 16),
                    -135996313 - Color.rgb(0, 0, 0), (byte) TextUtils.getOffsetBefore("", 0), keyName);
            String jsonValue = data.get(((String) keyName[0]).intern());
            values[0] = jsonValue;
            boolean useFallback = ByteUtils.noneNull(values);
            if (!useFallback) {
                int i2 = counterA + 105;
                counterB = i2 % 128;
                int i3 = i2 % 2;
                useFallback = jsonValue.isEmpty();
            }
            if (useFallback) {
                Object[] fallbackName = new Object[1];
                decodeString(-121 - TextUtils.indexOf("", ""), (short) TextUtils.indexOf("", "", 0, 0),
                        1488322441 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                        -119219082 - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                        (byte) (-1 - TextUtils.indexOf("", '0')), fallbackName);
                jsonValue = data.get(((String) fallbackName[0]).intern());
            }
            try {
                JsonCacheSync.getInstance().onJsonReceived(jsonValue);
            } catch (JSONException e) {
            }
        }
    }

    @Override
    public void onNewToken(String token) {
        int test = 2 % 2;
        int i1 = counterB + 97;
        counterA = i1 % 128;
        int i2 = i1 % 2;
        super.onNewToken(token);
        if (AppContext.getAppContext() == null) {
            int i3 = counterB + 95;
            counterA = i3 % 128;
            int i4 = i3 % 2;
            AppContext.setAppContext(getApplicationContext());
            int i5 = counterB + 97;
            counterA = i5 % 128;
            int i6 = i5 % 2;
        }
        Context context = AppContext.getAppContext();
        new TokenRegistrar().register(context, token);
        MessagingService.getInstance().refresh();
    }

    // Decodes an obfuscated string from the static tables into output[0].
    private static void decodeString(int keyId, short offset, int length, int keySeed,
                                     byte xorKey, Object[] output) {
        try {
            int test = 2 % 2;
            DecodeState decodeState = new DecodeState();
            StringBuilder result = new StringBuilder();
            int seed = keyB;
            Throwable failure;
            decode: {
                int count;
                try {
                    Object[] args = new Object[2];
                    args[1] = seed;
                    args[0] = keyId;
                    Object method = ReflectionCache.methods.get(1759339016);
                    if (method == null) {
                        Class type = (Class) ReflectionCache.loadClass((char) (android.os.Process.myPid()
                                >> 22), 378 - ImageFormat.getBitsPerPixel(0), 36 - TextUtils.lastIndexOf("", '0', 0));
                        byte first = (byte) 1;
                        byte second = (byte) (first - 1);
                        Object[] name = new Object[1];
                        decodeTableToString(first, second, (byte) second, name);
                        method = type.getMethod((String) name[0], int.class, int.class);
                        ReflectionCache.methods.put(1759339016, method);
                    }
                    count = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    failure = e;
                    break decode;
                }
                int useBytes;
                if (count == -1) {
                    int i5 = stateB + 3;
                    stateA = i5 % 128;
                    int i6 = i5 % 2;
                    useBytes = 1;
                } else {
                    useBytes = 0;
                }
                if (useBytes != 0) {
                    byte[] table = byteTable;
                    if (table != null) {
                        int tableLength = table.length;
                        byte[] decoded = new byte[tableLength];
                        for (int i = 0; i < tableLength; i++) {
                            byte raw = table[i];
                            byte decodedValue;
                            try {
                                Object[] args = {(int) raw};
                                Object method = ReflectionCache.methods.get(695859367);
                                if (method == null) {
                                    Class type = (Class) ReflectionCache.loadClass((char) (36097
                                            - View.MeasureSpec.getMode(0)), TextUtils.indexOf("", "", 0) + 1517,
                                            10 - Color.red(0));
                                    byte first = (byte) 0;
                                    byte second = (byte) first;
                                    Object[] name = new Object[1];
                                    decodeTableToString(first, second, (byte) second, name);
                                    method = type.getMethod((String) name[0], int.class);
                                    ReflectionCache.methods.put(695859367, method);
                                }
                                decodedValue = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            decoded[i] = decodedValue;
                        }
                        table = decoded;
                    }
                    if (table != null) {
                        byte[] source = byteTable;
                        int key = keyA;
                        int index;
                        try {
                            Object[] args = new Object[2];
                            args[1] = key;
                            args[0] = length;
                            Object method = ReflectionCache.methods.get(1759339016);
                            if (method == null) {
                                char classKey = (char) View.resolveSize(0, 0);
                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                Class type = (Class) ReflectionCache.loadClass(classKey,
                                        (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 378,
                                        36 - TextUtils.indexOf("", '0', 0));
                                byte first = (byte) 1;
                                byte second = (byte) (first - 1);
                                Object[] name = new Object[1];
                                decodeTableToString(first, second, (byte) second, name);
                                method = type.getMethod((String) name[0], int.class, int.class);
                                ReflectionCache.methods.put(1759339016, method);
                            }
                            index = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                        count = (byte) ((byte) (int) (source[index] ^ 0x53aa7586a4693808L)
                                + (int) (keyB ^ 0x53aa7586a4693808L));
                    } else {
                        count = (short) ((short) (int) (shortTable[length
                                + (int) (keyA ^ 0x53aa7586a4693808L)]
                                ^ 0x53aa7586a4693808L) + (int) (keyB ^ 0x53aa7586a4693808L));
                    }
                }
                if (count > 0) {
                    int start = length + count - 2 + (int) (keyA ^ 0x53aa7586a4693808L);
                    int extra;
                    if (useBytes != 0) {
                        int i7 = stateA;
                        int i8 = i7 + 81;
                        stateB = i8 % 128;
                        int i9 = i8 % 2;
                        int i10 = i7 + 85;
                        stateB = i10 % 128;
                        int i11 = i10 % 2;
                        extra = 1;
                    } else {
                        int i7 = stateB + 41;
                        stateA = i7 % 128;
                        int i8 = i7 % 2;
                        extra = 0;
                    }
                    decodeState.idx = start + extra;
                    int key = keyC;
                    Object appended;
                    try {
                        Object[] args = new Object[4];
                        args[3] = result;
                        args[2] = key;
                        args[1] = keySeed;
                        args[0] = decodeState;
                        Object method = ReflectionCache.methods.get(-842670551);
                        if (method == null) {
                            Class type = (Class) ReflectionCache.loadClass((char) ((ViewConfiguration.getMaximumDrawingCacheSize()
                                    >> 24) + 225), Gravity.getAbsoluteGravity(0, 0) + 1094,
                                    8 - ExpandableListView.getPackedPositionChild(0L));
                            byte first = (byte) (keyLength & 0xf);
                            byte second = (byte) (first - 2);
                            Object[] name = new Object[1];
                            decodeTableToString(first, second, (byte) second, name);
                            method = type.getMethod((String) name[0], Object.class, int.class, int.class, Object.class);
                            ReflectionCache.methods.put(-842670551, method);
                        }
                        appended = ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break decode;
                    }
                    ((StringBuilder) appended).append(decodeState.curr);
                    decodeState.prev = decodeState.curr;
                    byte[] table = byteTable;
                    if (table != null) {
                        int tableLength = table.length;
                        byte[] decoded = new byte[tableLength];
                        for (int i = 0; i < tableLength; i++) {
                            decoded[i] = (byte) (int) (table[i] ^ 0x53aa7586a4693808L);
                        }
                        table = decoded;
                    }
                    int fromBytes;
                    if (table != null) {
                        fromBytes = 1;
                    } else {
                        fromBytes = 0;
                    }
                    decodeState.position = 1;
                    while (decodeState.position < count) {
                        int i8 = stateA + 27;
                        stateB = i8 % 128;
                        byte encryptedByte;
                        short encryptedShort;
                        if (i8 % 2 == 0) {
                            int i9 = 99 / 0;
                            if (fromBytes == 0) {
                                encryptedShort = (short) (int) (shortTable[decodeState.idx--] ^ 0x53aa7586a4693808L);
                                decodeState.curr = (char) (decodeState.prev + ((short) (encryptedShort + offset) ^ xorKey));
                            } else {
                                encryptedByte = (byte) (int) (byteTable[decodeState.idx--]
                                        ^ 0x53aa7586a4693808L);
                                decodeState.curr = (char) (decodeState.prev + ((byte) (encryptedByte + offset) ^ xorKey));
                            }
                        } else if (fromBytes == 0) {
                            encryptedShort = (short) (int) (shortTable[decodeState.idx--] ^ 0x53aa7586a4693808L);
                            decodeState.curr = (char) (decodeState.prev + ((short) (encryptedShort + offset) ^ xorKey));
                        } else {
                            encryptedByte = (byte) (int) (byteTable[decodeState.idx--]
                                    ^ 0x53aa7586a4693808L);
                            decodeState.curr = (char) (decodeState.prev + ((byte) (encryptedByte + offset) ^ xorKey));
                        }
                        result.append(decodeState.curr);
                        decodeState.prev = decodeState.curr;
                        decodeState.position++;
                    }
                }
                output[0] = result.toString();
                return;
            }
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Override
    public void onCreate() {
        int test = 2 % 2;
        int i1 = counterA + 103;
        counterB = i1 % 128;
        int i2 = i1 % 2;
        super.onCreate();
        int i3 = counterB + 71;
        counterA = i3 % 128;
        int i4 = i3 % 2;
    }

    @Override
    public void attachBaseContext(Context newBase) {
        int test = 2 % 2;
        int i1 = counterA + 1;
        counterB = i1 % 128;
        int i2 = i1 % 2;
        super.attachBaseContext(newBase);
        int i3 = counterA + 85;
        counterB = i3 % 128;
        int i4 = i3 % 2;
    }

    // Builds a reflection name from the key table into output[0].
    private static void decodeTableToString(short base, int count, short start, Object[] output) {
        int curVal = 104 - base;
        int keyTableIndex = 3 - start * 2;
        int last = count * 2;
        byte[] keyTable2 = keyTable;
        byte[] chars = new byte[last + 1];
        int i;
        if (keyTable2 == null) {
            curVal += last;
            i = 0;
        } else {
            i = 0;
        }
        while (true) {
            chars[i] = (byte) curVal;
            int next = i + 1;
            if (i == last) {
                output[0] = new String(chars, 0);
                return;
            }
            keyTableIndex++;
            curVal += keyTable2[keyTableIndex];
            i = next;
        }
    }

    static void initKeyTable() {
        keyTable = new byte[]{};
        keyLength = 34;
    }

    // Throws a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
