/*
 * Robolectric tests that drive the image picker, the enhance screen and the app's shared HTTP
 * client, with no real device or network. The picker test puts a JPEG in a temp folder handed to
 * `Device.gallery`, then clicks through the grid and the mode sheet and feeds fake activity
 * results back to the picker. The enhance tests save a picked bitmap to the temp image path before
 * the screen starts, and one of them talks to the `ApiServer` from `Device.server`. `idleUntil` is
 * the shared wait for work that ends on background threads, and `tearDown` stops Koin after every
 * test.
 */
package com.app.enhancer;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import app.subscription.query.BitmapHandler;
import com.app.enhancer.screen.enhance.EnhanceImageActivity;
import com.app.enhancer.screen.picker.ImagePickerActivity;
import com.app.enhancer.screen.premium.PremiumPlanActivity;
import com.app.enhancer.screen.removeobject.EditPhotoActivity;
import com.enhancer.app.R;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import kotlin.Pair;
import server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The picker lists the gallery and returns the picked image; the enhance screen shows the server's larger image. */
@RunWith(RobolectricTestRunner.class)
public class EnhanceTest {

    @After
    public void tearDown() {
        // Clears Koin's global container so the next test's application starts with fresh
        // definitions.
        GlobalContext.INSTANCE.stopKoin();
    }

