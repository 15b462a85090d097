/*
 * Holds ten string fields, a nested CardDetails cover and a JSONArray of chapters. They are filled
 * by the full constructor, by the per-field setters, or by readFrom, which the base-class entry
 * point withJsonObject delegates to. Every JSON key and every toString label is built at runtime
 * by decodeString or decodeChars. Those two rebuild characters from the static keys set by
 * initKeys, calling helper methods that are found by reflection and cached in
 * ReflectionCache.methods, while decodeLiteral builds the names of those methods. The static
 * initializer therefore sets the byte table and the keys before its first decode. equals, hashCode
 * and toString read every field through the getters, and each getter and setter also advances the
 * shared static counters stateIndex and stateCounter.
 */
package app;

import app.payment.CharDecodeState;
import app.payment.CardDetails;
import app.payment.ReflectionCache;
import app.payment.DecodeState;
import app.payment.JsonModel;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends JsonModel so an instance can be filled from a JSONObject through withJsonObject. Until a
 * setter, the full constructor or readFrom assigns them, all twelve fields are null.
 */
public class CardInfo2 extends JsonModel {
    /**
     * Setters and readFrom assign these fields as given. No method here checks or normalises their
     * content, so any string, null included, is kept exactly as passed.
     */
    private String title;
    private String subtitle;
    private String author;
    private String publisher;
    private String edition;
    private String language;
    /**
     * A nested model that readFrom fills through getObject with CardDetails.class. equals and
     * hashCode compare and hash it through CardDetails' own equals and hashCode.
     */
    private CardDetails cover;
    private String isbn;
    private String genre;
    private String series;
    private String pages;
    /**
     * readFrom fills this with JSONObject.getJSONArray rather than a base-class helper. toString
     * prints it through String.valueOf.
     */
    private JSONArray chapters;

    /**
     * Java requires each blank static final to be assigned exactly once. The static block must
     * therefore set all twelve of these, and each one receives an interned decoded string.
     */
    private static final String jsonKey0;
    private static final String jsonKey1;
    private static final String jsonKey10;
    private static final String jsonKey11;
    private static final String jsonKey2;
    private static final String jsonKey3;
    private static final String jsonKey4;
    private static final String jsonKey5;
    private static final String jsonKey6;
    private static final String jsonKey7;
    private static final String jsonKey8;
    private static final String jsonKey9;
    /**
     * With stateCounter, one of two static counters that the accessors advance. Every write takes
     * a sum modulo 128 and every addend is positive, so both stay in 0..127. Being static, the
     * pair is shared by all instances.
     */
    private static int stateIndex;

    /**
     * Stores the reference as given with no validation, like every setter in this class, and also
     * moves the shared counters.
     */
    public void setGenre(String genre) {
        int i = 2 % 2;
        int i1 = stateCounter + 11;
        int i2 = i1 % 128;
        stateIndex = i2;
        int i3 = i1 % 2;
        this.genre = genre;
        if (i3 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        i2 += 39;
        stateCounter = i2 % 128;
        int i4 = i2 % 2;
    }

    static {
        // initEncodedBytes and initKeys must run before the first decodeString or decodeChars
        // call. Both decoders and decodeLiteral read encodedBytes7 and the static keys that these
        // two calls set.
        initEncodedBytes();
        // Java runs static initialisation in source order. stateCounter, counterA and counterB are
        // declared further down with no initialiser, so the values set here survive. Adding an
        // initialiser to any of those declarations would reset it after this block had already
        // used it in the decodes below.
        counterA = 0;
        counterB = 1;
        stateCounter = 0;
        stateIndex = 1;
        initKeys();
        // AndroidCharacter.getMirror returns '0' unchanged because it has no mirrored form, so
        // this argument is 48 - 47 = 1.
        int i = android.text.AndroidCharacter.getMirror('0') - 47;
        Object[] objArr = new Object[1];
        decodeString(i, "", objArr);
        // Interning means later decodes of the same text resolve to one canonical String instance.
        jsonKey0 = ((String) objArr[0]).intern();
        // Thread priorities range from -20 to 19, so priority + 20 is 0..39 and shifting it right
        // by 6 gives 0. The argument is therefore 1432725331.
        int i2 = 1432725331 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        // complexToFraction of a zero complex value is 0.0, so the three-way sign gives mask 0.
        char c = (char) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
        Object[] objArr2 = new Object[1];
        decodeChars(i2, "", "", "", c, objArr2);
        jsonKey1 = ((String) objArr2[0]).intern();
        int tid = -1591396270 - (android.os.Process.myTid() >> 22);
        char c2 = (char) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 41882);
        Object[] objArr3 = new Object[1];
        decodeChars(tid, "", "", "", c2, objArr3);
        jsonKey10 = ((String) objArr3[0]).intern();
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        int zoomSign = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1;
        char c3 = (char) Drawable.resolveOpacity(0, 0);
        Object[] objArr4 = new Object[1];
        decodeChars(zoomSign, "", "", "", c3, objArr4);
        jsonKey11 = ((String) objArr4[0]).intern();
        // Color.rgb(0, 0, 0) is opaque black, 0xFF000000 or -16777216, so the argument is
        // -16777215 + 16777216 = 1.
        int rgb = -16777215 - Color.rgb(0, 0, 0);
        Object[] objArr5 = new Object[1];
        decodeString(rgb, "", objArr5);
        jsonKey2 = ((String) objArr5[0]).intern();
        int flingVelocity = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 1;
        Object[] objArr6 = new Object[1];
        decodeString(flingVelocity, "", objArr6);
        jsonKey3 = ((String) objArr6[0]).intern();
        // Color.red(0) is 0, so the argument is 1.
        int red = Color.red(0) + 1;
        Object[] objArr7 = new Object[1];
        decodeString(red, "", objArr7);
        jsonKey4 = ((String) objArr7[0]).intern();
        int scrollBarFadeDuration = ViewConfiguration.getScrollBarFadeDuration() >> 16;
        char c4 = (char) TextUtils.getOffsetBefore("", 0);
        Object[] objArr8 = new Object[1];
        decodeChars(scrollBarFadeDuration, "", "", "", c4, objArr8);
        jsonKey5 = ((String) objArr8[0]).intern();
        int mirror = 1544226098 - android.text.AndroidCharacter.getMirror('0');
        char c5 = (char) (TextUtils.getOffsetAfter("", 0) + 16234);
        Object[] objArr9 = new Object[1];
        decodeChars(mirror, "", "", "", c5, objArr9);
        jsonKey6 = ((String) objArr9[0]).intern();
        int green = 1 - Color.green(0);
        Object[] objArr10 = new Object[1];
        decodeString(green, "", objArr10);
        jsonKey7 = ((String) objArr10[0]).intern();
        // 48 - 48 gives an argument of 0.
        int mirror2 = android.text.AndroidCharacter.getMirror('0') - 48;
        char c6 = (char) View.combineMeasuredStates(0, 0);
        Object[] objArr11 = new Object[1];
        decodeChars(mirror2, "", "", "", c6, objArr11);
        jsonKey8 = ((String) objArr11[0]).intern();
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        int keyTimeoutSign = globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1;
        Object[] objArr12 = new Object[1];
        decodeString(keyTimeoutSign, "", objArr12);
        jsonKey9 = ((String) objArr12[0]).intern();
        int i3 = stateIndex + 93;
        stateCounter = i3 % 128;
        if (i3 % 2 != 0) {
            int i4 = 4 / 0;
        }
    }

