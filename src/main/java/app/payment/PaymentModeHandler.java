/*
 * Applies a payment mode to a card. It stores the decoded reference ID on the card's account,
 * saves the card through the policy factory, and reads the mode from the vault, falling back to
 * MANUAL on a WalletException. Any mode other than AUTOMATIC resets the card status to
 * INITIALIZED. AUTOMATIC posts a RequestContext, built from a session-model entry, to the card's
 * service registry. The singleton is created lazily through dispatch.
 */
package app.payment;

import com.cysafen.cbp.wallet.common.model.CardStatus;
import com.cysafen.cbp.wallet.common.model.PaymentMode;

/**
 * Gestionnaire appliquant le mode de paiement (manuel ou automatique) sur la
 * carte.
 */
public class PaymentModeHandler {

    private static int flowStep;
    private static PaymentModeHandler singleton;
    private static int flowSeed = 1;

    private PaymentModeHandler() {
        // Singleton
    }

    public static PaymentModeHandler getInstance() {
        return (PaymentModeHandler) dispatch(new Object[0], -1474689036, 1474689036, (int) System.currentTimeMillis());
    }

    private static Object createSingleton(Object[] args) {
        int zero = 2 % 2;
        int step = flowStep;
        int diff = step & ~0x25 | ~step & 0x25;
        int carry = -(-((step & 0x25) << 1));
        int next = ((diff | carry) << 1) - (carry ^ diff);
        flowSeed = next % 128;
        // An even next throws a NullPointerException before the instance is returned.
        if (next % 2 == 0) {
            throw null;
        }
        if (singleton == null) {
            singleton = new PaymentModeHandler();
            int createdStep = flowStep;
            int doubled = (createdStep ^ 0x67 | createdStep & 0x67) << 1;
            int negated = -(~createdStep & 0x67 | createdStep & ~0x67);
            int createdNext = (doubled ^ negated) + ((negated & doubled) << 1);
            flowSeed = createdNext % 128;
            int createdParity = createdNext % 2;
        }
        PaymentModeHandler handler = singleton;
        int seed = flowSeed;
        int exitNext = ((seed | 0x4b) << 1) - (seed ^ 0x4b);
        flowStep = exitNext % 128;
        int exitParity = exitNext % 2;
        return handler;
    }

    public void applyPaymentMode(PaymentCard paymentCard, String referenceId) {
        int zero = 2 % 2;
        int next = flowStep + 103;
        flowSeed = next % 128;
        int parity = next % 2;
        PaymentMode mode;
        // A WalletException from any step in this block, including the decoding or the card
        // update, selects MANUAL. Steps already done, such as the reference ID update, are not
        // undone.
        try {
            paymentCard.getAccount().setReferenceId(Base64Codec.stringToBytesStripped(referenceId));
            CardPolicyFactory factory = ServiceLocator.getPolicyFactory();
            factory.update(paymentCard);
            ByteHolder vault = (ByteHolder) ServiceLocator.dispatchByHash(new Object[0], -1481583596, 1481583609,
                    (int) System.currentTimeMillis());
            // With even parity the mode is read and then a NullPointerException is thrown past the
            // catch.
            if (parity == 0) {
                vault.getPaymentMode();
                throw null;
            }
            mode = vault.getPaymentMode();
        } catch (WalletException ignored) {
            mode = PaymentMode.MANUAL;
        }

        // The MANUAL fallback also lands here, so a failed lookup still sets the card to
        // INITIALIZED.
        if (!mode.equals(PaymentMode.AUTOMATIC)) {
            ServiceLocator.getCardStatusStore().updateStatus(paymentCard.getCardId(), CardStatus.INITIALIZED);
            int manualStep = flowStep;
            int manualNext = (manualStep & 0x5b) - ~-(-(manualStep | 0x5b)) - 1;
            flowSeed = manualNext % 128;
            int manualParity = manualNext % 2;
        } else {
            int autoStep = flowStep;
            int autoCommon = autoStep & 0x7b;
            int autoNext = autoCommon - ~(autoStep ^ 0x7b | autoCommon) - 1;
            flowSeed = autoNext % 128;
            ServiceRegistry bus;
            Object event;
            // The parity of autoNext picks the session-model entry: index 1 when even, 6 when odd.
            // Otherwise both branches do the same thing.
            if (autoNext % 2 == 0) {
                bus = ServiceRegistries.getOrCreate(paymentCard.getRegistryKey());
                event = RequestContext.dispatch(new Object[]{CryptoUtils.getSessionModel().getEntry(1)}, -1999101227, 1999101227,
                        (int) System.currentTimeMillis());
            } else {
                bus = ServiceRegistries.getOrCreate(paymentCard.getRegistryKey());
                event = RequestContext.dispatch(new Object[]{CryptoUtils.getSessionModel().getEntry(6)}, -1999101227, 1999101227,
                        (int) System.currentTimeMillis());
            }
            // The event goes to the registry for this card's registry key, which is created if it
            // does not exist yet.
            bus.post((RequestContext) event);
        }
        int sum = flowSeed + 70;
        int exitNext = ~sum + (sum << 1);
        flowStep = exitNext % 128;
        // An odd exitNext throws after the status update or event post has already happened.
        if (exitNext % 2 != 0) {
            throw null;
        }
    }

    /**
     * The three int keys are ignored; every call returns the singleton.
     */
    public static Object dispatch(Object[] args, int timestamp, int sequence, int flag) {
        return createSingleton(args);
    }
}
