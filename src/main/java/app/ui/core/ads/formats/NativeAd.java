package app.ui.core.ads.formats;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drararia.drararia.R;
import com.drararia.drararia.data.models.Advertisement;

import java.util.ArrayList;
import java.util.List;

import app.common.LoadState;
import androidx.lifecycle.MutableLiveData;

/**
 * Native ads of an ad placement, a number of them asked of its network at once. loadState follows the
 * load: LOADING, then LOADED as each ad comes, or ERROR. Each ad view shows the next loaded ad in
 * turn, in the layout layoutId.
 */
public abstract class NativeAd {
    public final Advertisement advertisement;
    public final MutableLiveData<LoadState> loadState = new MutableLiveData<>(LoadState.IDLE);
    /** The headline, body and action of each loaded ad. */
    public final List<String[]> ads = new ArrayList<>();
    public int layoutId = R.layout.ad_native_list;
    public int next;

    public NativeAd(Advertisement advertisement) {
        this.advertisement = advertisement;
    }

    /** Asks the network for count ads. */
    public abstract void load(Context context, int count);

    public void loaded(String headline, String body, String action) {
        ads.add(new String[]{headline, body, action});
        loadState.setValue(LoadState.LOADED);
    }

    public void failed() {
        loadState.setValue(LoadState.ERROR);
    }

    /**
     * A view of the next loaded ad, or null while none has loaded.
     */
    public View createAdView(LayoutInflater inflater, ViewGroup container) {
        if (ads.isEmpty()) {
            return null;
        }
        String[] ad = ads.get(next++ % ads.size());
        View view = inflater.inflate(layoutId, container, false);
        ((TextView) view.findViewById(R.id.ad_headline)).setText(ad[0]);
        ((TextView) view.findViewById(R.id.ad_body)).setText(ad[1]);
        ((TextView) view.findViewById(R.id.ad_call_to_action)).setText(ad[2]);
        return view;
    }
}
