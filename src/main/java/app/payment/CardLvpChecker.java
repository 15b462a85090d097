/*
 * Decides whether LVP applies to a card response. It first requires the session's TokenExtras to
 * authorize LVP, then reads a 3-byte status field from the response data and checks a value parsed
 * from the response against the LVP limit. One shared instance is reused, and each getInstance
 * call overwrites its payload and context, so isActive works on whatever the latest getInstance
 * call supplied.
 */
package app.payment;

import com.cysafen.cbp.generic.broadcast.RiskParameterError;

public final class CardLvpChecker extends CvmBase {
   /**
    * The status field is the 3 bytes at response-data offsets 40, 41 and 42: byte 0 is compared
    * with the type constants and byte 2 with the flag constants.
    */
   private static final int STATUS_OFFSET = 40;
   private static final int STATUS_LENGTH = 3;
   private static CardLvpChecker instance;
   private static final byte FLAG_NONE = 0;
   private static final byte TYPE_FULL = 63;
   private static final byte TYPE_PARTIAL = 31;
   private static final byte FLAG_ENABLED = 2;
   private SessionContext context;
   private ApduResponseParser responseParser = ApduResponseParser.getInstance();

   @Override
   public Object getValue() {
      return this.getStatus();
   }

   private CardLvpChecker() {
   }

   /**
    * Lazily creates the single instance, then rebinds payload and context on every call, so anyone
    * still holding the instance sees the new values.
    */
   public static CardLvpChecker getInstance(byte[] payload, SessionContext context) {
      if (instance == null) {
         instance = new CardLvpChecker();
      }

      instance.setPayload(payload);
      instance.setContext(context);
      return instance;
   }

   @Override
   public boolean isActive() {
      TokenExtras extras = (TokenExtras) this.context.getExtras();
      if (extras.isLvpAuthorized()) {
         byte[] response = this.responseParser.getResponseData(this.payload);
         byte[] status = ByteUtils.extract(response, STATUS_OFFSET, STATUS_LENGTH);
         // Either type with the enabled flag, or the partial type without flags, allows LVP.
         boolean allowed;
         // Worked cases: status {63, any, 2} or {31, any, 2} is allowed, {31, any, 0} is allowed,
         // and {63, any, 0} is denied.
         if ((status[0] == TYPE_FULL || status[0] == TYPE_PARTIAL) && status[2] == FLAG_ENABLED) {
            allowed = true;
         } else {
            allowed = status[0] == TYPE_PARTIAL && status[2] == FLAG_NONE;
         }

         SecureStrings parsed = ApduCommandParser.parse(response, EncodingMode.STANDARD).build();
         boolean withinLimit = isWithinLimit(Base64Codec.parseIntBytes(parsed.getSecondaryBytes()), extras.getLvpLimit(), parsed.getTertiaryBytes(), this.context);
         // TPE_LVP_NOT_AUTHORIZED is recorded only when the limit check passes but the status
         // bytes deny LVP; when the limit check fails, nothing is recorded here.
         if (withinLimit) {
            if (!allowed) {
               ErrorHolder.setError(RiskParameterError.TPE_LVP_NOT_AUTHORIZED);
            }
         }

         return allowed && withinLimit;
      } else {
         // Without LVP authorization in the extras, the response is never read.
         ErrorHolder.setError(RiskParameterError.CARD_LVP_NOT_AUTHORIZED);
         return false;
      }
   }

   public CvmResult getStatus() {
      return CvmResult.LVP;
   }

   private void setContext(SessionContext context) {
      this.context = context;
   }
}
