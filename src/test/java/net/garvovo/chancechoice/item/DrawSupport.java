package net.garvovo.chancechoice.item;

import java.util.ArrayList;
import java.util.List;

import net.garvovo.chancechoice.ModTestSupport;
import net.garvovo.chancechoice.block.entity.custom.ChanceTableBlockEntity;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_3222;

/** Draws as the host makes them: in the air, or on a chance table placed in the overworld. */
final class DrawSupport {
    /**
     * Tables start at x 8004 and move 4 blocks per call, so no two tables made here share a
     * position.
     */
    private static int nextX = 8000;

    private DrawSupport() {}

    /** A chance table at a fresh overworld position, with the given players linked. */
    static synchronized ChanceTableBlockEntity table(class_3222... linked) {
        // synchronized keeps the read and add of nextX together, so parallel calls still get
        // distinct positions.
        return ModTestSupport.table(ModTestSupport.overworld(), new class_2338(nextX += 4, 64, 8000), linked);
    }

    static class_1269 useInAir(class_3222 player, class_1799 stack) {
        // The item's use runs for the main hand, so the stack must be in that hand before the
        // call.
        player.method_6122(class_1268.field_5808, stack);
        return stack.method_7909().method_7836(player.method_51469(), player, class_1268.field_5808);
    }

    static class_1269 useOn(class_3222 player, class_1268 hand, class_1799 stack, ChanceTableBlockEntity table) {
        return stack.method_7909().method_7884(ModTestSupport.useContext(player, hand, stack, table.method_11016()));
    }

    /** The shipped lines of a chance_output file, without blank and comment lines. */
    static List<String> lines(String file) throws Exception {
        List<String> lines = new ArrayList<>();
        try (var in = DrawSupport.class.getResourceAsStream("/data/chancechoice/chance_output/" + file)) {
            // Splits on "\n" only; a trailing "\r" from Windows line endings is removed by the
            // trim below.
            for (String line : new String(in.readAllBytes(), "UTF-8").split("\n")) {
                if (!line.isBlank() && !line.trim().startsWith("#")) lines.add(line.trim());
            }
        }
        return lines;
    }
}
