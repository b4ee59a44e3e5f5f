/*
 * Checks whether a task is started, failed, deleted or completed.
 */
package com.valrerel.android.downloader.core;

interface TaskStatus {
    boolean isStarted();
    boolean isFailed();
    boolean isDeleted();
    boolean isCompleted();
}
