package com.zenvetra.app;

import com.zenvetra.app.drawer.SimpleMenu;

public class Config {

    /**
     * Not final, so the config location can be changed at run time before loading.
     */
    public static String CONFIG_URL = "https://config.example/3.json";
    public static boolean USE_HARDCODED_CONFIG = false;

    public static final boolean HIDE_DRAWER = false;


    /**
     * ADMOB
     * ADMOB_YOUTUBE - to enable admob placed in youtube player view
     *
     */
    public static final boolean ADMOB_YOUTUBE = false;

    /**
     * Interstitial Interval
     *
     */
    public static final int INTERSTITIAL_INTERVAL = 2;


    /**
     * External link handling
     *
     */
    public static final boolean OPEN_EXPLICIT_EXTERNAL = true;
    public static final boolean OPEN_INLINE_EXTERNAL = false;


    /**
     * Multimedia file playing settings
     *
     */
    public static final boolean PLAY_EXTERNAL = false;       // play multimedia using external app like browser, etc.


    public static final boolean USE_WP_FRIENDLY = true;
    /**
     * The menu argument is never read; the callback is always told false, whatever the config
     * flags say.
     */
    public static void configureMenu(SimpleMenu menu, ConfigParser.CallBack callback){

        callback.configLoaded(false);

    }

}
