/*
 * Handles wallet card-provisioning traffic. It builds request payloads, sends them through
 * ApiClient with a token taken from a ByteHolder got via ServiceLocator, and routes the responses.
 * processJson uses isValidResponse to pick handleToken or provisionCard; both turn the JSON into a
 * SessionContext, encrypt its session token and boot id with the secret bytes, and finish in
 * completeProvision. JSON keys and the provider name come from decodeString, which reads static
 * tables that the static initializer fills before its first decode. Request errors go to
 * ResultCallback.reportFailure, except in submitCardRequest, which drops them.
 */
package app.payment;

import com.google.gson.Gson;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.cysafen.cbp.application.Failure;

import java.lang.reflect.Method;
import java.security.Provider;
import java.security.Security;
import java.util.Map;

import kotlin.jvm.functions.Function2;

import org.json.JSONException;
import org.json.JSONObject;

@Tracked
public class SecureRequestHandler extends WalletHandler {

    /**
     * Source bytes for decodeBytes. They are set by initEncodedBytes, which the static initializer
     * runs before any decode.
     */
    private static byte[] encodedBytes = null;
    private static int encodedSeed;
    /**
     * Created on the first getInstance call and reused afterwards.
     */
    private static SecureRequestHandler instance;
    /**
     * Together with byteInputEnabled, this selects the input array that decodeString reads;
     * byteInputEnabled is checked first.
     */
    private static boolean charInputEnabled;
    private static boolean byteInputEnabled;
    /**
     * Passed to a method found by reflection, whose result is the key subtracted from each decoded
     * character.
     */
    private static int keySeed;
    /**
     * Each entry is remapped through a reflected method before decodeString indexes into it.
     */
    private static char[] charTable;
    /**
     * Decoded and interned once, when the class loads.
     */
    private static final String decodedName;

    static {
        // Both init calls must come before decodeString, which reads encodedBytes, charTable,
        // keySeed and the two flags.
        initEncodedBytes();
        initTables();
        Object[] decoded = new Object[1];
        decodeString(null, TextUtils.getCapsMode("", 0, 0) + 127, "", null, decoded);
        decodedName = ((String) decoded[0]).intern();
    }

    /**
     * The three int arguments are ignored; the result is whatever readSecretBytes returns for
     * lazyHolder.
     */
    public static Object fetchSecretBytes(Object[] lazyHolder, int first, int second, int third) {
        return readSecretBytes(lazyHolder);
    }

    public static SecureRequestHandler getInstance() {
        if (instance == null) {
            instance = new SecureRequestHandler();
        }
        return instance;
    }

    /**
     * Sends an event request. Its response is passed on to dispatchWithHint, not straight to the
     * caller.
     */
    public void dispatchRequest(String event, final EndpointInfo info, final ResultCallback callback) {
        try {
            // ApiClient.Request.send reads these five slots by position: request, token, endpoint
            // info, JSON payload, callback.
            Object[] args = new Object[5];
            RequestPayload payload = new RequestPayload(info.getBaseUrl(), info.getEndpoint(), event);
            ApiClient.Request request = (ApiClient.Request) (args[0] = new ApiClient.Request());
            args[1] = ((ByteHolder) ServiceLocator.dispatchByHash(new Object[0], -1481583596, 1481583609,
                    (int) System.currentTimeMillis())).getToken();
            args[2] = info;
            args[3] = payload.toJson();
            // This wrapper passes the outer event string to dispatchWithHint as the reference. If
            // callback is null, the wrapper itself becomes the target.
            args[4] = new ResultCallback() {
                @Override
                public void reportEvent(String response, JSONObject eventData) {
                    ResultCallback target = callback;
                    if (target == null) {
                        target = this;
                    }
                    dispatchWithHint(info, eventData, target, event);
                }

                @Override
                public void reportFailure(Failure failure) {
                    callback.reportFailure(failure);
                }
            };
            ApiClient.Request.send(args, -332221882, 332221884, System.identityHashCode(request));
        } catch (RequestException | JSONException e) {
            // Both RequestException and JSONException are reported as INTERNAL_ERROR and carry the
            // exception message.
            callback.reportFailure(new Failure(Failure.Type.INTERNAL_ERROR, e.getMessage()));
        }
    }

