/*
 * Combines an RxJava Observer and Disposable in one type, so a consumer can be cancelled.
 */
package app.payment;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.core.Observer;

public interface Sink<T> extends Observer<T>, Disposable {

}
