package app.payment;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.cysafen.cbp.infrastructure.messaging.service.MessagingInterface;
import com.cysafen.cbp.library.R;

import java.lang.reflect.Method;
import java.util.concurrent.TimeUnit;

public final class AppContext {
    private static byte[] nameTable = null;
    private static int nameTableSeed;
    private static int seed;
    private static boolean initialized = false;
    static Context appContext;
    public static final String cancelKey;

    static {
        initNameTable();
        initSeed();
        Object[] out = new Object[1];
        decodeString(236 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                (ViewConfiguration.getKeyRepeatDelay() >> 16) + 20, "",
                true, (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 19, out);
        cancelKey = ((String) out[0]).intern();
    }

    public static Object dispatchInit(Object[] args, int id, int offset, int timestamp) {
        return scheduleDelayedTask(args);
    }

    private AppContext() {
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        Object[] out = new Object[1];
        decodeString((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 224,
                (android.os.Process.myPid() >> 22) + 50, "",
                true, 41 - (KeyEvent.getMaxKeyCode() >> 16), out);
        throw new UnsupportedOperationException(((String) out[0]).intern());
    }

    public static void initialize(Context context) {
        if (!initialized) {
            initialized = true;
            appContext = context;
            ServiceLocator.getLifecycle().start();
            ServiceHandle handle = (ServiceHandle) ServiceLocator.dispatchByHash(new Object[0], 691203028, -691203020,
                    (int) System.currentTimeMillis());
            registerCancelListener();
        }
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static void setAppContext(Context context) {
        appContext = context;
    }

    private static Object scheduleDelayedTask(Object[] args) {
        HandlerHolder.runOnMainThreadDelayed(new DelayedTask(), TimeUnit.SECONDS.toMillis(30L));
        return null;
    }

    private static void registerCancelListener() {
        ServiceLocator.requestMessaging(new MessagingCallback() {
            @Override
            public void onReady(MessagingInterface messagingInterface) {
                messagingInterface.attach(AppContext.appContext);
            }
        });
    }

    public static SharedPreferences getSharedPreferences(Context context) {
        try {
            String name = ServiceLocator.getResourceProvider().getString(R.string.sharedpreference);
            try {
                Object[] args = new Object[2];
                args[1] = Context.MODE_PRIVATE;
                args[0] = name;
                return (SharedPreferences) Class.forName("")
                        .getMethod("", String.class, int.class).invoke(context, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public static void clearPreferences() {
        getSharedPreferences(getAppContext()).edit().clear().apply();
    }

    public static boolean shouldShowHint() {
        SharedPreferences preferences = getSharedPreferences(getAppContext());
        int shift = TextUtils.indexOf("", "") + 236;
        int length = 20 - TextUtils.getTrimmedLength("");
        long uptimeMillis = SystemClock.uptimeMillis();
        int rotation = 20 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
        Object[] out = new Object[1];
        decodeString(shift, length, "", true, rotation, out);
        return preferences.getInt(((String) out[0]).intern(), 0) < 3;
    }

    public static void markSeen() {

        SharedPreferences.Editor editor = getSharedPreferences(getAppContext()).edit();

        Object[] out = new Object[1];
        decodeString(KeyEvent.normalizeMetaState(0) + 236, 20 - View.MeasureSpec.getSize(0), "",
                true, KeyEvent.getDeadChar(0, 0) + 19, out);
        editor.putInt(((String) out[0]).intern(), 3);

        editor.apply();
    }

    // Decodes an obfuscated literal: every char is shifted, mapped through a reflectively loaded helper,
    // then the result is optionally rotated and reversed. The decoded string is stored in out[0].
    private static void decodeString(int shift, int length, String data, boolean reverse, int rotation,
            Object[] out) {
        try {
            char[] chars = data == null ? null : data.toCharArray();
            DecodeState state = new DecodeState();
            char[] result = new char[length];
            state.index = 0;
            while (state.index < length) {
                state.current = chars[state.index];
                result[state.index] = (char) (shift + state.current);
                int index = state.index;
                char c = result[index];
                char mapped;
                try {
                    Object[] args = new Object[2];
                    args[1] = seed;
                    args[0] = (int) c;
                    Object method = ReflectionCache.methods.get(-1774965366);
                    if (method == null) {
                        Class<?> type = (Class<?>) ReflectionCache.loadClass((char) (10693
                                - Color.argb(0, 0, 0, 0)), 236 - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                                Color.alpha(0) + 27);
                        Object[] name = new Object[1];
                        decodeName((byte) 0, (byte) 0, (byte) 0, name);
                        method = type.getMethod((String) name[0], int.class, int.class);
                        ReflectionCache.methods.put(-1774965366, method);
                    }
                    mapped = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                result[index] = mapped;
                // advances state.index
                try {
                    Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    Object method = ReflectionCache.methods.get(1835640038);
                    if (method == null) {
                        Class<?> type = (Class<?>) ReflectionCache.loadClass((char) (android.text.AndroidCharacter.getMirror('0')
                                - 48), 1537 - View.MeasureSpec.getSize(0), 10 - View.resolveSize(0, 0));
                        Object[] name = new Object[1];
                        decodeName((byte) 0, (byte) 0, (byte) 1, name);
                        method = type.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionCache.methods.put(1835640038, method);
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
            if (rotation > 0) {
                state.rotation = rotation;
                char[] copy = new char[length];
                System.arraycopy(result, 0, copy, 0, length);
                System.arraycopy(copy, 0, result, length - state.rotation, state.rotation);
                System.arraycopy(copy, state.rotation, result, 0, length - state.rotation);
            }
            if (reverse) {
                char[] reversed = new char[length];
                state.index = 0;
                while (state.index < length) {
                    reversed[state.index] = result[length - state.index - 1];
                    try {
                        Object[] args = new Object[2];
                        args[1] = state;
                        args[0] = state;
                        Object method = ReflectionCache.methods.get(1835640038);
                        if (method == null) {
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            Class<?> type = (Class<?>) ReflectionCache.loadClass((char) (1
                                    - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)),
                                    1537 - View.MeasureSpec.getSize(0), 10 - Color.argb(0, 0, 0, 0));
                            Object[] name = new Object[1];
                            decodeName((byte) 0, (byte) 0, (byte) 1, name);
                            method = type.getMethod((String) name[0], Object.class, Object.class);
                            ReflectionCache.methods.put(1835640038, method);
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
                result = reversed;
            }
            out[0] = new String(result);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    static void initSeed() {
        seed = -386611492;
    }

    public static void triggerRefresh() {

        dispatchInit(new Object[0], 621369946, -621369946, (int) System.currentTimeMillis());
    }

    // Builds a reflection member name from the bytes of nameTable; the result is stored in out[0].
    private static void decodeName(short tableOffset, byte lengthFactor, short valueOffset, Object[] out) {
        int value = 109 - valueOffset;
        byte[] table = nameTable;
        int position = 4 - tableOffset * 3;
        int doubled = lengthFactor * 2;
        byte[] bytes = new byte[1 - doubled];
        int last = 0 - doubled;
        int i = -1;
        if (table == null) {
            value += position++;
        }
        while (true) {
            i++;
            bytes[i] = (byte) value;
            if (i == last) {
                out[0] = new String(bytes, 0);
                return;
            }
            byte delta = table[position];
            position++;
            value += delta;
        }
    }

    static void initNameTable() {
        nameTable = new byte[]{};
        nameTableSeed = 248;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
