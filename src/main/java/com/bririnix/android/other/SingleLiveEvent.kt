/*
 * Every observer passed to observe is wrapped in an ObserverWrapper and tracked in a local set.
 * setValue flags each tracked wrapper as pending before LiveData dispatches the value. A wrapper
 * forwards a change only while it is pending and then clears the flag, so LiveData's redelivery of
 * the stored value on a lifecycle restart is swallowed.
 */
package com.bririnix.android.other

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.collection.ArraySet
import androidx.lifecycle.MutableLiveData

/**
 * LiveData that delivers each value it is given at most once to every observer.
 */
class SingleLiveEvent<T> : MutableLiveData<T>() {

    private val observers = ArraySet<ObserverWrapper<T>>()

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        // A new wrapper starts out not pending, so it does not receive the value already stored
        // when it registers.
        val wrapper = ObserverWrapper(observer)
        observers.add(wrapper)
        super.observe(owner, wrapper)
    }

    override fun removeObserver(observer: Observer<in T>) {
        // This matches when the caller passes the wrapper itself; otherwise the original observer
        // is looked up through each wrapper's delegate.
        if (observers.remove<Observer<in T>>(observer)) {
            super.removeObserver(observer)
            return
        }
        val iterator = observers.iterator()
        while (iterator.hasNext()) {
            val wrapper = iterator.next()
            if (wrapper.delegate == observer) {
                iterator.remove()
                super.removeObserver(wrapper)
                break
            }
        }
    }

    override fun setValue(value: T) {
        observers.forEach(ObserverWrapper<T>::markPending)
        super.setValue(value)
    }

    private class ObserverWrapper<T>(val delegate: Observer<in T>) : Observer<T> {
        private var pending = false

        fun markPending() {
            pending = true
        }

        override fun onChanged(t: T) {
            if (pending) {
                pending = false
                delegate.onChanged(t)
            }
        }
    }
}
