/*
 * Checks stepping and emptiness of IntProgression and IntRange, reading values through their
 * Iterable form with values(): where stepping stops short of the end bound, negative steps, a
 * range ending at Integer.MAX_VALUE, and empty progressions comparing equal.
 */
package app.ranges;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class ProgressionTest {
    private static List<Integer> values(Iterable<Integer> progression) {
        List<Integer> out = new ArrayList<>();
        for (int v : progression) out.add(v);
        return out;
    }

    @Test
    public void stepsStopAtTheLastReachableValue() {
        assertEquals(Arrays.asList(1, 4, 7, 10), values(new IntProgression(1, 10, 3)));
        // 1, 4, 7, then 10 would pass 9, so 7 is the last value.
        assertEquals(7, new IntProgression(1, 9, 3).getLast());
        assertEquals(Arrays.asList(10, 6, 2), values(new IntProgression(10, 1, -4)));
        assertEquals(Arrays.asList(1, 2, 3), values(new IntRange(1, 3)));
        // Iteration must end at MAX_VALUE; one more step would overflow to Integer.MIN_VALUE, and
        // only two values are expected.
        assertEquals(Arrays.asList(Integer.MAX_VALUE - 1, Integer.MAX_VALUE), values(new IntRange(Integer.MAX_VALUE - 1, Integer.MAX_VALUE)));
        assertThrows(IllegalArgumentException.class, () -> new IntProgression(1, 10, 0));
    }

    @Test
    public void emptyProgressionsAreEqualAndYieldNothing() {
        assertTrue(new IntRange(1, 0).isEmpty());
        assertTrue(new IntProgression(1, 10, -1).isEmpty());
        assertFalse(new IntProgression(5, 5, 2).isEmpty());
        assertEquals(IntRange.Companion.getEMPTY(), new IntRange(5, 3));
        // Both are empty (3 > 1 and 0 > -4 with a rising step), so they are equal even though
        // their bounds differ.
        assertEquals(new IntProgression(3, 1, 1), new IntProgression(0, -4, 2));
        assertTrue(values(new IntRange(2, 1)).isEmpty());
    }
}
