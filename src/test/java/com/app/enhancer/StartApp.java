package com.app.enhancer;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import java.io.File;
import java.io.FileOutputStream;
import androidx.recyclerview.widget.RecyclerView;
import java.time.Duration;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command (mvn -Pstart test): the host's part only. Robolectric creates the
 * Application from the manifest; this starts the launcher activity, follows each activity that is
 * started, prints the name of each screen reached and writes a PNG of it under target/screens/.
 * Where a screen waits for a person, it taps what -Dstart.taps names for that screen (by default a
 * language row and its confirm, then Next on each onboarding page; a list's id taps its first row),
 * and it opens the app -Dstart.opens times (by default twice: a first open, then a later one).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @After
    public void tearDown() {
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void start() throws Exception {
        String taps = System.getProperty("start.taps", "LanguageActivity=rvcLanguage,imgChoose;OnBoardingActivity=title,title,title");
        int opens = Integer.getInteger("start.opens", 2);
        File dir = new File("target/screens");
        dir.mkdirs();
        for (int open = 1; open <= opens; open++) {
            System.out.println("open " + open);
            Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(RuntimeEnvironment.getApplication().getPackageName());
            for (int step = 1; intent != null && step <= 10; step++) {
                ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
                if (info == null) {
                    System.out.println("not in the manifest: " + intent.getComponent());
                    return;
                }
                Class<? extends Activity> type = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
                Activity activity = Robolectric.buildActivity(type, intent.setClassName(info.activityInfo.packageName, info.activityInfo.name)).setup().get();
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
                System.out.println("screen " + step + ": " + type.getName());
                View root = activity.getWindow().getDecorView();
                Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
                root.draw(new Canvas(bitmap));
                try (FileOutputStream out = new FileOutputStream(new File(dir, open + "-" + step + "-" + type.getSimpleName() + ".png"))) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                intent = shadowOf(activity).getNextStartedActivity();
                for (String screen : taps.split(";")) {
                    if (intent != null || !screen.startsWith(type.getSimpleName() + "=")) continue;
                    for (String id : screen.substring(screen.indexOf('=') + 1).split(",")) {
                        View view = activity.findViewById(activity.getResources().getIdentifier(id, "id", activity.getPackageName()));
                        if (view instanceof RecyclerView) view = ((RecyclerView) view).getChildAt(0);
                        System.out.println("  tap " + id);
                        view.performClick();
                        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                    }
                    intent = shadowOf(activity).getNextStartedActivity();
                }
            }
        }
    }
}
