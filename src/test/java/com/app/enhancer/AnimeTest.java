package com.app.enhancer;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import app.dialog.ActionSheetDialog;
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
import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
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
import static org.robolectric.Shadows.shadowOf;

/** Anime: style, then quality, opens the result with that choice; a premium style needs premium. Restyle: photo, then the server's restyled image. */
@RunWith(RobolectricTestRunner.class)
public class AnimeTest {

    @Before
    public void pickPhoto() throws Exception {
        // The photo picker leaves the picked photo in the temp image.
        File file = BitmapHandler.getTempImageFile();
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap photo = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
            photo.eraseColor(Color.rgb(200, 120, 40));
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    @After
    public void tearDown() {
        GlobalContext.INSTANCE.stopKoin();
    }

    /** Idles the main looper until the condition holds; server calls fail on OkHttp's threads. */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static <T> T find(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        return null;
    }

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
        Intent intent = new Intent().putExtra("extra_is_photo_selected", true);
        EffectSelectionActivity picker = Robolectric.buildActivity(EffectSelectionActivity.class, intent).setup().get();
        waitFor(() -> !picker.getViewModel().uiState.getValue().isLoading);
        // No server here: the styles list that it would send goes into the picker's state.
        AnimeCategory all = new AnimeCategory("All", Arrays.asList(effects));
        picker.getViewModel().uiState.setValue(new EffectSelectionUiModel(Arrays.asList(all, new AnimeCategory("cat", Arrays.asList(effects))),
                all, null, false, false, false, picker.getViewModel().uiState.getValue().isPhotoPicked, false, false));
        waitFor(() -> findEffect(picker.getWindow().getDecorView(), name) != null);
        findEffect(picker.getWindow().getDecorView(), name).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return picker;
    }

    @Test
    public void styleThenQualityOpensResultWithTheChoice() throws Exception {
        Effect two = new Effect("Two", "s2", "", "cat", false);
        EffectSelectionActivity picker = pickStyle("Two", new Effect("One", "s1", "", "cat", false), two);
        waitFor(() -> find(picker, AnimeQualitySelectorSheet.class) != null);
        find(picker, AnimeQualitySelectorSheet.class).requireView().findViewById(R.id.bestLook).performClick();
        shadowOf(Looper.getMainLooper()).idle();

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
        EffectSelectionActivity picker = pickStyle("Pro", new Effect("Pro", "p1", "", "cat", true));
        Intent next = shadowOf(picker).getNextStartedActivity();
        assertNotNull("a free user's tap on a premium style opens premium", next);
        assertEquals(PremiumPlanActivity.class.getName(), next.getComponent().getClassName());
        assertNull(find(picker, AnimeQualitySelectorSheet.class));
        assertNull(((AnimeRepository) KoinJavaComponent.get(AnimeRepository.class)).animeContext.effect);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void restyleShowsPhotoThenTheServersRestyledImage() throws Exception {
        Device.connect();
        ApiServer server = Device.server();
        try {
            RestyleActivity restyle = Robolectric.buildActivity(RestyleActivity.class, new Intent()).setup().get();
            assertEquals(BitmapHandler.getTempImagePath(), restyle.binding.vSnapPad.getTag());
            waitFor(() -> restyle.binding.list.getChildCount() > 0);
            restyle.binding.list.getChildAt(0).findViewById(R.id.container).performClick();
            waitFor(() -> !restyle.getViewModel().getUiState().getValue().getRestyledPath().isEmpty());
            shadowOf(Looper.getMainLooper()).idle();

            // The screen shows the server's result: the photo, same size, in other colours.
            String shown = (String) restyle.binding.vSnapPad.getTag();
            assertEquals(restyle.getViewModel().getUiState().getValue().getRestyledPath(), shown);
            Bitmap result = BitmapFactory.decodeFile(shown);
            assertEquals(64, result.getWidth());
            int before = BitmapFactory.decodeFile(BitmapHandler.getTempImagePath()).getPixel(32, 32);
            assertNotEquals(Integer.toHexString(before), before, result.getPixel(32, 32));
            assertNull(find(restyle, ActionSheetDialog.class));
            assertEquals(View.GONE, restyle.binding.blockView.getVisibility());
        } finally {
            server.stop();
        }
    }
}
