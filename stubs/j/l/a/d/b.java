// Stand-in for material-about-library's MaterialAboutItem: a row of an about card.
package j.l.a.d;

import android.content.Context;
import android.view.View;

public abstract class b {
    public abstract View view(Context context);
}
