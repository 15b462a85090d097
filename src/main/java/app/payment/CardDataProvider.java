/*
 * Exposes card cryptography as a lazily created singleton that sends decrypt, hash, encrypt,
 * digest and persist requests to one shared CardCipher. Each tagged or header-based operation
 * sends a STEP event through a RequestFactory builder before the cipher call and, on success, a
 * second STEP event after it. The cipher call itself runs while holding SyncLock.LOCK. The event
 * labels are rebuilt at run time by decodeString from static tables that the static initializer
 * fills, so that initializer must finish before any operation can log. Request input and key bytes
 * go through applyMask before they reach the cipher.
 */
package app.payment;

import android.content.Context;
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

import com.cysafen.cbp.application.Failure;
import com.cysafen.cbp.wallet.common.model.CvmPolicy;

import java.lang.reflect.Method;
import java.util.Map;

/**
 * Implementation based on CardCipher.
 */
public class CardDataProvider implements ByteTransformer {

    /**
     * Byte source for decodeName; each name character after the first adds one entry of this array
     * to a running sum.
     */
    private static byte[] nameTable = null;

    private static int nameSeed = 0;

    /**
     * Offset passed to the first length lookup in decodeString, and mixed into both table-based
     * length calculations.
     */
    private static int decodeOffset;

    private static int indexOffset;

    private static int decodeParam;

    /**
     * Entries read by decodeString whenever byteTable is null; each entry is XORed with the 64-bit
     * constant and truncated to a short.
     */
    private static short[] shortTable;

    /**
     * Main source table for decodeString; while it is non-null, the byte paths are taken and
     * shortTable is not read.
     */
    private static byte[] byteTable;

    /**
     * {@link ByteTransformer} instance.
     */
    private static ByteTransformer instance;

    /**
     * decodeCounter and decodeState are advanced only by decodeString, and each value written to
     * them is taken modulo 128, so it stays in 0..127.
     */
    private static int decodeCounter;

    private static int decodeState;

    /**
     * flowCounter and flowState are advanced by the public entry points, getInstance and
     * applyMask, also modulo 128.
     */
    private static int flowCounter;

    private static int flowState;

    /**
     * {@link CardCipher} instance.
     */
    private static final CardCipher cipher;

    /**
     * Bytes XORed over every request's input and key data in applyMask; the array is shared by all
     * calls and never written after setup.
     */
    private static final byte[] xorMask;

    static {
        // Runs before initTables and before any label decoding, because decodeName reads nameTable
        // while decodeString resolves its helper methods.
        initNameTable();
        decodeCounter = 0;
        decodeState = 1;
        flowCounter = 0;
        flowState = 1;
        // Fills the offsets and byteTable that decodeString needs; no operation can build its
        // event labels until this has run.
        initTables();
        // A single CardCipher serves every instance and thread; callers serialize use of it
        // through SyncLock.LOCK.
        cipher = new CardCipher();
        xorMask = new byte[]{};
        // Same counter step as in the entry points: for example, flowCounter 0 gives 71, and 71 %
        // 128 stores 71 in flowState.
        int i = flowCounter + 71;
        flowState = i % 128;
        int i1 = i % 2;
    }

    /**
     * Private, so getInstance is the only way to create the provider.
     */
    private CardDataProvider() {
        // Resolves a Session3 through ServiceLocator.dispatchByHash, passing an empty argument
        // array, two fixed ints and the low 32 bits of the current time.
        Session3 walletService = (Session3) ServiceLocator.dispatchByHash(new Object[0], 691203028, -691203020,
                (int) System.currentTimeMillis());
    }

    /**
     * @return card data provider singleton
     */
    public static ByteTransformer getInstance() {
        int i = 2 % 2;
        int i1 = flowCounter + 67;
        flowState = i1 % 128;
        if (i1 % 2 == 0) {
            throw null;
        }
        // Creates the provider on the first call only; every later call returns the same stored
        // object.
        if (instance == null) {
            instance = new CardDataProvider();
        }
        // The instance is read into a local before the second counter update, so that update
        // cannot affect what is returned.
        ByteTransformer transformer = instance;
        int i2 = flowCounter + 101;
        flowState = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
        return transformer;
    }

