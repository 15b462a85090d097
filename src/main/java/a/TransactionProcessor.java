package a;

import app.payment.Base64Codec;
import app.payment.CryptoUtils;
import app.payment.StringDecryptor3;
import app.payment.ResultHolder2;
import app.payment.ReflectiveCallException;
import app.payment.KeyVerifier2;
import app.payment.ConfigRegistry;
import app.payment.CardSessionHolder;
import app.payment.CardSession3;
import app.payment.RecordProvider;
import app.payment.FlagCheck2;
import app.payment.CvmSession;
import app.payment.CryptoHeader;
import app.payment.AuthHandler;
import app.payment.ApduStatus;
import app.payment.ErrorHolder;
import app.payment.ByteFlags;
import app.payment.WalletSessionState;
import app.payment.Packet;
import app.payment.CodecUtils;
import app.payment.ServiceLocator;
import com.cysafen.cbp.generic.broadcast.RiskParameterError;

import java.util.Arrays;

/**
 * Each step returns this so the steps can be chained, and each reads fields set by earlier steps.
 */
public class TransactionProcessor {
    private SignedCredential session;
    private ByteFlags callback;
    private byte[] data;
    private UserProfile profile;
    private boolean enabled;
    private CryptoHeader transaction;
    private static int stateA=1;
private static int stateB=0;

    public TransactionProcessor(SignedCredential credential, ByteFlags callback, byte[] data) {
        this.session = credential;
        this.callback = callback;
        this.data = data;
        // The profile is taken once from the credential and is shared by every step.
        profile=credential.getKeyHolder().getProfileHolder().getProfile();
    }

    public TransactionProcessor applyRecord() {
         stateA=(113+stateB)%128;
        if(stateA%2==0){
            this.enabled=RecordProvider.getInstance(session).isActive();
            // always throws ArithmeticException
            int fault = 68 / 0;
        }
        else {
            this.enabled = RecordProvider.getInstance(session).isActive();
        }
        // When the record is inactive, enabled stays false and the key bytes are left untouched.
        if(!enabled) return this;
        byte[] field=CryptoUtils.slice(data, 2,5);
        byte[] zero5bytes=new byte[5];
        // Arrays.equals is false whenever the lengths differ, so the profile's keyNine is used
        // only when the slice is exactly five zero bytes; a slice of any other length is used as
        // is.
        if(Arrays.equals(field,zero5bytes)){
            stateA=(3+stateB)%128;
            if(stateA%2==0);
            WalletSessionState.setKeyBytes(profile.getSettings().getKeyNine());
        }else{
            WalletSessionState.setKeyBytes(field);
            stateA=(87+stateB)%128;
            if(stateA%2==0);
        }
        return this;
    }

    public TransactionProcessor prepareTransaction() {
        SecureStrings secureStrings = ServiceLocator.getRegistryHolder().getSecureStrings();
        // Every later step reads transaction, so prepareTransaction must run before
        // validateResponse, applyAmount, handleRetry, checkLimits and buildTlv.
        transaction=new CryptoHeader(enabled, data);
        if (!CryptoUtils.noneNull(new Object[]{secureStrings})) {
            stateA=(95+stateB)%128;
            if(stateA%2==0);
            if (KeyVerifier2.getInstance(secureStrings, transaction).isActive()) {
                stateB=(77+stateA)%128;
                if(stateB%2==0);
                callback.applyAction(ByteFlags.ACTION_CARD_CHECK);
                stateB=(5+stateA)%128;
                if(stateB%2==0);
            }
        }
        // Order matters: the card check above tests the old secure strings against the new header,
        // and only afterwards are they replaced with header2 and header1 of this transaction.
        ServiceLocator.getRegistryHolder().setSecureStrings( new SecureStrings(
                transaction.getHeader2(),
                transaction.getHeader1()));
        WalletSessionState.setFingerprintHandle(transaction);
        return this;
    }

    public TransactionProcessor validateResponse() {
        boolean okHeader1 = Base64Codec.allValid(transaction.getHeader1());
        boolean okHeader2 = Base64Codec.allValid(transaction.getHeader2());
        boolean okHeader3 = Base64Codec.allValid(transaction.getHeader3());
        // All checks are computed before the branch, so each is evaluated even when an earlier one
        // has already failed.
        boolean emptyFlagA = (Boolean) Base64Codec.dispatchCheck(
                new Object[]{transaction.getFlagA()}, 637830737, -637830733, (int) System.currentTimeMillis());
        boolean emptyFlagB = (Boolean) Base64Codec.dispatchCheck(
                new Object[]{transaction.getFlagB()}, 637830737, -637830733, (int) System.currentTimeMillis());

        if (okHeader1 && okHeader2 && okHeader3) {
            stateB=(85+stateA)%128;
            if(stateB%2==0);
            if (emptyFlagA && emptyFlagB) {
                stateB=(41+stateA)%128;
                if(stateB%2==0);
                return this;
            }
        }
        // Reached unless all three headers are valid and both flag checks return true.
        throw new ReflectiveCallException();
    }

