/*
 * Looks up "ErrorMessages.CODES." followed by the code, so code 3 reads the key
 * ErrorMessages.CODES.3; getMessage is format called without arguments.
 */
package app.core.text;

import common.base.locale.text.TextKey;

/**
 * The message of a result code (the ErrorMessages table), its {0}, {1}... filled with the
 * arguments.
 */
public class MessageFormatter {
    public String format(int code, Object... args) {
        return new TextKey("ErrorMessages.CODES." + code).format(args);
    }

    public String getMessage(int code) {
        return format(code);
    }
}
