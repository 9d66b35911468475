// Adapter: the minified name of androidx.lifecycle.ViewModelProvider; a = get, b = Factory.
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

    public <T extends ViewModel> T a(Class<T> modelClass) {
        return get(modelClass);
    }
}
