/*
 * Task controls; syncStart returns a File and can throw IOException or IllegalStateException.
 */
package com.valrerel.android.downloader.core;

import java.io.File;
import java.io.IOException;

    interface TaskOperational {
        void start();
        void stop();
        void reset();
        void delete();
        File syncStart() throws IOException, IllegalStateException;
    }
