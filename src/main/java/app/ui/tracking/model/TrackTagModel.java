/*
 * Gson data holder for a tag's type, category, package status and carrier, each read and written
 * through plain accessors.
 */
package app.ui.tracking.model;

import com.google.gson.annotations.SerializedName;

public class TrackTagModel {

    /**
     * The fields are boxed Integers, so they stay null when the JSON lacks the key, and callers
     * can tell an absent value from zero.
     */
    @SerializedName("type")
    private Integer type;

    @SerializedName("category")
    private Integer category;

    @SerializedName("packageStatus")
    private Integer packageStatus;

    @SerializedName("carrier")
    private Integer carrier;

    public Integer getCarrier() {
        return carrier;
    }

    public Integer getCategory() {
        return category;
    }

    public Integer getPackageStatus() {
        return packageStatus;
    }

    public Integer getType() {
        return type;
    }

    public void setCarrier(Integer carrier) {
        this.carrier = carrier;
    }

    public void setCategory(Integer category) {
        this.category = category;
    }

    public void setPackageStatus(Integer packageStatus) {
        this.packageStatus = packageStatus;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}
