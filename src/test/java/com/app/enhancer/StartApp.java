/*
 * Keeps an activity stack by hand, because Robolectric only records the intents an activity
 * starts. Each started intent is resolved through the package manager, built with a controller and
 * pushed, and the screen below is paused and stopped. A second deque holds, in step with the
 * first, the IntentForResult that opened each screen, so a finishing screen's result can go back
 * to its caller. Each step does one of three things: open the recorded start, go back from a
 * finished top screen, or use one tap group. Every step except the outside-app skip then settles
 * the looper, draws the window and its showing dialogs into a PNG, and takes the next recorded
 * start.
 */
package com.app.enhancer;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import java.io.File;
import java.io.FileOutputStream;
import androidx.recyclerview.widget.RecyclerView;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;
import server.ApiServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command (mvn -Pstart test): the host's part only. Robolectric creates the
 * Application from the manifest; this gives the device a connected network, starts the server's
 * stand-in on base_endpoint's port, starts the launcher activity, follows each activity that is
 * started (an activity's result goes back to the screen that asked for it, as Android does),
 * prints the name of each screen reached and writes a PNG of it under target/screens/ (again after
 * its taps). Where a screen waits for a person, it taps what -Dstart.taps names for that screen,
 * each "Screen=ids" group once per open in order (by default a language row and its confirm, then
 * Next on each onboarding page; a list's id taps its first row, "id#n" the n-th view with that id,
 * also in a dialog; a disabled view is printed as such and not tapped), and it opens the app
 * -Dstart.opens times (by default twice: a first open, then a later one), each open beginning with
 * no screen left over from the last. -Dstart.gallery=DIR makes the device's MediaStore hold DIR's images;
 * -Dstart.share=FILE starts each open as a share of FILE (ACTION_SEND, EXTRA_STREAM, image/*).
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
        // Groups are separated by ';' and the ids inside a group by ','. By default the language
        // screen taps rvcLanguage's first row and then imgChoose, and onboarding taps title three
        // times.
        String taps = System.getProperty("start.taps", "LanguageActivity=rvcLanguage,imgChoose;OnBoardingActivity=title,title,title");
        // Integer.getInteger gives 2 when the property is unset or is not a number.
        int opens = Integer.getInteger("start.opens", 2);
        File dir = new File("target/screens");
        dir.mkdirs();
        Device.connect();
        if (System.getProperty("start.gallery") != null) Device.gallery(new File(System.getProperty("start.gallery")));
        ApiServer server = Device.server();
        // ShadowToast's count only grows across taps and opens. Keeping the last value seen means
        // only a toast new since the previous tap gets printed.
        int toasts = 0;
        try {
            for (int open = 1; open <= opens; open++) {
                System.out.println("open " + open);
                // The list is copied for each open because groups are removed as they are used, so
                // every open replays the same taps.
                List<String> groups = new ArrayList<>(Arrays.asList(taps.split(";")));
                Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
                Deque<IntentForResult> requests = new ArrayDeque<>();
                Intent launch = System.getProperty("start.share") == null ? new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                        : new Intent(Intent.ACTION_SEND).setType("image/*").putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(System.getProperty("start.share")).getAbsoluteFile()));
                // Request code -1 marks the launch as not asked for a result, so leave() never
                // sends its result anywhere.
                IntentForResult started = new IntentForResult(launch.setPackage(RuntimeEnvironment.getApplication().getPackageName()), -1);
                int rounds = 0;
                // Each open is capped at 30 screen steps. Tap steps and outside-app skips
                // decrement step, so they reuse the current screen's number instead of using up
                // the cap.
                for (int step = 1; step <= 30; step++) {
                    String tapped = "";
                    if (started != null) {
                        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(started.intent, 0);
                        // Robolectric's package manager knows only the activities in this app's
                        // manifest, so an intent handled by another app resolves to null.
                        if (info == null) {
                            // Another app's screen (a share sheet, mail, the browser, the store): the person comes back.
                            System.out.println("  outside the app: " + started.intent);
                            started = null;
                            // continue skips the PNG and the read of the next start. With started
                            // now null, the next pass taps on, or goes back from, the screen still
                            // on top.
                            step--;
                            continue;
                        }
                        // A top screen that finished while starting the next one is removed first,
                        // without resuming the screen below it (back false), though its result is
                        // still delivered. Otherwise the top is paused and stopped under the new
                        // screen, as Android does.
                        if (!stack.isEmpty() && stack.peek().get().isFinishing()) leave(stack, requests, false);
                        else if (!stack.isEmpty()) stack.peek().pause().stop();
                        Class<? extends Activity> type = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
                        // Setting the class name explicitly makes the built activity's intent name
                        // the resolved component even when the recorded intent was implicit.
                        stack.push(Robolectric.buildActivity(type, new Intent(started.intent).setClassName(info.activityInfo.packageName, info.activityInfo.name)).setup());
                        // The request is pushed together with its controller, so both deques
                        // always hold the same number of entries.
                        requests.push(started);
                        rounds = 0;
                        System.out.println("screen " + step + ": " + type.getName());
                    } else if (stack.peek().get().isFinishing() && stack.size() > 1) {
                        leave(stack, requests, true);
                        rounds = 0;
                        System.out.println("screen " + step + ": back to " + stack.peek().get().getClass().getName());
                    } else {
                        Activity activity = stack.peek().get();
                        // The first group whose prefix matches the screen's simple name wins.
                        // Removing it means the next time this screen is on top, it uses the
                        // following group.
                        String group = groups.stream().filter(g -> g.startsWith(activity.getClass().getSimpleName() + "=")).findFirst().orElse(null);
                        // No taps left for this screen: the open ends here.
                        if (group == null) break;
                        groups.remove(group);
                        for (String id : group.substring(group.indexOf('=') + 1).split(",")) {
                            // find throws AssertionError when no shown view has the id, which ends
                            // the run.
                            View view = find(activity, id);
                            // A finger's tap does nothing on a disabled view; performClick would run its listener.
                            if (!view.isEnabled()) {
                                System.out.println("  tap " + id + ": disabled, not tapped");
                                continue;
                            }
                            System.out.println("  tap " + id);
                            view.performClick();
                            // settle stops early as soon as the tap has started a screen or
                            // finished this one, so the following ids are still tapped on the same
                            // screen.
                            settle(activity, 30);
                            if (ShadowToast.shownToastCount() > toasts) System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
                            toasts = ShadowToast.shownToastCount();
                        }
                        // A screen's further groups each get a PNG of their own (-tapped2, ...).
                        tapped = "-tapped" + (++rounds > 1 ? rounds : "");
                        // The screen keeps its step number for its tapped PNGs. For example,
                        // 1-3-LanguageActivity.png is followed by 1-3-LanguageActivity-tapped.png
                        // and then 1-3-LanguageActivity-tapped2.png.
                        step--;
                    }
                    Activity activity = stack.peek().get();
                    settle(activity, 50);
                    View root = activity.getWindow().getDecorView();
                    // Bitmap.createBitmap rejects a width or height of zero, which a decor view
                    // has before layout, so each side is at least 1.
                    Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
                    root.draw(new Canvas(bitmap));
                    // Dialogs are windows of their own: drawn over the screen, as they show.
                    for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                        if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null && ((DialogFragment) f).getDialog().isShowing()) {
                            ((DialogFragment) f).getDialog().getWindow().getDecorView().draw(new Canvas(bitmap));
                        }
                    }
                    // Files are named open-step-Screen plus the optional tap suffix, for example
                    // 2-1-SplashScreenActivity.png.
                    try (FileOutputStream out = new FileOutputStream(new File(dir, open + "-" + step + "-" + activity.getClass().getSimpleName() + tapped + ".png"))) {
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                    }
                    // The for-result form also gives the request code that leave() checks. It
                    // consumes the record and is null when nothing was started.
                    started = shadowOf(activity).getNextStartedActivityForResult();
                }
                while (!stack.isEmpty()) stack.pop().pause().stop().destroy();
                // What the closing screens started is not part of the next open.
                shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
            }
        } finally {
            // In finally, so the server stops even when a tap throws.
            server.stop();
        }
    }

    /** Closes the finished top screen; its result goes to the screen below if that one asked for it, which comes back unless the top started another. */
    private static void leave(Deque<ActivityController<? extends Activity>> stack, Deque<IntentForResult> requests, boolean back) {
        ActivityController<? extends Activity> top = stack.pop();
        IntentForResult request = requests.pop();
        // The top is paused before its result is delivered, so the screen below receives the
        // result before it is restarted.
        top.pause();
        // A plain startActivity is recorded with code -1, and the launch uses -1 too, so only a
        // real for-result request gets a result.
        if (!stack.isEmpty() && request.requestCode >= 0) {
            shadowOf(stack.peek().get()).receiveResult(request.intent, shadowOf(top.get()).getResultCode(), shadowOf(top.get()).getResultIntent());
        }
        // With back false a new screen is about to be pushed, so the screen below stays stopped
        // instead of resuming.
        if (!stack.isEmpty() && back) stack.peek().restart().resume();
        // The top is stopped and destroyed only after its result code and intent have been read.
        top.stop().destroy();
    }

    /** Runs the main looper (and lets the app's other threads and the server work) until a screen is started or finishes. */
    private static void settle(Activity activity, int rounds) throws InterruptedException {
        // Each round moves the looper clock forward 100 ms and sleeps 50 ms of real time so other
        // threads and the server can answer. At most 30 rounds cover 3 s of looper time, and 50
        // rounds cover 5 s.
        for (int i = 0; i < rounds && !activity.isFinishing() && shadowOf(activity).peekNextStartedActivityForResult() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        // A final idle runs whatever became due, without moving the clock, even when the loop
        // stopped early.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The view "id" (a list's first row; "id@r" its r-th row) or "id#n" (the n-th shown view with that id), on the screen or in its dialogs. */
    private static View find(Activity activity, String name) {
        // "@r" chooses the list row and defaults to 1. For "rv#2@3", row is 3.
        int row = name.contains("@") ? Integer.parseInt(name.substring(name.indexOf('@') + 1)) : 1;
        // Everything from '@' on is removed before splitting on '#', so '#n' must come before
        // '@r'. "rv#2@3" gives parts {"rv", "2"}.
        String[] parts = name.replaceAll("@.*", "").split("#");
        int id = activity.getResources().getIdentifier(parts[0], "id", activity.getPackageName());
        List<View> found = new ArrayList<>();
        // The window is searched before the dialogs, so "#n" counts the screen's matches first.
        collect(activity.getWindow().getDecorView(), id, found);
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && f.getView() != null) collect(f.getView(), id, found);
        }
        int n = parts.length > 1 ? Integer.parseInt(parts[1]) : 1;
        if (found.size() < n) throw new AssertionError("no view " + name + " shown on " + activity.getClass().getSimpleName());
        View view = found.get(n - 1);
        // getChildAt counts attached rows, not adapter positions, and gives null for a row beyond
        // them.
        return view instanceof RecyclerView ? ((RecyclerView) view).getChildAt(row - 1) : view;
    }

    private static void collect(View view, int id, List<View> found) {
        // isShown needs the view and all its ancestors visible and attached. The walk is
        // depth-first, so matches come in layout-tree order.
        if (view.getId() == id && view.isShown()) found.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), id, found);
        }
    }
}
