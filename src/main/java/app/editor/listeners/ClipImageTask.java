/*
 * Holds the state for clipping an ImageView with a seek bar and is the coroutine scope that
 * ClipExecuteCoroutine runs in. The view and seek bar are held weakly, so the task does not keep
 * them alive. progressToClip maps slider progress to a clip value, and both the coroutine and
 * ClipSeekBarListener use it.
 */
package app.editor.listeners;

import android.widget.ImageView;
import android.widget.SeekBar;

import com.app.enhancer.customview.UnSeekableSeekBar;

import java.lang.ref.WeakReference;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;
import timber.log.Timber;

public final class ClipImageTask implements CoroutineScope {

	public final ClipCallback callback;
	public final float padding;

	public final WeakReference<ImageView> viewRef;
	public final WeakReference<SeekBar> seekBarRef;
	public final int clipOffset;
	public final int clipRange;
	public final int clipStart;

	public ClipImageTask(ImageView view, UnSeekableSeekBar seekBar, int clipStart, int clipOffset, int clipRange, float padding, ClipCallback callback) {
		this.clipStart = clipStart;
		this.clipOffset = clipOffset;
		this.clipRange = clipRange;
		this.padding = padding;
		this.callback = callback;
		viewRef = new WeakReference<>(view);
		seekBarRef = new WeakReference<>(seekBar);
		String message = "Preparing clip image task for image with " + clipStart + " " + clipOffset + " " + clipRange;
		Intrinsics.checkNotNullParameter(message, "message");
		Timber.Forest tag = Timber.Forest;
		tag.tag("LogService");
		tag.d(message);
	}

	public int progressToClip(int progress) {
		SeekBar seekBar = seekBarRef.get();
		int maxProgress = seekBar != null ? seekBar.getMax() : 10000;

		int clipMin = clipStart > 0 ? clipStart : 0;

		// Progress maps linearly from the upper bound at 0 down to min at maximum progress. With
		// max 10000, clipStart 0, clipOffset 2000 and clipRange 10000, min is 8000, the span is
		// 2000, and progress 5000 gives 9000; a clipRange of 0 throws on division.
		int remainingError = (clipRange - clipMin - clipOffset) * maxProgress / clipRange;
		int min = remainingError > 0 ? remainingError : 0;
		int errorRemaining = (clipRange - clipMin) * maxProgress / clipRange;
		int max = errorRemaining - min;

		float ratio = (float) (maxProgress - progress) / maxProgress;

		int current = min + (int) (ratio * max);

		return current;
	}

	public interface ClipCallback {
		void onReady();

		void onProgress(int clip);
	}

	@Override
	public CoroutineContext getCoroutineContext() {
		// Each call returns the main dispatcher combined with a new Job.
		return Dispatchers.getMain().plus(JobKt.Job(null));
	}
}
