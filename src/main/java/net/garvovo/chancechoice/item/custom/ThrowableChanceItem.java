/*
 * Coins and dice produce a random result in three ways, all on the server. Using one in the off
 * hand sends the user a private flip or roll. Using one in the main hand throws a one-count stack
 * as a projectile carrying the side count. Using one in the main hand on a chance table broadcasts
 * the result to the table's linked players and, if the user is not linked, to the user as well.
 * getRandomSide supplies the result when sides is 2 and getRandomNumber otherwise, and stacks
 * tagged ROLLS_LUCK also give the user status effects on an extreme result. Item tags choose which
 * sound plays.
 */
package net.garvovo.chancechoice.item.custom;

import java.util.UUID;

import net.garvovo.chancechoice.block.ModBlocks;
import net.garvovo.chancechoice.block.entity.custom.ChanceTableBlockEntity;
import net.garvovo.chancechoice.config.Config;
import net.garvovo.chancechoice.entity.custom.ThrownChanceItemProjectileEntity;
import net.garvovo.chancechoice.network.TotemAnimationS2CPacket;
import net.garvovo.chancechoice.util.ModTags;
import net.garvovo.chancechoice.util.TextHelper;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1838;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_5250;
import net.minecraft.class_5819;

public class ThrowableChanceItem extends class_1792 {

    /**
     * A value of 2 means a coin flip; any other value means a numbered roll from 1 to sides,
     * except that the off-hand path sends no message below 3.
     */
    private final int sides;

    public ThrowableChanceItem(class_1792.class_1793 settings, int sides) {
        super(settings);
        this.sides = sides;
    }

    public int getSides() {
        return sides;
    }

    /**
     * Both branches require the server side, so on the client this falls through to field_5811.
     */
    @Override
    public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 itemStack = user.method_5998(hand);

