/*
 * Holds an account profile of eleven fields (title, subtitle, token, contact, location, avatar,
 * certificate expiry string, saved device list, note, remark, memo) and converts it to and from
 * org.json objects. No JSON key is stored as a literal: each one is produced at run time by one of
 * two private decrypt overloads, which write their String into a one-element Object array.
 * readFields and toJson call them again for every key on each use, while the static initializer
 * derives a set of interned key constants once at class load. Equality and hashing cover all
 * eleven fields through their getters in declaration order. The getters and JSON methods also
 * advance two static counters, opState and opCounter, shared by every instance, while the decrypt
 * overloads keep their own pair, stepA and stepB.
 */
package app.payment;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.Serializable;
import java.lang.reflect.Method;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends JsonModel, overriding withJsonObject and toJson and calling its lookup helpers
 * getStringValue, getStringOr, getObject, getList and toJsonObject; the explicit serialVersionUID
 * fixes the stream id used by Java serialization for the instance fields.
 */
public class AccountProfile extends JsonModel implements Serializable {
    /**
     * Delta table read by decodeName: starting at index 4*offsetSeed+4, each entry is added to the
     * previous output byte. initKeyBytes sets it.
     */
    private static byte[] keyBytes = null;
    private static int keyOffset;
    private static final long serialVersionUID = -1481529537335908010L;
    /**
     * Seed for the int decrypt overload: it is XORed with a fixed constant before
     * KeyCursor.prepare, and also passed unchanged as the third argument of the per-character
     * reflective call. initState sets it.
     */
    private static long seedValue;
    /**
     * Character table for the int[] decrypt overload; when non-null, every entry is first remapped
     * through a reflective int-to-char method and then a window of the result is copied out.
     */
    private static char[] chars;
    /**
     * Counter pair advanced only inside the two decrypt overloads, each step reduced modulo 128.
     */
    private static int stepA;
    private static int stepB;
    /**
     * Counter pair advanced by the getters, equals, hashCode, canEqual and the JSON methods; being
     * static, one pair is shared by every instance, so even reading a field changes class-wide
     * state.
     */
    private static int opCounter;
    private static int opState;
    /**
     * Key strings derived once in the static initializer and interned; keyNote alone is public.
     */
    private static final String keySavePasswords;
    private static final String keyRemark;
    private static final String keyCertificate;
    private static final String keyMemo;
    public static final String keyNote;
    private static final String jsonKeyOne;
    private static final String jsonKeyTwo;
    private static final String jsonKeyThree;
    private static final String jsonKeyFour;
    private static final String jsonKeyFive;
    private static final String jsonKeySix;
    /**
     * Profile data; any field may be null, and equals and hashCode treat null as a value of its
     * own, hashed as 43.
     */
    private String title;
    private String subtitle;
    private String token;
    private WalletEntry2 contact;
    private ConfigInfo location;
    private TokenBase avatar;
    private String certificateNotAfter;
    /**
     * List of DeviceProfile2 entries; toJson puts this list object itself under its key rather
     * than converting each element.
     */
    private List<DeviceProfile2> savePasswords;
    private String note;
    private String remark;
    private String memo;

    static {
        // Order matters here: decodeName reads keyBytes, and both decrypt overloads read seedValue
        // and chars, so initKeyBytes and initState must run before the first decrypt call. Moving
        // them later would leave the seed at 0 and both tables null, the default values of static
        // fields.
        initKeyBytes();
        stepA = 0;
        stepB = 1;
        opCounter = 0;
        opState = 1;
        initState();
        int[] savePasswordsParams = {};
        Object[] savePasswordsOut = new Object[1];
        // Each decrypt call fills the one-element out array; the element is cast to String and
        // interned so equal keys share one instance.
        decrypt(savePasswordsParams, true, "", savePasswordsOut);
        keySavePasswords = ((String) savePasswordsOut[0]).intern();
        // The int overload takes a variant built from a platform call; Color.argb(0, 0, 0, 0)
        // packs all-zero channels into 0, so this passes 1.
        int remarkVariant = 1 - Color.argb(0, 0, 0, 0);
        Object[] remarkOut = new Object[1];
        decrypt(remarkVariant, "", remarkOut);
        keyRemark = ((String) remarkOut[0]).intern();
        int[] certificateParams = {};
        Object[] certificateOut = new Object[1];
        decrypt(certificateParams, true, "", certificateOut);
        keyCertificate = ((String) certificateOut[0]).intern();
        int[] memoParams = {};
        Object[] memoOut = new Object[1];
        decrypt(memoParams, true, "", memoOut);
        keyMemo = ((String) memoOut[0]).intern();
        int[] noteParams = {};
        Object[] noteOut = new Object[1];
        decrypt(noteParams, true, "", noteOut);
        keyNote = ((String) noteOut[0]).intern();
        int[] oneParams = {};
        Object[] oneOut = new Object[1];
        decrypt(oneParams, false, "", oneOut);
        jsonKeyOne = ((String) oneOut[0]).intern();
        int[] twoParams = {};
        Object[] twoOut = new Object[1];
        decrypt(twoParams, false, "", twoOut);
        jsonKeyTwo = ((String) twoOut[0]).intern();
        // The variant is 1 plus a platform timeout shifted right 16 bits, so any timeout from 0 to
        // 65535 ms leaves it at 1.
        int threeVariant = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 1;
        Object[] threeOut = new Object[1];
        decrypt(threeVariant, "",
                threeOut);
        jsonKeyThree = ((String) threeOut[0]).intern();
        int fourVariant = 1 - (ViewConfiguration.getLongPressTimeout() >> 16);
        Object[] fourOut = new Object[1];
        decrypt(fourVariant, "",
                fourOut);
        jsonKeyFour = ((String) fourOut[0]).intern();
        int[] fiveParams = {};
        Object[] fiveOut = new Object[1];
        decrypt(fiveParams, true, "",
                fiveOut);
        jsonKeyFive = ((String) fiveOut[0]).intern();
        int sixVariant = 1 - KeyEvent.normalizeMetaState(0);
        Object[] sixOut = new Object[1];
        decrypt(sixVariant, "", sixOut);
        jsonKeySix = ((String) sixOut[0]).intern();
        int step = opCounter + 1;
        opState = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
    }

