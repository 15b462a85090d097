package app.payment;

import retrofit2.Call;
import okhttp3.ResponseBody;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Each method maps to one relative endpoint; the header map travels with the call and the JSON
 * object is sent as the body.
 */
public interface PaymentApi {

    @Endpoint("selectActivationMethod")
    Call<JSONObject> selectActivationMethod(@HeaderMap Map<String, String> headerMap, @Body JSONObject jsonObject);

    @Endpoint("pubkey")
    Call<JSONObject> getPublicKey();

    /**
     * These two calls return the raw response body, not parsed JSON.
     */
    @Endpoint("get")
    Call<ResponseBody> getRequest(@HeaderMap Map<String, String> headerMap, @Body RequestBody requestBody);

    @Endpoint("request")
    Call<ResponseBody> requestPayment(@HeaderMap Map<String, String> headerMap, @Body JSONObject request);

    @Endpoint("digitize")
    Call<JSONObject> digitize(@HeaderMap Map<String, String> headerMap, @Body JSONObject paymentCard);

    @Endpoint("redigitizationConfirmation")
    Call<JSONObject> confirmRedigitization(@HeaderMap Map<String, String> headerMap, @Body JSONObject paymentCard);

    /**
     * assetId fills the {AssetId} placeholder in the path.
     */
    @Endpoint("asset/{AssetId}")
    Call<JSONObject> deleteAsset(@HeaderMap Map<String, String> headerMap, @Path("AssetId") String assetId);

    @Endpoint("sendActivationCode")
    Call<JSONObject> sendActivationCode(@HeaderMap Map<String, String> headerMap, @Body JSONObject otp);
}
