/*
 * Holds a record of ten strings and two string lists that is read from and written to org.json
 * objects and compared by value. Its JSON keys are not written as literals. populateFrom, toJson
 * and the static initializer rebuild each key at run time through decodeText or decodeString.
 * Those decoders call helper methods found by reflection, cache them in ClassResolver.cache, and
 * get the helper method names from decodeBytes. The static initializer must fill the cipher tables
 * through initCipherState and initStatics before the first key is decoded, because every decoder
 * reads them. All instances share the static flowCounter and flowPhase values, which equals,
 * hashCode, the accessors and the JSON methods keep rewriting modulo 128.
 */
package app.payment;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.Serializable;
import java.lang.reflect.Method;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends JsonModel, whose withJsonObject and toJson run first inside populateFrom and toJson.
 * Implements Serializable, so the twelve instance fields travel with Java serialization; the
 * static tables and counters are class state and are not written with an instance.
 */
public class JsonPayload extends JsonModel implements Serializable {

    /**
     * Byte table that decodeBytes walks to build method names. In decodeText its length is also
     * the base for naming the loop-advance method, so it must be set before either decoder runs.
     */
    private static byte[] cipherBytes;
    /**
     * Set to 50 by initCipherState. decodeString subtracts 4 from it, narrows the result to a
     * byte, and passes it as the base to decodeBytes when it resolves the per-character method.
     */
    private static int cipherOffset;
    /**
     * Passed through a reflectively resolved method to get the shift that decodeText subtracts
     * from every output character.
     */
    private static int keyValue;
    /**
     * Alphabet for decodeText. When it is non-null, each entry is first mapped through a resolved
     * char-to-Character method, and that mapped copy is indexed by each input value adjusted by
     * offset.
     */
    private static char[] cipherChars;
    /**
     * Source characters for decodeString, read one per output character starting at the caller's
     * offset.
     */
    private static char[] encodedChars;
    /**
     * Selects the char-input branch of decodeText; that branch is reached only when useReverseKey
     * is false.
     */
    private static boolean useForwardKey;
    /**
     * Mixed into every character by decodeString, together with the character's position and the
     * caller's key char.
     */
    private static long seedValue;
    /**
     * Checked first in decodeText. When set, the output is built from the byte input read back to
     * front, and the method returns before the other branches.
     */
    private static boolean useReverseKey;
    /**
     * Pins the serialization version so the default one computed from the class shape is not used.
     * A stream written with a different value fails to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = -5041409907509872413L;

    // State of the string decoders
    private static int decodeCounter;
    /**
     * Start at 0 and 1 in the static initializer. Each later update takes a non-negative sum
     * modulo 128, so both stay in 0..127.
     */
    private static int decodePhase;

    // State shared by the accessors
    private static int flowCounter;
    /**
     * Start at 0 and 1 in the static initializer. Every write is a small non-negative sum taken
     * modulo 128, so both stay within 0..127 and the additions cannot overflow. Being static, they
     * are shared by every instance.
     */
    private static int flowPhase;

    /**
     * Each key is decoded once here in the static initializer and interned, so it is the same
     * String instance as any equal interned string.
     */
    private static final String itemsKey;
    private static final String tagsKey;
    private static final String descriptionKey;
    private static final String nameKey;
    private static final String codeKey;
    private static final String summaryKey;
    private static final String footerKey;
    private static final String messageKey;
    private static final String subtitleKey;
    private static final String titleKey;
    private static final String tokenKey;
    private static final String labelKey;

    /**
     * Instance state: populateFrom fills each field from its own JSON key, toJson writes it back,
     * and equals and hashCode compare it in a fixed order.
     */
    private String name;
    private String title;
    private String token;
    private String label;
    private String message;
    private String footer;
    /**
     * Lists enter equals and hashCode through List.equals and List.hashCode, so element order
     * matters. Java serialization of this object also needs the assigned list implementation to be
     * serializable.
     */
    private List<String> items;
    private String subtitle;
    private String summary;
    private String code;
    private String description;
    private List<String> tags;

