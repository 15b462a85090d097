package app.payment;

import android.media.AudioTrack;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.cysafen.cbp.generic.common.model.CryptoException;
import com.google.android.gms.common.util.Hex;

import java.io.IOException;
import java.lang.reflect.Method;
import java.security.InvalidParameterException;
import java.util.List;

public final class ApduHandler extends ConfigDecoder
{
    private static byte[] KEY_BYTES = null;
    private static int nameSeed;

    private static final int SIZE_2 = 2;
    private static final int SIZE_4 = 4;
    private static final int LIMIT_6 = 6;
    private static final int SIZE_25 = 25;
    private static final int SIZE_6 = 6;

    private static ApduHandler instance;
    private static int decodeKey;

    private byte[] cachedBytes;
    private Route currentRoute;
    private int retryCount;
    private ApduResponseParser keyStore;
    protected Encryptor cardService;
    private ResultChain<ResultCode> responseFlow;

    static
    {
        nameSeed = 0;
        initKeyBytes();
        decodeKey = -386611634;
    }

    private ApduHandler()
    {
        this.keyStore = ApduResponseParser.getInstance();
        this.cardService = Encryptor.getInstance();
        this.responseFlow = (ResultChain<ResultCode>) ServiceLocator.dispatchByHash(new Object[0], 1858817953, -1858817947,
                (int) System.currentTimeMillis());
    }

    // Opens a payment session for the card and returns its default response
    public static Object dispatchRequest(Object[] args, int id, int negatedId, int hash)
    {
        try
        {
            ApduHandler handler = (ApduHandler) args[0];
            PaymentCard2 card = (PaymentCard2) args[1];
            byte[] dataCache = (byte[]) args[2];

            card.refreshToken();
            PaymentSession session = PaymentSession.create(card, dataCache);
            session.newEvent().build().send();
            handler.retryCount = 0;
            return session.buildResponse();
        }
        catch (Throwable undeclared)
        {
            throw sneakyThrow(undeclared);
        }
    }

    public static ApduHandler getInstance()
    {
        if (instance == null)
            instance = new ApduHandler();
        return instance;
    }

    public void setCachedBytes(byte[] cachedBytes)
    {
        this.cachedBytes = cachedBytes;
    }

    public byte[] getCachedBytes()
    {
        return this.cachedBytes;
    }

    @Override
    public byte[] cancel() throws SecurityException, IOException
    {
        try
        {
            setCachedBytes(SecureStrings.getDataCache());

            final EventEntry value = findEventEntry(SecureStrings.getDataCache(), SecureStrings.loadSession());

            if(!CryptoUtils.noneNull(value))
            {
                Packet.JsonBuilder jsonObject = new Packet.JsonBuilder();
                jsonObject.putString(StringConstants.pooledString12, value.getToken().getName());
                jsonObject.putString(StringConstants.pooledString18, value.getValue());

                Packet.JsonBuilder jsonObject2 = new Packet.JsonBuilder();
                jsonObject2.putTagged(StringConstants.pooledString07, jsonObject.build().toBytes());

                return CryptoUtils.concat2(jsonObject2.build().toBytes(), CryptoUtils.statusWord((short)0x9000));
            }

            return CryptoUtils.statusWord((short)0x6a82);
        }
        catch(InvalidParameterException | CryptoException ex)
        {
            return CryptoUtils.statusWord((short)0x6984);
        }
    }

