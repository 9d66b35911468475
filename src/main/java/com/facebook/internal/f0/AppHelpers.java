package com.facebook.internal.f0;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Size;
import android.util.TypedValue;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListPopupWindow;

import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkRequest;

import com.drararia.drararia.MainApplication;
import com.drararia.drararia.data.models.Advertisement;
import com.drararia.drararia.data.models.Hashtag;
import com.drararia.drararia.data.models.User;
import com.drararia.drararia.data.models.Wrappers;
import com.drararia.drararia.workers.WatermarkWorker;
import com.google.gson.Gson;

import app.common.LoadState;
import app.ui.core.ads.formats.NativeAd;
import app.ui.core.ads.formats.NativeBannerAd;
import app.ui.core.ads.formats.NativeCardAd;
import app.ui.core.ads.formats.NativeListAd;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Function;

import app.api.ApiService;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Helpers shared across the app: the stored ad placements and their native ads, sizes, the file
 * picker, video metadata, blurring and @mention / #hashtag suggestions.
 */
public final class AppHelpers {

    /**
     * Preference holding the ad placements last fetched from the server, as a JSON array.
     */
    public static final String ADVERTISEMENTS = "advertisements";

    private static List<Advertisement> advertisements() {
        String json = j.x.a.a.b.i.Preferences.getString(ADVERTISEMENTS, null);
        if (json == null) {
            return new ArrayList<>();
        }
        return new ArrayList<>(Arrays.asList(new Gson().fromJson(json, Advertisement[].class)));
    }

    /**
     * The stored ad for a screen and format, or null when there is none.
     */
    public static Advertisement advertisement(String screen, String format) {
        for (Advertisement advertisement : advertisements()) {
            if (screen.equals(advertisement.location) && format.equals(advertisement.type)) {
                return advertisement;
            }
        }
        return null;
    }

    /**
     * The stored ads of an ad network, in stored order.
     */
    public static List<Advertisement> advertisementsOf(String network) {
        ArrayList<Advertisement> ads = new ArrayList<>();
        for (Advertisement advertisement : advertisements()) {
            if (network.equals(advertisement.network)) {
                ads.add(advertisement);
            }
        }
        return ads;
    }

    /**
     * Native ads of a placement, count of them asked of its network at once: Google Mobile Ads
     * gives cards, Audience Network native banners and MoPub list rows. Null for a network without
     * native ads.
     */
    public static NativeAd nativeAd(Context context, Advertisement advertisement, int count) {
        NativeAd ad;
        switch (String.valueOf(advertisement.network)) {
            case "admob":
                ad = new NativeCardAd(advertisement);
                break;
            case "facebook":
                ad = new NativeBannerAd(advertisement);
                break;
            case "mopub":
                ad = new NativeListAd(advertisement);
                break;
            default:
                return null;
        }
        ad.loadState.setValue(LoadState.LOADING);
        ad.load(context, count);
        return ad;
    }

