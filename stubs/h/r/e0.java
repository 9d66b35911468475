// Adapter: the minified name of androidx.lifecycle.ViewModelProvider (b = its Factory).
package h.r;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

public class e0 extends ViewModelProvider {

    public interface b extends ViewModelProvider.Factory {
    }

    public e0(ViewModelStoreOwner owner) {
        super(owner);
    }

    public e0(ViewModelStoreOwner owner, Factory factory) {
        super(owner, factory);
    }

    /** get(modelClass) */
    public <T extends ViewModel> T a(Class<T> modelClass) {
        return get(modelClass);
    }
}
