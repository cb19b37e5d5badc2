/*
 * Robolectric tests that run the anime picker, the anime result screen and the restyle screen
 * in-process, and check what those screens start, store and save. Every wait goes through the main
 * looper: background work posts its results there, so the helpers idle it in rounds until a state
 * field or a fragment appears. Before each test, a photo is written to the temp image path. The
 * picker's styles are put straight into its ui state, and AnimeRepository is taken from Koin to
 * set or check animeContext.
 */
package com.app.enhancer;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import app.anime.result.AnimeMediaResult;
import app.dialog.ActionSheetDialog;
import app.dialog.EnhanceTierSheet;
import app.model.AnimeContext;
import app.render.selector.AnimeQualitySelectorSheet;
import app.render.selector.ObriVel;
import app.restyle.RestyleActivity;
import app.subscription.query.AnimeRepository;
import app.subscription.query.BitmapHandler;
import com.app.enhancer.data.Effect;
import com.app.enhancer.screen.anime.effects.AnimeEffectItemView;
import com.app.enhancer.screen.anime.effects.EffectSelectionActivity;
import com.app.enhancer.screen.anime.result.AnimeResultActivity;
import com.app.enhancer.screen.premium.PremiumPlanActivity;
import com.enhancer.app.R;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import obrivel.AnimeCategory;
import obrivel.EffectSelectionUiModel;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Anime: style, then quality, opens the result with that choice; a premium style needs premium; the
 * result's video is made by ffmpeg and saved to the gallery; a free user's redraw opens the paywall.
 * Restyle: photo, then the server's restyled image.
 */
@RunWith(RobolectricTestRunner.class)
public class AnimeTest {

    /**
     * Runs before every test, so each screen finds a picked photo: a 64x64 JPEG of one colour. The
     * restyle test compares its centre pixel against the result.
     */
    @Before
    public void pickPhoto() throws Exception {
        // The photo picker leaves the picked photo in the temp image.
        File file = BitmapHandler.getTempImageFile();
        // The temp image's folder may not exist yet in a fresh sandbox, and FileOutputStream would
        // fail without it.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap photo = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
            photo.eraseColor(Color.rgb(200, 120, 40));
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    /**
     * Defaults set by one test, such as the video test's config, would otherwise carry into the
     * next. stopKoin clears the global context, so the next test's application can start Koin
     * again without a clash.
     */
    @After
    public void tearDown() {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Collections.<String, Object>emptyMap());
        GlobalContext.INSTANCE.stopKoin();
    }

    /** The gallery: keeps each inserted row's values and the bytes written to it. */
    public static class GalleryStore extends ContentProvider {
        /**
         * These lists are static so a test can read them without a handle to the provider
         * instance. onCreate clears them whenever a new provider is built.
         */
        static final List<ContentValues> rows = new ArrayList<>();
        static final List<ByteArrayOutputStream> contents = new ArrayList<>();

