/*
 * Adds two chance-based rewards to loot tables picked by substring lists in Config. Tables that
 * match a list but none of Config.internalUseSingletonLootTables get an extra pool when the table
 * is built, through MODIFY. Tables that match both lists are handled per drop in MODIFY_DROPS
 * instead, where each non-empty stack may be swapped for the result of a roll. rollGameMasterItem
 * and rollPuzzleBox share one chance rule: the base chance plus 0.01 per point of the context's
 * luck.
 */
package net.garvovo.chancechoice.loot;

import java.util.ArrayList;
import java.util.List;

import net.garvovo.chancechoice.config.Config;
import net.garvovo.chancechoice.item.ModItems;
import net.garvovo.chancechoice.util.ModTags;
import net.fabricmc.fabric.api.loot.v3.LootTableEvents;
import net.minecraft.class_1799;
import net.minecraft.class_219;
import net.minecraft.class_44;
import net.minecraft.class_47;
import net.minecraft.class_55;
import net.minecraft.class_5819;
import net.minecraft.class_77;
import net.minecraft.class_91;

public class ModLootRegistry {
	public static void registerLootTableEvents() {
		LootTableEvents.MODIFY.register((registryKey, builder, lootTableSource, wrapperLookup) -> {
			String lootPath = registryKey.method_29177().toString();

			// Matching is by substring of the table id, so one Config entry can cover many tables.
			// The singleton check makes this branch and the matching MODIFY_DROPS branch mutually
			// exclusive.
			if (Config.gameMasterItemsLootTables.stream().anyMatch(lootPath::contains) && !Config.internalUseSingletonLootTables.stream().anyMatch(lootPath::contains)) {
				// A single roll over the ROLLS_LUCK tag, guarded by class_219.method_932 with
				// gameMasterItemsLootChance.
				class_55.class_56 lootPool = class_55.method_347().method_352(class_44.method_32448(1f)).method_351(class_91.method_445(ModTags.Items.ROLLS_LUCK).method_421(class_219.method_932(Config.gameMasterItemsLootChance)));
				builder.method_336(lootPool);
			}

			if (Config.puzzleBoxItemLootTables.stream().anyMatch(lootPath::contains) && !Config.internalUseSingletonLootTables.stream().anyMatch(lootPath::contains)) {
				class_55.class_56 lootPool = class_55.method_347().method_352(class_44.method_32448(1f)).method_351(class_77.method_411(ModItems.PUZZLE_BOX).method_421(class_219.method_932(Config.puzzleBoxItemLootChance)));
				builder.method_336(lootPool);
			}
		});

		LootTableEvents.MODIFY_DROPS.register((registryEntry, context, drops) -> {
			// Skips all replacement when method_8608 on the context's world is true.
			if (context.method_299().method_8608()) return;

			String lootPath = registryEntry.method_40230().toString();

			// Only tables listed in both lists reach this branch. Each non-empty drop gets its own
			// independent roll, so a table that drops three stacks can yield up to three tag
			// items.
			if (Config.gameMasterItemsLootTables.stream().anyMatch(lootPath::contains) && Config.internalUseSingletonLootTables.stream().anyMatch(lootPath::contains)) {
				for (int i = 0; i < drops.size(); i++) {
					class_1799 original = drops.get(i);

					if (original.method_7960()) continue;

					class_1799 roll = rollGameMasterItem(Config.gameMasterItemsLootChance, context);

					// A failed roll leaves the original stack in place, so the drop list never
					// shrinks or loses entries.
					if (!roll.method_7960()) {
						drops.set(i, roll);
					}
				}
			}

			// This pass runs after the game-master pass on the same list, so a stack just replaced
			// there can be replaced again by a puzzle box.
			if (Config.puzzleBoxItemLootTables.stream().anyMatch(lootPath::contains) && Config.internalUseSingletonLootTables.stream().anyMatch(lootPath::contains)) {
				for (int i = 0; i < drops.size(); i++) {
					class_1799 original = drops.get(i);

					if (original.method_7960()) continue;

					class_1799 roll = rollPuzzleBox(Config.puzzleBoxItemLootChance, context);

					if (!roll.method_7960()) {
						drops.set(i, roll);
					}
				}
			}
		});
	}

	/**
	 * Adds 0.01 per luck point. With baseChance 0.05 and luck 2, finalChance is 0.07, and the roll
	 * succeeds only when method_43058 returns a value below that. Negative luck lowers the chance.
	 */
	private static class_1799 rollGameMasterItem(float baseChance, class_47 context) {
		class_5819 random = context.method_294();
		float luck = context.method_302();

		double finalChance = baseChance + (luck * 0.01);

		if (random.method_43058() >= finalChance) {
			return class_1799.field_8037; // empty
		}

		// A fresh pool over the ROLLS_LUCK tag runs against the same context. It has no chance
		// condition because the chance was already applied above.
		class_55 lootPool = class_55.method_347()
				.method_352(class_44.method_32448(1.0F))
				.method_351(class_91.method_445(ModTags.Items.ROLLS_LUCK))
				.method_355();

		List<class_1799> generated = new ArrayList<>();

		lootPool.method_341(generated::add, context);

		if (generated.isEmpty()) {
			return class_1799.field_8037;
		}

		// If the pool yields several stacks, one is picked with a random index below
		// generated.size() and the rest are discarded.
		return generated.get(random.method_43048(generated.size()));
	}

	private static class_1799 rollPuzzleBox(float baseChance, class_47 context) {
		class_5819 random = context.method_294();
		float luck = context.method_302();

		double finalChance = baseChance + (luck * 0.01);

		if (random.method_43058() >= finalChance) {
			return class_1799.field_8037;
		}

		// Uses the same chance rule as rollGameMasterItem, but a success yields a new single
		// PUZZLE_BOX stack.
		return new class_1799(ModItems.PUZZLE_BOX);
	}
}
