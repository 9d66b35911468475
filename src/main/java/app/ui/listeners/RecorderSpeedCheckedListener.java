/*
 * Keeps the five speed buttons exclusive and stores the chosen speed factor on the recorder
 * session. Each change checks all five ids in turn. Every button whose id differs is unchecked,
 * while the matching branch sets the speed, and the final value goes to activity.session.speed.
 */
package app.ui.listeners;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.drararia.drararia.R;
import com.drararia.drararia.activities.RecorderActivity;

public final class RecorderSpeedCheckedListener implements RadioGroup.OnCheckedChangeListener {

    public final RecorderActivity activity;
    public final RadioButton radioSlowest;
    public final RadioButton radioSlow;
    public final RadioButton radioNormal;
    public final RadioButton radioFast;
    public final RadioButton radioFastest;

    public RecorderSpeedCheckedListener(RecorderActivity activity, RadioButton radioSlowest, RadioButton radioSlow, RadioButton radioNormal, RadioButton radioFast, RadioButton radioFastest) {
        this.activity = activity;
        this.radioSlowest = radioSlowest;
        this.radioSlow = radioSlow;
        this.radioNormal = radioNormal;
        this.radioFast = radioFast;
        this.radioFastest = radioFastest;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        // unchecks every other speed button and picks the matching speed factor
        float speed;
        // The checked button is never unchecked, because its own test takes the branch that leaves
        // it alone.
        if (checkedId != R.id.speed_05x) {
            radioSlowest.setChecked(false);
            speed = 1.0F;
        } else {
            speed = 0.5F;
        }
        // Worked values: speed_05x gives 0.5, speed_075x gives 0.75, speed_1x or any unknown id
        // gives 1.0.
        if (checkedId != R.id.speed_075x) {
            radioSlow.setChecked(false);
        } else {
            speed = 0.75F;
        }
        if (checkedId != R.id.speed_1x) {
            // speed_1x has no else branch and relies on the 1.0 set in the first test; no later
            // test overwrites it.
            radioNormal.setChecked(false);
        }
        // speed_15x gives 1.5 and speed_2x gives 2.0. An unknown id leaves all five buttons
        // unchecked.
        if (checkedId != R.id.speed_15x) {
            radioFast.setChecked(false);
        } else {
            speed = 1.5F;
        }
        if (checkedId != R.id.speed_2x) {
            radioFastest.setChecked(false);
        } else {
            speed = 2.0F;
        }
        // The write happens on every change, so the last checked id always decides the session
        // speed.
        activity.session.speed = speed;
    }

}
