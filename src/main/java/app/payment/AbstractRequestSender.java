/*
 * Sends a payment event request whose builder is assembled once per instance from the ACH payload
 * and the session's account and device IDs. send() fires that request as built, and send(Failure)
 * attaches the given failure first. Two static counters are stepped modulo 128 on each call, and
 * their parity picks between branches.
 */
package app.payment;

import com.cysafen.cbp.application.Failure;

public abstract class AbstractRequestSender
{
  private static int flowCounter;
  private static int flowState = 1;
  /**
   * Built in the field initializer, so the session's account and device IDs are read when the
   * sender is constructed, not when send is called.
   */
  private final RequestFactory.RequestBuilder requestBuilder = RequestFactory.create(EventCategory.PAYMENT, Schedulers2.DEFAULT).addPayload(ServiceLocator.getAchHolder().getPayload()).addValue(EventParam.ACCOUNT_ID, ServiceLocator.getCacheHolder().getSession().getAccountId()).addValue(EventParam.DEVICE_ID, ServiceLocator.getCacheHolder().getSession().getDeviceId()).complete();
  
  public void send()
  {
    int i = 2 % 2;
    int i1 = flowState + 79;
    flowCounter = i1 % 128;
    if (i1 % 2 != 0)
    {
      requestBuilder.sendRequest();
      int i2 = 55 / 0;
    }
    else
    {
      requestBuilder.sendRequest();
    }
    int i2 = flowCounter + 63;
    flowState = i2 % 128;
    int i3 = i2 % 2;
  }
  
  /**
   * Adds the failure to this instance's builder before sending.
   */
  public void send(Failure failure)
  {
    int i = 2 % 2;
    int i1 = flowCounter + 97;
    flowState = i1 % 128;
    if (i1 % 2 == 0)
    {
      requestBuilder.addFailure(failure).sendRequest();
      throw null;
    }
    requestBuilder.addFailure(failure).sendRequest();
  }
}
