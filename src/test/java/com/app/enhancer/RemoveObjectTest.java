package com.app.enhancer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import app.subscription.query.BitmapHandler;
import com.app.enhancer.customview.SnapEditPadView;
import com.app.enhancer.screen.removeobject.EditPhotoActivity;
import com.enhancer.app.R;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The remove-object editor: a picked image loads, a brush stroke is undone, a remove without the server shows the error. */
@RunWith(RobolectricTestRunner.class)
public class RemoveObjectTest {

    private EditPhotoActivity activity;

    @Before
    public void pickImage() {
        // What the picker's path (BaseViewModel.handleImageForRemoveObject) leaves: the large and the preview temp image.
        Bitmap picked = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        picked.eraseColor(Color.rgb(40, 160, 90));
        BitmapHandler.saveBitmapAsJpeg(picked, BitmapHandler.getLargeTempImagePath());
        BitmapHandler.saveBitmapAsJpeg(picked, BitmapHandler.getTempImagePath());
    }

    private void open(boolean tutorialSeen) {
        // The tutorial overlay was seen on an earlier open, or this is the first run.
        RuntimeEnvironment.getApplication().getSharedPreferences("snap_edit", Context.MODE_PRIVATE).edit()
                .putBoolean("SHOWN_AI_TUTORIAL", tutorialSeen).putBoolean("show_brush", tutorialSeen).commit();
        activity = Robolectric.buildActivity(EditPhotoActivity.class).setup().get();
        // The image is decoded on the IO dispatcher, then shown; the pad maps it 300 ms later.
        waitFor(() -> activity.getViewModel().getBitmapFlow().getValue() != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    @After
    public void tearDown() {
        GlobalContext.INSTANCE.stopKoin();
    }

    private void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            SystemClock.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out", condition.getAsBoolean());
    }

    private void brushStroke() {
        SnapEditPadView pad = activity.binding.vSnapPad;
        long t = SystemClock.uptimeMillis();
        float cx = pad.getWidth() / 2f, cy = pad.getHeight() / 2f;
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, cx, cy, 0));
        for (int i = 1; i <= 5; i++) {
            pad.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, cx + i * 30, cy, 0));
        }
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, cx + 150, cy, 0));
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
        assertFalse(undo.isEnabled());
        assertFalse(activity.binding.vRemove.isEnabled());

        brushStroke();
        assertTrue(undo.isEnabled());
        assertTrue(activity.binding.vRemove.isEnabled());

        undo.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.binding.vSnapPad.binding.drawingView.getUndoStack().isEmpty());
        assertFalse(undo.isEnabled());
        assertTrue(activity.binding.btnRedo.isEnabled());
    }

    @Test
    public void removeWithoutServerShowsTheError() {
        open(true);
        brushStroke();
        activity.binding.vRemove.performClick();
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("ActionSheetDialog") != null);
        // The error sheet replaces the "Removing objects" loading dialog; offline (or with the
        // server refusing) it is the network or server-busy error, and the screen stays.
        DialogFragment sheet = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("ActionSheetDialog");
        assertTrue(sheet.getDialog().isShowing());
        assertFalse(activity.getTitleDialog().isAdded());
        String title = ((TextView) sheet.requireView().findViewById(R.id.tvTitle)).getText().toString();
        assertTrue(title, title.equals(activity.getString(R.string.popup_error_unknown_title))
                || title.equals(activity.getString(R.string.popup_error_timeout_title)));
        assertFalse(activity.isFinishing());
        assertTrue(activity.getViewModel().editHistory.isEmpty());
        assertFalse(activity.binding.tvSave.isEnabled());

        // Retry hands the remove back to the screen, which sends it again and fails the same way.
        sheet.requireView().findViewById(R.id.btnPrimary).performClick();
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("ActionSheetDialog") != sheet
                && activity.getSupportFragmentManager().findFragmentByTag("ActionSheetDialog") != null);
        assertFalse(sheet.isAdded());
    }
}
