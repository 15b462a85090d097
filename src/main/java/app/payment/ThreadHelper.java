package app.payment;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public final class ThreadHelper {
    private static byte[] encodedBytes;
    private static int keyOffset;
    private static long keyMask;
    
    private static final Handler handler;

    private ThreadHelper() {
        // バックグラウンドスレッド実行ヘルパーのプライベートコンストラクタ
        Object[] message = new Object[1];
        decodeString(1 - TextUtils.indexOf("", ""), "", message);
        throw new UnsupportedOperationException(((String) message[0]).intern());
    }

    public static void runOnMainThread(Runnable runnable) {
        // メインスレッドで実行
        postNow(new Handler(Looper.getMainLooper()), runnable);
    }

    public static void runOnMainThreadDelayed(Runnable runnable, long delay) {
        // メインスレッドで遅延実行
        postDelayedOn(new Handler(Looper.getMainLooper()), runnable, delay);
    }

    private static void postNow(Handler handler, Runnable runnable) {
        // 指定したハンドラに投稿
        handler.post(runnable);
    }

    public static void postDelayedOn(Handler handler, Runnable action, long delayMillis) {
        // 指定したハンドラに遅延投稿
        handler.postDelayed(action, delayMillis);
    }

    public static void runOnNewThread(Runnable target) {
        Thread thread = new Thread(target);
    	thread.setPriority(9);
        thread.start();
    }

    public static void postToBackgroundHandler(Runnable runnable) {
        // バックグラウンドスレッドの実行
        postNow(handler, runnable);
    }

    public static Handler getHandler() {
        // バックグラウンドスレッドのハンドラを返す
        return handler;
    }

    public static void startThread(Runnable runnable) {
        // 新しいスレッドで実行
        new Thread(runnable).start();
    }

    public static void executeAsync(final Runnable task) {
        new AsyncTask<Void, Void, Boolean>() {
	        protected Boolean doInBackground(final Void... params) {
                // バックグラウンドスレッドの実行
                task.run();
                return true;
            }
        }.execute();
    }

    public static ExecutorService getExecutor() {
        // 単一スレッドのエグゼキュータを返す
        return executor;
    }

    private static final ExecutorService executor = Executors.newFixedThreadPool(1);

    private static HandlerThread handlerThread;

    public static final long ONE_MINUTE_MILLIS = TimeUnit.MINUTES.toMillis(1);

    static {
        initEncodedBytes();
        initKeyMask();
        // バックグラウンド用のハンドラスレッドを起動
        Object[] name = new Object[1];
        decodeString(View.combineMeasuredStates(0, 0) + 1, "", name);
        handlerThread = new HandlerThread(((String) name[0]).intern());
        handlerThread.start();
        Looper looper = handlerThread.getLooper();
        handler = new Handler(looper);
    }

    static void initEncodedBytes() {
        encodedBytes = new byte[]{};
        keyOffset = 71;
    }

    static void initKeyMask() {
        keyMask = 924969281919367874L;
    }

    public static void postToBackgroundHandlerDelayed(Runnable action, long delayMillis) {
        postDelayedOn(handler, action, delayMillis);
    }

    public static void postOn(Handler handler, Runnable action) {
        postNow(handler, action);
    }

    // リフレクションで使うメソッド名を生成
    private static void decodeBytes(int length, byte start, short delta, Object[] output) {
        int offset = delta * 2 + 118;
        int count = 1 - length * 4;
        int current = start + 4;
        byte[] buffer = encodedBytes;
        byte[] result = new byte[count];
        int index;

        if (buffer == null) {
            index = 0;
            offset = current + count;
        } else {
            index = 0;
        }

        while (true) {
            int nextIndex = index + 1;
            result[index] = (byte) offset;

            if (nextIndex == count) {
                output[0] = new String(result, 0);
                return;
            }

            current++;
            byte value = buffer[current];
            index = nextIndex;
            offset = value + offset;
        }
    }

    // 難読化された文字列を復号
    private static void decodeString(int length, String input, Object[] output) {
        try {
            // デコードする範囲を決定
            int currentIndex = 4;
            char[] characters = input != null ? input.toCharArray() : null;
            DecodeCursor cursor = new DecodeCursor();
            char[] decoded = DecodeCursor.prepare(keyMask ^ 0x7506d8232cb58a1fL, characters, length);
            cursor.index = currentIndex;
            while (cursor.index < decoded.length) {
                cursor.payloadIndex = cursor.index - 4;
                int position = cursor.index;
                long mixed = decoded[cursor.index] ^ decoded[cursor.index % 4];
                long payloadIndex = cursor.payloadIndex;
                long key = keyMask;
                try {
                    Object[] charArgs = new Object[3];
                    charArgs[2] = key;
                    charArgs[1] = payloadIndex;
                    charArgs[0] = mixed;
                    Object charMethod = ReflectionCache.methods.get(-810723239);
                    if (charMethod == null) {
                        Class type = (Class) ReflectionCache.loadClass((char) (61484
                                - ExpandableListView.getPackedPositionChild(0L)),
                                641 - TextUtils.lastIndexOf("", '0'),
                                ExpandableListView.getPackedPositionType(0L) + 42);
                        byte zero = (byte) 0;
                        byte minusOne = (byte) (zero - 1);
                        Object[] name = new Object[1];
                        decodeBytes(zero, minusOne, (byte) (minusOne + 1), name);
                        charMethod = type.getMethod((String) name[0], long.class, long.class, long.class);
                        ReflectionCache.methods.put(-810723239, charMethod);
                    }
                    decoded[position] = (Character) ((Method) charMethod).invoke(null, charArgs);

                    // カーソルを次の位置へ進める
                    Object[] cursorArgs = new Object[2];
                    cursorArgs[1] = cursor;
                    cursorArgs[0] = cursor;
                    Object advanceMethod = ReflectionCache.methods.get(1714602318);
                    if (advanceMethod == null) {
                        Class type = (Class) ReflectionCache.loadClass((char) (View.MeasureSpec.getSize(0)
                                + 28962), 588 - (ViewConfiguration.getTouchSlop() >> 8),
                                TextUtils.lastIndexOf("", '0', 0) + 55);
                        byte zero = (byte) 0;
                        byte minusOne = (byte) (zero - 1);
                        Object[] name = new Object[1];
                        decodeBytes(zero, minusOne, (byte) -minusOne, name);
                        advanceMethod = type.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionCache.methods.put(1714602318, advanceMethod);
                    }
                    ((Method) advanceMethod).invoke(null, cursorArgs);
                } catch (Throwable cause) {
                    Throwable rootCause = cause.getCause();
                    if (rootCause != null) {
                        throw rootCause;
                    }
                    throw cause;
                }
            }
            output[0] = new String(decoded, 4, decoded.length - 4);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // 検査例外を宣言なしで再送出
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