    /**
     * Stores each argument as given. cover and chapters keep the caller's object references, so
     * later changes the caller makes to that JSONArray or CardDetails show through this instance.
     */
    public CardInfo2(String title, String subtitle, String author, String publisher, String edition, String language,
            CardDetails cover, String isbn, String genre, String series, String pages, JSONArray chapters) {
        this.title = title;
        this.subtitle = subtitle;
        this.author = author;
        this.publisher = publisher;
        this.edition = edition;
        this.language = language;
        this.cover = cover;
        this.isbn = isbn;
        this.genre = genre;
        this.series = series;
        this.pages = pages;
        this.chapters = chapters;
    }

    /**
     * Leaves every field null, for readFrom or the setters to fill afterwards.
     */
    public CardInfo2() {}

    public void setIsbn(String isbn) {
        int i = 2 % 2;
        int index = CardInfo2.stateIndex;
        int i1 = index + 65;
        stateCounter = i1 % 128;
        int i2 = i1 % 2;
        this.isbn = isbn;
        if (i2 != 0) {
            throw null;
        }
        index += 49;
        stateCounter = index % 128;
        int i3 = index % 2;
    }

    public void setSeries(String series) {
        int i = 2 % 2;
        int i1 = stateCounter + 77;
        int i2 = stateIndex = i1 % 128;
        int i3 = i1 % 2;
        this.series = series;
        int i4 = i2 + 47;
        stateCounter = i4 % 128;
        int i5 = i4 % 2;
    }

    public void setPages(String pages) {
        int i = 2 % 2;
        int i1 = stateCounter + 11;
        stateIndex = i1 % 128;
        int i2 = i1 % 2;
        this.pages = pages;
        if (i2 == 0) {
            throw null;
        }
    }

    public void setTitle(String title) {
        int i = 2 % 2;
        int i1 = stateCounter + 117;
        int i2 = stateIndex = i1 % 128;
        int i3 = i1 % 2;
        this.title = title;
        int i4 = i2 + 43;
        stateCounter = i4 % 128;
        int i5 = i4 % 2;
    }

    /**
     * The delta table that decodeLiteral sums over. It is assigned by initEncodedBytes, which the
     * static block calls before any decode.
     */
    private static byte[] encodedBytes7;
    private static int encodedLength;

    /**
     * Delegates to readFrom, so the returned JsonModel is this same object, now filled, not a new
     * copy.
     */
    @Override
    public JsonModel withJsonObject(JSONObject jSONObject) throws JSONException {
        int i = 2 % 2;
        int i1 = stateCounter + 89;
        stateIndex = i1 % 128;
        int i2 = i1 % 2;
        CardInfo2 readFrom = readFrom(jSONObject);
        int i3 = stateIndex + 27;
        stateCounter = i3 % 128;
        int i4 = i3 % 2;
        return readFrom;
    }

    /**
     * The static initializer calls this first, because decodeLiteral reads encodedBytes7 as its
     * table.
     */
    static void initEncodedBytes() {
        encodedBytes7 = new byte[]{};
        encodedLength = 104;
    }

    public void setCover(CardDetails cardDetails) {
        int i = 2 % 2;
        int counter = CardInfo2.stateCounter;
        int i1 = counter + 99;
        stateIndex = i1 % 128;
        int i2 = i1 % 2;
        this.cover = cardDetails;
        if (i2 == 0) {
            throw null;
        }
        counter += 59;
        stateIndex = counter % 128;
        if (counter % 2 == 0) {
            throw null;
        }
    }

    public void setAuthor(String author) {
        int i = 2 % 2;
        int index = CardInfo2.stateIndex;
        int i1 = index + 25;
        stateCounter = i1 % 128;
        int i2 = i1 % 2;
        this.author = author;
        int i3 = index + 117;
        stateCounter = i3 % 128;
        int i4 = i3 % 2;
    }

    public void setSubtitle(String subtitle) {
        int i = 2 % 2;
        int i1 = stateCounter + 39;
        int i2 = stateIndex = i1 % 128;
        int i3 = i1 % 2;
        this.subtitle = subtitle;
        int i4 = i2 + 1;
        stateCounter = i4 % 128;
        if (i4 % 2 != 0) {
            throw null;
        }
    }

    private static int stateCounter;