    static {
        // initCipherState must run before any decoder, because decodeBytes reads cipherBytes and
        // decodeString reads cipherOffset.
        cipherOffset = 0;
        initCipherState();
        // Counters get their starting values before any method that updates them runs.
        decodeCounter = 0;
        decodePhase = 1;
        flowCounter = 0;
        flowPhase = 1;
        // initStatics must also run before the first decode, since it supplies the alphabets,
        // keyValue, seedValue and the branch flags that decodeText and decodeString read.
        initStatics();
        // Each decoder hands back its result through a one-element array, so a fresh array is made
        // for every key and out[0] is cast to String.
        Object[] out = new Object[1];
        // The decodeString arguments are an offset into encodedChars, the number of characters to
        // produce, and a key char mixed into each character; each is computed from platform calls
        // rather than written as a constant.
        decodeString(android.text.AndroidCharacter.getMirror('0') - 12,
                (ViewConfiguration.getWindowTouchSlop() >> 8) + 32,
                (char) (TextUtils.getOffsetAfter("", 0) + 56420), out);
        itemsKey = ((String) out[0]).intern();
        out = new Object[1];
        // The decodeText arguments are an offset applied to every input value, an optional char
        // input, a byte input, optional int codes, and the output array.
        decodeText(127 - (android.os.Process.myTid() >> 22), null,
                "",
                null, out);
        tagsKey = ((String) out[0]).intern();
        // The float is compared with zero to get a sign of -1, 0 or 1, which is then added to the
        // offset.
        float minVolume = AudioTrack.getMinVolume();
        out = new Object[1];
        decodeText((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 127, null, "", null,
                out);
        descriptionKey = ((String) out[0]).intern();
        out = new Object[1];
        decodeString(20 - Color.red(0), 15 - TextUtils.lastIndexOf("", '0', 0),
                (char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 37533), out);
        nameKey = ((String) out[0]).intern();
        out = new Object[1];
        decodeString(TextUtils.getTrimmedLength(""), 19 - ExpandableListView.getPackedPositionChild(0L),
                (char) (40704 - TextUtils.indexOf("", "")), out);
        codeKey = ((String) out[0]).intern();
        out = new Object[1];
        decodeText(TextUtils.indexOf("", '0') + 128, null, "", null, out);
        summaryKey = ((String) out[0]).intern();
        out = new Object[1];
        decodeText(127 - (KeyEvent.getMaxKeyCode() >> 16), null, "", null, out);
        footerKey = ((String) out[0]).intern();
        out = new Object[1];
        decodeText(127 - (ViewConfiguration.getJumpTapTimeout() >> 16), null, "", null, out);
        messageKey = ((String) out[0]).intern();
        float scrollFriction = ViewConfiguration.getScrollFriction();
        out = new Object[1];
        decodeText(128 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1), null, "", null, out);
        subtitleKey = ((String) out[0]).intern();
        float minVolume1 = AudioTrack.getMinVolume();
        out = new Object[1];
        decodeText((minVolume1 > 0.0F ? 1 : minVolume1 == 0.0F ? 0 : -1) + 127, null, "", null, out);
        titleKey = ((String) out[0]).intern();
        out = new Object[1];
        decodeText(127 - Color.red(0), null, "", null,
                out);
        tokenKey = ((String) out[0]).intern();
        out = new Object[1];
        decodeText(TextUtils.lastIndexOf("", '0') + 128, null, "", null,
                out);
        labelKey = ((String) out[0]).intern();
        int step = flowCounter + 125;
        flowPhase = step % 128;
        if (step % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Leaves every field null until populateFrom or the setters assign it.
     */
    public JsonPayload() {
    }

    /**
     * Value equality over the fields in a fixed order: label, token, title, subtitle, message,
     * footer, summary, code, name, description, tags, items. It returns false at the first
     * mismatch. A null field matches only null; non-null fields use String.equals or List.equals.
     */
    @Override
    public boolean equals(final Object o) {
        int next = flowPhase + 95;
        int phase = next % 128;
        flowCounter = phase;
        // Identity shortcut, taken before any getter is called.
        if (o == this) {
            return true;
        }
        if (!(o instanceof JsonPayload)) {
            phase += 9;
            flowPhase = phase % 128;
            if (phase % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return false;
        }
        final JsonPayload other = (JsonPayload) o;
        // Asking other.canEqual(this), rather than the reverse, lets a subclass on either side
        // refuse a plain JsonPayload, which keeps equals symmetric.
        if (!other.canEqual(this)) {
            return false;
        }
        // Fields are read through the getters, so a subclass that overrides a getter changes what
        // gets compared.
        final String label = this.getLabel();
        final String otherLabel = other.getLabel();
        if (label == null ? otherLabel != null : !label.equals(otherLabel)) {
            return false;
        }
        final String token = this.getToken();
        final String otherToken = other.getToken();
        if (token == null ? otherToken != null : !token.equals(otherToken)) {
            return false;
        }
        final String title = this.getTitle();
        final String otherTitle = other.getTitle();
        if (title == null ? otherTitle != null : !title.equals(otherTitle)) {
            return false;
        }
        final String subtitle = this.getSubtitle();
        final String otherSubtitle = other.getSubtitle();
        if (subtitle == null ? otherSubtitle != null : !subtitle.equals(otherSubtitle)) {
            return false;
        }
        final String message = this.getMessage();
        final String otherMessage = other.getMessage();
        if (message == null) {
            int step = flowCounter + 111;
            flowPhase = step % 128;
            if (step % 2 == 0) {
                int crash = 7 / 0;
            }
            if (otherMessage != null) {
                return false;
            }
        }
        else if (!message.equals(otherMessage)) {
            return false;
        }
        final String footer = this.getFooter();
        final String otherFooter = other.getFooter();
        if (footer == null) {
            int step = flowPhase + 21;
            flowCounter = step % 128;
            if (otherFooter != null) {
                step = flowCounter + 45;
                flowPhase = step % 128;
                return false;
            }
        }
        else if (!footer.equals(otherFooter)) {
            int step = flowCounter + 45;
            flowPhase = step % 128;
            return false;
        }
        final String summary = this.getSummary();
        final String otherSummary = other.getSummary();
        if (summary == null ? otherSummary != null : !summary.equals(otherSummary)) {
            return false;
        }
        final String code = this.getCode();
        final String otherCode = other.getCode();
        if (code == null ? otherCode != null : !code.equals(otherCode)) {
            return false;
        }
        final String name = this.getName();
        final String otherName = other.getName();
        if (name == null ? otherName != null : !name.equals(otherName)) {
            return false;
        }
        final String description = this.getDescription();
        final String otherDescription = other.getDescription();
        if (description == null ? otherDescription != null : !description.equals(otherDescription)) {
            return false;
        }
        // List comparison is element by element and order-sensitive. For example, tags of [a, b]
        // against [b, a] make the payloads unequal even when every string field matches.
        final List<String> tags = this.getTags();
        final List<String> otherTags = other.getTags();
        if (tags == null ? otherTags != null : !tags.equals(otherTags)) {
            return false;
        }
        final List<String> items = this.getItems();
        final List<String> otherItems = other.getItems();
        // Last check: if items is null, the result is whether the other payload's items is also
        // null.
        if (items == null) {
            int step = flowPhase + 25;
            flowCounter = step % 128;
            return otherItems == null;
        }
        return items.equals(otherItems);
    }

    /**
     * Follows the same field order as equals. It folds each field in as result = result * 59 +
     * fieldHash, starting from 1, and most fields use 43 for null. Example: with label and token
     * both null, the first step gives 1 * 59 + 43 = 102 and the second gives 102 * 59 + 43 = 6061.
     * int arithmetic wraps on overflow, so the result may be negative.
     */
    @Override
    public int hashCode() {
        int next = flowCounter + 11;
        flowPhase = next % 128;
        int result = 1;
        final Object $label = this.getLabel();
        result = result * 59 + ($label == null ? 43 : $label.hashCode());
        final Object $token = this.getToken();
        result = result * 59 + ($token == null ? 43 : $token.hashCode());
        final Object $title = this.getTitle();
        int titleHash;
        if ($title == null) {
            int step = flowCounter + 109;
            flowPhase = step % 128;
            titleHash = 43;
        } else {
            titleHash = $title.hashCode();
        }
        result = result * 59 + titleHash;
        final Object $subtitle = this.getSubtitle();
        int subtitleHash;
        if ($subtitle == null) {
            int step = flowPhase + 77;
            flowCounter = step % 128;
            subtitleHash = step % 2 != 0 ? 34 : 43;
        } else {
            subtitleHash = $subtitle.hashCode();
        }
        result = result * 59 + subtitleHash;
        final Object $message = this.getMessage();
        result = result * 59 + ($message == null ? 43 : $message.hashCode());
        final Object $footer = this.getFooter();
        result = result * 59 + ($footer == null ? 43 : $footer.hashCode());
        final Object $summary = this.getSummary();
        result = result * 59 + ($summary == null ? 43 : $summary.hashCode());
        final Object $code = this.getCode();
        result = result * 59 + ($code == null ? 43 : $code.hashCode());
        final Object $name = this.getName();
        int nameHash;
        if ($name == null) {
            int step = flowCounter + 5;
            flowPhase = step % 128;
            nameHash = step % 2 == 0 ? 126 : 43;
        } else {
            nameHash = $name.hashCode();
        }
        result = result * 59 + nameHash;
        final Object $description = this.getDescription();
        result = result * 59 + ($description == null ? 43 : $description.hashCode());
        final Object $tags = this.getTags();
        result = result * 59 + ($tags == null ? 43 : $tags.hashCode());
        final Object $items = this.getItems();
        result = result * 59 + ($items == null ? 43 : $items.hashCode());
        return result;
    }

    /**
     * Overrides the parent hook by delegating to populateFrom, which itself runs the parent's
     * withJsonObject first. It returns this same instance, typed as JsonModel.
     */
    @Override
    public JsonModel withJsonObject(final JSONObject o) throws JSONException {
        int next = flowCounter + 85;
        flowPhase = next % 128;
        final JsonPayload result = this.populateFrom(o);
        int step = flowPhase + 37;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return result;
    }

    /**
     * Accepts any JsonPayload, subclasses included. equals checks it from the other object's side,
     * so a subclass may override it to accept only its own type.
     */
    protected boolean canEqual(final Object other) {
        int phase = flowPhase;
        int next = phase + 123;
        flowCounter = next % 128;
        boolean result = other instanceof JsonPayload;
        int step = phase + 113;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            int crash = 98 / 0;
        }
        return result;
    }

    /**
     * Returns the stored reference with no default applied; it stays null until populateFrom or
     * setLabel assigns it.
     */
    public String getLabel() {
        int next = flowCounter + 55;
        flowPhase = next % 128;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return this.label;
    }

    /**
     * Stores the reference as given, null included, with no validation or copy.
     */
    public void setLabel(final String label) {
        int counter = flowCounter;
        int next = counter + 87;
        flowPhase = next % 128;
        this.label = label;
        int step = counter + 103;
        flowPhase = step % 128;
    }

    public String getToken() {
        int next = flowPhase + 123;
        int counter = next % 128;
        flowCounter = counter;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        String value = this.token;
        counter += 77;
        flowPhase = counter % 128;
        return value;
    }

    public void setToken(final String token) {
        int counter = flowCounter;
        int next = counter + 81;
        flowPhase = next % 128;
        this.token = token;
        int step = counter + 121;
        flowPhase = step % 128;
        if (step % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    public String getTitle() {
        int phase = flowPhase;
        int next = phase + 41;
        flowCounter = next % 128;
        String value = this.title;
        int step = phase + 55;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return value;
    }

    public void setTitle(final String title) {
        int next = flowCounter + 111;
        int phase = flowPhase = next % 128;
        this.title = title;
        int step = phase + 7;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Returns the stored footer reference. populateFrom replaces it on every read, and toJson
     * writes it back under its key.
     */
    public String getFooter() {
        int next = flowCounter + 33;
        flowPhase = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return this.footer;
    }

    public void setFooter(final String footer) {
        int phase = flowPhase;
        int next = phase + 47;
        flowCounter = next % 128;
        this.footer = footer;
        int step = phase + 57;
        flowCounter = step % 128;
    }

    public String getSummary() {
        int counter = flowCounter;
        int next = counter + 117;
        flowPhase = next % 128;
        String value = this.summary;
        int step = counter + 59;
        flowPhase = step % 128;
        if (step % 2 == 0) {
            int crash = 89 / 0;
        }
        return value;
    }

    public void setSummary(final String summary) {
        int next = flowPhase + 37;
        flowCounter = next % 128;
        if (next % 2 != 0) {
            this.summary = summary;
            throw null;
        }
        this.summary = summary;
    }

    /**
     * Returns the stored code reference, which equals compares after summary and before name.
     */
    public String getCode() {
        int counter = flowCounter;
        int next = counter + 17;
        flowPhase = next % 128;
        String value = this.code;
        int step = counter + 69;
        flowPhase = step % 128;
        return value;
    }

    public void setCode(final String code) {
        int counter = flowCounter;
        int next = counter + 25;
        flowPhase = next % 128;
        this.code = code;
        int step = counter + 27;
        flowPhase = step % 128;
        if (step % 2 == 0) {
            int crash = 90 / 0;
        }
    }

    public String getName() {
        int next = flowPhase + 43;
        flowCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return this.name;
    }

    public void setName(final String name) {
        int next = flowPhase + 75;
        int counter = flowCounter = next % 128;
        this.name = name;
        int step = counter + 33;
        flowPhase = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
    }

    public String getDescription() {
        int next = flowPhase + 101;
        flowCounter = next % 128;
        String value = this.description;
        if (next % 2 != 0) {
            int crash = 13 / 0;
        }
        return value;
    }

    public void setDescription(final String description) {
        int next = flowPhase + 91;
        flowCounter = next % 128;
        if (next % 2 != 0) {
            this.description = description;
            throw null;
        }
        this.description = description;
    }

    public String getSubtitle() {
        int phase = flowPhase;
        int next = phase + 3;
        flowCounter = next % 128;
        String value = this.subtitle;
        int step = phase + 73;
        flowCounter = step % 128;
        return value;
    }

    public void setSubtitle(final String subtitle) {
        int next = flowCounter + 35;
        int phase = flowPhase = next % 128;
        this.subtitle = subtitle;
        int step = phase + 95;
        flowCounter = step % 128;
    }

    public String getMessage() {
        int next = flowPhase + 121;
        int counter = flowCounter = next % 128;
        String value = this.message;
        int step = counter + 9;
        flowPhase = step % 128;
        if (step % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return value;
    }

    public void setMessage(final String message) {
        int counter = flowCounter;
        int next = counter + 121;
        flowPhase = next % 128;
        if (next % 2 == 0) {
            this.message = message;
            ((Object) null).hashCode();
            throw null;
        }
        this.message = message;
        counter += 33;
        flowPhase = counter % 128;
        if (counter % 2 == 0) {
            int crash = 81 / 0;
        }
    }

    /**
     * Returns the list itself, not a copy, so changes made through it also change this payload's
     * equals and hashCode results.
     */
    public List<String> getTags() {
        int next = flowCounter + 107;
        int phase = flowPhase = next % 128;
        List<String> value = this.tags;
        int step = phase + 39;
        flowCounter = step % 128;
        return value;
    }

    /**
     * Keeps the caller's list reference; later changes to that list show up in this payload.
     */
    public void setTags(final List<String> tags) {
        int phase = flowPhase;
        int next = phase + 107;
        flowCounter = next % 128;
        this.tags = tags;
        int step = phase + 61;
        flowCounter = step % 128;
    }

    /**
     * Returns the live items list rather than a copy; toJson later puts this same reference into
     * the JSON object.
     */
    public List<String> getItems() {
        int next = flowPhase + 91;
        int counter = flowCounter = next % 128;
        List<String> value = this.items;
        int step = counter + 87;
        flowPhase = step % 128;
        if (step % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return value;
    }

    /**
     * Stores the list reference unchanged; a null argument makes toJson leave the items key out.
     */
    public void setItems(final List<String> items) {
        int phase = flowPhase;
        int next = phase + 61;
        flowCounter = next % 128;
        this.items = items;
        int step = phase + 109;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
    }

    /**
     * Reads all twelve fields from o after first letting the parent's withJsonObject consume it.
     * Each key is decoded on the spot, interned, and passed to getObject for the strings or
     * getList for tags and items, with String.class as the element type. Every field is
     * overwritten, and this instance is returned so calls can chain.
     */
    public JsonPayload populateFrom(final JSONObject o) throws JSONException {
        int next = flowCounter + 29;
        flowPhase = next % 128;
        // Runs before any field here is touched, so a JSONException from the parent leaves this
        // object's fields unchanged. A later failure leaves the fields read before it already
        // replaced.
        super.withJsonObject(o);
        Object[] out = new Object[1];
        decodeText(126 - android.graphics.ImageFormat.getBitsPerPixel(0), null, "", null,
                out);
        // Whatever getObject returns, null included, replaces the previous value of the field.
        this.label = this.getObject(((String) out[0]).intern(), false, String.class);
        out = new Object[1];
        decodeText(TextUtils.lastIndexOf("", '0', 0, 0) + 128, null, "", null,
                out);
        this.token = this.getObject(((String) out[0]).intern(), false, String.class);
        float scrollFriction = ViewConfiguration.getScrollFriction();
        out = new Object[1];
        decodeText((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 126, null, "", null, out);
        this.title = this.getObject(((String) out[0]).intern(), false, String.class);
        out = new Object[1];
        decodeText(TextUtils.lastIndexOf("", '0', 0, 0) + 128, null, "", null, out);
        this.subtitle = this.getObject(((String) out[0]).intern(), false, String.class);
        out = new Object[1];
        decodeText(127 - KeyEvent.normalizeMetaState(0), null, "", null, out);
        this.message = this.getObject(((String) out[0]).intern(), false, String.class);
        out = new Object[1];
        decodeText(View.resolveSizeAndState(0, 0, 0) + 127, null, "", null, out);
        this.footer = this.getObject(((String) out[0]).intern(), false, String.class);
        out = new Object[1];
        decodeText(Color.red(0) + 127, null, "", null, out);
        this.summary = this.getObject(((String) out[0]).intern(), false, String.class);
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        // The offset, length and key char for this decodeString call are computed into locals
        // first; the call has the same shape as the other decodeString uses.
        int codeOffset = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) - 1;
        int codeLength = 20 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
        long elapsedRealtime = SystemClock.elapsedRealtime();
        char codeKeyChar = (char) (40705 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
        out = new Object[1];
        decodeString(codeOffset, codeLength, codeKeyChar, out);
        this.code = this.getObject(((String) out[0]).intern(), false, String.class);
        out = new Object[1];
        decodeString(TextUtils.lastIndexOf("", '0', 0, 0) + 21, 16 - KeyEvent.getDeadChar(0, 0),
                (char) (37533 - (ViewConfiguration.getPressedStateDuration() >> 16)), out);
        this.name = this.getObject(((String) out[0]).intern(), false, String.class);
        out = new Object[1];
        decodeText(127 - (ViewConfiguration.getScrollBarSize() >> 8), null, "", null,
                out);
        this.description = this.getObject(((String) out[0]).intern(), false, String.class);
        out = new Object[1];
        decodeText(-16777089 - Color.rgb(0, 0, 0), null,
                "",
                null, out);
        // tags and items are read through getList instead of getObject, with String.class as the
        // element type.
        this.tags = this.getList(((String) out[0]).intern(), false, String.class);
        out = new Object[1];
        decodeString(36 - Gravity.getAbsoluteGravity(0, 0), View.combineMeasuredStates(0, 0) + 32,
                (char) (56420 - View.resolveSize(0, 0)), out);
        this.items = this.getList(((String) out[0]).intern(), false, String.class);
        int step = flowPhase + 35;
        flowCounter = step % 128;
        // Returns this instance, not a copy.
        return this;
    }

    /**
     * Starts from the JSONObject the parent builds and adds one entry per field, each under a key
     * decoded at call time and interned. With org.json, putting a null value removes the key, so
     * null fields are left out of the result.
     */
    @Override
    public JSONObject toJson() throws JSONException {
        int next = flowCounter + 89;
        flowPhase = next % 128;
        final JSONObject result = super.toJson();
        Object[] out = new Object[1];
        decodeText(126 - (byte) KeyEvent.getModifierMetaStateMask(), null, "", null,
                out);
        result.put(((String) out[0]).intern(), this.label);
        out = new Object[1];
        decodeText(126 - TextUtils.lastIndexOf("", '0', 0, 0), null, "", null,
                out);
        result.put(((String) out[0]).intern(), this.token);
        out = new Object[1];
        decodeText(Gravity.getAbsoluteGravity(0, 0) + 127, null, "", null, out);
        result.put(((String) out[0]).intern(), this.title);
        out = new Object[1];
        decodeText(ExpandableListView.getPackedPositionType(0L) + 127, null, "", null, out);
        result.put(((String) out[0]).intern(), this.subtitle);
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        out = new Object[1];
        decodeText(127 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1), null, "", null, out);
        result.put(((String) out[0]).intern(), this.message);
        out = new Object[1];
        decodeText(127 - (ViewConfiguration.getDoubleTapTimeout() >> 16), null, "", null, out);
        result.put(((String) out[0]).intern(), this.footer);
        out = new Object[1];
        decodeText(View.MeasureSpec.makeMeasureSpec(0, 0) + 127, null, "", null, out);
        result.put(((String) out[0]).intern(), this.summary);
        out = new Object[1];
        decodeString(ViewConfiguration.getJumpTapTimeout() >> 16, 20 - (ViewConfiguration.getTouchSlop() >> 8),
                (char) (40704 - KeyEvent.normalizeMetaState(0)), out);
        result.put(((String) out[0]).intern(), this.code);
        out = new Object[1];
        decodeString(20 - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                (ViewConfiguration.getFadingEdgeLength() >> 16) + 16,
                (char) (MotionEvent.axisFromString("") + 37534), out);
        result.put(((String) out[0]).intern(), this.name);
        out = new Object[1];
        decodeText(127 - (ViewConfiguration.getMinimumFlingVelocity() >> 16), null, "", null,
                out);
        result.put(((String) out[0]).intern(), this.description);
        out = new Object[1];
        decodeText(126 - TextUtils.lastIndexOf("", '0', 0, 0), null,
                "",
                null, out);
        // The list fields are put as the stored List references; the JSONObject does not get a
        // copy of them here.
        result.put(((String) out[0]).intern(), this.tags);
        float minVolume = AudioTrack.getMinVolume();
        out = new Object[1];
        decodeString((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 36, 32 - View.combineMeasuredStates(0, 0),
                (char) ((ViewConfiguration.getEdgeSlop() >> 16) + 56420), out);
        result.put(((String) out[0]).intern(), this.items);
        int step = flowPhase + 65;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            int crash = 42 / 0;
        }
        return result;
    }

    /**
     * Serializes through toJson and JSONObject.toString, which gives compact text with no
     * indentation. If building the object throws JSONException, the exception is caught and a
     * decoded fallback string is returned, so callers do not receive a JSONException from this
     * method.
     */
    public String toJsonString() {
        int next = flowCounter + 37;
        flowPhase = next % 128;
        try {
            if (next % 2 != 0) {
                return this.toJson().toString();
            }
            this.toJson().toString();
            throw null;
        }
        catch (final JSONException e) {
            float minVolume = AudioTrack.getMinVolume();
            Object[] out = new Object[1];
            decodeText((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 127, null, "", null, out);
            return ((String) out[0]).intern();
        }
    }

    /**
     * Parses json with the JSONObject string constructor, which throws JSONException on malformed
     * text, then fills a new instance through populateFrom. Each call builds a separate object.
     */
    public static JsonPayload fromJsonString(final String json) throws JSONException {
        JsonPayload result = new JsonPayload().populateFrom(new JSONObject(json));
        int next = flowCounter + 97;
        flowPhase = next % 128;
        return result;
    }

    // Decodes a string from the encoded character table; the result is stored in out[0]
    private static void decodeString(int offset, int length, char key, Object[] out) {
        // Makes two passes over length positions. The first pass reads a character from
        // encodedChars, turns it into a long through a reflectively resolved method, mixes that
        // long with the position, seedValue and key through a second such method, and stores the
        // result in values. The second pass narrows each long to a char. Each Method is taken from
        // ClassResolver.cache under a fixed int key and resolved only when that key is missing.
        try {
            LoopState state = new LoopState();
            // One long is stored per output character. A length of zero skips both loops.
            long[] values = new long[length];
            state.index = 0;
            int next = decodeCounter + 19;
            decodePhase = next % 128;
            try {
                while (state.index < length) {
                    int step = decodeCounter + 3;
                    decodePhase = step % 128;
                    if (step % 2 == 0) {
                        int index = state.index;
                        char encoded = encodedChars[offset << state.index];
                        Object[] charArgs = {(int) encoded};
                        // A cache hit skips resolving the class and rebuilding the method name; on
                        // a miss, the put below stores the Method under the same key for later
                        // calls.
                        Object charMethod = ClassResolver.cache.get(-1125300649);
                        if (charMethod == null) {
                            char typeKey = (char) (TextUtils.getOffsetAfter("", 0) + 30053);
                            float maxVolume = AudioTrack.getMaxVolume();
                            Class<?> type = (Class<?>) ClassResolver.resolve(typeKey,
                                    (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 1526,
                                    10 - (ViewConfiguration.getLongPressTimeout() >> 16));
                            // The method name comes from decodeBytes, with cipherOffset narrowed
                            // to a byte as part of its base, so cipherOffset must already be set
                            // when this runs.
                            byte base = (byte) (cipherOffset - 4);
                            byte delta = (byte) -1;
                            Object[] nameOut = new Object[1];
                            decodeBytes(base, delta, (byte) (delta + 1), nameOut);
                            charMethod = type.getMethod((String) nameOut[0], int.class);
                            ClassResolver.cache.put(-1125300649, charMethod);
                        }
                        // The method is invoked as a static method with a null receiver and its
                        // boxed Long is unboxed. An exception thrown inside it arrives wrapped and
                        // is unwrapped by the catch below.
                        long charValue = (Long) ((Method) charMethod).invoke(null, charArgs);
                        long position = state.index;
                        long seed = seedValue;
                        Object[] mixArgs = new Object[4];
                        mixArgs[3] = (int) key;
                        mixArgs[2] = seed;
                        mixArgs[1] = position;
                        // The arguments line up with the signature long, long, long, int as
                        // character value, position, seed and key.
                        mixArgs[0] = charValue;
                        Object mixMethod = ClassResolver.cache.get(422317177);
                        if (mixMethod == null) {
                            float complexToFloat = TypedValue.complexToFloat(0);
                            Class<?> type = (Class<?>) ClassResolver.resolve((char) ((complexToFloat
                                    > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 61485),
                                    642 - ExpandableListView.getPackedPositionType(0L),
                                    41 - TextUtils.indexOf("", '0', 0, 0));
                            byte delta = (byte) -1;
                            Object[] nameOut = new Object[1];
                            decodeBytes((byte) 44, delta, (byte) (delta + 1), nameOut);
                            mixMethod = type.getMethod((String) nameOut[0], long.class, long.class, long.class, int.class);
                            ClassResolver.cache.put(422317177, mixMethod);
                        }
                        values[index] = (Long) ((Method) mixMethod).invoke(null, mixArgs);
                        // Steps the shared loop state
                        Object[] advanceArgs = new Object[2];
                        advanceArgs[1] = state;
                        advanceArgs[0] = state;
                        // state is passed as both arguments. Nothing else in this loop body
                        // changes state.index, so the loop ends only because this call moves it
                        // forward.
                        Object advanceMethod = ClassResolver.cache.get(-1551388014);
                        if (advanceMethod == null) {
                            float complexToFloat = TypedValue.complexToFloat(0);
                            char typeKey = (char) ((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 28633);
                            int start = (ViewConfiguration.getEdgeSlop() >> 16) + 992;
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            Class<?> type = (Class<?>) ClassResolver.resolve(typeKey, start,
                                    11 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1));
                            byte delta = (byte) -1;
                            Object[] nameOut = new Object[1];
                            decodeBytes((byte) 38, delta, (byte) (delta + 1), nameOut);
                            advanceMethod = type.getMethod((String) nameOut[0], Object.class, Object.class);
                            ClassResolver.cache.put(-1551388014, advanceMethod);
                        }
                        ((Method) advanceMethod).invoke(null, advanceArgs);
                    } else {
                        int index = state.index;
                        // Reads the character at offset plus the current index, so callers must
                        // keep offset + length within encodedChars.
                        char encoded = encodedChars[offset + state.index];
                        Object[] charArgs = {(int) encoded};
                        Object charMethod = ClassResolver.cache.get(-1125300649);
                        if (charMethod == null) {
                            Class<?> type = (Class<?>) ClassResolver.resolve((char) (30053
                                    - View.getDefaultSize(0, 0)), (ViewConfiguration.getScrollBarSize() >> 8) + 1527,
                                    View.resolveSizeAndState(0, 0, 0) + 10);
                            byte base = (byte) (cipherOffset - 4);
                            byte delta = (byte) -1;
                            Object[] nameOut = new Object[1];
                            decodeBytes(base, delta, (byte) (delta + 1), nameOut);
                            charMethod = type.getMethod((String) nameOut[0], int.class);
                            ClassResolver.cache.put(-1125300649, charMethod);
                        }
                        long charValue = (Long) ((Method) charMethod).invoke(null, charArgs);
                        long position = state.index;
                        long seed = seedValue;
                        Object[] mixArgs = new Object[4];
                        mixArgs[3] = (int) key;
                        mixArgs[2] = seed;
                        mixArgs[1] = position;
                        mixArgs[0] = charValue;
                        Object mixMethod = ClassResolver.cache.get(422317177);
                        if (mixMethod == null) {
                            char typeKey = (char) (ExpandableListView.getPackedPositionGroup(0L) + 61485);
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            Class<?> type = (Class<?>) ClassResolver.resolve(typeKey,
                                    (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 641,
                                    (ViewConfiguration.getScrollDefaultDelay() >> 16) + 42);
                            byte delta = (byte) -1;
                            Object[] nameOut = new Object[1];
                            decodeBytes((byte) 44, delta, (byte) (delta + 1), nameOut);
                            mixMethod = type.getMethod((String) nameOut[0], long.class, long.class, long.class, int.class);
                            ClassResolver.cache.put(422317177, mixMethod);
                        }
                        values[index] = (Long) ((Method) mixMethod).invoke(null, mixArgs);
                        Object[] advanceArgs = new Object[2];
                        advanceArgs[1] = state;
                        advanceArgs[0] = state;
                        Object advanceMethod = ClassResolver.cache.get(-1551388014);
                        if (advanceMethod == null) {
                            Class<?> type = (Class<?>) ClassResolver.resolve((char) (28633
                                    - Gravity.getAbsoluteGravity(0, 0)), android.os.Process.getGidForName("") + 993,
                                    TextUtils.getCapsMode("", 0, 0) + 10);
                            byte delta = (byte) -1;
                            Object[] nameOut = new Object[1];
                            decodeBytes((byte) 38, delta, (byte) (delta + 1), nameOut);
                            advanceMethod = type.getMethod((String) nameOut[0], Object.class, Object.class);
                            ClassResolver.cache.put(-1551388014, advanceMethod);
                        }
                        ((Method) advanceMethod).invoke(null, advanceArgs);
                    }
                }
                // The second pass keeps only the low 16 bits of each mixed long: the cast goes
                // from long to int and then from int to char.
                char[] chars = new char[length];
                state.index = 0;
                // This loop also relies on the same cached advance method to move state.index,
                // after resetting it to 0.
                while (state.index < length) {
                    chars[state.index] = (char) (int) values[state.index];
                    Object[] advanceArgs = new Object[2];
                    advanceArgs[1] = state;
                    advanceArgs[0] = state;
                    Object advanceMethod = ClassResolver.cache.get(-1551388014);
                    if (advanceMethod == null) {
                        Class<?> type = (Class<?>) ClassResolver.resolve((char) (28633
                                - View.resolveSize(0, 0)), ExpandableListView.getPackedPositionGroup(0L) + 992,
                                android.graphics.ImageFormat.getBitsPerPixel(0) + 11);
                        byte delta = (byte) -1;
                        Object[] nameOut = new Object[1];
                        decodeBytes((byte) 38, delta, (byte) (delta + 1), nameOut);
                        advanceMethod = type.getMethod((String) nameOut[0], Object.class, Object.class);
                        ClassResolver.cache.put(-1551388014, advanceMethod);
                    }
                    ((Method) advanceMethod).invoke(null, advanceArgs);
                }
                String decoded = new String(chars);
                int step = decodePhase + 89;
                decodeCounter = step % 128;
                if (step % 2 != 0) {
                    throw null;
                }
                // The result is handed back only through out[0], which every caller reads right
                // after the call.
                out[0] = decoded;
            } catch (Throwable e) {
                // Reflection wraps exceptions from invoked methods in InvocationTargetException,
                // and rethrowing the cause surfaces the original exception. Any other throwable
                // that carries a cause is unwrapped the same way.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
        } catch (Throwable t) {
            // sneakyThrow rethrows checked exceptions unchanged, so this method needs no throws
            // clause.
            throw sneakyThrow(t);
        }
    }

    // Decodes a string through the cipher character table; the result is stored in out[0]
    private static void decodeText(int offset, String chars, String bytes, int[] codes, Object[] out) {
        // Builds a string from one of three inputs: the byte array when useReverseKey is set, the
        // char array when useForwardKey is set, or else the int codes. Each input is read from its
        // last element to its first; each value is adjusted by offset, used as an index into the
        // alphabet, and the looked-up char minus shift becomes the next output character. Example:
        // for an input of length 3, output 0 uses element 2, output 1 uses element 1 and output 2
        // uses element 0.
        try {
            byte[] byteInput = bytes != null ? bytes.getBytes("") : null;
            char[] charInput = chars != null ? chars.toCharArray() : null;
            CharState state = new CharState();
            char[] alphabet = cipherChars;
            try {
                // When an alphabet exists, a mapped copy is built entry by entry and used for this
                // call only; cipherChars itself is not changed. An empty alphabet gives an empty
                // copy.
                if (alphabet != null) {
                    int next = decodeCounter + 69;
                    decodePhase = next % 128;
                    int count = alphabet.length;
                    char[] mapped = new char[count];
                    int i = 0;
                    while (i < count) {
                        char c = alphabet[i];
                        Object[] charArgs = {(int) c};
                        Object charMethod = ClassResolver.cache.get(1253805066);
                        if (charMethod == null) {
                            Class<?> type = (Class<?>) ClassResolver.resolve((char) (6965
                                    - (ViewConfiguration.getKeyRepeatTimeout() >> 16)),
                                    (ViewConfiguration.getLongPressTimeout() >> 16) + 878,
                                    10 - (ViewConfiguration.getDoubleTapTimeout() >> 16));
                            byte base = (byte) 0;
                            byte delta = (byte) (base - 1);
                            Object[] nameOut = new Object[1];
                            decodeBytes(base, delta, (byte) (delta + 1), nameOut);
                            charMethod = type.getMethod((String) nameOut[0], int.class);
                            ClassResolver.cache.put(1253805066, charMethod);
                        }
                        mapped[i] = (Character) ((Method) charMethod).invoke(null, charArgs);
                        i++;
                        int step = decodePhase + 21;
                        decodeCounter = step % 128;
                    }
                    int step = decodeCounter + 97;
                    decodePhase = step % 128;
                    alphabet = mapped;
                }
                // The shift comes from passing keyValue through another resolved static method
                // that returns an Integer. It is computed once per call and applied to every
                // output character.
                int seed = keyValue;
                Object[] keyArgs = {seed};
                Object keyMethod = ClassResolver.cache.get(2064782890);
                if (keyMethod == null) {
                    Class<?> type = (Class<?>) ClassResolver.resolve((char) (TextUtils.indexOf("",
                            '0', 0) + 1), (ViewConfiguration.getPressedStateDuration() >> 16) + 313,
                            (ViewConfiguration.getKeyRepeatDelay() >> 16) + 29);
                    byte base = (byte) 1;
                    byte delta = (byte) -base;
                    Object[] nameOut = new Object[1];
                    decodeBytes(base, delta, (byte) (delta + 1), nameOut);
                    keyMethod = type.getMethod((String) nameOut[0], int.class);
                    ClassResolver.cache.put(2064782890, keyMethod);
                }
                int shift = (Integer) ((Method) keyMethod).invoke(null, keyArgs);
                // The byte branch is checked first and returns. With both flags true, as
                // initStatics sets them, the char and code branches are not reached.
                if (useReverseKey) {
                    int next = decodeCounter + 47;
                    decodePhase = next % 128;
                    state.length = byteInput.length;
                    char[] result = new char[state.length];
                    state.index = 0;
                    while (state.index < state.length) {
                        // The alphabet is indexed by the byte value plus offset. Java bytes are
                        // signed, so values from -128 to 127 are added to offset, and each sum
                        // must fall inside the alphabet.
                        result[state.index] = (char) (alphabet[byteInput[state.length - 1 - state.index] + offset]
                                - shift);
                        // Steps the shared loop state
                        Object[] advanceArgs = new Object[2];
                        advanceArgs[1] = state;
                        advanceArgs[0] = state;
                        // state goes in as both arguments, and the loop body never changes
                        // state.index itself, so this call is what moves the loop forward.
                        Object advanceMethod = ClassResolver.cache.get(-686607222);
                        if (advanceMethod == null) {
                            char typeKey = (char) KeyEvent.getDeadChar(0, 0);
                            int start = 1212 - (ViewConfiguration.getScrollBarSize() >> 8);
                            float complexToFloat = TypedValue.complexToFloat(0);
                            Class<?> type = (Class<?>) ClassResolver.resolve(typeKey, start,
                                    (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 10);
                            // The name of the advance method is derived from cipherBytes.length,
                            // so that table must be initialized before this lookup runs.
                            byte base = (byte) cipherBytes.length;
                            byte delta = (byte) (base - 5);
                            Object[] nameOut = new Object[1];
                            decodeBytes(base, delta, (byte) (delta + 1), nameOut);
                            advanceMethod = type.getMethod((String) nameOut[0], Object.class, Object.class);
                            ClassResolver.cache.put(-686607222, advanceMethod);
                        }
                        ((Method) advanceMethod).invoke(null, advanceArgs);
                    }
                    out[0] = new String(result);
                    return;
                }
                if (useForwardKey) {
                    // Char branch: it reads its input in the same reverse order, but subtracts
                    // offset from each char code before indexing.
                    state.length = charInput.length;
                    char[] result = new char[state.length];
                    state.index = 0;
                    while (state.index < state.length) {
                        result[state.index] = (char) (alphabet[charInput[state.length - 1 - state.index] - offset]
                                - shift);
                        Object[] advanceArgs = new Object[2];
                        advanceArgs[1] = state;
                        advanceArgs[0] = state;
                        Object advanceMethod = ClassResolver.cache.get(-686607222);
                        if (advanceMethod == null) {
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            Class<?> type = (Class<?>) ClassResolver.resolve((char) ((elapsedCpuTime
                                    < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1), 1212 - Color.red(0),
                                    10 - Color.blue(0));
                            byte base = (byte) cipherBytes.length;
                            byte delta = (byte) (base - 5);
                            Object[] nameOut = new Object[1];
                            decodeBytes(base, delta, (byte) (delta + 1), nameOut);
                            advanceMethod = type.getMethod((String) nameOut[0], Object.class, Object.class);
                            ClassResolver.cache.put(-686607222, advanceMethod);
                        }
                        ((Method) advanceMethod).invoke(null, advanceArgs);
                    }
                    out[0] = new String(result);
                    return;
                }
                // Fallback branch over the int codes. Unlike the other two branches, it moves
                // state.index forward inline instead of through a resolved method.
                state.length = codes.length;
                char[] result = new char[state.length];
                state.index = 0;
                while (state.index < state.length) {
                    int step = decodeCounter + 59;
                    decodePhase = step % 128;
                    int nextIndex;
                    if (step % 2 == 0) {
                        result[state.index] = (char) (alphabet[codes[state.length % 0 >> state.index] * offset]
                                - shift);
                        nextIndex = state.index % 1;
                    } else {
                        // Reads the codes from last to first and subtracts offset before indexing
                        // the alphabet.
                        result[state.index] = (char) (alphabet[codes[state.length - 1 - state.index] - offset]
                                - shift);
                        nextIndex = state.index + 1;
                    }
                    state.index = nextIndex;
                }
                out[0] = new String(result);
            } catch (Throwable e) {
                // Unwraps a wrapped cause the same way as decodeString, so callers see the
                // original exception.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Sets the inputs that decodeText and decodeString read: both alphabets, keyValue, seedValue
     * and the two branch flags. It must run before the first decode in the static initializer;
     * calling it again resets the same values.
     */
    static void initStatics() {
        cipherChars = new char[]{};
        useForwardKey = true;
        keyValue = 1512733556;
        useReverseKey = true;
        encodedChars = new char[]{};
        seedValue = -3457418751273595660L;
    }

    // Builds a method name from the cipher byte table; the result is stored in out[0]
    private static void decodeBytes(short base, int delta, short count, Object[] out) {
        // Builds a name of count * 2 + 1 bytes. The first byte is 111 - base, and each later byte
        // adds the next cipherBytes entry, starting at index delta + 5, to a running int whose low
        // 8 bits are stored. Example: with count 0, last is 0, so one byte is written and the
        // method returns before cipherBytes is read.
        final byte[] table = cipherBytes;
        int value = 111 - base;
        int position = delta + 4;
        int last = count * 2;
        byte[] result = new byte[last + 1];
        int i = 0;
        // With a null table, the starting position is also added into the first value.
        if (table == null) {
            value += position;
        }
        while (true) {
            result[i] = (byte) value;
            position++;
            // The exit check comes after each write, so last + 1 bytes are produced and the table
            // is read last times, at indices delta + 5 through delta + 4 + last. Those indices
            // must lie inside cipherBytes.
            if (i == last) {
                // The String(byte[], int) constructor with a high byte of 0 turns each byte into a
                // char from 0 to 255.
                out[0] = new String(result, 0);
                return;
            }
            byte step = table[position];
            i++;
            value += step;
        }
    }

    /**
     * Sets cipherBytes and cipherOffset. The static initializer calls it first, because
     * decodeBytes and decodeString read both values.
     */
    static void initCipherState() {
        cipherBytes = new byte[]{};
        cipherOffset = 50;
    }

    /**
     * The cast to the type variable T is erased at run time, so the throw statement rethrows t
     * unchanged, checked or not. Callers write throw sneakyThrow(t) to satisfy the compiler; the
     * declared RuntimeException is never returned.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable t) throws T {
        throw (T) t;
    }
}