    /**
     * Untagged decryption; it forwards to decryptWithTag with an empty tag and returns that
     * method's bytes unchanged.
     */
    @Override
    public byte[] decrypt(CardRequest2 cardRequest, CardRequestOptions cardRequestOptions) {
        int i = 2 % 2;
        int i1 = flowState + 113;
        flowCounter = i1 % 128;
        if (i1 % 2 != 0) {
            decryptWithTag(cardRequest, cardRequestOptions, "");
            ((Object) null).hashCode();
            throw null;
        }
        // All logging, locking, cipher choice and failure handling happen in decryptWithTag.
        byte[] bArr = decryptWithTag(cardRequest, cardRequestOptions, "");
        int i2 = flowState + 29;
        flowCounter = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = 4 / 0;
        }
        return bArr;
    }

    /**
     * Chooses the decryption routine from the CVM policy and scheme support, and logs the outcome
     * under the given tag. It returns the decrypted text's bytes, or an empty array when a
     * NullPointerException occurs inside the locked block.
     */
    @Override
    public byte[] decryptWithTag(CardRequest2 cardRequest, CardRequestOptions cardRequestOptions, String tag) {
        // The opening STEP event is built and sent before the lock is taken, so it is logged even
        // if another thread holds the lock.
        RequestFactory.RequestBuilder builder = RequestFactory.create(Actions.DECRYPT, Schedulers2.DATABASE).addTag(tag);
        EventParam eventParam = EventParam.STEP;
        int i = -92 - KeyEvent.normalizeMetaState(0);
        short s1 = (short) ((ViewConfiguration.getTouchSlop() >> 8) + 98);
        float length = android.graphics.PointF.length(0.0F, 0.0F);
        int i1 = 1618778637 + (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        int i2 = -1234894020 + (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
        byte b = (byte) (118 - (ViewConfiguration.getScrollBarFadeDuration() >> 16));
        Object[] objArr = new Object[1];
        // The five computed arguments select the label that decodeString writes into objArr[0];
        // the string is interned before it is logged.
        decodeString(i, s1, i1, i2, b, objArr);
        builder.addString(eventParam, ((String) objArr[0]).intern()).sendAll();
        byte[] bytes;
        // Everything below, including the closing event, runs while holding SyncLock.LOCK, so it
        // cannot interleave with another thread's cipher call under the same lock.
        synchronized (SyncLock.LOCK) {
            RequestFactory.RequestBuilder builder2 = RequestFactory.create(Actions.DECRYPT, Schedulers2.DATABASE).addTag(tag);
            EventParam eventParam2 = EventParam.STEP;
            int i3 = KeyEvent.normalizeMetaState(0) - 91;
            short s2 = (short) (View.MeasureSpec.makeMeasureSpec(0, 0) - 107);
            int i4 = KeyEvent.keyCodeFromString("") + 1618778638;
            int i5 = (KeyEvent.getMaxKeyCode() >> 16) - 1234894013;
            long uptimeMillis = SystemClock.uptimeMillis();
            byte b1 = (byte) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 15);
            Object[] objArr2 = new Object[1];
            decodeString(i3, s2, i4, i5, b1, objArr2);
            RequestFactory.RequestBuilder addString = builder2.addString(eventParam2, ((String) objArr2[0]).intern());
            try {
                // Branch order matters. A standalone policy always uses decryptStandalone.
                // Otherwise the MDES routine needs both a tokenized policy and MDES support from
                // the TokenManager, and every other case falls back to decryptDefault.
                if (!CvmPolicy.isStandalone()) {
                    // The TokenManager is fetched again on each call through dispatchByHash rather
                    // than being cached in a field.
                    if (CvmPolicy.isTokenized() && ((TokenManager) ServiceLocator.dispatchByHash(new Object[0], 270903095, -270903095, (int) System.currentTimeMillis())).isSupported(CardScheme.MDES)) {
                        // Every branch masks input and key data the same way; a null getInputData
                        // or getKeyData makes applyMask throw a NullPointerException, which the
                        // catch below handles.
                        String result = cipher.decryptMdes(AppContext.getAppContext(), applyMask(cardRequest.getInputData()), applyMask(cardRequest.getKeyData()), cardRequestOptions.getCipherMode(), cardRequestOptions.getCipherParams());
                        double convertQuartSecToDecDegrees = android.telephony.cdma.CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        int i6 = -93 - (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
                        short s4 = (short) (android.os.Process.getGidForName("") + 35);
                        int i7 = ExpandableListView.getPackedPositionType(0L) + 1618778640;
                        int i8 = TextUtils.getCapsMode("", 0, 0) - 1234894073;
                        byte b2 = (byte) (43 - android.os.Process.getGidForName(""));
                        Object[] objArr3 = new Object[1];
                        decodeString(i6, s4, i7, i8, b2, objArr3);
                        // If the first result equals the decoded label, the cached key is
                        // refreshed and the same request is decrypted once more.
                        if (((String) objArr3[0]).intern().equals(result)) {
                            ((KeySession) ServiceLocator.dispatchByHash(new Object[0], -246267154, 246267165, (int) System.currentTimeMillis())).refreshCachedKey();
                            // The retry uses freshly masked copies; its result is kept whether or
                            // not it matches the label again, so there is at most one retry.
                            result = cipher.decryptMdes(AppContext.getAppContext(), applyMask(cardRequest.getInputData()), applyMask(cardRequest.getKeyData()), cardRequestOptions.getCipherMode(), cardRequestOptions.getCipherParams());
                        }
                        // getBytes uses the platform default charset; a null result throws a
                        // NullPointerException here, which is caught below.
                        bytes = result.getBytes();
                    } else {
                        bytes = cipher.decryptDefault(AppContext.getAppContext(), applyMask(cardRequest.getInputData()), applyMask(cardRequest.getKeyData()), cardRequestOptions.getCipherMode(), cardRequestOptions.getCipherParams()).getBytes();
                    }
                } else {
                    bytes = cipher.decryptStandalone(AppContext.getAppContext(), applyMask(cardRequest.getInputData()), applyMask(cardRequest.getKeyData()), cardRequestOptions.getCipherMode(), cardRequestOptions.getCipherParams()).getBytes();
                }
                // The closing success event is sent only after bytes has been set in one of the
                // three branches.
                addString.sendAll();
            } catch (NullPointerException e) {
                // On a NullPointerException, the closing event carries a NULL_DATA failure with
                // the exception text instead of the plain step.
                addString.addFailure(new Failure(Failure.Type.NULL_DATA, e.toString())).sendAll();
                // Callers receive an empty array rather than null or an exception. Other exception
                // types are not caught and propagate after the lock is released.
                bytes = new byte[0];
            }
        }
        return bytes;
    }

    /**
     * Untagged hashing; it forwards to hashWithTag with an empty tag.
     */
    @Override
    public byte[] hash(CardRequest2 cardRequest, CardRequestOptions cardRequestOptions) {
        int i = 2 % 2;
        int i1 = flowState + 65;
        flowCounter = i1 % 128;
        int i2 = i1 % 2;
        byte[] bArr = hashWithTag(cardRequest, cardRequestOptions, "");
        int i3 = flowState + 101;
        flowCounter = i3 % 128;
        if (i3 % 2 != 0) {
            int i4 = 50 / 0;
        }
        return bArr;
    }

    /**
     * Logs a step, hashes the masked input and key under the lock, logs a second step, and returns
     * the hash text's bytes. Unlike decryptWithTag, it does not catch a NullPointerException.
     */
    @Override
    public byte[] hashWithTag(CardRequest2 cardRequest, CardRequestOptions cardRequestOptions, String str) {
        RequestFactory.RequestBuilder addTag = RequestFactory.create(Actions.HASH, Schedulers2.DATABASE).addTag(str);
        EventParam eventParam = EventParam.STEP;
        int i = -93 - TextUtils.indexOf("", '0', 0, 0);
        float length = android.graphics.PointF.length(0.0F, 0.0F);
        Object[] objArr = new Object[1];
        decodeString(i, (short) (98 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1)), 1618778637 + KeyEvent.getDeadChar(0, 0),
                ExpandableListView.getPackedPositionChild(0L) - 1234894018,
                (byte) (118 - KeyEvent.normalizeMetaState(0)), objArr);
        addTag.addString(eventParam, ((String) objArr[0]).intern()).sendAll();
        String result;
        // Only the cipher call is locked here; the events before and after are sent outside the
        // lock.
        synchronized (SyncLock.LOCK) {
            result = cipher.hash(AppContext.getAppContext(), applyMask(cardRequest.getInputData()), applyMask(cardRequest.getKeyData()), cardRequestOptions.getCipherMode(), cardRequestOptions.getCipherParams());
        }
        // This closing event is reached only if cipher.hash returned without throwing.
        RequestFactory.RequestBuilder addTag2 = RequestFactory.create(Actions.HASH, Schedulers2.DATABASE).addTag(str);
        EventParam eventParam2 = EventParam.STEP;
        int i1 = TextUtils.getOffsetBefore("", 0) - 91;
        short s2 = (short) (-108 - TextUtils.lastIndexOf("", '0', 0, 0));
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        int i2 = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 1618778638;
        int i3 = -1234894013 - ExpandableListView.getPackedPositionType(0L);
        byte b = (byte) (-14 - TextUtils.indexOf("", ""));
        Object[] objArr2 = new Object[1];
        decodeString(i1, s2, i2, i3, b, objArr2);
        addTag2.addString(eventParam2, ((String) objArr2[0]).intern()).sendAll();
        // A null result from the cipher throws a NullPointerException here; otherwise the string
        // is encoded with the default charset.
        return result.getBytes();
    }

    /**
     * Untagged encryption; it forwards to encryptWithTag with an empty tag.
     */
    @Override
    public byte[] encrypt(CardRequest2 cardRequest, CardRequestOptions cardRequestOptions) {
        int i = 2 % 2;
        int i1 = flowState + 35;
        flowCounter = i1 % 128;
        int i2 = i1 % 2;
        byte[] bArr = encryptWithTag(cardRequest, cardRequestOptions, "");
        int i3 = flowCounter + 41;
        flowState = i3 % 128;
        if (i3 % 2 == 0) {
            throw null;
        }
        return bArr;
    }

    /**
     * Same shape as hashWithTag: an opening event, the masked cipher.encrypt call under the lock,
     * a closing event, and the default-charset bytes.
     */
    @Override
    public byte[] encryptWithTag(CardRequest2 cardRequest, CardRequestOptions cardRequestOptions, String tag) {
        RequestFactory.RequestBuilder addTag = RequestFactory.create(Actions.ENCRYPT, Schedulers2.DATABASE).addTag(tag);
        EventParam eventParam = EventParam.STEP;
        int i = TextUtils.getTrimmedLength("") - 92;
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        short s1 = (short) (98 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1));
        float length = android.graphics.PointF.length(0.0F, 0.0F);
        int i1 = 1618778637 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
        long elapsedRealtime = SystemClock.elapsedRealtime();
        int i2 = -1234894020 + (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
        byte b = (byte) (View.resolveSize(0, 0) + 118);
        Object[] objArr = new Object[1];
        decodeString(i, s1, i1, i2, b, objArr);
        addTag.addString(eventParam, ((String) objArr[0]).intern()).sendAll();
        String result;
        // Input and key are masked separately before the call, so the caller's arrays are never
        // modified.
        synchronized (SyncLock.LOCK) {
            result = cipher.encrypt(AppContext.getAppContext(), applyMask(cardRequest.getInputData()), applyMask(cardRequest.getKeyData()), cardRequestOptions.getCipherMode(), cardRequestOptions.getCipherParams());
        }
        RequestFactory.RequestBuilder addTag2 = RequestFactory.create(Actions.ENCRYPT, Schedulers2.DATABASE).addTag(tag);
        EventParam eventParam2 = EventParam.STEP;
        int i3 = (ViewConfiguration.getLongPressTimeout() >> 16) - 91;
        short s3 = (short) (TextUtils.getCapsMode("", 0, 0) - 107);
        int i4 = 1618778638 - View.MeasureSpec.makeMeasureSpec(0, 0);
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        int i5 = -1234894013 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
        byte b1 = (byte) (-14 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
        Object[] objArr2 = new Object[1];
        decodeString(i3, s3, i4, i5, b1, objArr2);
        addTag2.addString(eventParam2, ((String) objArr2[0]).intern()).sendAll();
        // A null result throws a NullPointerException; nothing here catches it.
        return result.getBytes();
    }

    /**
     * Digests the given bytes with the given string. The bytes go to the cipher as they are,
     * without applyMask.
     */
    @Override
    public byte[] digest(byte[] bArr, String str) {
        // The header map is fetched once and reused for both events, so the opening and closing
        // events carry the same headers.
        Map<String, String> params = ServiceLocator.getAchHolder().getHeaders();
        RequestFactory.RequestBuilder headers = RequestFactory.create(Actions.DIGEST, Schedulers2.DATABASE).setHeaders(params);
        EventParam eventParam = EventParam.STEP;
        int i = TextUtils.getOffsetAfter("", 0) - 92;
        double convertQuartSecToDecDegrees = android.telephony.cdma.CdmaCellLocation.convertQuartSecToDecDegrees(0);
        short s1 = (short) (98 - (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1));
        int i1 = 1618778637 - Color.blue(0);
        int i2 = -1234894019 - TextUtils.getTrimmedLength("");
        float maxVolume = AudioTrack.getMaxVolume();
        byte b = (byte) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 117);
        Object[] objArr = new Object[1];
        decodeString(i, s1, i1, i2, b, objArr);
        headers.addString(eventParam, ((String) objArr[0]).intern()).sendAll();
        String result;
        synchronized (SyncLock.LOCK) {
            // The lock covers only the digest call.
            result = cipher.digest(AppContext.getAppContext(), bArr, str);
        }
        // The closing event is built afresh with the same headers; it is sent only when the digest
        // did not throw.
        RequestFactory.RequestBuilder headers2 = RequestFactory.create(Actions.DIGEST, Schedulers2.DATABASE).setHeaders(params);
        EventParam eventParam2 = EventParam.STEP;
        int i3 = -91 - Color.red(0);
        short s3 = (short) ((ViewConfiguration.getPressedStateDuration() >> 16) - 107);
        int i4 = Color.rgb(0, 0, 0) + 1635555854;
        int i5 = TextUtils.indexOf("", "", 0) - 1234894013;
        byte b1 = (byte) (-14 - Color.argb(0, 0, 0, 0));
        Object[] objArr2 = new Object[1];
        decodeString(i3, s3, i4, i5, b1, objArr2);
        headers2.addString(eventParam2, ((String) objArr2[0]).intern()).sendAll();
        return result.getBytes();
    }

    /**
     * Decodes a string from the lookup tables and stores it in {@code os[0]}.
     */
    private static void decodeString(int i, short s, int i1, int i2, byte b, Object[] os) {
        // Rebuilds one label from the static tables into os[0]. Any failure in a reflective step
        // jumps out of the labelled block and is rethrown.
        try {
            int i3 = 2 % 2;
            DecoderState state = new DecoderState();
            StringBuilder builder = new StringBuilder();
            // decodeOffset is read once, at the start, for the first length lookup.
            int offset = decodeOffset;
            Throwable e;
            // Each break lookup leaves this block with e set; normal completion returns from
            // inside it after writing os[0].
            lookup: {
                int intValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = offset;
                    args[0] = i;
                    // Resolved Methods are cached in ClassResolver.methodCache by key, so class
                    // loading and name decoding happen only on the first miss for each key.
                    Object o = ClassResolver.methodCache.get(1759339016);
                    // On a miss, the owning class comes from ClassResolver.loadClass and the
                    // method name from decodeName; a static method taking two ints is looked up.
                    if (o == null) {
                        char c = (char) (-1 - (byte) KeyEvent.getModifierMetaStateMask());
                        int classIndex = 378 - TextUtils.indexOf("", '0', 0, 0);
                        double convertQuartSecToDecDegrees = android.telephony.cdma.CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        Class resolvedClass = (Class) ClassResolver.loadClass(c, classIndex,
                                37
                                - (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1));
                        byte b1 = (byte) -1;
                        byte b2 = (byte) (b1 + 1);
                        Object[] nameHolder = new Object[1];
                        decodeName(b1, b2, (byte) (b2 + 1), nameHolder);
                        o = resolvedClass.getMethod((String) nameHolder[0], int.class, int.class);
                        // Key 1759339016 is also used for the lookup further down with the same
                        // int,int signature, so whichever site fills it first supplies the Method
                        // for both.
                        ClassResolver.methodCache.put(1759339016, o);
                    }
                    // Static invocation with (i, decodeOffset); the returned Integer is the label
                    // length, or -1 to request a table-based length.
                    intValue = (Integer) ((Method) o).invoke(null, args);
                } catch (Throwable e1) {
                    e = e1;
                    break lookup;
                }
                int useTable;
                // useTable is 1 only for the -1 result; it is later added into the start index,
                // which shifts it by one position.
                if (intValue == -1) {
                    int i5 = decodeState + 65;
                    decodeCounter = i5 % 128;
                    int i6 = i5 % 2;
                    useTable = 1;
                } else {
                    useTable = 0;
                }
                // For a -1 result, the length itself is read from a table entry, chosen by a
                // second reflective call.
                if (useTable != 0) {
                    byte[] table = byteTable;
                    if (table != null) {
                        // A transformed copy of byteTable is built; byteTable itself is never
                        // changed here.
                        int length = table.length;
                        byte[] bs = new byte[length];
                        int i5 = 0;
                        while (i5 < length) {
                            int i6 = decodeCounter + 37;
                            decodeState = i6 % 128;
                            if (i6 % 2 == 0) {
                                byte b1 = table[i5];
                                byte byteValue;
                                try {
                                    Object[] args = {(int) b1};
                                    Object o = ClassResolver.methodCache.get(695859367);
                                    if (o == null) {
                                        double convertQuartSecToDecDegrees = android.telephony.cdma.CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                        Class resolvedClass = (Class) ClassResolver.loadClass((char) ((convertQuartSecToDecDegrees
                                                > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 36097),
                                                1517 - (ViewConfiguration.getLongPressTimeout() >> 16),
                                                TextUtils.indexOf("", "", 0, 0) + 10);
                                        byte b2 = (byte) -1;
                                        byte b3 = (byte) (b2 + 1);
                                        Object[] nameHolder = new Object[1];
                                        decodeName(b2, b3, (byte) (b3 + 2), nameHolder);
                                        o = resolvedClass.getMethod((String) nameHolder[0], int.class);
                                        ClassResolver.methodCache.put(695859367, o);
                                    }
                                    byteValue = (Byte) ((Method) o).invoke(null, args);
                                } catch (Throwable e1) {
                                    e = e1;
                                    break lookup;
                                }
                                bs[i5] = byteValue;
                                i5 >>>= 1;
                                continue;
                            }
                            // Each byte is passed as an int to a reflectively resolved static
                            // method; the Byte it returns fills the same slot in the copy.
                            byte b1 = table[i5];
                            byte byteValue;
                            try {
                                Object[] args = {(int) b1};
                                Object o = ClassResolver.methodCache.get(695859367);
                                if (o == null) {
                                    char c = (char) (MotionEvent.axisFromString("") + 36098);
                                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                    Class resolvedClass = (Class) ClassResolver.loadClass(c,
                                            1518
                                            - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                                            (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)
                                            + 10);
                                    byte b2 = (byte) -1;
                                    byte b3 = (byte) (b2 + 1);
                                    Object[] nameHolder = new Object[1];
                                    decodeName(b2, b3, (byte) (b3 + 2), nameHolder);
                                    o = resolvedClass.getMethod((String) nameHolder[0], int.class);
                                    ClassResolver.methodCache.put(695859367, o);
                                }
                                byteValue = (Byte) ((Method) o).invoke(null, args);
                            } catch (Throwable e1) {
                                e = e1;
                                break lookup;
                            }
                            // The copy has the same length as byteTable, and slot i5 is filled
                            // before i5 advances.
                            bs[i5] = byteValue;
                            i5++;
                        }
                        table = bs;
                    }
                    // When a byte table exists, the length comes from byteTable at a reflectively
                    // computed index; otherwise it comes from shortTable.
                    if (table != null) {
                        byte[] rawTable = byteTable;
                        int tableOffset = indexOffset;
                        int tableIndex;
                        try {
                            Object[] args = new Object[2];
                            args[1] = tableOffset;
                            args[0] = i1;
                            // Same cache key and signature as the first lookup, here called with
                            // (i1, indexOffset) to get the table index.
                            Object o = ClassResolver.methodCache.get(1759339016);
                            if (o == null) {
                                Class resolvedClass = (Class) ClassResolver.loadClass((char) (ViewConfiguration.getKeyRepeatDelay()
                                        >> 16), Color.alpha(0) + 379, View.getDefaultSize(0, 0) + 37);
                                byte b1 = (byte) -1;
                                byte b2 = (byte) (b1 + 1);
                                Object[] nameHolder = new Object[1];
                                decodeName(b1, b2, (byte) (b2 + 1), nameHolder);
                                o = resolvedClass.getMethod((String) nameHolder[0], int.class, int.class);
                                ClassResolver.methodCache.put(1759339016, o);
                            }
                            tableIndex = (Integer) ((Method) o).invoke(null, args);
                        } catch (Throwable e1) {
                            e = e1;
                            break lookup;
                        }
                        // The entry and decodeOffset are each XORed with the shared 64-bit
                        // constant and cut to int; the entry is also cut to a byte before adding,
                        // and the sum is cut to a byte again.
                        intValue = (byte) ((byte) (int) (rawTable[tableIndex] ^ 0x53aa7586a4693808L)
                                + (int) (decodeOffset ^ 0x53aa7586a4693808L));
                    } else {
                        // Without a byte table, the same idea uses shortTable at i1 plus the
                        // unmasked indexOffset, with short truncation in place of byte truncation.
                        intValue = (short) ((short) (int) (shortTable[i1
                                + (int) (indexOffset ^ 0x53aa7586a4693808L)] ^ 0x53aa7586a4693808L)
                                + (int) (decodeOffset ^ 0x53aa7586a4693808L));
                    }
                }
                // A length of zero or less skips decoding, so os[0] receives whatever builder
                // holds at that point.
                if (intValue > 0) {
                    int i5 = decodeState + 95;
                    decodeCounter = i5 % 128;
                    int i6 = i5 % 2;
                    // Start position in the table; characters are read from here downwards,
                    // because the index is post-decremented below.
                    state.index = i1 + intValue - 2
                            + (int) (indexOffset ^ 0x53aa7586a4693808L) + useTable;
                    // The third reflective helper receives the state, i2, decodeParam and the
                    // builder. It returns a StringBuilder that gets state.current appended as the
                    // first character.
                    int param = decodeParam;
                    Object o;
                    try {
                        Object[] args = new Object[4];
                        args[3] = builder;
                        args[2] = param;
                        args[1] = i2;
                        args[0] = state;
                        Object method = ClassResolver.methodCache.get(-842670551);
                        if (method == null) {
                            Class resolvedClass = (Class) ClassResolver.loadClass((char) (-16776991
                                    - Color.rgb(0, 0, 0)), 1094 - View.resolveSize(0, 0), 9 - Color.alpha(0));
                            byte b1 = (byte) -1;
                            byte b2 = (byte) (b1 + 1);
                            Object[] nameHolder = new Object[1];
                            decodeName(b1, b2, (byte) b2, nameHolder);
                            method = resolvedClass.getMethod((String) nameHolder[0], Object.class, int.class, int.class, Object.class);
                            ClassResolver.methodCache.put(-842670551, method);
                        }
                        // The cached Method for key -842670551 takes Object, int, int, Object; its
                        // return value is cast to StringBuilder.
                        o = ((Method) method).invoke(null, args);
                    } catch (Throwable e1) {
                        e = e1;
                        break lookup;
                    }
                    ((StringBuilder) o).append(state.current);
                    // Every later character is computed relative to the character before it, so
                    // previous must hold the first one before the loop starts.
                    state.previous = state.current;
                    // A masked copy of byteTable is made at this point, but the loop below reads
                    // byteTable directly; the copy only decides hasTable.
                    byte[] table = byteTable;
                    if (table != null) {
                        int length = table.length;
                        byte[] bs = new byte[length];
                        int i7 = 0;
                        while (i7 < length) {
                            int i8 = decodeCounter + 35;
                            decodeState = i8 % 128;
                            if (i8 % 2 == 0) {
                                bs[i7] = (byte) (int) (table[i7] % 6028760272333256712L);
                                continue;
                            }
                            // Each slot is XORed with the shared constant and narrowed to a byte.
                            bs[i7] = (byte) (int) (table[i7] ^ 0x53aa7586a4693808L);
                            i7++;
                        }
                        table = bs;
                    }
                    int next;
                    int hasTable;
                    // next starts at 1 in both branches, because position 0 was already produced
                    // by the helper call.
                    if (table != null) {
                        next = 1;
                        hasTable = 1;
                    } else {
                        hasTable = 0;
                        next = 1;
                    }
                    // The loop emits intValue - 1 further characters; for example, a length of 4
                    // runs it for positions 1, 2 and 3.
                    while (true) {
                        state.position = next;
                        if (state.position >= intValue) {
                            break;
                        }
                        if (hasTable != 0) {
                            // The table index moves down by one for each character, so consecutive
                            // characters come from consecutive entries read in reverse order.
                            byte b1 = (byte) (int) (byteTable[state.index--]
                                    ^ 0x53aa7586a4693808L);
                            // Each new character is the previous character plus the byte-truncated
                            // (entry + s) XOR b; s and b are the caller's second and fifth
                            // arguments.
                            state.current = (char) (state.previous + ((byte) (b1 + s) ^ b));
                        } else {
                            // The shortTable path uses the same formula with short truncation.
                            short s1 = (short) (int) (shortTable[state.index--] ^ 0x53aa7586a4693808L);
                            state.current = (char) (state.previous + ((short) (s1 + s) ^ b));
                        }
                        builder.append(state.current);
                        state.previous = state.current;
                        next = state.position + 1;
                    }
                }
                // The only normal exit; callers read objArr[0] and intern it.
                os[0] = builder.toString();
                return;
            }
            // A reflective invoke wraps the target's exception, so the cause, when present, is
            // rethrown in place of the wrapper.
            Throwable cause = e.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e;
        } catch (Throwable undeclared) {
            // The throwable leaves as it is, with no wrapping and no checked-exception
            // declaration.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Stores the holder's encrypted key through CardStorage, then persists the given data through
     * the cipher, and logs steps before and after under the shared header map.
     */
    @Override
    public byte[] persist(byte[] bArr, String s) throws CacheException {
        // The headers are fetched once, so both events carry the same map even if the holder
        // changes it in between.
        Map<String, String> params = ServiceLocator.getAchHolder().getHeaders();
        RequestFactory.RequestBuilder headers = RequestFactory.create(Actions.PERSIST, Schedulers2.DATABASE).setHeaders(params);
        EventParam eventParam = EventParam.STEP;
        int i = -93 - TextUtils.indexOf("", '0', 0);
        short s1 = (short) (Gravity.getAbsoluteGravity(0, 0) + 98);
        int i1 = 1618778637 - (ViewConfiguration.getPressedStateDuration() >> 16);
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        int i2 = -1234894018 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
        long elapsedRealtimeNanos1 = SystemClock.elapsedRealtimeNanos();
        byte b = (byte) ((elapsedRealtimeNanos1 < 0L ? -1 : elapsedRealtimeNanos1 == 0L ? 0 : 1) + 117);
        Object[] objArr = new Object[1];
        decodeString(i, s1, i1, i2, b, objArr);
        headers.addString(eventParam, ((String) objArr[0]).intern()).sendAll();
        String result;
        // Key storage and cipher.persist both run under one lock, so no other locked operation can
        // run between them.
        synchronized (SyncLock.LOCK) {
            Context appContext = AppContext.getAppContext();
            // The encrypted key comes from a ByteHolder resolved again on each call through
            // dispatchByHash.
            byte[] bytes = ((ByteHolder) ServiceLocator.dispatchByHash(new Object[0], -1481583596, 1481583609,
                    (int) System.currentTimeMillis())).getEncryptedKey();
            // A new CardStorage is created on each call; the key is stored before cipher.persist
            // runs, so the key is already written even if persist then throws.
            new CardStorage().store(appContext, bytes);
            // Data and string go to the cipher unmasked, as in digest.
            result = cipher.persist(AppContext.getAppContext(), bArr, s);
        }
        RequestFactory.RequestBuilder headers2 = RequestFactory.create(Actions.PERSIST, Schedulers2.DATABASE).setHeaders(params);
        EventParam eventParam2 = EventParam.STEP;
        int i3 = View.combineMeasuredStates(0, 0) - 91;
        short s3 = (short) (-107 - TextUtils.indexOf("", "", 0, 0));
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        int i4 = 1618778639 + (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        int i5 = -1234894013 + (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
        byte b1 = (byte) (Color.blue(0) - 14);
        Object[] objArr2 = new Object[1];
        decodeString(i3, s3, i4, i5, b1, objArr2);
        headers2.addString(eventParam2, ((String) objArr2[0]).intern()).sendAll();
        // A null result throws a NullPointerException; the closing event has already been sent by
        // this point.
        return result.getBytes();
    }

    /**
     * Apply predetermined formula on input data.
     */
    private byte[] applyMask(byte[] bArr) {
        // Returns a masked copy, so the caller's array is never changed.
        int i = 2 % 2;
        byte[] mask = xorMask;
        // A null argument throws a NullPointerException here, which decryptWithTag turns into a
        // NULL_DATA failure.
        byte[] output = new byte[bArr.length];
        System.arraycopy(bArr, 0, output, 0, bArr.length);
        int i1 = flowState + 73;
        flowCounter = i1 % 128;
        if (i1 % 2 != 0) {
            int i3 = 5 / 4;
        }
        // Mask bytes wrap around the data. With a 3-byte input and a 5-byte mask, mask[3] goes to
        // output[0] and mask[4] to output[1], so those two positions are XORed twice.
        for (int i2 = 0; i2 < mask.length; i2++) {
            int i3 = flowCounter + 85;
            flowState = i3 % 128;
            int i4 = i3 % 2;
            // An empty input with a non-empty mask makes i2 % 0 throw an ArithmeticException.
            output[i2 % bArr.length] = (byte) (output[i2 % bArr.length] ^ mask[i2]);
        }
        return output;
    }

    /**
     * Sets the offsets, decodeParam and byteTable that decodeString reads; it must run before any
     * label is decoded.
     */
    static void initTables() {
        indexOffset = 1005215227;
        decodeOffset = -1536608170;
        byteTable = new byte[]{};
        decodeParam = -302791388;
    }

    /**
     * Builds a method name for decodeString's reflective lookups. It produces 1 - 4*b1 bytes, each
     * the running sum of a start value and successive nameTable entries.
     */
    private static void decodeName(byte b, byte b1, short s, Object[] os) {
        byte[] bs = nameTable;
        // Start value of the running sum: s plus 102, or additionally plus b + 4 when nameTable is
        // null.
        int i = s + 102;
        int i1 = b + 4;
        int i2 = b1 * 4;
        // Output length is 1 - 4*b1; for example, b1 = -1 gives 5 bytes, and the loop stops when
        // i4 reaches 4.
        byte[] bs1 = new byte[1 - i2];
        int i3 = 0 - i2;
        int i4;
        if (bs == null) {
            i4 = 0;
            i = i1 + i;
        } else {
            i4 = 0;
        }
        // The current sum is written first and the stop index checked afterwards, so every slot
        // from 0 through i3 is filled exactly once.
        while (true) {
            i1++;
            bs1[i4] = (byte) i;
            if (i4 == i3) {
                // The hibyte-0 String constructor turns each byte into the char with the same low
                // eight bits.
                os[0] = new String(bs1, 0);
                return;
            }
            i4++;
            // i1 is incremented at the top of each pass, so the first table read uses b + 6, not b
            // + 4.
            i = bs[i1] + i;
        }
    }

    /**
     * Gives decodeName its source bytes and sets nameSeed; it runs first in the static
     * initializer.
     */
    static void initNameTable() {
        nameTable = new byte[]{};
        nameSeed = 187;
    }

    /**
     * Rethrows any throwable without declaring it.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast is erased at run time, so any throwable, checked or not, leaves
        // without a throws clause. The RuntimeException return type lets callers write throw
        // sneakyThrow(x).
        throw (T) thrown;
    }
}
