/*
 * Runs as a coroutine body that moves a finished media file from filePath into the shared gallery
 * and returns the path where it is expected to appear. The repository and path are captured as
 * fields; create builds a fresh copy with the same fields for each start, and invoke runs that
 * copy's invokeSuspend, which has no suspension point and completes in one call. invokeSuspend
 * picks a video or image branch from the file extension, then either inserts a pending MediaStore
 * row and streams the file into it (API 29 and later) or copies it into an app-named folder on
 * external storage and registers its path. Whenever the copy step runs, the source file is deleted
 * afterwards.
 */
package app.subscription.query;

import app.media.FileCopier;
import app.util.BooleanUtils;

import android.content.ContentValues;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

@DebugMetadata(c = "com.app.enhancer.repository.AnimeRepository$saveAnimeVideoToGallery$2", f = "AnimeRepository.kt", l = {}, m = "invokeSuspend")
public final class MediaGallerySaver extends SuspendLambda implements Function2<Object, Object, Object> {
   // Supplies fileSaver, whose context provides the app name and the content resolver.
   public final AnimeRepository repository;
   // Path of the file to publish; its last segment becomes the gallery file name.
   public final String filePath;

   public MediaGallerySaver(AnimeRepository repository, String filePath, Continuation<? super MediaGallerySaver> completion) {
      super(2, (Continuation) completion);
      this.repository = repository;
      this.filePath = filePath;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      // Builds a new instance so each start gets its own state; the incoming value is ignored
      // because the body takes no argument.
      return (Continuation<Unit>) (Continuation) (new MediaGallerySaver(this.repository, this.filePath, (Continuation) completion));
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      // Starts the work with Unit as the resume value; the result is the saved path string.
      return ((MediaGallerySaver) (Continuation) this.create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      try {
         // Rethrows if the coroutine was resumed with a failure result.
         ResultKt.throwOnFailure(result);
         AnimeRepository repository = this.repository;
         String filePath = this.filePath;
         FileCopier fileSaver = repository.fileSaver;
         Intrinsics.checkNotNullParameter(filePath, "filePath");
         // The file name is the text after the last slash; with no slash the whole path is used.
         String fileName = (String) CollectionsKt.last(StringsKt.split(filePath, new String[]{"/"}, false, 0));
         // The extension is the text after the last dot. Example: /a/b/clip.MP4 gives clip.MP4 and
         // then MP4, which matches mp4 ignoring case; a name without a dot is tested whole, so
         // video_mp4 also takes the video branch.
         String extension = (String) CollectionsKt.lastOrNull(StringsKt.split(fileName, new String[]{"."}, false, 0));
         String savedPath;
         if (BooleanUtils.orFalse(extension != null ? Boolean.valueOf(StringsKt.endsWith(extension, "mp4", true)) : null)) {
            String appName = fileSaver.context.getString(com.enhancer.app.R.string.app_name);
            Intrinsics.checkNotNullExpressionValue(appName, "context.getString(R.string.app_name)");
            if (Build.VERSION.SDK_INT >= 29) {
               ContentValues values = new ContentValues();
               values.put("mime_type", "video/mp4");
               values.put("date_added", Long.valueOf(System.currentTimeMillis() / 1000));
               values.put("relative_path", "Movies/" + appName);
               values.put("datetaken", Long.valueOf(System.currentTimeMillis()));
               values.put("title", fileName);
               values.put("_display_name", fileName);
               // The row stays hidden from other apps until the copy completes and the flag is
               // cleared below.
               values.put("is_pending", Boolean.TRUE);
               Uri uri = fileSaver.context.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
               // With no uri nothing is copied or deleted, but the composed path below is still
               // returned.
               if (uri != null) {
                  File file = new File(filePath);
                  OutputStream stream = fileSaver.context.getContentResolver().openOutputStream(uri);
                  if (stream != null) {
                     FileCopier.copyFileTo(stream, file);
                  }
                  if (stream != null) {
                     stream.close();
                  }
                  values.put("is_pending", Boolean.FALSE);
                  // The update resends all values with is_pending now false, which makes the video
                  // visible.
                  fileSaver.context.getContentResolver().update(uri, values, null, null);
                  // The source file is removed once it has been copied; a failure here is ignored
                  try {
                     file.delete();
                  } catch (Throwable e) {
                     ResultKt.createFailure(e);
                  }
               }
               // The returned path is composed from a fixed primary-storage prefix, the app name
               // and the file name, rather than read back from the inserted row.
               savedPath = "/storage/emulated/0/Movies/" + appName + "/" + fileName;
            } else {
               // Before API 29 the file is copied into a folder named after the app at the root of
               // external storage, and the copy's absolute path is registered through the _data
               // column.
               File directory = new File(Environment.getExternalStorageDirectory() + "/" + appName);
               if (!directory.exists()) {
                  directory.mkdirs();
               }
               File sourceFile = new File(filePath);
               File newFile = new File(directory, fileName);
               FileOutputStream stream = new FileOutputStream(newFile);
               FileCopier.copyFileTo(stream, sourceFile);
               stream.close();
               ContentValues values = new ContentValues();
               values.put("mime_type", "video/mp4");
               values.put("date_added", Long.valueOf(System.currentTimeMillis() / 1000));
               values.put("datetaken", Long.valueOf(System.currentTimeMillis()));
               values.put("title", fileName);
               values.put("_display_name", fileName);
               values.put("_data", newFile.getAbsolutePath());
               fileSaver.context.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
               try {
                  sourceFile.delete();
               } catch (Throwable e) {
                  ResultKt.createFailure(e);
               }
               // In this route the returned path is the copy's actual absolute path.
               savedPath = newFile.getAbsolutePath();
               Intrinsics.checkNotNullExpressionValue(savedPath, "newFile.absolutePath");
            }
         } else {
            // Any file that does not end in mp4 is handled as an image, with the same two storage
            // routes under Pictures instead of Movies.
            String appName = fileSaver.context.getString(com.enhancer.app.R.string.app_name);
            Intrinsics.checkNotNullExpressionValue(appName, "context.getString(R.string.app_name)");
            if (Build.VERSION.SDK_INT >= 29) {
               ContentValues values = new ContentValues();
               // The mime type is image/jpg for every image, whatever the file's actual extension.
               values.put("mime_type", "image/jpg");
               values.put("date_added", Long.valueOf(System.currentTimeMillis() / 1000));
               values.put("relative_path", "Pictures/" + appName);
               values.put("datetaken", Long.valueOf(System.currentTimeMillis()));
               values.put("title", fileName);
               values.put("_display_name", fileName);
               values.put("is_pending", Boolean.TRUE);
               Uri uri = fileSaver.context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
               if (uri != null) {
                  OutputStream stream = fileSaver.context.getContentResolver().openOutputStream(uri);
                  File file = new File(filePath);
                  if (stream != null) {
                     FileCopier.copyFileTo(stream, file);
                  }
                  if (stream != null) {
                     stream.close();
                  }
                  values.put("is_pending", Boolean.FALSE);
                  fileSaver.context.getContentResolver().update(uri, values, null, null);
                  try {
                     new File(filePath).delete();
                  } catch (Throwable e) {
                     ResultKt.createFailure(e);
                  }
               }
               // As in the video branch, the path is composed rather than read back.
               savedPath = "/storage/emulated/0/Pictures/" + appName + "/" + fileName;
            } else {
               File directory = new File(Environment.getExternalStorageDirectory() + "/" + appName);
               if (!directory.exists()) {
                  directory.mkdirs();
               }
               File sourceFile = new File(filePath);
               File newFile = new File(directory, fileName);
               FileOutputStream stream = new FileOutputStream(newFile);
               FileCopier.copyFileTo(stream, sourceFile);
               stream.close();
               ContentValues values = new ContentValues();
               values.put("mime_type", "image/jpg");
               values.put("date_added", Long.valueOf(System.currentTimeMillis() / 1000));
               values.put("datetaken", Long.valueOf(System.currentTimeMillis()));
               // Unlike the video route, this legacy image row sets no title or display name.
               values.put("_data", newFile.getAbsolutePath());
               fileSaver.context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
               try {
                  sourceFile.delete();
               } catch (Throwable e) {
                  ResultKt.createFailure(e);
               }
               savedPath = newFile.getAbsolutePath();
               Intrinsics.checkNotNullExpressionValue(savedPath, "newFile.absolutePath");
            }
         }
         return savedPath;
      } catch (Throwable undeclared) {
         // Checked exceptions from opening or copying escape undeclared, so the coroutine fails
         // with the original exception.
         throw sneakyThrow(undeclared);
      }
   }

   // Rethrows a checked exception without declaring it
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
