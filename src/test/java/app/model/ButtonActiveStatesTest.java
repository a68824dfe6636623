/*
 * Checks that ButtonActiveStates packs its flags as bits over a base of 0x7000 and writes the
 * 16-bit value low byte first.
 */
package app.model;

import org.junit.Test;

import static org.junit.Assert.assertArrayEquals;

public class ButtonActiveStatesTest {

    @Test
    public void toBytesSetsOneBitPerStateOverBase7000LowByteFirst() {
        // With no flags set, only the base remains: 0x7000 is written as 00 70.
        assertArrayEquals(new byte[]{0x00, 0x70}, new ButtonActiveStates().toBytes());
        assertArrayEquals(new byte[]{0x02, 0x70}, new ButtonActiveStates(true, false, false, false, false, false, false, false, false, false, false).toBytes());
        assertArrayEquals(new byte[]{0x05, 0x70}, new ButtonActiveStates(false, true, true, false, false, false, false, false, false, false, false).toBytes());
        assertArrayEquals(new byte[]{0x12, 0x70}, new ButtonActiveStates(true, false, false, true, false, false, false, false, false, false, false).toBytes());
        // The last eight flags fill bits 4 to 11: 0x7000 | 0x0FF0 = 0x7FF0, written as F0 7F.
        assertArrayEquals(new byte[]{(byte) 0xF0, 0x7F}, new ButtonActiveStates(false, false, false, true, true, true, true, true, true, true, true).toBytes());
    }
}
