/*
 * Holds RSA key material both as a KeyPair and as separate byte arrays, and packs chosen parts
 * with two salts and four single-byte fields into a packet that starts and ends with fixed marker
 * bytes. The parts arrive in one of two ways: through the constructor, which checks the salts and
 * format, copies the bundle's arrays and clones them; or through generateKeyPair,
 * setPublicKeyParts and setPrivateKey, which convert a key's BigInteger values into bytes.
 * splitKeyRange (or setHeadKey) and setIvBytes must run before buildPacket, which writes both
 * arrays. equals, hashCode and toString walk the same field list through the getters. Exception
 * messages and toString labels are built at run time by two static routines that read shared
 * static tables and call methods resolved by reflection and cached.
 */
package app.payment;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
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

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.security.KeyPair;
import java.security.PrivateKey;
import java.security.interfaces.RSAPrivateCrtKey;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.util.Arrays;

import org.apache.commons.lang3.ArrayUtils;

/**
 * Base class holding an RSA key pair together with its raw byte parts.
 */
public abstract class BaseRsaKeys implements ByteKeys {

    /**
     * Multiplier generateKeyPair applies to its size argument to get the bit length passed to key
     * generation; a size of 256 requests 2048 bits.
     */
    private static final int blockSize = 8;

    private static final int keyTypeTag = 3;

    private static final int formatVersion = 2;

    /**
     * Byte table decodeName reads when it builds a method name; initStatics sets it at the start
     * of the static block.
     */
    private static byte[] xorKeyBytes;

    private static int xorKeyOffset;

    /**
     * Second argument of the per-char transform that decodeShifted applies after adding its offset
     * to each source char.
     */
    private static int shiftKey;

    /**
     * Shared char table decodeChained reads from index start onward; a call needs start + length
     * to stay inside it, or the read throws ArrayIndexOutOfBoundsException, which decodeChained
     * rethrows unchanged.
     */
    private static char[] encodedChars;

    /**
     * Passed, together with each char's position and the caller's key, to the mixing step of
     * decodeChained.
     */
    private static long charKey;

    /**
     * First byte of every packet from buildPacket; footerMarker below is always the last byte.
     */
    protected static final byte headerMarker = 106;

    protected static final byte footerMarker = -68;

    /**
     * Stays null until generateKeyPair or setKeyPair assigns it; equals and hashCode handle the
     * null case on their own.
     */
    protected KeyPair keyPair = null;

    protected byte[] publicExponent;
    protected byte[] privateExponent;
    protected byte[] modulus;
    protected byte typeByte = 1;
    protected byte versionByte = 1;
    /**
     * The constructor fills flagA and flagB from the bundle's mode and index, but
     * setPublicKeyParts overwrites both with length values, so whichever ran last decides what
     * buildPacket writes.
     */
    protected byte flagA = 0;
    protected byte flagB = 0;
    /**
     * Written into each packet right after headKey; it must be non-null by the time buildPacket
     * runs.
     */
    public byte[] ivBytes;
    /**
     * headKey and tailKey are set by splitKeyRange or their setters; only headKey goes into the
     * packet, while tailKey only takes part in equals, hashCode and toString.
     */
    protected byte[] headKey;
    protected byte[] tailKey;
    protected byte[] saltA;
    protected byte[] saltB;

    /**
     * CRT values as stored by setPrivateKey, each with one leading zero sign byte removed when
     * BigInteger added one.
     */
    protected byte[] primeP;
    protected byte[] primeQ;
    protected byte[] primeExponentP;
    protected byte[] primeExponentQ;
    protected byte[] crtCoefficient;

    static {
        // initStatics runs first, so the name table and the char keys are all set once class
        // initialisation finishes, before any decoder can run.
        initStatics();
        shiftKey = -386611597;
        encodedChars = new char[]{};
        charKey = -682260422150182566L;
    }

    /**
     * Splits the modulus into a head and a tail part.
     * 
     * @param from The starting index
     * @param to The ending index
     */
    protected void splitKeyRange(int from, int to) {
        // With from = 0 and to = 9, len is 10: headKey gets modulus bytes 1 to 9 (nine bytes) and
        // tailKey gets byte 10 to the end.
        int len = to - from + 1; 
        // The head always starts at index 1 whatever from is, so byte 0 of the modulus lands in
        // neither part; when setPublicKeyParts produced the modulus with its top bit set, that
        // byte is the zero sign byte.
        headKey = ArrayUtils.subarray(modulus, 1, len);
        tailKey = ArrayUtils.subarray(modulus, len, modulus.length);
    }

    /**
     * Returns the primeP array itself, not a copy, so a caller that changes it changes this
     * object.
     */
    @Override
    public byte[] getRawSalt() {
        return primeP; 
    }

    /**
     * Returns the primeQ array as stored by setPrivateKey or setPrimeQ.
     */
    @Override
    public byte[] getPrimeBytes() {
        return primeQ; 
    }

