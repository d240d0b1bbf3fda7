/*
 * Static getters and setters over one preferences file named DDSP, reached each time through the
 * application context. Writes use apply, so they land in memory at once and on disk later. The
 * search record is kept as one newline-joined string and rebuilt as a list on each read.
 * AppTools.appGoMap writes the map choice, and the chat test reads it back.
 */
package com.dd2007.app.baiXingDY.tools;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.dd2007.app.baiXingDY.base.BaseApplication;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The app's stored values, in one SharedPreferences file.
 */
public class DDSP {
    private static final String SEARCH_RECORD = "searchRecord";
    /**
     * A search that itself contains a newline would be split into several entries on the next
     * read.
     */
    private static final String SEPARATOR = "\n";

    private static SharedPreferences sp() {
        // Mode 0 keeps the file private to the app.
        return BaseApplication.getContext().getSharedPreferences("DDSP", 0);
    }

    public static String getSelectMap() {
        return sp().getString("selectMap", "");
    }

    public static void saveSelectMap(String map) {
        sp().edit().putString("selectMap", map).apply();
    }

    /**
     * The searches, newest first.
     */
    public static List<String> getSearchRecord() {
        String record = sp().getString(SEARCH_RECORD, "");
        // An empty stored value gives an empty list rather than one empty entry. The copy into an
        // ArrayList makes the list modifiable, which putSearchRecord needs for remove and add.
        return TextUtils.isEmpty(record) ? new ArrayList<String>() : new ArrayList<>(Arrays.asList(record.split(SEPARATOR)));
    }

    /**
     * Puts the search at the head of the record, once; null clears the record.
     */
    public static void putSearchRecord(String search) {
        // Stays empty when search is null. Joining it then writes an empty string, which
        // getSearchRecord reads back as no entries.
        List<String> record = new ArrayList<>();
        if (search != null) {
            record = getSearchRecord();
            // Drops the earlier copy first: with a record of [b, a], putting a yields [a, b], not
            // [a, b, a].
            record.remove(search);
            record.add(0, search);
        }
        sp().edit().putString(SEARCH_RECORD, TextUtils.join(SEPARATOR, record)).apply();
    }

    public static String getSmartOperatorId() {
        return sp().getString("smartOperatorId", "");
    }

    public static String getSmartHouseId() {
        return sp().getString("smartHouseId", "");
    }

    public static void saveSmartInfo(String operatorId, String houseId) {
        // Both ids go into one edit, so they are stored together.
        sp().edit().putString("smartOperatorId", operatorId).putString("smartHouseId", houseId).apply();
    }

    public static boolean getSettingSPBooleanValue(String key) {
        // A key never written reads as false.
        return sp().getBoolean(key, false);
    }

    public static void saveSettingSPBooleanValue(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }
}
