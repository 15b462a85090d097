/*
 * Carries the outcome of one or more API operations: their ApiPaths, an optional Failure and
 * optional extra arguments. Every constructor that takes a Failure, except the one with a single
 * path, a Failure and extra arguments, also sends a failure analytics request during construction.
 * That request uses the inherited params as headers and the path list as the operation value.
 * isSuccess is true exactly when no Failure was given.
 */
package app.payment;

import com.cysafen.cbp.application.Failure;
import com.cysafen.cbp.generic.common.model.ApiPaths;

import java.util.Map;

public class BusEvent3 extends BusEvent2 {
    /**
     * Single-path constructors wrap the path in a one-element array, so callers always read an
     * array.
     */
    private ApiPaths[] transactions;
    private Object[] extraArgs;
    private Failure failure;

    public BusEvent3() {
    }

    public BusEvent3(ApiPaths transaction) {
        this.transactions = new ApiPaths[]{transaction};
    }

    public BusEvent3(ApiPaths[] transactions) {
        this.transactions = transactions;
    }

    /**
     * The report is sent during construction, so it uses whatever params the superclass holds by
     * default.
     */
    public BusEvent3(ApiPaths[] transactions, Failure failure) {
        this.transactions = transactions;
        this.failure = failure;
        RequestFactory.createRequestBuilder(AnalyticsEvent.FAILURE, AnalyticsKey.ERROR).addFailure(failure).setHeaders(this.params).addValue(EventParam.OPERATION, java.util.Arrays.toString(this.transactions)).sendRequest();
    }

    /**
     * A call with only a path and a Failure resolves to the two-argument Failure constructor
     * below, since Java tries non-varargs overloads first.
     */
    public BusEvent3(ApiPaths transaction, Object... extraArgs) {
        this.transactions = new ApiPaths[]{transaction};
        this.extraArgs = extraArgs;
    }

    public BusEvent3(ApiPaths transaction, Failure failure) {
        this.transactions = new ApiPaths[]{transaction};
        this.failure = failure;
        // Unlike the array constructors, this passes the single path itself as the operation value
        // rather than an Arrays.toString string.
        RequestFactory.createRequestBuilder(AnalyticsEvent.FAILURE, AnalyticsKey.ERROR).addFailure(failure).setHeaders(this.params).addValue(EventParam.OPERATION, transaction).sendRequest();
    }

    /**
     * Sends no analytics request, unlike the other Failure constructors.
     */
    public BusEvent3(ApiPaths transaction, Failure failure, Object... extraArgs) {
        this.transactions = new ApiPaths[]{transaction};
        this.failure = failure;
        this.extraArgs = extraArgs;
    }

    public BusEvent3(ApiPaths[] transactions, Object... extraArgs) {
        this.transactions = transactions;
        this.extraArgs = extraArgs;
    }

    public BusEvent3(ApiPaths[] transactions, Failure failure, Object... extraArgs) {
        this.transactions = transactions;
        this.failure = failure;
        this.extraArgs = extraArgs;
        RequestFactory.createRequestBuilder(AnalyticsEvent.FAILURE, AnalyticsKey.ERROR).addFailure(failure).setHeaders(this.params).addValue(EventParam.OPERATION, java.util.Arrays.toString(this.transactions)).sendRequest();
    }

    public BusEvent3(ApiPaths transaction, Failure failure, Map<String, String> map) {
        this.transactions = new ApiPaths[]{transaction};
        this.failure = failure;
        // params is replaced before the request, so the given map becomes its headers.
        this.params = map;
        RequestFactory.createRequestBuilder(AnalyticsEvent.FAILURE, AnalyticsKey.ERROR).addFailure(failure).setHeaders(this.params).addValue(EventParam.OPERATION, java.util.Arrays.toString(this.transactions)).sendRequest();
    }

    public BusEvent3(ApiPaths[] transactions, Failure failure, Map<String, String> map) {
        this.transactions = transactions;
        this.failure = failure;
        this.params = map;
        RequestFactory.createRequestBuilder(AnalyticsEvent.FAILURE, AnalyticsKey.ERROR).addFailure(failure).setHeaders(this.params).addValue(EventParam.OPERATION, java.util.Arrays.toString(this.transactions)).sendRequest();
    }

    public BusEvent3(ApiPaths[] transactions, Failure failure, Map<String, String> map, Object... extraArgs) {
        this.transactions = transactions;
        this.failure = failure;
        this.extraArgs = extraArgs;
        this.params = map;
        RequestFactory.createRequestBuilder(AnalyticsEvent.FAILURE, AnalyticsKey.ERROR).addFailure(failure).setHeaders(this.params).addValue(EventParam.OPERATION, java.util.Arrays.toString(this.transactions)).sendRequest();
    }

    public Failure getFailure() {
        return this.failure;
    }

    public ApiPaths[] getTransactions() {
        return this.transactions;
    }

    public Object[] getExtraArgs() {
        return this.extraArgs;
    }

    /**
     * An event without a Failure counts as success even when no transactions were set.
     */
    public boolean isSuccess() {
        return this.failure == null;
    }
}