    /** Idles the main looper until the condition holds, letting IO coroutines finish meanwhile. */
    private static boolean idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        // Each of at most 150 rounds moves the paused main looper 100 ms ahead and also sleeps 100
        // ms of real time so IO threads can progress, so a false condition gives up after about 15
        // seconds.
        for (int i = 0; i < 150 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Thread.sleep(100);
        }
        // One more idle runs work posted after the condition became true; the return value
        // rechecks it rather than trusting the loop's exit.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        return done.getAsBoolean();
    }

    @Test
    public void pickingGalleryImageOpensEnhance() throws Exception {
        File folder = Files.createTempDirectory("gallery").toFile();
        try (FileOutputStream out = new FileOutputStream(new File(folder, "beach.jpg"))) {
            // A 64x48 JPEG is the single gallery entry the picker is expected to list.
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Device.gallery(folder);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImagePickerActivity.class)
                .putExtra("FEATURE", "ENHANCE").putExtra("SHOULD_SEND_RESULT", false);
        ImagePickerActivity picker = Robolectric.buildActivity(ImagePickerActivity.class, intent).setup().get();
        Uri image = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1");
        RecyclerView grid = picker.binding.rvImages;
        // The grid fills asynchronously, so the test waits until the controller holds exactly that
        // one image before touching any view holder.
        assertTrue("gallery image listed", idleUntil(() -> picker.getImagePickerController().getImages().size() == 1));
        // Takes the grid's last cell and clicks its `ivImage`.
        RecyclerView.ViewHolder holder = grid.findViewHolderForAdapterPosition(grid.getAdapter().getItemCount() - 1);
        holder.itemView.findViewById(R.id.ivImage).performClick();
        // Idling runs the click's posted work, which shows the sheet tagged `EnhanceModeSheet`.
        shadowOf(Looper.getMainLooper()).idle();

        DialogFragment sheet = (DialogFragment) picker.getSupportFragmentManager().findFragmentByTag("EnhanceModeSheet");
        // Choosing `layoutFree` in that sheet is what starts the image preparation.
        sheet.getDialog().findViewById(R.id.layoutFree).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // SHOULD_SEND_RESULT false: the picker prepares the image and opens the enhance screen itself.
        assertTrue("tool opened", idleUntil(() -> shadowOf(picker).peekNextStartedActivity() != null));
        Intent next = shadowOf(picker).getNextStartedActivity();
        assertEquals(EnhanceImageActivity.class.getName(), next.getComponent().getClassName());
        // The default of true makes this fail if the extra is missing, not only if it is true.
        assertFalse(next.getBooleanExtra("ARG_IS_SAMPLE_IMAGE", true));

        // The enhance screen's tool suggestion answers EXTRA_NEW_SERVICE: the picker opens that tool.
        shadowOf(picker).receiveResult(next, Activity.RESULT_OK, new Intent().putExtra("EXTRA_NEW_SERVICE", "remove_object"));
        shadowOf(Looper.getMainLooper()).idle();
        Intent tool = shadowOf(picker).getNextStartedActivity();
        assertEquals(EditPhotoActivity.class.getName(), tool.getComponent().getClassName());
        // Its close result closes the picker too.
        shadowOf(picker).receiveResult(tool, Activity.RESULT_OK, new Intent().putExtra("extra_close", true));
        // Only checks that the picker called finish after the tool's `extra_close` result.
        assertTrue(picker.isFinishing());
    }

    private static EnhanceImageActivity openEnhanceWithPickedImage() {
        Bitmap picked = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        // With `ARG_IS_SAMPLE_IMAGE` false, the screen is built after this bitmap has been written
        // to the temp image path.
        BitmapHandler.saveBitmapAsJpeg(picked, BitmapHandler.getTempImagePath());
        return Robolectric.buildActivity(EnhanceImageActivity.class,
                new Intent().putExtra("ARG_IS_SAMPLE_IMAGE", false)).setup().get();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void enhanceShowsTheServersLargerImage() throws Exception {
        Device.connect();
        ApiServer server = Device.server();
        try {
            EnhanceImageActivity screen = openEnhanceWithPickedImage();
            ImageView after = screen.findViewById(R.id.afterImageViewId);
            // Waits until the after view is both visible and has a drawable, which needs the
            // server round trip.
            assertTrue("enhanced image shown", idleUntil(() -> after.isShown() && after.getDrawable() != null));
            Pair<Integer, Integer> shown = (Pair<Integer, Integer>) BitmapHandler.readImageSizeFromPath(screen.getViewModel().getFaceImagePathState().getValue());
            // The server's x2 of the 64x48 upload, which the app scales x2 again for a small image.
            assertEquals(256, (int) shown.getFirst());
            // The height goes the same way: 48 becomes 96 on the server and 192 in the app, and
            // the width goes from 64 to 128 to 256.
            assertEquals(192, (int) shown.getSecond());
            assertTrue(after.getDrawable().getIntrinsicWidth() > 64);
            // An enabled action and a hidden retry button show the screen reached its success
            // state.
            assertTrue(screen.binding.tvAction.isEnabled());
            assertFalse(screen.binding.btnRetry.isShown());
        } finally {
            // Runs even when an assertion fails.
            server.stop();
        }
    }

    @Test
    public void freeUserZoomX4OpensPremiumInstead() {
        EnhanceImageActivity screen = openEnhanceWithPickedImage();
        shadowOf(Looper.getMainLooper()).idle();
        // Drops any starts made during setup, so the next started activity can only come from the
        // zoom click.
        shadowOf(screen).clearNextStartedActivities();
        screen.binding.zoomInButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(PremiumPlanActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("image_enhance_zoom", next.getStringExtra("source"));
        // The button staying enabled shows the x4 zoom was not started and the premium screen
        // opened instead.
        assertTrue("x4 not started for a free user", screen.binding.zoomInButton.isEnabled());
    }

    /** The app's client gives the enhance and professional enhance uploads twice its timeouts; other requests keep them. */
    @Test
    public void enhanceUploadsGetDoubleTimeouts() throws Exception {
        OkHttpClient app = KoinJavaComponent.get(OkHttpClient.class);
        List<Integer> readTimeouts = new ArrayList<>();
        // Added after the app's own interceptors, so `chain.readTimeoutMillis` shows any per-call
        // timeout they set. It answers with an empty 200, so no request reaches the network.
        OkHttpClient client = app.newBuilder().addInterceptor(chain -> {
            readTimeouts.add(chain.readTimeoutMillis());
            return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body(ResponseBody.create(new byte[0], null)).build();
        }).build();
        String base = RuntimeEnvironment.getApplication().getString(R.string.base_endpoint);
        // Both enhance paths and one restyle path as a control, in this order to match the
        // expected list.
        for (String path : new String[] {"api/v2/enhance", "api/v2/pro/enhance", "api/v1/restyle"}) {
            client.newCall(new Request.Builder().url(base + path).post(RequestBody.create(new byte[0], null)).build()).execute().close();
        }
        int timeout = app.readTimeoutMillis();
        // For a client read timeout of 30 s, the expected timeouts are 60 s, 60 s and 30 s.
        assertEquals(List.of(2 * timeout, 2 * timeout, timeout), readTimeouts);
    }
}
