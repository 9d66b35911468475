// Adapter: the minified name of one of recyclerview-animators' animation adapters (served), ScaleInAnimationAdapter.
package m.b.a.a;

import androidx.recyclerview.widget.RecyclerView;

import jp.wasabeef.recyclerview.adapters.ScaleInAnimationAdapter;

public class b extends ScaleInAnimationAdapter {
    public b(RecyclerView.Adapter<?> adapter) {
        super(adapter);
    }
}
