/*
 * Robolectric tests of the remove-object editor. Each starts from a 300x200 green JPEG with a red
 * bar, saved at both temp paths before the activity is built. open writes the tutorial flags to
 * the snap_edit preferences, builds EditPhotoActivity and waits for the view model's bitmap and
 * the pad's delayed mapping. brushStroke sends a down, five moves and an up along the pad's centre
 * row, and strokes are checked through the drawing view's undo stack. The remove test renders a
 * frame, removes offline, reads the error sheet, then connects, retries and inspects pixels.
 */
package com.app.enhancer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import app.subscription.query.BitmapHandler;
import com.app.enhancer.customview.SnapDrawingView;
import com.app.enhancer.customview.SnapEditPadView;
import com.app.enhancer.screen.removeobject.EditPhotoActivity;
import com.enhancer.app.R;
import java.time.Duration;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The remove-object editor: a picked image loads, a brush stroke is undone, a remove offline shows the error, and Retry once connected erases. */
@RunWith(RobolectricTestRunner.class)
public class RemoveObjectTest {

    /**
     * Set by open, which every test must call first.
     */
    private EditPhotoActivity activity;

    @Before
    public void pickImage() {
        // What the picker's path (BaseViewModel.handleImageForRemoveObject) leaves: the large and the preview temp image.
        Bitmap picked = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        // The fill that the kept-pixel check later compares against, within 12 per channel.
        picked.eraseColor(Color.rgb(40, 160, 90));
        // A thin red line where the brush stroke goes (from the middle to the right).
        new Canvas(picked).drawRect(170, 98, 270, 102, paint(Color.RED));
        // The bar covers x 170 to 270 and y 98 to 102, so pixel (220,100) lies on it and (20,20)
        // lies far from it.
        BitmapHandler.saveBitmapAsJpeg(picked, BitmapHandler.getLargeTempImagePath());
        BitmapHandler.saveBitmapAsJpeg(picked, BitmapHandler.getTempImagePath());
    }

