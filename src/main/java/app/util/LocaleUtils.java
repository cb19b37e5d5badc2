/*
 * Keeps the app locale in step with the language code saved under SELECTED_LANGUAGE in the private
 * snap_edit preferences. setLanguage saves a code and applies it to Locale's default and to the
 * given context's resources. applySavedLanguage reapplies the saved code through setLanguage, or
 * the current default locale when none is saved. getSupportedLanguages returns the fixed option
 * list with the device language moved forward and each option's selected flag matched to the saved
 * code.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;

import app.model.LanguageOption;

import com.app.enhancer.SnapEditApplication;
import com.enhancer.app.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.collections.CollectionsKt;
import kotlin.collections.IndexedValue;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class LocaleUtils {
    /**
     * Last locale set by setLanguage; null until that runs.
     */
    public static Locale currentLocale;
    /**
     * Order matters: getSupportedLanguages never moves the first two entries, en and hi, and it
     * rewrites every entry's selected flag, whatever was given here.
     */
    public static final List<LanguageOption> supportedLanguages = CollectionsKt.listOf(new LanguageOption[]{new LanguageOption(R.string.lang_english, R.drawable.ic_flag_england, "en", true), new LanguageOption(R.string.lang_hindi, R.drawable.ic_flag_india, "hi", false), new LanguageOption(R.string.lang_spanish, R.drawable.ic_flag_es, "es", false), new LanguageOption(R.string.lang_portugal, R.drawable.ic_flag_portugal, "pt", false), new LanguageOption(R.string.lang_french, R.drawable.ic_flag_france, "fr", false), new LanguageOption(R.string.lang_korean, R.drawable.ic_flag_korea, "ko", false), new LanguageOption(R.string.lang_japanese, R.drawable.ic_flag_japan, "ja", false), new LanguageOption(R.string.lang_vietnamese, R.drawable.ic_flag_vietnam, "vi", false), new LanguageOption(R.string.lang_chinese, R.drawable.ic_flag_chinese, "zh", false), new LanguageOption(R.string.lang_russian, R.drawable.ic_flag_russian, "ru", false), new LanguageOption(R.string.lang_arabic, R.drawable.ic_flag_saudi_arabia, "ar", false), new LanguageOption(R.string.lang_bengali, R.drawable.ic_flag_bangladesh, "bn", false), new LanguageOption(R.string.lang_urdu, R.drawable.ic_flag_urdu, "ur", false), new LanguageOption(R.string.lang_german, R.drawable.ic_flag_germany, "de", false), new LanguageOption(R.string.lang_marathi, R.drawable.ic_flag_india, "mr", false), new LanguageOption(R.string.lang_telugu, R.drawable.ic_flag_india, "te", false), new LanguageOption(R.string.lang_turkish, R.drawable.ic_flag_turkey, "tr", false), new LanguageOption(R.string.lang_tamil, R.drawable.ic_flag_india, "ta", false), new LanguageOption(R.string.lang_italian, R.drawable.ic_flag_italy, "it", false), new LanguageOption(R.string.lang_thai, R.drawable.ic_flag_thailand, "th", false)});

    public static void applySavedLanguage(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        SnapEditApplication snapEditApplication = SnapEditApplication.instance;
        String str = SnapEditApplication.Companion.getInstance().getSharedPreferences("snap_edit", Context.MODE_PRIVATE).getString("SELECTED_LANGUAGE", null);
        // A missing key is treated the same as a saved empty string, meaning no choice was made.
        if (str == null) {
            str = "";
        }
        // With no saved choice, the current default locale is pushed into the context's resources
        // and nothing is saved.
        if (Intrinsics.areEqual(str, "")) {
            Configuration configuration = new Configuration();
            Locale locale = Locale.getDefault();
            Locale.setDefault(locale);
            configuration.locale = locale;
            context.getResources().updateConfiguration(configuration, context.getResources().getDisplayMetrics());
            return;
        }
        setLanguage(context, str);
    }

    public static List getSupportedLanguages() {
        List<LanguageOption> list;
        // Resources.getSystem() gives the device setting, not a locale applied by setLanguage, and
        // only its first locale's language code is matched.
        String language = Resources.getSystem().getConfiguration().getLocales().get(0).getLanguage();
        Intrinsics.checkNotNullExpressionValue(language, "locale.language");
        Iterator<LanguageOption> it = supportedLanguages.iterator();
        // i4 ends as the index of the first option whose code equals that language, or -1 when
        // none does.
        int i4 = 0;
        while (true) {
            if (it.hasNext()) {
                if (Intrinsics.areEqual(it.next().code, language)) {
                    break;
                }
                i4++;
            } else {
                i4 = -1;
                break;
            }
        }
        // Indices 0, 1 and -1 leave the list untouched. Example: a device set to "ko" gives 5, so
        // the result starts en, hi, ko, es, pt, fr, ja.
        if (i4 < 2) {
            list = supportedLanguages;
        } else {
            // Move the system language to the third position of the list.
            Iterator it2 = CollectionsKt.withIndex(supportedLanguages).iterator();
            while (true) {
                Iterator indexedIterator = it2;
                if (!indexedIterator.hasNext()) {
                    list = supportedLanguages;
                    break;
                }
                IndexedValue indexed = (IndexedValue) indexedIterator.next();
                if (Intrinsics.areEqual(((LanguageOption) indexed.getValue()).code, language)) {
                    ArrayList reordered = new ArrayList(supportedLanguages);
                    reordered.remove(indexed.getIndex());
                    // Inserted at 2 after removal, so the entries from position 2 up to the old
                    // index each move one place later.
                    reordered.add(2, indexed.getValue());
                    // The reordered result is a separate read-only list; supportedLanguages keeps
                    // its order.
                    list = CollectionsKt.toList(reordered);
                    break;
                }
            }
        }
        for (LanguageOption languageOption : list) {
            String code = languageOption.code;
            SnapEditApplication snapEditApplication = SnapEditApplication.instance;
            String selected = SnapEditApplication.Companion.getInstance().getSharedPreferences("snap_edit", Context.MODE_PRIVATE).getString("SELECTED_LANGUAGE", null);
            if (selected == null) {
                selected = "";
            }
            // The flag is written on the shared LanguageOption objects, so supportedLanguages sees
            // it too even when list is the reordered copy; with no saved code, no option ends up
            // selected.
            languageOption.selected = Intrinsics.areEqual(code, selected);
        }
        return list;
    }

    public static void setLanguage(Context context, String str) {
        Intrinsics.checkNotNullParameter(str, "lang");
        Intrinsics.checkNotNullParameter(context, "context");
        // An empty code, ignoring case, returns without saving or changing anything, so this
        // method cannot clear a saved choice.
        if (StringsKt.equals(str, "", true)) {
            return;
        }
        // The code becomes the locale's language only, with no country or variant.
        Locale locale = new Locale(str);
        currentLocale = locale;
        SnapEditApplication snapEditApplication = SnapEditApplication.instance;
        SharedPreferences.Editor edit = SnapEditApplication.Companion.getInstance().getSharedPreferences("snap_edit", Context.MODE_PRIVATE).edit();
        edit.putString("SELECTED_LANGUAGE", str);
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so an immediate read sees the new code.
        edit.apply();
        Locale locale2 = currentLocale;
        if (locale2 != null) {
            Locale.setDefault(locale2);
        }
        Configuration configuration = new Configuration();
        configuration.locale = currentLocale;
        context.getResources().updateConfiguration(configuration, context.getResources().getDisplayMetrics());
    }
}