    @Override
    public byte[] getObbDir() throws SecurityException, IOException
    {
        try
        {
            final PaymentCard2 card = requireCard(SecureStrings.loadSession());
            this.responseFlow
                    .check(SessionManager2.getInstance(card))
                    .check(ContentPermissionCheck.getInstance(card))
                    .check(CardContext.create(SecureStrings.getDataCache(), card));

            final byte[] result;

            if (this.responseFlow.isSuccess())
            {
                this.responseFlow.check(FlagCheck.getInstance(SecureStrings.getDataCache().clone()));
                this.responseFlow.check(CardStateCheck.getInstance(card));

                if (!this.responseFlow.isSuccess()) {
                    result = processRoute(Route.ExMode, card, SecureStrings.getDataCache().clone());
                } else {
                    result = processRoute(Route.FullMode, card, SecureStrings.getDataCache().clone());
                }
            }
            else
            {
                if (this.responseFlow.getResult() == ResultCode.FATAL) {
                    return CryptoUtils.statusWord(this.responseFlow.getResult().getStatusWord());
                }

                this.responseFlow.check(CardTlvCheck.getInstance(SecureStrings.getDataCache(), card));

                if (!this.responseFlow.isSuccess()) {
                    return CryptoUtils.statusWord(this.responseFlow.getResult().getStatusWord());
                }

                result = (byte[]) dispatchRequest(new Object[]{this, card, SecureStrings.getDataCache().clone()},
                        1785101660, -1785101660, System.identityHashCode(this));
            }

            return CryptoUtils.concat2(result, CryptoUtils.statusWord((short)0x9000));
        }
        catch(InvalidParameterException | CryptoException ex)
        {
            return CryptoUtils.statusWord((short)0x6984);
        }
    }

    @Override
    public byte[] getDrawableState() throws SecurityException, IOException
    {
        try
        {
            final PaymentCard2 card = requireCard(SecureStrings.loadSession());

            EventTracker.event(Actions.CARD_READ, EventLevel.INFO).with(card.getTrackingId()).build().send();

            if (((SecurityUtils) SecurityUtils.dispatch(new Object[]{AppContext.getAppContext()}, -1112292820, 1112292820,
                    (int) System.currentTimeMillis())).isDetected())
            {
                return StringDecryptor2.placeholderBytes;
            }

            final byte[] result;

            if(!card.isValid())
            {
                Packet.JsonBuilder jsonObject = new Packet.JsonBuilder();
                jsonObject.putTagged(StringConstants.pooledString12, this.keyStore.getResponseData(SecureStrings.getDataCache()));
                jsonObject.putTagged(StringConstants.pooledString18, card.getAccount().getEncodedValue());

                Packet.JsonBuilder jsonObject2 = new Packet.JsonBuilder();
                jsonObject2.putTagged(StringConstants.pooledString07, jsonObject.build().toBytes());
                result = jsonObject2.build().toBytes();
            }
            else if (!card.isLocked())
            {
                result = card.getAccount().getPayload();
            }
            else
            {
                result = buildSecureResponse(card.getAccount().getPayload(), this.keyStore.getResponseData(SecureStrings.getDataCache()), Hex.bytesToStringLowercase(card.getIdentifierBytes()));
            }

            return CryptoUtils.concat2(result, CryptoUtils.statusWord((short)0x9000));
        }
        catch(InvalidParameterException ex)
        {
            return CryptoUtils.statusWord((short)0x6984);
        }
    }

    @Override
    public byte[] dispatchDisplayHint() throws SecurityException, IOException
    {
        try
        {
            final PaymentCard2 card = requireCard(SecureStrings.loadSession());
            final byte cla = this.keyStore.getTagD(SecureStrings.getDataCache());
            final byte ins = this.keyStore.getTagA(SecureStrings.getDataCache());

            final int claHex = this.keyStore.unsignedValue(cla);
            final int insHex = this.keyStore.highBits(ins);

            this.retryCount ++;

            for(final EncodedRecord apdu : card.getAccount().getRecords())
            {
                if (4 == claHex && 2 == insHex)
                {
                    return CryptoUtils.concat2(buildPersonalizationData(card), CryptoUtils.statusWord((short)0x9000));
                }
                if (1 == claHex && 1 == insHex)
                {
                    return CryptoUtils.concat2(buildSelectData(card), CryptoUtils.statusWord((short)0x9000));
                }
                if (3 == claHex && 1 == insHex)
                {
                    return CryptoUtils.concat2(buildLookupData(card), CryptoUtils.statusWord((short)0x9000));
                }

                if (Integer.valueOf(apdu.getCla()) != claHex)
                {
                    continue;
                }

                if (Integer.valueOf(apdu.getIns()) == insHex)
                {
                    return CryptoUtils.concat2(apdu.getData(), CryptoUtils.statusWord((short)0x9000));
                }
            }
            return CryptoUtils.statusWord((short)0x6a82);
        }
        catch(InvalidParameterException | CryptoException ex)
        {
            return CryptoUtils.statusWord((short)0x6984);
        }
    }

