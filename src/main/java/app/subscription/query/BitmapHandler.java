/*
 * Provides static helpers that decode, crop, scale, rotate and compress Android bitmaps, and write
 * them either to an images folder inside the app's private files directory or to the shared media
 * gallery. The in-app file paths are built from getImagesDirectory, which creates that folder on
 * demand, and every content-resolver access goes through getAppInstance. The uri-based writers
 * first decode only the image header to learn its size, then decode the full image from a
 * separately opened stream, and apply the rotation from readExifRotation after resizing. Depending
 * on the method, checked I/O exceptions are either printed or rethrown undeclared through
 * sneakyThrow.
 */
package app.subscription.query;

import app.model.SaveImageResult;
import app.util.BooleanUtils;

import android.content.ContentValues;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Base64;

import com.app.enhancer.SnapEditApplication;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public final class BitmapHandler {
   public static File saveBase64Image(String data, String fileName) {
      try {
         // Flag 0 is Base64.DEFAULT, so standard padded Base64 is expected; malformed input makes
         // decode throw IllegalArgumentException, which reaches the caller.
         byte[] bytes = Base64.decode(data, 0);
         FileOutputStream stream = new FileOutputStream(getImagesDirectory() + fileName);
         try {
            stream.write(bytes);
            Unit unit = Unit.INSTANCE;
         } catch (Throwable e) {
            try {
               throw e;
            } finally {
               // closeFinally closes the stream and, if closing also fails, adds that failure as
               // suppressed to the original error, so the write failure is what propagates.
               CloseableKt.closeFinally(stream, e);
            }
         }
         // On the success path the stream is closed normally, and a failure from close itself
         // propagates.
         CloseableKt.closeFinally(stream, null);
         return new File(getImagesDirectory() + fileName);
      } catch (Throwable undeclared) {
         // Any Throwable, including a checked IOException from opening or writing, leaves the
         // method unchecked through sneakyThrow.
         throw sneakyThrow(undeclared);
      }
   }

   public static File saveBitmapToFile(Bitmap bitmap, String fileName, Bitmap.CompressFormat format) {
      Intrinsics.checkNotNullParameter(bitmap, "bitmap");
      Intrinsics.checkNotNullParameter(format, "format");
      // fileName is appended verbatim, so it must carry its own extension matching format.
      String path = getImagesDirectory() + fileName;
      try {
         FileOutputStream stream = new FileOutputStream(path);
         try {
            // Quality 90 applies to lossy formats such as JPEG and WEBP; PNG ignores it.
            bitmap.compress(format, 90, stream);
         } catch (Throwable e) {
            try {
               throw e;
            } finally {
               CloseableKt.closeFinally(stream, e);
            }
         }
         CloseableKt.closeFinally(stream, null);
      } catch (IOException e) {
         // An IOException, such as failing to open the path, is only printed; the method still
         // returns a File for the path, which may then not exist or be empty.
         e.printStackTrace();
      }
      return new File(path);
   }

   public static ContentValues createPngValues() {
      ContentValues values = new ContentValues();
      values.put("mime_type", "image/png");
      // MediaStore expects date_added in seconds, hence the division by 1000, while datetaken is
      // stored in milliseconds.
      values.put("date_added", Long.valueOf(System.currentTimeMillis() / 1000));
      values.put("datetaken", Long.valueOf(System.currentTimeMillis()));
      return values;
   }

   /**
    * Cuts the rect region out of the image at sourcePath, resizes it to width by height, draws
    * targetBitmap over it at the top-left corner and saves the result as a JPEG, returning its
    * path. rect holds four numbers in the order left, top, width, height, in units that scale
    * converts to source pixels.
    */
   public static String overlayBitmapToTempFile(String sourcePath, Bitmap targetBitmap, ArrayList rect, int scale, int width, int height) {
      Intrinsics.checkNotNullParameter(targetBitmap, "targetBitmap");
      Paint paint = new Paint();
      paint.setAntiAlias(true);
      paint.setFilterBitmap(true);
      paint.setDither(true);
      Bitmap source = decodeBitmapFile(sourcePath);
      int left = ((Number) rect.get(0)).intValue();
      int top = ((Number) rect.get(1)).intValue();
      int cropWidth = ((Number) rect.get(2)).intValue();
      int cropHeight = ((Number) rect.get(3)).intValue();
      // Example: rect [10, 20, 50, 60] with scale 2 crops the source at (20, 40) with size 100 by
      // 120; the scaled region must lie inside the source, or createBitmap throws.
      left *= scale;
      top *= scale;
      cropWidth *= scale;
      cropHeight *= scale;
      Bitmap face = Bitmap.createBitmap(source, left, top, cropWidth, cropHeight, null, false);
      Intrinsics.checkNotNullExpressionValue(face, "createBitmap(\n          \u2026          false\n        )");
      face = Bitmap.createScaledBitmap(face, width, height, true);
      Intrinsics.checkNotNullExpressionValue(face, "createScaledBitmap(this, width, height, filter)");
      // Canvas needs a mutable bitmap, so the scaled crop is copied into a mutable ARGB_8888
      // bitmap before the overlay is drawn.
      face = face.copy(Bitmap.Config.ARGB_8888, true);
      (new Canvas(face)).drawBitmap(targetBitmap, 0.0F, 0.0F, paint);
      // The name comes from the current time in milliseconds and has no extension.
      String path = getImagesDirectory() + "Temp_image" + System.currentTimeMillis();
      Intrinsics.checkNotNullExpressionValue(face, "face");
      saveBitmapAsJpeg(face, path);
      // Both working bitmaps are recycled only after saving and must not be used afterwards; the
      // caller's targetBitmap is not recycled.
      face.recycle();
      source.recycle();
      return path;
   }

   public static Bitmap decodeBitmapFile(String path) {
      try {
         Intrinsics.checkNotNullParameter(path, "path");
         InputStream stream = new FileInputStream(path);
         // The stream is closed before the null check; if the file cannot be decoded, the null
         // result then throws from the check below.
         Bitmap bitmap = BitmapFactory.decodeStream(stream);
         stream.close();
         Intrinsics.checkNotNullExpressionValue(bitmap, "bitmap");
         return bitmap;
      } catch (Throwable undeclared) {
         throw sneakyThrow(undeclared);
      }
   }

   public static SnapEditApplication getAppInstance() {
      SnapEditApplication instance = SnapEditApplication.instance;
      return SnapEditApplication.Companion.getInstance();
   }

   /**
    * Maps the EXIF Orientation tag to a rotation in degrees: 3 gives 180, 6 gives 90 and 8 gives
    * 270; any other value, including a missing tag (read as 0) and the mirrored orientations,
    * gives 0.
    */
   public static int readExifRotation(Uri uri) throws IOException {
      Intrinsics.checkNotNullParameter(uri, "uri");
      InputStream stream = getAppInstance().getContentResolver().openInputStream(uri);
      int rotation = 0;
      // A provider that returns no stream is treated as unrotated.
      if (stream == null) {
         return 0;
      }
      int attributeInt = new ExifInterface(stream).getAttributeInt("Orientation", 0);
      if (attributeInt != 3) {
         if (attributeInt != 6) {
            if (attributeInt == 8) {
               rotation = 270;
            }
         } else {
            rotation = 90;
         }
      } else {
         rotation = 180;
      }
      return rotation;
   }

   /**
    * Returns Pair(width, height) by reading only the image header, or null when uri is null or no
    * stream opens; if the header cannot be decoded, BitmapFactory leaves both sizes at -1.
    */
   public static Pair readImageSize(Uri uri) {
      try {
         if (uri == null) {
            return null;
         }
         BitmapFactory.Options options = new BitmapFactory.Options();
         options.inJustDecodeBounds = true;
         InputStream stream = getAppInstance().getContentResolver().openInputStream(uri);
         if (stream == null) {
            return null;
         }
         BitmapFactory.decodeStream(stream, null, options);
         int outHeight = options.outHeight;
         int outWidth = options.outWidth;
         return new Pair<>(outWidth, outHeight);
      } catch (Throwable undeclared) {
         throw sneakyThrow(undeclared);
      }
   }

   public static Pair readImageSizeFromPath(String filePath) {
      Intrinsics.checkNotNullParameter(filePath, "filePath");
      // Uri.fromFile yields a file-scheme uri that the content resolver can open, so file paths
      // reuse the uri-based reader.
      return readImageSize(Uri.fromFile(new File(filePath)));
   }

   public static String getImagesDirectory() {
      // The trailing slash lets callers append a bare file name; mkdir creates only this last
      // level, whose parent is the platform-provided files directory.
      String path = getAppInstance().getFilesDir().getAbsolutePath() + "/images/";
      File directory = new File(path);
      if (!directory.exists()) {
         directory.mkdir();
      }
      return path;
   }

   /**
    * Same header-only measurement as readImageSize, but for the fixed large temp path; a missing
    * file yields -1 for both sizes.
    */
   public static Pair getLargeTempImageSize() {
      BitmapFactory.Options options = new BitmapFactory.Options();
      options.inJustDecodeBounds = true;
      BitmapFactory.decodeFile(getLargeTempImagePath(), options);
      int outHeight = options.outHeight;
      int outWidth = options.outWidth;
      return new Pair<>(outWidth, outHeight);
   }

   public static String getTempImagePath() {
      // Fixed file name, so each write replaces the previous temp image instead of adding a new
      // file.
      return getImagesDirectory() + "snap_edit_temp.jpg";
   }

   public static File getTempImageFile() {
      return new File(getTempImagePath());
   }

   public static String getLargeTempImagePath() {
      return getImagesDirectory() + "snap_edit_temp_large.jpg";
   }

   /**
    * Scales so the longer side equals maxSize while keeping the aspect ratio, never enlarging,
    * because maxSize is first clamped to that side. Example: 4000 by 3000 with maxSize 1000 has
    * ratio 1.333 and gives 1000 by 750; 3000 by 4000 gives 750 by 1000. A square image takes the
    * second branch.
    */
   public static Bitmap scaleBitmapToFit(Bitmap bitmap, int maxSize) {
      int width = bitmap.getWidth();
      int height = bitmap.getHeight();
      float ratio = (float) width / height;
      int scaledHeight;
      if (ratio > 1.0F) {
         if (maxSize > width) {
            maxSize = width;
         }
         scaledHeight = (int) (maxSize / ratio);
      } else {
         if (maxSize > height) {
            maxSize = height;
         }
         scaledHeight = maxSize;
         // In this branch maxSize is reused to hold the target width.
         maxSize = (int) (maxSize * ratio);
      }
      return Bitmap.createScaledBitmap(bitmap, maxSize, scaledHeight, true);
   }

   /**
    * Decodes the image at uri, fits its longer side to maxSize by the same rule as
    * scaleBitmapToFit, applies the EXIF rotation and writes a JPEG at quality 80 into file; if no
    * stream opens or decoding yields null, nothing is written.
    */
   public static void saveScaledJpeg(Uri uri, int maxSize, File file) throws IOException {
      Intrinsics.checkNotNullParameter(uri, "uri");
      InputStream stream = getAppInstance().getContentResolver().openInputStream(uri);
      if (stream == null) {
         return;
      }
      int rotation = readExifRotation(uri);
      BitmapFactory.Options options = new BitmapFactory.Options();
      options.inJustDecodeBounds = true;
      // A second stream is opened for the header pass because decoding consumes a stream, which
      // leaves the first one for the full decode.
      InputStream boundsStream = getAppInstance().getContentResolver().openInputStream(uri);
      Boolean noResult = null;
      BitmapFactory.decodeStream(boundsStream, null, options);
      int outWidth = options.outWidth;
      int outHeight = options.outHeight;
      float ratio = (float) outWidth / outHeight;
      int scaledHeight;
      int scaledWidth;
      // The target size is computed from the header before the full decode.
      if (ratio > 1.0F) {
         if (maxSize > outWidth) {
            maxSize = outWidth;
         }
         scaledHeight = (int) (maxSize / ratio);
         scaledWidth = maxSize;
      } else {
         if (maxSize > outHeight) {
            maxSize = outHeight;
         }
         scaledWidth = (int) (maxSize * ratio);
         scaledHeight = maxSize;
      }
      Bitmap decoded = BitmapFactory.decodeStream(stream);
      Bitmap scaled;
      if (decoded != null) {
         scaled = Bitmap.createScaledBitmap(decoded, scaledWidth, scaledHeight, true);
         Intrinsics.checkNotNullExpressionValue(scaled, "createScaledBitmap(this, width, height, filter)");
      } else {
         scaled = null;
      }
      if (rotation != 0 && scaled != null) {
         Matrix matrix = new Matrix();
         matrix.postRotate(rotation);
         // Rotation runs after scaling and covers the whole scaled bitmap; for 90 or 270 degrees
         // the output swaps width and height.
         scaled = Bitmap.createBitmap(scaled, 0, 0, scaledWidth, scaledHeight, matrix, true);
      }
      // The compress result is not used; the wrapper only maps a null to false.
      BooleanUtils.orFalse(scaled != null
            ? Boolean.valueOf(scaled.compress(Bitmap.CompressFormat.JPEG, 80, new FileOutputStream(file))) : noResult);
      if (scaled != null) {
         scaled.recycle();
      }
   }

   /**
    * Decodes the image at uri, shrinks it so width plus height is at most maxSize, center-crops
    * each side down to a multiple of 64, applies the EXIF rotation and writes a JPEG at quality 80
    * into file.
    */
   public static void saveDownscaledJpeg(Uri uri, int maxSize, File file) throws IOException {
      Intrinsics.checkNotNullParameter(uri, "uri");
      InputStream stream = getAppInstance().getContentResolver().openInputStream(uri);
      if (stream == null) {
         return;
      }
      int rotation = readExifRotation(uri);
      BitmapFactory.Options options = new BitmapFactory.Options();
      options.inJustDecodeBounds = true;
      BitmapFactory.decodeStream(getAppInstance().getContentResolver().openInputStream(uri), null, options);
      int outWidth = options.outWidth;
      int outHeight = options.outHeight;
      float ratio = (float) outWidth / outHeight;
      Bitmap bitmap = BitmapFactory.decodeStream(stream);
      Intrinsics.checkNotNullExpressionValue(bitmap, "decodeStream(inputStream)");
      // Shrink so that width + height fits within maxSize
      if (outWidth + outHeight > maxSize) {
         // Solving w + h = maxSize with w = ratio times h gives h = maxSize / (1 + ratio).
         // Example: 3000 by 2000 with maxSize 1024 has ratio 1.5, so h = 409 and w = 613.
         outHeight = (int) (maxSize / (1.0F + ratio));
         outWidth = (int) (ratio * outHeight);
         bitmap = Bitmap.createScaledBitmap(bitmap, outWidth, outHeight, true);
         Intrinsics.checkNotNullExpressionValue(bitmap, "createScaledBitmap(this, width, height, filter)");
      }
      // Center-crop both sides down to multiples of 64
      if (!(outWidth % 64 == 0 && outHeight % 64 == 0)) {
         // Continuing the example, 613 by 409 becomes 576 by 384, dropping 18 pixels on the left
         // and 12 on top; each side must be at least 64 here, since a zero width or height makes
         // createBitmap throw.
         int croppedWidth = outWidth / 64 * 64;
         int left = (outWidth - croppedWidth) / 2;
         int croppedHeight = outHeight / 64 * 64;
         bitmap = Bitmap.createBitmap(bitmap, left, (outHeight - croppedHeight) / 2, croppedWidth, croppedHeight);
         Intrinsics.checkNotNullExpressionValue(bitmap, "createBitmap(outputBitma\u2026left, top, width, height)");
      }
      // Rotating after the crop keeps both sides multiples of 64, because a quarter turn only
      // swaps them.
      if (rotation != 0) {
         Matrix matrix = new Matrix();
         matrix.postRotate(rotation);
         bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
         Intrinsics.checkNotNullExpressionValue(bitmap, "createBitmap(\n          \u2026       true\n            )");
      }
      BooleanUtils.orFalse(bitmap.compress(Bitmap.CompressFormat.JPEG, 80, new FileOutputStream(file)));
      bitmap.recycle();
   }

   /**
    * Writes bitmap as a JPEG at quality 90 and returns filePath, or null when opening the file
    * fails with an IOException.
    */
   public static String saveBitmapAsJpeg(Bitmap bitmap, String filePath) {
      Intrinsics.checkNotNullParameter(filePath, "filePath");
      try {
         FileOutputStream stream = new FileOutputStream(filePath);
         try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream);
         } catch (Throwable e) {
            try {
               throw e;
            } finally {
               CloseableKt.closeFinally(stream, e);
            }
         }
         CloseableKt.closeFinally(stream, null);
         return filePath;
      } catch (IOException e) {
         e.printStackTrace();
         return null;
      }
   }

   public static String saveBitmapToTempFile(Bitmap bitmap) {
      // Each call gets a millisecond-timestamped name inside the images directory.
      return saveBitmapAsJpeg(bitmap, getImagesDirectory() + "temp_" + System.currentTimeMillis() + ".jpg");
   }

   /**
    * Adds bitmap to the shared gallery under folderName and returns the resulting uri in both
    * fields of SaveImageResult, or null when no MediaStore row or file can be created.
    */
   public static SaveImageResult saveBitmapToGallery(Bitmap bitmap, String folderName) {
      try {
         // From API 29 the image goes through MediaStore under Pictures/folderName; the pending
         // flag hides it from other apps until the bytes are written and the flag is cleared
         // below.
         if (Build.VERSION.SDK_INT >= 29) {
            ContentValues values = createPngValues();
            values.put("relative_path", "Pictures/" + folderName);
            values.put("is_pending", Boolean.TRUE);
            Uri uri = getAppInstance().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (uri != null) {
               OutputStream stream = getAppInstance().getContentResolver().openOutputStream(uri);
               if (stream != null) {
                  try {
                     bitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream);
                     stream.close();
                  } catch (Exception e) {
                     e.printStackTrace();
                  }
               }
               values.put("is_pending", Boolean.FALSE);
               // The update resends the same values, so besides clearing is_pending it rewrites
               // the mime type and dates.
               getAppInstance().getContentResolver().update(uri, values, null, null);
               return new SaveImageResult(uri, uri);
            }
            return null;
         }
         // Before API 29 the image is written to a folder at the root of external storage under a
         // millisecond-timestamp name, then registered in MediaStore through the _data column.
         File directory = new File(Environment.getExternalStorageDirectory().toString() + File.separator + folderName);
         if (!directory.exists()) {
            directory.mkdirs();
         }
         String fileName = System.currentTimeMillis() + ".jpg";
         File imageFile;
         OutputStream stream;
         try {
            imageFile = new File(directory, fileName);
            stream = new FileOutputStream(imageFile);
         } catch (IOException e) {
            Timber.Forest forest = Timber.Forest;
            forest.tag("LogService");
            forest.e(e, "Unable to create new file ");
            return null;
         }
         try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream);
            stream.close();
         } catch (Exception e) {
            e.printStackTrace();
         }
         if (imageFile.getAbsolutePath() != null) {
            ContentValues values = createPngValues();
            values.put("_data", imageFile.getAbsolutePath());
            getAppInstance().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
         }
         // The returned uri comes from BooleanUtils.getUriForFile for the written file, not from
         // the MediaStore insert above.
         Uri uri = BooleanUtils.getUriForFile(getAppInstance(), imageFile);
         return new SaveImageResult(uri, uri);
      } catch (Throwable undeclared) {
         throw sneakyThrow(undeclared);
      }
   }

   // Rethrows a checked exception without declaring it
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is unchecked and erased, so the original throwable propagates unchanged;
      // returning RuntimeException lets callers write throw sneakyThrow(e) to end a branch.
      throw (T) thrown;
   }
}
