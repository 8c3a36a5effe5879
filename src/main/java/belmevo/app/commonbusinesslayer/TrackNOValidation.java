/*
 * Static helpers that pull tracking numbers out of user text. filter() scans free text for
 * letter-and-digit runs that contain a digit and joins them one per line. parse() is strict: it
 * splits on separators and rejects any part that is not a valid number. normalize() only strips
 * separators and upper-cases the text.
 */
package belmevo.app.commonbusinesslayer;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Tracking numbers in typed or pasted text: a number is 5 to 50 letters and digits; numbers are
 * separated by blanks, line breaks, commas or semicolons.
 */
public final class TrackNOValidation {
    private static final int MIN_LENGTH = 5;
    private static final int MAX_LENGTH = 50;
    /**
     * Besides ASCII whitespace, commas and semicolons, this also splits on the full-width comma,
     * the full-width semicolon and the ideographic comma.
     */
    private static final Pattern SEPARATORS = Pattern.compile("[\\s,;，；、]+");
    private static final Pattern NUMBER = Pattern.compile("[A-Za-z0-9]+");
    // In free text only runs holding a digit count as numbers, so plain words are left out.
    private static final Pattern CANDIDATE = Pattern.compile("[A-Za-z0-9]*[0-9][A-Za-z0-9]*");

    private TrackNOValidation() {
    }

    /**
     * The numbers found in free text, upper case, each once, one a line.
     */
    public static String filter(String text) {
        // Duplicates are removed after upper-casing, so "ab12345 AB12345" gives one line, kept at
        // its first position.
        Set<String> numbers = new LinkedHashSet<>();
        if (text != null) {
            Matcher matcher = CANDIDATE.matcher(text);
            while (matcher.find()) {
                String number = matcher.group();
                // Runs that are too short or too long are dropped, not cut: in "ref 99, AB12345"
                // only AB12345 remains, and "ref" has no digit at all.
                if (number.length() >= MIN_LENGTH && number.length() <= MAX_LENGTH) {
                    numbers.add(number.toUpperCase(Locale.US));
                }
            }
        }
        StringBuilder result = new StringBuilder();
        for (String number : numbers) {
            if (result.length() > 0) {
                result.append('\n');
            }
            result.append(number);
        }
        return result.toString();
    }

    /**
     * The numbers of the text in their order, upper case, each once.
     *
     * @throws InvalidInputException type 0 for a part that is no number, type 1 for a number
     *                               longer than 50 characters
     */
    public static List<String> parse(String text) throws InvalidInputException {
        Set<String> numbers = new LinkedHashSet<>();
        if (text != null) {
            for (String part : SEPARATORS.split(text.trim())) {
                // Split can give a leading empty part, for example when the text starts with a
                // full-width comma that trim() leaves in place, or when the text is empty.
                if (part.isEmpty()) {
                    continue;
                }
                // This check comes before the length limit, so "AB-12" gives type 0 and a 60-digit
                // number gives type 1. The first bad part stops the whole parse.
                if (!NUMBER.matcher(part).matches() || part.length() < MIN_LENGTH) {
                    throw new InvalidInputException(0);
                }
                if (part.length() > MAX_LENGTH) {
                    throw new InvalidInputException(1);
                }
                numbers.add(part.toUpperCase(Locale.US));
            }
        }
        return new ArrayList<>(numbers);
    }

    /**
     * The text as a number: without blanks and separators, upper case.
     */
    public static String normalize(String text) {
        // Only separator characters are removed, so "ab 12-3" becomes "AB12-3"; text must not be
        // null.
        return SEPARATORS.matcher(text).replaceAll("").toUpperCase(Locale.US);
    }

    public static class InvalidInputException extends Exception {
        private final int type;

        public InvalidInputException(int type) {
            super("invalid track number input, type " + type);
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }
}
