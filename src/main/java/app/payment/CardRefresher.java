/*
 * Parses a card update given as JSON into a SignedCredential and prepares its profile. Profile
 * fields are decoded when the title length is not one of the accepted lengths, and the shared
 * AesCipher is configured when alias and session id are present. dispatchUpdate then either merges
 * the credential into a stored card (handleCardRequest) or inserts it as new (completeUpdate).
 * refreshCard is the public entry and delegates to processCardUpdate, which reports parse failures
 * through the callback instead of throwing. Several strings are built at run time by decodeString,
 * which mixes characters through methods looked up by reflection and cached in ReflectionCache.
 * The static counters stateA/stateB and seqOne/seqTwo are shared by every call.
 */
package app.payment;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.cysafen.cbp.application.Failure;
import com.cysafen.cbp.generic.common.model.ApiPaths;
import com.cysafen.cbp.wallet.common.model.PaymentMode;

import java.lang.reflect.Method;
import java.security.Security;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * The static initializer must run initData and initKeys before it calls decodeString, because
 * decoding reads keyBytes, hashSeed, hashKey and charKey.
 */
public class CardRefresher extends NfcAidRegistrar {

    /**
     * Created on first use by getInstance; after that every call returns this same object.
     */
    private static CardRefresher instance;

    static {
        keyMask = 0;
        // initData must come before the decodeString call below: the reflective lookups inside
        // decodeString build method names from keyBytes through bytesToString.
        initData();
        seqOne = 0;
        seqTwo = 1;
        stateA = 0;
        stateB = 1;
        // Without this call the XOR terms in decodeString would still hold zero when cacheKey is
        // decoded, and cacheKey would get a different value.
        initKeys();
        long packed = ExpandableListView.getPackedPositionForChild(0, 0);
        // The character passed as keyChar is the constant minus the sign (-1, 0 or 1) of the
        // packed position.
        char c = (char) (0x8289 - (packed < 0 ? -1 : (packed == 0 ? 0 : 1)));
        // A character that is not found gives -1 from lastIndexOf, so off becomes 0.
        int off = TextUtils.lastIndexOf("", '0', 0) + 1;
        Object[] out = new Object[1];
        CardRefresher.decodeString("", c, "", "", off, out);
        // cacheKey is final, so this is its only assignment; it happens once, when the class
        // loads.
        cacheKey = ((String) out[0]).intern();
        stateA = (CardRefresher.stateB + 95) % 128;
        int i = (CardRefresher.stateB + 95) % 2;
    }
    /**
     * Declared after the static block with no initializer, so the array that initData stores is
     * kept; an initializer here would run later in textual order and replace it.
     */
    private static byte[] keyBytes;
    private static int keyMask;

    public static CardRefresher getInstance() {
        int i = 2 % 2;

        stateA = (stateB + 89) % 128;
        int i1 = (stateB + 89) % 2;
        if (i1 != 0) {
            throw null;
        }

        if (instance == null) {
            instance = new CardRefresher();
        }
        CardRefresher obj = instance;
        stateA = (stateB + 35) % 128;
        int i2 = (stateB + 35) % 2;
        return obj;
    }

    protected CardRefresher() {
    }

    /**
     * Passes an empty string as input; processCardUpdate never reads that parameter.
     */
    public void refreshCard(String json, ApduCallback callback) {
        int i = 2 % 2;
        stateA = (stateB + 71) % 128;
        int i1 = (stateB + 71) % 2;
        if (i1 != 0) {
            processCardUpdate("", json, callback);
            ((Object) null).hashCode();
            throw null;
        }
        processCardUpdate("", json, callback);
    }