    public TransactionProcessor applyAmount() {
        if (session.getOutcome().isWrapped()) {
            SettingsBlock settings = profile.getSettings();
            // The cast holds only because isWrapped was checked above.
            WrappedException outcome = (WrappedException) session.getOutcome();
            byte[] keySixteen = settings.getKeySixteen();
            // With flagB equal to 0x20 and an active result, mode and flags are copied unchanged;
            // every other case adjusts the mode and bumps the flags.
            if (transaction.getFlagB() == (byte) 0x20 && (ResultProvider.getInstance(keySixteen).isActive())) {
                stateA=(67+stateB)%128;
                if(stateA%2==0);
                WalletSessionState.setSessionFlags(outcome.getSessionFlags());
                WalletSessionState.setMode(outcome.getMode());
            } else {
                // Only when header2 matches keyEight is the mode combined with the base-100 value
                // decoded from header1.
                if (Arrays.equals(transaction.getHeader2(), settings.getKeyEight())) {
                    stateB=(61+stateA)%128;
                    if(stateB%2!=0){WalletSessionState.setMode(outcome.getMode() >>> Base64Codec.decodeBase100(transaction.getHeader1()));
                        }
                    else{
                        WalletSessionState.setMode(outcome.getMode() + Base64Codec.decodeBase100(transaction.getHeader1()));
                    }
                    stateA=(43+stateB)%128;
                    if(stateA%2==0);
                } else {
                    WalletSessionState.setMode(outcome.getMode());
                }
                // Adds one to the flags value instead of setting a bit, so a carry can occur: 0x04
                // becomes 0x05, but 0x05 becomes 0x06.
                WalletSessionState.setSessionFlags(outcome.getSessionFlags() + 0x01);
            }
        }
        return this;
    }

    public TransactionProcessor handleDeclined() {
        stateA=(3+stateB)%128;
        if(stateA%2==0){
                ByteAccumulator.appendByte(callback.getFlagsCValue()).isActive();
                throw null;
            }
        // Short-circuit: TokenChecker is queried only when the flagsC check is inactive, and only
        // then is the cancel action applied.
        if (!ByteAccumulator.appendByte(callback.getFlagsCValue()).isActive() && (TokenChecker.getInstance(session).isActive())){
            stateB=(105+stateA)%128;
            if(stateB%2==0);
            callback.applyAction(ByteFlags.ACTION_CANCEL);}
        return this;
    }

    public TransactionProcessor handleRetry() {
        stateB=(13+stateA)%128;
        if(stateB%2==0);
        if (!ByteAccumulator.appendByte(callback.getFlagsCValue()).isActive()) {
            // Exactly one of EBit0 or EBit1 is set, chosen by whether header3 matches keySeven.
            if (Arrays.equals(transaction.getHeader3(), profile.getSettings().getKeySeven())) {
                callback.withFlagsEBit0();
            } else {
                callback.withFlagsEBit1();
            }
        }
        if (session.getOutcome().isWrapped()) {
            stateB=(43+stateA)%128;
            if(stateB%2==0);
            if(!WalletSessionState.hasCvm()){
                stateB=(15+stateA)%128;
                if(stateB%2!=0){
                    boolean sameCurrency = Arrays.equals(transaction.getHeader2(),profile.getSettings().getKeyEight());
                    // always throws ArithmeticException
                    int fault = 70 / 0;
                    if (sameCurrency) return this;
                } else if(Arrays.equals(transaction.getHeader2(),profile.getSettings().getKeyEight())){
                    return this;
                }
                // Reached only for a wrapped outcome with no CVM whose header2 differs from
                // keyEight.
                callback.applyAction(ByteFlags.ACTION_ASSIST);
                callback.withFlagsABit2Or0();
                ErrorHolder.setError(RiskParameterError.CURRENCY_CODE_ERROR);
            }
        }
        return this;
    }