    public void setPublisher(String publisher) {
        int i = 2 % 2;
        int i1 = stateIndex + 91;
        stateCounter = i1 % 128;
        int i2 = i1 % 2;
        this.publisher = publisher;
        if (i2 != 0) {
            int i3 = 35 / 0;
        }
    }

    public void setLanguage(String language) {
        int i = 2 % 2;
        int index = CardInfo2.stateIndex;
        int i1 = index + 101;
        stateCounter = i1 % 128;
        int i2 = i1 % 2;
        this.language = language;
        int i3 = index + 97;
        stateCounter = i3 % 128;
        int i4 = i3 % 2;
    }

    public void setEdition(String edition) {
        int i = 2 % 2;
        int counter = CardInfo2.stateCounter;
        int i1 = counter + 49;
        stateIndex = i1 % 128;
        int i2 = i1 % 2;
        this.edition = edition;
        int i3 = counter + 71;
        stateIndex = i3 % 128;
        int i4 = i3 % 2;
    }

    public void setChapters(JSONArray jSONArray) {
        int i = 2 % 2;
        int index = CardInfo2.stateIndex;
        int i1 = index + 109;
        stateCounter = i1 % 128;
        int i2 = i1 % 2;
        this.chapters = jSONArray;
        int i3 = index + 17;
        stateCounter = i3 % 128;
        int i4 = i3 % 2;
    }

    /**
     * Static keys assigned by initKeys. decodeString uses cancelKey both masked and unmasked, and
     * decodeChars XORs drawKey, dispatchKey and xorChar, each first unmasked with one fixed 64-bit
     * value, into every output character.
     */
    private static char xorChar;
    private static long drawKey;
    private static long cancelKey;
    private static int dispatchKey;

    /**
     * A second counter pair, written only by decodeString and decodeChars, always modulo 128, so
     * it stays in 0..127 like stateIndex and stateCounter.
     */
    private static int counterA;
    private static int counterB;

    /**
     * Must run before any decode; the static initializer calls it right after initEncodedBytes.
     */
    static void initKeys() {
        cancelKey = 1522229977141496774L;
        drawKey = -3038939191213817777L;
        dispatchKey = 363855951;
        xorChar = '\ue2d7';
    }

    // Builds a short string from the encoded byte table, used as a reflective method name.
    private static void decodeLiteral(byte len, int start, byte pad, Object[] out) {
        // Produces len * 2 + 1 bytes as a running sum. The first byte is 121 - pad, and each later
        // byte adds bArr[index], reading the table from slot 4 + start * 2 onward. Every caller in
        // this class passes len 0, so the loop stores only 121 - pad and reads no table entry;
        // with pad 3 that byte is 118.
        int initial = 121 - pad;
        byte[] bArr = encodedBytes7;
        byte[] result = new byte[(len * 2) + 1];
        int index = 4 + (start * 2);
        int i = -1;
        // With no table, the first byte moves up by len * 2 and reading starts one slot later.
        if (bArr == null) {
            initial += (len * 2);
            index++;
        }
        while (true) {
            i++;
            result[i] = (byte) initial;
            // The check comes after the store, so the loop writes len * 2 + 1 bytes but reads only
            // len * 2 table entries.
            if (i != len * 2) {
                initial += bArr[index];
                index++;
            } else {
                // String(byte[], int hibyte) builds each char as (hibyte << 8) | (b & 0xFF). With
                // hibyte 0, every byte becomes a char from 0 to 255 by its unsigned value, so a
                // sum that wrapped past 127 in the byte cast still gives a positive char.
                out[0] = new String(result, 0);
                return;
            }
        }
    }

    /**
     * Interleaves runtime-decoded labels with the fields in declaration order.
     * StringBuilder.append and String.valueOf both print a null field as the text null, while a
     * non-null cover or chapters contributes its own toString output.
     */
    @Override // java.lang.Object
    public String toString() {
        int i = 2 % 2;
        StringBuilder sb = new StringBuilder();
        int edgeSlop = 1 - (ViewConfiguration.getEdgeSlop() >> 16);
        Object[] objArr = new Object[1];
        decodeString(edgeSlop, "", objArr);
        sb.append(((String) objArr[0]).intern());
        sb.append(getTitle());
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        int fractionSign = 1 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
        Object[] objArr2 = new Object[1];
        decodeString(fractionSign, "", objArr2);
        sb.append(((String) objArr2[0]).intern());
        sb.append(getSubtitle());
        int measureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
        char resolveOpacity = (char) (20890 - Drawable.resolveOpacity(0, 0));
        Object[] objArr3 = new Object[1];
        decodeChars(measureSpec, "", "", "", resolveOpacity, objArr3);
        sb.append(((String) objArr3[0]).intern());
        sb.append(getAuthor());
        int offsetBefore = TextUtils.getOffsetBefore("", 0);
        char pid = (char) (android.os.Process.myPid() >> 22);
        Object[] objArr4 = new Object[1];
        decodeChars(offsetBefore, "", "", "", pid, objArr4);
        sb.append(((String) objArr4[0]).intern());
        sb.append(getPublisher());
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        int threadTimeSign = currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1;
        Object[] objArr5 = new Object[1];
        decodeString(threadTimeSign, "", objArr5);
        sb.append(((String) objArr5[0]).intern());
        sb.append(getEdition());
        int bitsPerPixel = -android.graphics.ImageFormat.getBitsPerPixel(0);
        Object[] objArr6 = new Object[1];
        decodeString(bitsPerPixel, "", objArr6);
        sb.append(((String) objArr6[0]).intern());
        sb.append(getLanguage());
        int flingVelocity = -1357957948 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
        char lastIndexOf = (char) (36799 - TextUtils.lastIndexOf("", '0'));
        Object[] objArr7 = new Object[1];
        decodeChars(flingVelocity, "", "", "", lastIndexOf, objArr7);
        sb.append(((String) objArr7[0]).intern());
        sb.append(String.valueOf(getCover()));
        int edgeSlop2 = (ViewConfiguration.getEdgeSlop() >> 16) + 1;
        Object[] objArr8 = new Object[1];
        decodeString(edgeSlop2, "", objArr8);
        sb.append(((String) objArr8[0]).intern());
        sb.append(getIsbn());
        int opacity = -1625765167 - Drawable.resolveOpacity(0, 0);
        char fadingEdge = (char) (40401 - (ViewConfiguration.getFadingEdgeLength() >> 16));
        Object[] objArr9 = new Object[1];
        decodeChars(opacity, "", "", "", fadingEdge, objArr9);
        sb.append(((String) objArr9[0]).intern());
        sb.append(getGenre());
        int lastIndex = -TextUtils.lastIndexOf("", '0', 0, 0);
        Object[] objArr10 = new Object[1];
        decodeString(lastIndex, "", objArr10);
        sb.append(((String) objArr10[0]).intern());
        sb.append(getSeries());
        int longPressTimeout = ViewConfiguration.getLongPressTimeout() >> 16;
        char offsetBefore2 = (char) TextUtils.getOffsetBefore("", 0);
        Object[] objArr11 = new Object[1];
        decodeChars(longPressTimeout, "", "", "", offsetBefore2, objArr11);
        sb.append(((String) objArr11[0]).intern());
        sb.append(getPages());
        int scrollBarFadeDuration = ViewConfiguration.getScrollBarFadeDuration() >> 16;
        long elapsedRealtime = SystemClock.elapsedRealtime();
        char realtimeSign = (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1);
        Object[] objArr12 = new Object[1];
        decodeChars(scrollBarFadeDuration, "", "", "", realtimeSign, objArr12);
        sb.append(((String) objArr12[0]).intern());
        sb.append(String.valueOf(getChapters()));
        int metaState = KeyEvent.normalizeMetaState(0) + 1;
        Object[] objArr13 = new Object[1];
        decodeString(metaState, "", objArr13);
        sb.append(((String) objArr13[0]).intern());
        int i2 = stateIndex + 47;
        stateCounter = i2 % 128;
        int i3 = i2 % 2;
        return sb.toString();
    }