    /**
     * Delegates to readFields, which loads every field from obj and returns this, so the JsonModel
     * handed back is this same instance.
     */
    @Override
    public JsonModel withJsonObject(JSONObject obj) throws JSONException {
        int i = 2 % 2;
        int step = opState + 33;
        opCounter = step % 128;
        if (step % 2 != 0) {
            readFields(obj);
            throw null;
        }
        return readFields(obj);
    }

    /**
     * Stores every argument as given; the list and nested objects are held by reference, so later
     * changes the caller makes to savePasswords or the nested objects show through this profile.
     */
    public AccountProfile(String title, String subtitle, String token, WalletEntry2 contact, ConfigInfo location,
            TokenBase avatar, String certificateNotAfter, List<DeviceProfile2> savePasswords, String note,
            String remark, String memo) {
        this.title = title;
        this.subtitle = subtitle;
        this.token = token;
        this.contact = contact;
        this.location = location;
        this.avatar = avatar;
        this.certificateNotAfter = certificateNotAfter;
        this.savePasswords = savePasswords;
        this.note = note;
        this.remark = remark;
        this.memo = memo;
    }

    /**
     * Empty profile for the parse path: every field stays null until readFields fills it.
     */
    public AccountProfile() {}

    /**
     * Compares the eleven fields in declaration order through their getters and returns false at
     * the first mismatch; two nulls match, a null and a non-null do not. Calling
     * other.canEqual(this) lets a subclass that overrides canEqual refuse to equal a plain
     * AccountProfile, which keeps the relation symmetric.
     */
    @Override
    public boolean equals(Object o) {
        int i = 2 % 2;
        if (o == this) {
            return true;
        }
        if (!(o instanceof AccountProfile)) {
            return false;
        }
        AccountProfile other = (AccountProfile) o;
        if (!other.canEqual(this)) {
            return false;
        }
        // Fields are read through getters rather than directly, so a subclass that overrides a
        // getter changes what equals compares.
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
        String thisToken = getToken();
        String otherToken = other.getToken();
        if (thisToken == null) {
            int nullStep = opState + 51;
            opCounter = nullStep % 128;
            if (nullStep % 2 != 0) {
                int trap = 41 / 0;
                if (otherToken != null) {
                    return false;
                }
            } else if (otherToken != null) {
                return false;
            }
        } else if (!thisToken.equals(otherToken)) {
            return false;
        }
        WalletEntry2 thisContact = getContact();
        WalletEntry2 otherContact = other.getContact();
        if (thisContact == null ? otherContact != null : !thisContact.equals(otherContact)) {
            return false;
        }
        ConfigInfo thisLocation = getLocation();
        ConfigInfo otherLocation = other.getLocation();
        // Location and savePasswords use positive conditions and nest all later checks inside;
        // when either differs, control falls out to the final return false.
        if (thisLocation == null ? otherLocation == null : thisLocation.equals(otherLocation)) {
            TokenBase thisAvatar = getAvatar();
            TokenBase otherAvatar = other.getAvatar();
            if (thisAvatar == null) {
                int nullStep = opCounter + 123;
                opState = nullStep % 128;
                int nullParity = nullStep % 2;
                if (otherAvatar != null) {
                    return false;
                }
            } else if (!thisAvatar.equals(otherAvatar)) {
                return false;
            }
            String thisCertificate = getCertificateNotAfter();
            String otherCertificate = other.getCertificateNotAfter();
            if (thisCertificate == null) {
                if (otherCertificate != null) {
                    int nullStep = opState + 47;
                    opCounter = nullStep % 128;
                    int nullParity = nullStep % 2;
                    return false;
                }
            } else if (!thisCertificate.equals(otherCertificate)) {
                return false;
            }
            List<DeviceProfile2> thisPasswords = getSavePasswords();
            List<DeviceProfile2> otherPasswords = other.getSavePasswords();
            // List equality here is List.equals, which compares elements pairwise in order, so the
            // same devices in another order do not match.
            if (thisPasswords == null ? otherPasswords == null : thisPasswords.equals(otherPasswords)) {
                String thisNote = getNote();
                String otherNote = other.getNote();
                if (thisNote == null ? otherNote != null : !thisNote.equals(otherNote)) {
                    return false;
                }
                String thisRemark = getRemark();
                String otherRemark = other.getRemark();
                if (thisRemark == null) {
                    int nullStep = opState + 73;
                    opCounter = nullStep % 128;
                    if (nullStep % 2 != 0) {
                        throw null;
                    }
                    if (otherRemark != null) {
                        return false;
                    }
                } else if (!thisRemark.equals(otherRemark)) {
                    return false;
                }
                String thisMemo = getMemo();
                String otherMemo = other.getMemo();
                // Memo is the last field, so besides the identity check at the top, a memo match
                // is the only path that returns true.
                if (thisMemo == null) {
                    int nullStep = opCounter + 21;
                    opState = nullStep % 128;
                    int nullParity = nullStep % 2;
                    if (otherMemo == null) {
                        return true;
                    }
                } else if (thisMemo.equals(otherMemo)) {
                    return true;
                }
                return false;
            }
        }
        // Reached only when location or savePasswords differ.
        return false;
    }

