// Stands in for one of recyclerview-animators' animation adapters (not served): see a.
package m.b.a.a;

import androidx.recyclerview.widget.RecyclerView;

public class c extends a {
    public c(RecyclerView.Adapter<?> adapter) {
        super(adapter);
    }
}
