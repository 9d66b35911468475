// Adapter: the minified name of one of recyclerview-animators' animation adapters (served), AlphaInAnimationAdapter.
package m.b.a.a;

import androidx.recyclerview.widget.RecyclerView;

import jp.wasabeef.recyclerview.adapters.AlphaInAnimationAdapter;

public class c extends AlphaInAnimationAdapter {
    public c(RecyclerView.Adapter<?> adapter) {
        super(adapter);
    }
}
