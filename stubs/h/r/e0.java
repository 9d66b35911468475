// Adapter: the minified name of androidx.lifecycle.ViewModelProvider.
package h.r;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

public class e0 extends ViewModelProvider {

    public e0(ViewModelStoreOwner owner) {
        super(owner);
    }

    /** get(modelClass) */
    public <T extends ViewModel> T a(Class<T> modelClass) {
        return get(modelClass);
    }
}