    @Override
    public void requestStatus(String event, EndpointInfo info, ResultCallback callback) {
        try {
            Object[] args = new Object[5];
            JSONObject payload = new StatusPayload(info.getBaseUrl(), info.getEndpoint(), event).toJson();
            ApiClient.Request request = (ApiClient.Request) (args[0] = new ApiClient.Request());
            args[1] = ((ByteHolder) ServiceLocator.dispatchByHash(new Object[0], -1481583596, 1481583609,
                    (int) System.currentTimeMillis())).getToken();
            args[2] = info;
            args[3] = payload;
            args[4] = callback;
            ApiClient.Request.send(args, -332221882, 332221884, System.identityHashCode(request));
        } catch (RequestException e) {
            callback.reportFailure(Failure.REQUEST_FAILED);
        } catch (Exception e) {
            callback.reportFailure(new Failure(Failure.Type.UNKNOWN, e.getMessage()));
        }
    }

    /**
     * Builds a string into out[0] from one of three inputs. The byte input is used if
     * byteInputEnabled is set, else the char input if charInputEnabled is set, else codeInput.
     * Output character i reads input element length-1-i, so the input is read in reverse: with
     * length 3, result[0] comes from input[2]. That element is shifted by offset, indexed into the
     * remapped table, and reduced by key.
     */
    private static void decodeString(String charInput, int offset, String byteInput, int[] codeInput, Object[] out) {
        try {
            byte[] byteCodes = byteInput != null ? byteInput.getBytes("") : null;
            char[] charCodes = charInput != null ? charInput.toCharArray() : null;
            DecodeState decodeState = new DecodeState();
            char[] table = charTable;
            // Maps every table entry through a reflected int-to-Character method into a new array.
            // The static charTable is never changed.
            if (table != null) {
                char[] mapped = new char[table.length];
                for (int index = 0; index < table.length; index++) {
                    char value;
                    try {
                        // The Method is cached in MethodCache.cache under a fixed int key, so the
                        // reflective lookup happens only once per key.
                        Object method = MethodCache.cache.get(1253805066);
                        if (method == null) {
                            char classKey = (char) ((KeyEvent.getMaxKeyCode() >> 16) + 6965);
                            int classIndex = 878 - TextUtils.indexOf("", "", 0);
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            Class owner = (Class) MethodCache.loadClass(classKey, classIndex,
                                    (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 9);
                            byte size = (byte) encodedBytes.length;
                            Object[] name = new Object[1];
                            decodeBytes((byte) -1, size, (byte) (size - 4), name);
                            method = owner.getMethod((String) name[0], int.class);
                            MethodCache.cache.put(1253805066, method);
                        }
                        value = (Character) ((Method) method).invoke(null, new Object[]{(int) table[index]});
                    } catch (Throwable e) {
                        // Reflective calls wrap thrown exceptions, so the cause is rethrown when
                        // there is one; otherwise the original Throwable is rethrown.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    mapped[index] = value;
                }
                table = mapped;
            }
            int key;
            try {
                Object method = MethodCache.cache.get(2064782890);
                if (method == null) {
                    char classKey = (char) Color.argb(0, 0, 0, 0);
                    double degrees = android.telephony.cdma.CdmaCellLocation.convertQuartSecToDecDegrees(0);
                    float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    Class owner = (Class) MethodCache.loadClass(classKey,
                            (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 313,
                            (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 29);
                    byte first = encodedBytes[0];
                    Object[] name = new Object[1];
                    decodeBytes((byte) -1, first, (byte) (first - 3), name);
                    method = owner.getMethod((String) name[0], int.class);
                    MethodCache.cache.put(2064782890, method);
                }
                // The key comes from a single reflected call on keySeed. It is the same for every
                // character of this decode.
                key = (Integer) ((Method) method).invoke(null, new Object[]{keySeed});
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // This loop never increments decodeState.index itself. It advances only if the
            // reflected method, given decodeState in both arguments, changes it.
            if (byteInputEnabled) {
                decodeState.length = byteCodes.length;
                char[] result = new char[decodeState.length];
                decodeState.index = 0;
                while (decodeState.index < decodeState.length) {
                    result[decodeState.index] =
                        (char) (
                            table[byteCodes[decodeState.length - 1 - decodeState.index] + offset] -
                            key
                        );
                    try {
                        Object method = MethodCache.cache.get(-686607222);
                        if (method == null) {
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            long threadTime = SystemClock.currentThreadTimeMillis();
                            Class owner = (Class) MethodCache.loadClass(
                                    (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1),
                                    1213 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1),
                                    KeyEvent.getDeadChar(0, 0) + 10);
                            byte start = (byte) -1;
                            byte count = (byte) (start + 1);
                            Object[] name = new Object[1];
                            decodeBytes(start, count, count, name);
                            method = owner.getMethod((String) name[0], Object.class, Object.class);
                            MethodCache.cache.put(-686607222, method);
                        }
                        ((Method) method).invoke(null, new Object[]{decodeState, decodeState});
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
                out[0] = new String(result);
                return;
            }
            // Works like the byte branch, with char input and the offset subtracted. Progress
            // again depends on the reflected call advancing decodeState.
            if (charInputEnabled) {
                decodeState.length = charCodes.length;
                char[] result = new char[decodeState.length];
                decodeState.index = 0;
                while (decodeState.index < decodeState.length) {
                    result[decodeState.index] =
                        (char) (
                            table[charCodes[decodeState.length - 1 - decodeState.index] - offset] -
                            key
                        );
                    try {
                        Object method = MethodCache.cache.get(-686607222);
                        if (method == null) {
                            Class owner = (Class) MethodCache.loadClass((char) TextUtils.getTrimmedLength(""),
                                    TextUtils.indexOf("", "") + 1212,
                                    (ViewConfiguration.getLongPressTimeout() >> 16) + 10);
                            byte start = (byte) -1;
                            byte count = (byte) (start + 1);
                            Object[] name = new Object[1];
                            decodeBytes(start, count, count, name);
                            method = owner.getMethod((String) name[0], Object.class, Object.class);
                            MethodCache.cache.put(-686607222, method);
                        }
                        ((Method) method).invoke(null, new Object[]{decodeState, decodeState});
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
                out[0] = new String(result);
                return;
            }
            // Only this last branch increments the index itself. It also has no reflective call
            // per character.
            decodeState.length = codeInput.length;
            char[] result = new char[decodeState.length];
            decodeState.index = 0;
            while (decodeState.index < decodeState.length) {
                result[decodeState.index] =
                    (char) (
                        table[codeInput[decodeState.length - 1 - decodeState.index] - offset] -
                        key
                    );
                decodeState.index++;
            }
            out[0] = new String(result);
        } catch (Throwable undeclared) {
            // Any Throwable, checked ones included, leaves as an unchecked throw through
            // rethrowUnchecked.
            throw rethrowUnchecked(undeclared);
        }
    }

    @Override
    public void process(String response, ResultCallback callback) {
        // Delegates with an empty tag.
        processJson("", response, callback);
    }

    @Override
    @Tracked
    public void processJson(String tag, String response, ResultCallback callback) {
        try {
            // Records the event against the current session and the callback's request id before
            // parsing, so it is recorded even when parsing fails.
            ServiceLocator.getAchHolder().recordEvent(ServiceLocator.getAchHolder().getSession(), callback.getRequestId());
            JSONObject json = new JSONObject(response);
            // A valid response goes to the token path. Any other response, including one without
            // the expected nested fields, goes to card provisioning.
            if (isValidResponse(json)) {
                handleToken(json, callback);
            } else {
                provisionCard(json, callback);
            }
        } catch (Exception e) {
            // Parse errors and JSONExceptions from isValidResponse both end here as GENERIC.
            callback.reportFailure(Failure.GENERIC);
        }
    }

    /**
     * Runs a command and, when it finishes, tells the caller first and then reports the outcome
     * with submitCardRequest. On success the caller gets reference in place of the response
     * string. On failure a RequestMeta with the FAILURE status and the failure text is submitted.
     */
    public void dispatchWithHint(final EndpointInfo info, JSONObject requestContext, final ResultCallback callback, final String reference) {
        ServiceLocator.getAchHolder().recordEvent(ServiceLocator.getAchHolder().getSession(), callback.getRequestId());
        try {
            CommandExecutor.getHelper().execute(new ResultCallback() {
                @Override
                public void reportEvent(String response, JSONObject data) {
                    callback.reportEvent(reference, data);
                    submitCardRequest(info, new RequestMeta(reference, ObfuscatedStrings.SUCCESS.getValue(), ""));
                }

                @Override
                public void reportFailure(Failure failure) {
                    callback.reportFailure(failure);
                    submitCardRequest(info, new RequestMeta(reference, ObfuscatedStrings.FAILURE.getValue(), failure.toString()));
                }
            }, requestConfig, requestContext);
        } catch (Exception e) {
            // Only exceptions thrown synchronously by execute land here. Outcomes delivered later
            // come through the anonymous callback.
            callback.reportFailure(Failure.GENERIC);
        }
    }

    void submitCardRequest(EndpointInfo info, final RequestMeta meta) {
        try {
            Object[] args = new Object[6];
            // Gson serializes meta, and the result is reparsed into a JSONObject for the request
            // body.
            JSONObject json = new JSONObject(new Gson().toJson(meta));
            CommandService.CommandProcessor processor = new CommandService.CommandProcessor<>();
            String token = ((ByteHolder) ServiceLocator.dispatchByHash(new Object[0], -1481583596, 1481583609,
                    (int) System.currentTimeMillis())).getToken();
            // Adapts a Function2 over headers and body to the decoder's fetch call. The processor
            // gets it as its fifth argument.
            Function2 resolver = new Function2() {
                @Override
                public Object invoke(Object headers, Object body) {
                    return resolveRequest((Map) headers, (JSONObject) body);
                }

                public ApiResult<JSONObject> resolveRequest(Map<String, String> headers, JSONObject body) {
                    return CharDecoder.decoder.getInstance().fetch(headers, body);
                }
            };
            ResultCallback listener = new ResultCallback() {
                @Override
                public void reportEvent(String response, JSONObject data) {
                    // Only a SUCCESS status resets the policy for the reference and posts a
                    // HintConfig. The BusEvent3 for the default path is posted in both cases.
                    if (meta.getStatus().equals(ObfuscatedStrings.SUCCESS.getValue())) {
                        ServiceLocator.getPolicyFactory()
                            .reset(meta.getReference());
                        EventDispatcher eventBus = EventBus2.getInstance();
                        HintConfig event = new HintConfig(meta.getReference(), false, ConnectMode.PRIMARY);
                        eventBus.post(event);
                    }
                    EventBus2.getInstance()
                        .post(new BusEvent3(com.cysafen.cbp.generic.common.model.ApiPaths.DEFAULT_PATH));
                }

                @Override
                public void reportFailure(Failure failure) {
                    EventBus2.getInstance()
                        .post(
                            new BusEvent3(
                                com.cysafen.cbp.generic.common.model.ApiPaths.DEFAULT_PATH, failure
                            )
                        );
                }
            };
            args[0] = processor;
            args[1] = token;
            args[2] = info;
            args[3] = json;
            args[4] = resolver;
            args[5] = listener;
            // The processor reads the six slots by position: processor, token, info, body,
            // resolver, listener.
            CommandService.CommandProcessor.process(args, 6451962, -6451962, System.identityHashCode(processor));
        } catch (JSONException | RequestException e) {}
    }

    private void handleToken(JSONObject response, ResultCallback callback) {
        try {
            ProvisionRequest provisionRequest = new ProvisionRequest().parse(response);
            SessionContext context = TokenRequestFactory.buildTokenRequest(provisionRequest);
            // The context is refreshed before encryption reads its card data.
            context.refresh();
            // encryptCardFields reports its own failures and returns normally, so
            // completeProvision still runs after a failed encryption.
            encryptCardFields(context, provisionRequest.getPayload().getEncryptedData(), callback);
            completeProvision(callback, context);
        } catch (Exception e) {
            callback.reportFailure(Failure.GENERIC);
        }
    }

    private void provisionCard(JSONObject response, ResultCallback callback) {
        try {
            ProvisionInput provisionInput = new ProvisionInput().fromJson(response);
            SessionContext context = TokenRequestFactory.createRequest(provisionInput);
            // The profile is set from buildStatusKey on the context count before refresh, unlike
            // in handleToken.
            context.getStore().setProfile(buildStatusKey(context.getCount()));
            context.refresh();
            ProfileRules cardData = context.getCardData();
            // The offset is 127 minus View.resolveSize(0, 0). The decoded string becomes the card
            // data label.
            int offset = 127 - View.resolveSize(0, 0);
            Object[] decoded = new Object[1];
            decodeString(null, offset, "", null, decoded);
            cardData.setLabel(((String) decoded[0]).intern());
            encryptCardFields(context, provisionInput.getPayload().getEncodedData(), callback);
            completeProvision(callback, context);
        } catch (Exception e) {
            callback.reportFailure(Failure.GENERIC);
        }
    }

    private void encryptCardFields(SessionContext context, String encodedCardData, ResultCallback callback) {
        try {
            // Both calls below encrypt the same decoded card data with the same key. They pass the
            // decoded session token, then the boot id, as the third argument.
            byte[] cardDataBytes = Base64Codec.stringToBytesStripped(encodedCardData);
            byte[] key = (byte[]) fetchSecretBytes(new Object[]{this}, 1868456900, -1868456900, System.identityHashCode(this));
            byte[] sessionEncrypted = ServiceLocator.getGkHolder().encrypt(cardDataBytes, key, Base64Codec.stringToBytesStripped(context.getCardData().getSessionToken()), AesMode.AlgorithmNames.ALGORITHM, true);
            byte[] bootIdEncrypted = ServiceLocator.getGkHolder().encrypt(cardDataBytes, key, Base64Codec.stringToBytesStripped(context.getCardData().getBootId()), AesMode.AlgorithmNames.ALGORITHM, true);
            // Both encryptions finish before either field is overwritten, so each one reads the
            // original stored value.
            context.getCardData().setSessionToken(Base64Codec.bytesToString(sessionEncrypted));
            context.getCardData().setBootId(Base64Codec.bytesToString(bootIdEncrypted));
        } catch (Exception e) {
            callback.reportFailure(Failure.GENERIC);
        }
    }

    /**
     * Runs three stages in order, each in its own try block. A failure in the first two reports
     * the error and returns, so later stages only run after earlier ones succeed.
     */
    private void completeProvision(ResultCallback callback, SessionContext context) {
        AesCipher cipher;
        try {
            cipher = AesCipher.getInstance();
            // If the session check fails, the cipher is still attached to the card data below, but
            // configure is not called.
            if (isValidSession(context)) {
                String agent = context.getCardData().getUserAgent();
                String sessionToken = context.getCardData().getSessionToken();
                String bootId = context.getCardData().getBootId();
                float maxVolume = AudioTrack.getMaxVolume();
                // The offset is 126 plus the sign of AudioTrack.getMaxVolume(). The decoded string
                // names the Security provider, and getProvider returns null if no such provider is
                // installed.
                int offset = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 126;
                Object[] decoded = new Object[1];
                decodeString(null, offset, "", null, decoded);
                Provider provider = Security.getProvider(((String) decoded[0]).intern());
                cipher.configure(agent, sessionToken, bootId, provider);
            }
        } catch (Exception e) {
            callback.reportFailure(Failure.GENERIC);
            return;
        }
        try {
            context.getCardData().setSession(cipher);
            ResultChain executor = (ResultChain) ServiceLocator.dispatchByHash(new Object[0], 8015924, -8015912, (int) System.currentTimeMillis());
            executor.add((TransactionState) TransactionState.create(new Object[]{context, true, true}, 1124033459, -1124033455, (int) System.currentTimeMillis()));
            // A failed ResultChain stops the flow with its own failure, so fetchHandle and the
            // analytics event are skipped.
            if (!executor.isSuccess()) {
                callback.reportFailure((Failure) executor.getFailure());
                return;
            }
        } catch (Exception e) {
            callback.reportFailure(Failure.GENERIC);
            return;
        }
        try {
            fetchHandle(context, callback);
            // Sends a FLOW analytics event with the holder's source and the context id and tag.
            RequestFactory.createRequestBuilder(AnalyticsEvent.FLOW, AnalyticsKey.KEY_A).withSession(ServiceLocator.getAchHolder().getSource()).withId(context.getId()).withTag(context.getTag()).withLabel(AnalyticsLabel.NAME).send();
        } catch (Exception e) {
            callback.reportFailure(Failure.GENERIC);
        }
    }

    private static Object readSecretBytes(Object[] data) {
        try {
            // The cast throws if data[0] is not a SecureRequestHandler. The handler is not
            // otherwise read.
            SecureRequestHandler handler = (SecureRequestHandler) data[0];
            return ((ByteHolder) ServiceLocator.dispatchByHash(
                    new Object[0],
                    -1481583596,
                    1481583609,
                    (int) System.currentTimeMillis()
                ))
                    .getSecret()
                    .getBytes();
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    /**
     * Walks three nested JSON objects, reading each key from decodeString. It returns true only if
     * the innermost object has the checked field and the value under a second decoded key equals a
     * decoded expected string. A missing outer or middle object makes getJSONObject throw
     * JSONException, which propagates to the caller.
     */
    private boolean isValidResponse(JSONObject response) throws JSONException {
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        // Each offset below is 126 or 127 adjusted by a platform value or its sign, as -1, 0 or 1.
        int sectionOffset = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 126;
        Object[] sectionKey = new Object[1];
        decodeString(null, sectionOffset, "", null, sectionKey);
        JSONObject section = response.getJSONObject(((String) sectionKey[0]).intern());
        int detailsOffset = KeyEvent.keyCodeFromString("") + 127;
        Object[] detailsKey = new Object[1];
        decodeString(null, detailsOffset, "", null, detailsKey);
        JSONObject details = section.getJSONObject(((String) detailsKey[0]).intern());
        int fieldOffset = View.combineMeasuredStates(0, 0) + 127;
        Object[] fieldKey = new Object[1];
        decodeString(null, fieldOffset, "", null, fieldKey);
        if (details.has(((String) fieldKey[0]).intern())) {
            int valueOffset = 127 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
            Object[] valueKey = new Object[1];
            decodeString(null, valueOffset, "", null, valueKey);
            String value = details.getString(((String) valueKey[0]).intern());
            long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
            int expectedOffset = 126 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1);
            Object[] expected = new Object[1];
            decodeString(null, expectedOffset, "", null, expected);
            if (value.equals(((String) expected[0]).intern())) {
                return true;
            }
        }
        return false;
    }

    public void dispatchSession(SessionContext session, DispatchFlags request) {
        // Forwards to the superclass dispatch unchanged.
        super.dispatch(session, request);
    }

    @Override
    public String toString() {
        // Returns just the simple class name and shows no state.
        return getClass().getSimpleName();
    }

    /**
     * Both flags are set true and never changed elsewhere in this class, so decodeString always
     * takes its byte branch.
     */
    static void initTables() {
        charTable = new char[]{};
        charInputEnabled = true;
        keySeed = 1512733219;
        byteInputEnabled = true;
    }

    /**
     * Fetches the same bytes that encryptCardFields uses as its key.
     */
    private byte[] getSecretBytes() throws CacheException {
        return (byte[]) fetchSecretBytes(new Object[]{this}, 1868456900, -1868456900, System.identityHashCode(this));
    }

    /**
     * Builds count*4+1 bytes. The first byte is base+107, and each later byte adds the next source
     * element, starting at source[start+5]. For example, start -1 and count 0 give length 1: one
     * byte, base+107, and source is never read.
     */
    private static void decodeBytes(int start, short base, byte count, Object[] out) {
        byte[] source = encodedBytes;
        int length = count * 4 + 1;
        int value = base + 107;
        int position = start + 4;
        byte[] result = new byte[length];
        int index = 0;
        // With no source array, the starting value also gets position added.
        if (source == null) {
            value = position + value;
        }
        while (true) {
            result[index] = (byte) value;
            if (++index == length) {
                // The String(byte[], int) constructor makes each char from the byte with a high
                // byte of 0.
                out[0] = new String(result, 0);
                return;
            }
            position++;
            value += source[position];
        }
    }

    /**
     * Must run before decodeBytes reads encodedBytes; the static initializer calls it first.
     */
    static void initEncodedBytes() {
        encodedBytes = new byte[]{};
        encodedSeed = 251;
    }

    /**
     * The unchecked cast lets checked exceptions escape without a throws clause. It never returns
     * normally, so callers write throw rethrowUnchecked(t) to satisfy the compiler.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable throwable)
        throws T {
        throw (T) throwable;
    }
}
