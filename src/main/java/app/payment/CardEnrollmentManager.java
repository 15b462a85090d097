/*
 * Enrolls a payment card and then sends card and transaction requests that carry the card's
 * encrypted data. enrollCard reads a global device setting whose name is decoded by decryptString,
 * encrypts the card bytes into two strings and posts an enrollment event on EventBus2.
 * processCardRequest and sendRequest later put those strings into JSON requests. onCancelled and
 * reset clear the stored state. decryptString finds its helper methods through reflection and
 * keeps them in ReflectionCache, and buildString rebuilds the method names from decodeBytes.
 */
package app.payment;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.provider.Settings;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.cysafen.cbp.application.Failure;
import com.cysafen.cbp.generic.common.model.ApiPaths;
import com.cysafen.cbp.generic.common.model.CryptoException;
import com.cysafen.cbp.usecase.enrollment.add.card.model.SchemeDescriptor;
import com.cysafen.cbp.usecase.enrollment.add.card.model.SchemeType;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;

/**
 * Used as a process-wide singleton reached through getInstance, so every caller shares the card
 * and encrypted fields held below.
 */
public class CardEnrollmentManager extends DelayedTaskScheduler {
    /**
     * Byte table that buildString reads, filled by initDecodeTable during class initialisation.
     */
    private static byte[] decodeBytes = null;
    private static int decodeBase;
    private static CardEnrollmentManager instance;
    /**
     * opCounter, opSeed, stateA and stateB are scratch counters that most methods update with
     * small additions and modulo 128. Apart from choosing branches, their values are not part of
     * any result.
     */
    private static int opCounter;
    private static int opSeed;
    private static int stateA;
    private static int stateB;
    private static char[] charTable;
    /**
     * Passed unchanged as the seed argument to the per-character decode step in decryptString.
     */
    private static long seedLong;

    /**
     * Second encrypted value from enrollCard, sent by sendRequest in its TransactionRequest.
     */
    private String encryptedKeyTwo;

    /**
     * Scheme of the card being enrolled. Set by enrollCard, read by processCardRequest for the
     * scheme label, and cleared by reset.
     */
    private SchemeDescriptor enrollmentCard;

    /**
     * First encrypted value from enrollCard, sent by processCardRequest in its MpaRequest2.
     */
    private String encryptedKeyOne;

    static {
        // Runs first so that decodeBytes is set before any method that reads it can run.
        initDecodeTable();
        opCounter = 0;
        opSeed = 1;
        stateA = 0;
        stateB = 1;
        charTable = new char[]{};
        seedLong = 8787837421971893583L;
    }

    protected CardEnrollmentManager() {
        super();
    }

    /**
     * Creates the instance lazily on the first call and returns that same object on every later
     * call.
     */
    public static CardEnrollmentManager getInstance() {
        int i = 2 % 2;
        int i1 = stateA + 37;
        stateB = i1 % 128;
        int i2 = i1 % 2;
        if (instance == null) {
            instance = new CardEnrollmentManager();
            int i3 = stateA + 77;
            stateB = i3 % 128;
            int i4 = i3 % 2;
        }
        return instance;
    }

