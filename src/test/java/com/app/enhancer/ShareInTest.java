/*
 * Feeds a 300×200 JPEG into ShareImageToSnapEditActivity the way another app would share it:
 * through a content uri registered with Robolectric's content resolver, inside an ACTION_SEND
 * intent. Tapping the second service tile must record a start of EditPhotoActivity and finish the
 * share screen. The editor is then built from that recorded intent, with its tutorial flags
 * preset, and its view model's bitmap is awaited. The bitmap must keep the source size, so the
 * shared image reached the editor unscaled.
 */
package com.app.enhancer;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import androidx.recyclerview.widget.RecyclerView;
import com.app.enhancer.screen.removeobject.EditPhotoActivity;
import com.app.enhancer.screen.share.ShareImageToSnapEditActivity;
import com.enhancer.app.R;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** An image shared into the app (ACTION_SEND): its screen hands the image to the tool that is tapped. */
@RunWith(RobolectricTestRunner.class)
public class ShareInTest {

    @After
    public void tearDown() {
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void sharedImageReachesTheRemoveObjectEditor() throws Exception {
        File shared = new File(RuntimeEnvironment.getApplication().getCacheDir(), "shared.jpg");
        Bitmap image = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        image.eraseColor(Color.rgb(200, 40, 40));
        try (FileOutputStream out = new FileOutputStream(shared)) {
            // The file is fully written and closed when the try block ends, before anything can
            // open it through the uri.
            image.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The sharing app hands over a content uri that reads the image.
        Uri uri = Uri.parse("content://com.example.gallery/shared.jpg");
        // Every time the uri is opened, the supplier hands out a new stream over the file, so the
        // app can read the image more than once.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStreamSupplier(uri, () -> {
            try {
                return new FileInputStream(shared);
            } catch (IOException e) {
                // Supplier cannot throw checked exceptions, so the IOException is wrapped in an
                // unchecked one.
                throw new UncheckedIOException(e);
            }
        });
        Intent send = new Intent(Intent.ACTION_SEND).setType("image/jpeg").putExtra(Intent.EXTRA_STREAM, uri);
        ShareImageToSnapEditActivity share = Robolectric.buildActivity(ShareImageToSnapEditActivity.class, send).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // The tiles follow the services config: enhance, remove object, anime, restyle.
        RecyclerView tiles = share.findViewById(R.id.rvServices);
        // Forcing a measure and layout pass binds the tiles' view holders, so one can be looked up
        // by adapter position.
        tiles.measure(0, 0);
        tiles.layout(0, 0, 1080, 1920);
        // Position 1 is the second tile, which is remove object in the order given above.
        tiles.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The editor start is recorded some time after the click. peek does not consume the
        // intent, so getNextStartedActivity below still returns it.
        Device.waitFor(() -> shadowOf(share).peekNextStartedActivity() != null);

        Intent editor = shadowOf(share).getNextStartedActivity();
        assertEquals(EditPhotoActivity.class.getName(), editor.getComponent().getClassName());
        assertTrue(share.isFinishing());
        // The editor's tutorial overlay was seen on an earlier open.
        RuntimeEnvironment.getApplication().getSharedPreferences("snap_edit", Context.MODE_PRIVATE).edit()
                .putBoolean("SHOWN_AI_TUTORIAL", true).putBoolean("show_brush", true).commit();
        // The editor is built from the recorded intent, so it receives exactly the extras the
        // share screen put in it. The preferences above are committed first so the editor reads
        // them at creation.
        EditPhotoActivity activity = Robolectric.buildActivity(EditPhotoActivity.class, editor).setup().get();
        // The bitmap is loaded after creation rather than during it, so the test waits for the
        // flow to hold a value.
        Device.waitFor(() -> activity.getViewModel().getBitmapFlow().getValue() != null);
        Bitmap shown = activity.getViewModel().getBitmapFlow().getValue();
        assertNotNull(shown);
        // 300 and 200 are the sizes the JPEG was written with.
        assertEquals(300, shown.getWidth());
        assertEquals(200, shown.getHeight());
    }
}
