/*
 * One task type joining status checks, info getters and operations, with bindable status
 * listeners.
 */
package com.valrerel.android.downloader.core;

import com.valrerel.android.downloader.OnStatusListener;

public interface Task extends TaskStatus, TaskInfoGeter, TaskOperational {

    void bindStatusListener(OnStatusListener onStatusListener);
    void unbindStatusListener(OnStatusListener onStatusListener);

}