    // Decodes a string from the character table through reflectively resolved helpers.
    private static void decryptString(int offset, int length, char key, Object[] result) {
        // Works in two passes over length positions: first it turns each table character into a
        // long, then it turns each long into a char of the result string.
        try {
            int i2 = 2 % 2;
            // The decoder's index field is the loop position for both passes. The loops do not
            // change it themselves; each one relies on the reflective call to move it forward.
            StringDecoder decoder = new StringDecoder();
            long[] values = new long[length];
            decoder.index = 0;
            Throwable error;
            while (true) {
                // First pass ends once every position has a decoded long, and the second pass then
                // starts again at index 0.
                if (decoder.index >= length) {
                    char[] chars = new char[length];
                    decoder.index = 0;
                    int i3 = opSeed + 73;
                    opCounter = i3 % 128;
                    int i4 = i3 % 2;
                    while (true) {
                        if (decoder.index >= length) {
                            // The output goes to result[0] rather than a return value, so the
                            // caller passes in a one-element array.
                            result[0] = new String(chars);
                            return;
                        }
                        chars[decoder.index] = (char) (int) values[decoder.index];
                        try {
                            Object[] args = new Object[2];
                            args[1] = decoder;
                            args[0] = decoder;
                            // Reflective methods are cached under fixed integer keys, so the class
                            // lookup and getMethod run only the first time each key is missed.
                            Object method = ReflectionCache.cache.get(-1551388014);
                            if (method == null) {
                                // The class is selected with arguments computed from platform
                                // helper calls with fixed inputs.
                                Class target = (Class) ReflectionCache.loadClass((char) (28633
                                        - ExpandableListView.getPackedPositionType(0L)),
                                        (ViewConfiguration.getTapTimeout() >> 16) + 992,
                                        KeyEvent.keyCodeFromString("") + 10);
                                byte base = (byte) decodeBytes.length;
                                byte nameOffset = (byte) (base - 4);
                                Object[] name = new Object[1];
                                buildString(base, nameOffset, (byte) nameOffset, name);
                                // The method name comes from buildString, and the parameter types
                                // given here have to match the target's signature or getMethod
                                // throws.
                                method = target.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionCache.cache.put(-1551388014, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break;
                        }
                    }
                    break;
                }
                int i3 = opSeed + 97;
                opCounter = i3 % 128;
                int i4 = i3 % 2;
                int position = decoder.index;
                // Characters are read from charTable starting at offset, so offset + length must
                // stay within the table.
                char current = charTable[offset + decoder.index];
                long longValue;
                try {
                    Object[] args = {(int) current};
                    Object method = ReflectionCache.cache.get(-1125300649);
                    if (method == null) {
                        Class target = (Class) ReflectionCache.loadClass((char) ((ViewConfiguration.getMaximumDrawingCacheSize()
                                >> 24) + 30053), 1527 - View.resolveSizeAndState(0, 0, 0),
                                (ViewConfiguration.getTouchSlop() >> 8) + 10);
                        byte base = (byte) 0;
                        byte nameOffset = (byte) base;
                        Object[] name = new Object[1];
                        buildString(base, nameOffset, (byte) nameOffset, name);
                        method = target.getMethod((String) name[0], int.class);
                        ReflectionCache.cache.put(-1125300649, method);
                    }
                    // Converts the character's int code to a long through the cached helper. The
                    // result is unboxed, so a null return would throw.
                    longValue = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    error = thrown;
                    break;
                }
                long index = decoder.index;
                long seed = CardEnrollmentManager.seedLong;
                long decodedValue;
                try {
                    Object[] args = new Object[4];
                    // The second step combines the value from the first step with the position,
                    // the class seed and the caller's key, in that parameter order.
                    args[3] = (int) key;
                    args[2] = seed;
                    args[1] = index;
                    args[0] = longValue;
                    Object method = ReflectionCache.cache.get(422317177);
                    if (method == null) {
                        char classKey = (char) (61485 - Color.red(0));
                        int classOffset = 642 - KeyEvent.getDeadChar(0, 0);
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        Class target = (Class) ReflectionCache.loadClass(classKey, classOffset,
                                42 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1));
                        byte base = (byte) 1;
                        byte nameOffset = (byte) (base - 1);
                        Object[] name = new Object[1];
                        buildString(base, nameOffset, (byte) nameOffset, name);
                        method = target.getMethod((String) name[0], long.class, long.class, long.class, int.class);
                        ReflectionCache.cache.put(422317177, method);
                    }
                    decodedValue = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    error = thrown;
                    break;
                }
                // Stored by the position captured before the call, because the advance call below
                // changes decoder.index.
                values[position] = decodedValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = decoder;
                    args[0] = decoder;
                    Object method = ReflectionCache.cache.get(-1551388014);
                    if (method == null) {
                        Class target = (Class) ReflectionCache.loadClass((char) (28633
                                - View.getDefaultSize(0, 0)), TextUtils.getOffsetBefore("", 0) + 992,
                                Drawable.resolveOpacity(0, 0) + 10);
                        byte base = (byte) decodeBytes.length;
                        byte nameOffset = (byte) (base - 4);
                        Object[] name = new Object[1];
                        buildString(base, nameOffset, (byte) nameOffset, name);
                        method = target.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionCache.cache.put(-1551388014, method);
                    }
                    ((Method) method).invoke(null, args);
                    // The loop only goes on once the advance call succeeds. Any throwable stops it
                    // and is kept in error.
                    continue;
                } catch (Throwable thrown) {
                    error = thrown;
                }
                break;
            }
            // Method.invoke wraps exceptions from the target, so the cause is thrown when present
            // and the throwable itself otherwise.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            // Passes checked throwables through without a throws clause on this method.
            throw rethrow(undeclared);
        }
    }

