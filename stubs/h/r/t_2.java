// Minified name of androidx.lifecycle.MutableLiveData, with the short member names the app calls.
package h.r;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

public class t_2<T> extends MutableLiveData<T> {

    public t_2() {
    }

    public t_2(T value) {
        super(value);
    }

    /** getValue() */
    public T d() {
        return getValue();
    }

    /** postValue(), so that it may be called off the main thread */
    public void j(T value) {
        postValue(value);
    }

    /** setValue() */
    public void l(T value) {
        setValue(value);
    }

    /** observe() */
    public void f(LifecycleOwner owner, Observer<? super T> observer) {
        observe(owner, observer);
    }
}
