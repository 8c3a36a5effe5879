/*
 * Plain JUnit tests of number extraction and parsing. Numbers come out uppercased with repeats
 * dropped. filter joins them with newlines and returns "" when there are none. parse trims and
 * splits on commas and newlines. A 51-character number is reported with type 1.
 */
package belmevo.app.commonbusinesslayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

import java.util.Arrays;

public class TrackNOValidationTest {
    @Test
    public void filterFindsTheNumbersInFreeText() {
        assertEquals("RR123456785CN\nLX987654321DE",
                TrackNOValidation.filter("Your parcel rr123456785cn has shipped; see LX987654321DE, RR123456785CN."));
        assertEquals("", TrackNOValidation.filter("nothing here"));
    }

    @Test
    public void parseSplitsOnSeparatorsAndDropsRepeats() throws Exception {
        assertEquals(Arrays.asList("RR123456785CN", "LX987654321DE"),
                TrackNOValidation.parse(" rr123456785cn,LX987654321DE\nRR123456785CN "));
    }

    @Test
    public void parseReportsTooLongNumbers() {
        StringBuilder number = new StringBuilder();
        for (int i = 0; i < 51; i++) number.append('7');
        try {
            TrackNOValidation.parse(number.toString());
            fail();
        } catch (TrackNOValidation.InvalidInputException e) {
            assertEquals(1, e.getType());
        }
    }
}