    /**
     * Folds the field hashes in the same order equals compares them: start from 59 plus the title
     * hash, then for each later field multiply by 59 and add its hash, using 43 for null; int
     * overflow simply wraps. Example: with title and subtitle both null, 43 + 59 = 102, then 102 *
     * 59 + 43 = 6061. Because it uses the same getters as equals, equal profiles give equal
     * hashes.
     */
    @Override
    public int hashCode() {
        int i = 2 % 2;
        int step = opCounter + 19;
        opState = step % 128;
        int parity = step % 2;
        String titleValue = getTitle();
        int absent = 43;
        int titleHash;
        if (titleValue == null) {
            int nullStep = opState + 61;
            opCounter = nullStep % 128;
            int nullParity = nullStep % 2;
            titleHash = 43;
        } else {
            titleHash = titleValue.hashCode();
        }
        // Equal to the usual 1 * 59 + hash start, written as a single addition.
        int afterTitle = titleHash + 59;
        String subtitleValue = getSubtitle();
        int afterSubtitle = afterTitle * 59 + (subtitleValue == null ? 43 : subtitleValue.hashCode());
        String tokenValue = getToken();
        int tokenBase = afterSubtitle * 59;
        int tokenHash;
        if (tokenValue == null) {
            int nullStep = opCounter + 119;
            opState = nullStep % 128;
            int nullParity = nullStep % 2;
            tokenHash = 43;
        } else {
            tokenHash = tokenValue.hashCode();
        }
        int afterToken = tokenBase + tokenHash;
        WalletEntry2 contactValue = getContact();
        int contactBase = afterToken * 59;
        int contactHash;
        if (contactValue == null) {
            int nullStep = opCounter + 43;
            opState = nullStep % 128;
            int nullParity = nullStep % 2;
            contactHash = 43;
        } else {
            contactHash = contactValue.hashCode();
        }
        int afterContact = contactBase + contactHash;
        ConfigInfo locationValue = getLocation();
        int afterLocation = afterContact * 59 + (locationValue == null ? 43 : locationValue.hashCode());
        TokenBase avatarValue = getAvatar();
        int afterAvatar = afterLocation * 59 + (avatarValue == null ? 43 : avatarValue.hashCode());
        String certificateValue = getCertificateNotAfter();
        int afterCertificate = afterAvatar * 59 + (certificateValue == null ? 43 : certificateValue.hashCode());
        List<DeviceProfile2> passwordsValue = getSavePasswords();
        int afterPasswords = afterCertificate * 59 + (passwordsValue == null ? 43 : passwordsValue.hashCode());
        String noteValue = getNote();
        int noteBase = afterPasswords * 59;
        int noteHash;
        if (noteValue == null) {
            int nullStep = opCounter + 7;
            opState = nullStep % 128;
            int nullParity = nullStep % 2;
            noteHash = 43;
        } else {
            noteHash = noteValue.hashCode();
        }
        int afterNote = noteBase + noteHash;
        String remarkValue = getRemark();
        int remarkBase = afterNote * 59;
        int remarkHash;
        if (remarkValue == null) {
            int nullStep = opState + 117;
            opCounter = nullStep % 128;
            int nullParity = nullStep % 2;
            remarkHash = 43;
        } else {
            remarkHash = remarkValue.hashCode();
        }
        int afterRemark = remarkBase + remarkHash;
        String memoValue = getMemo();
        // absent holds 43, the same null value used for every other field.
        return afterRemark * 59 + (memoValue != null ? memoValue.hashCode() : absent);
    }

