/*
 * Reapplies the image clip on each slider move, using the same formula as the first setup in
 * ClipExecuteCoroutine, and forwards the progress to the task callback.
 */
package app.editor.listeners;

import android.graphics.Rect;
import android.widget.ImageView;
import android.widget.SeekBar;

import kotlin.jvm.internal.Intrinsics;

public final class ClipSeekBarListener implements SeekBar.OnSeekBarChangeListener {

	public final ClipImageTask task;

	public ClipSeekBarListener(ClipImageTask clipImageTask) {
		this.task = clipImageTask;
	}

	@Override
	public final void onProgressChanged(SeekBar seekBar, int i, boolean z) {
		Intrinsics.checkNotNullParameter(seekBar, "seekBar");
		int progressToClip = task.progressToClip(i);
		Rect rect = new Rect();
		ImageView imageView = (ImageView) task.viewRef.get();
		if (imageView != null) {
			imageView.getDrawingRect(rect);
		}
		Rect rect2 = new Rect(rect);
		int width = rect.width();
		// Same mapping as the first clip: a larger clip value moves the left edge further left and
		// shows more of the image.
		rect2.left = (width * (10000 - progressToClip)) / 10000;
		ImageView imageView2 = (ImageView) task.viewRef.get();
		if (imageView2 != null) {
			imageView2.setClipBounds(rect2);
		}
		ClipImageTask.ClipCallback mCallback = task.callback;
		if (mCallback != null) {
			// The callback gets the raw seek bar progress, not the clip value.
			mCallback.onProgress(i);
		}
	}

	@Override
	public final void onStartTrackingTouch(SeekBar seekBar) {
		Intrinsics.checkNotNullParameter(seekBar, "seekBar");
	}

	@Override
	public final void onStopTrackingTouch(SeekBar seekBar) {
		Intrinsics.checkNotNullParameter(seekBar, "seekBar");
	}
}