    public EventEntry findEventEntry(final byte[] dataCache, final CardRecord2 cardRecord) throws CryptoException
    {
        final PaymentCard2 card = requireCard(cardRecord);
        final String tag = Base64Codec.bytesToString(this.keyStore.getResponseData(dataCache));

        EventEntry result = findCertificate(card, tag);
        if(CryptoUtils.noneNull(result))
        {
            result = findCertificateByPrefix(card, tag);
        }

        if(!CryptoUtils.noneNull(result))
        {
            ObfuscatedStrings.setHandle(result.getToken());
        }

        return result;
    }

    private EventEntry findCertificate(final PaymentCard2 card, final String tag)
    {
        return (EventEntry) card.getAccount().getEntries().get(tag);
    }

    private EventEntry findCertificateByPrefix(final PaymentCard2 card, final String tag) throws CryptoException
    {
        final List<SettingsRecord> prefixes = card.getCard().getDetails().getApplet().getDisplayCard().getRecords();
        EventEntry result = null;
        int counter = 0;

        do
        {
            final String name = prefixes.get(counter).getName();

            if (name.contains(tag)) {
                if (CryptoUtils.noneNull(ObfuscatedStrings.getCurrent())) {
                    result = (EventEntry) card.getAccount().getEntries().get(name);
                } else if (ObfuscatedStrings.getCurrentRecord(card).getName().compareTo(name) < 0) {
                    result = (EventEntry) card.getAccount().getEntries().get(name);
                }
            }

            counter++;
        }
        while (counter < prefixes.size() && CryptoUtils.noneNull(result));

        return result;
    }

    public PaymentCard2 requireCard(CardRecord2 card) throws InvalidParameterException
    {
        if (card instanceof PaymentCard2)
            return (PaymentCard2) card;

        // the arguments below evaluate to fixed decoder parameters at runtime
        float complexToFloat = TypedValue.complexToFloat(0);
        int seed = 114 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
        int size = MotionEvent.axisFromString("") + 21;
        int shift = 19 - (android.os.Process.myPid() >> 22);
        Object[] message = new Object[1];
        decodeString(seed, size, "", true, shift, message);
        throw new InvalidParameterException(((String) message[0]).intern());
    }

    public byte[] extractSixBytes(byte[] dataCache)
    {
        final byte[] result = new byte[6];
        System.arraycopy(this.keyStore.getResponseData(dataCache), 6, result, 0, 6);
        return result;
    }

    public byte[] extractTwoBytes(byte[] dataCache)
    {
        final byte[] extractTwoBytesValue = new byte[2];
        System.arraycopy(this.keyStore.getResponseData(dataCache), 25, extractTwoBytesValue, 0, 2);
        return extractTwoBytesValue;
    }

    // Sums the mask ranges (4 bytes per entry) and compares the total with the retry count
    public boolean isValidCard(CardRecord2 card)
    {
        byte[] mask_byte;
        try
        {
            mask_byte = Base64Codec.stringToBytes(
                    requireCard(card)
                    .getCard()
                    .getDetails()
                    .getApplet()
                    .getDisplayCard()
                    .getSettings()
                    .getMask(currentRoute == Route.FullMode)
            );
            if(mask_byte == null)
                return true;
        }
        catch(InvalidParameterException ex)
        {
            return true;
        }

        int size = 0;
        for (int i = 0; i < mask_byte.length; i += 4)
        {
            size += mask_byte[i + 2] - mask_byte[i + 1] + 1;
        }

        return size == retryCount;
    }

    private byte[] processRoute(Route route, PaymentCard2 el, byte[] dataCache) throws IOException, CryptoException
    {
        el.refreshToken();
        PaymentSession session = PaymentSession.create(el, dataCache);
        session.newEvent().build().send();
        currentRoute = route;
        retryCount = 0;

        switch(route)
        {
            case FullMode:
            {
                session.prepare();
                return session.buildExtendedResponse();
            }
            default:
                return session.buildBasicResponse();
        }
    }

