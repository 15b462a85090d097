/*
 * Holds one shared instance that changes the stored cards' profiles and runs a set of tasks.
 * applyKey and setDirty work on the cards in the registry holder, while refreshAll and reset get
 * their cards through loadCards. loadCards uses the registry when it is available and otherwise
 * resolves the references held in the vault. The two matching checks call refreshAll when they
 * succeed, so a match also resets the offset and limit of every enabled card.
 */
package app.payment;

import com.cysafen.cbp.domain.transaction.ValidatedTechnicalTransactionStatus;
import com.cysafen.cbp.generic.broadcast.RiskParameterError;
import com.cysafen.cbp.wallet.common.model.CvmPolicy;
import com.cysafen.cbp.wallet.transactions.model.TransactionRecord;
import com.snappydb.SnappydbException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CardCache {

    private static CardCache instance;

    /**
     * The instance is created lazily on the first call, and every later call returns that same
     * object.
     */
    public static CardCache getInstance() {
        if (instance == null) {
            instance = new CardCache();
        }
        return instance;
    }

    private CardCache() {

    }

    /**
     * Builds each task from its key class, which needs an accessible no-argument constructor and
     * must implement ContextAware. Each task gets its mapped handler as context and then runs, in
     * the map's iteration order. The first failure is recorded in ErrorHolder and rethrown, so the
     * remaining tasks do not run.
     */
    public void executeAll(Map<Class, CipherHandler> taskMapping) throws RiskParameterException {
        // Clears the error first so that ErrorHolder only reflects a failure from this run.
        ErrorHolder.clearError();
        try {
            for (Map.Entry<Class, CipherHandler> mappedTask : taskMapping.entrySet()) {
                ((ContextAware) mappedTask.getKey().newInstance()).setContext(taskMapping.get(mappedTask.getKey())).run();
            }
        } catch (RiskParameterException e) {
            ErrorHolder.setError(e.getRiskParameter());
            throw e;
        } catch (InstantiationException e) {
            ErrorHolder.setError(RiskParameterError.INSTANTIATION_EXCEPTION);
            throw new RiskParameterException(RiskParameterError.INSTANTIATION_EXCEPTION);
        } catch (IllegalAccessException e) {
            ErrorHolder.setError(RiskParameterError.ILLEGAL_ACCESS_EXCEPTION);
            throw new RiskParameterException(RiskParameterError.ILLEGAL_ACCESS_EXCEPTION);
        }
    }

    public void applyKey(CardScope scope, byte[] key) {
        try {
            Map<String, Card2> savedCards = ServiceLocator.getRegistryHolder().getEntryMap();
            for (Map.Entry<String, Card2> savedCard : savedCards.entrySet()) {
                Card2 cardRecord = savedCard.getValue();

                // A non-default scope resets offset and limit only while the CVM policy is active.
                // The default scope raises the limit and stores the decoded key.
                if (!scope.equals(CardScope.DEFAULT_SCOPE)) {
                    if (CvmPolicy.isPolicyActive()) {
                        cardRecord.getProfile().resetOffset();
                        cardRecord.getProfile().resetLimit();
                    }
                } else {
                    cardRecord.getProfile().incrementLimit();
                    cardRecord.getProfile().setKeyData(Base64Codec.decodeBase100(key));
                }

                // Cards end up disabled under the default scope and enabled under any other scope.
                cardRecord.getProfile().setEnabled(!scope.equals(CardScope.DEFAULT_SCOPE));
                ServiceLocator.getPolicyFactory().saveCard(cardRecord);
            }
        } catch (SecurityException securityException) {

        }
    }

    /**
     * Sets only the enabled flag, with the same scope rule as applyKey. It does not save the cards
     * itself.
     */
    public void setDirty(CardScope scope) {
        try {
            Map<String, Card2> savedCards = ServiceLocator.getRegistryHolder().getEntryMap();
            for (Map.Entry<String, Card2> savedCard : savedCards.entrySet()) {
                Preferences cardRecord = savedCard.getValue().getProfile();
                cardRecord.setEnabled(!scope.equals(CardScope.DEFAULT_SCOPE));
            }
        } catch (SecurityException securityException) {

        }
    }

    /**
     * Approves only when both arguments are non-null, the card's text is non-blank and equals the
     * merchant name ignoring case, the status is APPROVED and the card is enabled.
     */
    public boolean isApproved(Card2 card, TransactionRecord record) {
        if (record != null && card != null
                && !CryptoUtils.isBlank(card.getRawText()) && card.getRawText().equalsIgnoreCase(record.getMerchantName())
                && record.getStatus() == ValidatedTechnicalTransactionStatus.APPROVED
                && card.getProfile().isEnabled()) {
            refreshAll();
            return true;
        }
        return false;
    }

    /**
     * Unlike isApproved, this has no null check, so the card must be non-null.
     */
    public boolean isMatchingActive(Card2 card, String extractedToken) {
        if (!CryptoUtils.isBlank(card.getRawText()) && card.getRawText().equalsIgnoreCase(extractedToken) && card.getProfile().isEnabled()) {
            refreshAll();
            return true;
        }
        return false;
    }

    /**
     * Skips disabled cards. Any load or store exception stops the loop and is not reported.
     */
    public void refreshAll() {
        SnappyCardStore cardStore = SnappyCardStore.getInstance();
        try {
            List<Card2> cardRecords = loadCards();
            for (Card2 cardRecord : cardRecords) {
                boolean enabled = cardRecord.getProfile().isEnabled();
                if (enabled) {
                    cardRecord.getProfile().resetOffset();
                    cardRecord.getProfile().resetLimit();
                    cardStore.isValid(cardRecord);
                }
            }
        } catch (SnappydbException | WalletException | MessageBuilder e) {

        }
    }

    /**
     * Does the same work as refreshAll but on every card, whatever its enabled flag.
     */
    public void reset() {
        SnappyCardStore cardStore = SnappyCardStore.getInstance();
        try {
            List<Card2> cardRecords = loadCards();
            for (Card2 cardRecord : cardRecords) {
                cardRecord.getProfile().resetOffset();
                cardRecord.getProfile().resetLimit();
                cardStore.isValid(cardRecord);
            }
        } catch (SnappydbException | WalletException | MessageBuilder e) {

        }
    }

    /**
     * Exceptions from the registry, the vault or the store are passed on to refreshAll and reset.
     */
    private List<Card2> loadCards() throws MessageBuilder, SnappydbException, WalletException {
        ByteHolder sessionManager = ServiceLocator.getVaultHolder();
        SnappyCardStore cardStore = SnappyCardStore.getInstance();
        List<Card2> cardRecords = new ArrayList<>();
        if (ServiceLocator.getRegistryHolder().isAvailable()) {
            Map<String, Card2> savedCards = ServiceLocator.getRegistryHolder().getEntryMap();
            for (Map.Entry<String, Card2> savedCard : savedCards.entrySet()) {
                cardRecords.add(savedCard.getValue());
            }
        } else {
            List<String> cardRefs = sessionManager.loadList();
            for (String encId : cardRefs) {
                cardRecords.add(cardStore.findItem(encId));
            }
        }
        return cardRecords;
    }
}
