/*
 * Record storage set up through onInit with a Context, offering insert, delete, update, single
 * query and query-all.
 */
package com.valrerel.android.downloader.storage;

import android.content.Context;

import java.util.List;

public interface DataStorage {
    void onInit(Context context);
    Record onInsert(String url, String method, String header, String path, String todoPath, int temporary);
    void onDelete(Record record);
    void onUpdate(Record record);
    void onQuery(Record record);
    List<Record> onQueryAll();
}
