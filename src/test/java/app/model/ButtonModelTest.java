package app.model;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class ButtonModelTest {

    @Test
    public void copyWithoutDeviceCanBeHashed() {
        ButtonModel button = new ButtonModel(1, "Button 1", null, 1, 1, "C0:FF:EE:00:00:01", true);
        // mask 95 keeps every field but the device id, which becomes null
        ButtonModel detached = ButtonModel.copy(button, null, null, 0, false, 95);
        assertEquals(detached.hashCode(), ButtonModel.copy(detached, null, null, 0, false, 127).hashCode());
    }
}
