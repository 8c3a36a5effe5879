package common.app.ui.user;

import android.text.TextUtils;
import android.util.Patterns;

import belmevo.app.backend.common.network.api.ApiResponse;
import common.app.resource.strings.ErrorStrings;
import common.app.resource.strings.ServerErrorStrings;

/**
 * The account screens' checks and messages.
 */
public final class AccountUtils {
    private AccountUtils() {
    }

    public static boolean isEmailValid(String email) {
        // Null or empty input fails before the pattern runs.
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * The app's text for the answer's code, else the server's message.
     */
    public static String getErrorMessage(ApiResponse response) {
        // The numeric code becomes a sub-key: an answer with code 1003 looks up entry "1003" under
        // ErrorMessages.CODES, and a null result falls back to the server's own message.
        String message = ServerErrorStrings.messages.getTextByKey(String.valueOf(response.getCode()));
        if (message == null) message = response.getMessage();
        // An empty message from either source ends up as the generic system error text.
        return TextUtils.isEmpty(message) ? ErrorStrings.systemError.getText() : message;
    }
}