    /**
     * Returns primeExponentQ, the same array that getPrimeExponentQRaw returns.
     */
    @Override
    public byte[] getPrimeQBytes() {
        return primeExponentQ; 
    }

    @Override
    public byte[] getPrimeExponentQRaw() {
        return primeExponentQ;
    }

    /**
     * Returns the CRT coefficient array.
     */
    @Override
    public byte[] getPrimeExponentQBytes() {
        return crtCoefficient; 
    }

    @Override
    public byte[] getPublicExponentBytes() {
        return publicExponent;
    }

    @Override
    public byte[] getTailKeyBytes() {
        return tailKey;
    }

    @Override
    public KeyPair getPair() {
        return keyPair;
    }

    @Override
    public boolean isKeyPairNull() {
        if (keyPair == null) {
            return true;
        }

        return false;
    }

    /**
     * Supplied by subclasses; getPrivateExponentRaw takes part in equals, hashCode and toString,
     * so its result has to stay the same while the object's fields are unchanged, or a stored
     * instance can no longer be found in a hash set.
     */
    @Override
    public abstract byte getRawVersion();

    @Override
    public abstract byte[] getRawIv();

    @Override
    public abstract byte[] getPrivateExponentRaw();

    /**
     * Default constructor.
     */
    public BaseRsaKeys() {
    }

    /**
     * Constructs the base with necessary key material and formatting options.
     * 
     * @param saltA Salt value A
     * @param saltB Salt value B
     * @param typeAndCrypto Key type and cryptographic profile
     * @param bundle Key options bundle
     * @throws CryptoException2 if initialization fails
     */
    public BaseRsaKeys(byte[] saltA,
            byte[] saltB,
            ByteKeys.KeyFormat typeAndCrypto,
            KeyBundle2 bundle)
                    throws CryptoException2 {

        // The salts are checked first, so a wrong salt length is reported even when the format or
        // profile is also missing.
        checkKeyLengths(saltA, saltB);
        // bundle.getProfile() is called here before any check, so a null bundle ends in a
        // NullPointerException rather than CryptoException2.
        validateInputs(typeAndCrypto, bundle.getProfile());
        // Cloned, so the caller can go on using its own arrays without changing this object.
        this.saltA = ArrayUtils.clone(saltA);
        this.saltB = ArrayUtils.clone(saltB);
        typeByte = typeAndCrypto.getValue();
        versionByte = bundle.getProfile().getValue();
        flagA = bundle.getMode();
        flagB = bundle.getIndex();
        // Bundle references are stored first; copyKeyParts then swaps each non-null one for a
        // clone, and null ones stay null, which generateKeyPair reads as parts still missing.
        publicExponent = bundle.getIv();
        privateExponent = bundle.getMac();
        modulus = bundle.getKey();
        copyKeyParts(publicExponent, privateExponent, modulus);
    }

    /**
     * Writes the header fields between the header and the footer marker.
     */
    protected byte[] buildPacket(byte tag, byte[] payload)
            throws IOException {
        // Layout: marker, tag, payload, saltA (2), saltB (3), type, version, flagA, flagB,
        // headKey, ivBytes, marker; the length is 12 plus the three arrays, so a 4-byte payload,
        // 9-byte head and 16-byte IV give 41 bytes.
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        stream.write(new byte[]{headerMarker});
        stream.write(new byte[]{tag});
        stream.write(payload);
        stream.write(saltA);
        stream.write(saltB);
        stream.write(new byte[]{typeByte});
        stream.write(new byte[]{versionByte});
        stream.write(new byte[]{flagA});
        stream.write(new byte[]{flagB});
        // OutputStream.write(byte[]) reads the array's length, so a null headKey, ivBytes, payload
        // or salt throws NullPointerException here.
        stream.write(headKey);
        stream.write(ivBytes);
        stream.write(new byte[]{footerMarker});
        return stream.toByteArray();
    }

    public KeyPair getKeyPair() {
        return keyPair;
    }

