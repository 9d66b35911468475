// Stand-in for the AdColony SDK: AdColonyAdView, a banner shown as a purple box saying "Ad".
package j.b.a;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class AdColonyAdView extends TextView {
    public final String zoneId;

    public AdColonyAdView(Context context, String zoneId, AdColonyAdSize size) {
        super(context);
        this.zoneId = zoneId;
        setText("Ad");
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.rgb(0x6A, 0x1B, 0x9A));
        setTextColor(Color.WHITE);
        setMinHeight((int) (size.height * getResources().getDisplayMetrics().density));
    }
}
