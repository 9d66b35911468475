// Adapter: the minified name of androidx.lifecycle.ViewModel.
package h.r;

import androidx.lifecycle.ViewModel;

public class d0 extends ViewModel {
}
