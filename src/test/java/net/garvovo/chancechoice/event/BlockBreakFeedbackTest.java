package net.garvovo.chancechoice.event;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;

import java.util.List;

import net.garvovo.chancechoice.ModTestSupport;
import net.garvovo.chancechoice.block.entity.custom.ChanceTableBlockEntity;
import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_7923;

import org.junit.jupiter.api.Test;

class BlockBreakFeedbackTest {

    @Test
    void breakingAnotherBlockOrATableWithNoLinksSendsNothing() {
        class_3218 world = ModTestSupport.overworld();
        class_3222 player = ModTestSupport.player(world, "i11_breaker");
        class_2248 table = class_7923.field_41175.method_63535(class_2960.method_60655("chancechoice", "chance_table"));

        class_2338 tablePos = new class_2338(1100, 64, 1100);
        breakBlock(world, player, tablePos, table.method_9564(), ChanceTableBlockEntity.class);
        breakBlock(world, player, tablePos.method_10084(), class_2246.field_10566.method_9564(), null);

        assertEquals(List.of(), ModTestSupport.chatKeys(player));
        assertEquals(List.of(), ModTestSupport.overlayKeys(player));
    }

    // As the host does: the block is removed, then AFTER gets its old state and block entity.
    private static void breakBlock(class_3218 world, class_3222 player, class_2338 pos, class_2680 state,
            Class<?> blockEntityType) {
        world.method_8501(pos, state);
        class_2586 blockEntity = world.method_8321(pos);
        if (blockEntityType != null) assertInstanceOf(blockEntityType, blockEntity);
        world.method_8651(pos, false, player);
        PlayerBlockBreakEvents.AFTER.invoker().afterBlockBreak(world, player, pos, state, blockEntity);
    }
}
