/*
 * Activity that, on each restart while the boolean preference "Intent" is true, shows a
 * non-cancelable dialog promoting one of four apps. The key stored under "apptobeshown" selects a
 * banner, an optional logo, a title, a description and a package name. The key for the next
 * restart is written back before the dialog is built, so successive restarts cycle through the
 * entries. The close and cancel buttons get listeners holding the dialog, and the main button gets
 * one holding this activity and the package name.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.drararia.drararia.R;


import app.utils.PromoCancelListener;
import app.utils.PromoCloseListener;
import app.utils.PromoLongClickListener;
import app.utils.PromoOpenListener;

public class PromoDialogActivity extends AppCompatActivity {
    @Override
    public void onRestart() {
        String title;
        String description;
        String logo;
        String banner;
        String packageName = "";
        // App promoted on the next restart
        String nextApp = "statussaver";
        super.onRestart();
        // Without the flag set to true, a restart only runs the superclass code.
        if (j.x.a.a.b.i.Preferences.getBoolean("Intent", false)) {
            String appToBeShown = j.x.a.a.b.i.Preferences.getString("apptobeshown", "statussaver");
            // 65535 is char's largest value and matches no case below, so a key that is not one of
            // the four known strings takes the default branch.
            char c = 65535;
            // The lookup's default key is the one for entry 1, so a missing preference shows entry
            // 1.
            switch (appToBeShown) {
                case "foryou":
                    c = 0;
                    break;
                case "statussaver":
                    c = 1;
                    break;
                case "snack":
                    c = 2;
                    break;
                case "vimpress":
                    c = 3;
                    break;
            }
            // Only entries 0, 2 and 3 set a logo; when it stays null, the logo image view is not
            // loaded.
            logo = null;
            switch (c) {
                case 0:
                    banner = "https://influencermarketinghub.com/wp-content/uploads/2020/04/TikTok-for-you-page.jpg";
                    logo = "https://i.ibb.co/gwCQ5KB/rect880.png";
                    title = "#ForYou - TikTok";
                    packageName = "com.hashtag.mine";
                    description = "100% - Grow Your TikTok account with #ForYou! Get more likes and comments! Increase Followers!";
                    break;
                case 1:
                    banner = "https://content.coderplace.com/2020/02/00_Preview-15.jpg";
                    packageName = "com.status.mine";
                    title = "Status Saver";
                    description = "Save Your Favourite Image and Video Status Now!";
                    nextApp = "snack";
                    break;
                case 2:
                    banner = "https://www.omninos.in/assets/product-images/tiktok-clone-bg1.jpg";
                    logo = "https://lh3.googleusercontent.com/8cQUXJDBp8ckSHh-erLnnrmnwImFJsY3XNVzIfmzRacHxeRshlmUStBNwkFi4-hfnl7C=s200";
                    title = "Snack India - Snack Video";
                    packageName = "com.discola.mine";
                    description = "India ka Apna Snack Video app. Proudly Made in India";
                    nextApp = "vimpress";
                    break;
                case 3:
                    banner = "https://images.wondershare.com/videoconverter/en/compress/video-compressor-app-android-5.jpg";
                    logo = "https://play-lh.googleusercontent.com/DqkyPb52qsASKVyU7oTXzFqXJ8wOguQOKbJDT7YiO9f0frLKy7LLSasgMWZgwaB-gZ4=rw-w250";
                    title = "Vimpress";
                    packageName = "com.vimpress.mine";
                    description = "100% - Compress your Videos and Images without quality loss. Easily share large files to your social media friends!";
                    nextApp = "foryou";
                    break;
                // For an unknown key, all texts and the banner are blank and nextApp keeps its
                // initial value, so the following restart shows entry 1.
                default:
                    description = "";
                    banner = "";
                    logo = null;
                    title = "";
                    packageName = "";
                    break;
            }
            // Written before the dialog appears, so the next restart advances even if this dialog
            // is never used; traced through the switch, entry 1 stores entry 2's key, 2 stores 3,
            // 3 stores 0, and 0 stores 1.
            j.x.a.a.b.i.Preferences.putString("apptobeshown", nextApp);
            Dialog dialog = new Dialog(this, android.R.style.Theme_Light);
            // No title bar. It must be requested before setContentView.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.remote_dialog0);
            dialog.show();
            dialog.show();
            // With cancelable false, the back key does not close the dialog.
            dialog.setCancelable(false);
            ImageView remote_icon = dialog.findViewById(R.id.remote_icon);
            ImageView mainimg = dialog.findViewById(R.id.mianimg);
            TextView remote_txt = dialog.findViewById(R.id.remote_txt);
            TextView remote_txt2 = dialog.findViewById(R.id.remote_txt2);
            if (logo != null) {
                RequestBuilder<Drawable> logoRequest = Glide.with(this).asDrawable();
                logoRequest = logoRequest.load(logo);
                logoRequest.into(mainimg);
            }
            // Glide fetches the image in the background and sets it on the view when it is ready,
            // tied to this activity's lifecycle.
            RequestBuilder<Drawable> bannerRequest = Glide.with(this).asDrawable();
            bannerRequest = bannerRequest.load(banner);
            bannerRequest.into(remote_icon);
            remote_txt.setText(title);
            remote_txt2.setText(description);
            dialog.findViewById(R.id.close).setOnClickListener(new PromoCloseListener(dialog));
            dialog.findViewById(R.id.btcpy).setOnClickListener(new PromoCancelListener(dialog));
            // The open button receives this activity and the package name chosen by the switch.
            dialog.findViewById(R.id.btok).setOnClickListener(new PromoOpenListener(this, packageName));
            dialog.findViewById(R.id.btok).setOnLongClickListener(new PromoLongClickListener());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
