/*
 * Receives a task at each lifecycle step: created, started, stopped, reset, failed with its cause,
 * deleted or completed.
 */
package com.valrerel.android.downloader;

import com.valrerel.android.downloader.core.Task;

public interface DownloaderCallback {
    void onTaskCreated(Task task);
    void onTaskStarted(Task task);
    void onTaskStopped(Task task);
    void onTaskReset(Task task);
    void onTaskFailed(Task task, Throwable throwable);
    void onTaskDeleted(Task task);
    void onTaskCompleted(Task task);
}
