/*
 * onInit takes a Context and File; files given by path and name are checked, opened as
 * RandomAccessFile or deleted.
 */
package com.valrerel.android.downloader.storage;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

public interface FileStorage {
    void onInit(Context context, File file);
    boolean isExist(String path, String fileName);
    RandomAccessFile onOpen(String path, String fileName) throws IOException;
    void onDelete(String path, String fileName);
}
