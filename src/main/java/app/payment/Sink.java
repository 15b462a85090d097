package app.payment;

public interface Sink<T> extends Observer<T>, Disposable {

}
