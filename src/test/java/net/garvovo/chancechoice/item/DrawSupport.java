package net.garvovo.chancechoice.item;

import java.util.ArrayList;
import java.util.List;

import net.garvovo.chancechoice.ModTestSupport;
import net.garvovo.chancechoice.block.ModBlocks;
import net.garvovo.chancechoice.block.entity.custom.ChanceTableBlockEntity;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1799;
import net.minecraft.class_1838;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3965;
import net.minecraft.class_5250;

/** Draws as the host makes them: in the air, or on a chance table placed in the overworld. */
final class DrawSupport {
    private static int nextX = 8000;

    private DrawSupport() {}

    /** A chance table at a fresh overworld position, with the given players linked. */
    static synchronized ChanceTableBlockEntity table(class_3222... linked) {
        class_3218 world = ModTestSupport.overworld();
        class_2338 pos = new class_2338(nextX += 4, 64, 8000);
        world.method_8501(pos, ModBlocks.CHANCE_TABLE.method_9564());
        ChanceTableBlockEntity table = (ChanceTableBlockEntity) world.method_8321(pos);
        for (class_3222 player : linked) table.linkPlayer(player);
        return table;
    }

    static class_1269 useInAir(class_3222 player, class_1799 stack) {
        player.method_6122(class_1268.field_5808, stack);
        return stack.method_7909().method_7836(player.method_51469(), player, class_1268.field_5808);
    }

    static class_1269 useOn(class_3222 player, class_1268 hand, class_1799 stack, ChanceTableBlockEntity table) {
        player.method_6122(hand, stack);
        class_2338 pos = table.method_11016();
        class_3965 hit = new class_3965(pos.method_61082(), class_2350.field_11036, pos, false);
        return stack.method_7909().method_7884(new class_1838(player, hand, hit));
    }

    /** The arguments of the player's last chat message. */
    static Object[] lastArgs(class_3222 player) {
        return args(player.chatMessages.get(player.chatMessages.size() - 1));
    }

    static Object[] args(class_2561 text) {
        return ((class_5250) text).getArgs();
    }

    /** The shipped lines of a chance_output file, without blank and comment lines. */
    static List<String> lines(String file) throws Exception {
        List<String> lines = new ArrayList<>();
        try (var in = DrawSupport.class.getResourceAsStream("/data/chancechoice/chance_output/" + file)) {
            for (String line : new String(in.readAllBytes(), "UTF-8").split("\n")) {
                if (!line.isBlank() && !line.trim().startsWith("#")) lines.add(line.trim());
            }
        }
        return lines;
    }
}
