/*
 * Gson target for the version answer; its one field is read from the "md5" key.
 */
package belmevo.app.commonbusinesslayer.VersionControl;

import com.google.gson.annotations.SerializedName;

/**
 * One version of the app's remote config files, named by the md5 of their contents.
 */
public class VersionInfo {
    @SerializedName("md5")
    private String md5;

    public String getMd5() {
        return md5;
    }
}
