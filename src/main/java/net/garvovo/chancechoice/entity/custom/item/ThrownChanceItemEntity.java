/*
 * An entity carrying an item stack that keeps its owner's UUID and name and a side count in three
 * synced data entries, and reports a chance result to the player passed to method_5694. If that
 * player's UUID matches the owner, they get a private flip (sides 2) or roll, plus effects when
 * the stack has the ROLLS_LUCK tag. Any other player gets an "intercepted" message naming the
 * owner, with no effects. The values are registered with defaults in method_5693, set by the full
 * constructor or setOwner, and saved and loaded under "OwnerUUID", "OwnerName" and "Sides".
 */
package net.garvovo.chancechoice.entity.custom.item;

import java.util.UUID;

import net.garvovo.chancechoice.config.Config;
import net.garvovo.chancechoice.entity.ModEntities;
import net.garvovo.chancechoice.item.ModItems;
import net.garvovo.chancechoice.util.ModTags;
import net.garvovo.chancechoice.util.TextHelper;
import net.minecraft.class_11368;
import net.minecraft.class_11372;
import net.minecraft.class_124;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1542;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_3218;
import net.minecraft.class_5250;
import net.minecraft.class_5819;
import net.minecraft.class_8046;

public class ThrownChanceItemEntity extends class_1542 implements class_8046 {
    /**
     * The owner UUID is kept as a string, so the owner check is an exact string comparison against
     * the player's UUID string.
     */
    private static final class_2940<String> OWNER_NAME = class_2945.method_12791(ThrownChanceItemEntity.class,
            class_2943.field_13326);
    private static final class_2940<String> OWNER_UUID = class_2945.method_12791(ThrownChanceItemEntity.class,
            class_2943.field_13326);
    /**
     * A value of 2 selects the heads/tails path; any other value selects a numeric roll bounded by
     * 1 and this value.
     */
    private static final class_2940<Integer> SIDES = class_2945.method_12791(ThrownChanceItemEntity.class,
            class_2943.field_13327);

    public ThrownChanceItemEntity(class_1299<? extends class_1542> type, class_1937 world) {
        super(type, world);
    }

    /**
     * ownerUuid is stored as given, while a null ownerName falls back to "Unknown".
     */
    public ThrownChanceItemEntity(class_1937 world, double x, double y, double z, class_1799 stack, class_1297 thrower, String ownerUuid, String ownerName, int sides) {
        super(ModEntities.THROWN_CHANCE_ITEM_ENTITY, world);
        method_6979(stack);
        method_5814(x, y, z);
        method_5841().method_12778(OWNER_UUID, ownerUuid);
        method_5841().method_12778(OWNER_NAME, ownerName != null ? ownerName : "Unknown");
        method_5841().method_12778(SIDES, sides);
    }

    @Override
    protected void method_5693(class_2945.class_9222 builder) {
        super.method_5693(builder);
        builder.method_56912(OWNER_NAME, "Unknown");
        // A fresh random UUID is the default, so until the full constructor, setOwner or loaded
        // data replaces it, the owner check is very unlikely to match any player.
        builder.method_56912(OWNER_UUID, UUID.randomUUID().toString());
        builder.method_56912(SIDES, 2);
    }

    public String getOwnerUuid() {
        return this.method_5841().method_12789(OWNER_UUID);
    }

    public String getOwnerName() {
        return this.method_5841().method_12789(OWNER_NAME);
    }

    public int getSides() {
        return this.method_5841().method_12789(SIDES);
    }

    /**
     * uuid must be non-null because toString is called on it; a null name becomes "Unknown".
     */
    public void setOwner(UUID uuid, String name) {
        this.method_5841().method_12778(OWNER_UUID, uuid.toString());
        this.method_5841().method_12778(OWNER_NAME, name != null ? name : "Unknown");
    }

    @Override
    public void method_5694(class_1657 player) {
        super.method_5694(player);
        // super runs first for every player, but all messages and effects happen only when the
        // player's world is a class_3218.
        if(player.method_73183() instanceof class_3218 serverWorld) {
            if(player.method_5667().toString().equals(this.method_5841().method_12789(OWNER_UUID))) {
                if(getSides() == 2) {
                    outputRandomSide(player);
                }
                else {
                    outputRandomNumber(player);
                }
            }
            else {
                if(getSides() == 2) {
                    // The intercepted flip draws its own side, independent of any result the owner
                    // might get.
                    class_5250 interceptedFlip = TextHelper.styledTranslatable("item.chancechoice.throwable_chance_item.intercepted_flip",
                            class_2561.method_43470(getOwnerName()).method_27692(class_124.field_1070),
                            this.getRandomSide().method_27692(class_124.field_1065));
                    player.method_7353(interceptedFlip, false);
                }
                else {
                    // Arguments are the owner name, a fresh roll and the side count.
                    class_5250 interceptedRoll = TextHelper.styledTranslatable("item.chancechoice.throwable_chance_item.intercepted_roll",
                            class_2561.method_43470(getOwnerName()).method_27692(class_124.field_1070),
                            class_2561.method_43470(String.valueOf(getRandomNumber())).method_27692(class_124.field_1065),
                            class_2561.method_43470(String.valueOf(getSides())).method_27692(class_124.field_1067));
                    player.method_7353(interceptedRoll, false);
                }
            }
        }
    }

