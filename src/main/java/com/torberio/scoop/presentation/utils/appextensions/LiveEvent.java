/*
 * Each observer is wrapped so that a value reaches it only after setValue has marked it pending,
 * which stops LiveData replaying the last value on resubscription. The set of wrappers is the
 * shared state: observe and observeForever add to it, removeObserver takes from it, and setValue
 * flags every member.
 */
package com.torberio.scoop.presentation.utils.appextensions;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * A LiveData for one-time events: each value set or posted is delivered once to each observer
 * registered at that time, and is not replayed to an observer that subscribes again later.
 */
public class LiveEvent<T> extends MediatorLiveData<T> {

    /**
     * Wrappers use identity equality, so observing the same observer twice adds two wrappers.
     */
    private final Set<ObserverWrapper<? super T>> observers = new HashSet<>();

    @Override
    public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
        ObserverWrapper<? super T> wrapper = new ObserverWrapper<>(observer);
        observers.add(wrapper);
        super.observe(owner, wrapper);
    }

    @Override
    public void observeForever(@NonNull Observer<? super T> observer) {
        ObserverWrapper<? super T> wrapper = new ObserverWrapper<>(observer);
        observers.add(wrapper);
        super.observeForever(wrapper);
    }

    @Override
    public void removeObserver(@NonNull Observer<? super T> observer) {
        // Either a wrapper or the original observer may be passed; originals are matched by
        // reference, and only the first matching wrapper is removed.
        if (observer instanceof ObserverWrapper && observers.remove(observer)) {
            super.removeObserver(observer);
            return;
        }
        Iterator<ObserverWrapper<? super T>> iterator = observers.iterator();
        while (iterator.hasNext()) {
            ObserverWrapper<? super T> wrapper = iterator.next();
            if (wrapper.observer == observer) {
                iterator.remove();
                super.removeObserver(wrapper);
                break;
            }
        }
    }

    @Override
    public void setValue(T value) {
        // The flags are set before super.setValue so the dispatch it runs finds them; postValue
        // also ends up here on the main thread.
        for (ObserverWrapper<? super T> wrapper : observers) {
            wrapper.pending = true;
        }
        super.setValue(value);
    }

    private static final class ObserverWrapper<T> implements Observer<T> {
        final Observer<T> observer;
        boolean pending = false;

        ObserverWrapper(Observer<T> observer) {
            this.observer = observer;
        }

        @Override
        public void onChanged(T value) {
            // While the owner is inactive the flag stays set, so the value arrives once the owner
            // becomes active; an observer added after the set never gets it.
            if (pending) {
                pending = false;
                observer.onChanged(value);
            }
        }
    }
}
