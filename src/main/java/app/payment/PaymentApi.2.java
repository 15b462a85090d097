package app.payment;

import java.util.Map;

import org.json.JSONObject;

/**
 * Each method maps to one relative endpoint; the header map travels with the call and the JSON
 * object is sent as the body.
 */
public interface PaymentApi {

    @Endpoint("selectActivationMethod")
    Call<JSONObject> selectActivationMethod(@HeaderMap Map<String, String> headerMap, @Body2 JSONObject jsonObject);

    @Endpoint("pubkey")
    Call<JSONObject> getPublicKey();

    /**
     * These two calls return the raw response body, not parsed JSON.
     */
    @Endpoint("get")
    Call<ResponseBody2> getRequest(@HeaderMap Map<String, String> headerMap, @Body2 RequestBody2 requestBody);

    @Endpoint("request")
    Call<ResponseBody2> requestPayment(@HeaderMap Map<String, String> headerMap, @Body2 JSONObject request);

    @Endpoint("digitize")
    Call<JSONObject> digitize(@HeaderMap Map<String, String> headerMap, @Body2 JSONObject paymentCard);

    @Endpoint("redigitizationConfirmation")
    Call<JSONObject> confirmRedigitization(@HeaderMap Map<String, String> headerMap, @Body2 JSONObject paymentCard);

    /**
     * assetId fills the {AssetId} placeholder in the path.
     */
    @Endpoint("asset/{AssetId}")
    Call<JSONObject> deleteAsset(@HeaderMap Map<String, String> headerMap, @Path("AssetId") String assetId);

    @Endpoint("sendActivationCode")
    Call<JSONObject> sendActivationCode(@HeaderMap Map<String, String> headerMap, @Body2 JSONObject otp);
}
