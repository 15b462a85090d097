/*
 * Helpers for worker metrics. They build an event tagged with the worker function name and an
 * event type, report an exception on such an event, and check whether the last work result was a
 * success.
 */
package app.payment;

import androidx.work.ListenableWorker;
import metrics.ErrorReport;

public class Serializer {

    public static void sendError(MetricCallback callback, Exception e){
        ErrorReport MetricError = new ErrorReport();
        MetricError.setMessage(e.getMessage());
        // IllegalStateException and its subclasses get their own type; any other exception is
        // reported as OTHER_EXCEPTION.
        if(e instanceof IllegalStateException){
            MetricError.setType(ErrorReport.ErrorType.ILLEGAL_STATE_EXCEPTION);
        }else{
            MetricError.setType(ErrorReport.ErrorType.OTHER_EXCEPTION);
        }
        callback.setError(MetricError.build());
        // If JSON conversion fails, the details carry that failure's message instead, and the
        // event is still sent.
        try {
            callback.setDetails(MetricError.toJson().toString());
        }catch(Exception e1){
            callback.setDetails("Get json from exception failed : "+e1.getMessage());
        }
        callback.send();
    }

    public static MetricCallback createCallback(EventType workRequest){
        return Metrics.getInstance().newEvent()
                .put(MetricField.FUNCTION_NAME, MetricField.WORKER)
                .putEventType(MetricField.EVENT_TYPE, workRequest)
                .build();
    }

    public static boolean isSuccess(){
        FragmentManager.initialize();
        // The last result is compared by equals against a newly obtained success result.
        return (WorkResults.getLastResult().equals(ListenableWorker.Result.Success.success()));
    }
}
