// Adapter: the minified name of androidx.lifecycle.ViewModel, which the app's view models extend.
package h.r;

import androidx.lifecycle.ViewModel;

public class d0 extends ViewModel {
}
