/*
 * The player's language: changeLanguage keeps the chosen tag and applies it ("" gives the system's
 * back); callbacks apply the kept choice to each new activity.
 */
package td.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;

import java.util.Locale;

public class MultiLanguageUtils {
    private static final String PREFS = "multi_language";
    private static final String KEY_LANGUAGE = "language";

    /**
     * Takes effect only once registered on the Application; onActivityCreated is the one callback
     * with work, reapplying the kept tag to each new activity's resources.
     */
    public static final Application.ActivityLifecycleCallbacks callbacks = new Application.ActivityLifecycleCallbacks() {
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            String tag = prefs(activity).getString(KEY_LANGUAGE, "");
            // An empty or missing value means no choice was kept, and the activity keeps the
            // system language.
            if (!tag.isEmpty()) {
                applyLanguage(activity, Locale.forLanguageTag(tag));
            }
        }

        public void onActivityStarted(Activity activity) {
        }

        public void onActivityResumed(Activity activity) {
        }

        public void onActivityPaused(Activity activity) {
        }

        public void onActivityStopped(Activity activity) {
        }

        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        public void onActivityDestroyed(Activity activity) {
        }
    };

    private static SharedPreferences prefs(Context context) {
        // Always opened through the application context, so every activity reads and writes the
        // same private file.
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static void changeLanguage(Context context, String tag) {
        if (tag.isEmpty()) {
            prefs(context).edit().remove(KEY_LANGUAGE).apply();
            // The system Resources carry the device's own locale, untouched by what applyLanguage
            // sets on the app's resources.
            applyLanguage(context, Resources.getSystem().getConfiguration().locale);
        } else {
            // apply() writes in the background but updates the in-memory preferences at once, so
            // the next onActivityCreated already sees a tag such as "zh-TW".
            prefs(context).edit().putString(KEY_LANGUAGE, tag).apply();
            applyLanguage(context, Locale.forLanguageTag(tag));
        }
    }

    private static void applyLanguage(Context context, Locale locale) {
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        // Changes the context's resources in place; text already shown is not reloaded, and only
        // lookups made afterwards use the new locale.
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