    private byte[] buildPersonalizationData(final PaymentCard2 card) throws CryptoException
    {
        final DisplayCard appletCard = card.getCard().getDetails().getApplet().getDisplayCard();
        final ClientConfig cardSettings = appletCard.getSettings();

        Packet.JsonBuilder jsonObject = new Packet.JsonBuilder();
        jsonObject.putString(StringConstants.pooledString21, cardSettings.getScheme().getValue());
        jsonObject.putString(StringConstants.pooledString05, card.getCardId());

        final SettingsRecord userId = ObfuscatedStrings.getCurrentRecord(card);
        if(!CryptoUtils.noneNull(userId.getValue()) && !userId.getValue().isEmpty())
        {
            jsonObject.putString(StringConstants.pooledString26, userId.getValue());
        }
        else
        {
            jsonObject.putString(StringConstants.pooledString26, cardSettings.getDefaultValue());
        }

        jsonObject.putTagged(StringConstants.pooledString64, this.cardService.getKeyBlock());

        jsonObject.putString(StringConstants.pooledString22, appletCard.getSettings().getCode());

        jsonObject.putTagged(StringConstants.pooledString38, this.cardService.getEncrypted());
        jsonObject.putString(StringConstants.pooledString28, card.getCard().getDetails().getReference());

        Packet.JsonBuilder jsonObject2 = new Packet.JsonBuilder();
        jsonObject2.putTagged(StringConstants.pooledString08, jsonObject.build().toBytes());
        return jsonObject2.build().toBytes();
    }

    private byte[] buildSelectData(final PaymentCard2 card)
    {
        final SignatureBuilder cryptogramBuilder = SignatureBuilder.create(card);
        final DisplayCard appletCard = card.getCard().getDetails().getApplet().getDisplayCard();

        Packet.JsonBuilder jsonObject = new Packet.JsonBuilder();
        jsonObject.putTagged(StringConstants.pooledString04, cryptogramBuilder.buildToken().getEncoded());
        jsonObject.putString(StringConstants.pooledString20, appletCard.getName());

        Packet.JsonBuilder jsonObject2 = new Packet.JsonBuilder();
        jsonObject2.putTagged(StringConstants.pooledString08, jsonObject.build().toBytes());

        return jsonObject2.build().toBytes();
    }

    private byte[] buildLookupData(final PaymentCard2 card) throws CryptoException
    {
        final DisplayCard appletCard = card.getCard().getDetails().getApplet().getDisplayCard();

        Packet.JsonBuilder jsonObject = new Packet.JsonBuilder();

        final SettingsRecord userId = ObfuscatedStrings.getCurrentRecord(card);
        if(CryptoUtils.noneNull(userId.getValue()) || userId.getValue().isEmpty())
        {
            jsonObject.putString(StringConstants.pooledString26, appletCard.getSettings().getDefaultValue());
        }
        else
        {
            jsonObject.putString(StringConstants.pooledString26, userId.getValue());
        }

        jsonObject.putString(StringConstants.pooledString20, appletCard.getName());
        jsonObject.putString(StringConstants.pooledString41, appletCard.getSettings().getLabel());
        jsonObject.putString(StringConstants.pooledString22, appletCard.getSettings().getCode());
        jsonObject.putString(StringConstants.pooledString28, card.getCard().getDetails().getReference());

        Packet.JsonBuilder jsonObject2 = new Packet.JsonBuilder();
        jsonObject2.putTagged(StringConstants.pooledString08, jsonObject.build().toBytes());
        return jsonObject2.build().toBytes();
    }

    private byte[] invokeProxy(final PaymentCard2 card, byte[] dataCache) throws IOException, CryptoException
    {
        return (byte[]) dispatchRequest(new Object[] { this, card, dataCache }, 1785101660, -1785101660, System.identityHashCode(this));
    }

    // Builds a reflective method name from the key bytes
    private static void buildName(byte base, int count, int offset, Object[] out)
    {
        int length = count * 4;
        int keyIndex = 4 - offset * 2;
        byte[] key = KEY_BYTES;
        int value = base + 108;
        byte[] buffer = new byte[1 - length];
        int last = 0 - length;
        int index;

        if (key == null) {
            value = keyIndex + last;
            keyIndex++;
            index = 0;
        } else {
            index = 0;
        }

        while (true) {
            buffer[index] = (byte) value;
            int next = index + 1;
            if (index == last) {
                out[0] = new String(buffer, 0);
                return;
            }
            value += key[keyIndex];
            keyIndex++;
            index = next;
        }
    }