        @Override public boolean onCreate() { rows.clear(); contents.clear(); return true; }
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(Uri uri) { return null; }
        /**
         * Each insert records a copy of the values and gets a row URI numbered from 1, so the
         * first insert returns the given URI plus /1. An in-memory stream is registered for that
         * URI with the shadow resolver, so when the app opens the row for writing, the bytes land
         * in contents at the matching index.
         */
        @Override public Uri insert(Uri uri, ContentValues values) {
            rows.add(new ContentValues(values));
            contents.add(new ByteArrayOutputStream());
            Uri row = Uri.withAppendedPath(uri, String.valueOf(rows.size()));
            shadowOf(getContext().getContentResolver()).registerOutputStream(row, contents.get(rows.size() - 1));
            return row;
        }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String s, String[] a) { return 1; }
    }

    /** A result screen for an effect, once its transform (no server here) has given up. */
    private static AnimeResultActivity openResult() throws Exception {
        AnimeRepository repository = KoinJavaComponent.get(AnimeRepository.class);
        // The context names effect One and the BEST_LOOK quality, so the result screen has
        // something to transform.
        repository.animeContext = new AnimeContext(new Effect("One", "s1", "", "cat", false), ObriVel.BEST_LOOK, "1");
        AnimeResultActivity result = Robolectric.buildActivity(AnimeResultActivity.class, new Intent()).setup().get();
        // Waits until progressLoading is null, meaning the transform attempt has ended and no
        // progress state is left.
        waitFor(() -> result.getViewModel().state.getValue().progressLoading == null);
        return result;
    }

    private static void writeImage(File file, int color) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    /** Idles the main looper until the condition holds; server calls fail on OkHttp's threads. */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Runs at most 300 rounds of idle plus a 50 ms sleep, about 15 s. It does not assert, so a
        // timeout shows up in the caller's next assertion.
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            // Idling runs the tasks that background threads posted to the main looper. That is how
            // their results reach the view model state read by the condition.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // One last idle runs anything posted during the final sleep, even when the condition
        // already holds.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static <T> T find(FragmentActivity activity, Class<T> type) {
        // Searches only the activity's top-level fragments and returns the first of the given
        // type, or null. Child fragments are not searched.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        return null;
    }

    /**
     * A depth-first walk of the view tree. It returns the first effect tile whose effect name
     * equals name, or null when there is none.
     */
    private static AnimeEffectItemView findEffect(View view, String name) {
        if (view instanceof AnimeEffectItemView && name.equals(((AnimeEffectItemView) view).effect.getName())) return (AnimeEffectItemView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                AnimeEffectItemView found = findEffect(((ViewGroup) view).getChildAt(i), name);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Opens the picker with a picked photo and the given styles, and taps the named one. */
    private static EffectSelectionActivity pickStyle(String name, Effect... effects) throws Exception {
        // The extra tells the picker a photo is already chosen; it is read back from the state
        // below as isPhotoPicked.
        Intent intent = new Intent().putExtra("extra_is_photo_selected", true);
        EffectSelectionActivity picker = Robolectric.buildActivity(EffectSelectionActivity.class, intent).setup().get();
        // Waits for the first styles load to end, so its result cannot overwrite the state that is
        // set next.
        waitFor(() -> !picker.getViewModel().uiState.getValue().isLoading);
        // No server here: the styles list that it would send goes into the picker's state.
        AnimeCategory all = new AnimeCategory("All", Arrays.asList(effects));
        // Sets two categories, "All" (selected) and "cat", both holding the same effects. No
        // effect is selected, and every flag is false except isPhotoPicked, which keeps the value
        // the intent produced.
        picker.getViewModel().uiState.setValue(new EffectSelectionUiModel(Arrays.asList(all, new AnimeCategory("cat", Arrays.asList(effects))),
                all, null, false, false, false, picker.getViewModel().uiState.getValue().isPhotoPicked, false, false));
        // The list is drawn on a later looper turn, so the tile is awaited before it is clicked.
        waitFor(() -> findEffect(picker.getWindow().getDecorView(), name) != null);
        findEffect(picker.getWindow().getDecorView(), name).performClick();
        // Runs what the click posted, such as opening premium or showing the quality sheet.
        shadowOf(Looper.getMainLooper()).idle();
        return picker;
    }

    @Test
    public void styleThenQualityOpensResultWithTheChoice() throws Exception {
        Effect two = new Effect("Two", "s2", "", "cat", false);
        // Tapping the second effect shows that the stored choice is the tapped one, not simply the
        // first in the list.
        EffectSelectionActivity picker = pickStyle("Two", new Effect("One", "s1", "", "cat", false), two);
        // The quality sheet is a fragment and appears on a later looper turn.
        waitFor(() -> find(picker, AnimeQualitySelectorSheet.class) != null);
        // bestLook must end up as ObriVel.BEST_LOOK in the repository, which is checked below.
        find(picker, AnimeQualitySelectorSheet.class).requireView().findViewById(R.id.bestLook).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // getNextStartedActivity removes the recorded intent, so it can be read only once.
        Intent next = shadowOf(picker).getNextStartedActivity();
        assertNotNull("a screen opens after the quality", next);
        assertEquals(AnimeResultActivity.class.getName(), next.getComponent().getClassName());
        AnimeRepository repository = KoinJavaComponent.get(AnimeRepository.class);
        assertEquals(two, repository.animeContext.effect);
        assertEquals(ObriVel.BEST_LOOK, repository.animeContext.renderType);
        // The result screen takes the choice and stays (without an effect it closes at once).
        AnimeResultActivity result = Robolectric.buildActivity(AnimeResultActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(result.isFinishing());
    }

    @Test
    public void premiumStyleSendsFreeUserToPremium() throws Exception {
        // Pro is created with the last Effect flag true, unlike One and Two, and the user has no
        // premium.
        EffectSelectionActivity picker = pickStyle("Pro", new Effect("Pro", "p1", "", "cat", true));
        Intent next = shadowOf(picker).getNextStartedActivity();
        assertNotNull("a free user's tap on a premium style opens premium", next);
        assertEquals(PremiumPlanActivity.class.getName(), next.getComponent().getClassName());
        // No quality sheet and no stored effect shows the flow stopped at premium.
        assertNull(find(picker, AnimeQualitySelectorSheet.class));
        assertNull(((AnimeRepository) KoinJavaComponent.get(AnimeRepository.class)).animeContext.effect);
    }

    @Test
    public void stylesErrorRetryFetchesTheStylesAgain() throws Exception {
        // No extra is passed, so no photo is picked. The styles request fails, and an
        // ActionSheetDialog reports the failure.
        EffectSelectionActivity picker = Robolectric.buildActivity(EffectSelectionActivity.class, new Intent()).setup().get();
        waitFor(() -> find(picker, ActionSheetDialog.class) != null);
        ActionSheetDialog error = find(picker, ActionSheetDialog.class);
        // btnPrimary on the error dialog triggers the retry.
        error.requireView().findViewById(R.id.btnPrimary).performClick();
        // The styles are fetched again, and without the server they fail again.
        waitFor(() -> find(picker, ActionSheetDialog.class) != null && find(picker, ActionSheetDialog.class) != error);
        assertNotNull("Retry fetches the styles again", find(picker, ActionSheetDialog.class));
        assertTrue(find(picker, ActionSheetDialog.class) != error);
        assertNull(find(picker, AnimeQualitySelectorSheet.class));
    }

    @Test
    public void resultVideoIsMadeByFfmpegAndSavedToTheGallery() throws Exception {
        // Anime video on; ads off (a version below the one that turns ads on), so save needs no ad.
        Map<String, Object> config = new HashMap<>();
        // The JSON gives a maximum dimension of 1280, two transform qualities, and enable_video
        // true.
        config.put("ANIME_TRANSFORM_CONFIG", "{\"max_dimension\":1280,\"transform_quality\":[\"super\",\"simple\"],\"enable_video\":true}");
        config.put("VERSION_ENABLE_ADMOB", "1.0.0");
        // These are set as defaults, so they apply without a fetch; tearDown empties them again.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(config);
        // Registers GalleryStore under the media authority, so the app's MediaStore inserts land
        // there.
        Robolectric.buildContentProvider(GalleryStore.class).create("media");
        // The input is red, the first result blue and the redraw green, so each step's file has
        // different pixels.
        writeImage(BitmapHandler.getTempImageFile(), Color.RED);
        AnimeResultActivity result = openResult();
        // The server's anime result, at the input's size: an image of our own.
        File anime = new File(result.getCacheDir(), "anime.jpg");
        writeImage(anime, Color.BLUE);
        // Puts the blue image in as the current result, as a server reply would. The other flags
        // are left false and the last object argument null.
        result.getViewModel().upsertImage(new AnimeMediaResult(anime.getPath(), "out-1", 56), "img-1", false, false, null, false);

        // A free user opens the video through the tier sheet's free choice.
        result.binding.tabVideo.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // vFree picks the free path on the tier sheet, and the video is then made locally.
        find(result, EnhanceTierSheet.class).requireView().findViewById(R.id.vFree).performClick();
        // A non-empty videoInternalStoragePath means the video file has been written.
        waitFor(() -> !result.getViewModel().state.getValue().currentResult.videoInternalStoragePath.isEmpty());
        AnimeMediaResult made = result.getViewModel().state.getValue().currentResult;
        // The shown tab must have switched to 2 once the video exists.
        assertEquals(2, result.getViewModel().state.getValue().animeResultTab);
        // videoUrl stays empty because the video exists only as a local file.
        assertEquals("", made.videoUrl);
        byte[] head = new byte[8];
        try (FileInputStream in = new FileInputStream(made.videoInternalStoragePath)) {
            assertEquals(8, in.read(head));
        }
        // The first 8 bytes are read, and bytes 4 to 7 must spell ftyp.
        assertEquals("an mp4 file", "ftyp", new String(head, 4, 4, "US-ASCII"));

        // Ads are off, so save goes straight to the gallery; videoGalleryPath is set once the copy
        // is done.
        result.binding.btnSave.performClick();
        waitFor(() -> !result.getViewModel().state.getValue().currentResult.videoGalleryPath.isEmpty());
        assertTrue(result.getViewModel().state.getValue().showVideoSavedMessage);
        // Exactly one insert is expected, with mime_type video/mp4, and the bytes written through
        // the registered stream must be a full video, not just a header.
        assertEquals(1, GalleryStore.rows.size());
        assertEquals("video/mp4", GalleryStore.rows.get(0).getAsString("mime_type"));
        byte[] saved = GalleryStore.contents.get(0).toByteArray();
        assertTrue("the video's bytes are in the gallery", saved.length > 8);
        assertEquals("ftyp", new String(saved, 4, 4, "US-ASCII"));

        // A redraw (its progress on the image tab, then the server's new result, again our own
        // image): back on the video tab, the new result gets a video of its own.
        File redrawn = new File(result.getCacheDir(), "anime2.jpg");
        writeImage(redrawn, Color.GREEN);
        // showProgress puts the redraw's progress on the screen before its new result arrives, as
        // a real redraw does. The idle lets the state settle before the tab tap.
        result.getViewModel().showProgress(R.string.popup_loading_anime_transform, 1);
        result.getViewModel().upsertImage(new AnimeMediaResult(redrawn.getPath(), "out-2", 56), "img-1", false, false, null, false);
        shadowOf(Looper.getMainLooper()).idle();
        // Tapping the video tab again must make a new video for the green image instead of reusing
        // the first one.
        result.binding.tabVideo.performClick();
        waitFor(() -> !result.getViewModel().state.getValue().currentResult.videoInternalStoragePath.isEmpty());
        // The current result must now be the redrawn image, and its video file must be non-empty.
        assertEquals(redrawn.getPath(), result.getViewModel().state.getValue().currentResult.animeImagePath);
        assertTrue(new File(result.getViewModel().state.getValue().currentResult.videoInternalStoragePath).length() > 0);
    }

    @Test
    public void freeUserRedrawOpensPaywall() throws Exception {
        AnimeResultActivity result = openResult();
        // Without premium, redraw shows EnhanceTierSheet for the redraw feature instead of
        // redrawing.
        result.binding.btnRedraw.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        EnhanceTierSheet sheet = find(result, EnhanceTierSheet.class);
        assertNotNull("a free user's redraw offers the tiers", sheet);
        assertEquals("ARG_FEATURE_ANIME_REDRAW", sheet.getFeature());
        // vPro, the pro choice, must start PremiumPlanActivity.
        sheet.requireView().findViewById(R.id.vPro).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(result).getNextStartedActivity();
        assertNotNull("the pro choice opens the paywall", next);
        assertEquals(PremiumPlanActivity.class.getName(), next.getComponent().getClassName());
    }

    /**
     * Native graphics mode makes bitmaps hold real pixels, which the colour comparison below
     * needs.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void restyleShowsPhotoThenTheServersRestyledImage() throws Exception {
        // Wi-Fi with internet becomes the active network, so the screen sends its request.
        Device.connect();
        // The server listens on base_endpoint's port and is stopped in finally, even when an
        // assertion fails.
        ApiServer server = Device.server();
        try {
            RestyleActivity restyle = Robolectric.buildActivity(RestyleActivity.class, new Intent()).setup().get();
            // vSnapPad's tag holds the path of the image it shows, which at the start is the
            // picked photo.
            assertEquals(BitmapHandler.getTempImagePath(), restyle.binding.vSnapPad.getTag());
            waitFor(() -> restyle.binding.list.getChildCount() > 0);
            // Taps the first style in the list, which starts the restyle request.
            restyle.binding.list.getChildAt(0).findViewById(R.id.container).performClick();
            // A non-empty restyled path means the server's reply was saved to a file.
            waitFor(() -> !restyle.getViewModel().getUiState().getValue().getRestyledPath().isEmpty());
            shadowOf(Looper.getMainLooper()).idle();

            // The screen shows the server's result: the photo, same size, in other colours.
            String shown = (String) restyle.binding.vSnapPad.getTag();
            assertEquals(restyle.getViewModel().getUiState().getValue().getRestyledPath(), shown);
            Bitmap result = BitmapFactory.decodeFile(shown);
            assertEquals(64, result.getWidth());
            // The centre pixel of the input and of the result must differ. The failure message is
            // the input colour in hex.
            int before = BitmapFactory.decodeFile(BitmapHandler.getTempImagePath()).getPixel(32, 32);
            assertNotEquals(Integer.toHexString(before), before, result.getPixel(32, 32));
            assertNull(find(restyle, ActionSheetDialog.class));
            // No error dialog and a hidden blockView mean the screen is usable again after the
            // reply.
            assertEquals(View.GONE, restyle.binding.blockView.getVisibility());
        } finally {
            server.stop();
        }
    }
}