    private void open(boolean tutorialSeen) {
        // The tutorial overlay was seen on an earlier open, or this is the first run.
        RuntimeEnvironment.getApplication().getSharedPreferences("snap_edit", Context.MODE_PRIVATE).edit()
                .putBoolean("SHOWN_AI_TUTORIAL", tutorialSeen).putBoolean("show_brush", tutorialSeen).commit();
        // The preferences were committed synchronously above, so the activity sees the intended
        // tutorial state when it is built.
        activity = Robolectric.buildActivity(EditPhotoActivity.class).setup().get();
        // The image is decoded on the IO dispatcher, then shown; the pad maps it 300 ms later.
        Device.waitFor(() -> activity.getViewModel().getBitmapFlow().getValue() != null);
        // 500 ms covers the pad's 300 ms mapping delay with margin.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    @After
    public void tearDown() {
        GlobalContext.INSTANCE.stopKoin();
    }

    private void brushStroke() {
        // Zero rest: the moves follow the down with no looper time passing.
        brushStroke(0);
    }

    /** A stroke from the middle to the right; the finger rests restMs after touching down. */
    private void brushStroke(long restMs) {
        SnapEditPadView pad = activity.binding.vSnapPad;
        long t = SystemClock.uptimeMillis();
        // The stroke is placed from the pad's laid-out size, so it relies on open having let
        // layout finish.
        float cx = pad.getWidth() / 2f, cy = pad.getHeight() / 2f;
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, cx, cy, 0));
        // Advances the looper clock while the finger is down, so posted pad work such as a delayed
        // reset runs mid-stroke.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(restMs));
        for (int i = 1; i <= 5; i++) {
            // Five moves 30 px and 10 ms apart end at cx+150. The up repeats that point at t+60.
            pad.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, cx + i * 30, cy, 0));
        }
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, cx + 150, cy, 0));
        // Runs the lift handling, which enables undo and remove, before the asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void firstRunOpensWithTheTutorial() {
        open(false);
        assertNotNull(activity.binding.vSnapPad.binding.imgMain.getDrawable());
        assertTrue(activity.tutorialBinding.root.isShown());
        assertTrue(activity.tutorialBinding.tutorialAutoAILine.isShown());
    }

    @Test
    public void pickedImageLoadsAndBrushStrokeIsUndone() {
        open(true);
        assertNotNull(activity.binding.vSnapPad.binding.imgMain.getDrawable());
        View undo = activity.binding.btnUndo;
        // Before any stroke, undo and remove are both off.
        assertFalse(undo.isEnabled());
        assertFalse(activity.binding.vRemove.isEnabled());

        brushStroke();
        assertTrue(undo.isEnabled());
        assertTrue(activity.binding.vRemove.isEnabled());

        undo.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The single stroke leaves the undo stack and enables redo.
        assertTrue(activity.binding.vSnapPad.binding.drawingView.getUndoStack().isEmpty());
        assertFalse(undo.isEnabled());
        assertTrue(activity.binding.btnRedo.isEnabled());
    }

    @Test
    public void strokeSoonAfterAnotherIsPaintedWhole() {
        open(true);
        brushStroke();
        // 200 ms here plus the next stroke's 150 ms rest is 350 ms after the first lift, past the
        // 300 ms reset, so the reset lands while the finger is down.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // The pad's reset 300 ms after the first stroke's lift falls inside this stroke.
        brushStroke(150);
        java.util.List<SnapDrawingView.BrushAction> strokes = activity.binding.vSnapPad.binding.drawingView.getUndoStack();
        assertEquals(2, strokes.size());
        // Both strokes must hold the same number of paths, so the reset did not cut the second one
        // short.
        assertEquals(strokes.get(0).getPaths().size(), strokes.get(1).getPaths().size());
    }

    private static Paint paint(int color) {
        Paint paint = new Paint();
        paint.setColor(color);
        return paint;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void removeOfflineShowsTheErrorThenErasesOnRetry() throws Exception {
        open(true);
        brushStroke();
        // A frame is drawn, as the device does after a stroke: the pad renders the stroke into its brush mask.
        View root = activity.getWindow().getDecorView();
        // Draws the whole decor view into a throwaway bitmap of the window's size.
        root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
        activity.binding.vRemove.performClick();
        // The request fails off the main thread, so this waits until the sheet fragment exists.
        Device.waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("ActionSheetDialog") != null);
        // Offline (Robolectric's device has no network with internet): the error sheet replaces
        // the "Removing objects" loading dialog, and the screen stays.
        DialogFragment sheet = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("ActionSheetDialog");
        assertTrue(sheet.getDialog().isShowing());
        // The loading dialog is no longer added once the error sheet is up.
        assertFalse(activity.getTitleDialog().isAdded());
        String title = ((TextView) sheet.requireView().findViewById(R.id.tvTitle)).getText().toString();
        assertEquals(activity.getString(R.string.popup_error_unknown_title), title);
        assertFalse(activity.isFinishing());
        // No edit was recorded and Save stays off, so the failed remove left the image as it was.
        assertTrue(activity.getViewModel().editHistory.isEmpty());
        assertFalse(activity.binding.tvSave.isEnabled());

        // Once connected, Retry hands the remove back to the screen, which sends it to the server.
        Device.connect();
        ApiServer server = Device.server();
        try {
            // btnPrimary is the sheet's Retry.
            sheet.requireView().findViewById(R.id.btnPrimary).performClick();
            // The erase ends off the main thread; the screen has it once Save turns on.
            Device.waitFor(() -> activity.binding.tvSave.isEnabled());
            // Retry also dismisses the sheet.
            assertFalse(sheet.isAdded());
            Bitmap shown = ((BitmapDrawable) activity.binding.vSnapPad.binding.imgMain.getDrawable()).getBitmap();
            // A width of 300 means the result keeps the picked image's size.
            assertEquals(300, shown.getWidth());
            // The red line under the stroke is filled from the green around it; the rest stays.
            int erased = shown.getPixel(220, 100);
            // The pixel's hex is the failure message. Red under 120 with green over 120 means the
            // bar's red was replaced by greenish fill.
            assertTrue(Integer.toHexString(erased), Color.red(erased) < 120 && Color.green(erased) > 120);
            int kept = shown.getPixel(20, 20);
            // A tolerance of 12 on the 40/160 fill allows for JPEG loss.
            assertTrue(Integer.toHexString(kept), Math.abs(Color.red(kept) - 40) < 12 && Math.abs(Color.green(kept) - 160) < 12);
        } finally {
            server.stop();
        }
    }
}
