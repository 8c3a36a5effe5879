/*
 * Runs under Robolectric so the app's string lookups have an application to read from. It checks
 * three things: a coded message takes {0} and {1} arguments, an unknown code reads as null, and
 * format fills arguments while a group lists its keys in file order.
 */
package shared.app.locale.text;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import app.lang.strings.TrackStateStrings;
import common.base.tools.context.ApplicationContextProvider;
import core.base.language.strings.NoteStrings;

@RunWith(RobolectricTestRunner.class)
public class ErrorMessagesTest {

    @Before
    public void setUp() {
        // Gives the provider Robolectric's application before any lookup in a test runs.
        ApplicationContextProvider.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void codeMessagesTakeArgumentsAndUnknownCodesReadAsNull() {
        // Plain text replace puts 195 where {0} is and 5 where {1} is.
        String message = ErrorMessages.get("-11010106").replace("{0}", "195").replace("{1}", "5");
        assertEquals("You follow 195 numbers; 5 more can be added", message);
        // The lookup through trackLimit must give the same text as the plain lookup by code.
        assertEquals(ErrorMessages.get("-11010106"), ErrorMessages.trackLimit.forCode("-11010106"));
        // A code with no message gives null instead of throwing.
        assertNull(ErrorMessages.get("-1"));
    }

    @Test
    public void formatFillsArgumentsAndGroupsKeepTheFileOrder() {
        assertEquals("If your plan doesn't show within a few minutes, contact us (code 51).", NoteStrings.resultNote.format("51"));
        // Keys come back in the order the file lists them.
        assertEquals(Arrays.asList("00", "02"), TrackStateStrings.stateName.keys());
    }
}