    /**
     * Runs parse, decode, optional cipher setup, then dispatch, in that order. Any Exception on
     * the way, including bad JSON, a null profile field at the length check, or a
     * ClassCastException, ends in callback.reportFailure(PARSE_ERROR) with nothing saved.
     */
    public void processCardUpdate(final String input, String json, final ApduCallback callback) {
        int i = 2 % 2;

        try {
            final SignedCredential credential = (SignedCredential) new SignedCredential().parseJson(new JSONObject(json));

            credential.prepare();

            // The metadata value is replaced by the normalized raw value before any profile field
            // is read.
            credential.getMetadata().setValue(normalize(credential.getRawValue()));
            // The same shared AesCipher is attached to the profile at the end, whether or not it
            // is configured here.
            final AesCipher cipher = AesCipher.getInstance();
            final UserProfile userProfile = credential.getContent().getCard().getProfile();
            // The five originals are read before any setter runs, so each field is decoded from
            // its undecoded value.
            String dataAtOffset10b = userProfile.getTitleText();
            String extString = userProfile.getAlias();
            String extString1 = userProfile.getSessionId();
            String extString2 = userProfile.getLocale();
            String extString5 = userProfile.getRegion();

            // Only the title's length picks the case. Lengths 176, 248 and 128 are kept as they
            // are, and 144 is caught by the inner test. Any other length, for example 100, strips
            // two characters from every field (leaving 98 for the title) and decodes all five.
            if (!((dataAtOffset10b.length() == LENGTH_D || dataAtOffset10b.length() == LENGTH_A || dataAtOffset10b.length() == LENGTH_B))) {
                stateA = (stateB + 105) % 128;
                int i1 = (stateB + 105) % 2;
                // Values of any other length still carry a two-character prefix and must be decoded
                if (dataAtOffset10b.length() != LENGTH_C) {
                    try {
                        stateB = (stateA + 51) % 128;
                        int i2 = (stateA + 51) % 2;
                        // A field shorter than two characters throws on substring. That failure,
                        // like a codec error, goes to the inner catch.
                        userProfile.setTitleText(ServiceLocator.getCodec().decode(dataAtOffset10b.substring(2)));
                        userProfile.setAlias(ServiceLocator.getCodec().decode(extString.substring(2)));
                        userProfile.setSessionId(ServiceLocator.getCodec().decode(extString1.substring(2)));
                        userProfile.setLocale(ServiceLocator.getCodec().decode(extString2.substring(2)));
                        userProfile.setRegion(ServiceLocator.getCodec().decode(extString5.substring(2)));
                    } catch (Exception e) {
                        // Setters that already ran stay applied to this profile, but the early
                        // return keeps the partly decoded credential from being dispatched.
                        callback.reportFailure(Failure.PARSE_ERROR);
                        return;
                    }
                }
            }
            String s;
            String g,ciphertext,algo;
            // Alias and session id are read again after decoding, so the cipher gets the decoded
            // values.
            if (hasValidTokens(credential)) {
                char c = (char) (33418 - TextUtils.getCapsMode("", 0, 0));
                int blue = Color.blue(0);
                Object[] out = new Object[1];
                CardRefresher.decodeString("", c, "", "", blue, out);
                s = ((String) out[0]).intern();
                g = userProfile.getAlias();
                ciphertext = userProfile.getSessionId();
                char c1 = (char) (TextUtils.lastIndexOf("", '0', 0) + 21295);
                int offsetAfter = TextUtils.getOffsetAfter("", 0);
                Object[] out1 = new Object[1];

                CardRefresher.decodeString("", c1, "", "", offsetAfter, out1);
                algo = ((String) out1[0]).intern();
                // Security.getProvider returns null when no installed provider has the decoded
                // name, and that null is passed to configure as it is.
                cipher.configure(s, g, ciphertext, Security.getProvider(algo));
            }

            userProfile.setExtra(cipher);
            // Runs inside the try, so exceptions from storing or merging also become PARSE_ERROR.
            dispatchUpdate(credential,callback);
        } catch (Exception e) {
            callback.reportFailure(Failure.PARSE_ERROR);
        }
    }