    /**
     * Reports whether other is an AccountProfile; equals calls it on the other object, so a
     * subclass can narrow what it will match.
     */
    protected boolean canEqual(Object other) {
        int i = 2 % 2;
        int step = opCounter + 51;
        int next = step % 128;
        opState = next;
        int parity = step % 2;
        boolean matches = other instanceof AccountProfile;
        if (parity == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        next += 125;
        opCounter = next % 128;
        if (next % 2 != 0) {
            int trap = 24 / 0;
        }
        return matches;
    }

    /**
     * Returns title; the counter steps around the read only change opState and opCounter, never
     * the field.
     */
    public String getTitle() {
        int i = 2 % 2;
        int step = opCounter + 29;
        int next = opState = step % 128;
        int parity = step % 2;
        String value = title;
        int nextStep = next + 81;
        opCounter = nextStep % 128;
        int nextParity = nextStep % 2;
        return value;
    }

    public String getSubtitle() {
        int i = 2 % 2;
        int step = opCounter + 73;
        int next = opState = step % 128;
        int parity = step % 2;
        String value = subtitle;
        int nextStep = next + 13;
        opCounter = nextStep % 128;
        int nextParity = nextStep % 2;
        return value;
    }

    public String getToken() {
        int i = 2 % 2;
        int step = opState + 3;
        opCounter = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return token;
    }

    public WalletEntry2 getContact() {
        int i = 2 % 2;
        int step = opCounter + 105;
        int next = step % 128;
        opState = next;
        if (step % 2 == 0) {
            throw null;
        }
        WalletEntry2 value = this.contact;
        next++;
        opCounter = next % 128;
        int parity = next % 2;
        return value;
    }

    public ConfigInfo getLocation() {
        int i = 2 % 2;
        int counter = AccountProfile.opCounter;
        int step = counter + 23;
        opState = step % 128;
        int parity = step % 2;
        ConfigInfo value = location;
        int nextStep = counter + 19;
        opState = nextStep % 128;
        if (nextStep % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return value;
    }

    // Decodes a string constant with the keyed stream cipher.
    private static void decrypt(int variant, String data, Object[] result) {
        // Any Throwable from the steps below, including checked exceptions from reflection,
        // reaches the outer catch and is rethrown unchecked through sneakyThrow.
        try {
            Object source = data;
            int i = 2 % 2;
            int step = stepA + 53;
            stepB = step % 128;
            if (step % 2 == 0) {
                int trap = 50 / 0;
                if (data != null) {
                    source = data.toCharArray();
                }
            } else if (data != null) {
                source = data.toCharArray();
            }
            // When data is null, source stays null, so this cast gives a null input array to
            // KeyCursor.prepare.
            char[] input = (char[]) source;
            KeyCursor cursor = new KeyCursor();
            // KeyCursor.prepare receives seedValue XORed with a fixed constant, the input chars
            // and variant, and returns the working array; its first four chars act as a key block
            // and are left out of the result.
            char[] decoded = KeyCursor.prepare(AccountProfile.seedValue ^ 0x7506d8232cb58a1fL, input, variant);
            // Decoding starts at index 4, and cursor.offset is the position counted from the first
            // output char, so position 4 has offset 0.
            cursor.position = 4;
            while (cursor.position < decoded.length) {
                cursor.offset = cursor.position - 4;
                int position = cursor.position;
                // Each char is first XORed with one of the four key chars chosen by position % 4;
                // for example position 6 uses decoded[2].
                long mixed = decoded[cursor.position] ^ decoded[cursor.position % 4];
                long offset = cursor.offset;
                long seed = AccountProfile.seedValue;
                Throwable error;
                failure: {
                    char charValue;
                    try {
                        Object[] args = new Object[3];
                        args[2] = seed;
                        args[1] = offset;
                        args[0] = mixed;
                        // The per-character method is found once by reflection, stored in the
                        // shared ReflectionCache.methods map under an int key, and taken from the
                        // cache on later calls; it receives the mixed value, the offset and
                        // seedValue, and returns the new char.
                        Object method = ReflectionCache.methods.get(-810723239);
                        if (method == null) {
                            Class type = (Class) ReflectionCache.loadClass((char) (61485
                                    - View.MeasureSpec.makeMeasureSpec(0, 0)),
                                    (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 642, 42 - Color.alpha(0));
                            byte zero = (byte) 0;
                            byte two = (byte) (zero + 2);
                            Object[] name = new Object[1];
                            decodeName(zero, two, (byte) (two - 2), name);
                            method = type.getMethod((String) name[0], long.class, long.class, long.class);
                            ReflectionCache.methods.put(-810723239, method);
                        }
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        error = e;
                        break failure;
                    }
                    // The result overwrites the char in place; since the loop starts at 4, the
                    // four key chars at positions 0 to 3 stay unchanged for every later position.
                    decoded[position] = charValue;
                    try {
                        // A second cached reflective method receives the cursor twice; the while
                        // loop can only end if this call moves cursor.position forward, because no
                        // other line here changes it.
                        Object[] args = new Object[2];
                        args[1] = cursor;
                        args[0] = cursor;
                        Object method = ReflectionCache.methods.get(1714602318);
                        if (method == null) {
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            Class type = (Class) ReflectionCache.loadClass((char) (28963
                                    - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)),
                                    587 - android.os.Process.getGidForName(""), 54 - View.getDefaultSize(0, 0));
                            byte zero = (byte) 0;
                            byte same = (byte) zero;
                            Object[] name = new Object[1];
                            decodeName(zero, same, (byte) same, name);
                            method = type.getMethod((String) name[0], Object.class, Object.class);
                            ReflectionCache.methods.put(1714602318, method);
                        }
                        ((Method) method).invoke(null, args);
                        continue;
                    } catch (Throwable e) {
                        error = e;
                    }
                }
                // Reflective invoke wraps an exception thrown by the called method, so the wrapped
                // cause is rethrown when present, letting callers see the original error.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            // Drops the four key chars: a working array of length 10 yields a 6-char string.
            String text = new String(decoded, 4, decoded.length - 4);
            int endStep = stepB + 101;
            stepA = endStep % 128;
            int endParity = endStep % 2;
            result[0] = text;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public TokenBase getAvatar() {
        int i = 2 % 2;
        int step = opCounter + 25;
        int next = step % 128;
        opState = next;
        if (step % 2 == 0) {
            throw null;
        }
        TokenBase value = avatar;
        next += 89;
        opCounter = next % 128;
        if (next % 2 != 0) {
            int trap = 59 / 0;
        }
        return value;
    }

    public List<DeviceProfile2> getSavePasswords() {
        int i = 2 % 2;
        int step = opState + 93;
        opCounter = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return savePasswords;
    }

    public String getNote() {
        int i = 2 % 2;
        int step = opCounter + 35;
        opState = step % 128;
        int parity = step % 2;
        String value = this.note;
        if (parity == 0) {
            int trap = 66 / 0;
        }
        return value;
    }

    public String getRemark() {
        int i = 2 % 2;
        int step = opState + 123;
        int next = opCounter = step % 128;
        int parity = step % 2;
        String value = remark;
        int nextStep = next + 35;
        opState = nextStep % 128;
        int nextParity = nextStep % 2;
        return value;
    }

    public String getMemo() {
        int i = 2 % 2;
        int step = opState + 113;
        int next = opCounter = step % 128;
        int parity = step % 2;
        String value = this.memo;
        int nextStep = next + 97;
        opState = nextStep % 128;
        int nextParity = nextStep % 2;
        return value;
    }

    /**
     * Builds one new JSONObject with a put per field, each under a key decoded afresh by decrypt;
     * JSONObject.put returns the same object, so every with* local names that one instance. Nested
     * objects go through the inherited toJsonObject, while strings and the savePasswords list are
     * put directly. JSONObject.put with a null value removes the key, so a null string field
     * leaves its key absent.
     */
    @Override
    public JSONObject toJson() throws JSONException {
        int i = 2 % 2;
        JSONObject json = new JSONObject();
        int titleVariant = 1 - View.resolveSizeAndState(0, 0, 0);
        Object[] titleKey = new Object[1];
        decrypt(titleVariant, "", titleKey);
        JSONObject withTitle = json.put(((String) titleKey[0]).intern(), title);
        int[] subtitleParams = {};
        Object[] subtitleKey = new Object[1];
        decrypt(subtitleParams, true, "", subtitleKey);
        JSONObject withSubtitle = withTitle.put(((String) subtitleKey[0]).intern(), subtitle);
        int tokenVariant = (ViewConfiguration.getPressedStateDuration() >> 16) + 1;
        Object[] tokenKey = new Object[1];
        decrypt(tokenVariant, "",
                tokenKey);
        JSONObject withToken = withSubtitle.put(((String) tokenKey[0]).intern(), token);
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // The variant is the sign of elapsedRealtime: -1, 0 or 1.
        int contactVariant = elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1;
        Object[] contactKey = new Object[1];
        decrypt(contactVariant, "",
                contactKey);
        JSONObject withContact = withToken.put(((String) contactKey[0]).intern(), toJsonObject(contact));
        int[] locationParams = {};
        Object[] locationKey = new Object[1];
        decrypt(locationParams, false, "", locationKey);
        JSONObject withLocation = withContact.put(((String) locationKey[0]).intern(), toJsonObject(location));
        int[] avatarParams = {};
        Object[] avatarKey = new Object[1];
        decrypt(avatarParams, false, "", avatarKey);
        JSONObject withAvatar = withLocation.put(((String) avatarKey[0]).intern(), toJsonObject(avatar));
        int[] certificateParams = {};
        Object[] certificateKey = new Object[1];
        decrypt(certificateParams, true, "", certificateKey);
        JSONObject withCertificate = withAvatar.put(((String) certificateKey[0]).intern(), certificateNotAfter);
        int[] passwordsParams = {};
        Object[] passwordsKey = new Object[1];
        decrypt(passwordsParams, true, "", passwordsKey);
        JSONObject withPasswords = withCertificate.put(((String) passwordsKey[0]).intern(), savePasswords);
        int[] noteParams = {};
        Object[] noteKey = new Object[1];
        decrypt(noteParams, true, "", noteKey);
        JSONObject withNote = withPasswords.put(((String) noteKey[0]).intern(), note);
        // TextUtils.indexOf finds no '0' in an empty string and returns -1, so the negation passes
        // 1.
        int remarkVariant = -TextUtils.indexOf("", '0', 0);
        Object[] remarkKey = new Object[1];
        decrypt(remarkVariant, "", remarkKey);
        JSONObject withRemark = withNote.put(((String) remarkKey[0]).intern(), remark);
        int[] memoParams = {};
        Object[] memoKey = new Object[1];
        decrypt(memoParams, true, "", memoKey);
        JSONObject withMemo = withRemark.put(((String) memoKey[0]).intern(), memo);
        int step = opCounter + 25;
        opState = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return withMemo;
    }

    /**
     * Fills every field from obj and returns this. The inherited withJsonObject runs on obj first,
     * before any inherited lookup reads a key, so that call must stay ahead of the reads. title
     * and token come from getStringValue, the other strings from getStringOr with an empty-string
     * default argument, contact, location and avatar from getObject, and savePasswords from
     * getList.
     */
    public AccountProfile readFields(JSONObject obj) throws JSONException {
        int i = 2 % 2;
        int step = opState + 11;
        opCounter = step % 128;
        int parity = step % 2;
        super.withJsonObject(obj);
        int titleVariant = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 1;
        Object[] titleKey = new Object[1];
        decrypt(titleVariant, "", titleKey);
        title = getStringValue(((String) titleKey[0]).intern());
        int[] subtitleParams = {};
        Object[] subtitleKey = new Object[1];
        decrypt(subtitleParams, true, "", subtitleKey);
        subtitle = getStringOr(((String) subtitleKey[0]).intern(), false, "");
        int tokenVariant = 1 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
        Object[] tokenKey = new Object[1];
        decrypt(tokenVariant, "",
                tokenKey);
        token = getStringValue(((String) tokenKey[0]).intern());
        int contactVariant = 1 - KeyEvent.keyCodeFromString("");
        Object[] contactKey = new Object[1];
        decrypt(contactVariant, "",
                contactKey);
        contact = getObject(((String) contactKey[0]).intern(), true, WalletEntry2.class);
        int[] locationParams = {};
        Object[] locationKey = new Object[1];
        decrypt(locationParams, false, "", locationKey);
        location = getObject(((String) locationKey[0]).intern(), true, ConfigInfo.class);
        int[] avatarParams = {};
        Object[] avatarKey = new Object[1];
        decrypt(avatarParams, false, "", avatarKey);
        // The avatar is read with class TokenData, not with TokenBase, the field's declared type.
        avatar = getObject(((String) avatarKey[0]).intern(), true, TokenData.class);
        int[] certificateParams = {};
        Object[] certificateKey = new Object[1];
        decrypt(certificateParams, true, "", certificateKey);
        certificateNotAfter = getStringOr(((String) certificateKey[0]).intern(), false, "");
        int[] passwordsParams = {};
        Object[] passwordsKey = new Object[1];
        decrypt(passwordsParams, true, "", passwordsKey);
        savePasswords = getList(((String) passwordsKey[0]).intern(), false, DeviceProfile2.class);
        int[] noteParams = {};
        Object[] noteKey = new Object[1];
        decrypt(noteParams, true, "", noteKey);
        note = getStringOr(((String) noteKey[0]).intern(), false, "");
        // Color.green(0) extracts the green channel of 0, which is 0, so the variant is 1.
        int remarkVariant = Color.green(0) + 1;
        Object[] remarkKey = new Object[1];
        decrypt(remarkVariant, "", remarkKey);
        remark = getStringOr(((String) remarkKey[0]).intern(), false, "");
        int[] memoParams = {};
        Object[] memoKey = new Object[1];
        decrypt(memoParams, true, "", memoKey);
        memo = getStringOr(((String) memoKey[0]).intern(), false, "");
        int endStep = opCounter + 65;
        opState = endStep % 128;
        int endParity = endStep % 2;
        return this;
    }

    public String getCertificateNotAfter() {
        int i = 2 % 2;
        int step = opState + 33;
        opCounter = step % 128;
        if (step % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return certificateNotAfter;
    }

    // Decodes a string constant from the shared character table.
    private static void decrypt(int[] params, boolean reverse, String data, Object[] result) {
        // Unlike the int overload, this one builds its text from a window of the static chars
        // table; data only supplies an optional byte mask with one byte per output char.
        try {
            Object source = data;
            int i = 2 % 2;
            if (data != null) {
                int step = stepB + 85;
                stepA = step % 128;
                if (step % 2 != 0) {
                    data.getBytes("");
                    throw null;
                }
                source = data.getBytes("");
            }
            byte[] mask = (byte[]) source;
            TableCursor cursor = new TableCursor();
            // params holds four values in order: start index in the table, window length, a shift
            // subtracted from each char at the end, and a rotation count.
            int start = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] table = AccountProfile.chars;
            Throwable error;
            failure: {
                // When chars is set, the whole table is remapped through a cached reflective
                // int-to-char method into a new array; the static table itself is not modified.
                if (table != null) {
                    int tableLength = table.length;
                    char[] mapped = new char[tableLength];
                    for (int index = 0; index < tableLength; index++) {
                        char raw = table[index];
                        char charValue;
                        try {
                            Object[] args = {(int) raw};
                            Object method = ReflectionCache.methods.get(1358085262);
                            if (method == null) {
                                char classKey = (char) TextUtils.getCapsMode("", 0, 0);
                                double degrees = android.telephony.cdma.CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                method = ((Class) ReflectionCache.loadClass(classKey,
                                        32 - (degrees > 0.0 ? 1
                                        : degrees == 0.0 ? 0 : -1),
                                        16 - (android.os.Process.myTid() >> 22))).getMethod("", int.class);
                                ReflectionCache.methods.put(1358085262, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break failure;
                        }
                        mapped[index] = charValue;
                    }
                    table = mapped;
                }
                char[] chunk = new char[length];
                // Copies length chars beginning at start; a start plus length beyond the table end
                // makes arraycopy throw.
                System.arraycopy(table, start, chunk, 0, length);
                // With a mask, each output char comes from the current char and the previous
                // output char (zero for the first), through one of two reflective methods chosen
                // by whether the mask byte equals 1.
                if (mask != null) {
                    char[] masked = new char[length];
                    cursor.index = 0;
                    char previous = '\0';
                    while (cursor.index < length) {
                        // The mask is indexed for every position below length, so it must hold at
                        // least length bytes.
                        if (mask[cursor.index] == 1) {
                            int maskStep = stepA + 35;
                            stepB = maskStep % 128;
                            if (maskStep % 2 == 0) {
                                int index = cursor.index;
                                char current = chunk[cursor.index];
                                char charValue;
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = (int) previous;
                                    args[0] = (int) current;
                                    Object method = ReflectionCache.methods.get(103665002);
                                    if (method == null) {
                                        long elapsedRealtime = SystemClock.elapsedRealtime();
                                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                        Class type = (Class) ReflectionCache.loadClass((char) (1
                                                - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)),
                                                1322 - (packedPositionForChild < 0L ? -1
                                                : packedPositionForChild == 0L ? 0 : 1),
                                                8 - (ViewConfiguration.getKeyRepeatTimeout() >> 16));
                                        byte zero = (byte) 0;
                                        Object[] name = new Object[1];
                                        decodeName(zero, (byte) (zero | 0x15), zero, name);
                                        method = type.getMethod((String) name[0], int.class, int.class);
                                        ReflectionCache.methods.put(103665002, method);
                                    }
                                    charValue = (Character) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    error = e;
                                    break failure;
                                }
                                masked[index] = charValue;
                                int trap = 60 / 0;
                            } else {
                                int index = cursor.index;
                                char current = chunk[cursor.index];
                                char charValue;
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = (int) previous;
                                    args[0] = (int) current;
                                    Object method = ReflectionCache.methods.get(103665002);
                                    if (method == null) {
                                        float pointLength = android.graphics.PointF.length(0.0F, 0.0F);
                                        long elapsedRealtime = SystemClock.elapsedRealtime();
                                        Class type = (Class) ReflectionCache.loadClass((char) (pointLength
                                                > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1),
                                                (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 1322,
                                                (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 8);
                                        byte zero = (byte) 0;
                                        Object[] name = new Object[1];
                                        decodeName(zero, (byte) (zero | 0x15), zero, name);
                                        method = type.getMethod((String) name[0], int.class, int.class);
                                        ReflectionCache.methods.put(103665002, method);
                                    }
                                    charValue = (Character) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    error = e;
                                    break failure;
                                }
                                masked[index] = charValue;
                            }
                        } else {
                            int index = cursor.index;
                            char current = chunk[cursor.index];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = ReflectionCache.methods.get(-1972867000);
                                if (method == null) {
                                    char classKey = (char) TextUtils.getOffsetAfter("", 0);
                                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                    Class type = (Class) ReflectionCache.loadClass(classKey,
                                            (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 1020,
                                            20 - (ViewConfiguration.getEdgeSlop() >> 16));
                                    byte zero = (byte) 0;
                                    Object[] name = new Object[1];
                                    decodeName(zero, (byte) (zero | 0x16), zero, name);
                                    method = type.getMethod((String) name[0], int.class, int.class);
                                    ReflectionCache.methods.put(-1972867000, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break failure;
                            }
                            masked[index] = charValue;
                        }
                        // Chaining uses the output char, so a change to one masked char alters
                        // every char after it.
                        previous = masked[cursor.index];
                        try {
                            Object[] args = new Object[2];
                            args[1] = cursor;
                            args[0] = cursor;
                            // A cached reflective call advances cursor.index; as in the int
                            // overload, the loop relies on it to finish.
                            Object method = ReflectionCache.methods.get(-246198189);
                            if (method == null) {
                                Class type = (Class) ReflectionCache.loadClass((char) (ViewConfiguration.getTapTimeout()
                                        >> 16), TextUtils.indexOf("", '0', 0) + 1013,
                                        8 - TextUtils.indexOf("", '0', 0, 0));
                                byte zero = (byte) 0;
                                Object[] name = new Object[1];
                                decodeName(zero, (byte) (zero | 0x17), zero, name);
                                method = type.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionCache.methods.put(-246198189, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break failure;
                        }
                        int loopStep = stepB + 103;
                        stepA = loopStep % 128;
                        int loopParity = loopStep % 2;
                    }
                    chunk = masked;
                }
                int pos;
                // Rotation is applied after masking, to the masked chars.
                if (rotation > 0) {
                    int rotateStep = stepA + 115;
                    stepB = rotateStep % 128;
                    if (rotateStep % 2 == 0) {
                        char[] copy = new char[length];
                        pos = 0;
                        System.arraycopy(chunk, 0, copy, 1, length);
                        System.arraycopy(copy, 1, chunk, length >>> rotation, rotation);
                        System.arraycopy(copy, rotation, chunk, 1, length / rotation);
                    } else {
                        // Left-rotates by rotation places: copy[0..rotation) moves to the end and
                        // the rest moves to the front; with length 5 and rotation 2, abcde becomes
                        // cdeab.
                        pos = 0;
                        char[] copy = new char[length];
                        System.arraycopy(chunk, 0, copy, 0, length);
                        int split = length - rotation;
                        System.arraycopy(copy, 0, chunk, split, rotation);
                        System.arraycopy(copy, rotation, chunk, 0, split);
                    }
                } else {
                    pos = 0;
                }
                // Reversal runs after rotation, so the order of these steps shapes the result:
                // reversing cdeab gives baedc.
                if (reverse) {
                    char[] reversed = new char[length];
                    while (true) {
                        cursor.index = pos;
                        if (cursor.index >= length) {
                            break;
                        }
                        reversed[cursor.index] = chunk[length - cursor.index - 1];
                        pos = cursor.index + 1;
                    }
                    chunk = reversed;
                }
                // Each char is lowered by params[2]; with a shift of 3, 'd' becomes 'a'. A shift
                // of zero or below skips this step.
                if (shift > 0) {
                    int next = 0;
                    while (true) {
                        cursor.index = next;
                        if (cursor.index >= length) {
                            break;
                        }
                        chunk[cursor.index] = (char) (chunk[cursor.index] - params[2]);
                        next = cursor.index + 1;
                    }
                }
                result[0] = new String(chunk);
                return;
            }
            // As in the int overload, a wrapped cause from reflection is rethrown in place of its
            // wrapper.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Sets the seed and character table read by the decrypt overloads; the static initializer
     * calls it after resetting the counters and before the first decrypt call.
     */
    static void initState() {
        seedValue = 4934499819432511738L;
        chars = new char[]{};
    }

    // Builds a reflective method name from the key byte table.
    private static void decodeName(short lengthSeed, byte base, short offsetSeed, Object[] result) {
        // The output has 1 - 4*lengthSeed bytes and its first byte is 120 - base; each further
        // byte adds the next keyBytes entry. Every shown caller passes a lengthSeed of 0, which
        // gives one byte and no table read, while a lengthSeed of -1 would give five bytes.
        int value = 120 - base;
        int scaled = lengthSeed * 4;
        byte[] table = keyBytes;
        // index starts at 4*offsetSeed + 4, so offsetSeed selects a run of deltas aligned to four
        // bytes.
        int index = offsetSeed * 4 + 4;
        byte[] out = new byte[1 - scaled];
        int last = 0 - scaled;
        int pos = -1;
        if (table == null) {
            value = last + index++;
        }
        while (true) {
            pos++;
            out[pos] = (byte) value;
            if (pos == last) {
                // new String(out, 0) is the high-byte constructor: each byte becomes a char whose
                // high byte is 0.
                result[0] = new String(out, 0);
                return;
            }
            byte delta = table[index];
            index++;
            value += delta;
        }
    }

    /**
     * Sets the delta table read by decodeName; the static initializer runs it first, before any
     * decrypt call.
     */
    static void initKeyBytes() {
        keyBytes = new byte[]{};
        keyOffset = 44;
    }

    /**
     * Rethrows any Throwable, checked or not, without a throws clause: T is inferred as
     * RuntimeException at call sites and the cast is erased. The RuntimeException return type lets
     * callers write throw sneakyThrow(t), so the compiler treats that path as ending there.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
