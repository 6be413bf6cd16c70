// Stand-in for the RxJava observer the callers subclass (RxJava DisposableObserver, under its
// shortened name): a() is onComplete, e(T) is onNext.
package g.a.a.g;

public abstract class a<T> {
    public abstract void a();

    public abstract void e(T value);

    public abstract void onError(Throwable e);
}
