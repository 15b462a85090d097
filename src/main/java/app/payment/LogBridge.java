/*
 * Routes logging calls to android.util.Log. Each public method packs its arguments into an Object
 * array and passes two integer keys to dispatch, which combines them into a case number that picks
 * one private handler. The handler casts the array elements back and writes at the matching level.
 * Verbose, debug and info output depends on Logger2.isEnabled(), and every path returns null.
 */
package app.payment;

import android.util.Log;

public final class LogBridge {

    /**
     * The args array must have the length and element types the selected handler expects, or the
     * casts fail with ArrayIndexOutOfBoundsException or ClassCastException. Only magicKey and
     * dataKey affect which handler runs.
     */
    public static Object dispatch(Object[] args, int magicKey, int dataKey, int noiseKey) {
        int piece = 917 * dataKey;
        int piece_1 = 1831 * magicKey;
        int piece_2 = (~magicKey | ~dataKey) * 916;
        int examplePiece = (~(magicKey | dataKey) | ~(~magicKey | ~dataKey)) * 916;
        int uselessExample = ~(~magicKey | dataKey) * 2748;
        // evaluates to magicKey + dataKey; noiseKey is ignored
        int id = -1 * piece_1 + piece + uselessExample - piece_2 + examplePiece;
        // An id outside 1 to 10 is not an error. For example, logDebug passes -44355173 and
        // 44355173, which sum to 0, so it falls through to the debug write below.
        switch (id) {
            case 1:
                return throwableImpl(args);
            case 2:
                return infoImpl(args);
            case 3:
                return warnWithThrowableImpl(args);
            case 4:
                return verboseImpl(args);
            case 5:
                return errorWithThrowableImpl(args);
            case 6:
                return debugWithThrowableImpl(args);
            case 7:
                return infoWithThrowableImpl(args);
            case 8:
                return errorImpl(args);
            case 9:
                return warnImpl(args);
            case 10:
                return verboseWithThrowableImpl(args);
        }
        // The fall-through path reads args[0] as the tag and args[1] as the message, so it needs
        // at least two String elements.
        String pieceText = (String) args[0];
        String pieceTextDoc = (String) args[1];
        if (Logger2.isEnabled()) {
            Log.d(pieceText, pieceTextDoc);
        }

        return null;
    }

    /**
     * Returns early instead of wrapping the write in a condition, with the same effect as the
     * other gated handlers: nothing is logged while Logger2.isEnabled() is false.
     */
    private static Object verboseImpl(Object[] args) {
        String pieceKey = (String) args[0];
        String pieceKeyDoc = (String) args[1];
        if (!Logger2.isEnabled()) {
            return null;
        }
        Log.v(pieceKey, pieceKeyDoc);

        return null;
    }

    /**
     * Handlers ending in WithThrowable need a three-element array whose third element is the
     * Throwable passed to Log.
     */
    private static Object verboseWithThrowableImpl(Object[] args) {
        String pieceNoise = (String) args[0];
        String pieceNoiseDoc = (String) args[1];
        Throwable pieceNoiseDbl = (Throwable) args[2];
        if (Logger2.isEnabled()) {
            Log.v(pieceNoise, pieceNoiseDoc, pieceNoiseDbl);
        }

        return null;

    }

    private static Object debugWithThrowableImpl(Object[] args) {
        String pieceNoiseTxt = (String) args[0];
        String textTextText = (String) args[1];
        Throwable pieceNoiseDblDbl = (Throwable) args[2];
        if (Logger2.isEnabled()) {
            Log.d(pieceNoiseTxt, textTextText, pieceNoiseDblDbl);
        }

        return null;
    }

    private static Object infoImpl(Object[] args) {
        String textTxt = (String) args[0];
        String exampleDocTxt = (String) args[1];
        if (Logger2.isEnabled()) {
            Log.i(textTxt, exampleDocTxt);
        }

        return null;
    }

    private static Object infoWithThrowableImpl(Object[] args) {
        String exampleTxt = (String) args[0];
        String exampleDocDocTxt = (String) args[1];
        Throwable pieceHImpl = (Throwable) args[2];
        if (Logger2.isEnabled()) {
            Log.i(exampleTxt, exampleDocDocTxt, pieceHImpl);
        }

        return null;
    }

    /**
     * Warning and error handlers write whether or not Logger2.isEnabled() is set. Only the
     * verbose, debug and info paths check it.
     */
    private static Object warnImpl(Object[] args) {
        String textDocTxt = (String) args[0];
        String exampleDocH = (String) args[1];
        Log.w(textDocTxt, exampleDocH);

        return null;
    }