    public TransactionProcessor checkLimits() {
        if (!ByteAccumulator.appendByte(callback.getFlagsCValue()).isActive()) {
            byte[] header2 = transaction.getHeader2();
            byte[] domesticKey = profile.getSettings().getKeyEight();
            // A match between header2 and keyEight selects the domestic limit checks; other
            // transactions go straight to the cumulative checks.
            boolean isDomestic = Arrays.equals(header2, domesticKey);
            if (isDomestic) {
                stateA=(69+stateB)%128;
                if(stateA%2==0){
                    Base64Codec.decodeBase100(
                            transaction.getHeader1());
                    profile.getSettings().getKeySixteen();
                    profile.getSettings().getOffsetA();
                    ((Object) null).hashCode();
                    throw null;
                }
                int cumulativeDomesticOfflineSpending =
                        Base64Codec.decodeBase100(
                                transaction.getHeader1());
                profile.getSettings().getKeySixteen();
                // Both limits are tested with a strict greater-than, so an amount equal to a limit
                // passes. With offsetA 3000 and offsetB 10000, an amount of 5000 sets only EBit3.
                if (cumulativeDomesticOfflineSpending
                        > profile.getSettings().getOffsetA()) {
                    callback.withFlagsEBit3();
                    ErrorHolder.setError(RiskParameterError.ISSUER_CVM_LIMIT1_EXCEEDED);
                    stateB=(109+stateA)%128;
                    if(stateB%2==0);
                }
                // This check runs even if the first limit already fired, so an amount above both
                // limits sets EBit3 and EBit4 and records both errors in that order.
                if (cumulativeDomesticOfflineSpending
                        > profile.getSettings().getOffsetB()) {
                    stateA=(57+stateB)%128;
                    if(stateA%2==0);
                    callback.withFlagsEBit4();
                    ErrorHolder.setError(RiskParameterError.ISSUER_CVM_LIMIT2_EXCEEDED);
                    // Exceeding the second limit returns at once, which skips the cumulative
                    // checks and applyStatusBits below.
                    return this;}
            }
            // The cumulative checks and applyStatusBits run only for a wrapped outcome.
            if (session.getOutcome().isWrapped()) {
                stateB=(119+stateA)%128;
                if(stateB%2!=0){
                    StatusChecker.getInstance(session).isActive();
                    ((Object) null).hashCode();
                    throw null;
                }
                if (StatusChecker.getInstance(session).isActive() && Arrays.equals(header2, domesticKey)) {
                    stateA=(71+stateB)%128;
                    if(stateA%2==0);
                    callback.withFlagsFBit7();
                    ErrorHolder.setError(RiskParameterError.CUMULATIVE_LVP_AMOUNT_THRESHOLD_ERROR);
                }
                if (ConfigRegistry.getInstance(session).isActive()) {
                    callback.withFlagsFBit6();
                    ErrorHolder.setError(RiskParameterError.CUMULATIVE_LVP_NUMBER_THRESHOLD_ERROR);
                }
                applyStatusBits();
            }
        }
        return this;
    }


    public TransactionProcessor applyStatusBits() {
        stateB=(121+stateA)%128;
        if(stateB%2==0);
        if (!ByteAccumulator.appendByte(callback.getFlagsCValue()).isActive()) {
            stateA=(65+stateB)%128;
            if(stateA%2==0);
            byte[] dataBytes = WalletSessionState.getDataBytes();
            if (!CryptoUtils.noneNull(new Object[]{dataBytes})
                    && (dataBytes[1] & 0x40) != 0) {
                callback.withFlagsEBit7();
            }
        }
        stateA=(61+stateB)%128;
        if(stateA%2==0){
            // always throws ArithmeticException
            int fault = 78 / 0;
        }
        return this;
    }

