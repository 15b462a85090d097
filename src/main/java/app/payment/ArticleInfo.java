/*
 * Holds one article's title, URL, page count, summary and source, and converts them to and from a
 * JSONObject on top of JsonModel's own fields. Every JSON key is built at run time: a mask char
 * and a shift int are derived from platform calls, passed to decryptString, and the decoded string
 * is interned before use. decryptString runs its per-character mixing through methods found by
 * reflection, using ReflectionCache and names built by buildChunk, and caches each Method under an
 * int id. The static initializer must set the cipher table, seeds and counters before any
 * decoding, and every accessor advances the shared guard counters.
 */
package app.payment;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import org.json.JSONException;
import org.json.JSONObject;

public class ArticleInfo extends JsonModel {

    static {
        // Order matters here: cipherTable and the seeds must exist before the first decryptString
        // call below. buildChunk reads cipherTable when a reflected method name is first built,
        // and every decoded char mixes in the seeds.
        initCipherTables();
        seqA = 0;
        seqB = 1;
        guardA = 0;
        guardB = 1;
        initSeeds();
        long uptimeNanos = SystemClock.elapsedRealtimeNanos();
        // The mask is the sign of the uptime minus one, so a positive elapsed time gives 1 - 1 = 0
        // and the mask is 0.
        char thirdMask = (char) ((uptimeNanos < 0L ? -1 : uptimeNanos == 0L ? 0 : 1) - 1);
        // For any maximum fling velocity below 65536 the shift by 16 is 0, which leaves
        // -1920094471. toJson and fromJson derive the same shift for the source key.
        int thirdShift = (ViewConfiguration.getMaximumFlingVelocity() >> 16) - 1920094471;
        Object[] thirdResult = new Object[1];
        decryptString("", thirdMask, "", "\0\0\0\0", thirdShift, thirdResult);
        keyThird = ((String) thirdResult[0]).intern();
        float zeroLength = PointF.length(0.0F, 0.0F);
        // PointF.length(0, 0) is 0, so the sign test picks 0 for the mask.
        char fifthMask = (char) (zeroLength > 0.0F ? 1 : zeroLength == 0.0F ? 0 : -1);
        int fifthShift = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 1181992307;
        Object[] fifthResult = new Object[1];
        decryptString("", fifthMask, "", "\0\0\0\0", fifthShift, fifthResult);
        keyFifth = ((String) fifthResult[0]).intern();
        float otherZeroLength = PointF.length(0.0F, 0.0F);
        char secondMask = (char) (otherZeroLength > 0.0F ? 1 : otherZeroLength == 0.0F ? 0 : -1);
        long cpuTime = android.os.Process.getElapsedCpuTime();
        // With positive CPU time the sign is 1, which gives -1472548902. That is the same shift
        // the page-count key uses in toJson and fromJson.
        int secondShift = -1472548901 - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1);
        Object[] secondResult = new Object[1];
        decryptString("", secondMask, "", "\0\0\0\0", secondShift, secondResult);
        keySecond = ((String) secondResult[0]).intern();
        float complexZero = TypedValue.complexToFloat(0);
        char firstMask = (char) (complexZero > 0.0F ? 1 : complexZero == 0.0F ? 0 : -1);
        long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
        // A positive zoom-controls timeout yields 1603219360 - 1 = 1603219359, which matches the
        // url key's shift.
        int firstShift = 1603219360 - (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1);
        Object[] firstResult = new Object[1];
        decryptString("", firstMask, "", "\0\0\0\0", firstShift, firstResult);
        keyFirst = ((String) firstResult[0]).intern();
        // A fade duration below 65536 shifts to 0, so the mask is 37632. That is the title key's
        // mask in fromJson, and in toJson when the zoom timeout is positive.
        char fourthMask = (char) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 37632);
        float minVolume = AudioTrack.getMinVolume();
        // A minimum volume of 0.0 gives sign 0 and a shift of 1880758002, the title key's shift.
        int fourthShift = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 1880758002;
        Object[] fourthResult = new Object[1];
        decryptString("", fourthMask, "", "\0\0\0\0", fourthShift, fourthResult);
        keyFourth = ((String) fourthResult[0]).intern();
        // guardB is advanced from guardA by 19 modulo 128, which keeps it in 0..127.
        int step = ArticleInfo.guardA + 19;
        guardB = step % 128;
        if (step % 2 == 0) {
            int zero = 10 / 0;
        }
    }

    /**
     * Each argument is stored as given, with no null or range checks. pageCount may be any int,
     * and a null string stays null until toJson leaves its key out.
     */
    public ArticleInfo(String title, String url, int pageCount, String summary, String source) {
        this.title = title;
        this.url = url;
        this.pageCount = pageCount;
        this.summary = summary;
        this.source = source;

    }

    /**
     * All five fields stay null or 0 until fromJson or the setters fill them.
     */
    public ArticleInfo() {
        super();
    }

    /**
     * Every accessor adds its own fixed step to one static counter and stores the result modulo
     * 128 in the other. Calls on any instance therefore change the same pair.
     */
    public void setPageCount(int pageCount) {
        int ignored = 2 % 2;
        int step = guardB + 27;
        // Example: guardB 120 gives step 147, which makes guardA 19.
        int next = guardA = step % 128;
        int parity = step % 2;
        this.pageCount = pageCount;
        int nextStep = next + 51;
        guardB = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    public void setSummary(String summary) {
        int ignored = 2 % 2;
        int step = guardA + 45;
        int next = step % 128;
        guardB = next;
        int parity = step % 2;
        this.summary = summary;
        if (parity == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        next += 13;
        guardA = next % 128;
        if (next % 2 != 0) {
            int zero = 24 / 0;
        }
    }

    public void setSource(String source) {
        int ignored = 2 % 2;
        int step = guardA + 31;
        guardB = step % 128;
        int parity = step % 2;
        this.source = source;
        if (parity == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    public void setUrl(String url) {
        int ignored = 2 % 2;
        int step = guardA + 111;
        guardB = step % 128;
        int parity = step % 2;
        this.url = url;
        if (parity == 0) {
            int zero = 33 / 0;
        }
    }

    public void setTitle(String title) {
        int ignored = 2 % 2;
        int step = guardA + 103;
        int next = guardB = step % 128;
        int parity = step % 2;
        this.title = title;
        int nextStep = next + 1;
        guardA = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    /**
     * counter is the guardA read on entry, so the second write replaces the first and guardB ends
     * as (guardA + 67) mod 128. For example, guardA 70 leaves guardB at 9.
     */
    public String getTitle() {
        int ignored = 2 % 2;
        int counter = guardA;
        int step = counter + 75;
        guardB = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        String result = title;
        counter += 67;
        guardB = counter % 128;
        if (counter % 2 == 0) {
            int zero = 30 / 0;
        }
        return result;
    }

    public String getUrl() {
        int ignored = 2 % 2;
        int step = guardA + 87;
        guardB = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return url;
    }

    /**
     * nextStep builds on the guardA just written, so guardB ends as (guardB + 146) mod 128. For
     * example, guardB 0 gives guardA 57 and then guardB 18.
     */
    public int getPageCount() {
        int ignored = 2 % 2;
        int step = guardB + 57;
        int next = guardA = step % 128;
        int parity = step % 2;
        int result = pageCount;
        int nextStep = next + 89;
        guardB = nextStep % 128;
        if (nextStep % 2 == 0) {
            int zero = 99 / 0;
        }
        return result;
    }

    /**
     * Both steps start from the guardB read on entry, so the second write wins and guardA ends as
     * (guardB + 19) mod 128.
     */
    public String getSummary() {
        int ignored = 2 % 2;
        int counter = guardB;
        int step = counter + 51;
        guardA = step % 128;
        int parity = step % 2;
        String result = summary;
        int nextStep = counter + 19;
        guardA = nextStep % 128;
        if (nextStep % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return result;
    }

    public String getSource() {
        int ignored = 2 % 2;
        int step = guardB + 53;
        guardA = step % 128;
        if (step % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return source;
    }

    @Override
    public JSONObject toJson() throws JSONException {
        int ignored = 2 % 2;
        int step = guardA + 45;
        guardB = step % 128;
        int parity = step % 2;
        // The base object is built first so the five article keys are added to it. A decoded key
        // equal to a base key would overwrite that base value.
        JSONObject json = super.toJson();
        long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
        // With a positive zoom-controls timeout the mask is 37633 - 1 = 37632, the same pair the
        // static initializer uses for keyFourth.
        char titleMask = (char) (37633 - (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1));
        int titleShift = TextUtils.lastIndexOf("", '0', 0, 0) + 1880758003;
        Object[] titleKey = new Object[1];
        decryptString("", titleMask, "", "\0\0\0\0", titleShift, titleKey);
        // JSONObject.put returns the same object, so withTitle through withSource all refer to
        // json. A null title removes the key instead of storing null.
        JSONObject withTitle = json.put(((String) titleKey[0]).intern(), this.title);
        char urlMask = (char) (TextUtils.lastIndexOf("", '0') + 1);
        int urlShift = 1603219359 - (ViewConfiguration.getEdgeSlop() >> 16);
        Object[] urlKey = new Object[1];
        decryptString("", urlMask, "", "\0\0\0\0", urlShift, urlKey);
        JSONObject withUrl = withTitle.put(((String) urlKey[0]).intern(), this.url);
        float complexZero = TypedValue.complexToFloat(0);
        char pageCountMask = (char) (complexZero > 0.0F ? 1 : complexZero == 0.0F ? 0 : -1);
        int pageCountShift = TextUtils.lastIndexOf("", '0', 0) - 1472548901;
        Object[] pageCountKey = new Object[1];
        decryptString("", pageCountMask, "", "\0\0\0\0", pageCountShift, pageCountKey);
        // The page count is written as a JSON number through put(String, int), even when it is 0.
        JSONObject withPageCount = withUrl.put(((String) pageCountKey[0]).intern(), this.pageCount);
        char summaryMask = (char) Color.argb(0, 0, 0, 0);
        int summaryShift = 1181992307 - KeyEvent.getDeadChar(0, 0);
        Object[] summaryKey = new Object[1];
        decryptString("", summaryMask, "", "\0\0\0\0", summaryShift, summaryKey);
        JSONObject withSummary = withPageCount.put(((String) summaryKey[0]).intern(), this.summary);
        char sourceMask = (char) (ViewConfiguration.getScrollBarSize() >> 8);
        int sourceShift = -1920094471 - (ViewConfiguration.getLongPressTimeout() >> 16);
        Object[] sourceKey = new Object[1];
        decryptString("", sourceMask, "", "\0\0\0\0", sourceShift, sourceKey);
        JSONObject withSource = withSummary.put(((String) sourceKey[0]).intern(), this.source);
        int nextStep = guardA + 87;
        guardB = nextStep % 128;
        if (nextStep % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return withSource;
    }

    @Override
    public JsonModel fromJson(JSONObject json) throws JSONException {
        int ignored = 2 % 2;
        int step = guardA + 89;
        guardB = step % 128;
        int parity = step % 2;
        // Base fields are parsed first. The reads below go through the base's getStringValue and
        // getInt helpers, and those helpers decide how a missing key is handled.
        super.fromJson(json);
        // Color.alpha(0) is 0, so the title mask is 37632. This matches toJson's title key when
        // the zoom timeout is positive.
        char titleMask = (char) (Color.alpha(0) + 37632);
        int titleShift = (ViewConfiguration.getPressedStateDuration() >> 16) + 1880758002;
        Object[] titleKey = new Object[1];
        decryptString("", titleMask, "", "\0\0\0\0", titleShift, titleKey);
        this.title = getStringValue(((String) titleKey[0]).intern());
        char urlMask = (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16);
        int urlShift = KeyEvent.keyCodeFromString("") + 1603219359;
        Object[] urlKey = new Object[1];
        decryptString("", urlMask, "", "\0\0\0\0", urlShift, urlKey);
        this.url = getStringValue(((String) urlKey[0]).intern());
        char pageCountMask = (char) (ViewConfiguration.getKeyRepeatDelay() >> 16);
        int pageCountShift = View.resolveSize(0, 0) - 1472548902;
        Object[] pageCountKey = new Object[1];
        decryptString("", pageCountMask, "", "\0\0\0\0", pageCountShift, pageCountKey);
        // The page count is read with getInt rather than getStringValue because toJson writes it
        // as a number.
        this.pageCount = getInt(((String) pageCountKey[0]).intern(), false);
        char summaryMask = (char) (-1 - TextUtils.indexOf("", '0', 0, 0));
        int summaryShift = View.MeasureSpec.makeMeasureSpec(0, 0) + 1181992307;
        Object[] summaryKey = new Object[1];
        decryptString("", summaryMask, "", "\0\0\0\0", summaryShift, summaryKey);
        this.summary = getStringValue(((String) summaryKey[0]).intern());
        char sourceMask = (char) Drawable.resolveOpacity(0, 0);
        int sourceShift = (ViewConfiguration.getTouchSlop() >> 8) - 1920094471;
        Object[] sourceKey = new Object[1];
        decryptString("", sourceMask, "", "\0\0\0\0", sourceShift, sourceKey);
        this.source = getStringValue(((String) sourceKey[0]).intern());
        int nextStep = guardA + 41;
        guardB = nextStep % 128;
        int nextParity = nextStep % 2;
        // The same instance, now refilled, is returned, typed as JsonModel.
        return this;
    }

    // Decodes an obfuscated string into result[0]; the mixing steps are resolved by reflection and cached.
    private static void decryptString(String key, char keyMask, String input, String table, int tableShift, Object[] result) {
        // Each output char needs two index calls, one state update and one mixing call, all made
        // through reflected Methods. A failure in any of them leaves the loop through the labelled
        // block.
        try {
            int ignored = 2 % 2;
            // seqA and seqB play the same counter role for decoding calls that guardA and guardB
            // play for accessors.
            int step = seqA + 13;
            seqB = step % 128;
            if (step % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            Object tableSource;
            // The table, input and key must be non-null. A null passes through as a null array,
            // and the later length reads then throw NullPointerException.
            if (table != null) {
                tableSource = table.toCharArray();
                int nextStep = seqA + 119;
                seqB = nextStep % 128;
                int nextParity = nextStep % 2;
            } else {
                tableSource = table;
            }
            char[] tableChars = (char[]) tableSource;
            char[] inputChars = (char[]) (input != null ? input.toCharArray() : input);
            char[] keyChars = (char[]) (key != null ? key.toCharArray() : key);
            // CipherState carries index, the loop position, and value. The reflected update call
            // sets value, and it is then read back as the new key char.
            CipherState state = new CipherState();
            int keyLength = keyChars.length;
            char[] keyWork = new char[keyLength];
            int tableLength = tableChars.length;
            char[] tableWork = new char[tableLength];
            System.arraycopy(keyChars, 0, keyWork, 0, keyLength);
            System.arraycopy(tableChars, 0, tableWork, 0, tableLength);
            // At least one key char and three table chars are needed. keyMask flips bits of the
            // first key char, and tableShift is added to the third table char with the sum
            // truncated to 16 bits.
            keyWork[0] ^= keyMask;
            tableWork[2] += (char) tableShift;
            int outputLength = inputChars.length;
            char[] output = new char[outputLength];
            state.index = 0;
            while (state.index < outputLength) {
                Throwable error;
                failed: {
                    int first;
                    int second;
                    try {
                        Object[] firstArgs = {state};
                        // Each Method is resolved once per id and cached, so later calls skip
                        // class resolution and name building.
                        Object firstMethod = ReflectionCache.methodCache.get(-1246524246);
                        if (firstMethod == null) {
                            Class holder = (Class) ReflectionCache.resolveClass((char) Color.green(0),
                                    (ViewConfiguration.getWindowTouchSlop() >> 8) + 1377,
                                    View.MeasureSpec.getMode(0) + 10);
                            byte zero = (byte) 0;
                            byte same = (byte) zero;
                            Object[] name = new Object[1];
                            buildChunk(zero, same, (byte) same, name);
                            firstMethod = holder.getMethod((String) name[0], Object.class);
                            ReflectionCache.methodCache.put(-1246524246, firstMethod);
                        }
                        // The first reflected call returns an index into tableWork for this step.
                        first = (Integer) ((Method) firstMethod).invoke(null, firstArgs);
                        Object[] secondArgs = {state};
                        Object secondMethod = ReflectionCache.methodCache.get(-1675310477);
                        if (secondMethod == null) {
                            char classMask = (char) Color.argb(0, 0, 0, 0);
                            float zeroLength = PointF.length(0.0F, 0.0F);
                            Class holder = (Class) ReflectionCache.resolveClass(classMask,
                                    1291 - (zeroLength > 0.0F ? 1 : zeroLength == 0.0F ? 0 : -1),
                                    ExpandableListView.getPackedPositionChild(0L) + 10);
                            byte zero = (byte) 0;
                            byte one = (byte) (zero + 1);
                            Object[] name = new Object[1];
                            buildChunk(zero, one, (byte) (one - 1), name);
                            secondMethod = holder.getMethod((String) name[0], Object.class);
                            ReflectionCache.methodCache.put(-1675310477, secondMethod);
                        }
                        // The second call returns an index that is used for both keyWork and
                        // tableWork.
                        second = (Integer) ((Method) secondMethod).invoke(null, secondArgs);
                    } catch (Throwable caught) {
                        error = caught;
                        break failed;
                    }
                    // Key chars are read cyclically through index % 4, so index 5 uses the key
                    // char at 1.
                    int keyProduct = keyWork[state.index % 4] * 32718;
                    char tableChar = tableWork[first];
                    try {
                        Object[] args = new Object[3];
                        args[2] = (int) tableChar;
                        args[1] = keyProduct;
                        args[0] = state;
                        Object method = ReflectionCache.methodCache.get(-1744654287);
                        if (method == null) {
                            Class holder = (Class) ReflectionCache.resolveClass((char) (ViewConfiguration.getMaximumDrawingCacheSize()
                                    >> 24), 273 - View.combineMeasuredStates(0, 0),
                                    25 - (android.os.Process.myPid() >> 22));
                            byte zero = (byte) 0;
                            Object[] name = new Object[1];
                            buildChunk(zero, (byte) (zero | 6), zero, name);
                            method = holder.getMethod((String) name[0], Object.class, int.class, int.class);
                            ReflectionCache.methodCache.put(-1744654287, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable caught) {
                        error = caught;
                        break failed;
                    }
                    // This mix uses the key char at the second index, not the cyclic one used for
                    // the state update.
                    int mixedKey = keyWork[second] * 32718;
                    char mixedTable = tableWork[first];
                    char mixed;
                    try {
                        Object[] args = new Object[2];
                        args[1] = (int) mixedTable;
                        args[0] = mixedKey;
                        Object method = ReflectionCache.methodCache.get(1388934699);
                        if (method == null) {
                            method = ((Class) ReflectionCache.resolveClass((char) (-16753265
                                    - Color.rgb(0, 0, 0)), 154 - TextUtils.lastIndexOf("", '0', 0),
                                    22 - ImageFormat.getBitsPerPixel(0)))
                                    .getMethod("", int.class, int.class);
                            ReflectionCache.methodCache.put(1388934699, method);
                        }
                        mixed = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable caught) {
                        error = caught;
                        break failed;
                    }
                    // The mixed char and the updated state value are written back, so each
                    // position depends on all earlier ones and chars cannot be decoded out of
                    // order.
                    tableWork[second] = mixed;
                    keyWork[second] = state.value;
                    int index = state.index;
                    char inputChar = inputChars[state.index];
                    // Each of the three seeds is combined with the same 64-bit constant and folded
                    // into the output char. The cast keeps only the low 16 bits.
                    long combined = keyWork[second] ^ inputChar ^ (seedLong ^ 0xd5d384e815b0004fL);
                    output[index] = (char) (int) ((int) (seedInt ^ 0xd5d384e815b0004fL) ^ combined
                            ^ (char) (int) (seedChar ^ 0xd5d384e815b0004fL));
                    state.index++;
                    continue;
                }
                // Reflected calls wrap errors in InvocationTargetException. Its cause, when
                // present, is thrown instead so callers see the underlying error.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            // The string is built only after every position succeeds; on failure result[0] is left
            // untouched.
            result[0] = new String(output);
        } catch (Throwable undeclared) {
            // rethrow passes any Throwable on unchanged, including checked ones this method does
            // not declare.
            throw rethrow(undeclared);
        }
    }

    /**
     * The seeds must be set before the first decode, because every output char mixes in all three.
     */
    static void initSeeds() {
        seedLong = -3038939191213817777L;
        seedInt = 363855951;
        seedChar = '\u70e6';
        return;
    }

    // Builds a short string from cipherTable; used for the reflected method names.
    private static void buildChunk(short lengthFactor, short startValue, short positionFactor, Object[] result) {
        // The result is last + 1 bytes long. The first byte is startValue + 115, and each later
        // byte adds the next cipherTable byte, read from position onward. positionFactor 0 starts
        // reading at 4 and 1 starts at 0. Example: lengthFactor 0 gives a one-byte result with no
        // table reads, while lengthFactor 1 gives four bytes and reads three entries.
        int last = lengthFactor * 3;
        int value = startValue + 115;
        int position = 4 - positionFactor * 4;
        byte[] data = cipherTable;
        byte[] output = new byte[last + 1];
        int index;
        if (data == null) {
            value = last + position;
            position++;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            output[index] = (byte) value;
            int nextIndex = index + 1;
            if (index == last) {
                // This String constructor takes a high byte of 0, so each byte b becomes char (b &
                // 0xff). Negative bytes therefore map to chars 128..255.
                result[0] = new String(output, 0);
                return;
            }
            value += data[position];
            position++;
            index = nextIndex;
        }
    }


    /**
     * This fills the byte table that buildChunk reads for reflected method names, and sets
     * cipherOffset alongside it.
     */
    static void initCipherTables() {
        cipherTable = new byte[]{ };
        cipherOffset = 56;
        return;
    }

    /**
     * The cast to the type parameter is erased, so the original Throwable is thrown as it is. The
     * RuntimeException return type lets callers write throw rethrow(...) so the compiler treats
     * that path as ending.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * These are the article fields. The strings may be null, and toJson then leaves their keys
     * out.
     */
    private String title;
    private String url;
    private int pageCount;
    private String summary;
    private String source;
    /**
     * cipherTable is read by buildChunk and assigned once by initCipherTables.
     */
    private static byte[] cipherTable;
    private static int cipherOffset;
    // Opaque control-flow counters.
    private static int seqB, seqA;
    /**
     * Every write to these counters is a sum reduced modulo 128, so after the first write each
     * holds a value in 0..127.
     */
    private static int guardB, guardA;
    /**
     * The seeds are set only by initSeeds and are mixed into every decoded char.
     */
    private static int seedInt;
    private static long seedLong;
    private static char seedChar;
    /**
     * Each of these holds one interned string decoded in the static initializer. Being final, each
     * is assigned exactly once there.
     */
    private static final String keyFirst, keySecond, keyThird;
    private static final String keyFourth, keyFifth;
}