    /**
     * Compares all twelve fields in declaration order and returns false at the first mismatch.
     * Each comparison is null-safe: a null field matches only a null field.
     */
    @Override
    public boolean equals(Object o) {
        int i = 2 % 2;
        int i1 = stateIndex + 41;
        stateCounter = i1 % 128;
        if (i1 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        if (o == this) {
            return true;
        }
        if (!(o instanceof CardInfo2)) {
            return false;
        }
        CardInfo2 other = (CardInfo2) o;
        // Asking the other object's canEqual, not only this one's, lets a subclass that overrides
        // canEqual refuse to equal a plain CardInfo2, which keeps equals symmetric in both
        // directions.
        if (!other.canEqual(this)) {
            return false;
        }
        String thisTitle = getTitle();
        String otherTitle = other.getTitle();
        if (thisTitle == null ? otherTitle != null : !thisTitle.equals(otherTitle)) {
            return false;
        }
        String thisSubtitle = getSubtitle();
        String otherSubtitle = other.getSubtitle();
        if (thisSubtitle == null ? otherSubtitle != null : !thisSubtitle.equals(otherSubtitle)) {
            return false;
        }
        String thisAuthor = getAuthor();
        String otherAuthor = other.getAuthor();
        if (thisAuthor == null ? otherAuthor != null : !thisAuthor.equals(otherAuthor)) {
            return false;
        }
        String thisPublisher = getPublisher();
        String otherPublisher = other.getPublisher();
        if (thisPublisher == null ? otherPublisher != null : !thisPublisher.equals(otherPublisher)) {
            return false;
        }
        String thisEdition = getEdition();
        String otherEdition = other.getEdition();
        if (thisEdition == null ? otherEdition != null : !thisEdition.equals(otherEdition)) {
            return false;
        }
        String thisLanguage = getLanguage();
        String otherLanguage = other.getLanguage();
        if (thisLanguage == null ? otherLanguage != null : !thisLanguage.equals(otherLanguage)) {
            return false;
        }
        CardDetails thisCover = getCover();
        CardDetails otherCover = other.getCover();
        // Delegates to CardDetails.equals, so cover equality means whatever that class defines.
        if (thisCover == null ? otherCover != null : !thisCover.equals(otherCover)) {
            return false;
        }
        String thisIsbn = getIsbn();
        String otherIsbn = other.getIsbn();
        if (thisIsbn == null) {
            int i2 = stateIndex + 69;
            stateCounter = i2 % 128;
            int i3 = i2 % 2;
            if (otherIsbn != null) {
                return false;
            }
        } else if (!thisIsbn.equals(otherIsbn)) {
            return false;
        }
        String thisGenre = getGenre();
        String otherGenre = other.getGenre();
        if (thisGenre == null) {
            int i3 = stateCounter + 3;
            stateIndex = i3 % 128;
            if (i3 % 2 == 0) {
                throw null;
            }
            if (otherGenre != null) {
                int i2 = stateCounter + 57;
                stateIndex = i2 % 128;
                int i4 = i2 % 2;
                return false;
            }
        } else if (!thisGenre.equals(otherGenre)) {
            int i2 = stateCounter + 57;
            stateIndex = i2 % 128;
            int i3 = i2 % 2;
            return false;
        }
        String thisSeries = getSeries();
        String otherSeries = other.getSeries();
        if (thisSeries == null) {
            int i3 = stateIndex + 45;
            stateCounter = i3 % 128;
            if (i3 % 2 != 0) {
                throw null;
            }
            if (otherSeries != null) {
                return false;
            }
        } else if (!thisSeries.equals(otherSeries)) {
            return false;
        }
        String thisPages = getPages();
        String otherPages = other.getPages();
        if (thisPages == null ? otherPages != null : !thisPages.equals(otherPages)) {
            int i3 = stateCounter + 41;
            stateIndex = i3 % 128;
            int i4 = i3 % 2;
            return false;
        }
        JSONArray thisChapters = getChapters();
        JSONArray otherChapters = other.getChapters();
        if (thisChapters == null) {
            int i3 = stateCounter + 65;
            stateIndex = i3 % 128;
            int i4 = i3 % 2;
            if (otherChapters != null) {
                return false;
            }
        } else if (!thisChapters.equals(otherChapters)) {
            return false;
        }
        int i3 = stateCounter + 115;
        stateIndex = i3 % 128;
        int i4 = i3 % 2;
        return true;
    }

    /**
     * Folds each field into result as result * 59 + fieldHash, in the same order and over the same
     * fields as equals, using 43 for a null field. For example, title and subtitle both null give
     * 43 + 59 = 102, then 102 * 59 + 43 = 6061. Later steps overflow and wrap silently under int
     * arithmetic, which is fine for a hash.
     */
    @Override
    public int hashCode() {
        int i = 2 % 2;
        String thisTitle = getTitle();
        int nullHash = 43;
        // Starting from 1, the first step 1 * 59 + hash is written here as hash + 59.
        int result = (thisTitle == null ? 43 : thisTitle.hashCode()) + 59;
        String thisSubtitle = getSubtitle();
        result = result * 59 + (thisSubtitle == null ? 43 : thisSubtitle.hashCode());
        String thisAuthor = getAuthor();
        result = result * 59 + (thisAuthor == null ? 43 : thisAuthor.hashCode());
        String thisPublisher = getPublisher();
        result = result * 59 + (thisPublisher == null ? 43 : thisPublisher.hashCode());
        String thisEdition = getEdition();
        int editionBase = result * 59;
        int editionHash;
        if (thisEdition == null) {
            int i8 = CardInfo2.stateIndex + 67;
            stateCounter = i8 % 128;
            editionHash = i8 % 2 != 0 ? 114 : 43;
        } else {
            editionHash = thisEdition.hashCode();
        }
        result = editionBase + editionHash;
        String thisLanguage = getLanguage();
        int languageBase = result * 59;
        int languageHash;
        if (thisLanguage == null) {
            int index = CardInfo2.stateIndex;
            int i11 = index + 61;
            stateCounter = i11 % 128;
            int i12 = i11 % 2;
            int i13 = index + 87;
            stateCounter = i13 % 128;
            int i14 = i13 % 2;
            languageHash = 43;
        } else {
            languageHash = thisLanguage.hashCode();
        }
        result = languageBase + languageHash;
        CardDetails thisCover = getCover();
        result = result * 59 + (thisCover == null ? 43 : thisCover.hashCode());
        String thisIsbn = getIsbn();
        result = result * 59 + (thisIsbn == null ? 43 : thisIsbn.hashCode());
        String thisGenre = getGenre();
        int genreBase = result * 59;
        int genreHash;
        if (thisGenre == null) {
            int i16 = stateCounter + 93;
            CardInfo2.stateIndex = i16 % 128;
            int i17 = i16 % 2;
            genreHash = 43;
        } else {
            genreHash = thisGenre.hashCode();
        }
        result = genreBase + genreHash;
        String thisSeries = getSeries();
        result = result * 59 + (thisSeries == null ? 43 : thisSeries.hashCode());
        String thisPages = getPages();
        result = result * 59 + (thisPages == null ? 43 : thisPages.hashCode());
        JSONArray thisChapters = getChapters();
        // nullHash is the same 43 that the other fields use for null.
        return result * 59 + (thisChapters != null ? thisChapters.hashCode() : nullHash);
    }

    /**
     * Accepts any CardInfo2, subclasses included. equals calls this on the other object, so an
     * override here decides which types this class may equal.
     */
    protected boolean canEqual(Object o) {
        int i = 2 % 2;
        int counter = CardInfo2.stateCounter;
        int i1 = counter + 73;
        stateIndex = i1 % 128;
        int i2 = i1 % 2;
        boolean z = o instanceof CardInfo2;
        int i3 = counter + 95;
        stateIndex = i3 % 128;
        int i4 = i3 % 2;
        return z;
    }

    /**
     * Each getter returns the field reference directly and also advances the shared counters.
     * equals, hashCode and toString reach every field only through these getters, so the counters
     * move on every comparison, hash or print.
     */
    public String getTitle() {
        int i = 2 % 2;
        int counter = CardInfo2.stateCounter;
        int i1 = counter + 83;
        stateIndex = i1 % 128;
        int i2 = i1 % 2;
        String s = title;
        int i3 = counter + 37;
        stateIndex = i3 % 128;
        if (i3 % 2 == 0) {
            throw null;
        }
        return s;
    }

    public String getSubtitle() {
        int i = 2 % 2;
        int i1 = stateCounter + 57;
        stateIndex = i1 % 128;
        if (i1 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return subtitle;
    }

    public String getAuthor() {
        int i = 2 % 2;
        int i1 = stateIndex + 45;
        stateCounter = i1 % 128;
        if (i1 % 2 != 0) {
            throw null;
        }
        return author;
    }

    public String getPublisher() {
        int i = 2 % 2;
        int i1 = stateIndex + 67;
        stateCounter = i1 % 128;
        if (i1 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return publisher;
    }

    public String getEdition() {
        int i = 2 % 2;
        int i1 = stateCounter + 21;
        int i2 = stateIndex = i1 % 128;
        int i3 = i1 % 2;
        String s = edition;
        int i4 = i2 + 95;
        stateCounter = i4 % 128;
        int i5 = i4 % 2;
        return s;
    }

    public String getLanguage() {
        int i = 2 % 2;
        int i1 = stateIndex + 11;
        stateCounter = i1 % 128;
        if (i1 % 2 != 0) {
            throw null;
        }
        return language;
    }

    public CardDetails getCover() {
        int i = 2 % 2;
        int i1 = stateIndex + 93;
        stateCounter = i1 % 128;
        int i2 = i1 % 2;
        CardDetails cardDetails = cover;
        if (i2 != 0) {
            int i3 = 21 / 0;
        }
        return cardDetails;
    }

    public String getIsbn() {
        int i = 2 % 2;
        int index = CardInfo2.stateIndex;
        int i1 = index + 65;
        stateCounter = i1 % 128;
        int i2 = i1 % 2;
        String s = isbn;
        int i3 = index + 77;
        stateCounter = i3 % 128;
        if (i3 % 2 != 0) {
            int i4 = 66 / 0;
        }
        return s;
    }

    public String getGenre() {
        int i = 2 % 2;
        int i1 = stateCounter + 113;
        int i2 = stateIndex = i1 % 128;
        int i3 = i1 % 2;
        String s = genre;
        int i4 = i2 + 5;
        stateCounter = i4 % 128;
        int i5 = i4 % 2;
        return s;
    }

    public String getSeries() {
        int i = 2 % 2;
        int i1 = stateCounter + 3;
        int i2 = stateIndex = i1 % 128;
        int i3 = i1 % 2;
        String s = series;
        int i4 = i2 + 125;
        stateCounter = i4 % 128;
        if (i4 % 2 != 0) {
            int i5 = 89 / 0;
        }
        return s;
    }

    public String getPages() {
        int i = 2 % 2;
        int index = CardInfo2.stateIndex;
        int i1 = index + 111;
        stateCounter = i1 % 128;
        int i2 = i1 % 2;
        String s = pages;
        int i3 = index + 13;
        stateCounter = i3 % 128;
        int i4 = i3 % 2;
        return s;
    }

    public JSONArray getChapters() {
        int i = 2 % 2;
        int i1 = stateCounter + 91;
        stateIndex = i1 % 128;
        if (i1 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return chapters;
    }

    /**
     * Throws th unchanged while the compiler treats it as unchecked. T is inferred as
     * RuntimeException at each call site and the cast is erased, so a checked exception escapes
     * decode methods that declare none. The method never returns; callers write throw before the
     * call only to satisfy the compiler's flow analysis.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        throw (T) th;
    }

    // Decodes an obfuscated string constant into out[0].
    private static void decodeString(int val, String str, Object[] out) {
        // prepare receives the masked cancelKey, the input chars and val, and returns a working
        // buffer. The loop rewrites each char of that buffer from index 4 onward, and the result
        // is everything after the four-char prefix.
        try {
            int i = 2 % 2;
            int i2 = counterA + 27;
            counterB = i2 % 128;
            int i3 = i2 % 2;
            // A null str passes through as a null array instead of failing here.
            char[] charArray = (char[]) (str != null ? str.toCharArray() : str);
            DecodeState state = new DecodeState();
            char[] drawableState = DecodeState.prepare(cancelKey ^ 0x7506d8232cb58a1fL, charArray, val);
            state.index = 4;
            // The loop body never increments state.index itself. Termination therefore depends on
            // the second reflective call, which receives state, changing it.
            while (state.index < drawableState.length) {
                int i4 = counterA + 113;
                counterB = i4 % 128;
                int i5 = i4 % 2;
                state.offset = state.index - 4;
                int i6 = state.index;
                // Each char is first XORed with one of the four prefix chars, chosen by index % 4;
                // for example, index 6 pairs with prefix char 2.
                long j = drawableState[state.index] ^ drawableState[state.index % 4];
                long offset = state.offset;
                long key = cancelKey;
                char value;
                try {
                    Object[] objArr = new Object[3];
                    objArr[2] = key;
                    objArr[1] = offset;
                    objArr[0] = j;
                    // Resolved Methods are cached in ReflectionCache.methods under a fixed int
                    // key. The class load and the name decode therefore happen on first use only,
                    // and later iterations go straight to invoke.
                    Object obj = ReflectionCache.methods.get(-810723239);
                    if (obj == null) {
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        Class cls = (Class) ReflectionCache.loadClass((char) (61485
                                - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)),
                                (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 641,
                                TextUtils.indexOf("", '0', 0) + 43);
                        byte len = (byte) 0;
                        byte start = (byte) len;
                        Object[] objArr2 = new Object[1];
                        decodeLiteral(len, start, (byte) (start + 3), objArr2);
                        obj = cls.getMethod((String) objArr2[0], long.class, long.class, long.class);
                        ReflectionCache.methods.put(-810723239, obj);
                    }
                    // The target is static, hence the null receiver; the boxed Character it
                    // returns is unboxed into value.
                    value = (Character) ((Method) obj).invoke(null, objArr);
                } catch (Throwable th) {
                    // Method.invoke wraps anything the target throws in InvocationTargetException.
                    // Rethrowing getCause surfaces the original exception instead of the wrapper.
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                // The rewrite goes back into the same buffer. Because index never drops below 4,
                // the index % 4 reads on later iterations see only the untouched prefix.
                drawableState[i6] = value;
                try {
                    Object[] objArr3 = new Object[2];
                    objArr3[1] = state;
                    objArr3[0] = state;
                    Object obj2 = ReflectionCache.methods.get(1714602318);
                    if (obj2 == null) {
                        char c = (char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 28962);
                        int tid = 588 - (android.os.Process.myTid() >> 22);
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        Class cls = (Class) ReflectionCache.loadClass(c, tid,
                                55 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
                        byte len = (byte) 0;
                        byte start = (byte) len;
                        Object[] objArr4 = new Object[1];
                        decodeLiteral(len, start, (byte) (start + 1), objArr4);
                        obj2 = cls.getMethod((String) objArr4[0], Object.class, Object.class);
                        ReflectionCache.methods.put(1714602318, obj2);
                    }
                    ((Method) obj2).invoke(null, objArr3);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
            }
            // Skips the four-char prefix, so the output is four chars shorter than the buffer.
            out[0] = new String(drawableState, 4, drawableState.length - 4);
        } catch (Throwable th3) {
            // Any Throwable, checked ones included, leaves this method as an undeclared throw
            // through rethrowUnchecked.
            throw rethrowUnchecked(th3);
        }
    }

    /**
     * Fills this instance in place and returns it, so a repeated call overwrites the earlier
     * values rather than creating a copy.
     */
    public CardInfo2 readFrom(JSONObject json) throws JSONException {
        int i = 2 % 2;
        int i1 = stateCounter + 109;
        stateIndex = i1 % 128;
        int i2 = i1 % 2;
        // The base class processes the JSONObject first. After that, every field except chapters
        // is read by a decoded key through getStringValue or getObject, which take only the key.
        super.withJsonObject(json);
        int longPressTimeout = 1 - (ViewConfiguration.getLongPressTimeout() >> 16);
        Object[] objArr = new Object[1];
        decodeString(longPressTimeout, "", objArr);
        // Keys are decoded afresh on each call and interned here, not taken from the jsonKey
        // constants.
        this.title = getStringValue(((String) objArr[0]).intern());
        int packedPositionGroup = ExpandableListView.getPackedPositionGroup(0L);
        char doubleTapTimeout = (char) (ViewConfiguration.getDoubleTapTimeout() >> 16);
        Object[] objArr2 = new Object[1];
        decodeChars(packedPositionGroup, "", "", "", doubleTapTimeout, objArr2);
        this.subtitle = getStringValue(((String) objArr2[0]).intern());
        int touchSlop = 1 - (ViewConfiguration.getTouchSlop() >> 8);
        Object[] objArr3 = new Object[1];
        decodeString(touchSlop, "", objArr3);
        this.author = getStringValue(((String) objArr3[0]).intern());
        int alpha = Color.alpha(0) + 1544226050;
        char blue = (char) (16234 - Color.blue(0));
        Object[] objArr4 = new Object[1];
        decodeChars(alpha, "", "", "", blue, objArr4);
        this.publisher = getStringValue(((String) objArr4[0]).intern());
        int packedPositionGroup2 = ExpandableListView.getPackedPositionGroup(0L);
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        char cpuTimeSign = (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1);
        Object[] objArr5 = new Object[1];
        decodeChars(packedPositionGroup2, "", "", "", cpuTimeSign, objArr5);
        this.edition = getStringValue(((String) objArr5[0]).intern());
        int blue2 = 1 - Color.blue(0);
        Object[] objArr6 = new Object[1];
        decodeString(blue2, "", objArr6);
        this.language = getStringValue(((String) objArr6[0]).intern());
        int edgeSlop = (ViewConfiguration.getEdgeSlop() >> 16) + 1;
        Object[] objArr7 = new Object[1];
        decodeString(edgeSlop, "", objArr7);
        // cover is built as a nested CardDetails model through getObject with that class.
        this.cover = getObject(((String) objArr7[0]).intern(), true, CardDetails.class);
        int axis = -MotionEvent.axisFromString("");
        Object[] objArr8 = new Object[1];
        decodeString(axis, "", objArr8);
        this.isbn = getStringValue(((String) objArr8[0]).intern());
        double decDegrees = android.telephony.cdma.CdmaCellLocation.convertQuartSecToDecDegrees(0);
        int degreesSign = decDegrees > 0.0 ? 1 : decDegrees == 0.0 ? 0 : -1;
        char scrollBarSize = (char) (ViewConfiguration.getScrollBarSize() >> 8);
        Object[] objArr9 = new Object[1];
        decodeChars(degreesSign, "", "", "", scrollBarSize, objArr9);
        this.genre = getStringValue(((String) objArr9[0]).intern());
        int gravity = Gravity.getAbsoluteGravity(0, 0) - 1591396270;
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        char threadTime = (char) (41883
                - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1));
        Object[] objArr10 = new Object[1];
        decodeChars(gravity, "", "", "", threadTime, objArr10);
        this.series = getStringValue(((String) objArr10[0]).intern());
        int sizeAndState = 1432725331 - View.resolveSizeAndState(0, 0, 0);
        char drawingCacheSize = (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
        Object[] objArr11 = new Object[1];
        decodeChars(sizeAndState, "", "", "", drawingCacheSize, objArr11);
        this.pages = getStringValue(((String) objArr11[0]).intern());
        int blue3 = Color.blue(0) + 1;
        Object[] objArr12 = new Object[1];
        decodeString(blue3, "", objArr12);
        // chapters goes straight to JSONObject.getJSONArray, which throws JSONException when the
        // key is missing or does not hold an array. In that case readFrom exits with every earlier
        // field already overwritten.
        this.chapters = json.getJSONArray(((String) objArr12[0]).intern());
        int i3 = stateCounter + 9;
        stateIndex = i3 % 128;
        if (i3 % 2 == 0) {
            throw null;
        }
        return this;
    }

    // Decodes an obfuscated string constant into out[0] using two key strings and a mask.
    private static void decodeChars(int shift, String first, String input, String second, char mask, Object[] out) {
        // Works on copies of first and second: the first copy is XORed at index 0 with mask, and
        // the second has shift added at index 2. Each input char is then combined in turn with key
        // chars picked through state and written to result, so the output has exactly input.length
        // chars.
        try {
            int i = 2 % 2;
            int i2 = counterB + 89;
            counterA = i2 % 128;
            int i3 = i2 % 2;
            char[] secondChars = (char[]) (second != null ? second.toCharArray() : second);
            Object inputObject;
            if (input != null) {
                int i4 = counterB + 103;
                counterA = i4 % 128;
                if (i4 % 2 != 0) {
                    input.toCharArray();
                    throw null;
                }
                inputObject = input.toCharArray();
            } else {
                inputObject = input;
            }
            char[] inputChars = (char[]) inputObject;
            char[] firstChars = (char[]) (first != null ? first.toCharArray() : first);
            CharDecodeState state = new CharDecodeState();
            // first is read at index position % 4, so it needs four chars once the input is four
            // or longer; second needs at least three, because index 2 is adjusted.
            int firstLength = firstChars.length;
            char[] firstCopy = new char[firstLength];
            int secondLength = secondChars.length;
            char[] secondCopy = new char[secondLength];
            // The edits below go only to these copies, so the arrays built from first and second
            // are left as they were.
            System.arraycopy(firstChars, 0, firstCopy, 0, firstLength);
            System.arraycopy(secondChars, 0, secondCopy, 0, secondLength);
            firstCopy[0] ^= mask;
            // The compound assignment narrows back to char, so the addition wraps modulo 65536; a
            // char of 65535 plus a shift of 1 becomes 0.
            secondCopy[2] += (char) shift;
            int inputLength = inputChars.length;
            char[] result = new char[inputLength];
            state.position = 0;
            int i5 = counterA + 23;
            counterB = i5 % 128;
            int i6 = i5 % 2;
            while (state.position < inputLength) {
                int firstIndex;
                int secondIndex;
                try {
                    Object[] objArr = {state};
                    Object obj = ReflectionCache.methods.get(-1246524246);
                    if (obj == null) {
                        Class cls = (Class) ReflectionCache.loadClass((char) (-1
                                - ExpandableListView.getPackedPositionChild(0L)),
                                1377 - (ViewConfiguration.getKeyRepeatDelay() >> 16),
                                10 - KeyEvent.keyCodeFromString(""));
                        byte len = (byte) 0;
                        byte start = (byte) len;
                        Object[] objArr2 = new Object[1];
                        decodeLiteral(len, start, (byte) (start | 6), objArr2);
                        obj = cls.getMethod((String) objArr2[0], Object.class);
                        ReflectionCache.methods.put(-1246524246, obj);
                    }
                    // The first two reflective calls read state and yield this step's indices.
                    // firstIndex picks the key char from the second copy, and secondIndex picks
                    // the slot that gets updated in both copies.
                    firstIndex = (Integer) ((Method) obj).invoke(null, objArr);
                    Object[] objArr3 = {state};
                    Object obj2 = ReflectionCache.methods.get(-1675310477);
                    if (obj2 == null) {
                        float pointLength = android.graphics.PointF.length(0.0F, 0.0F);
                        char lengthSign = (char) (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1);
                        int drawingCacheSize = 1291 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                        double decDegrees = android.telephony.cdma.CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        Class cls = (Class) ReflectionCache.loadClass(lengthSign, drawingCacheSize,
                                9 - (decDegrees > 0.0 ? 1 : decDegrees == 0.0 ? 0 : -1));
                        byte len = (byte) 0;
                        byte start = (byte) len;
                        Object[] objArr4 = new Object[1];
                        decodeLiteral(len, start, (byte) (start + 5), objArr4);
                        obj2 = cls.getMethod((String) objArr4[0], Object.class);
                        ReflectionCache.methods.put(-1675310477, obj2);
                    }
                    secondIndex = (Integer) ((Method) obj2).invoke(null, objArr3);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                // The multiplication is done in int; even 65535 * 32718 = 2144174130 stays below
                // Integer.MAX_VALUE, so it never overflows.
                int product = firstCopy[state.position % 4] * 32718;
                char keyChar = secondCopy[firstIndex];
                try {
                    Object[] objArr = new Object[3];
                    objArr[2] = (int) keyChar;
                    objArr[1] = product;
                    objArr[0] = state;
                    Object obj = ReflectionCache.methods.get(-1744654287);
                    if (obj == null) {
                        Class cls = (Class) ReflectionCache.loadClass((char) (-1
                                - android.graphics.ImageFormat.getBitsPerPixel(0)),
                                TextUtils.lastIndexOf("", '0', 0, 0) + 274, 24 - TextUtils.indexOf("", '0', 0));
                        byte len = (byte) 0;
                        byte start = (byte) len;
                        Object[] objArr2 = new Object[1];
                        decodeLiteral(len, start, (byte) start, objArr2);
                        obj = cls.getMethod((String) objArr2[0], Object.class, int.class, int.class);
                        ReflectionCache.methods.put(-1744654287, obj);
                    }
                    ((Method) obj).invoke(null, objArr);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                int product2 = firstCopy[secondIndex] * 32718;
                char keyChar2 = secondCopy[firstIndex];
                char value;
                try {
                    Object[] objArr = new Object[2];
                    objArr[1] = (int) keyChar2;
                    objArr[0] = product2;
                    Object obj = ReflectionCache.methods.get(1388934699);
                    if (obj == null) {
                        char c = (char) (23951 - (ViewConfiguration.getScrollBarFadeDuration() >> 16));
                        int bitsPerPixel = android.graphics.ImageFormat.getBitsPerPixel(0) + 156;
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        obj = ((Class) ReflectionCache.loadClass(c, bitsPerPixel,
                                22 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)))
                                .getMethod("", int.class, int.class);
                        ReflectionCache.methods.put(1388934699, obj);
                    }
                    value = (Character) ((Method) obj).invoke(null, objArr);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                // Slot secondIndex changes in both key copies, so later positions see keys altered
                // by earlier ones. The output therefore depends on processing the input strictly
                // from position 0 upward.
                secondCopy[secondIndex] = value;
                firstCopy[secondIndex] = state.current;
                int position = state.position;
                char inputChar = inputChars[state.position];
                // The arithmetic runs in long, and the final int and char casts keep only the low
                // 16 bits as the output char.
                long l = firstCopy[secondIndex] ^ inputChar ^ (drawKey ^ 0xd5d384e815b0004fL);
                result[position] = (char) (int) ((int) (dispatchKey ^ 0xd5d384e815b0004fL) ^ l
                        ^ (char) (int) (xorChar ^ 0xd5d384e815b0004fL));
                // This increment is the loop's only progress, so every path through the body must
                // reach it.
                state.position++;
            }
            // new String(char[]) copies result, so the array is not shared with the returned
            // string.
            out[0] = new String(result);
        } catch (Throwable th3) {
            throw rethrowUnchecked(th3);
        }
    }
}