    public TransactionProcessor processAction() {
        if (!ByteAccumulator.appendByte(
                callback.getFlagsCValue()).isActive()) {
        if (enabled) {
                if (CardSession3.obtain(session, callback.toByteArray()).isActive()) {
                        byte[] keySix = profile.getSettings().getKeySix();
                        // Bytes 2 and 3 of the callback array are intersected with keySix.
                        byte[] terminalCapabilitiesAndActionCode =
                                StringDecryptor3.intersect(
                                        CryptoUtils.slice(callback.toByteArray(), 2, 3),
                                        keySix);
                        byte[] keySixteen = profile.getSettings().getKeySixteen();
                        byte[] zeroedFingerprint = new byte[keySix.length];
                        byte outcome ;
                                // The zero array has the length of keySix, so an intersection of
                                // any other length counts as non-zero and selects keySixteen[2].
                                if(Arrays.equals(terminalCapabilitiesAndActionCode, zeroedFingerprint)) {
                                    outcome = keySixteen[0];
                                } else {
                                    stateB=(63+stateA)%128;
                                    if(stateB%2==0);
                                    outcome = keySixteen[2];
                                }


                WalletSessionState.dispatch(new Object[]{outcome}, -709791243, 709791245, (int) System.currentTimeMillis());
                        // Both branches end on the same actions, but the order of the tests
                        // differs: here FlagState is checked before ApduStatus, while the else
                        // branch checks ApduStatus first.
                        if (ResultHolder2.getInstance(session, outcome).isActive()) {
                            if(FlagState.getInstance(outcome).isActive()) {callback.withFlagsABit1();}
                            else if (!ApduStatus.getInstance(outcome).isActive()) {
                                    if (FlagCheck2.getInstance(outcome).isActive()) callback.withFlagsDBits();
                                    else{
                                        callback.applyAction(ByteFlags.ACTION_SAVE_PASSWORD);
                                        callback.withFlagsCBit2();
                                    }}
                            else if (CvmSession.getInstance(outcome).isActive()) {
                                    callback.withFlagsABits();
                                    stateA=(17+stateB)%128;
                                    if(stateA%2==0);
                            } else if (AuthHandler.getInstance(outcome).isActive()) {
                                    callback.withFlagsDBit1();
                                    callback.withFlagsDBit4();
                            } else {
                                    callback.applyAction(ByteFlags.ACTION_REMOVE_MSL);
                                    callback.withFlagsABit2Or0();
                                    stateB=(3+stateA)%128;
                                    if(stateB%2==0);
                            }
                            } else {
                            if (ApduStatus.getInstance(outcome).isActive()) {
                                if (CvmSession.getInstance(outcome).isActive()) {
                                    callback.withFlagsABits();
                                } else if (AuthHandler.getInstance(outcome).isActive()) {
                                    callback.withFlagsDBit1();
                                    callback.withFlagsDBit4();
                                } else {
                                    callback.applyAction(ByteFlags.ACTION_REMOVE_MSL);
                                    callback.withFlagsABit2Or0();
                                }}else {
                                    if(FlagState.getInstance(outcome).isActive()){
                                        stateB=(111+stateA)%128;
                                        if(stateB%2==0);
                                        callback.withFlagsABit1();
                                    }else{
                                        if(FlagCheck2.getInstance(outcome).isActive()){
                                            stateA=(57+stateB)%128;
                                            if(stateA%2==0){
                                                callback.withFlagsDBits();
                                                ((Object) null).hashCode();
                                                throw null;
                                            }else{
                                                callback.withFlagsDBits();
                                            }

                                            }else{
                                        callback.applyAction(ByteFlags.ACTION_SAVE_PASSWORD);
                                        callback.withFlagsCBit2();
                                    }
                                    }
                        }}
                }
        }
        }
        return this;
    }

    public byte[] buildTlv() {
        Packet.PacketBuilder resultB = new Packet.PacketBuilder();
        Packet.PacketBuilder resultC = new Packet.PacketBuilder();
        byte[] signature;
        if (enabled) {
            boolean sessionActive = CardSessionHolder.getInstance(session).isActive();
            boolean cacheActive = CacheHolder.getInstance().isActive();
            // Only when both the session and the cache are active are keyTwenty and keyTwentyOne
            // used; every other path, including a disabled processor, uses keyNineteen and
            // keyEighteen.
            if (sessionActive && !!cacheActive) {stateA=(19+stateB)%128;
                if(stateA%2==0);
                signature=profile.getSettings().getKeyTwenty();
                resultC.putTagged(
                        StringConstants.pooledString17,
                        profile.getSettings().getKeyTwentyOne());
                stateA=(125+stateB)%128;
                if(stateA%2==0);
            }
            else{
                signature=profile.getSettings().getKeyNineteen();
                resultC.putTagged(
                        StringConstants.pooledString17,
                        profile.getSettings().getKeyEighteen());}
            // The flags byte is written only when the processor is enabled.
            resultC.putTagged(
                    StringConstants.pooledString19,
                    new byte[]{callback.getFlagsByte()})
                    ; }else {
            signature=profile.getSettings().getKeyNineteen();
            resultC.putTagged(
                    StringConstants.pooledString17,
                    profile.getSettings().getKeyEighteen());}
        resultC.putTagged(StringConstants.pooledString11, signature);
        // The inner packet is nested as the value of the outer tag, so the result holds a single
        // top-level element.
        resultB.putTagged(StringConstants.pooledString09, resultC.newPacket().toByteArray());
        // The chosen signature is also stored in header0, so callers reading the transaction see
        // the same value that went into the packet.
        transaction.setHeader0(signature);


        return resultB.newPacket().toByteArray();
    }
}
