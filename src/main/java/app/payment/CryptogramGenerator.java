/*
 * Builds transaction byte arrays by pairing values from a TerminalContext with fields of
 * TransactionData and passing them to one shared CardEngine from SecureCrypto. buildResponse uses
 * the primary value for MOBILE_PIN and the tertiary value otherwise, plus the holder name, for
 * computeSignedData; buildScript uses the secondary value and the IAD for computeCertificate;
 * buildCommand uses the tertiary value and an 8-byte zero block for computeHash. Context strings
 * go through Base64Codec.stringToBytesStripped first. getInstance returns one lazily created
 * instance, and static counters sequenceA and sequenceB advance mod 128 on each call, with some
 * parities raising exceptions.
 */
package app.payment;

import payment.TerminalContext;
import com.cysafen.cbp.wallet.common.model.CvmType;
import com.cysafen.cbp.wallet.common.model.TransactionData;

public final class CryptogramGenerator implements DataProcessor {
	static {
		// sequenceA is still 0 here, so sequenceB ends up (0 + 31) % 128 = 31.
		sequenceB = 1; sequenceB = (CryptogramGenerator.sequenceA + 31) % 128;
	}
	private static int sequenceA;
	private static DataProcessor instance = null;
	private static int sequenceB;
	
	/**
	 * Fetched once at class load and shared by all three build methods.
	 */
	private static final CardEngine engine = SecureCrypto.getInstance();
	private static final CryptoHelper cryptoBuffer = new CryptoHelper();

	public static DataProcessor getInstance(){
		int step = sequenceB + 27; sequenceA = step % 128;
        if (instance == null) {
            instance = new CryptogramGenerator();
		}
		DataProcessor result = instance;
		int next = sequenceA + 77; sequenceB = next % 128;
		return result;
	}

	@Override
	public byte[] buildResponse(TerminalContext context, TransactionData data){
		int step = sequenceB + 89;
		sequenceA = step % 128; 
		// When sequenceB + 89 is odd the method throws before building anything; with sequenceB at
		// 31 the sum is 120, even, so the call goes on.
		if (step % 2 != 0) {
			context.getCvmType().equals(CvmType.MOBILE_PIN);
			throw new NullPointerException();
		}
		CvmType cvmType = context.getCvmType();
		String value;
		// MOBILE_PIN signs with the primary value; any other CVM type uses the tertiary value, the
		// same one buildCommand hashes.
		if (cvmType.equals(CvmType.MOBILE_PIN) == true){
			value = context.getPrimaryValue(); int next = sequenceA + 23; sequenceB = next % 128;
		} else {
			value = context.getTertiaryValue();
		}
		// Argument order matters here: key bytes, holder name, then ATC, amounts, country, TVR,
		// currency, date, type, unpredictable number and AIP.
		return engine.computeSignedData(cvmType,
										Base64Codec.stringToBytesStripped(value),
										Base64Codec.stringToBytesStripped(context.getHolderName()),
										data.getAtc(),
										data.getAmountAuthorized(),
										data.getAmountOther(),
										data.getTerminalCountryCode(),
										data.getTvr(),
										data.getCurrencyCode(),
										data.getTransactionDate(),
										data.getTransactionType(),
										data.getUnpredictableNumber(),
										data.getAip());
	}


	@Override
	public byte[] buildScript(TerminalContext context, TransactionData data)
	{
		int step = sequenceA + 41; sequenceB = step % 128;
		CvmType cvmType = context.getCvmType();
		// Unlike the other two builders, this one passes the secondary value and appends the IAD.
		byte[] cipheredCertificate = engine.computeCertificate(cvmType,
																Base64Codec.stringToBytesStripped(context.getSecondaryValue()),
																data.getAtc(),
																data.getAmountAuthorized(),
																data.getAmountOther(),
																data.getTerminalCountryCode(),
																data.getTvr(),
																data.getCurrencyCode(),
																data.getTransactionDate(),
																data.getTransactionType(),
																data.getUnpredictableNumber(),
																data.getAip(),
																data.getIad());
		int next = sequenceB + 71; sequenceA = next % 128;
		return cipheredCertificate;
	}

	@Override
	public byte[] buildCommand(TerminalContext context, TransactionData data)
	{
		int step = sequenceB + 73; sequenceA = step % 128;
		CvmType cvmType = context.getCvmType();
		// The second argument is a fresh 8-byte zero array, and the ATC goes last here, whereas
		// the other builders pass it right after the key bytes.
		byte[] cipheredCommand = engine.computeHash(cvmType,
														Base64Codec.stringToBytesStripped(context.getTertiaryValue()),
														new byte[8],
														data.getAmountAuthorized(),
														data.getAmountOther(),
														data.getTerminalCountryCode(),
														data.getTvr(),
														data.getCurrencyCode(),
														data.getTransactionDate(),
														data.getTransactionType(),
														data.getUnpredictableNumber(),
														data.getAip(),
														data.getAtc());
		// When sequenceB + 7 is odd the division by zero throws ArithmeticException, so the hash
		// is returned only when sequenceB is odd.
		int next = sequenceB + 7; sequenceA = next % 128; if (next % 2 != 0) {int trap = 84 / 0;}
		return cipheredCommand;
	}

}
