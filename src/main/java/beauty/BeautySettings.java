/*
 * Holds one shared set of beauty-filter values: a lazily created singleton, common values set
 * directly or through scaling setters, and advanced face values converted from a BeautyParams in
 * one call. Fields are public and read elsewhere; nothing here pushes them to the native
 * beautifier.
 */
package beauty;

import android.content.Context;

import com.aliyun.race.AliyunBeautifyNative;

import com.video.kit.base.effects.face.model.BeautyParams;

public class BeautySettings {

    public AliyunBeautifyNative beautifyNative;
    public Context context;
    public boolean enabled = false;

    public static volatile BeautySettings instance = null;

    public BeautySettings() {
    }

    /**
     * Double-checked locking: the volatile field lets the unlocked fast path see a fully built
     * instance, and the recheck inside the lock stops two threads each creating one.
     */
    public static BeautySettings getInstance() {
        if (instance != null) {
            return instance;
        }

        synchronized (BeautySettings.class) {
            if (instance == null) {
                instance = new BeautySettings();
            }
            return instance;
        }
    }

    /******************* Common **********************/
    public BeautySettings setBrightness(float brightness) { //美颜
        // Stored at three quarters of the input, so 1.0 becomes 0.75.
        this.brightness = brightness * 0.75f;
        return this;
    }

    public BeautySettings setRuddy(float ruddy) {
        this.ruddy = ruddy * 0.75f;
        return this;
    }

    public int selectedMode = -1;


    public float smooth = 0.2f;
    public float sharpen = 0.0f;
    public float whiten = 0.5f;
    public float ruddy = 1.0f;
    public float brightness = 0.5f;

    public float redness = 0.0f;
    public float eyeBrighten = 0.0f;
    public float teethWhiten = 0.0f;
    public float eyeBagRemove = 0.0f;
    public float nasolabialFade = 0.0f;
    public float chinSlim = 0.0f;
    public float faceSlim = 0.0f;
    public float jawSlim = 0.0f;
    public float noseSlim = 0.0f;



    /************  高级美颜 ***************/

    public void applyParams(BeautyParams params) {
        // Each input is divided by 100 and multiplied by 3; eyeBrighten also gets 1.5, and
        // teethWhiten, eyeBagRemove and faceSlim are negated, so 50 gives 2.25 and -1.5.
        redness = params.redness / 100f * 3f;
        eyeBrighten = params.eyeBrighten / 100f * 1.5f * 3f;
        teethWhiten = params.teethWhiten / 100f * -1f * 3f;
        eyeBagRemove = params.eyeBagRemove / 100f * -1f * 3f;
        nasolabialFade = params.nasolabialFade / 100f * 3f;
        chinSlim = params.chinSlim / 100f * 3f;
        faceSlim = params.faceSlim / 100f * -1f * 3f;
        jawSlim = params.jawSlim / 100f * 3f;
        noseSlim = params.noseSlim / 100f * 3f;
    }

}