    // Decodes a string: each char is shifted by the seed and transformed reflectively,
    // then the result is rotated and optionally reversed
    private static void decodeString(int seed, int size, String value, boolean reverse, int shift, Object[] ret)
    {
        try
        {
            char[] chars = value == null ? null : value.toCharArray();
            DecodeState state = new DecodeState();
            char[] decoded = new char[size];
            state.index = 0;

            while (state.index < size)
            {
                state.current = chars[state.index];
                decoded[state.index] = (char) (seed + state.current);
                int index = state.index;
                char c = decoded[index];
                int key = decodeKey;
                char charValue;
                try
                {
                    Object[] args = new Object[2];
                    args[1] = key;
                    args[0] = (int) c;
                    Object method = ReflectionCache.methodCache.get(-1774965366);
                    if (method == null)
                    {
                        char classKey = (char) (View.MeasureSpec.getSize(0) + 10693);
                        int classIndex = 236 - KeyEvent.getDeadChar(0, 0);
                        float maxVolume = AudioTrack.getMaxVolume();
                        Class<?> type = (Class<?>) ReflectionCache.loadClass(classKey, classIndex,
                                (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 26);
                        byte b = (byte) (nameSeed & 7);
                        byte b1 = (byte) (b - 1);
                        Object[] name = new Object[1];
                        buildName(b, b1, (byte) b1, name);
                        method = type.getMethod((String) name[0], int.class, int.class);
                        ReflectionCache.methodCache.put(-1774965366, method);
                    }
                    charValue = (Character) ((Method) method).invoke(null, args);
                }
                catch (Throwable e)
                {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                decoded[index] = charValue;

                // advances state.index
                try
                {
                    Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    Object method = ReflectionCache.methodCache.get(1835640038);
                    if (method == null)
                    {
                        float maxVolume = AudioTrack.getMaxVolume();
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        Class<?> type = (Class<?>) ReflectionCache.loadClass((char) ((maxVolume > 0.0F
                                ? 1 : maxVolume == 0.0F ? 0 : -1) - 1),
                                1538 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                                10 - KeyEvent.keyCodeFromString(""));
                        byte b = (byte) 0;
                        byte b1 = (byte) b;
                        Object[] name = new Object[1];
                        buildName(b, b1, (byte) b1, name);
                        method = type.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionCache.methodCache.put(1835640038, method);
                    }
                    ((Method) method).invoke(null, args);
                }
                catch (Throwable e)
                {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }

            if (shift > 0)
            {
                state.shift = shift;
                char[] temp = new char[size];
                System.arraycopy(decoded, 0, temp, 0, size);
                System.arraycopy(temp, 0, decoded, size - state.shift, state.shift);
                System.arraycopy(temp, state.shift, decoded, 0, size - state.shift);
            }

            if (reverse)
            {
                char[] temp = new char[size];
                state.index = 0;
                while (state.index < size)
                {
                    temp[state.index] = decoded[size - state.index - 1];
                    // advances state.index
                    try
                    {
                        Object[] args = new Object[2];
                        args[1] = state;
                        args[0] = state;
                        Object method = ReflectionCache.methodCache.get(1835640038);
                        if (method == null)
                        {
                            char classKey = (char) (ViewConfiguration.getDoubleTapTimeout() >> 16);
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            Class<?> type = (Class<?>) ReflectionCache.loadClass(classKey,
                                    1537
                                    - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                                    (ViewConfiguration.getKeyRepeatDelay() >> 16) + 10);
                            byte b = (byte) 0;
                            byte b1 = (byte) b;
                            Object[] name = new Object[1];
                            buildName(b, b1, (byte) b1, name);
                            method = type.getMethod((String) name[0], Object.class, Object.class);
                            ReflectionCache.methodCache.put(1835640038, method);
                        }
                        ((Method) method).invoke(null, args);
                    }
                    catch (Throwable e)
                    {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
                decoded = temp;
            }

            ret[0] = new String(decoded);
        }
        catch (Throwable undeclared)
        {
            throw sneakyThrow(undeclared);
        }
    }

    static void initKeyBytes()
    {
        KEY_BYTES = new byte[]{};
        nameSeed = 233;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }
}
