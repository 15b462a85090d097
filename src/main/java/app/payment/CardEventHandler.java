package app.payment;

import android.media.AudioTrack;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.cysafen.cbp.application.Failure;
import com.cysafen.cbp.generic.broadcast.EventCause;
import com.cysafen.cbp.generic.common.model.uff9e;
import com.cysafen.cbp.wallet.common.model.CvmType;

import java.lang.reflect.Method;
import java.util.Map;
import java.util.Objects;

import org.json.JSONObject;

@Tracked
public class CardEventHandler {
    // Table from which decodeName builds method names
    private static final byte[] NAME_BYTES;
    private static final long DECODE_KEY;

    static {
        NAME_BYTES = new byte[]{};
        DECODE_KEY = 1122105252565387140L;
    }

    // Decodes an encoded string through reflectively resolved helpers; the result is stored in out[0]
    private static void decode(int seed, String encoded, Object[] out) {
        try {
            char[] chars = null;
            if (encoded != null) {
                chars = encoded.toCharArray();
            }
            DecodeState state = new DecodeState();
            state.seed = seed;
            int length = chars.length;
            long[] values = new long[length];
            Throwable error;
            try {
                state.index = 0;
                while (state.index < chars.length) {
                    int index = state.index;
                    char c = chars[state.index];
                    Object transform = ReflectionCache.methods.get(1763821671);
                    if (transform == null) {
                        float minVolume = AudioTrack.getMinVolume();
                        Class<?> owner = (Class<?>) ReflectionCache.loadClass((char) ((minVolume > 0.0F
                                ? 1 : minVolume == 0.0F ? 0 : -1) + 28633),
                                1040 - AndroidCharacter.getMirror('0'),
                                AndroidCharacter.getMirror('0') - 38);
                        byte zero = (byte) 0;
                        byte minusOne = (byte) (zero - 1);
                        Object[] name = new Object[1];
                        decodeName(zero, minusOne, (byte) -minusOne, name);
                        transform = owner.getMethod((String) name[0], int.class, Object.class, Object.class);
                        ReflectionCache.methods.put(1763821671, transform);
                    }
                    long value = (Long) ((Method) transform).invoke(null, (int) c, state, state);
                    values[index] = value ^ (DECODE_KEY ^ 0x802df9bbdb2d89deL);
                    Object advance = ReflectionCache.methods.get(1716898901);
                    if (advance == null) {
                        char first = (char) (KeyEvent.getMaxKeyCode() >> 16);
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        Class<?> owner = (Class<?>) ReflectionCache.loadClass(first,
                                (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 1497,
                                10 - (ViewConfiguration.getTapTimeout() >> 16));
                        byte zero = (byte) 0;
                        byte minusOne = (byte) (zero - 1);
                        Object[] name = new Object[1];
                        decodeName(zero, minusOne, (byte) (minusOne + 1), name);
                        advance = owner.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionCache.methods.put(1716898901, advance);
                    }
                    ((Method) advance).invoke(null, state, state);
                }
                char[] result = new char[length];
                state.index = 0;
                while (state.index < chars.length) {
                    result[state.index] = (char) (int) values[state.index];
                    Object advance = ReflectionCache.methods.get(1716898901);
                    if (advance == null) {
                        Class<?> owner = (Class<?>) ReflectionCache.loadClass((char) (TextUtils.indexOf("",
                                '0') + 1), KeyEvent.getDeadChar(0, 0) + 1497, TextUtils.indexOf("", '0') + 11);
                        byte zero = (byte) 0;
                        byte minusOne = (byte) (zero - 1);
                        Object[] name = new Object[1];
                        decodeName(zero, minusOne, (byte) (minusOne + 1), name);
                        advance = owner.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionCache.methods.put(1716898901, advance);
                    }
                    ((Method) advance).invoke(null, state, state);
                }
                out[0] = new String(result);
                return;
            } catch (Throwable e) {
                error = e;
            }
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @EventHandler(events = 14)
    public void registerCallbacks(CvmRequestEvent payload) {
        ServiceLocator2.getCvmService().fetchCvm(payload.getCardId(), payload.getData(), new JsonCallback() {

            @Override
            public void onSuccess(JSONObject data) {
                super.onSuccess(data);
                if (AppEventBus.getInstance().getState() != 8) {
                    try {
                        String remoteGetCvmTypeOtpV2 = ((ByteHolder) ServiceLocator.lookup(new Object[0], -1481583596,
                                1481583609, (int) System.currentTimeMillis())).getToken();
                        if (((FingerprintAuthenticator) ServiceLocator.lookup(new Object[0], -1093951, 1093958,
                                (int) System.currentTimeMillis())).getStatus(AuthCapability.BIOMETRIC) == 0) {
                            CardEventHandler.this.requestVerification(remoteGetCvmTypeOtpV2, CvmType.FINGERPRINT, CvmType.MOBILE_PIN);
                        } else {
                            CardEventHandler.this.requestVerification(remoteGetCvmTypeOtpV2, CvmType.MOBILE_PIN);
                        }
                    } catch (RequestException rare) {
                        AppEventBus.notifyKey(payload.getCardId());
                        super.onFailure(Failure.getDrawableState);
                        AppEventBus.getInstance().postEvent(new BusEvent3(uff9e.getDrawableState, Failure.getDrawableState));
                    }
                }
            }

            @Override
            public void onFailure(Failure failure) {
                // APDU failures are rebuilt from their message
                if (failure.type == Failure.sendResponseApdu.getType()) {
                    failure = (Failure) FailureFactory.create(new Object[]{failure.getMessage()}, -365617880, 365617880,
                            (int) System.currentTimeMillis());
                }
                super.onFailure(failure);
                AppEventBus.notifyKey(payload.getCardId());
                AppEventBus.getInstance().postEvent(new BusEvent3(uff9e.getDrawableState, failure));
            }

        });
    }

    void requestVerification(final String token, CvmType... requestedCvmTypeList) {
        ServiceLocator.getCardManager().startVerification(token, EventCause.INITIATING, requestedCvmTypeList);
    }

    @EventHandler(events = {6, 5}, scheme = CardScheme.VTS)
    public void loadCardInfo(CardDetailsEvent payload) {
        CardDetails details = (CardDetails) payload.getDetails();
        details.getCardId();
        if (!details.needsRepersonalization()) {
            return;
        }
        Object[] args = new Object[1];
        Event2 callback = new Event2(details.getCardId(), EventKind.CARD_UPDATE, new ResponseCallback2() {
            @Override
            @EventLog
            public void onFailure(Failure failure) {
                // Nothing to do
            }

            @Override
            @TrackedScreen
            public void refresh() {
                // Nothing to do
            }
        });
        args[0] = callback;
        Map map = (Map) Event2.getParameters(args, 1427801936, -1427801931, System.identityHashCode(callback));
        map.put(ParamKey.CAUSE.name(), EventCause.REPERSO.name());
        AppEventBus.getInstance().postEvent(callback);
    }

    @EventHandler(mode = 1, events = {6, 5, 9}, scheme = CardScheme.VTS)
    public void handleEvent(CardStateEvent save) {
        if (save.getCause().equals(EventCause.ERROR.name())) {
            int seed = (ViewConfiguration.getWindowTouchSlop() >> 8) + 25031;
            Object[] message = new Object[1];
            decode(seed, "", message);
            Logger2.logInfo(((String) message[0]).intern() + save.getExtras().get(ParamKey.ERROR));
            RequestBuilder.createRequestBuilder(AnalyticsEvent.GET_CARD, AnalyticsKey.STATUS).put(Key2.EVENT_CAUSE, EventCause.ERROR.name()).failure(new Failure(Failure.Type.GET_CARD_ERROR, Objects.requireNonNull(save.getExtras().get(ParamKey.ERROR)).toString())).send();
        } else {
            String cardId = (String) save.getExtras().get(ParamKey.CARD_ID);
            try {
                Card2 card = ServiceLocator.getPolicyFactory().getCard(cardId);
                ServiceLocator2.getCardService().loadCard(cardId, save.getData(), new ApduCallback() {

                    @Override
                    public void reportEvent(String requestId, JSONObject data) {
                        try {
                            AccountProfile readFields = new AccountProfile().readFields(data);
                            if ((readFields.getReference() != null) && !readFields.getReference().isEmpty()) {
                                ServiceLocator.getPolicyFactory().setReference(requestId, readFields.getReference());
                            }
                        } catch (Exception e) {
                            // An unreadable response leaves the stored reference unchanged
                        }
                        super.reportEvent(requestId, data);
                        ServiceLocator.getCardManager().onCardLoaded(card);
                    }

                    @Override
                    public void reportFailure(Failure failure) {
                        super.reportFailure(failure);
                    }

                });
            } catch (CardException e) {
                // Unknown cards are ignored
            }
        }
    }

    private static void decodeName(short length, byte offset, byte start, Object[] out) {
        int position = offset + 4;
        int size = length * 4;
        int value = 122 - start * 5;
        byte[] table = NAME_BYTES;
        byte[] bytes = new byte[1 - size];
        int last = 0 - size;
        int index = 0;
        if (table == null) {
            value = position + -value;
        }
        while (true) {
            position++;
            bytes[index] = (byte) value;
            if (index == last) {
                out[0] = new String(bytes, 0);
                return;
            }
            index++;
            value += -table[position];
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
