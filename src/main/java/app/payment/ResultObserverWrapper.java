/*
 * Adapts a Response stream so each response becomes a success result, and an upstream failure
 * becomes one error result followed by completion.
 */
package app.payment;

import retrofit2.Response;

/**
 * Turns a stream of Response values into Result2 values, so an upstream error arrives as an item
 * instead of as onError.
 */
final class ResultObserverWrapper<T> extends Observable2<Result2<T>> {
  private final Observable2<Response<T>> delegate;

  ResultObserverWrapper(Observable2<Response<T>> manager) {
    this.delegate = manager;
  }

  @Override
  public void subscribeActual(Observer2<? super Result2<T>> observer) {
    delegate.subscribe(new ResultObserver<T>(observer));
  }

  /**
   * Forwards subscription and completion unchanged; only onNext and onError rewrap their input.
   */
  static class ResultObserver<R> implements Observer2<Response<R>> {
    private final Observer2<? super Result2<R>> down;

    ResultObserver(Observer2<? super Result2<R>> observer) {
      this.down = observer;
    }

    @Override
    public void onSubscribe(Disposable2 disposable) {
      down.onSubscribe(disposable);
    }

    @Override
    public void onNext(Response<R> response) {
      down.onNext(Result2.success(response));
    }

    @Override
    public void onError(Throwable throwable) {
      try {
        down.onNext(Result2.<R>error(throwable));
      } catch (Throwable t) {
        // If the downstream rejects the error item, its exception goes to onError; if that throws
        // too, both exceptions are combined and reported.
        try {
          down.onError(t);
        } catch (Throwable inner) {
          Plugins2.reportError(inner);
          CompositeError2 composite = new CompositeError2(t, inner);
          Reporter2.report(composite);
        }
        // Skips onComplete, since the downstream has already been sent an error.
        return;
      }
      down.onComplete();
    }

    @Override
    public void onComplete() {
      down.onComplete();
    }
  }
}
