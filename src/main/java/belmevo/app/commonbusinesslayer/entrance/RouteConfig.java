/*
 * Gson-mapped model of the route configuration JSON. It holds a version number, route items keyed
 * by name and a list of display settings. Each RouteItem pairs a main entry with an entrance, and
 * the entrance may hold a floating entrance. The static isValid helpers check the fields a caller
 * needs before showing an entry. The getters return the lists and maps exactly as Gson filled
 * them, so any of them is null when its key is missing from the JSON.
 */
package belmevo.app.commonbusinesslayer.entrance;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

public class RouteConfig {

    /**
     * Stays 0 when the key is absent; RouteControl.getCachedVersion reads this same key straight
     * from the stored text instead of through this class.
     */
    @SerializedName("version")
    private int version;
    @SerializedName("items")
    private Map<String, RouteItem> items;

    @SerializedName("display_config")
    private List<DisplayConfig> displayConfigs;

    public Map<String, RouteItem> getItems() {
        return items;
    }

    public List<DisplayConfig> getDisplayConfigs() {
        return displayConfigs;
    }

    public int getVersion() {
        return version;
    }

    public static class RouteItem {
        @SerializedName("main")
        private MainEntry main;
        @SerializedName("entrance")
        private Entrance entrance;

        public Entrance getEntrance() {
            return entrance;
        }

        public MainEntry getMain() {
            return main;
        }
    }

    public static class DisplayConfig {

        /**
         * The JSON key is "country" but it holds a list of integers; "site" below has the same
         * shape.
         */
        @SerializedName("country")
        private List<Integer> countries;
        @SerializedName("name")
        private String name;
        @SerializedName("phrase")
        private List<String> phrases;
        @SerializedName("site")
        private List<Integer> sites;

        public List<Integer> getCountries() {
            return countries;
        }

        public String getName() {
            return name;
        }

        public List<String> getPhrases() {
            return phrases;
        }

        public List<Integer> getSites() {
            return sites;
        }
    }

    public static class Entrance {
        /**
         * Filled from the "track_result_floating" key; it stays null when that key is missing,
         * which FloatingEntrance.isValid treats as invalid.
         */
        @SerializedName("track_result_floating")
        private FloatingEntrance floatingEntrance;

        public FloatingEntrance getFloatingEntrance() {
            return floatingEntrance;
        }
    }

    public static class MainEntry {
        @SerializedName("route")
        private String route;
        @SerializedName("selected_img")
        private String selectedImg;
        @SerializedName("unselected_img")
        private String unselectedImg;
        /**
         * Stays 0 when absent, because Gson does not set primitives that are missing from the
         * JSON.
         */
        @SerializedName("code")
        private int code;
        @SerializedName("title")
        private String title;

        public int getCode() {
            return code;
        }

        public String getRoute() {
            return route;
        }

        public String getSelectedImg() {
            return selectedImg;
        }

        public String getUnselectedImg() {
            return unselectedImg;
        }

        public String getTitle() {
            return title;
        }

        /**
         * Only the two image fields are checked, so an entry can pass even when its route or title
         * is null.
         */
        public static boolean isValid(MainEntry main) {
            return main != null
                    && !TextUtils.isEmpty(main.getSelectedImg())
                    && !TextUtils.isEmpty(main.getUnselectedImg());
        }
    }

    public static class FloatingEntrance {
        @SerializedName("route")
        private String route;
        @SerializedName("img")
        private String img;
        @SerializedName("code")
        private int code;

        public int getCode() {
            return code;
        }

        public String getImg() {
            return img;
        }

        public String getRoute() {
            return route;
        }

        /**
         * Needs a non-empty image and route; code is not checked, so an entry without a code
         * passes with code 0.
         */
        public static boolean isValid(FloatingEntrance entrance) {
            return entrance != null
                    && !TextUtils.isEmpty(entrance.getImg())
                    && !TextUtils.isEmpty(entrance.getRoute());
        }
    }

}