    private void outputRandomSide(class_1657 player) {
        if(player.method_73183() instanceof class_3218 serverWorld) {
            class_5250 side = this.getRandomSide();
            // The displayed argument is taken from side.method_27661(), while side itself is what
            // the key checks below read.
            class_5250 text = TextHelper.styledTranslatable("item.chancechoice.throwable_chance_item.private_flip",
                side.method_27661().method_27692(class_124.field_1065));

            player.method_7353(text, false);

            // The translation key is part of the text's string form
            if(side.toString().contains("tails") && this.method_6983().method_31573(ModTags.Items.ROLLS_LUCK)) {
                // Both effects use the configured duration and 2 as their third argument, the same
                // as every other effect in this class.
                player.method_6092(new class_1293(class_1294.field_5908, Config.gameMasterItemsEffectDurationTicks, 2));
                player.method_6092(new class_1293(class_1294.field_5901, Config.gameMasterItemsEffectDurationTicks, 2));
            }

            if(side.toString().contains("heads") && this.method_6983().method_31573(ModTags.Items.ROLLS_LUCK)) {
                player.method_6092(new class_1293(class_1294.field_5926, Config.gameMasterItemsEffectDurationTicks, 2));
                player.method_6092(new class_1293(class_1294.field_5917, Config.gameMasterItemsEffectDurationTicks, 2));
            }
        }
    }

    private void outputRandomNumber(class_1657 player) {
        if(player.method_73183() instanceof class_3218 serverWorld) {
            int roll = this.getRandomNumber();

            class_5250 text = TextHelper.styledTranslatable("item.chancechoice.throwable_chance_item.private_roll",
                    class_2561.method_43470(String.valueOf(roll)).method_27692(class_124.field_1065),
                    class_2561.method_43470(String.valueOf(this.getSides())).method_27692(class_124.field_1067));

            player.method_7353(text, false);

            // With sides 20, a roll of 1 gives the field_5908/field_5901 pair, 20 gives the
            // field_5926/field_5917 pair, and 2 to 19 give none. With sides 1, the roll always
            // equals 1 and the side count, so both pairs apply.
            if(roll == 1 && this.method_6983().method_31573(ModTags.Items.ROLLS_LUCK)) {
                player.method_6092(new class_1293(class_1294.field_5908, Config.gameMasterItemsEffectDurationTicks, 2));
                player.method_6092(new class_1293(class_1294.field_5901, Config.gameMasterItemsEffectDurationTicks, 2));
            }

            if(roll == this.getSides() && this.method_6983().method_31573(ModTags.Items.ROLLS_LUCK)) {
                player.method_6092(new class_1293(class_1294.field_5926, Config.gameMasterItemsEffectDurationTicks, 2));
                player.method_6092(new class_1293(class_1294.field_5917, Config.gameMasterItemsEffectDurationTicks, 2));
            }
        }
    }

    private class_5250 getRandomSide() {
        // A fresh class_5819 from method_43047 is drawn between 0 and 1; 1 maps to the heads key,
        // anything else to tails.
        int side = class_5819.method_43047().method_39332(0, 1);
        if(side == 1) {
            return class_2561.method_43471("item.chancechoice.throwable_chance_item.heads");
        }
        else {
            return class_2561.method_43471("item.chancechoice.throwable_chance_item.tails");
        }
    }

    private int getRandomNumber() {
        // This uses the same draw as getRandomSide, bounded by 1 and the current side count.
        return class_5819.method_43047().method_39332(1, getSides());
    }

    @Override
    public void method_5773() {
        super.method_5773();
        // Removal is decided only when method_8608 is false.
        if(this.method_73183().method_8608()) {
            return;
        }

        class_1799 stack = this.method_6983();
        // When method_5809 or method_5771 is true, the entity removes itself through method_31472,
        // unless its stack is COIN_NETHERITE.
        if((this.method_5809() || this.method_5771()) && !stack.method_31574(ModItems.COIN_NETHERITE)) {
            this.method_31472();
            return;
        }
    }

    @Override
    public void method_5651(class_11368 view) {
        super.method_5651(view);
        // Each key is read only when present, so a missing key keeps the value from method_5693 or
        // the constructor.
        if(view.method_71441("OwnerUUID").isPresent()) {
            this.method_5841().method_12778(OWNER_UUID, view.method_71428("OwnerUUID", UUID.randomUUID().toString()));
        }
        if(view.method_71441("OwnerName").isPresent()) {
            this.method_5841().method_12778(OWNER_NAME, view.method_71428("OwnerName", "Unknown Owner"));
        }
        if(view.method_71439("Sides").isPresent()) {
            this.method_5841().method_12778(SIDES, view.method_71424("Sides", 2));
        }
    }

    @Override
    public void method_5647(class_11372 view) {
        super.method_5647(view);
        // Values are written under the same keys that method_5651 reads back.
        if(this.method_5841().method_12789(OWNER_UUID) != null) {
            view.method_71469("OwnerUUID", this.method_5841().method_12789(OWNER_UUID));
        }
        if(this.method_5841().method_12789(OWNER_NAME) != null) {
            view.method_71469("OwnerName", this.method_5841().method_12789(OWNER_NAME));
        }
        if(this.method_5841().method_12789(SIDES) != null) {
            view.method_71465("Sides", this.method_5841().method_12789(SIDES));
        }
    }
}
