/*
 * Fetches the device's current location once through the fused location provider, but only when
 * the app holds a permission whose name `decode` builds at runtime. `decode` slices characters out
 * of `charTable` after mapping each one through a reflectively looked-up method. It then runs an
 * optional chained per-character mask stage, a rotation, a reversal and a subtraction shift.
 * `decodeName` builds the method names used by those lookups from `nameData`. Reflective failures
 * are rethrown unchecked through `unwrap` and `sneakyThrow`, and the static initializer fills
 * `nameData` and `charTable` before any method can run.
 */
package app.payment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Process;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.OnTokenCanceledListener;

import java.lang.reflect.Method;

public final class LocationHelper {

    /**
     * Bytes that `decodeName` reads as successive differences from a starting value; assigned by
     * `initNameData` when the class is initialized.
     */
    private static byte[] nameData;
    private static int nameSeed;
    /**
     * Source characters for `decode`; each is mapped through a reflective call into a fresh array,
     * so this array itself is never modified.
     */
    private static char[] charTable;

    static {
        // Runs once at class initialization, before `charTable` is set and before
        // `requestLocation` or `decode` can be called.
        initNameData();
        charTable = new char[]{};
    }

    /**
     * Only static members exist, so the class is never instantiated.
     */
    private LocationHelper() {
    }

