/*
 * Takes one SoulData through a gain, a loss and an oversized loss, checking it after each step.
 */
package com.mirotor.skillissueclasses;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.mirotor.skillissueclasses.capability.SoulData;

import org.junit.jupiter.api.Test;

/** Soul levels at the default costs: 100 x 1.25^level, so 125, 156, 195 and 244 for levels 1 to 4. */
class SoulDataTest {
    @Test
    void soulsRiseAndFallAcrossLevelsAndNeverBelowZero() {
        SoulData souls = new SoulData();
        // 500 - 125 - 156 - 195 = 24, giving level 3 with 24 left.
        souls.addSoulExperience(500);
        assertEquals(3, souls.getSoulLevel());
        assertEquals(24, souls.getSoulExperience());
        assertEquals(500, souls.getTotalSoulExperience());

        // 24 - 100 = -76, which borrows from the level 3 cost: level 2 with 195 - 76 = 119.
        souls.addSoulExperience(-100);
        assertEquals(2, souls.getSoulLevel());
        assertEquals(119, souls.getSoulExperience());

        souls.addSoulExperience(-1000);
        assertEquals(0, souls.getSoulLevel());
        assertEquals(0, souls.getSoulExperience());
    }
}
