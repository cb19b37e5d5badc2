/*
 * Builds one endlessly repeating ObjectAnimator that drives several keyframe tracks on a single
 * target. Callers register tracks with addFloatTrack or addIntTrack and may set duration,
 * startIndex or an interpolator. They then call build, which turns each track into keyframes
 * rotated to begin at startIndex and packs them into one PropertyValuesHolder per track.
 */
package app.animation.property;

import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.util.Property;
import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import app.animation.MultiSegmentInterpolator;

public final class KeyframeAnimatorBuilder {
	public Object target;
	public Interpolator interpolator;
	public long duration = 2000L;
	/**
	 * Index of the keyframe each track starts from; build also reads fractions[startIndex], so it
	 * must be below the track length.
	 */
	public int startIndex = 0;
	/**
	 * Keyed by property name, so adding a second track for the same property replaces the first.
	 */
	public HashMap tracks = new HashMap();

	public KeyframeAnimatorBuilder(Object target) {
		this.target = target;
	}

	public class Track<T> {
		public Property property;
		public float[] fractions;
		public T[] values;

		public Track(float[] fractions, Property property, Object[] values) {
			this.fractions = fractions;
			this.property = property;
			this.values = (T[]) values;
		}
	}

	public final class IntTrack extends Track<Integer> {
		public IntTrack(float[] fractions, IntProperty property, Integer[] values) {
			super(fractions, property, values);
		}
	}

	public final class FloatTrack extends Track<Float> {
		public FloatTrack(float[] fraction, FloatProperty property, Float[] values) {
			super(fraction, property, values);
		}
	}

	public final void addFloatTrack(float[] fractions, FloatProperty property, Float[] values) {
		// Throws before storing, so a mismatched track never reaches build, which sizes keyframes
		// by fractions but fills them by values.
		checkLengths(fractions.length, values.length);
		tracks.put(property.getName(), new FloatTrack(fractions, property, values));
	}

	public final void addIntTrack(float[] fractions, IntProperty property, Integer[] values) {
		checkLengths(fractions.length, values.length);
		tracks.put(property.getName(), new IntTrack(fractions, property, values));
	}

	public final ObjectAnimator build() {
		PropertyValuesHolder[] holders = new PropertyValuesHolder[tracks.size()];
		int i = 0;
		for (Map.Entry entry : (Set<Map.Entry>) tracks.entrySet()) {
			Track track = (Track) entry.getValue();
			float[] fractions = track.fractions;
			Keyframe[] keyframes = new Keyframe[fractions.length];
			int j = this.startIndex;
			// Fraction of the starting keyframe, subtracted from every fraction so the rotated
			// track begins at 0; a negative difference wraps by adding the last fraction. With
			// fractions {0, 0.5, 1} and startIndex 1, the keyframes land at 0 (value 1), 0.5
			// (value 2) and 0.5 (value 0).
			float add = fractions[j];
			while (j < this.startIndex + track.values.length) {
				int i2 = j - this.startIndex;
				int fractionIndex = j % track.values.length;
				float cur = fractions[fractionIndex];
				float cur2 = cur - add;
				if (cur2 < 0.0f) {
					cur2 += fractions[fractions.length - 1];
				}
				// Int and float tracks use the typed Keyframe factories; any other Track falls
				// back to an object keyframe.
				if (track instanceof IntTrack) {
					keyframes[i2] = Keyframe.ofInt(cur2, ((Integer) track.values[fractionIndex]).intValue());
				} else if (track instanceof FloatTrack) {
					keyframes[i2] = Keyframe.ofFloat(cur2, ((Float) track.values[fractionIndex]).floatValue());
				} else {
					keyframes[i2] = Keyframe.ofObject(cur2, track.values[fractionIndex]);
				}
				j++;
			}
			holders[i] = PropertyValuesHolder.ofKeyframe(track.property, keyframes);
			i++;
		}
		ObjectAnimator ofPropertyValuesHolder = ObjectAnimator.ofPropertyValuesHolder(this.target, holders);
		ofPropertyValuesHolder.setDuration(this.duration);
		// -1 is ObjectAnimator.INFINITE, so the animation loops until cancelled; a null
		// interpolator leaves the animator on linear timing.
		ofPropertyValuesHolder.setRepeatCount(-1);
		ofPropertyValuesHolder.setInterpolator(this.interpolator);
		return ofPropertyValuesHolder;
	}

	public final void setInterpolatorPoints(float... fArr) {
		// Wraps the standard ease-in-out cubic curve (0.42, 0, 0.58, 1) and hands it the given key
		// points; this replaces any interpolator set before.
		MultiSegmentInterpolator multiSegmentInterpolator = new MultiSegmentInterpolator(new PathInterpolator(0.42f, 0.0f, 0.58f, 1.0f));
		multiSegmentInterpolator.keyPoints = fArr;
		this.interpolator = multiSegmentInterpolator;
	}

	public static void checkLengths(int length, int length2) {
		if (length != length2) {
			throw new IllegalStateException(String.format(Locale.getDefault(), "The fractions.length must equal values.length, fraction.length[%d], values.length[%d]", new Object[]{Integer.valueOf(length), Integer.valueOf(length2)}));
		}
	}
}
