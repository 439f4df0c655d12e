package com.cydavo.car.helper;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Maps a stored 1-based locale index to a language code and applies it to contexts.
 */
public class LocaleManager {

    /**
     * localeIndex is 1-based; 0 or anything above locales.size() throws IndexOutOfBoundsException.
     */
    public static String getLocale(int localeIndex) {
        return locales.get(localeIndex-1);
    }

    /**
    * returns the Locale for the locale index stored in the preferences
     */
    public static Locale getCurrentLocale(Context context) {
        final int localeIndex = PreferenceManager.Companion.getInstance(context).getLocale();

        String localecode = locales.get(localeIndex-1);
        Locale locale = new Locale(localecode);
        return locale;
    }

    /**
     * map the current context with language based on users selection
     */
    public static Context setLocale(Context context){
        // Callers must use the returned context. The resources are also updated in place, and
        // Locale.setDefault changes the default for the whole process.
        final int localeIndex = PreferenceManager.Companion.getInstance(context).getLocale();

        String localecode = locales.get(localeIndex-1);
        Locale locale = new Locale(localecode);
        Locale.setDefault(locale);

        Resources resources = context.getResources();
        // Copy so the settings are changed on a new Configuration rather than the one the
        // resources hold.
        Configuration config = new Configuration(resources.getConfiguration());

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            config.setLocale(locale);
            config.setLayoutDirection(locale);
            resources.updateConfiguration(config, resources.getDisplayMetrics());
            context = context.createConfigurationContext(config);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            config.setLocale(locale);
            config.setLayoutDirection(locale);
            resources.updateConfiguration(config, resources.getDisplayMetrics());
            context = context.createConfigurationContext(config);
        } else {
            config.locale = locale;
            resources.updateConfiguration(config, resources.getDisplayMetrics());
        }

        return context;

    }

    /**
     * stores the specified locale index in the preferences.
     */
    public static void setLocale(Context context, int localeIndex) {
        PreferenceManager.Companion.getInstance(context).setLocale(localeIndex);
    }

    /**
     * stores the locale matching the device language, or the first one if none matches.
     */
    public static void setupDefaultLocale(final Context context) {

        // Gets the system locale as defined the device settings.
        String deviceLocale = Resources.getSystem().getConfiguration().locale.getLanguage();

        int defaultLocale = 1; // 1 = en

        // The first entry contained in the lowercased device language wins. Example: device
        // language "de" matches position 2, so index 3 is stored; no match leaves 1.
        for (int i=0; i < locales.size(); ++i) {
            if(deviceLocale.toLowerCase().contains(locales.get(i))) {
                defaultLocale = i+1;
                break;
            }
        }

        setLocale(context, defaultLocale);
    }

    // Language codes; a stored locale index refers to position index - 1.
    public static ArrayList<String> locales = new ArrayList<String>() {{
        add("en");
        add("da|||"); // Dansk (Danish)
        add("de"); // Deutsch (German)
        add("is|||"); // Íslenska (Icelandic)
        add("it"); // Italiano (Italian)
        add("ms|||"); // Bahasa Melayu (Malay)
        add("no|||"); // Norsk (Norwegian)
        add("pt|||"); // Português (Portuguese)
        add("es"); // Español (Castellano) (Spanish)
        add("sv|||"); // Svenska (Swedish)
        add("tr|||"); // Türkçe (Turkish)
        add("fr"); // French
    }};
}