    /**
     * Density-independent pixels to pixels.
     */
    public static int dpToPx(Resources resources, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.getDisplayMetrics());
    }

    /**
     * An intent to pick one openable document of the given MIME types.
     */
    public static Intent documentPickerIntent(Context context, String[] mimeTypes) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType(mimeTypes.length == 1 ? mimeTypes[0] : "*/*");
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
        return intent;
    }

    /**
     * The size a video shows at, its rotation applied.
     */
    public static Size videoSize(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            int width = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            int height = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            int rotation = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION));
            return rotation % 180 == 0 ? new Size(width, height) : new Size(height, width);
        } finally {
            release(retriever);
        }
    }

    /**
     * The duration of a video in milliseconds.
     */
    public static long videoDuration(Context context, Uri uri) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(context, uri);
            return parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
        } finally {
            release(retriever);
        }
    }

    /**
     * The frame of a video at the given time in microseconds.
     */
    public static Bitmap videoFrame(String path, long timeUs) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            return retriever.getFrameAtTime(timeUs);
        } finally {
            release(retriever);
        }
    }

    /**
     * A blurred copy of a bitmap: each pixel becomes the average of the pixels within the radius
     * around it, across and then down.
     */
    public static Bitmap blurred(Bitmap source, int radius) {
        int width = source.getWidth();
        int height = source.getHeight();
        int[] pixels = new int[width * height];
        source.getPixels(pixels, 0, width, 0, 0, width, height);
        int[] across = new int[pixels.length];
        blur(pixels, across, width, height, radius, 1, width);
        blur(across, pixels, height, width, radius, width, 1);
        Bitmap blurred = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        blurred.setPixels(pixels, 0, width, 0, 0, width, height);
        return blurred;
    }

    /**
     * Averages each of `lines` lines of `length` pixels, `step` apart, with lines `lineStep` apart.
     */
    private static void blur(int[] in, int[] out, int length, int lines, int radius, int step, int lineStep) {
        for (int line = 0; line < lines; line++) {
            int start = line * lineStep;
            for (int i = 0; i < length; i++) {
                int alpha = 0;
                int red = 0;
                int green = 0;
                int blue = 0;
                int count = 0;
                for (int k = Math.max(0, i - radius); k <= Math.min(length - 1, i + radius); k++) {
                    int pixel = in[start + k * step];
                    alpha += pixel >>> 24;
                    red += (pixel >> 16) & 0xff;
                    green += (pixel >> 8) & 0xff;
                    blue += pixel & 0xff;
                    count++;
                }
                out[start + i * step] = (alpha / count) << 24 | (red / count) << 16 | (green / count) << 8 | (blue / count);
            }
        }
    }

    /**
     * The work that downloads the video at the url and saves it, watermarked, as the file; with
     * notification set it runs in the foreground, showing a notification.
     */
    public static WorkRequest watermarkWork(String url, File file, boolean notification) {
        Data input = new Data.Builder().putString("url", url).putString("file", file.getAbsolutePath())
                .putBoolean("notification", notification).build();
        return new OneTimeWorkRequest.Builder(WatermarkWorker.class).setInputData(input).build();
    }

    /**
     * Fails when a player state expectation does not hold.
     */
    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    /**
     * The logger of a Facebook login started from the given screen.
     */
    public static com.facebook.login.LoginLogger loginLogger(Context context) {
        return new com.facebook.login.LoginLogger();
    }

    private static int parse(String value) {
        return value == null ? 0 : Integer.parseInt(value);
    }

    private static void release(MediaMetadataRetriever retriever) {
        try {
            retriever.release();
        } catch (IOException | RuntimeException ignored) {
        }
    }

    /**
     * Suggests usernames as the user types an @mention into the field; picking one completes it.
     */
    public static void suggestUsernames(Context context, EditText field) {
        ApiService api = MainApplication.providerRegistry.get(ApiService.class);
        suggest(context, field, '@', word -> api.searchUsers(word, 1), (User user) -> user.username);
    }

    /**
     * Suggests hashtags as the user types a #hashtag into the field; picking one completes it.
     */
    public static void suggestHashtags(Context context, EditText field) {
        ApiService api = MainApplication.providerRegistry.get(ApiService.class);
        suggest(context, field, '#', word -> api.searchHashtags(word, 1), (Hashtag hashtag) -> hashtag.name);
    }

    /**
     * While the word before the cursor starts with sign and has a letter more, a list under the
     * field offers the names the server finds for it.
     */
    private static <T> void suggest(Context context, EditText field, char sign, Function<String, Call<Wrappers.Paginated<T>>> search, Function<T, String> name) {
        ListPopupWindow popup = new ListPopupWindow(context);
        popup.setAnchorView(field);
        field.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable text) {
                String word = word(text, field.getSelectionEnd(), sign);
                if (word == null) {
                    popup.dismiss();
                    return;
                }
                search.apply(word).enqueue(new Callback<Wrappers.Paginated<T>>() {
                    @Override
                    public void onResponse(Call<Wrappers.Paginated<T>> call, Response<Wrappers.Paginated<T>> response) {
                        if (!response.isSuccessful() || response.body().data.isEmpty() || !word.equals(word(text, field.getSelectionEnd(), sign))
                                || field.getWindowToken() == null) {
                            return;
                        }
                        List<String> names = new ArrayList<>();
                        for (T item : response.body().data) {
                            names.add(sign + name.apply(item));
                        }
                        popup.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, names));
                        popup.setOnItemClickListener((parent, view, position, id) -> {
                            int end = field.getSelectionEnd();
                            text.replace(end - word.length() - 1, end, names.get(position) + " ");
                            popup.dismiss();
                        });
                        popup.show();
                    }

                    @Override
                    public void onFailure(Call<Wrappers.Paginated<T>> call, Throwable t) {
                    }
                });
            }
        });
    }

    /** The word that ends at the cursor, without its sign, if it starts with the sign and is not empty. */
    private static String word(CharSequence text, int end, char sign) {
        int start = end;
        while (start > 0 && !Character.isWhitespace(text.charAt(start - 1))) {
            start--;
        }
        return end - start > 1 && text.charAt(start) == sign ? text.subSequence(start + 1, end).toString() : null;
    }
}