    private static Object warnWithThrowableImpl(Object[] args) {
        String exampleDocDocH = (String) args[0];
        String pieceKeyDocH = (String) args[1];
        Throwable pieceNoiseDblH = (Throwable) args[2];
        Log.w(exampleDocDocH, pieceKeyDocH, pieceNoiseDblH);

        return null;
    }

    /**
     * Expects a two-element array with the Throwable at index 1. The first element goes to Log.w's
     * tag parameter, and this overload takes no separate message.
     */
    private static Object throwableImpl(Object[] args) {
        String pieceTxt = (String) args[0];
        Throwable pieceExample = (Throwable) args[1];
        Log.w(pieceTxt, pieceExample);

        return null;
    }

    private static Object errorImpl(Object[] args) {
        String pieceNoiseTxtH = (String) args[0];
        String exampleDocHPiece = (String) args[1];
        Log.e(pieceNoiseTxtH, exampleDocHPiece);

        return null;
    }

    private static Object errorWithThrowableImpl(Object[] args) {
        String pieceExampleTxtH = (String) args[0];
        String docKeyText = (String) args[1];
        Throwable defHImpl = (Throwable) args[2];
        Log.e(pieceExampleTxtH, docKeyText, defHImpl);

        return null;
    }

    /**
     * Each public method follows this pattern: the time value only fills noiseKey, and the two
     * constants sum to the case id. Here -18832608 + 18832612 = 4 selects verboseImpl.
     */
    public static void logVerbose(String tag, String msg) {
        int noise = (int) System.currentTimeMillis();
        dispatch(new Object[]{tag, msg}, -18832608, 18832612, noise);
    }

    /**
     * 789839649 - 789839639 = 10, which selects verboseWithThrowableImpl.
     */
    public static void logVerboseWithThrowable(String tag, String msg, Throwable t) {
        int noise = (int) System.currentTimeMillis();
        dispatch(new Object[]{tag, msg, t}, 789839649, -789839639, noise);
    }

    public static void logDebug(String tag, String msg) {
        int noise = (int) System.currentTimeMillis();
        dispatch(new Object[]{tag, msg}, -44355173, 44355173, noise);
    }

    /**
     * 2056120390 - 2056120384 = 6, which selects debugWithThrowableImpl.
     */
    public static void logDebugWithThrowable(String tag, String msg, Throwable t) {
        int noise = (int) System.currentTimeMillis();
        dispatch(new Object[]{tag, msg, t}, 2056120390, -2056120384, noise);
    }

    /**
     * 1534425724 - 1534425722 = 2, which selects infoImpl.
     */
    public static void logInfo(String tag, String msg) {
        int noise = (int) System.currentTimeMillis();
        dispatch(new Object[]{tag, msg}, 1534425724, -1534425722, noise);
    }

    /**
     * -970760033 + 970760040 = 7, which selects infoWithThrowableImpl.
     */
    public static void logInfoWithThrowable(String tag, String msg, Throwable t) {
        int noise = (int) System.currentTimeMillis();
        dispatch(new Object[]{tag, msg, t}, -970760033, 970760040, noise);
    }

    /**
     * -893320291 + 893320300 = 9, which selects warnImpl, so this write is not gated.
     */
    public static void logWarning(String tag, String msg) {
        int noise = (int) System.currentTimeMillis();
        dispatch(new Object[]{tag, msg}, -893320291, 893320300, noise);
    }

    /**
     * 957206176 - 957206173 = 3, which selects warnWithThrowableImpl.
     */
    public static void logWarningWithThrowable(String tag, String msg, Throwable t) {
        int noise = (int) System.currentTimeMillis();
        dispatch(new Object[]{tag, msg, t}, 957206176, -957206173, noise);
    }

    /**
     * 97526166 - 97526165 = 1, which selects throwableImpl. Only two array elements are built,
     * matching that handler.
     */
    public static void logThrowable(String msg, Throwable t) {
        int seed = (int) System.currentTimeMillis();
        dispatch(new Object[]{msg, t}, 97526166, -97526165, seed);
    }

    /**
     * 567309918 - 567309910 = 8, which selects errorImpl.
     */
    public static void logError(String tag, String msg) {
        int noise = (int) System.currentTimeMillis();

        dispatch(new Object[]{tag, msg}, 567309918, -567309910, noise);
    }

    /**
     * 371947086 - 371947081 = 5, which selects errorWithThrowableImpl.
     */
    public static void logErrorWithThrowable(String tag, String msg, Throwable t) {
        int noise = (int) System.currentTimeMillis();

        dispatch(new Object[]{tag, msg, t}, 371947086, -371947081, noise);
    }

}
