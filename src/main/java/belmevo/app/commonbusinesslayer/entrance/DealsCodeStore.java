/*
 * Stores two integer codes in shared preferences through PreferenceStore: the main entrance code
 * and the floating entrance code. EntranceControl compares these stored values with the current
 * config to decide whether an entrance is new or changed, and overwrites them when its record
 * methods are called.
 */
package belmevo.app.commonbusinesslayer.entrance;

import android.content.SharedPreferences;

import base.app.framework.storage.PreferenceStore;

public class DealsCodeStore extends PreferenceStore {

    private static final String SHARE_PREFERENCES_TRACK_ENTRANCE_CODE = "SHARE_PREFERENCES_TRACK_ENTRANCE_CODE";
    private static final String SHARE_PREFERENCES_DEALS_MAIN_CODE = "SHARE_PREFERENCES_DEALS_MAIN_CODE";

    public DealsCodeStore(SharedPreferences sharedPreferences) {
        super(sharedPreferences);
    }

    /**
     * 记录主入口编号
     */
    public void setMainCode(int code) {
        putInt(SHARE_PREFERENCES_DEALS_MAIN_CODE, code);
    }

    /**
     * 记录特价bar入口状态
     */
    public void setTrackEntranceCode(int code) {
        putInt(SHARE_PREFERENCES_TRACK_ENTRANCE_CODE, code);
    }

    /**
     * 获取
     */
    public int getMainCode() {
        // Returns 0 while no main code has been stored.
        return getInt(SHARE_PREFERENCES_DEALS_MAIN_CODE, 0);
    }

    /**
     * 获取
     */
    public int getTrackEntranceCode() {
        // Returns 0 while no entrance code has been stored.
        return getInt(SHARE_PREFERENCES_TRACK_ENTRANCE_CODE, 0);

    }


}
