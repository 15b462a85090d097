/*
 * Declares the operations of a replenishment service: refreshing, loading tokens, submitting and
 * requesting replenishment through reporters, checking cards and resource entries, storing and
 * parsing data, handling callbacks and closing.
 */
package app.payment;

import java.util.Map;

import com.cysafen.cbp.usecase.enrollment.add.card.model.SchemeDescriptor;
import org.json.JSONObject;

public interface ReplenishmentService {

  /**
   * Interface fields are implicitly public static final, so this and the two names below are
   * constants.
   */
  int VERSION = 2;
  /**
   * Each of these two constants holds its own name as its value.
   */
  String getReplenishmentState = "getReplenishmentState";
  String getReplenishmentResponse = "getReplenishmentResponse";

  /**
   * Callers must handle MessageDecoder, which refresh declares as a checked throwable.
   */
  void refresh() throws MessageDecoder;

  byte[] getChannelData(ChannelListener channelListener);

  void loadToken(String token);

  void submit(RequestInfo requestInfo, PaymentReporter reporter, String name);

  void requestReplenishment(String workspaceId, AbstractReporter reporter);

  JsonEntry getConfig();

  byte[] cancel();

  CertificateBundle evaluate(CardRecord2 cardRecord, Map<String, Object> map);

  boolean checkCard(CardRecord2 cardRecord);

  void notifyReplenished(String token, String path, AbstractReporter dataWriter);

  boolean checkEntry(ResourceEntry certEntry, PaymentReporter reporter, Section section);

  void storeData(byte[] data, SchemeDescriptor schemeDescriptor);

  boolean validateEntry(ResourceEntry oidEntry, PaymentReporter reporter, Section section);

  void close();

  void handleCallback(RequestInfo requestInfo, JsonReporter reporter);

  void parseResponse(JSONObject response, String filePath);
}
