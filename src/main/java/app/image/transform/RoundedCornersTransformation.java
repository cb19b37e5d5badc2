/*
 * Produces a copy of a bitmap clipped to a rounded rectangle, with a separate radius for each
 * corner, and offers itself as a Transformation whose key encodes the four radii. transform
 * chooses a target size from the requested size or from the input's own dimensions and divides it
 * by a factor from p0_2.i. It then paints the input, centred through a bitmap shader, onto a
 * cleared canvas along a rounded path. equals and hashCode look only at the four radii.
 */
package app.image.transform;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.lifecycle.p0_2;

import helpers.StatusBarHelper;

import app.flow.ImageSizing;

import imageutil.SizeUtils;

import imagesize.ImageSheetClickListener;

import lombok.val;

public final class RoundedCornersTransformation implements Transformation {
    public final String key;
    public final float bottomLeft;
    public final float bottomRight;
    public final float topLeft;
    public final float topRight;

    public RoundedCornersTransformation() {
        this(0.0F, 0.0F, 0.0F, 0.0F);
    }

    public RoundedCornersTransformation(final float topLeft, final float topRight, final float bottomLeft, final float bottomRight) {
        super();
        this.topLeft = topLeft;
        this.topRight = topRight;
        this.bottomLeft = bottomLeft;
        this.bottomRight = bottomRight;
        // A negative radius throws before the object can be used, although the fields have already
        // been assigned at that point.
        val isValid = topLeft >= 0.0F && topRight >= 0.0F && bottomLeft >= 0.0F && bottomRight >= 0.0F;
        if (!isValid) {
            throw new IllegalArgumentException("All radii must be >= 0.".toString());
        }

        // The key lists the radii in top-left, top-right, bottom-left, bottom-right order, so
        // radii 8, 8, 0, 0 give the class name followed by "-8.0,8.0,0.0,0.0".
        key = RoundedCornersTransformation.class.getName() + '-' + topLeft + ',' + topRight + ',' + bottomLeft + ',' + bottomRight;
    }

    @Override
    public final String getKey() {
        return key;
    }

    @Override
    public final Bitmap transform(final Bitmap input, final ImageSheetClickListener size) {
        // Flag 3 is ANTI_ALIAS_FLAG (1) plus FILTER_BITMAP_FLAG (2), which gives smooth curved
        // edges and filtered sampling.
        val paint = new Paint(3);
        // An original size means the input's own dimensions are used; otherwise the requested
        // width and height are converted to pixels.
        val width = ImageSizing.isOriginal(size)
                ? input.getWidth()
                : SizeUtils.toPx(size.width, 1);
        val height = ImageSizing.isOriginal(size)
                ? input.getHeight()
                : SizeUtils.toPx(size.height, 1);
        val scale = p0_2.i(input.getWidth(), input.getHeight(), width, height, 1);
        // The output size is the target divided by the scale and rounded, so a 200x100 target with
        // a scale of 2 yields a 100x50 bitmap.
        val outWidth = StatusBarHelper.roundToInt(width / scale);
        val outHeight = StatusBarHelper.roundToInt(height / scale);
        val config = input.getConfig();
        // getConfig can return null, in which case ARGB_8888 is used.
        val output = Bitmap.createBitmap(outWidth, outHeight, config == null ? Bitmap.Config.ARGB_8888 : config);
        val canvas = new Canvas(output);
        // The canvas is cleared to transparent so that the area outside the rounded path stays
        // see-through.
        canvas.drawColor(0, PorterDuff.Mode.CLEAR);
        // center the source bitmap inside the output
        val translateX = (outWidth - input.getWidth()) / 2.0F;
        val translateY = (outHeight - input.getHeight()) / 2.0F;
        val matrix = new Matrix();
        // For example, a 120-wide input in a 100-wide output is shifted by -10, which trims 10
        // pixels from each side. CLAMP repeats the edge pixels wherever the input is smaller than
        // the output.
        matrix.setTranslate(translateX, translateY);
        val shader = new BitmapShader(input, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        shader.setLocalMatrix(matrix);
        paint.setShader(shader);
        // radii pairs in Path order: top-left, top-right, bottom-right, bottom-left
        val radii = new float[]{this.topLeft, this.topLeft, this.topRight, this.topRight, this.bottomRight, this.bottomRight, this.bottomLeft, this.bottomLeft};
        val rect = new RectF(0.0F, 0.0F, canvas.getWidth(), canvas.getHeight());
        val path = new Path();
        path.addRoundRect(rect, radii, Path.Direction.CW);
        canvas.drawPath(path, paint);
        return output;
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        } else {
            val transform = other instanceof RoundedCornersTransformation ? (RoundedCornersTransformation) other : null;
            return (transform != null) && this.topLeft == transform.topLeft && this.topRight == transform.topRight && this.bottomLeft == transform.bottomLeft && this.bottomRight == transform.bottomRight;
        }
    }

    @Override
    public final int hashCode() {
        // Mixes the four radii in field order using the multiplier 31.
        var result = ((Float) this.topLeft).hashCode();
        result = result * 31 + ((Float) this.topRight).hashCode();
        result = result * 31 + ((Float) this.bottomLeft).hashCode();
        return result * 31 + ((Float) this.bottomRight).hashCode();
    }
}
