/*
 * Holds only CallBack, whose configLoaded MainActivity answers by requesting its parameters.
 */
package com.zenvetra.app;

public class ConfigParser {

    public interface CallBack {
        void configLoaded(boolean flag);
    }
}
