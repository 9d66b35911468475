// Stand-in for the Aliyun short-video SDK's recorder screen (a device): it shows its recorder view and
// the background music it was given ("music_name", "music_uri").
package com.aliyun.svideo.recorder.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.TextView;

import com.aliyun.svideo.recorder.view.AliyunSVideoRecordView;

public class AlivcSvideoRecordActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AliyunSVideoRecordView view = new AliyunSVideoRecordView(this);
        view.setBackgroundColor(Color.DKGRAY);
        TextView music = new TextView(this);
        music.setTextColor(Color.WHITE);
        music.setText(getIntent().getStringExtra("music_name"));
        view.addView(music);
        setContentView(view);
    }
}
