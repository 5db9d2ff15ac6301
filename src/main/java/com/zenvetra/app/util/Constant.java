/*
 * Shared values: intent and messenger key strings, two message type codes, an interval, a base URL
 * and preference names.
 */
package com.zenvetra.app.util;

public class Constant {

    public static final String WORK_DURATION_KEY = "best.wresling.tips.WORK_DURATION_KEY";
    public static final String MESSENGER_INTENT_KEY = "best.wresling.tips.MESSENGER_INTENT_KEY";

    public static final int MSG_SERVICE_START = 0;
    public static final int MSG_SERVICE_RESPONSE = 1;

    /**
     * These fields are not final, so any code can reassign them at run time.
     */
    public static int INTERVAL = 1800000;
    /**
     * The URL ends with an open query parameter, so a value appended directly becomes that
     * parameter.
     */
    public static String URL = "https://get.config.example/webApi?packagurl=";

    public static String PREF_DATA = "pref_data";
    public static String RECEIVE_NOTIFICATION_P1 = "receive_notification_p1";
    public static String RECEIVE_NOTIFICATION_P2 = "receive_notification_p2";
    public static String RECEIVE_NOTIFICATION_DATA = "receive_notification_data";

}
