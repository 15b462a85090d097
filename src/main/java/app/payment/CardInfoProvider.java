package app.payment;

import android.graphics.Color;
import android.media.AudioTrack;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.cysafen.cbp.wallet.common.model.CardInfo;
import com.cysafen.cbp.wallet.common.model.CardStatus;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@Tracked
public class CardInfoProvider extends BaseCardHandler {
    private static byte[] decodeTable = null;
    private static int decodeBase = 0;
    private static int hashSeedA = 0;
    private static int hashSeedB = 1;
    private static int counter = 0;
    private static int altCounter = 1;
    private static long cipherKey;

    static {
        initDecodeTables();
        cipherKey = -6202799732265467255L;
    }

    @ApiRoute(codes = {9, 10, 3, 7, 12})
    public List<CardInfo> getCards(ProviderStatus status) {
        int i = 2 % 2;
        List<CardInfo> result = new ArrayList<CardInfo>();
        status.fillCards(result);
        int step = altCounter + 51;
        counter = step % 128;
        if (step % 2 != 0) {
            int trap = 30 / 0;
        }
        return result;
    }

    // Decodes an obfuscated string; each character step runs through reflectively loaded helpers.
    private static void decodeString(int seed, String encoded, Object[] out) {
        try {
            int i = 2 % 2;
            Object source;
            if (encoded != null) {
                int step = hashSeedA + 35;
                hashSeedB = step % 128;
                if (step % 2 == 0) {
                    encoded.toCharArray();
                    throw null;
                }
                source = encoded.toCharArray();
            } else {
                source = encoded;
            }
            char[] input = (char[]) source;
            DecodeState state = new DecodeState();
            state.seed = seed;
            int length = input.length;
            long[] values = new long[length];
            state.position = 0;
            Throwable error;
            while (true) {
                if (state.position >= input.length) {
                    char[] output = new char[length];
                    state.position = 0;
                    while (true) {
                        if (state.position >= input.length) {
                            out[0] = new String(output);
                            return;
                        }
                        output[state.position] = (char) (int) values[state.position];
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            Object advance = ReflectionCache.methods.get(1716898901);
                            if (advance == null) {
                                char salt = (char) Color.blue(0);
                                long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                                Class<?> holder = (Class<?>) ReflectionCache.loadClass(salt,
                                        (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 1498,
                                        View.MeasureSpec.getMode(0) + 10);
                                byte zero = (byte) 0;
                                byte same = (byte) zero;
                                Object[] name = new Object[1];
                                decodeName(zero, same, (byte) same, name);
                                advance = holder.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionCache.methods.put(1716898901, advance);
                            }
                            ((Method) advance).invoke(null, args);
                        } catch (Throwable caught) {
                            error = caught;
                            break;
                        }
                    }
                    break;
                }
                int step = hashSeedB + 85;
                hashSeedA = step % 128;
                int parity = step % 2;
                int index = state.position;
                char current = input[state.position];
                long decoded;
                try {
                    Object[] args = new Object[3];
                    args[2] = state;
                    args[1] = state;
                    args[0] = (int) current;
                    Object transform = ReflectionCache.methods.get(1763821671);
                    if (transform == null) {
                        char salt = (char) (28632 - android.os.Process.getGidForName(""));
                        float minVolume = AudioTrack.getMinVolume();
                        Class<?> holder = (Class<?>) ReflectionCache.loadClass(salt,
                                (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 992,
                                Color.rgb(0, 0, 0) + 16777226);
                        byte zero = (byte) 0;
                        byte one = (byte) (zero + 1);
                        Object[] name = new Object[1];
                        decodeName(zero, one, (byte) (one - 1), name);
                        transform = holder.getMethod((String) name[0], int.class, Object.class, Object.class);
                        ReflectionCache.methods.put(1763821671, transform);
                    }
                    decoded = (Long) ((Method) transform).invoke(null, args);
                } catch (Throwable caught) {
                    error = caught;
                    break;
                }
                values[index] = decoded ^ (cipherKey ^ 0x802df9bbdb2d89deL);
                try {
                    Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    Object advance = ReflectionCache.methods.get(1716898901);
                    if (advance == null) {
                        Class<?> holder = (Class<?>) ReflectionCache.loadClass((char) (ViewConfiguration.getScrollDefaultDelay()
                                >> 16), Color.argb(0, 0, 0, 0) + 1497,
                                android.text.AndroidCharacter.getMirror('0') - 38);
                        byte zero = (byte) 0;
                        byte same = (byte) zero;
                        Object[] name = new Object[1];
                        decodeName(zero, same, (byte) same, name);
                        advance = holder.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionCache.methods.put(1716898901, advance);
                    }
                    ((Method) advance).invoke(null, args);
                    continue;
                } catch (Throwable caught) {
                    error = caught;
                }
                break;
            }
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @ApiRoute(codes = {8, 11, 4})
    public List<CardInfo> getCardsCached(ProviderStatus status) {
        int i = 2 % 2;
        List<CardInfo> cards;
        if (!ByteUtils.noneNull(status.getProviderId())) {
            int step = altCounter + 13;
            counter = step % 128;
            int parity = step % 2;
            String providerId = status.getProviderId();
            double degrees = android.telephony.cdma.CdmaCellLocation.convertQuartSecToDecDegrees(0);
            int seed = (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 63863;
            Object[] decoded = new Object[1];
            decodeString(seed, "", decoded);
            if (providerId.equals(((String) decoded[0]).intern())) {
                int step2 = altCounter + 69;
                counter = step2 % 128;
                int parity2 = step2 % 2;
                cards = ServiceLocator.getCardStore().getAll();
                int step3 = altCounter + 39;
                counter = step3 % 128;
                int parity3 = step3 % 2;
            }
            else {
                cards = ServiceLocator.getCardStore().getByProvider(status.getProviderId());
            }
        }
        else {
            cards = ServiceLocator.getCardStore().getByProvider(status.getProviderId());
        }
        final List<CardInfo> published = cards;
        status.putResults(new HashMap<ResultKey, Object>() {
            {
                put(ResultKey.CARDS, published);
            }
        });
        status.fillCards(cards);
        return cards;
    }

    @ApiRoute(codes = {9, 10, 7, 12})
    public String getCardId(EqualityToken token) {
        int i = 2 % 2;
        int step = altCounter + 105;
        counter = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return "";
    }

    @ApiRoute(codes = 8)
    public Card2 getCurrentCard(final EqualityToken token) {
        int i = 2 % 2;
        int step = altCounter + 7;
        counter = step % 128;
        int parity = step % 2;
        Card2 card;
        try {
            final String cardName = ((SessionInfo) ServiceLocator.dispatchByHash(new Object[0], -1481583596, 1481583609,
                    (int) System.currentTimeMillis())).getLabel();
            card = ServiceLocator.getPolicyFactory().getCard(cardName);
        }
        catch (DecodeException | CardException ex) {
            return null;
        }
        int step2 = counter + 1;
        altCounter = step2 % 128;
        int parity2 = step2 % 2;
        return card;
    }

    @ApiRoute(codes = 8)
    public CardStatus getStatus(final CardKey2 cardKey) {
        int i = 2 % 2;
        CardStatus status;
        try {
            status = EventBus2.getInstance().getOrCreate(new CertificateRecord(this.getSelectedCard().getAlias())).castPayload(CardStatus.class, new CardStatus[]{CardStatus.STOPPED});
        }
        catch (DecodeException ex) {
            return CardStatus.STOPPED;
        }
        int step = counter + 57;
        altCounter = step % 128;
        if (step % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return status;
    }

    @ApiRoute(codes = 8)
    public CardStatus getStatusOf(final CertificateRecord certificateRecord) {
        int i = 2 % 2;
        try {
            if (this.hasCardByNumber(certificateRecord.getCertificateId())) {
                return this.getCardDetails(certificateRecord.getCertificateId()).getStatus();
            }
            if (this.hasCard(certificateRecord.getCertificateId())) {
                int step = altCounter + 97;
                counter = step % 128;
                CardEntry entry = EventBus2.lookupCard(certificateRecord.getCertificateId());
                CardStatus status = ServiceLocator.getCryptoHolder().resolveStatus(entry.getBusId());
                if (step % 2 != 0) {
                    int trap = 83 / 0;
                }
                return status;
            }
        }
        catch (CardException ex) {
            // falls back to STOPPED below
        }
        CardStatus status = CardStatus.STOPPED;
        int step = altCounter + 91;
        counter = step % 128;
        int parity = step % 2;
        return status;
    }

    // Builds a method name from the decode table.
    private static void decodeName(byte lengthKey, int valueKey, int offsetKey, Object[] out) {
        int index = offsetKey * 2 + 4;
        int value = 122 - valueKey * 5;
        int length = 1 - lengthKey * 2;
        byte[] table = decodeTable;
        byte[] result = new byte[length];
        int position;
        if (table == null) {
            value = -value + length;
            index++;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            int next = position + 1;
            result[position] = (byte) value;
            if (next == length) {
                out[0] = new String(result, 0);
                return;
            }
            value = -table[index] + value;
            index++;
            position = next;
        }
    }

    static void initDecodeTables() {
        decodeTable = new byte[]{};
        decodeBase = 229;
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