    @Override
    public boolean equals(final Object other) {
        // Identity short-cut, then a type check, then field-by-field comparison in the same order
        // hashCode uses.
        if (other == this) {
            return true;
        }

        if (!(other instanceof BaseRsaKeys)) {
            return false;
        }

        final BaseRsaKeys that = (BaseRsaKeys) other;

        // Asks the other object's isSameType, so a subclass that narrows it also refuses
        // comparison from this side and equals stays symmetric.
        if (!that.isSameType(this)) {
            return false;
        }

        // KeyPair does not override equals, so two non-null pairs match only when both objects
        // refer to the same KeyPair.
        if (this.getKeyPair() == null) {
            if (that.getKeyPair() != null) {
                return false;
            }
        } else if(!this.getKeyPair().equals(that.getKeyPair())) {
            return false;
        }
        // The remaining fields are compared by content through the getters, so subclass overrides
        // count; headKey takes no part here or in hashCode.
        if (!Arrays.equals(this.getSaltA(), that.getSaltA())) {
            return false;
        }
        if (!Arrays.equals(this.getSaltB(), that.getSaltB())) {
            return false;
        }
        if (this.getTypeByte() != that.getTypeByte()) {
            return false;
        }
        if (this.getVersionByte() != that.getVersionByte()) {
            return false;
        }
        if (this.getFlagA() != that.getFlagA()) {
            return false;
        }
        if (this.getFlagB() != that.getFlagB()) {
            return false;
        }
        if (!Arrays.equals(this.getIvBytes(), that.getIvBytes())) {
            return false;
        }
        if (!Arrays.equals(this.getModulus(), that.getModulus())) {
            return false;
        }
        if (!Arrays.equals(this.getTailKey(), that.getTailKey())) {
            return false;
        }
        if (!Arrays.equals(this.getPublicExponentBytes(), that.getPublicExponentBytes())) {
            return false;
        }
        // The abstract raw value and the stored privateExponent field are compared as two separate
        // entries.
        if (!Arrays.equals(this.getPrivateExponentRaw(), that.getPrivateExponentRaw())) {
            return false;
        }
        if (!Arrays.equals(this.getPrivateExponent(), that.getPrivateExponent())) {
            return false;
        }
        if (!Arrays.equals(this.getPrimeP(), that.getPrimeP())) {
            return false;
        }
        if (!Arrays.equals(this.getPrimeQ(), that.getPrimeQ())) {
            return false;
        }
        if (!Arrays.equals(this.getPrimeExponentP(), that.getPrimeExponentP())) {
            return false;
        }
        if (!Arrays.equals(this.getPrimeExponentQ(), that.getPrimeExponentQ())) {
            return false;
        }
        if (!Arrays.equals(this.getCrtCoefficient(), that.getCrtCoefficient())) {
            return false;
        }

        return true;
    }

    /**
     * Subclasses may override this to accept only their own type; equals calls it on the other
     * object.
     */
    protected boolean isSameType(final Object other) {
        return other instanceof BaseRsaKeys;
    }

    @Override
    public int hashCode() {
        // Folds the same fields in the same order as equals, so equal objects hash equally; 59 is
        // the multiplier, 43 stands in for a missing KeyPair, and Arrays.hashCode gives 0 for a
        // null array.
        final int PRIME = 59;
        int result = 1;
        final KeyPair keyPair = getKeyPair();
        result = (result * PRIME) + (keyPair ==null ? 43 : keyPair.hashCode());
        result = (result * PRIME) + Arrays.hashCode(this.getSaltA());
        result = (result * PRIME) + Arrays.hashCode(this.getSaltB());
        // Bytes are added as signed ints, so a flag of -68 lowers the running value by 68 before
        // the next multiply.
        result = (result * PRIME) + this.getTypeByte();
        result = (result * PRIME) + this.getVersionByte();
        result = (result * PRIME) + this.getFlagA();
        result = (result * PRIME) + this.getFlagB();
        result = (result * PRIME) + Arrays.hashCode(this.getIvBytes());
        result = (result * PRIME) + Arrays.hashCode(this.getModulus());
        result = (result * PRIME) + Arrays.hashCode(this.getTailKey());
        result = (result * PRIME) + Arrays.hashCode(this.getPublicExponentBytes());
        result = (result * PRIME) + Arrays.hashCode(this.getPrivateExponentRaw());
        result = (result * PRIME) + Arrays.hashCode(this.getPrivateExponent());
        result = (result * PRIME) + Arrays.hashCode(this.getPrimeP());
        result = (result * PRIME) + Arrays.hashCode(this.getPrimeQ());
        result = (result * PRIME) + Arrays.hashCode(this.getPrimeExponentP());
        result = (result * PRIME) + Arrays.hashCode(this.getPrimeExponentQ());
        return (result * PRIME) + Arrays.hashCode(this.getCrtCoefficient());
    }