        // Off hand rolls privately, main hand throws the item
        if (!world.method_8608() && hand == class_1268.field_5810) {
            // A coin or dice tag plays its own sound only when ROLLS_LUCK is absent, and
            // ROLLS_LUCK plays a third sound instead. A stack tagged as both coin and dice plays
            // two sounds.
            if (itemStack.method_31573(ModTags.Items.COINS) && !itemStack.method_31573(ModTags.Items.ROLLS_LUCK)) world.method_45447(null, user.method_24515(), class_3417.field_14627, class_3419.field_15254);
            if (itemStack.method_31573(ModTags.Items.DICE) && !itemStack.method_31573(ModTags.Items.ROLLS_LUCK)) world.method_45447(null, user.method_24515(), class_3417.field_15145, class_3419.field_15254);
            if (itemStack.method_31573(ModTags.Items.ROLLS_LUCK)) world.method_45447(null, user.method_24515(), class_3417.field_26944, class_3419.field_15254);
            // With sides below 2 neither message is sent, but the sound still plays and
            // field_52422 is still returned.
            if (sides == 2) user.method_7353(TextHelper.styledTranslatable("item.chancechoice.throwable_chance_item.private_flip", getRandomSide(user, itemStack).method_27661().method_27692(class_124.field_1065)), false);
            if (sides > 2) user.method_7353(TextHelper.styledTranslatable("item.chancechoice.throwable_chance_item.private_roll", class_2561.method_43470(String.valueOf(getRandomNumber(user, itemStack))).method_27692(class_124.field_1065), class_2561.method_43470(String.valueOf(sides)).method_27692(class_124.field_1067)), false);
            return class_1269.field_52422;
        } else if (!world.method_8608() && hand == class_1268.field_5808) {
            // Pitch is 0.5 divided by a random factor in [0.8, 1.2). A draw of 0.5 gives 0.5/1.0 =
            // 0.5, and the ends of the range give about 0.625 and 0.417.
            world.method_43128(null, user.method_23317(), user.method_23318(), user.method_23321(), class_3417.field_14873, class_3419.field_15254, 0.5f, 0.5f / (world.method_8409().method_43057() * 0.4f + 0.8f));
            ThrownChanceItemProjectileEntity chanceProjectile = new ThrownChanceItemProjectileEntity(world, user, itemStack, true);
            // The projectile receives a one-count stack from method_46651, while the held stack is
            // shrunk separately further down.
            chanceProjectile.method_16940(itemStack.method_46651(1));

            // The side count comes from the stack's item. Owner uuid and name are stored before
            // launch.
            if (itemStack.method_7909() instanceof ThrowableChanceItem tci) chanceProjectile.setSides(tci.getSides());
            chanceProjectile.setOwner(user.method_5667(), user.method_5820());
            // Launches along the user's pitch and yaw with speed 0.5 and divergence 1.0, then adds
            // the projectile to the world.
            chanceProjectile.method_24919(user, user.method_36455(), user.method_36454(), 0.0f, 0.5f, 1.0f);
            world.method_8649(chanceProjectile);

            // Outside creative mode one item is taken from the main-hand stack, which is the stack
            // just thrown, since this branch requires the main hand.
            if (!user.method_31549().field_7477) user.method_6047().method_7934(1);
            return class_1269.field_52422;
        }
        return class_1269.field_5811;
    }

    @Override
    public class_1269 method_7884(class_1838 context) {
        class_1937 world = context.method_8045();
        class_2338 pos = context.method_8037();
        class_1657 user = context.method_8036();
        class_2680 state = context.method_8045().method_8320(pos);

        // Continues only for a server-side, main-hand use by a server player on a chance table
        // whose block entity is a ChanceTableBlockEntity; every other case returns field_5811.
        if (state.method_26204() != ModBlocks.CHANCE_TABLE || context.method_20287() != class_1268.field_5808 || user == null || world.method_8608() || !(user instanceof class_3222 serverUser) || !(world.method_8321(pos) instanceof ChanceTableBlockEntity be)) return class_1269.field_5811;

        // A locked table refuses players not linked to it: they get an overlay message and a
        // sound, and no roll, cooldown or packet follows.
        if (!be.isLinked(serverUser) && be.isLocked()) {
            serverUser.method_7353(
                    class_2561.method_43471("block.chancechoice.chance_table.on_roll_when_locked"), true);
            world.method_8396(
                    null, pos, class_3417.field_14808, class_3419.field_15245, 1f, 1f);
            return class_1269.field_5811;
        }

        // Before rolling, the user is sent a TotemAnimationS2CPacket with a one-count stack, and
        // the held stack goes on cooldown for chanceTableItemUseCooldownTicks. The item is not
        // consumed.
        ServerPlayNetworking.send(serverUser, new TotemAnimationS2CPacket(context.method_8041().method_46651(1)));
        user.method_7357().method_62835(context.method_8041(), Config.chanceTableItemUseCooldownTicks);

        if (context.method_8041().method_31573(ModTags.Items.COINS) && !context.method_8041().method_31573(ModTags.Items.ROLLS_LUCK)) world.method_45447(null, user.method_24515(), class_3417.field_14627, class_3419.field_15254);
        if (context.method_8041().method_31573(ModTags.Items.DICE) && !context.method_8041().method_31573(ModTags.Items.ROLLS_LUCK)) world.method_45447(null, user.method_24515(), class_3417.field_15145, class_3419.field_15254);
        if (context.method_8041().method_31573(ModTags.Items.ROLLS_LUCK)) world.method_45447(null, user.method_24515(), class_3417.field_26944, class_3419.field_15254);

        // One side is drawn and the same text is used in both the broadcast and the private
        // message, so the two always agree.
        if (sides == 2) {
            class_2561 randomSide = getRandomSide(user, context.method_8041().method_7972());

            class_5250 publicFlip = TextHelper.styledTranslatable(
                    "item.chancechoice.throwable_chance_item.public_flip",
                    class_2561.method_43470(user.method_5820()).method_27692(class_124.field_1070),
                    randomSide.method_27661().method_27692(class_124.field_1065));

            // Each linked uuid is looked up in this world, and a uuid that does not resolve to a
            // server player is skipped.
            for (UUID uuid : be.getLinkedUUIDs()) {
                class_1657 player = world.method_18470(uuid);
                if (player instanceof class_3222 serverPlayer) serverPlayer.method_7353(publicFlip, false);
            }

            // Only an unlinked user needs the private form; a linked user already received the
            // broadcast and gets no duplicate.
            if (!be.getLinkedUUIDs().contains(user.method_5667()))
                user.method_7353(
                        TextHelper.styledTranslatable(
                                "item.chancechoice.throwable_chance_item.private_flip",
                                randomSide.method_27661().method_27692(class_124.field_1065)),
                        false);
            return class_1269.field_5812;
        }

        // Every side count other than 2 reaches this point, including 1, which always rolls 1.
        int randomNumber = getRandomNumber(user, context.method_8041());

        class_5250 publicRoll =
                TextHelper.styledTranslatable(
                        "item.chancechoice.throwable_chance_item.public_roll",
                        class_2561.method_43470(user.method_5820()).method_27692(class_124.field_1070),
                        class_2561.method_43470(String.valueOf(randomNumber)).method_27692(class_124.field_1065),
                        class_2561.method_43470(String.valueOf(sides)).method_27692(class_124.field_1067));

        for (UUID uuid : be.getLinkedUUIDs()) {
            class_1657 player = world.method_18470(uuid);
            if (player instanceof class_3222 serverPlayer) serverPlayer.method_7353(publicRoll, false);
        }

        if (!be.getLinkedUUIDs().contains(user.method_5667()))
            user.method_7353(
                    TextHelper.styledTranslatable(
                            "item.chancechoice.throwable_chance_item.private_roll",
                            class_2561.method_43470(String.valueOf(randomNumber)).method_27692(class_124.field_1065),
                            class_2561.method_43470(String.valueOf(sides)).method_27692(class_124.field_1067)),
                    false);
        return class_1269.field_5812;
    }

    /**
     * Draws 0 or 1 from a new random source, with both bounds inclusive: 0 is tails and 1 is
     * heads. For ROLLS_LUCK stacks each side also applies its own pair of effects at amplifier 2
     * for gameMasterItemsEffectDurationTicks.
     */
    private class_2561 getRandomSide(class_1657 user, class_1799 itemStack) {
        int side = class_5819.method_43047().method_39332(0, 1);

        if (side == 0) {
            if (itemStack.method_31573(ModTags.Items.ROLLS_LUCK)) {
                user.method_6092(new class_1293(class_1294.field_5908, Config.gameMasterItemsEffectDurationTicks, 2));
                user.method_6092(new class_1293(class_1294.field_5901, Config.gameMasterItemsEffectDurationTicks, 2));
            }
            return class_2561.method_43471("item.chancechoice.throwable_chance_item.tails");
        } else {
            if (itemStack.method_31573(ModTags.Items.ROLLS_LUCK)) {
                user.method_6092(new class_1293(class_1294.field_5926, Config.gameMasterItemsEffectDurationTicks, 2));
                user.method_6092(new class_1293(class_1294.field_5917, Config.gameMasterItemsEffectDurationTicks, 2));
            }
            return class_2561.method_43471("item.chancechoice.throwable_chance_item.heads");
        }
    }

    /**
     * Draws from 1 to sides inclusive. For ROLLS_LUCK stacks, a 1 applies the same effect pair as
     * tails and a roll equal to sides applies the pair used for heads. With sides of 1 both checks
     * match, so all four effects are applied.
     */
    private int getRandomNumber(class_1657 user, class_1799 itemStack) {
        int i = class_5819.method_43047().method_39332(1, sides);

        if (i == 1 && itemStack.method_31573(ModTags.Items.ROLLS_LUCK)) {
            user.method_6092(new class_1293(class_1294.field_5908, Config.gameMasterItemsEffectDurationTicks, 2));
            user.method_6092(new class_1293(class_1294.field_5901, Config.gameMasterItemsEffectDurationTicks, 2));
        }
        if (i == sides && itemStack.method_31573(ModTags.Items.ROLLS_LUCK)) {
            user.method_6092(new class_1293(class_1294.field_5926, Config.gameMasterItemsEffectDurationTicks, 2));
            user.method_6092(new class_1293(class_1294.field_5917, Config.gameMasterItemsEffectDurationTicks, 2));
        }
        return i;
    }
}
