// Stand-in for RxLife's ObservableLife (not served by any registry): runs an RxHttpFormParam request
// off the main thread, parses the body with Gson and reports to the observer on the main thread
// while the owner is not destroyed.
package com.rxjava.rxlife;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.google.gson.Gson;

import io.reactivex.rxjava3.core.Observer;
import rxhttp.wrapper.param.RxHttpFormParam;

public class ObservableLife<T> {
    private final RxHttpFormParam request;
    private final Class<T> type;
    private LifecycleOwner owner;

    public ObservableLife(RxHttpFormParam request, Class<T> type) {
        this.request = request;
        this.type = type;
    }

    /** Binds the request to the owner. */
    public ObservableLife<T> to(RxLife life) {
        owner = life.owner;
        return this;
    }

    /** Sends the request; the observer hears onNext then onComplete, or onError. */
    public void subscribe(Observer<? super T> observer) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                T value = new Gson().fromJson(request.execute(), type);
                if (value == null) throw new IllegalStateException("empty response");
                main.post(() -> {
                    if (alive()) {
                        observer.onNext(value);
                        observer.onComplete();
                    }
                });
            } catch (Throwable e) {
                main.post(() -> {
                    if (alive()) observer.onError(e);
                });
            }
        }).start();
    }

    private boolean alive() {
        return owner == null || owner.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED;
    }
}
