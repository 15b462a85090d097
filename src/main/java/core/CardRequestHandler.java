/*
 * Parses product configuration and token information from the request's parameter map as JSON,
 * builds a session context for the named card through the service locator's policy factory, and
 * passes it to a request handler along with a callback. The success callback broadcasts the card
 * data, and JSON or card errors are printed and then swallowed. Static counters are updated around
 * these steps with modular arithmetic.
 */
package core;

import app.payment.CardException;
import app.payment.ResultCallback;
import app.payment.Marker;
import app.payment.BroadcastSender;
import app.payment.SessionContext;
import app.payment.ServiceLocator;
import com.cysafen.cbp.application.Failure;
import com.cysafen.cbp.domain.card.ProductConfig;

import org.json.JSONException;
import org.json.JSONObject;

public class CardRequestHandler {
	private static int lastMask;
	private static int seed = 1;
	@Marker(-2147483648)
	public void handle(RequestContext requestContext) {
		int unused = 2 % 2;
		try {
			// Each parameter value is turned into a string and parsed again, so the value may be
			// stored either as a JSON object or as its text.
			ProductConfig productConfig = new ProductConfig().populateFromJson(new JSONObject(requestContext.getParams().get(RequestKeys.PRODUCT_CONFIG).toString()));
			com.cysafen.cbp.domain.card.MdesTokenInfo tokenInfo = new com.cysafen.cbp.domain.card.MdesTokenInfo().parseJson(new JSONObject(requestContext.getParams().get(RequestKeys.TOKEN_INFO).toString()));
			String cardName = (String) requestContext.getParams().get(RequestKeys.CARD_NAME);
			SessionContext context = (SessionContext) ServiceLocator.getPolicyFactory().create(cardName);
			context.setProductConfig(productConfig);
			context.setTokenInfo(tokenInfo);
			// The suffix and expiry come from the parsed token info, not from separate request
			// parameters.
			context.setCode2(tokenInfo.getAccountPanSuffix());
			context.setExpiry(tokenInfo.getTokenExpiry());
			HelperFactory.getInstance15().handleRequest(context, new ResultCallback() {
				private static int lastResult;
				private static int counter = 1;
				@Override
				public void onSuccess() {
					int unused = 2 % 2;
					// lastResult = (counter + 61) % 128
					int current = counter;
					int xored = current ^ 0x3d;
					int doubledOr = (current & 0x3d | xored) << 1;
					int negated = -xored;
					// With counter at its initial 1, sum is 62, so lastResult becomes 62 and
					// parity 0.
					int sum = (doubledOr ^ negated) + ((doubledOr & negated) << 1);
					lastResult = sum % 128;
					int parity = sum % 2;
					// Only the success path broadcasts, so a failure sends nothing.
					BroadcastSender.getInstance().sendCardData(productConfig, tokenInfo, cardName);
					// counter = (lastResult + 95) % 128; an even sum divides by zero
					int previous = lastResult;
					// Continuing the example, 62 + 95 gives 157, so counter becomes 29.
					int next = (previous & 0x5f) - ~-(-(previous | 0x5f)) - 1;
					counter = next % 128;
					if (next % 2 == 0) {
						int crash = 71 / 0;
					}
				}

				@Override
				public void onFailure(Failure failure) {
					int unused = 2 % 2;
					// lastResult = (counter + 53) % 128
					int current = counter;
					int masked = current & 0x35;
					// With counter 1, sum is 54, so lastResult becomes 54.
					int sum = masked + (current ^ 0x35 | masked);
					lastResult = sum % 128;
					int parity = sum % 2;
				}
			});
			// lastMask = (seed + 49) % 128
			int base = seed;
			int doubledOr = (base | 0x31) << 1;
			int negatedXor = -(base ^ 0x31);
			// With seed 1 this gives 98 + (-48) = 50, so lastMask becomes 50.
			int sum = (doubledOr ^ negatedXor) + ((negatedXor & doubledOr) << 1);
			lastMask = sum % 128;
			int parity = sum % 2;
		} catch (JSONException|CardException e) {
			e.printStackTrace();
		}
		int next = seed + 9;
		lastMask = next % 128;
		if (next % 2 != 0) {
			throw null;
		}
	}
}
