/*
 * Builds the in-app link to the carrier selection page with its two flags as query values.
 */
package belmevo.app.fundamental.Tools;

/**
 * In-app links.
 */
public final class UrlTools {
    private UrlTools() {
    }

    /**
     * The carrier selection page; its view model reads these two query parameters.
     */
    public static String buildUrl(boolean onlyReadable, boolean autoItemVisible) {
        // Each boolean is concatenated as the text "true" or "false".
        return "parcelapp://carrier.parcel.example/select?onlyReadable=" + onlyReadable
                + "&autoItemVisible=" + autoItemVisible;
    }
}
