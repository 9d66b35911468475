/*
 * Drives several media SDK pieces end to end under Robolectric with native graphics, so bitmaps
 * hold real pixels: the project and paster model, a looper-backed bitmap disk cache, text
 * rendering, CPU sampling with report headers, a signed upload progress report, and media probing
 * that emits an event. A second test reopens or reuses parts after their first use. Everything is
 * written under the application cache directory, and work posted to the main looper only runs when
 * the test idles that looper.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Looper;

import com.alivc.conan.event.AlivcEventReporter;
import com.aliyun.svideo.sdk.external.struct.PasterDescriptor;
import com.aliyun.vod.qupaiokhttp.HttpRequest;

import app.events.EditEventReporter;
import app.exportconfig.ExportConfig;
import app.media.MediaProbeTask;
import app.media.ProbeInput;
import app.media.util.AppUtils;
import app.paster.VodUploadWrapper;
import app.project.PasterItem;
import app.project.Project;
import app.project.Track;
import app.project.VideoClip;
import app.upload.report.ReportTask;
import app.upload.report.UploadReporter;
import app.vod.text.TextBitmapGenerator;
import app.vod.text.TextParams;
import bitmap.cache.BitmapDiskCache;
import conan.sdk.CpuMonitor;
import conan.sdk.CpuStats;
import conan.sdk.SdkGlobals;
import conan.sdk.header.HeaderBuilder;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.math.BigInteger;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

/**
 * The README's example of the media SDK packages as a library, each step read back.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SdkExampleTest {

    @Test
    public void readmeExample() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File dir = context.getCacheDir();

        // A project: a primary track of one clip; a text paster saved to the project file and read back.
        Project project = new Project();
        VideoClip clip = new VideoClip();
        clip.id = 7;
        // The track total checked below comes out equal to this outPoint, 2_000_000, for the
        // single clip.
        clip.outPoint = 2_000_000;
        Track track = project.getPrimaryTrack();
        track.clips.add(clip);
        track.updateTotalDuration();
        // Sets level 3 on the clip whose id is 7, the one added above; the effectLevel assertion
        // checks this lookup by id.
        project.setLevelById(7, 3);
        PasterItem paster = new PasterItem();
        paster.name = "text_sample";
        paster.text = "Hi";
        // 1.5 here becomes descriptor.end 1_500_000, that is 1.5 × 1_000_000.
        paster.duration = 1.5f;
        // Only the red component is set, yet the descriptor colour must equal Color.RED, so the
        // other components come out 0 and alpha full.
        paster.textColorR = 255;
        File projectFile = Project.getProjectFile(dir);
        // The paster goes through Java serialization into the project file and back, so what is
        // checked below is the deserialized copy, not the original object.
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(projectFile))) {
            out.writeObject(paster);
        }
        PasterItem saved;
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(projectFile))) {
            saved = (PasterItem) in.readObject();
        }
        PasterDescriptor descriptor = new PasterDescriptor();
        saved.copyToDescriptor(descriptor);
        assertEquals(2_000_000, track.totalDuration);
        assertEquals(3, clip.effectLevel);
        assertTrue(saved.validate());
        assertEquals("Hi", descriptor.text);
        assertEquals(1_500_000, descriptor.end);
        assertEquals(Color.RED, descriptor.textColor);

        // The bitmap disk cache: a frame written on the cache's looper and read back from its file.
        File thumbs = new File(dir, "thumbs");
        thumbs.mkdirs();
        // Writes are posted to the main looper, so nothing reaches disk until that looper is
        // idled.
        BitmapDiskCache cache = new BitmapDiskCache(thumbs.getPath(), Looper.getMainLooper());
        Bitmap frame = Bitmap.createBitmap(32, 18, Bitmap.Config.ARGB_8888);
        frame.eraseColor(Color.BLUE);
        cache.putBitmap(frame, "1000");
        // Runs the posted write; without it the file check and getBitmap below would find nothing.
        shadowOf(Looper.getMainLooper()).idle();
        Bitmap cached = cache.getBitmap("1000");
        // The key 1000 is stored as the file 1000.jpeg in the cache directory.
        assertTrue(new File(thumbs, "1000.jpeg").isFile());
        assertEquals(32, cached.getWidth());
        int pixel = cached.getPixel(16, 9);
        // A range check rather than equality, because JPEG is lossy and the stored blue may drift;
        // (16, 9) is the centre of the 32 × 18 frame.
        assertTrue(Color.blue(pixel) > 200 && Color.red(pixel) < 50);

        // A text drawable drawn into a bitmap.
        TextBitmapGenerator text = new TextBitmapGenerator();
        text.params = new TextParams();
        text.params.text = "Hello";
        text.params.maxWidth = 200;
        text.params.maxHeight = 60;
        text.params.fillColor = Color.WHITE;
        text.params.backgroundColor = Color.BLACK;
        // Renders into a 200 × 60 bitmap matching the params' maximum size; corner (0, 0) must be
        // the black background and at least one pixel the white fill, showing text was drawn.
        Bitmap label = text.generateBitmap(200, 60);
        assertEquals(200, label.getWidth());
        assertEquals(Color.BLACK, label.getPixel(0, 0));
        assertTrue(countPixels(label, Color.WHITE) > 0);

        // The CPU monitor, sampled twice, and the report headers that read it.
        CpuMonitor.updateCpuUsage(context);
        CpuMonitor.updateCpuUsage(context);
        CpuStats stats = SdkGlobals.cpuStats;
        HeaderBuilder headers = HeaderBuilder.SingletonHolder.instance;
        // Fills the shared singleton's headers map, whose app_id must be the package name.
        headers.buildHeaders();
        assertTrue(stats.prevUserNice > 0);
        assertTrue(stats.busyPercent >= 0 && stats.busyPercent <= 100);
        assertEquals(context.getPackageName(), headers.headers.get("app_id"));

        // The upload reporter: a signed progress report to the VOD service.
        UploadReporter reporter = new UploadReporter(context);
        reporter.fileName = "clip.mp4";
        reporter.uploadId = "upload-1";
        reporter.authTimestamp = "1700000000";
        reporter.computeAuthInfo();
        new ReportTask(reporter, "upload-1").run();
        // HttpRequest.requests records each URL sent; the last entry is this report.
        String url = HttpRequest.requests.get(HttpRequest.requests.size() - 1);
        Uri report = Uri.parse(url);
        assertEquals("vod.cn-hangzhou.aliyuncs.com", report.getHost());
        assertEquals("ReportUploadProgress", report.getQueryParameter("Action"));
        // AuthInfo must be the MD5 of clientId, the secret and authTimestamp joined by |, as 32
        // lowercase hex digits; %032x keeps leading zeros that BigInteger would drop.
        byte[] authHash = MessageDigest.getInstance("MD5").digest((reporter.clientId + "|<auth-secret>|1700000000").getBytes());
        assertEquals(String.format("%032x", new BigInteger(1, authHash)), report.getQueryParameter("AuthInfo"));
        // The signed query is the text between ? and &Signature=, so Signature has to be the last
        // parameter.
        String query = url.substring(url.indexOf('?') + 1, url.indexOf("&Signature="));
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(new SecretKeySpec("upload-1&".getBytes(), "HmacSHA1"));
        // Signature is HMAC-SHA1 keyed with "upload-1&", the upload id plus &, over POST&%2F&
        // followed by the URL-encoded query, then Base64; %2F is the encoded path /.
        String signature = Base64.getEncoder().encodeToString(mac.doFinal(("POST&%2F&" + AppUtils.urlEncode(query)).getBytes()));
        assertEquals(signature, report.getQueryParameter("Signature"));

        // Media probing of an export's output file; the result goes out as event 8004.
        File video = new File(dir, "export.mp4");
        // The 2048 bytes give the size; the shadow retriever is told to report duration 1500 for
        // this path.
        Files.write(video.toPath(), new byte[2048]);
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(video.getPath()),
                MediaMetadataRetriever.METADATA_KEY_DURATION, "1500");
        ExportConfig export = new ExportConfig();
        export.outputPath = video.getPath();
        EditEventReporter events = new EditEventReporter(context, "request-1");
        // run() probes the export's output file on the test thread, so the event exists when read
        // below.
        new MediaProbeTask(new ProbeInput(export, events, 1L), System.nanoTime()).run();
        AlivcEventReporter.Event probe = events.reporter.events.get(0);
        assertEquals(8004, probe.id);
        assertEquals("2048", probe.args.get("sz"));
        // dr is the 1500 ms duration times 1000, 1500000; sz is the file length, 2048.
        assertEquals("1500000", probe.args.get("dr"));
        assertEquals("request-1", probe.requestId);
    }

    /** A disk cache reopened on its files, a text bitmap asked for before its params, an uploader used again after release. */
    @Test
    public void reopenedAndReusedParts() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File thumbs = new File(context.getCacheDir(), "thumbs");
        thumbs.mkdirs();
        new BitmapDiskCache(thumbs.getPath(), Looper.getMainLooper()).putBitmap(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888), "1000");
        shadowOf(Looper.getMainLooper()).idle();
        // A fresh cache on the same directory reads the bitmap the first instance wrote, so
        // lookups reach the files, not only the instance that wrote them.
        assertEquals(8, new BitmapDiskCache(thumbs.getPath(), Looper.getMainLooper()).getBitmap("1000").getWidth());

        // With no params set, generateBitmap still returns a 20 × 10 bitmap whose 200 pixels are
        // all transparent.
        assertEquals(200, countPixels(new TextBitmapGenerator().generateBitmap(20, 10), Color.TRANSPARENT));

        VodUploadWrapper uploader = new VodUploadWrapper();
        uploader.init(context, null);
        // Initialised, released and initialised again; the upload afterwards must still return 0
        // and record its title.
        uploader.release();
        uploader.init(context, null);
        File video = new File(context.getCacheDir(), "clip.mp4");
        Files.write(video.toPath(), new byte[16]);
        assertEquals(0, uploader.uploadVideoWithVod(video.getPath(), "title", "description"));
        assertEquals("title", uploader.titles.values().iterator().next());
    }

    /**
     * Counts pixels exactly equal to color, alpha included, scanning every row and column.
     */
    private static int countPixels(Bitmap bitmap, int color) {
        int count = 0;
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                if (bitmap.getPixel(x, y) == color) {
                    count++;
                }
            }
        }
        return count;
    }
}
