package app.payment;

import com.cysafen.cbp.card.common.model.CardVisibility;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A digitized card as the wallet keeps it: the fields every scheme shares. The scheme types
 * (SessionContext for Mastercard/MDES, and the Visa and pure cards) extend it with their own
 * data; their stored form is PaymentCardEntity, whose field names the JSON keys here follow.
 */
public class Card2 extends JsonModel implements Serializable {

    private static final long serialVersionUID = 1L;

    private String dcId;
    private String applicationId;
    private int status;
    private String updatedDate;
    private String updatedBy;
    private String version;
    private String createdBy;
    private boolean contactless;
    private String createdDate;
    private String code;
    private String userId;
    private String contractId;
    private long lastUpdateDate;
    private String last4Digits;
    private String label;
    private String pan;
    /** The card's risk management; each scheme stores its own subtype here. */
    protected TokenBase profile;
    private boolean pinInitialized;
    private String groupId;
    private boolean preferred;
    private CardVisibility visibility;
    private String providerTokenId;

    public Card2() {
    }

    /** Copies the shared fields, so a scheme type can be built around a plain card. */
    public Card2(Card2 card) {
        dcId = card.dcId;
        applicationId = card.applicationId;
        status = card.status;
        updatedDate = card.updatedDate;
        updatedBy = card.updatedBy;
        version = card.version;
        createdBy = card.createdBy;
        contactless = card.contactless;
        createdDate = card.createdDate;
        code = card.code;
        userId = card.userId;
        contractId = card.contractId;
        lastUpdateDate = card.lastUpdateDate;
        last4Digits = card.last4Digits;
        label = card.label;
        pan = card.pan;
        profile = card.profile;
        pinInitialized = card.pinInitialized;
        groupId = card.groupId;
        preferred = card.preferred;
        visibility = card.visibility;
        providerTokenId = card.providerTokenId;
    }

    /** The digitized card id (dcId); callers name it alias, id or card id. */
    public String getAlias() {
        return dcId;
    }

    public String getId() {
        return dcId;
    }

    public String getCardId() {
        return dcId;
    }

    public String getDcId() {
        return dcId;
    }

    /** The scheme; a plain card names none, the scheme types override it. */
    public CardScheme getMode() {
        return CardScheme.NONE;
    }

    public CardScheme getScheme() {
        return getMode();
    }

    /** The co-branded group the card belongs to, if any. */
    public String getTag() {
        return groupId;
    }

    public boolean hasTag() {
        return groupId != null && !groupId.isEmpty();
    }

    /** Co-branded cards are linked through their group id. */
    public boolean isLinked() {
        return hasTag();
    }

    public String getLinkedId() {
        return groupId;
    }

    /** A linked card reports under the dcId of the card it is linked to. */
    public String getParentDcId() {
        return groupId;
    }

    public int getStatus() {
        return status;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return label;
    }

    public String getCardLabel() {
        return label;
    }

    public String getAccountId() {
        return userId;
    }

    public String getDisplayName() {
        return contractId;
    }

    public String getDescription() {
        return last4Digits;
    }

    /** The last digits of the token PAN. */
    public String getPan() {
        return pan;
    }

    public void setPan(String pan) {
        this.pan = pan;
    }

    public String getTokenRef() {
        return providerTokenId;
    }

    public void setTokenRef(String tokenRef) {
        this.providerTokenId = tokenRef;
    }

    public boolean isPrimary() {
        return preferred;
    }

    public CardVisibility getVisibility() {
        return visibility;
    }

    /** Whether the card's PIN has been set up. */
    public boolean isActivated() {
        return pinInitialized;
    }

    public void setActivated(boolean activated) {
        this.pinInitialized = activated;
    }

    public TokenBase getProfile() {
        return profile;
    }

    public void setProfile(TokenBase profile) {
        this.profile = profile;
    }

    /** Whether the card has been provisioned, that is has risk management data. */
    public boolean isProvisioned() {
        return profile != null;
    }

    /** A plain card carries no transaction counter; the scheme types hold it. */
    public String getRawText() {
        return null;
    }

    /** A plain card has no session data to run out of. */
    public boolean isExpired() {
        return false;
    }

    /** A plain card carries no key data; the scheme types hold it. */
    public List<byte[]> getRawData() {
        return Collections.emptyList();
    }

    /** Reads the shared fields; the scheme types read theirs after calling it. */
    public Card2 parseJson(JSONObject object) throws JSONException {
        withJsonObject(object);
        dcId = getStringOr("dcId", true, null);
        applicationId = getStringOr("idApplication", false, null);
        status = getIntOr("status", false, 0);
        updatedDate = getStringOr("updatedDate", false, null);
        updatedBy = getStringOr("updatedBy", false, null);
        version = getStringOr("version", false, null);
        createdBy = getStringOr("createdBy", false, null);
        contactless = object.optBoolean("clSupported");
        createdDate = getStringOr("createdDate", false, null);
        code = getStringOr("code", false, null);
        label = getStringOr("label", false, null);
        userId = getStringOr("externalUserId", false, null);
        contractId = getStringOr("externalContractId", false, null);
        lastUpdateDate = object.optLong("lastUpdateDate");
        last4Digits = getStringOr("last4Digits", false, null);
        pan = getStringOr("tokenLast4Digits", false, null);
        pinInitialized = object.optBoolean("pinInitialized");
        groupId = getStringOr("coBrandedGroupId", false, null);
        preferred = object.optBoolean("isPreferredCard");
        String shown = getStringOr("cardVisibility", false, null);
        visibility = shown == null ? null : CardVisibility.fromValue(shown);
        providerTokenId = getStringOr("providerTokenId", false, null);
        return this;
    }

    @Override
    public JsonModel fromJson(JSONObject object) throws JSONException {
        return parseJson(object);
    }

    public boolean canEqual(Object o) {
        return o instanceof Card2;
    }
}