    @Override
    public String toString() {
        // Each label is built by decodeChained or decodeShifted from offsets, lengths and keys
        // computed from platform calls at run time, and is placed before its value in the same
        // order equals uses.
        long uptimeMillis = SystemClock.uptimeMillis();
        // intern makes repeated calls reuse one String instance per distinct label.
        String keyPairLabel = decodeChained(39 - Color.alpha(0),
                35 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                (char) (Color.red(0) + 30747)).intern();
        // String.valueOf writes "null" for a missing pair and Arrays.toString writes "null" for a
        // null array, so unset fields print rather than throw.
        String keyPairText = String.valueOf(getKeyPair());
        String saltALabel = decodeShifted(View.combineMeasuredStates(0, 0) + 141,
                28 - (android.os.Process.myTid() >> 22), "", false,
                (ViewConfiguration.getScrollDefaultDelay() >> 16) + 19).intern();
        String saltAText = Arrays.toString(getSaltA());
        String saltBLabel = decodeShifted(140 - (ViewConfiguration.getLongPressTimeout() >> 16),
                26 - (ViewConfiguration.getLongPressTimeout() >> 16), "", true,
                17 - (ViewConfiguration.getWindowTouchSlop() >> 8)).intern();
        String saltBText = Arrays.toString(getSaltB());
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        String typeLabel = decodeShifted(137 - (ViewConfiguration.getTapTimeout() >> 16), Color.alpha(0) + 20, "",
                false, (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 9).intern();
        // Byte fields are appended as signed decimal numbers.
        byte type = getTypeByte();
        String versionLabel = decodeChained((ViewConfiguration.getWindowTouchSlop() >> 8) + 73,
                (ViewConfiguration.getScrollBarSize() >> 8) + 25,
                (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 26193)).intern();
        byte version = getVersionByte();
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        String flagALabel = decodeShifted(TextUtils.lastIndexOf("", '0', 0) + 142,
                26 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1), "", false,
                TextUtils.lastIndexOf("", '0', 0, 0) + 11).intern();
        byte flagAValue = getFlagA();
        String flagBLabel = decodeChained((ViewConfiguration.getTouchSlop() >> 8) + 98,
                android.text.AndroidCharacter.getMirror('0') - 22, (char) Color.green(0)).intern();
        byte flagBValue = getFlagB();
        String ivLabel = decodeShifted(TextUtils.getCapsMode("", 0, 0) + 136,
                13 - (ViewConfiguration.getLongPressTimeout() >> 16), "", false,
                11 - (ViewConfiguration.getTouchSlop() >> 8)).intern();
        String ivText = Arrays.toString(getIvBytes());
        String modulusLabel = decodeShifted(TextUtils.indexOf("", '0', 0, 0) + 138,
                (byte) KeyEvent.getModifierMetaStateMask() + 14, "", false,
                12 - (KeyEvent.getMaxKeyCode() >> 16)).intern();
        String modulusText = Arrays.toString(getModulus());
        String tailKeyLabel = decodeChained((ViewConfiguration.getTapTimeout() >> 16) + 124,
                21 - TextUtils.lastIndexOf("", '0', 0), (char) (android.os.Process.myPid() >> 22)).intern();
        String tailKeyText = Arrays.toString(getTailKey());
        String publicExponentLabel = decodeChained(TextUtils.getOffsetAfter("", 0) + 146,
                android.os.Process.getGidForName("") + 21, (char) Color.alpha(0)).intern();
        String publicExponentText = Arrays.toString(getPublicExponentBytes());
        String privateExponentRawLabel = decodeShifted((ViewConfiguration.getFadingEdgeLength() >> 16) + 141,
                25 - TextUtils.lastIndexOf("", '0'), "", false,
                (ViewConfiguration.getFadingEdgeLength() >> 16) + 14).intern();
        String privateExponentRawText = Arrays.toString(getPrivateExponentRaw());
        String privateExponentLabel = decodeChained(Color.blue(0) + 166, TextUtils.indexOf("", "") + 21,
                (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16)).intern();
        String privateExponentText = Arrays.toString(getPrivateExponent());
        String primePLabel = decodeChained((ViewConfiguration.getPressedStateDuration() >> 16) + 187,
                14 - (android.os.Process.myPid() >> 22),
                (char) (18038 - TextUtils.indexOf("", "", 0, 0))).intern();
        String primePText = Arrays.toString(getPrimeP());
        long laterUptimeMillis = SystemClock.uptimeMillis();
        String primeQLabel = decodeChained(202 - (laterUptimeMillis < 0L ? -1 : laterUptimeMillis == 0L ? 0 : 1),
                (ViewConfiguration.getKeyRepeatDelay() >> 16) + 14,
                (char) (21157 - TextUtils.lastIndexOf("", '0'))).intern();
        String primeQText = Arrays.toString(getPrimeQ());
        float laterComplexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        String primeExponentPLabel = decodeChained((ViewConfiguration.getTapTimeout() >> 16) + 215,
                (laterComplexToFraction > 0.0F ? 1 : laterComplexToFraction == 0.0F ? 0 : -1) + 15,
                (char) (44492 - android.graphics.ImageFormat.getBitsPerPixel(0))).intern();
        String primeExponentPText = Arrays.toString(getPrimeExponentP());
        float scrollFriction = ViewConfiguration.getScrollFriction();
        String primeExponentQLabel = decodeShifted(
                (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 134,
                (KeyEvent.getMaxKeyCode() >> 16) + 15, "", false,
                1 - (ViewConfiguration.getLongPressTimeout() >> 16)).intern();
        String primeExponentQText = Arrays.toString(getPrimeExponentQ());
        String crtCoefficientLabel = decodeShifted(Color.rgb(0, 0, 0) + 16777350,
                TextUtils.getOffsetBefore("", 0) + 14, "", true,
                1 - View.MeasureSpec.makeMeasureSpec(0, 0)).intern();
        String crtCoefficientText = Arrays.toString(getCrtCoefficient());
        float maxVolume = AudioTrack.getMaxVolume();
        String suffix = decodeShifted((ViewConfiguration.getWindowTouchSlop() >> 8) + 85,
                maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1, "", true, 1 - Color.green(0)).intern();
        // Ends with a decoded suffix after the CRT coefficient; any exception from a decoder call
        // leaves toString with nothing returned.
        return keyPairLabel
                + keyPairText
                + saltALabel
                + saltAText
                + saltBLabel
                + saltBText
                + typeLabel
                + type
                + versionLabel
                + version
                + flagALabel
                + flagAValue
                + flagBLabel
                + flagBValue
                + ivLabel
                + ivText
                + modulusLabel
                + modulusText
                + tailKeyLabel
                + tailKeyText
                + publicExponentLabel
                + publicExponentText
                + privateExponentRawLabel
                + privateExponentRawText
                + privateExponentLabel
                + privateExponentText
                + primePLabel
                + primePText
                + primeQLabel
                + primeQText
                + primeExponentPLabel
                + primeExponentPText
                + primeExponentQLabel
                + primeExponentQText
                + crtCoefficientLabel
                + crtCoefficientText
                + suffix;
    }

    /**
     * Validates constructor input parameters.
     * 
     * @param keyFormat Key format to validate
     * @param keyOptions Options to validate
     * @throws CryptoException2 if validation fails
     */
    private void validateInputs(ByteKeys.KeyFormat keyFormat,
            ByteKeys.KeyOptions keyOptions)
                    throws CryptoException2 {
        // The format is checked before the options; each failure wraps an
        // IllegalArgumentException, with a message built at run time, in CryptoException2.
        if (keyFormat == null) {
            throw new CryptoException2(
                    new IllegalArgumentException(decodeChained(TextUtils.lastIndexOf("", '0', 0, 0) + 1,
                            android.os.Process.getGidForName("") + 40,
                            (char) (ViewConfiguration.getScrollBarSize() >> 8)).intern()));
        } else if (keyOptions == null) {
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            throw new CryptoException2(
                    new IllegalArgumentException(decodeShifted(
                            139 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                            44 - (android.os.Process.getThreadPriority(0) + 20 >> 6), "", false,
                            19 - ExpandableListView.getPackedPositionType(0L)).intern()));
        }

    }

    /**
     * Generates a fresh pair only when one of the three main parts is still missing, so parts
     * supplied through the constructor are kept.
     */
    protected void generateKeyPair(int keySize) throws CryptoException2 {
        // All three must be non-null to skip generation; one null part is enough to replace all
        // parts with new ones.
        if (modulus != null && publicExponent != null && privateExponent != null) {
            return;
        }

        final ConfigHolder2 cga = new RsaKeys();
        // keySize is counted in blocks of eight bits; 128 becomes a 1024-bit key.
        cga.generateKeys(keySize * blockSize); 
        keyPair = new KeyPair(cga.getPublicKey(), cga.getPrivateKey());
        // Copies the new pair's values into the byte fields and flags, overwriting any partial
        // parts from the constructor.
        ensureKeyPair();
    }

    @Override
    public void setPublicKey(RSAPublicKey key) throws CryptoException2 {
        setPublicKeyParts(key);
    }

    /**
     * Needs a non-null keyPair whose public key is an RSAPublicKey; otherwise the call throws
     * NullPointerException or ClassCastException.
     */
    protected void ensureKeyPair() throws CryptoException2 {
        setPublicKeyParts((RSAPublicKey) keyPair.getPublic());
        setPrivateKey(keyPair.getPrivate());
    }

    protected void setPublicKeyParts(RSAPublicKey key) {
        // BigInteger.toByteArray is minimal two's complement and adds a zero byte when the top bit
        // is set; the modulus keeps that byte, unlike the values in setPrivateKey.
        modulus = key.getModulus().toByteArray();
        publicExponent = key.getPublicExponent().toByteArray();
        // The cast keeps only the low eight bits: a 257-byte modulus gives 256, stored as 0, while
        // an exponent of 65537 gives the array {1, 0, 1} and a flagB of 3.
        flagA = (byte) (modulus.length - 1);
        flagB = (byte) publicExponent.length;
    }

    protected void setPrivateKey(PrivateKey key) {
        final RSAPrivateKey pk = (RSAPrivateKey) key;

        // Drops one leading zero sign byte: a value whose bytes are {0x00, 0x80} is stored as
        // {0x80}; each toByteArray call builds a new array.
        if (pk.getPrivateExponent().toByteArray()[0] == 0) {
            privateExponent = ArrayUtils.subarray(
                    pk.getPrivateExponent().toByteArray(),
                    1,
                    pk.getPrivateExponent().toByteArray().length);
        } else {
            privateExponent = pk.getPrivateExponent().toByteArray();
        }

        // A private key without CRT values throws ClassCastException here, after privateExponent
        // has already been replaced.
        final RSAPrivateCrtKey ck = (RSAPrivateCrtKey) key;

        if (ck.getPrimeP().toByteArray()[0] == 0) {
            primeP = ArrayUtils.subarray(
                    ck.getPrimeP().toByteArray(),
                    1,
                    ck.getPrimeP().toByteArray().length);
        } else {
            primeP = ck.getPrimeP().toByteArray();
        }

        if (ck.getPrimeQ().toByteArray()[0] == 0) {
            primeQ = ArrayUtils.subarray(
                    ck.getPrimeQ().toByteArray(),
                    1,
                    ck.getPrimeQ().toByteArray().length);
        } else {
            primeQ = ck.getPrimeQ().toByteArray();
        }

        if (ck.getPrimeExponentP().toByteArray()[0] == 0) {
            primeExponentP = ArrayUtils.subarray(
                    ck.getPrimeExponentP().toByteArray(),
                    1,
                    ck.getPrimeExponentP().toByteArray().length);
        } else {
            primeExponentP = ck.getPrimeExponentP().toByteArray();
        }

        if (ck.getPrimeExponentQ().toByteArray()[0] == 0) {
            primeExponentQ = ArrayUtils.subarray(
                    ck.getPrimeExponentQ().toByteArray(),
                    1,
                    ck.getPrimeExponentQ().toByteArray().length);
        } else {
            primeExponentQ = ck.getPrimeExponentQ().toByteArray();
        }

        if (ck.getCrtCoefficient().toByteArray()[0] == 0) {
            crtCoefficient = ArrayUtils.subarray(
                    ck.getCrtCoefficient().toByteArray(),
                    1,
                    ck.getCrtCoefficient().toByteArray().length);
        } else {
            crtCoefficient = ck.getCrtCoefficient().toByteArray();
        }
    }

    /**
     * Checks that salt A holds two bytes and salt B three bytes.
     * 
     * @param saltA Salt A
     * @param saltB Salt B
     * @throws CryptoException2 if a salt is missing or has the wrong length
     */
    private void checkKeyLengths(byte[] saltA, byte[] saltB)
            throws CryptoException2 {
        // saltA must hold exactly 2 bytes and saltB exactly 3; a null salt fails the same way as a
        // wrong length.
        final int requiredLengthA = 2;
        final int requiredLengthB = 3;

        // saltA is checked first, so when both salts are wrong only the saltA failure is reported.
        if (saltA == null || saltA.length != requiredLengthA) {
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            double convertQuartSecToDecDegrees =
                    android.telephony.cdma.CdmaCellLocation.convertQuartSecToDecDegrees(0);
            throw new CryptoException2(
                    new IllegalArgumentException(decodeShifted(
                            (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 137,
                            60 - (android.os.Process.myPid() >> 22), "", true,
                            (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1)
                                    + 7).intern()));
        }

        if (saltB == null || saltB.length != requiredLengthB) {
            throw new CryptoException2(
                    new IllegalArgumentException(decodeShifted(MotionEvent.axisFromString("") + 138,
                            View.getDefaultSize(0, 0) + 58, "", true,
                            (KeyEvent.getMaxKeyCode() >> 16) + 50).intern()));
        }
    }

    /**
     * A null argument leaves the matching field as it is, so a bundle can supply only some of the
     * parts.
     */
    private void copyKeyParts(final byte[] publicExponent,
            final byte[] privateExponent,
            final byte[] modulus) {
        if (publicExponent != null) {
            this.publicExponent = ArrayUtils.clone(publicExponent);
        }
        if (privateExponent != null) {
            this.privateExponent = ArrayUtils.clone(privateExponent);
        }
        if (modulus != null) {
            this.modulus = ArrayUtils.clone(modulus);
        }
    }

    /**
     * Sets the name table and its offset; called first from the static block.
     */
    static void initStatics() {
        xorKeyBytes = new byte[]{};
        xorKeyOffset = 163;
    }

    /**
     * Decodes a string from the shared char table; every char is mixed with its position and the given key.
     */
    private static String decodeChained(int start, int length, char key) {
        // The first pass turns each source char into a long through two reflective calls; the
        // second pass narrows each long to a char.
        try {
            // The state object holds the loop index; the third reflective call in each pass moves
            // it forward, so both loops end only when that call does so.
            ChainDecodeState state = new ChainDecodeState();
            long[] values = new long[length];
            state.index = 0;
            while (state.index < length) {
                int position = state.index;
                // Reads the table at start plus the current index.
                char encoded = encodedChars[start + state.index];
                try {
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    // Each decoderMethod call resolves, caches and returns a static method, then
                    // invoke runs it with a null target.
                    long value = (Long) decoderMethod(-1125300649, (char) (Color.alpha(0) + 30053),
                            (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 1526,
                            10 - TextUtils.indexOf("", "", 0, 0), 0, int.class)
                            .invoke(null, (int) encoded);
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    // Mixes the first result with the position, charKey and the caller's key.
                    long mixed = (Long) decoderMethod(422317177, (char) (TextUtils.lastIndexOf("", '0') + 61486),
                            (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 641,
                            42 - TextUtils.indexOf("", ""), 2, long.class, long.class, long.class, int.class)
                            .invoke(null, value, (long) state.index, charKey, (int) key);
                    values[position] = mixed;
                    // advances state.index
                    decoderMethod(-1551388014, (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 28634),
                            (ViewConfiguration.getScrollBarSize() >> 8) + 992,
                            10 - TextUtils.getOffsetAfter("", 0), 8, Object.class, Object.class)
                            .invoke(null, state, state);
                } catch (Throwable e) {
                    // invoke wraps failures, so the cause is thrown instead of the wrapper.
                    throw unwrapped(e);
                }
            }
            char[] chars = new char[length];
            state.index = 0;
            while (state.index < length) {
                // The cast keeps the low 16 bits of each long.
                chars[state.index] = (char) values[state.index];
                try {
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                    decoderMethod(-1551388014,
                            (char) ((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 28633),
                            993 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1),
                            android.text.AndroidCharacter.getMirror('0') - 38, 8, Object.class, Object.class)
                            .invoke(null, state, state);
                } catch (Throwable e) {
                    throw unwrapped(e);
                }
            }
            return new String(chars);
        } catch (Throwable thrown) {
            // Rethrows without wrapping, checked throwables included.
            throw rethrow(thrown);
        }
    }

    /**
     * Decodes a string by shifting its chars, then optionally rotating and reversing the result.
     */
    private static String decodeShifted(int offset, int length, String data, boolean reverse, int rotation) {
        // Builds length chars from data: each gets offset added and passes through a reflective
        // transform, then the result may be rotated left and reversed.
        try {
            char[] source = data != null ? data.toCharArray() : null;
            ShiftDecodeState state = new ShiftDecodeState();
            char[] result = new char[length];
            state.index = 0;
            while (state.index < length) {
                // data must hold at least length chars, or this read throws
                // ArrayIndexOutOfBoundsException.
                state.current = source[state.index];
                result[state.index] = (char) (offset + state.current);
                int position = state.index;
                char shifted = result[position];
                try {
                    // The shifted char goes to the transform as an int together with shiftKey, and
                    // the returned Character replaces it.
                    result[position] = (Character) decoderMethod(-1774965366,
                            (char) (TextUtils.getOffsetAfter("", 0) + 10693), KeyEvent.getDeadChar(0, 0) + 236,
                            KeyEvent.normalizeMetaState(0) + 27, 44, int.class, int.class)
                            .invoke(null, (int) shifted, shiftKey);
                    // advances state.index
                    decoderMethod(1835640038, (char) Color.green(0), Gravity.getAbsoluteGravity(0, 0) + 1537,
                            (ViewConfiguration.getFadingEdgeLength() >> 16) + 10, 43, Object.class, Object.class)
                            .invoke(null, state, state);
                } catch (Throwable e) {
                    throw unwrapped(e);
                }
            }
            // Rotates left by rotation places; it needs rotation at most length. For "abcde" and
            // 2: "cde" moves to the front and "ab" to the end, giving "cdeab".
            if (rotation > 0) {
                state.rotation = rotation;
                char[] copy = new char[length];
                System.arraycopy(result, 0, copy, 0, length);
                System.arraycopy(copy, 0, result, length - state.rotation, state.rotation);
                System.arraycopy(copy, state.rotation, result, 0, length - state.rotation);
            }
            // Reversal runs after rotation, so "cdeab" becomes "baedc".
            if (reverse) {
                char[] reversed = new char[length];
                state.index = 0;
                while (state.index < length) {
                    reversed[state.index] = result[length - state.index - 1];
                    try {
                        decoderMethod(1835640038, (char) Drawable.resolveOpacity(0, 0),
                                -16775679 - Color.rgb(0, 0, 0), View.MeasureSpec.getSize(0) + 10, 43,
                                Object.class, Object.class)
                                .invoke(null, state, state);
                    } catch (Throwable e) {
                        throw unwrapped(e);
                    }
                }
                result = reversed;
            }
            return new String(result);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Returns a decoder method from the registry cache, loading and caching it on first use.
     */
    private static Method decoderMethod(int cacheKey, char classKey, int classOffset, int classLength,
            int nameSeed, Class<?>... parameterTypes) throws Throwable {
        // The cache is keyed by the int argument; on a miss the class is loaded, the public method
        // is looked up by its built name and parameter types, and the result is stored.
        Object method = ReflectionCache.methods.get(cacheKey);
        if (method == null) {
            Class<?> type = (Class<?>) ReflectionCache.loadClass(classKey, classOffset, classLength);
            // getMethod finds only public methods; callers invoke with a null target, so the
            // method must be static.
            method = type.getMethod(decodeName(0, nameSeed, (byte) 0), parameterTypes);
            ReflectionCache.methods.put(cacheKey, method);
        }
        return (Method) method;
    }

    /**
     * Builds a method name from the byte table.
     */
    private static String decodeName(int count, int seed, byte step) {
        // Builds a name of count * 3 + 1 bytes: the first is seed + 65 and each later one
        // subtracts the next table entry; with count 0, as every caller passes, it stores one byte
        // and returns without reading the table.
        byte[] table = xorKeyBytes;
        int value = seed + 65;
        int last = count * 3;
        int position = 3 - step * 3;
        byte[] bytes = new byte[last + 1];
        int index = 0;
        if (table == null) {
            value = last + -position;
        }
        while (true) {
            position++;
            bytes[index] = (byte) value;
            if (index == last) {
                // The String(byte[], int) constructor with high byte 0 maps each byte to the char
                // of the same unsigned value.
                return new String(bytes, 0);
            }
            index++;
            value += -table[position];
        }
    }

    /**
     * Method.invoke wraps exceptions in InvocationTargetException; this returns the cause when one
     * exists, otherwise the throwable itself.
     */
    private static Throwable unwrapped(Throwable e) {
        Throwable cause = e.getCause();
        return cause != null ? cause : e;
    }

    /**
     * The unchecked generic cast lets any throwable, checked ones included, leave without being
     * declared; the return type lets callers write throw rethrow(e).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Getters return the stored arrays themselves, not copies.
     */
    public byte[] getSaltA() {
        return saltA;
    }

    public byte[] getSaltB() {
        return saltB;
    }

    public byte getTypeByte() {
        return typeByte;
    }

    public byte getVersionByte() {
        return versionByte;
    }

    public byte getFlagA() {
        return flagA;
    }

    public byte getFlagB() {
        return flagB;
    }

    public byte[] getIvBytes() {
        return ivBytes;
    }

    public byte[] getModulus() {
        return modulus;
    }

    public byte[] getTailKey() {
        return tailKey;
    }

    public byte[] getPrivateExponent() {
        return privateExponent;
    }

    public byte[] getPrimeP() {
        return primeP;
    }

    public byte[] getPrimeQ() {
        return primeQ;
    }

    public byte[] getPrimeExponentP() {
        return primeExponentP;
    }

    public byte[] getPrimeExponentQ() {
        return primeExponentQ;
    }

    public byte[] getCrtCoefficient() {
        return crtCoefficient;
    }

    public void setKeyPair(KeyPair keyPair) {
        this.keyPair = keyPair;
    }

    /**
     * Setters store the given reference without cloning, unlike the constructor, and don't update
     * flags, keyPair or the split head and tail.
     */
    public void setSaltA(byte[] saltA) {
        this.saltA = saltA;
    }

    public void setSaltB(byte[] saltB) {
        this.saltB = saltB;
    }

    public void setTypeByte(byte typeByte) {
        this.typeByte = typeByte;
    }

    public void setVersionByte(byte versionByte) {
        this.versionByte = versionByte;
    }

    public void setFlagA(byte flagA) {
        this.flagA = flagA;
    }

    public void setFlagB(byte flagB) {
        this.flagB = flagB;
    }

    public void setIvBytes(byte[] ivBytes) {
        this.ivBytes = ivBytes;
    }

    public void setHeadKey(byte[] headKey) {
        this.headKey = headKey;
    }

    public void setTailKey(byte[] tailKey) {
        this.tailKey = tailKey;
    }

    /**
     * Changing the modulus leaves headKey and tailKey as they were until splitKeyRange runs again.
     */
    public void setModulus(byte[] modulus) {
        this.modulus = modulus;
    }

    public void setPublicExponent(byte[] publicExponent) {
        this.publicExponent = publicExponent;
    }

    public void setPrivateExponent(byte[] privateExponent) {
        this.privateExponent = privateExponent;
    }

    public void setPrimeP(byte[] primeP) {
        this.primeP = primeP;
    }

    public void setPrimeQ(byte[] primeQ) {
        this.primeQ = primeQ;
    }

    public void setPrimeExponentP(byte[] primeExponentP) {
        this.primeExponentP = primeExponentP;
    }

    public void setPrimeExponentQ(byte[] primeExponentQ) {
        this.primeExponentQ = primeExponentQ;
    }

    public void setCrtCoefficient(byte[] crtCoefficient) {
        this.crtCoefficient = crtCoefficient;
    }

}
