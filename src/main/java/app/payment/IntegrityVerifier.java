/*
 * Checks two stored key arrays against strings decoded at run time. create reuses one shared
 * instance and stores copies of both arrays. isActive decodes one chosen byte of each array with
 * StringDecryptor3 and compares it with a string from decryptString, returning false only when
 * both match. decryptString builds a translated character table and a table width through
 * reflectively resolved methods cached in ReflectionCache. It then decodes its input two
 * characters at a time by row and column positions and XOR-masks each character. Static counters
 * are shared by every method, advanced modulo 128, and their parity picks branches.
 */
package app.payment;

import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

@SuppressWarnings( "deprecation" )
public final class IntegrityVerifier extends CvmBase
{

    /**
     * Advances both shared counters and returns null when the second sum is odd; for example,
     * stateIndex 79 gives 180, so stateCounter becomes 180 % 128 = 52, then 52 + 75 = 127, which
     * is odd, so null is returned.
     */
    public CvmResult getBundle()
    {
        int newStateIndex = stateIndex + 101;
        int newStateCounter = stateCounter = newStateIndex % 128;
        int nextStateIndex = newStateCounter + 75;
        stateIndex = nextStateIndex % 128;
        if (nextStateIndex % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return null;
    }

    // Counters that steer the throwing guard branches
    private static int tempCounter;
    private static int tempIndex;
    private static int stateCounter;
    private static int stateIndex;
    /**
     * Byte source read by decodeBytes; initEncoding assigns it before any decoding in the static
     * initializer.
     */
    private static byte[] encodedData;
    /**
     * Interned result of the single decryptString call made in the static initializer.
     */
    private static final String cachedKey;
    /**
     * cipherChar supplies the table width and cipherChars the base table; decryptString passes
     * both through the same reflective translation before use.
     */
    private static char cipherChar;
    private static char[] cipherChars;
    /**
     * One instance shared by every create call, so each call overwrites the keys stored by the one
     * before.
     */
    private static IntegrityVerifier instance;
    /**
     * Private copies set through create; isActive reads primaryKey at INDEX_A or INDEX_B and
     * secondaryKey at INDEX_C, so primaryKey needs at least six bytes for either branch and
     * secondaryKey at least three.
     */
    private byte[] primaryKey;
    private byte[] secondaryKey;
    private static int seed;
    private static final byte INDEX_A = 3;
    private static final int INDEX_B = 5;
    private static final int INDEX_C = 2;

    /**
     * Returns whatever getBundle returns; with stateCounter 0 the sum is 37, which is odd, so the
     * path with a single getBundle call runs.
     */
    @Override
    public Object getValue()
    {
        int newStateCounter = stateCounter + 37;
        stateIndex = newStateCounter % 128;
        if (newStateCounter % 2 == 0) {
            getBundle();
            ((Object) null).hashCode();
            throw null;
        }
        CvmResult bundle = getBundle();
        int nextStateCounter = stateCounter + 67;
        stateIndex = nextStateCounter % 128;
        return bundle;
    }

    /**
     * Order matters here: initEncoding and initCipherTables must assign encodedData, cipherChar
     * and cipherChars before decryptString runs below, because decryptString and decodeBytes read
     * them.
     */
    static
    {
        initEncoding();
        tempCounter = 0;
        tempIndex = 1;
        stateCounter = 0;
        stateIndex = 1;
        IntegrityVerifier.initCipherTables();

        byte initVal = (byte) (0x60 - (ViewConfiguration.getTouchSlop() >> 8));
        long elapsedNanos = SystemClock.elapsedRealtimeNanos();
        // initOffset is 1 plus the sign of the elapsed time, giving 0 for a negative reading, 1
        // for zero and 2 for a positive one; it becomes the output length passed to decryptString.
        int initOffset = (elapsedNanos < 0 ? -1 : (elapsedNanos == 0 ? 0 : 1)) + 1;
        Object[] decodeResult = new Object[1];
        decryptString("\u360a\u360a", initVal, initOffset, decodeResult);

        cachedKey = ((String) decodeResult[0]).intern();
        int newStateCounter = stateCounter + 79;
        stateIndex = newStateCounter % 128;
        final int lockProbe = newStateCounter % 2;
    }

    /**
     * Builds the shared instance on first use and then stores fresh copies of both arrays in it,
     * so keys from an earlier call are replaced.
     */
    public static IntegrityVerifier create(byte[] primaryKey, byte[] secondaryKey)
    {
        int newStateCounter = stateCounter + 19;
        stateIndex = newStateCounter % 128;
        if (newStateCounter % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        if (instance == null) {
            instance = new IntegrityVerifier();
        }
        instance.setPrimaryKey(primaryKey);
        instance.setSecondaryKey(secondaryKey);
        int newStateIndex = stateIndex + 75;
        stateCounter = newStateIndex % 128;
        if (newStateIndex % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return instance;
    }

    /**
     * Returns true as soon as a decoded key byte differs from its expected string, and false only
     * when both the chosen primary byte and the secondary byte match; create must have set both
     * arrays first.
     */
    @Override
    public boolean isActive()
    {
        // Primary key check
        int newStateCounter = stateCounter + 109;
        stateIndex = newStateCounter % 128;
        final boolean secondaryMatch;
        // Parity picks which primary byte is checked and which second argument goes to
        // StringDecryptor3: with stateCounter 0 the sum is 109, which is odd, so the else branch
        // checks primaryKey[5] with argument 3.
        if (newStateCounter % 2 == 0)
        {
            String primaryValue = StringDecryptor3.decodeString(this.primaryKey[INDEX_A], (byte) 4);
            // decryptString writes its string into decodeResult[0], which is interned before the
            // equals comparison.
            Object[] decodeResult = new Object[1];
            decryptString("\u360a\u360a", (byte) (0x58 - Drawable.resolveOpacity(1, 1)), 0x4E << android.text.AndroidCharacter.getMirror(')'), decodeResult);
            boolean isPrimaryHashDifferent = !primaryValue.equals(((String) decodeResult[0]).intern());
            if (isPrimaryHashDifferent)
                return true;
        }
        else
        {
            String primaryValue = StringDecryptor3.decodeString(this.primaryKey[INDEX_B], (byte) 3);
            Object[] decodeResult = new Object[1];
            decryptString("\u360a\u360a", (byte) (0x60 + Drawable.resolveOpacity(0, 0)), 0x32 - android.text.AndroidCharacter.getMirror('0'), decodeResult);
            boolean isPrimaryHashDifferent = !primaryValue.equals(((String) decodeResult[0]).intern());
            if (isPrimaryHashDifferent)
                return true;
        }

        // Secondary key check
        String secondaryValue = StringDecryptor3.decodeString(this.secondaryKey[INDEX_C], (byte) 3);
        Object[] decodeResult = new Object[1];
        decryptString("\u360a\u360a", (byte) (0x61 + ExpandableListView.getPackedPositionChild(0)), 2 - ((android.os.Process.getThreadPriority(0) + 20) >> 6), decodeResult);
        // This check is reached only when the primary byte matched, and a match here is the only
        // path that returns false.
        secondaryMatch = secondaryValue.equals(((String) decodeResult[0]).intern());
        if (secondaryMatch)
        {
            int newStateIndex = stateCounter + 95;
            stateIndex = newStateIndex % 128;
            return false;
        }
        return true;
    }

    /**
     * Stores a copy, so later changes to the caller's array do not reach isActive; both parity
     * branches clone the same way.
     */
    public void setPrimaryKey(byte[] primaryKey) {
        int newStateCounter = stateCounter + 73;
        stateIndex = newStateCounter % 128;
        if (newStateCounter % 2 == 0) {
            this.primaryKey = (byte[]) primaryKey.clone();
        } else {
            this.primaryKey = (byte[]) primaryKey.clone();
        }
        stateIndex = (stateCounter + 73) % 128;
    }

    /**
     * Stores a copy of the array after advancing the counters; the parity of stateIndex + 1
     * decides which branch runs.
     */
    public void setSecondaryKey(byte[] secondaryKey) {
        int newStateIndex = stateIndex + 1;
        stateCounter = newStateIndex % 128;
        if (newStateIndex % 2 != 0) {
            this.secondaryKey = (byte[]) secondaryKey.clone();
            ((Object) null).hashCode();
            throw null;
        } else {
            this.secondaryKey = (byte[]) secondaryKey.clone();
        }
        newStateIndex = stateCounter + 65;
        stateIndex = newStateIndex % 128;
        if (newStateIndex % 128 % 2 != 0) {
            return;
        }
    }

    /**
     * The cast to the inferred type parameter is erased at run time, so a checked Throwable leaves
     * a method that does not declare it; the RuntimeException return type only lets callers write
     * throw rethrow(e).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T 
    {
        throw (T) throwable;
      }

    // Decodes an obfuscated string pairwise through a substitution table
    private static void decryptString(String encodedString, byte keyByte, int length, Object[] result)
    {
        // length sets the output size and must not exceed the number of input characters; the
        // decoded string goes into result[0], and any failure is rethrown unchecked.
        try
        {

            char[] inputChars = (char[]) ((encodedString != null) ? encodedString.toCharArray() : encodedString);

            CipherState state = new CipherState();
            // table starts as the shared cipherChars and is then replaced by a translated copy, so
            // this method leaves the static array unchanged.
            char[] table = cipherChars;
            if (table != null)
            {
                char[] newCipherChars = new char[table.length];
                for (int i = 0; i < newCipherChars.length; i++)
                {
                    char targetChar = table[i];

                    try {
                        Object[] params = new Object[1];
                        params[0] = (int) targetChar;

                        // The table-width lookup below uses the same cache key, so whichever
                        // lookup runs first resolves and stores the method, and every later
                        // lookup, in this call or a later one, reuses it.
                        Integer cacheKey = -1835725629;
                        Object methodCache = ReflectionCache.cache.get(cacheKey);

                        if (methodCache == null) {
                            char dispatchPrefix = (char) (10693 + (ViewConfiguration.getWindowTouchSlop() >> 8));
                            int dispatchIndexA = 236 + (ViewConfiguration.getJumpTapTimeout() >> 16);
                            int dispatchIndexB = 27 + (ViewConfiguration.getPressedStateDuration() >> 16);
                            Class<?> decryptClass = (Class<?>) ReflectionCache.resolveClass(dispatchPrefix, dispatchIndexA, dispatchIndexB);

                            byte methodNameStartIdx = -1;
                            byte methodNameInitKey = (byte) (methodNameStartIdx + 1);
                            byte methodNameLength = (byte) (methodNameInitKey + 1);
                            Object[] decodedName = new Object[1];
                            // With a lengthFactor of 0, decodeBytes yields a one-character method
                            // name, because its output length is 1 - 0 * 4.
                            decodeBytes(methodNameStartIdx, methodNameInitKey, methodNameLength, decodedName);

                            methodCache = decryptClass.getMethod((String) decodedName[0], int.class);
                            ReflectionCache.cache.put(cacheKey, methodCache);
                        }

                        newCipherChars[i] = (Character) ((Method) methodCache).invoke(null, params);
                    } catch (Throwable throwableWrapper) {
                        // Method.invoke wraps errors thrown by the target in
                        // InvocationTargetException; throwing the cause passes the real error to
                        // the outer rethrow.
                        Throwable unwrapped = throwableWrapper.getCause();
                        if (unwrapped != null) {
                            throw unwrapped;
                        } else {
                            throw throwableWrapper;
                        }
                    }
                }
                table = newCipherChars;
            }

            char tableWidth;
            try {
                Object[] params = new Object[1];
                params[0] = (int) cipherChar;

                Integer cacheKey = -1835725629;
                Object methodCache = ReflectionCache.cache.get(cacheKey);

                if (methodCache == null) {
                    char dispatchPrefix = (char) (10693 - (ViewConfiguration.getKeyRepeatDelay() >> 16));
                    int dispatchIndexA = 236 - View.resolveSizeAndState(0, 0, 0);
                    int dispatchIndexB = 27 + TextUtils.indexOf("", "");
                    Class<?> decryptClass = (Class<?>) ReflectionCache.resolveClass(dispatchPrefix, dispatchIndexA, dispatchIndexB);

                    byte methodNameStartIdx = -1;
                    byte methodNameInitKey = (byte) (methodNameStartIdx + 1);
                    byte methodNameLength = (byte) (methodNameInitKey + 1);
                    Object[] decodedName = new Object[1];
                    decodeBytes(methodNameStartIdx, methodNameInitKey, methodNameLength, decodedName);

                    methodCache = decryptClass.getMethod((String) decodedName[0], int.class);
                    ReflectionCache.cache.put(cacheKey, methodCache);
                }
                // tableWidth is cipherChar translated the same way, and it serves as the row
                // length when a row and column are turned into a table index.
                tableWidth = (Character) ((Method) methodCache).invoke(null, params);
            } catch (Throwable wrapped) {
                Throwable cause = wrapped.getCause();
                if (cause != null) {
                    throw cause;
                } else {
                    throw wrapped;
                }
            }

            char[] resultChars = new char[length];
            // Pairs are decoded from the even prefix, and an odd length leaves one trailing
            // character that is only shifted by keyByte; for length 3, evenLength is 2 and
            // resultChars[2] = inputChars[2] - keyByte.
            int evenLength = (length % 2 == 0 ? length : length - 1);

            if (length % 2 != 0) {
                tempIndex = (tempCounter + 37) % 128;
                resultChars[evenLength] = (char) (inputChars[evenLength] - keyByte);
            }

            if (evenLength > 1) {
                state.index = 0;
                while (state.index < evenLength) {
                    state.firstChar = inputChars[state.index];
                    state.secondChar = inputChars[state.index + 1];

                    // Equal characters bypass the table: with tempCounter 0 the sum is 119, which
                    // is odd, so both characters are shifted down by keyByte.
                    if (state.firstChar == state.secondChar) {
                        int newTempCounter = tempCounter + 119;
                        tempIndex = newTempCounter % 128;
                        if (newTempCounter % 2 == 0) {
                            resultChars[state.index] = (char) (state.firstChar * keyByte);
                            resultChars[state.index] = (char) (state.secondChar % keyByte);
                        } else {
                            resultChars[state.index] = (char) (state.firstChar - keyByte);
                            resultChars[state.index + 1] = (char) (state.secondChar - keyByte);
                        }
                    } else {
                        // state, which holds the current index and pair, is passed to a cached
                        // reflective method together with tableWidth; this method sets none of the
                        // row and column fields that the branches below read, and the integer
                        // result is compared with state.secondColumn.
                        int rowOrColumn = -1;

                        try {
                            Object[] methodArgs = new Object[13];
                            methodArgs[12] = state;
                            methodArgs[11] = (int) tableWidth;
                            methodArgs[10] = state;
                            methodArgs[9] = state;
                            methodArgs[8] = (int) tableWidth;
                            methodArgs[7] = state;
                            methodArgs[6] = state;
                            methodArgs[5] = (int) tableWidth;
                            methodArgs[4] = state;
                            methodArgs[3] = state;
                            methodArgs[2] = (int) tableWidth;
                            methodArgs[1] = state;
                            methodArgs[0] = state;

                            Integer cacheKey = 1876206984;
                            Object methodCache = ReflectionCache.cache.get(cacheKey);

                            if (methodCache == null) {
                                char charMapKey = (char) (36303 - ExpandableListView.getPackedPositionGroup(0));
                                int rowBase = 898 + Drawable.resolveOpacity(0, 0);
                                int columnOffset = 10 - View.MeasureSpec.getSize(0);
                                Class<?> decoderClass = (Class<?>) ReflectionCache.resolveClass(charMapKey, rowBase, columnOffset);

                                byte nameStart = -1;
                                byte nameEnd = (byte) (nameStart + 1);
                                byte maxIter = (byte) nameEnd;
                                Object[] nameHolder = new Object[1];
                                decodeBytes(nameStart, nameEnd, maxIter, nameHolder);

                                // The 13-parameter signature must match the argument array order,
                                // or getMethod fails and the error reaches the outer rethrow.
                                methodCache = decoderClass.getMethod((String) nameHolder[0], Object.class, Object.class, int.class,
                                        Object.class, Object.class, int.class, Object.class, Object.class, int.class,
                                        Object.class, Object.class, int.class, Object.class);

                                ReflectionCache.cache.put(cacheKey, methodCache);
                            }

                            rowOrColumn = (Integer) ((Method) methodCache).invoke(null, methodArgs);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            } else {
                                throw e;
                            }
                        }

                        // When the result equals secondColumn, a second reflective method supplies
                        // the first output index, and the second is secondRow * tableWidth +
                        // secondColumn; for width 5, row 2 and column 3 that is index 13.
                        if (rowOrColumn == state.secondColumn) {
                            int adjustedRow;
                            try {
                                Object[] methodArgs = new Object[11];
                                methodArgs[10] = state;
                                methodArgs[9] = (int) tableWidth;
                                methodArgs[8] = state;
                                methodArgs[7] = (int) tableWidth;
                                methodArgs[6] = (int) tableWidth;
                                methodArgs[5] = state;
                                methodArgs[4] = state;
                                methodArgs[3] = (int) tableWidth;
                                methodArgs[2] = (int) tableWidth;
                                methodArgs[1] = state;
                                methodArgs[0] = state;

                                Integer cacheKey = 2014380263;
                                Object methodCache = ReflectionCache.cache.get(cacheKey);

                                if (methodCache == null) {
                                    char charMapKey = (char) (23951 + (ViewConfiguration.getMinimumFlingVelocity() >> 16));
                                    int base = 155 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                                    int offset = 23 + TextUtils.getTrimmedLength("");
                                    Class<?> decoderClass = (Class<?>) ReflectionCache.resolveClass(charMapKey, base, offset);

                                    methodCache = decoderClass.getMethod("", Object.class, Object.class, int.class,
                                            int.class, Object.class, Object.class, int.class, int.class,
                                            Object.class, int.class, Object.class);

                                    ReflectionCache.cache.put(cacheKey, methodCache);
                                }

                                adjustedRow = (Integer) ((Method) methodCache).invoke(null, methodArgs);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                } else {
                                    throw e;
                                }
                            }

                            int nextCol = state.secondRow * tableWidth + state.secondColumn;

                            resultChars[state.index] = table[adjustedRow];
                            resultChars[state.index + 1] = table[nextCol];

                        } else if (state.firstRow == state.secondRow) {
                            // Each column moves one step left with wrap-around, and adding
                            // tableWidth - 1 keeps the value non-negative; for width 5, column 0
                            // becomes (0 + 4) % 5 = 4.
                            state.firstColumn = (state.firstColumn + tableWidth - 1) % tableWidth;
                            state.secondColumn = (state.secondColumn + tableWidth - 1) % tableWidth;

                            int rowIndex = state.firstRow * tableWidth + state.firstColumn;
                            int colIndex = state.secondRow * tableWidth + state.secondColumn;

                            resultChars[state.index] = table[rowIndex];
                            resultChars[state.index + 1] = table[colIndex];

                        } else {
                            // Each character takes the other's column within its own row; with
                            // width 5, firstRow 1 and secondColumn 3, the first output is
                            // table[8].
                            int rowIndex = state.firstRow * tableWidth + state.secondColumn;
                            int colIndex = state.secondRow * tableWidth + state.firstColumn;

                            resultChars[state.index] = table[rowIndex];
                            resultChars[state.index + 1] = table[colIndex];
                        }
                    }
                    // Stepping by two keeps index on the start of a pair, so index + 1 stays below
                    // evenLength.
                    state.index += 2;
                }
            }

            // The mask is applied last, after pair decoding and the odd-tail shift, to each of the
            // length characters.
            for (int i = 0; i < length; i++) {
                resultChars[i] = (char) (resultChars[i] ^ 0x359A);
            }

            result[0] = new String(resultChars);

        } catch (Throwable e) {
            throw rethrow(e);
        }
    }


    /**
     * Assigns the one-entry base table and the width source; the static initializer calls this
     * before decryptString reads them.
     */
    static void initCipherTables()
    {
        cipherChar = (char) 55748;

        cipherChars = new char[]
                {
                        60527
                };
    }

    /**
     * Builds a string of 1 - 4 * lengthFactor characters, each byte becoming one character with
     * high byte 0. The first value is 105 - 4 * valueFactor, replaced by position minus that value
     * when data is null. Each later value subtracts the next data byte, starting just after
     * dataOffset + 4. With lengthFactor 0, the loop returns after one byte and reads no data.
     */
    private static void decodeBytes(int dataOffset, byte lengthFactor, byte valueFactor, Object[] result) {
        byte[] data = encodedData;
        int scaledLength = lengthFactor * 4;
        int position = dataOffset + 4;
        int value = 105 - valueFactor * 4;
        byte[] output = new byte[1 - scaledLength];
        int lastIndex = 0 - scaledLength;
        int outputIndex = -1;
        if (data == null) {
            value = position + -value;
        }
        while (true) {
            position++;
            outputIndex++;
            output[outputIndex] = (byte) value;
            if (outputIndex == lastIndex) {
                result[0] = new String(output, 0);
                return;
            }
            value += -data[position];
        }
    }

    /**
     * Assigns encodedData, which decodeBytes reads, and seed; the static initializer calls this
     * first.
     */
    static void initEncoding() {
        encodedData = new byte[] {
        };

        seed = 184;

      }
}