    @SuppressLint("MissingPermission")
    public static void requestLocation(final LocationResultCallback callback) {
        // Index 0 receives latitude and index 1 longitude; the same array instance is handed to
        // the callback.
        double[] result = new double[2];
        result[0] = 0.0d;
        result[1] = 0.0d;

        Context ctx = AppContext.getAppContext();

        PackageManager pm = null;
        try {
            // Resolved by reflection; an exception thrown inside `getPackageManager` reaches
            // `unwrap` wrapped, and its cause is what gets rethrown.
            pm = (PackageManager) Context.class.
                    getMethod("getPackageManager")
                    .invoke(ctx);
        } catch (Throwable e) {
            throw unwrap(e);
        }

        int[] permissionParams = {};
        Object[] decoded = new Object[1];
        decode(permissionParams, false, "", decoded);
        // `intern` returns the canonical shared instance of the decoded name.
        String permission = ((String) decoded[0]).intern();
        String ctxPkgName = AppContext.getAppContext().getPackageName();
        int checkPermission = 0;
        try {
            // `checkPermission(permName, pkgName)` returns `PERMISSION_GRANTED` or
            // `PERMISSION_DENIED` as an int, unboxed here.
            checkPermission = (int) PackageManager.class
                    .getMethod("checkPermission", String.class, String.class)
                    .invoke(pm, permission, ctxPkgName);
        } catch (Throwable e) {
            throw unwrap(e);
        }

        // When the check fails, the method returns without calling the callback at all, so callers
        // get neither a location nor a failure.
        if (checkPermission == android.content.pm.PackageManager.PERMISSION_GRANTED) {
            FusedLocationProviderClient locationClient = LocationServices.getFusedLocationProviderClient(AppContext.getAppContext());
            // Requests one high-accuracy fix; the supplied token never reports cancellation, and
            // `onCanceledRequested` registers nothing and returns null.
            locationClient.getCurrentLocation(LocationRequest.PRIORITY_HIGH_ACCURACY, new CancellationToken() {
                @Override
                public boolean isCancellationRequested() {
                    return false;
                }

                @Override
                public CancellationToken onCanceledRequested(OnTokenCanceledListener onTokenCanceledListener) {
                    return null;
                }
            }).addOnSuccessListener(new OnSuccessListener<Location>() {
                public void handleLocation(Location location) {
                    // A null location, meaning no fix was available, is dropped silently: neither
                    // `onLocation` nor `onFailure` is called.
                    if (location != null) {
                        if (false) {
                            result[1] = location.getLatitude();
                            result[0] = location.getLongitude();
                            callback.onLocation(result);
                        } else {
                            result[0] = location.getLatitude();
                            result[1] = location.getLongitude();
                            callback.onLocation(result);
                        }
                    }
                }

                @Override
                public void onSuccess(Location location) {
                    handleLocation(location);
                }
            }).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(Exception e) {
                    // The task's exception is forwarded unchanged.
                    callback.onFailure(e);
                }
            });
        }
    }

    // Decodes an obfuscated string from the character table; the result is stored in out[0].
    private static void decode(int[] params, boolean reverse, String mask, Object[] out) {
        // The whole body sits in one try, so any `Throwable`, checked ones included, leaves
        // through `sneakyThrow` without a throws clause.
        try {
            // ISO-8859-1 maps each char to exactly one byte, so mask positions line up with
            // character positions; a null mask skips the mask stage.
            byte[] maskBytes = mask != null ? mask.getBytes("ISO-8859-1") : null;
            DecodeCursor cursor = new DecodeCursor();
            // `params` is laid out as offset, length, shift, rotation, so it needs at least four
            // elements.
            int offset = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] table = charTable;
            if (table != null) {
                int tableLength = table.length;
                char[] decodedTable = new char[tableLength];
                int i = 0;
                while (i < tableLength) {
                    char c = table[i];
                    char value;
                    try {
                        Object[] args = {(int) c};
                        // Each reflective lookup is cached under a fixed integer key, so it is
                        // resolved on first use and reused afterwards.
                        Object method = ReflectionCache.methodCache.get(1358085262);
                        if (method == null) {
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            method = ((Class) ReflectionCache.loadClass((char) (1
                                    - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)),
                                    (ViewConfiguration.getDoubleTapTimeout() >> 16) + 32,
                                    KeyEvent.normalizeMetaState(0) + 16)).getMethod("", int.class);
                            ReflectionCache.methodCache.put(1358085262, method);
                        }
                        value = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        throw unwrap(e);
                    }
                    decodedTable[i] = value;
                    i++;
                }
                table = decodedTable;
            }
            char[] chars = new char[length];
            // Takes the slice from `offset` to `offset + length`; it throws
            // `IndexOutOfBoundsException` if that range leaves the table.
            System.arraycopy(table, offset, chars, 0, length);
            if (maskBytes != null) {
                char[] masked = new char[length];
                cursor.index = 0;
                char previous = '\0';
                // Each position is transformed by one of two methods, chosen by whether its mask
                // byte is 1. Both receive the current char and the previous output char (starting
                // at `'\0'`), so every output depends on the one before it.
                while (cursor.index < length) {
                    if (maskBytes[cursor.index] == 1) {
                        int index = cursor.index;
                        char current = chars[cursor.index];
                        char value;
                        try {
                            Object[] args = new Object[2];
                            args[1] = (int) previous;
                            args[0] = (int) current;
                            Object method = ReflectionCache.methodCache.get(103665002);
                            if (method == null) {
                                Class target = (Class) ReflectionCache.loadClass((char) TextUtils.getCapsMode("",
                                        0, 0), (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 1323,
                                        7 - ExpandableListView.getPackedPositionChild(0L));
                                byte variant = (byte) 0;
                                byte start = (byte) variant;
                                Object[] name = new Object[1];
                                decodeName(variant, start, (byte) start, name);
                                method = target.getMethod((String) name[0], int.class, int.class);
                                ReflectionCache.methodCache.put(103665002, method);
                            }
                            value = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            throw unwrap(e);
                        }
                        masked[index] = value;
                    } else {
                        int index = cursor.index;
                        char current = chars[cursor.index];
                        char value;
                        try {
                            Object[] args = new Object[2];
                            args[1] = (int) previous;
                            args[0] = (int) current;
                            Object method = ReflectionCache.methodCache.get(-1972867000);
                            if (method == null) {
                                Class target = (Class) ReflectionCache.loadClass((char) (ViewConfiguration.getFadingEdgeLength()
                                        >> 16), 1069 - AndroidCharacter.getMirror('0'),
                                        TextUtils.indexOf("", "", 0) + 20);
                                byte variant = (byte) 1;
                                byte start = (byte) (variant - 1);
                                Object[] name = new Object[1];
                                decodeName(variant, start, (byte) start, name);
                                method = target.getMethod((String) name[0], int.class, int.class);
                                ReflectionCache.methodCache.put(-1972867000, method);
                            }
                            value = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            throw unwrap(e);
                        }
                        masked[index] = value;
                    }
                    // `previous` takes the transformed output just written, not the input char,
                    // which is what chains the positions together.
                    previous = masked[cursor.index];
                    // Advances the cursor to the next position.
                    try {
                        // The cursor is passed as both arguments, and the loop relies on this call
                        // to move `cursor.index`, since nothing else in the loop changes it.
                        Object[] args = new Object[2];
                        args[1] = cursor;
                        args[0] = cursor;
                        Object method = ReflectionCache.methodCache.get(-246198189);
                        if (method == null) {
                            Class target = (Class) ReflectionCache.loadClass((char) (ViewConfiguration.getWindowTouchSlop()
                                    >> 8), 1012 - (Process.getThreadPriority(0) + 20 >> 6),
                                    8 - TextUtils.lastIndexOf("", '0'));
                            byte variant = (byte) 2;
                            byte start = (byte) (variant - 2);
                            Object[] name = new Object[1];
                            decodeName(variant, start, (byte) start, name);
                            method = target.getMethod((String) name[0], Object.class, Object.class);
                            ReflectionCache.methodCache.put(-246198189, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        throw unwrap(e);
                    }
                }
                chars = masked;
            }
            // Rotates left by `rotation`. For example, with length 5, rotation 2 and "abcde",
            // split is 3: "ab" moves to positions 3–4 and "cde" to 0–2, giving "cdeab". A rotation
            // above length makes split negative and `arraycopy` throws.
            if (rotation > 0) {
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                int split = length - rotation;
                System.arraycopy(copy, 0, chars, split, rotation);
                System.arraycopy(copy, rotation, chars, 0, split);
            }
            // Reversal runs after rotation, so the order of these stages changes the result.
            if (reverse) {
                char[] reversed = new char[length];
                for (cursor.index = 0; cursor.index < length; cursor.index++) {
                    reversed[cursor.index] = chars[length - cursor.index - 1];
                }
                chars = reversed;
            }
            // Runs last and subtracts the shift from every char; for example, with shift 3, 'd'
            // becomes 'a'.
            if (shift > 0) {
                for (cursor.index = 0; cursor.index < length; cursor.index++) {
                    chars[cursor.index] = (char) (chars[cursor.index] - params[2]);
                }
            }
            out[0] = new String(chars);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Builds a method name from the name data; the result is stored in out[0].
    private static void decodeName(int variant, byte offset, byte count, Object[] out) {
        // The first output byte is `99 - variant`, or `size` minus that when `nameData` is null;
        // each later byte is the previous one minus the next `nameData` byte.
        int value = 99 - variant;
        // With `count` 0, as at each call in `decode`, size is 1, so the loop stores one byte and
        // returns before reading `nameData`.
        int size = count * 4 + 1;
        byte[] data = nameData;
        // `index` is incremented before each read, so the first byte read is `data[4 - offset *
        // 4]`.
        int index = 3 - offset * 4;
        byte[] result = new byte[size];
        int i = 0;
        if (data == null) {
            value = -value + size;
        }
        while (true) {
            index++;
            int next = i + 1;
            result[i] = (byte) value;
            if (next == size) {
                // The `(bytes, hibyte)` String constructor with `hibyte` 0 turns each byte into
                // the char with the same unsigned value, 0–255.
                out[0] = new String(result, 0);
                return;
            }
            value = -data[index] + value;
            i = next;
        }
    }

    static void initNameData() {
        // Assigns the difference data and the seed used by the static initializer.
        nameData = new byte[]{};
        nameSeed = 12;
    }

    // Rethrows the cause of a reflective failure, or the failure itself when it has none.
    private static RuntimeException unwrap(Throwable e) {
        // Reflective calls wrap the real exception as the cause of an `InvocationTargetException`.
        // The `RuntimeException` return type lets callers write `throw unwrap(e)` even though this
        // method never returns normally.
        Throwable cause = e.getCause();
        throw sneakyThrow(cause != null ? cause : e);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to `T` is erased at runtime, so a checked throwable escapes without being
        // declared or wrapped.
        throw (T) thrown;
    }
}
