// Stand-in for Minecraft's Resource (intermediary class_3298).
package net.minecraft;

import java.io.IOException;
import java.io.InputStream;

public class class_3298 {
    private final class_7367<InputStream> inputSupplier;

    public class_3298(class_7367<InputStream> inputSupplier) {
        this.inputSupplier = inputSupplier;
    }

    public InputStream method_14482() throws IOException {
        return inputSupplier.get();
    }
}
