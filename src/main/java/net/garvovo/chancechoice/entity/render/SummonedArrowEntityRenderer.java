/*
 * A client-side renderer for SummonedArrowEntity that returns one fixed texture,
 * chancechoice:textures/entity/projectiles/summoned_arrow.png, for every state. method_55269
 * supplies a new empty class_9999 each time.
 */
package net.garvovo.chancechoice.entity.render;

import net.garvovo.chancechoice.entity.custom.SummonedArrowEntity;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2960;
import net.minecraft.class_5617;
import net.minecraft.class_876;
import net.minecraft.class_9999;

@Environment(EnvType.CLIENT)
public class SummonedArrowEntityRenderer extends class_876<SummonedArrowEntity, class_9999> {
    public static final class_2960 TEXTURE = class_2960.method_60655("chancechoice", "textures/entity/projectiles/summoned_arrow.png");

    public SummonedArrowEntityRenderer(class_5617.class_5618 context) {
        super(context);
    }

    @Override
    protected class_2960 method_4120(class_9999 state) {
        return TEXTURE;
    }

    @Override
    public class_9999 method_55269() {
        return new class_9999();
    }
}
