// Stand-in for RxLife's ObservableLife (not served by any registry): runs a k.f.i.r request off the
// main thread, parses the body with Gson and reports to the observer on the main thread while the
// owner is not destroyed.
package com.rxjava.rxlife;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.google.gson.Gson;

import k.f.i.r;

public class ObservableLife<T> {
    private final r request;
    private final Class<T> type;
    private LifecycleOwner owner;

    public ObservableLife(r request, Class<T> type) {
        this.request = request;
        this.type = type;
    }

    /** Binds the request to the owner. */
    public ObservableLife<T> g(RxLife life) {
        owner = life.owner;
        return this;
    }

    /** Sends the request; the observer hears e(T) then a(), or onError. */
    public void a(g.a.a.g.a<T> observer) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                T value = new Gson().fromJson(request.execute(), type);
                if (value == null) throw new IllegalStateException("empty response");
                main.post(() -> {
                    if (alive()) {
                        observer.e(value);
                        observer.a();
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
