/*
 * Runs the one-time setup of a clipped image view as a coroutine body for ClipImageTask. It loads
 * the image file into the task's ImageView and clips the view to match the current seek bar
 * position. It then reports readiness and hands later slider moves to ClipSeekBarListener. Every
 * view is read through the task's weak references, and each step that needs a view is skipped if
 * that view has been collected.
 */
package app.editor.listeners;

import android.graphics.Rect;
import android.widget.ImageView;
import android.widget.SeekBar;

import java.io.File;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;
import coil.transform.RoundedCornersTransformation;
import coil.transform.Transformation;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.app.enhancer.customview.ClipDrawableProcessorTask$execute$1", f = "ClipImageProcesserTask.kt", l = {}, m = "invokeSuspend")
public final class ClipExecuteCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
	public final String path;

	public final ClipImageTask task;

	public ClipExecuteCoroutine(ClipImageTask clipImageTask, String str, Continuation<? super ClipExecuteCoroutine> continuation) {
		super(2, (Continuation) continuation);
		this.task = clipImageTask;
		this.path = str;
	}

	@Override
	public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
		// Each start gets a fresh instance holding the same task and path, as the coroutine
		// machinery expects.
		return (Continuation<Unit>) (Continuation) new ClipExecuteCoroutine(task, path, (Continuation) continuation);
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		// Builds a fresh instance and runs its body at once; the body has no suspension points, so
		// it runs to the end in one step.
		return ((ClipExecuteCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		// Rethrows if the coroutine was resumed with a failure.
		kotlin.ResultKt.throwOnFailure(obj);
		ImageView imageView = (ImageView) task.viewRef.get();
		if (imageView != null) {
			File file = new File(path);
			ImageLoader imageLoader = Coil.imageLoader(imageView.getContext());
			ImageRequest.Builder builder = new ImageRequest.Builder(imageView.getContext());
			builder.data(file);
			builder.target(imageView);
			float f = task.padding;
			// The task's padding becomes the radius of all four rounded corners.
			builder.transformations(ArraysKt.toList(new Transformation[]{new RoundedCornersTransformation(f, f, f, f)}));
			imageLoader.enqueue(builder.build());
		}
		SeekBar editSlider = task.seekBarRef.get();
		// A missing seek bar is treated as progress 5000.
		int progressToClip = task.progressToClip(editSlider != null ? editSlider.getProgress() : 5000);
		Rect rect = new Rect();
		ImageView imageView2 = (ImageView) task.viewRef.get();
		if (imageView2 != null) {
			imageView2.getDrawingRect(rect);
		}
		Rect rect2 = new Rect(rect);
		int width = rect.width();
		// Moves the left edge so only the right part stays visible; with width 1000 and a clip
		// value of 2500, left is 1000 × 7500 / 10000 = 750, leaving the right 250 pixels.
		rect2.left = (width * (10000 - progressToClip)) / 10000;
		ImageView imageView3 = (ImageView) task.viewRef.get();
		if (imageView3 != null) {
			imageView3.setClipBounds(rect2);
		}
		ClipImageTask.ClipCallback mCallback = task.callback;
		if (mCallback != null) {
			// onReady fires after the first clip is applied and before the seek bar listener is
			// attached.
			mCallback.onReady();
		}
		SeekBar seekBar = task.seekBarRef.get();
		if (seekBar != null) {
			seekBar.setOnSeekBarChangeListener(new ClipSeekBarListener(task));
		}
		return Unit.INSTANCE;
	}
}
