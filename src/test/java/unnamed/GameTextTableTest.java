/*
 * Checks that formatDayLabel gives null until SplashCanvas.table entry 14 holds the set value,
 * while GameStrings.formatDay gives the label without it.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

public class GameTextTableTest {

    @Test
    public void dayLabelOnlyOnceTheSplashHasDecodedItsEntry() {
        int kept = SplashCanvas.table[14];
        assertNull(GameTextTable.formatDayLabel(3));
        try {
            SplashCanvas.table[14] = 42793;
            assertEquals("第3日", GameTextTable.formatDayLabel(3));
        } finally {
            // The table is static, so the entry is restored for other tests.
            SplashCanvas.table[14] = kept;
        }
        assertEquals("第3日", GameStrings.formatDay(3));
    }
}
