/*
 * Moves task updates to the main thread: onUpdate puts the task in a Message for a main-looper
 * Handler, whose callback passes it to onUIUpdate.
 */
package com.valrerel.android.downloader;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.valrerel.android.downloader.core.Task;

public abstract class UIStatusListener extends OnStatusListener {
    private Handler handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            onUIUpdate((Task) msg.obj);
            return true;
        }
    });

    @Override
    public void onUpdate(Task task) {
        Message message = handler.obtainMessage();
        message.obj = task;
        handler.sendMessage(message);
    }

    /**
     * Runs on the main thread, whichever thread called onUpdate.
     */
    protected abstract void onUIUpdate(Task task);
}
