/*
 * A block with a ChanceTableBlockEntity. When used with an empty main hand on the server, it tells
 * the player how many players are linked to the table and whether they are one of them, and it
 * shows linked members the names. The block entity supplies both the names, looked up through the
 * server, and the linked UUIDs, and the block only formats the chat message. Every use, messaged
 * or not, ends in the parent class's handling, and ticking is handed to
 * ChanceTableBlockEntity.tick.
 */
package net.garvovo.chancechoice.block.custom;

import com.mojang.serialization.MapCodec;

import java.util.List;

import net.garvovo.chancechoice.block.entity.ModBlockEntities;
import net.garvovo.chancechoice.block.entity.custom.ChanceTableBlockEntity;
import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2237;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5558;

import org.jetbrains.annotations.Nullable;

public class ChanceTableBlock extends class_2237 {
    /**
     * Codec built from the settings constructor, returned by method_53969.
     */
    public static final MapCodec<ChanceTableBlock> CODEC = method_54094(ChanceTableBlock::new);

    public ChanceTableBlock(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    public MapCodec<ChanceTableBlock> method_53969() {
        return CODEC;
    }

    @Override
    protected class_1269 method_55765(class_1799 stack, class_2680 state, class_1937 world, class_2338 pos, class_1657 player,
                                         class_1268 hand, class_3965 hit) {

                // Make sure player holds nothing before performing checked action
                if(stack.method_7960()) { // Player is holding nothing located in their main hand
                    // Only main-hand uses send a message, so an empty off hand on its own does
                    // nothing here.
                    if(hand == class_1268.field_5808) {
                        // Client-side calls fail this check and go straight to super. On the
                        // server, the block entity at pos is cast to ChanceTableBlockEntity
                        // without a type check, so this relies on the block always carrying that
                        // entity, which method_10123 creates.
                        if(world instanceof class_3218 serverWorld && player instanceof class_3222 serverPlayer) {
                            // Gets block entity data
                            ChanceTableBlockEntity chanceTable = ((ChanceTableBlockEntity) world.method_8321(pos));
                            // Grabs list of linked player names
                            List<String> playerList = chanceTable.getLinkedPlayerNames(serverWorld.method_8503());

                            // An empty name list skips both membership checks and sends the
                            // no_players message instead.
                            if (!playerList.isEmpty()) {
                                // Membership is tested against the linked UUIDs, while the count
                                // and names shown come from the name list.
                                if (chanceTable.getLinkedUUIDs().contains(serverPlayer.method_5667())) {
                                    // A count of one picks the .single translation key; apart from
                                    // that key, both branches build the same message.
                                    if (playerList.size() == 1) {
                                        serverPlayer.method_7353(class_2561.method_43470(String.valueOf(playerList.size()))
                                                .method_27695(class_124.field_1065, class_124.field_1056)
                                                .method_10852(class_2561.method_43470(" "))
                                                .method_10852(class_2561.method_43471("block.chancechoice.chance_table.on_player_list.single").method_27695(class_124.field_1068, class_124.field_1056))
                                                .method_10852(class_2561.method_43470(" "))
                                                .method_10852(class_2561.method_43470(playerList.toString().replace("[", "").replace("]", ""))
                                                        .method_27695(class_124.field_1065, class_124.field_1056)), false);
                                    } else {
                                        // For names [a, b] the message is "2", a space, the
                                        // translated on_player_list text, a space, then "a, b".
                                        // List.toString joins the names with ", " and the brackets
                                        // are removed.
                                        serverPlayer.method_7353(class_2561.method_43470(String.valueOf(playerList.size()))
                                                .method_27695(class_124.field_1065, class_124.field_1056)
                                                .method_10852(class_2561.method_43470(" "))
                                                .method_10852(class_2561.method_43471("block.chancechoice.chance_table.on_player_list").method_27695(class_124.field_1068, class_124.field_1056))
                                                .method_10852(class_2561.method_43470(" "))
                                                .method_10852(class_2561.method_43470(playerList.toString().replace("[", "").replace("]", ""))
                                                        .method_27695(class_124.field_1065, class_124.field_1056)), false);
                                    }
                                } else {
                                    // Players who are not linked see only the count and the text,
                                    // with no names.
                                    if (playerList.size() == 1) {
                                        serverPlayer.method_7353(class_2561.method_43470(String.valueOf(playerList.size()))
                                                .method_27695(class_124.field_1065, class_124.field_1056)
                                                .method_10852(class_2561.method_43470(" "))
                                                .method_10852(class_2561.method_43471("block.chancechoice.chance_table.not_on_player_list.single").method_27695(class_124.field_1068, class_124.field_1056)), false);
                                    } else {
                                        serverPlayer.method_7353(class_2561.method_43470(String.valueOf(playerList.size()))
                                                .method_27695(class_124.field_1065, class_124.field_1056)
                                                .method_10852(class_2561.method_43470(" "))
                                                .method_10852(class_2561.method_43471("block.chancechoice.chance_table.not_on_player_list").method_27695(class_124.field_1068, class_124.field_1056)), false);
                                    }
                                }
                            } else {
                                serverPlayer.method_7353(class_2561.method_43471("block.chancechoice.chance_table.no_players")
                                        .method_27692(class_124.field_1056), false);
                            }
                        }
                    }
                }

        // Reached on every path, including after a message, so the result returned is always the
        // parent's.
        return super.method_55765(stack, state, world, pos, player, hand, hit);
    }


    @Nullable
    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        // Each placed table gets a new block entity built for its position and state.
        return new ChanceTableBlockEntity(pos, state);
    }

    @Nullable
    @Override
    public <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type) {
        // The world side is not checked, so ChanceTableBlockEntity::tick is offered for whichever
        // world asks, matched against the CHANCE_TABLE_BE type.
        return method_31618(type, ModBlockEntities.CHANCE_TABLE_BE, ChanceTableBlockEntity::tick);
    }
}