    /**
     * Copies input into seed and keyStr into key. It mixes keyChar into seed[0] and shift into
     * key[2]. Then, for each character of format, it produces one output character, writing the
     * resulting string to output[0]. A null input or keyStr makes the array copy throw, and
     * rethrow propagates that failure unchanged.
     */
    private static void decodeString(String input, char keyChar, String format, String keyStr, int shift, Object[] output) {
        try {
            int i = 2 % 2;
            char[] keyChars = (char[]) (keyStr != null ? keyStr.toCharArray() : keyStr);
            char[] formatChars = (char[]) (format != null ? format.toCharArray() : format);

            Object inputObject;
            if (input != null) {
                int i1 = seqTwo + 17;
                seqOne = i1 % 128;
                int i2 = i1 % 2;
                inputObject = input.toCharArray();
            } else {
                inputObject = input;
            }
            char[] inputChars = (char[]) inputObject;
            // helper carries the loop position in index, and a value that the reflective methods
            // leave for reading at the end of each step.
            CipherState helper = new CipherState();

            char[] seed = new char[inputChars.length];
            char[] key = new char[keyChars.length];
            System.arraycopy(inputChars, 0, seed, 0, seed.length);
            System.arraycopy(keyChars, 0, key, 0, key.length);
            seed[0] ^= keyChar;
            key[2] += (char) shift;

            char[] result = new char[formatChars.length];
            helper.index = 0;
            while (helper.index < formatChars.length) {
                int i1 = seqOne + 7;
                seqTwo = i1 % 128;
                int i2 = i1 % 2;
                int result1;
                int result2;
                try {
                    Object[] myparam = {helper};
                    // Each method is cached under a fixed integer key. Only the first lookup loads
                    // the class and builds the method name through bytesToString; later loop
                    // passes reuse the cached Method.
                    Object method1 = ReflectionCache.methods.get(-1246524246);
                    if (method1 == null) {
                        Class cls = (Class) ReflectionCache.loadClass((char) TextUtils.indexOf("", "", 0),
                                Gravity.getAbsoluteGravity(0, 0) + 1377, (ViewConfiguration.getTouchSlop() >> 8) + 10);
                        byte b = (byte) (keyMask & 6);
                        byte b1 = (byte) -1;
                        Object[] name = new Object[1];
                        bytesToString(b, b1, (byte) (b1 + 1), name);
                        method1 = cls.getMethod((String) name[0], Object.class);
                        ReflectionCache.methods.put(-1246524246, method1);
                    }
                    // result1 selects an entry of key and result2 selects an entry of seed; both
                    // come from the current helper state.
                    result1 = (Integer) ((Method) method1).invoke(null, myparam);

                    Object[] param2 = {helper};
                    Object method2 = ReflectionCache.methods.get(-1675310477);
                    if (method2 == null) {
                        double degrees = android.telephony.cdma.CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        char c1 = (char) (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1);
                        int classIndex = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 1291;
                        double degrees1 = android.telephony.cdma.CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        Class cls = (Class) ReflectionCache.loadClass(c1, classIndex,
                                (degrees1 > 0.0 ? 1 : degrees1 == 0.0 ? 0 : -1) + 9);
                        byte b = (byte) (keyMask & 5);
                        byte b1 = (byte) -1;
                        Object[] name = new Object[1];
                        bytesToString(b, b1, (byte) (b1 + 1), name);
                        method2 = cls.getMethod((String) name[0], Object.class);
                        ReflectionCache.methods.put(-1675310477, method2);
                    }
                    result2 = (Integer) ((Method) method2).invoke(null, param2);
                } catch (Throwable e) {
                    // Method.invoke wraps a thrown exception in InvocationTargetException, so the
                    // cause is unwrapped to rethrow the original failure.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }

                // seed is read at index % 4, so once format has four or more characters seed needs
                // at least four entries.
                int i15 = seed[helper.index % 4] * 32718;
                char c3 = key[result1];
                try {
                    Object method3 = ReflectionCache.methods.get(-1744654287);
                    if (method3 == null) {
                        char c2 = (char) (ViewConfiguration.getScrollDefaultDelay() >> 16);
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        float maxVolume = AudioTrack.getMaxVolume();
                        Class cls = (Class) ReflectionCache.loadClass(c2,
                                (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 272,
                                (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 24);
                        byte b = (byte) 0;
                        byte b1 = (byte) (b - 1);
                        Object[] name = new Object[1];
                        bytesToString(b, b1, (byte) (b1 + 1), name);
                        method3 = cls.getMethod((String) name[0], Object.class, int.class, int.class);
                        ReflectionCache.methods.put(-1744654287, method3);
                    }
                    ((Method) method3).invoke(null, new Object[]{helper, i15, (int) c3});
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }

                int i19 = seed[result2] * 32718;
                char c4 = key[result1];
                char charValue;
                try {
                    Object method4 = ReflectionCache.methods.get(1388934699);
                    if (method4 == null) {
                        method4 = ((Class) ReflectionCache.loadClass((char) ((ViewConfiguration.getScrollBarFadeDuration()
                                >> 16) + 23951), (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 155,
                                23 - TextUtils.getCapsMode("", 0, 0))).getMethod("", int.class, int.class);
                        ReflectionCache.methods.put(1388934699, method4);
                    }
                    charValue = (Character) ((Method) method4).invoke(null, new Object[]{i19, (int) c4});
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }

                // key and seed are changed in place, so each output character depends on every
                // earlier step; reordering these writes changes all later characters.
                key[result2] = charValue;
                seed[result2] = helper.value;

                char i21 = formatChars[helper.index];

                // All three fields are XORed with the same long constant. The combined long is
                // cast to int and then to char, so only its low 16 bits reach the result.
                result[helper.index] = (char) (int) (seed[result2] ^ i21
                        ^ (CardRefresher.hashSeed ^ 0xd5d384e815b0004fL)
                        ^ (int) (CardRefresher.hashKey ^ 0xd5d384e815b0004fL)
                        ^ (char) (int) (CardRefresher.charKey ^ 0xd5d384e815b0004fL));
                helper.index++;
            }
            String decoded = new String(result);
            int i3 = seqTwo + 35;
            seqOne = i3 % 128;
            if (i3 % 2 != 0) {
                int i4 = 25 / 0;
                output[0] = decoded;
                return;
            }
            output[0] = decoded;
        } catch (Throwable thrown) {
            // rethrow lets any Throwable, checked or not, escape without being wrapped.
            throw rethrow(thrown);
        }
    }

    /**
     * A card id that is already stored goes to the merge path; any other id is inserted as a new
     * card.
     */
    protected void dispatchUpdate(SignedCredential credential, ApduCallback callback) {
        int i = 2 % 2;
        stateB = (stateA + 7) % 128;
        int i2 = (stateA + 7) % 2;
        if (isCardStored(credential.getId())) {
            stateB = (stateA + 33) % 128;
            int i1 = (stateA + 33) % 2;
            if (i1 == 0) {
                handleCardRequest(credential, callback);
                throw null;
            }
            handleCardRequest(credential, callback);
        } else {
            completeUpdate(credential, callback);
        }
    }

    @Override
    public void handleCardRequest(Card2 card, ApduCallback callback) {
        int i = 2 % 2;

        try {
            SignedCredential existing = (SignedCredential) ServiceLocator.getPolicyFactory().findById(card.getId());
            SignedCredential incoming = (SignedCredential) card;
            incoming.getContent().getCard().getProfile().setToken(existing.getContent().getCard().getProfile().getToken());
            incoming.getContent().getCard().getProfile().getDetails().setStatus(existing.getContent().getCard().getProfile().getDetails().getStatus());
            // card and incoming are the same object, so the cached card already holds the copied
            // token and status.
            ServiceLocator.getCardCache().store(card);
            super.handleCardRequest(incoming, callback);
        } catch (CardException e) {
            callback.reportFailure(Failure.CARD_NOT_FOUND);
            stateB = (stateA + 93) % 128;
            int i2 = (stateA + 93) % 2;
            return;
        }
        stateB = (stateA + 97) % 128;
        int i4 = (stateA + 97) % 2;
        stateB = (stateA + 93) % 128;
        int i5 = (stateA + 93) % 2;
    }

    /**
     * Inserts the credential; a false result is reported as SAVE_FAILED. On success the callback
     * is not called here. When no default card exists, the id's stored value is removed, a decoded
     * PaymentMode is stored and the registry is refreshed. After that, listeners are told through
     * onCardAdded, a CARDS bus event and a CARD_ADDED analytics event.
     */
    private void completeUpdate(final SignedCredential credential, final ApduCallback callback) {
        int i = 2 % 2;
        stateB = (stateA + 69) % 128;
        int i1 = (stateA + 69) % 2;
        if (i1 == 0) {
            ServiceLocator.getPolicyFactory().insert(credential);
            ((Object) null).hashCode();
            throw null;
        }
        if (ServiceLocator.getPolicyFactory().insert(credential)) {
            if (!hasDefaultCard()) {

                ByteHolder holder = (ByteHolder) ServiceLocator.dispatchByHash(new Object[0], -1481583596, 1481583609, (int) System.currentTimeMillis());
                holder.removeValue(credential.getId());

                // The holder is fetched a second time before the payment mode is stored.
                holder = (ByteHolder) ServiceLocator.dispatchByHash(new Object[0], -1481583596, 1481583609, (int) System.currentTimeMillis());
                char c = (char) (29355 - TextUtils.getOffsetBefore("", 0));
                Object[] out = new Object[1];
                decodeString("", c, "", "", TextUtils.getTrimmedLength(""), out);
                Object obj = out[0];
                // Enum valueOf throws IllegalArgumentException if the decoded name matches no
                // constant; when called from processCardUpdate, that becomes PARSE_ERROR.
                PaymentMode valueOf = PaymentMode.valueOf(((String) obj).intern());
                holder.storePaymentMode(valueOf);


                ServiceLocator.getRegistryHolder().refresh();
            }

            onCardAdded(credential);

            EventBus2.getInstance().post(new BusEvent3(ApiPaths.CARDS));

            RequestFactory.createRequestBuilder(AnalyticsEvent.CARD_ADDED, AnalyticsKey.WALLET).withCardId(credential.getId()).withTarget(credential.getId()).withTokenType(credential.getTokenType()).withLabel(AnalyticsLabel.SUCCESS).send();
            stateA = (stateB + 29) % 128;
            int i2 = (stateB + 29) % 2;
        } else {
            callback.reportFailure(Failure.SAVE_FAILED);
        }
    }

    /**
     * True only when alias and session id are both non-null and non-empty; for example, alias "ab"
     * with session id "" gives false.
     */
    private boolean hasValidTokens(SignedCredential credential) {
        int i = 2 % 2;
        stateA = (stateB + 47) % 128;
        int i1 = (stateB + 47) % 2;
        UserProfile user = credential.getContent().getCard().getProfile();

        boolean z2 = true;
        if (user.getAlias() != null) {
            stateA = (stateB + 53) % 128;
            int i2 = (stateB + 53) % 2;
            if (i2 != 0) {
                user.getAlias().isEmpty();
                throw null;
            }
            z2 = user.getAlias().isEmpty();
        }
        if (z2) {
            stateB = (stateA + 111) % 128;
            int i3 = (stateA + 111) % 2;
        }
        boolean z1 = user.getSessionId() == null || user.getSessionId().isEmpty();
        return !z2 && !z1;

    }

    /**
     * The name is always added, even when it is null. altName is added only when
     * ByteUtils.noneNull returns false for it and it is not empty. The resulting list is passed to
     * matchesAny.
     */
    public boolean collectNames(Card2 c) {
        int i = 2 % 2;

        Object[] names = new Object[1];
        UserProfile pr = ((SignedCredential) c).getContent().getCard().getProfile();
        List obj = new ArrayList();
        obj.add(pr.getName());
        names[0] = pr.getAltName();

        if (!ByteUtils.noneNull(names)) {
            stateB = (stateA + 77) % 128;
            int i1 = (stateA + 77) % 2;
            if (!pr.getAltName().isEmpty()) {
                stateB = (stateA + 45) % 128;
                int i2 = (stateA + 45) % 2;
                obj.add(pr.getAltName());
            }
        }

        return matchesAny(obj);
    }

    /**
     * Sets the three values that decodeString XORs into every output character.
     */
    static void initKeys() {
        hashSeed = -8262162294064190445L;
        hashKey = 363855951;
        charKey = 'O';
    }

    /**
     * Fills keyBytes and sets keyMask to 0xff, so the masks 6 and 5 in decodeString pass 6 and 5
     * to bytesToString.
     */
    static void initData() {
        {
            keyBytes = new byte[]{

            };
        }
        keyMask = 0xff;
    }

    /**
     * Builds a string of z*3+1 bytes. The first byte is 121 - x, and each later byte adds the next
     * keyBytes entry, starting at index y+5. For example, z = 1 with y = -1 reads entries 4, 5 and
     * 6. The hibyte-0 String constructor maps each byte to the char of its unsigned value.
     */
    private static void bytesToString(final int x, final short y, final byte z, final Object[] returnArray) {
        final byte[] arr = keyBytes;
        int value = 121 - x;
        final int length = z * 3 + 1;
        int srcIndex = y + 4;
        final byte[] newByteArray = new byte[length];
        int pos = 0;
        if (arr == null) {
            value += length;
        }
        while (true) {
            int next = pos + 1;
            newByteArray[pos] = (byte) value;
            if (next == length) {
                returnArray[0] = new String(newByteArray, 0);
                return;
            }
            srcIndex++;
            value += arr[srcIndex];
            pos = next;
        }
    }

    /**
     * The cast to T means no checked exception has to be declared. The RuntimeException return
     * type only lets callers write "throw rethrow(...)"; nothing is returned.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }


    /**
     * Title lengths that are kept undecoded, together with LENGTH_C.
     */
    private static final int LENGTH_A = 248;
    private static final int LENGTH_B = 128;
    private static final int LENGTH_C = 144;
    private static final int LENGTH_D = 176;
    private static final int shift = 2;
    private static final String cacheKey;
    /**
     * These counters are changed mod 128 on most calls, and their parity picks branches. They have
     * no initializer here, so the values set in the static block stay.
     */
    private static int stateA, stateB;
    private static long hashSeed;
    private static int hashKey;
    private static char charKey;
    private static int seqOne, seqTwo;

}
