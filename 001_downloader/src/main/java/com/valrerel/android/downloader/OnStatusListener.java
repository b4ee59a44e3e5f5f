/*
 * Callback a task calls through Downloader each time its state is saved.
 */
package com.valrerel.android.downloader;

import com.valrerel.android.downloader.core.Task;

public abstract class OnStatusListener {
    public abstract void onUpdate(Task task);
}