    /**
     * Stores the scheme and encrypted card data for the later processCardRequest and sendRequest
     * calls. Every outcome is reported through EventBus2 and nothing is returned.
     */
    public void enrollCard(byte[] cardData, SchemeDescriptor schemeDescriptor) {
        int i = 2 % 2;
        int i1 = stateB + 103;
        stateA = i1 % 128;
        int i2 = i1 % 2;
        // Enrollment only goes on while the decoded global setting is non-zero.
        settingCheck: {
            try {
                // The branch depends on the parity of the counter just updated. The two branches
                // differ only in the offset, length and key given to decryptString, each built
                // from sign comparisons of platform helper results.
                if (i2 != 0) {
                    ContentResolver contentResolver = AppContext.getAppContext().getContentResolver();
                    float complexToFraction = TypedValue.complexToFraction(1, 2.0F, 1.0F);
                    int offset = complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1;
                    double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(1);
                    int length = 119 / (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
                    double convertQuartSecToDecDegrees1 = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                    char key = (char) (convertQuartSecToDecDegrees1 > 1.0 ? 1
                            : convertQuartSecToDecDegrees1 == 1.0 ? 0 : -1);
                    Object[] decoded = new Object[1];
                    decryptString(offset, length, key, decoded);
                    // Enrollment carries on only when the decoded setting reads non-zero. A zero
                    // value falls through to the UNKNOWN failure post below.
                    if (Settings.Global.getInt(contentResolver, ((String) decoded[0]).intern()) != 0) {
                        break settingCheck;
                    }
                } else {
                    ContentResolver contentResolver = AppContext.getAppContext().getContentResolver();
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    int offset = complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1;
                    double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                    int length = 9 - (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
                    double convertQuartSecToDecDegrees1 = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                    char key = (char) (convertQuartSecToDecDegrees1 > 0.0 ? 1
                            : convertQuartSecToDecDegrees1 == 0.0 ? 0 : -1);
                    Object[] decoded = new Object[1];
                    decryptString(offset, length, key, decoded);
                    if (Settings.Global.getInt(contentResolver, ((String) decoded[0]).intern()) != 0) {
                        break settingCheck;
                    }
                }
                EventBus2.getInstance().post(new BusEvent3(ApiPaths.BASE, Failure.UNKNOWN));
                return;
            } catch (Settings.SettingNotFoundException unused) {
                EventBus2.getInstance().post(new BusEvent3(ApiPaths.BASE, Failure.UNKNOWN));
                return;
            }
        }
        // Restarts the inherited scheduler before the new card state is stored.
        restart();
        this.enrollmentCard = schemeDescriptor;
        try {
            String primaryKey = ServiceLocator2.obtainUk().getPrimaryKey();
            String secret = ServiceLocator2.obtainTe().getSecret();
            // Uses the primary key and secret from the service locators. The returned list has to
            // hold at least two byte arrays, because items 0 and 1 are read below.
            List encrypted = ServiceLocator.getUeHolder().encrypt(cardData, primaryKey, secret);
            // Overwrites the caller's card bytes right after encryption, so the array holds zeros
            // once this line has run.
            Arrays.fill(cardData, (byte) 0);
            // Both results are turned into strings so that they can go into the JSON requests
            // built later.
            this.encryptedKeyOne = Base64Codec.bytesToCharset((byte[]) encrypted.get(0));
            this.encryptedKeyTwo = Base64Codec.bytesToCharset((byte[]) encrypted.get(1));
            // Posts the enrollment event with a callback and the timeout from the ACH holder.
            EventBus2.getInstance().post(new Preference(EventKind.ENROLL, new EnrollmentCallback() {
                private static int stateIndex = 1;
                private static int successIndex;

                @Override
                @OnSuccess
                public void onSuccess() {
                    int i = 2 % 2;
                    int i2 = stateIndex;
                    int i3 = (i2 & 3) + (i2 | 3);
                    successIndex = i3 % 128;
                    int i4 = i3 % 2;
                }

                @Override
                @OnFailure
                public void onFailure(Failure failure) {
                    int i = 2 % 2;
                    EventBus2.getInstance().post(new BusEvent3(ApiPaths.BASE, failure));
                    CardEnrollmentManager.this.stop();
                    int success = successIndex;
                    int i1 = success ^ 0x1b;
                    int i2 = -(-((success & 0x1b) << 1));
                    int i3 = (i1 & i2) + (i2 | i1);
                    stateIndex = i3 % 128;
                    if (i3 % 2 == 0) {
                        throw null;
                    }
                }
            }, ServiceLocator.getAchHolder().getTimeout()));
        } catch (UnsupportedEncodingException unused) {
            EventBus2.getInstance().post(new BusEvent3(ApiPaths.BASE, Failure.NETWORK));
            return;
        } catch (CryptoException | IOException unused) {
            EventBus2.getInstance().post(new BusEvent3(ApiPaths.BASE, Failure.CRYPTO));
            return;
        }
        int i3 = stateA + 91;
        stateB = i3 % 128;
        int i4 = i3 % 2;
    }

    /**
     * Relies on enrollCard having stored enrollmentCard and encryptedKeyOne. Results go to
     * jsonReporter or EventBus2 rather than a return value.
     */
    public void processCardRequest(RequestInfo RequestInfo, JsonReporter jsonReporter) {
        int i = 2 % 2;
        int i1 = stateA + 29;
        stateB = i1 % 128;
        int i2 = i1 % 2;
        try {
            Context appContext;
            // Both branches do the same thing: fetch the application context and reject an invalid
            // request with INVALID_INPUT.
            if (i2 == 0) {
                appContext = AppContext.getAppContext();
                if (ByteUtils.isInvalid(RequestInfo)) {
                    jsonReporter.reportFailure(Failure.INVALID_INPUT);
                    return;
                }
            } else {
                appContext = AppContext.getAppContext();
                if (ByteUtils.isInvalid(RequestInfo)) {
                    jsonReporter.reportFailure(Failure.INVALID_INPUT);
                    return;
                }
            }
            if (ByteUtils.isInvalid(this.enrollmentCard)) {
                jsonReporter.reportFailure(Failure.INVALID_INPUT);
                return;
            }
            // The payment request is sent only when DeviceCheck, SecurityCheck and IntegrityCheck
            // all return false. If any one returns true, a CardItemsHolder for the joined BASE and
            // ENROLL path is posted.
            if (!(Boolean) DeviceCheck.checkDevice(new Object[]{appContext}, -1138135481, 1138135481,
                    (int) System.currentTimeMillis()) && !(Boolean) SecurityCheck.checkSecurity(new Object[]{appContext},
                    -1051214571, 1051214571, (int) System.currentTimeMillis())) {
                if ((Boolean) IntegrityCheck.checkIntegrity(new Object[]{appContext}, -383178717, 383178717,
                        (int) System.currentTimeMillis())) {
                    EventBus2.getInstance().post(new CardItemsHolder(ApiPaths.join(ApiPaths.BASE, ApiPaths.ENROLL)));
                } else {
                    // The session token and prefix go into the request body and the session token
                    // is also passed to execute.
                    String sessionToken = ((ByteHolder) ServiceLocator.dispatchByHash(new Object[0], -1481583596, 1481583609,
                            (int) System.currentTimeMillis())).getSessionToken();
                    String prefix = ServiceLocator.getNotifier().getPrefix();
                    // SchemeType.valueOf throws IllegalArgumentException when the stored label
                    // matches no constant. The general Exception handler catches that and reports
                    // it as NETWORK.
                    MpaRequest2 request = new MpaRequest2(RequestInfo.getPrimary(), RequestInfo.getSecondary(), sessionToken, prefix,
                            SchemeType.valueOf(this.enrollmentCard.getLabel()).name(), this.encryptedKeyOne);
                    ((RequestApi2.PaymentHandler.PaymentProvider) RequestApi2.PaymentHandler.lookupInstance(new Object[0],
                            -2145752163, 2145752164, (int) System.currentTimeMillis())).newPaymentHandler()
                            .execute(sessionToken, RequestInfo, jsonReporter, CardScheme.VTS, request.toJson());
                }
            } else {
                EventBus2.getInstance().post(new CardItemsHolder(ApiPaths.join(ApiPaths.BASE, ApiPaths.ENROLL)));
            }
        } catch (CryptoException unused) {
            jsonReporter.reportFailure(Failure.CRYPTO);
            return;
        } catch (Exception unused2) {
            jsonReporter.reportFailure(Failure.NETWORK);
            return;
        }
        int i3 = stateB + 95;
        stateA = i3 % 128;
        int i4 = i3 % 2;
    }

    @Override
    public void onCancelled() {
        int i = 2 % 2;
        EventBus2.getInstance().post(new BusEvent3(ApiPaths.BASE, Failure.CANCELLED));
        reset();
        int i1 = stateA + 59;
        stateB = i1 % 128;
        if (i1 % 2 == 0) {
            throw null;
        }
    }

    @Override
    public void reset() {
        int i = 2 % 2;
        int state = CardEnrollmentManager.stateA;
        int i1 = state + 85;
        stateB = i1 % 128;
        int i2 = i1 % 2;
        this.encryptedKeyOne = "";
        this.encryptedKeyTwo = "";
        this.enrollmentCard = null;
        int i3 = state + 11;
        stateB = i3 % 128;
        int i4 = i3 % 2;
    }

    @Override
    public String toString() {
        int i = 2 % 2;
        int i1 = stateB + 83;
        stateA = i1 % 128;
        int i2 = i1 % 2;
        Class<?> cls = getClass();
        if (i2 != 0) {
            cls.getSimpleName();
            throw null;
        }
        return cls.getSimpleName();
    }

    /**
     * Submits a transaction for the enrolled card. str goes into the request alongside
     * encryptedKeyTwo, so enrollCard has to run first.
     */
    public void sendRequest(String str, RequestInfo RequestInfo, TransactionReporter reporter) {
        int i = 2 % 2;
        try {
            String sessionToken = ((ByteHolder) ServiceLocator.dispatchByHash(new Object[0], -1481583596, 1481583609,
                    (int) System.currentTimeMillis())).getSessionToken();
            String prefix = ServiceLocator.getNotifier().getPrefix();
            // Carries the second encrypted value, while processCardRequest sends the first.
            TransactionRequest request = new TransactionRequest(RequestInfo.getPrimary(), RequestInfo.getSecondary(), sessionToken, prefix, str, this.encryptedKeyTwo);
            ((TransactionApi.TransactionHandler.TransactionProvider) TransactionApi.TransactionHandler.obtainTransactionProvider(new Object[0],
                    -1762271170, 1762271173, (int) System.currentTimeMillis())).newTransactionHandler()
                    .submit(sessionToken, RequestInfo, reporter, CardScheme.VTS, request.toJson());
        } catch (CryptoException unused) {
            // Crypto errors are reported as CRYPTO and any other exception as NETWORK, through the
            // reporter and not the bus.
            reporter.notifyFailure(Failure.CRYPTO);
            return;
        } catch (Exception unused2) {
            reporter.notifyFailure(Failure.NETWORK);
            return;
        }
        int i1 = stateB + 9;
        stateA = i1 % 128;
        if (i1 % 2 != 0) {
            int i2 = 4 % 2;
        }
    }

    // Rebuilds a method name from the encoded byte table.
    private static void buildString(byte base, short offset, byte length, Object[] result) {
        // The start index in the table falls by two for each step of offset.
        int index = 4 - offset * 2;
        byte[] source = decodeBytes;
        // Output length is length * 4 + 1 bytes. For example, a length of 2 gives 9 bytes: one
        // seed byte and then 8 bytes driven by the table.
        int size = length * 4 + 1;
        // The first output byte is base * 2 + 65, and each later byte is the previous value minus
        // the next table byte.
        int value = base * 2 + 65;
        byte[] out = new byte[size];
        int written;
        // When there is no table, the value and start index are shifted by the start index before
        // anything is written.
        if (source == null) {
            int next = index;
            next++;
            value += -index;
            index = next;
            written = 0;
        } else {
            written = 0;
        }
        while (true) {
            int next = written + 1;
            out[written] = (byte) value;
            // Stops as soon as size bytes are written, so the table is read size - 1 times,
            // starting at the computed index.
            if (next == size) {
                // The two-argument String(byte[], int) constructor uses 0 as the high byte, so
                // each output byte becomes one character.
                result[0] = new String(out, 0);
                return;
            }
            byte step = source[index];
            index++;
            value += -step;
            written = next;
        }
    }

    /**
     * Sets the table that buildString reads and the base value stored alongside it.
     */
    static void initDecodeTable() {
        decodeBytes = new byte[]{};
        decodeBase = 144;
    }

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The type parameter is inferred as an unchecked type at the call site, so checked
        // throwables pass through without being declared. The RuntimeException return type lets
        // callers write throw rethrow(...).
        throw (T) thrown;
    }
}
