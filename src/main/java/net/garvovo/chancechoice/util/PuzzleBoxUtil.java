/*
 * Handles every use of the puzzle box item on the server, choosing an action from two inputs: the
 * open flag stored on the stack and whether the player is sneaking. Opening is gated by identity,
 * checked in a fixed order: six hard-coded UUID strings first, then the name list in Config, then
 * everyone else. While open, a use applies long-lasting effects chosen by the same identity check.
 * While closed, a use sends a player standing in the library dimension back to a saved return
 * position, and anywhere else sends a message and clears their effects. State lives only on the
 * item stack's data components and in a persistent return-position record; the class itself keeps
 * none.
 */
package net.garvovo.chancechoice.util;

import java.util.ArrayList;
import java.util.List;

import net.garvovo.chancechoice.component.ModDataComponentTypes;
import net.garvovo.chancechoice.component.PuzzleBoxOpenStatusComponent;
import net.garvovo.chancechoice.config.Config;
import net.garvovo.chancechoice.network.TotemAnimationS2CPacket;
import net.garvovo.chancechoice.world.ModDimensions;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_11719;
import net.minecraft.class_124;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2394;
import net.minecraft.class_2398;
import net.minecraft.class_2561;
import net.minecraft.class_2583;
import net.minecraft.class_2709;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_5321;
import net.minecraft.class_5819;
import net.minecraft.class_7924;

/**
 * Stateless holder of static helpers; each call reads and writes the stack's components directly,
 * so callers need no setup beyond passing the server-side player and world.
 */
public class PuzzleBoxUtil {
	/**
	 * Entry point for one use of the item, routed by two flags: open status and sneaking. Open
	 * plus sneaking closes the box; open alone runs the open effect; closed plus sneaking tries to
	 * open it; closed alone runs the closed effect. Only the two non-sneaking paths set a cooldown
	 * here.
	 */
	public static void doPuzzleBoxEffect(class_1799 stack, class_3222 serverPlayerEntity, class_3218 serverWorld) {
		// The open-status component is read without a null check, so the stack must already carry
		// it before this is called.
		if(stack.method_58694(ModDataComponentTypes.PUZZLE_BOX_OPEN_STATUS).open()) {
			if(serverPlayerEntity.method_5715()) {
				// Closing resets the component to its DEFAULT value and sets no cooldown, so a
				// player can close and reopen the box in quick succession.
				stack.method_57379(ModDataComponentTypes.PUZZLE_BOX_OPEN_STATUS, PuzzleBoxOpenStatusComponent.DEFAULT);
				// Pitch is 1 divided by a random value in [0.8, 1.2): a float of 0.5 gives 1/1.0 =
				// 1.0, 0.0 gives 1.25, and values near 1 give about 0.83. The same formula recurs
				// throughout the file.
				serverWorld.method_43128(null, serverPlayerEntity.method_23317(), serverPlayerEntity.method_23318(), serverPlayerEntity.method_23321(), class_3417.field_14962, class_3419.field_15254, 0.5F, 1.0F / (serverWorld.method_8409().method_43057() * 0.4F + 0.8F));
			} else {
				// doOpenEffect may force-close the stack for an unlisted user, but the cooldown on
				// the next line still applies in that case.
				doOpenEffect(stack, serverPlayerEntity, serverWorld);
				// The cooldown length comes from Config and is applied to this stack's item after
				// every open use.
				serverPlayerEntity.method_7357().method_62835(stack, Config.puzzleBoxItemUseCooldownTicks);
			}
		} else {
			if(serverPlayerEntity.method_5715()) {
				// No cooldown is set on this path by default; tryOpenPuzzleBox adds one only when
				// it refuses the player.
				tryOpenPuzzleBox(stack, serverPlayerEntity, serverWorld);
			} else {
				// Runs the closed effect, which may teleport the player, before the cooldown is
				// set; the cooldown is applied even if no teleport happened.
				doClosedEffect(stack, serverPlayerEntity, serverWorld);
				serverPlayerEntity.method_7357().method_62835(stack, Config.puzzleBoxItemUseCooldownTicks);
			}
		}
	}

	/**
	 * Opens the box for a recognised player and records which identity opened it in
	 * CURRENT_OBJECT; anyone else receives a penalty instead. The branches are tested in order and
	 * stop at the first match, so a player with one of the fixed UUIDs gets that UUID's index even
	 * if their name is also in the Config list.
	 */
	public static void tryOpenPuzzleBox(class_1799 stack, class_3222 serverPlayerEntity, class_3218 serverWorld) {
		// Compares the player's UUID in string form against a fixed literal, so the comparison is
		// exact and case-sensitive on the string.
		if(serverPlayerEntity.method_5845().equals("00000000-0000-4000-8000-000000000001")) {
			stack.method_57379(ModDataComponentTypes.PUZZLE_BOX_OPEN_STATUS, new PuzzleBoxOpenStatusComponent(true));
			// Each fixed identity stores its own index, 1 for this branch up to 6 for the sixth;
			// the name-list branch stores 0.
			stack.method_57379(ModDataComponentTypes.CURRENT_OBJECT, 1);
			// Every successful branch plays the same sound with the same volume and pitch as the
			// close action in doPuzzleBoxEffect.
			serverWorld.method_43128(null, serverPlayerEntity.method_23317(), serverPlayerEntity.method_23318(), serverPlayerEntity.method_23321(), class_3417.field_14962, class_3419.field_15254, 0.5F, 1.0F / (serverWorld.method_8409().method_43057() * 0.4F + 0.8F));
		} else if(serverPlayerEntity.method_5845().equals("00000000-0000-4000-8000-000000000002")) {
			stack.method_57379(ModDataComponentTypes.PUZZLE_BOX_OPEN_STATUS, new PuzzleBoxOpenStatusComponent(true));
			stack.method_57379(ModDataComponentTypes.CURRENT_OBJECT, 2);
			serverWorld.method_43128(null, serverPlayerEntity.method_23317(), serverPlayerEntity.method_23318(), serverPlayerEntity.method_23321(), class_3417.field_14962, class_3419.field_15254, 0.5F, 1.0F / (serverWorld.method_8409().method_43057() * 0.4F + 0.8F));
		} else if(serverPlayerEntity.method_5845().equals("00000000-0000-4000-8000-000000000003")) {
			stack.method_57379(ModDataComponentTypes.PUZZLE_BOX_OPEN_STATUS, new PuzzleBoxOpenStatusComponent(true));
			stack.method_57379(ModDataComponentTypes.CURRENT_OBJECT, 3);
			serverWorld.method_43128(null, serverPlayerEntity.method_23317(), serverPlayerEntity.method_23318(), serverPlayerEntity.method_23321(), class_3417.field_14962, class_3419.field_15254, 0.5F, 1.0F / (serverWorld.method_8409().method_43057() * 0.4F + 0.8F));
		} else if(serverPlayerEntity.method_5845().equals("00000000-0000-4000-8000-000000000004")) {
			stack.method_57379(ModDataComponentTypes.PUZZLE_BOX_OPEN_STATUS, new PuzzleBoxOpenStatusComponent(true));
			stack.method_57379(ModDataComponentTypes.CURRENT_OBJECT, 4);
			serverWorld.method_43128(null, serverPlayerEntity.method_23317(), serverPlayerEntity.method_23318(), serverPlayerEntity.method_23321(), class_3417.field_14962, class_3419.field_15254, 0.5F, 1.0F / (serverWorld.method_8409().method_43057() * 0.4F + 0.8F));
		} else if(serverPlayerEntity.method_5845().equals("00000000-0000-4000-8000-000000000005")) {
			stack.method_57379(ModDataComponentTypes.PUZZLE_BOX_OPEN_STATUS, new PuzzleBoxOpenStatusComponent(true));
			stack.method_57379(ModDataComponentTypes.CURRENT_OBJECT, 5);
			serverWorld.method_43128(null, serverPlayerEntity.method_23317(), serverPlayerEntity.method_23318(), serverPlayerEntity.method_23321(), class_3417.field_14962, class_3419.field_15254, 0.5F, 1.0F / (serverWorld.method_8409().method_43057() * 0.4F + 0.8F));
		} else if(serverPlayerEntity.method_5845().equals("00000000-0000-4000-8000-000000000006")) {
			stack.method_57379(ModDataComponentTypes.PUZZLE_BOX_OPEN_STATUS, new PuzzleBoxOpenStatusComponent(true));
			stack.method_57379(ModDataComponentTypes.CURRENT_OBJECT, 6);
			serverWorld.method_43128(null, serverPlayerEntity.method_23317(), serverPlayerEntity.method_23318(), serverPlayerEntity.method_23321(), class_3417.field_14962, class_3419.field_15254, 0.5F, 1.0F / (serverWorld.method_8409().method_43057() * 0.4F + 0.8F));
		} else if(Config.puzzleBoxItemAllowedUsers.contains(serverPlayerEntity.method_5820())){
			stack.method_57379(ModDataComponentTypes.PUZZLE_BOX_OPEN_STATUS, new PuzzleBoxOpenStatusComponent(true));
			stack.method_57379(ModDataComponentTypes.CURRENT_OBJECT, 0);
			serverWorld.method_43128(null, serverPlayerEntity.method_23317(), serverPlayerEntity.method_23318(), serverPlayerEntity.method_23321(), class_3417.field_14962, class_3419.field_15254, 0.5F, 1.0F / (serverWorld.method_8409().method_43057() * 0.4F + 0.8F));
		} else {
			// Refusal penalty: two effects for 120 ticks (6 seconds at 20 ticks per second) at
			// amplifier 1, which is level II.
			serverPlayerEntity.method_6092(new class_1293(class_1294.field_5916, 120, 1));
			serverPlayerEntity.method_6092(new class_1293(class_1294.field_5911, 120, 1));
			serverWorld.method_43128(null, serverPlayerEntity.method_23317(), serverPlayerEntity.method_23318(), serverPlayerEntity.method_23321(), class_3417.field_37347, class_3419.field_15254, 0.5F, 1.0F / (serverWorld.method_8409().method_43057() * 0.4F + 0.8F));
			// The true flag sends this translated text to the action-bar overlay rather than to
			// chat.
			serverPlayerEntity.method_7353(class_2561.method_43471("item.chancechoice.puzzle_box.not_allowed"), true);
			// Only the refusal branch sets a cooldown here, which stops a refused player from
			// retrying on every tick.
			serverPlayerEntity.method_7357().method_62835(stack, Config.puzzleBoxItemUseCooldownTicks);
		}
	}

	/**
	 * Applies the open box's effect according to who is using it now, checked in the same order as
	 * tryOpenPuzzleBox. The CURRENT_OBJECT value stored at opening is not read, so a stack opened
	 * by one recognised player gives a different effect if another recognised player uses it.
	 */
	public static void doOpenEffect(class_1799 stack, class_3222 serverPlayerEntity, class_3218 serverWorld) {
		if(serverPlayerEntity.method_5845().equals("00000000-0000-4000-8000-000000000001")) {
			// Every recognised branch plays two sounds: the first at the player's exact
			// coordinates with random pitch, the second at their block position with default
			// volume and pitch.
			serverWorld.method_43128(null, serverPlayerEntity.method_23317(), serverPlayerEntity.method_23318(), serverPlayerEntity.method_23321(), class_3417.field_14709, class_3419.field_15254, 0.5F, 1.0F / (serverWorld.method_8409().method_43057() * 0.4F + 0.8F));
			serverWorld.method_45447(null, serverPlayerEntity.method_24515(), class_3417.field_26980, class_3419.field_15254);
			// Sends the styled quote and applies that identity's effects and particles.
			doScarletEffect(serverPlayerEntity);
		} else if(serverPlayerEntity.method_5845().equals("00000000-0000-4000-8000-000000000002")) {
			serverWorld.method_43128(null, serverPlayerEntity.method_23317(), serverPlayerEntity.method_23318(), serverPlayerEntity.method_23321(), class_3417.field_14709, class_3419.field_15254, 0.5F, 1.0F / (serverWorld.method_8409().method_43057() * 0.4F + 0.8F));
			serverWorld.method_45447(null, serverPlayerEntity.method_24515(), class_3417.field_26980, class_3419.field_15254);
			doPazEffect(serverPlayerEntity);
		} else if(serverPlayerEntity.method_5845().equals("00000000-0000-4000-8000-000000000003")) {
			serverWorld.method_43128(null, serverPlayerEntity.method_23317(), serverPlayerEntity.method_23318(), serverPlayerEntity.method_23321(), class_3417.field_14709, class_3419.field_15254, 0.5F, 1.0F / (serverWorld.method_8409().method_43057() * 0.4F + 0.8F));
			serverWorld.method_45447(null, serverPlayerEntity.method_24515(), class_3417.field_26980, class_3419.field_15254);
			doTonDieuEffect(serverPlayerEntity);
		} else if(serverPlayerEntity.method_5845().equals("00000000-0000-4000-8000-000000000004")) {
			serverWorld.method_43128(null, serverPlayerEntity.method_23317(), serverPlayerEntity.method_23318(), serverPlayerEntity.method_23321(), class_3417.field_14709, class_3419.field_15254, 0.5F, 1.0F / (serverWorld.method_8409().method_43057() * 0.4F + 0.8F));
			serverWorld.method_45447(null, serverPlayerEntity.method_24515(), class_3417.field_26980, class_3419.field_15254);
			doKhlorosEffect(serverPlayerEntity);
		} else if(serverPlayerEntity.method_5845().equals("00000000-0000-4000-8000-000000000005")) {
			serverWorld.method_43128(null, serverPlayerEntity.method_23317(), serverPlayerEntity.method_23318(), serverPlayerEntity.method_23321(), class_3417.field_14709, class_3419.field_15254, 0.5F, 1.0F / (serverWorld.method_8409().method_43057() * 0.4F + 0.8F));
			serverWorld.method_45447(null, serverPlayerEntity.method_24515(), class_3417.field_26980, class_3419.field_15254);
			doKascadeEffect(serverPlayerEntity);
		} else if(serverPlayerEntity.method_5845().equals("00000000-0000-4000-8000-000000000006")) {
			serverWorld.method_43128(null, serverPlayerEntity.method_23317(), serverPlayerEntity.method_23318(), serverPlayerEntity.method_23321(), class_3417.field_14709, class_3419.field_15254, 0.5F, 1.0F / (serverWorld.method_8409().method_43057() * 0.4F + 0.8F));
			serverWorld.method_45447(null, serverPlayerEntity.method_24515(), class_3417.field_26980, class_3419.field_15254);
			// Sixth hard-coded identity; the same two sounds, followed by its own effect method.
			doFluxxyEffect(serverPlayerEntity);
		} else if(Config.puzzleBoxItemAllowedUsers.contains(serverPlayerEntity.method_5820())){
			serverWorld.method_43128(null, serverPlayerEntity.method_23317(), serverPlayerEntity.method_23318(), serverPlayerEntity.method_23321(), class_3417.field_14709, class_3419.field_15254, 0.5F, 1.0F / (serverWorld.method_8409().method_43057() * 0.4F + 0.8F));
			serverWorld.method_45447(null, serverPlayerEntity.method_24515(), class_3417.field_26980, class_3419.field_15254);
			// Players from the Config name list share one effect method, whose duration comes from
			// Config rather than the fixed one hour.
			doEveryoneEffect(serverPlayerEntity);
		} else {
			// A player who is neither a fixed identity nor on the list is holding an already
			// opened box. This branch punishes them and closes it.
			serverWorld.method_43128(null, serverPlayerEntity.method_23317(), serverPlayerEntity.method_23318(), serverPlayerEntity.method_23321(), class_3417.field_26942, class_3419.field_15254, 1.0F, 1.0F / (serverWorld.method_8409().method_43057() * 0.4F + 0.8F));
			serverWorld.method_43128(null, serverPlayerEntity.method_23317(), serverPlayerEntity.method_23318(), serverPlayerEntity.method_23321(), class_3417.field_38060, class_3419.field_15254, 1.0F, -0.5F / (serverWorld.method_8409().method_43057() * 0.4F + 0.8F));
			serverWorld.method_43128(null, serverPlayerEntity.method_23317(), serverPlayerEntity.method_23318(), serverPlayerEntity.method_23321(), class_3417.field_14541, class_3419.field_15254, 1F, 1.0F / (serverWorld.method_8409().method_43057() * 0.4F + 0.8F));
			// Amplifier 3 is level IV. The three penalties last 120 ticks, or 6 seconds.
			serverPlayerEntity.method_6092(new class_1293(class_1294.field_5920, 120, 3));
			serverPlayerEntity.method_6092(new class_1293(class_1294.field_5916, 120, 1));
			serverPlayerEntity.method_6092(new class_1293(class_1294.field_38092, 120, 1));
			// Resets the box to closed and clears the stored index to 0, so the next sneaking use
			// has to pass tryOpenPuzzleBox again.
			stack.method_57379(ModDataComponentTypes.PUZZLE_BOX_OPEN_STATUS, PuzzleBoxOpenStatusComponent.DEFAULT);
			stack.method_57379(ModDataComponentTypes.CURRENT_OBJECT, 0);
			// Action-bar text, like the refusal message in tryOpenPuzzleBox.
			serverPlayerEntity.method_7353(class_2561.method_43471("item.chancechoice.puzzle_box.force_close"), true);
		}
	}

	/**
	 * Sends a randomly chosen quote to chat, then applies six hour-long effects and a particle
	 * burst around the player's head.
	 */
	public static void doScarletEffect(class_3222 serverPlayerEntity) {
		// The quote is wrapped in literal double quotes, rendered with the custom font resource
		// chancechoice:ps and given two formatting codes. The false flag sends it to chat, not the
		// action bar.
		serverPlayerEntity.method_7353(class_2561.method_43470("\""+scarletMessage()+"\"").method_10862(class_2583.field_24360
				.method_27704(new class_11719.class_11721(class_2960.method_60655("chancechoice", "ps"))))
				.method_27695(class_124.field_1056, class_124.field_1065), false);
		// 72000 ticks is 3600 seconds, one hour. Amplifier 4 is level V; the two effects created
		// without an amplifier default to level I.
		serverPlayerEntity.method_6092(new class_1293(class_1294.field_5910, 72000, 4));
		serverPlayerEntity.method_6092(new class_1293(class_1294.field_5907, 72000, 4));
		serverPlayerEntity.method_6092(new class_1293(class_1294.field_5898, 72000, 4));
		serverPlayerEntity.method_6092(new class_1293(class_1294.field_5923, 72000, 4));
		serverPlayerEntity.method_6092(new class_1293(class_1294.field_5925, 72000));
		serverPlayerEntity.method_6092(new class_1293(class_1294.field_5905, 72000));
		// Twenty particles within one block of eye height, with speed 0, spawned in the player's
		// current server world.
		spawnPlayerParticles(serverPlayerEntity, serverPlayerEntity.method_51469(), class_2398.field_22248, 20, 1.0, 0.0);
	}

	/**
	 * Same pattern as the method above, with its own quote list, four effects and a different
	 * particle type; the font is again chancechoice:ps.
	 */
	public static void doPazEffect(class_3222 serverPlayerEntity) {
		serverPlayerEntity.method_7353(class_2561.method_43470("\""+pazMessage()+"\"").method_10862(class_2583.field_24360
				.method_27704(new class_11719.class_11721(class_2960.method_60655("chancechoice", "ps"))))
				.method_27695(class_124.field_1056, class_124.field_1065), false);
		serverPlayerEntity.method_6092(new class_1293(class_1294.field_5919, 72000));
		serverPlayerEntity.method_6092(new class_1293(class_1294.field_18980, 72000, 4));
		serverPlayerEntity.method_6092(new class_1293(class_1294.field_5926, 72000, 4));
		serverPlayerEntity.method_6092(new class_1293(class_1294.field_5912, 72000));
		spawnPlayerParticles(serverPlayerEntity, serverPlayerEntity.method_51469(), class_2398.field_22249, 20, 1.0, 0.0);
	}

	/**
	 * Same pattern, but the quote uses the chancechoice:illageralt font and the effects differ.
	 */
	public static void doTonDieuEffect(class_3222 serverPlayerEntity) {
		serverPlayerEntity.method_7353(class_2561.method_43470("\""+tonDieuMessage()+"\"").method_10862(class_2583.field_24360
				.method_27704(new class_11719.class_11721(class_2960.method_60655("chancechoice", "illageralt"))))
				.method_27695(class_124.field_1056, class_124.field_1065), false);
		// Three effects at amplifier 4 (level V) and one at level I, each lasting 72000 ticks.
		serverPlayerEntity.method_6092(new class_1293(class_1294.field_5913, 72000, 4));
		serverPlayerEntity.method_6092(new class_1293(class_1294.field_5925, 72000));
		serverPlayerEntity.method_6092(new class_1293(class_1294.field_5924, 72000, 4));
		serverPlayerEntity.method_6092(new class_1293(class_1294.field_5904, 72000, 4));
		spawnPlayerParticles(serverPlayerEntity, serverPlayerEntity.method_51469(), class_2398.field_22246, 20, 1.0, 0.0);
	}

	/**
	 * Same pattern with the illageralt font. Its quote comes from the random character generator,
	 * not from a fixed list.
	 */
	public static void doKhlorosEffect(class_3222 serverPlayerEntity) {
		serverPlayerEntity.method_7353(class_2561.method_43470("\""+khlorosMessage()+"\"").method_10862(class_2583.field_24360
				.method_27704(new class_11719.class_11721(class_2960.method_60655("chancechoice", "illageralt"))))
				.method_27695(class_124.field_1056, class_124.field_1065), false);
		// All four effects use the default amplifier, so each is level I, for one hour.
		serverPlayerEntity.method_6092(new class_1293(class_1294.field_50120, 72000));
		serverPlayerEntity.method_6092(new class_1293(class_1294.field_50121, 72000));
		serverPlayerEntity.method_6092(new class_1293(class_1294.field_50118, 72000));
		serverPlayerEntity.method_6092(new class_1293(class_1294.field_50119, 72000));
		spawnPlayerParticles(serverPlayerEntity, serverPlayerEntity.method_51469(), class_2398.field_50251, 20, 1.0, 0.0);
	}

	/**
	 * Same pattern with the illageralt font and a generated quote.
	 */
	public static void doKascadeEffect(class_3222 serverPlayerEntity) {
		serverPlayerEntity.method_7353(class_2561.method_43470("\""+kascadeMessage()+"\"").method_10862(class_2583.field_24360
				.method_27704(new class_11719.class_11721(class_2960.method_60655("chancechoice", "illageralt"))))
				.method_27695(class_124.field_1056, class_124.field_1065), false);
		serverPlayerEntity.method_6092(new class_1293(class_1294.field_5899, 72000));
		serverPlayerEntity.method_6092(new class_1293(class_1294.field_5904, 72000, 4));
		serverPlayerEntity.method_6092(new class_1293(class_1294.field_5917, 72000, 4));
		// Amplifier 2 gives level III here; two of the other effects are level V and one is level
		// I.
		serverPlayerEntity.method_6092(new class_1293(class_1294.field_5914, 72000, 2));
		spawnPlayerParticles(serverPlayerEntity, serverPlayerEntity.method_51469(), class_2398.field_50250, 20, 1.0, 0.0);
	}

	/**
	 * Same pattern with the illageralt font and a generated quote, sharing its particle type with
	 * the name-list effect below.
	 */
	public static void doFluxxyEffect(class_3222 serverPlayerEntity) {
		serverPlayerEntity.method_7353(class_2561.method_43470("\""+fluxxyMessage()+"\"").method_10862(class_2583.field_24360
				.method_27704(new class_11719.class_11721(class_2960.method_60655("chancechoice", "illageralt"))))
				.method_27695(class_124.field_1056, class_124.field_1065), false);
		serverPlayerEntity.method_6092(new class_1293(class_1294.field_5925, 72000));
		serverPlayerEntity.method_6092(new class_1293(class_1294.field_5927, 72000));
		serverPlayerEntity.method_6092(new class_1293(class_1294.field_5900, 72000));
		serverPlayerEntity.method_6092(new class_1293(class_1294.field_5922, 72000, 4));
		spawnPlayerParticles(serverPlayerEntity, serverPlayerEntity.method_51469(), class_2398.field_28479, 20, 1.0, 0.0);
	}

	/**
	 * Effect for players found only in the Config name list. The quote uses the chancechoice:sga
	 * font and is generated at random.
	 */
	public static void doEveryoneEffect(class_3222 serverPlayerEntity) {
		serverPlayerEntity.method_7353(class_2561.method_43470("\""+everyoneMessage()+"\"").method_10862(class_2583.field_24360
				.method_27704(new class_11719.class_11721(class_2960.method_60655("chancechoice", "sga"))))
				.method_27695(class_124.field_1056, class_124.field_1065), false);
		// The duration comes from Config.puzzleBoxItemEffectDurationTicks, so it is the one effect
		// set whose length can be tuned without changing code.
		serverPlayerEntity.method_6092(new class_1293(class_1294.field_5900, Config.puzzleBoxItemEffectDurationTicks));
		serverPlayerEntity.method_6092(new class_1293(class_1294.field_5927, Config.puzzleBoxItemEffectDurationTicks));
		// Amplifier 2, level III; the other three effects are level I.
		serverPlayerEntity.method_6092(new class_1293(class_1294.field_5898, Config.puzzleBoxItemEffectDurationTicks, 2));
		serverPlayerEntity.method_6092(new class_1293(class_1294.field_5906, Config.puzzleBoxItemEffectDurationTicks));
		spawnPlayerParticles(serverPlayerEntity, serverPlayerEntity.method_51469(), class_2398.field_28479, 20, 1.0, 0.0);
	}

	/**
	 * Chooses one of 22 fixed lines at random. The list is rebuilt on every call and a new random
	 * source is created each time, so nothing is cached between calls.
	 */
	public static String scarletMessage() {
		List<String> possibilities = new ArrayList<>();
		possibilities.add("Daiyeh girlfran!");
		possibilities.add("Ahjes bb I am here lahving you!");
		possibilities.add("I said-a hansum boifran and bootiful girlfran, kickin' ass, EVERY DAY!");
		possibilities.add("Gech!");
		possibilities.add("Ahjes!");
		possibilities.add("Und gech!");
		possibilities.add("Daiyeh?");
		possibilities.add("I love you, Rowan!");
		possibilities.add("its_Ellis whispers: I'll love you forever and always");
		possibilities.add("A-bootiful girlfran, a-bootiful girlfran, a-bootiful girlfran, GECH!");
		possibilities.add("AhhhHhHhHjjeeeeeEEessss");
		possibilities.add("I am here, loving you :)");
		possibilities.add("You are the love of my life, in this life and the next");
		possibilities.add("You complete me");
		possibilities.add("You are my better half");
		possibilities.add("Sexy wife ;)");
		possibilities.add("I am counting the ways... 1... 2... 3... bajillion");
		possibilities.add("Ahjes girlfriend");
		possibilities.add("I love you :*");
		possibilities.add("Let me sneak a kwist unto you :*");
		possibilities.add("You are the love of my life, you are the love of my life, you AHHH the LAHHH of MAHH LAHHH... YOOOOOOoooUUUuuu...");
		possibilities.add("April 16th, 2025 <3");
		// The bounds are inclusive, so with 22 entries the index ranges over 0 to 21 and every
		// entry, the last included, can be picked.
		return possibilities.get(class_5819.method_43047().method_39332(0, possibilities.size() - 1));
	}

	/**
	 * Chooses one of six fixed lines with the same inclusive-bound selection.
	 */
	public static String pazMessage() {
		List<String> possibilities = new ArrayList<>();
		possibilities.add("Keep up the good work!");
		possibilities.add("You learn more every day");
		possibilities.add("Do more of what makes you happy");
		possibilities.add("Cherish the victories");
		possibilities.add("There is no failure");
		possibilities.add("April 16th, 2025 <3");
		// With six entries the index is drawn from 0 to 5.
		return possibilities.get(class_5819.method_43047().method_39332(0, possibilities.size() - 1));
	}

	/**
	 * Chooses one of eight fixed lines in the same way.
	 */
	public static String tonDieuMessage() {
		List<String> possibilities = new ArrayList<>();
		possibilities.add("Never drink on a Tuesday");
		possibilities.add("Speaking of getting high");
		possibilities.add("Cold like Minnesota");
		possibilities.add("You are my best friend");
		possibilities.add("You got the green thumb");
		possibilities.add("Ignant ass");
		possibilities.add("This motherfucker");
		possibilities.add("THCP the P stands for Power");
		// With eight entries the index is drawn from 0 to 7.
		return possibilities.get(class_5819.method_43047().method_39332(0, possibilities.size() - 1));
	}

	/**
	 * Builds a random string of lowercase letters, digits and spaces, then tidies the spacing. The
	 * result has no fixed content and can be shorter than the number of characters drawn.
	 */
	public static String khlorosMessage() {
		// Each letter and digit appears once, but the long trailing run of spaces makes a space
		// far likelier than any single letter or digit on each draw.
		String characters = "abcdefghijklmnopqrstuvwxyz0123456789                                    ";
		// The int argument sets the builder's initial capacity, not its contents, so this random
		// value changes no output; the builder starts empty.
		StringBuilder mess = new StringBuilder(class_5819.method_43047().method_39332(0, characters.length() - 1));
		// The length is drawn once, in 15..60, before the loop starts.
		for(int i = 0, length = class_5819.method_43047().method_39332(15, 60); i < length; i++) {
			// The draw is exclusive of the string's length, giving an index from 0 to length minus
			// 1, so every character in the pool can be picked.
			char character = characters.charAt(class_5819.method_43047().method_43048(characters.length()));
			mess.append(character);
		}
		// trim removes leading and trailing spaces. replace then collapses non-overlapping pairs
		// from left to right, so a run of 4 spaces becomes 2 and a run of 3 becomes 2. If every
		// draw was a space, the result is empty and the quote shows as two quote marks.
		return mess.toString().trim().replace("  ", " ");
	}

	/**
	 * Separate copy of the same generator; a change to one copy does not reach the other three.
	 */
	public static String kascadeMessage() {
		String characters = "abcdefghijklmnopqrstuvwxyz0123456789                                    ";
		StringBuilder mess = new StringBuilder(class_5819.method_43047().method_39332(0, characters.length() - 1));
		// Between 15 and 60 characters are drawn, and the count is fixed before the loop starts.
		for(int i = 0, length = class_5819.method_43047().method_39332(15, 60); i < length; i++) {
			char character = characters.charAt(class_5819.method_43047().method_43048(characters.length()));
			mess.append(character);
		}
		// Same trim-and-collapse step, so the visible length can fall below the number of
		// characters drawn.
		return mess.toString().trim().replace("  ", " ");
	}

	/**
	 * A third identical copy of the generator, used by its own effect method.
	 */
	public static String fluxxyMessage() {
		String characters = "abcdefghijklmnopqrstuvwxyz0123456789                                    ";
		StringBuilder mess = new StringBuilder(class_5819.method_43047().method_39332(0, characters.length() - 1));
		for(int i = 0, length = class_5819.method_43047().method_39332(15, 60); i < length; i++) {
			char character = characters.charAt(class_5819.method_43047().method_43048(characters.length()));
			mess.append(character);
		}
		// The output is tidied in the same way as in the two generators above.
		return mess.toString().trim().replace("  ", " ");
	}

	/**
	 * A fourth identical copy, used for players from the Config name list.
	 */
	public static String everyoneMessage() {
		String characters = "abcdefghijklmnopqrstuvwxyz0123456789                                    ";
		StringBuilder mess = new StringBuilder(class_5819.method_43047().method_39332(0, characters.length() - 1));
		for(int i = 0, length = class_5819.method_43047().method_39332(15, 60); i < length; i++) {
			char character = characters.charAt(class_5819.method_43047().method_43048(characters.length()));
			mess.append(character);
		}
		// As in the other copies, the result may be empty or contain leftover double spaces.
		return mess.toString().trim().replace("  ", " ");
	}

	/**
	 * Action for a closed box. In the library dimension, it looks up the player's saved return
	 * point, teleports them there and sends a totem animation. Elsewhere, it sends a per-identity
	 * message, plays a sound and, for recognised players, clears their effects. The identity order
	 * matches tryOpenPuzzleBox, but the library path is the same in every branch.
	 */
	public static void doClosedEffect(class_1799 stack, class_3222 serverPlayerEntity, class_3218 serverWorld) {
		if(serverPlayerEntity.method_5845().equals("00000000-0000-4000-8000-000000000001")) {
			// Tests whether the player's current world has the library's dimension type, so any
			// world of that type counts as the library.
			if(serverPlayerEntity.method_51469().method_40134().method_40225(ModDimensions.INFINITE_LIBRARY_TYPE)) {
				// Return positions are always loaded from the overworld's persistent state
				// manager, so one record serves players in every dimension.
				ReturnPositionPersistentState state = serverWorld.method_8503().method_30002().method_17983().method_17924(ReturnPositionPersistentState.TYPE);
				// Looked up by the player's UUID. A null result means no return point was
				// recorded, and then nothing further happens beyond particles.
				ReturnPositionPersistentState.ReturnPosition position = state.getPlayer(serverPlayerEntity.method_5667());
				// These particles use the world passed in, so they appear where the player stood
				// before teleporting.
				spawnPlayerParticles(serverPlayerEntity, serverWorld, class_2398.field_11215, 20, 1.0, 0.0);
				if(position != null) {
					// The stored world string is parsed as a namespaced identifier and turned into
					// a world registry key.
					class_5321<class_1937> dimensionKey = class_5321.method_29179(class_7924.field_41223, class_2960.method_60654(position.world()));
					// Returns null if the server has no loaded world with that key; the guard
					// below then skips the teleport.
					class_3218 destinationWorld = serverWorld.method_8503().method_3847(dimensionKey);
					if(destinationWorld != null) {
						// Moves the player across worlds to the saved coordinates and restores the
						// saved yaw and pitch.
						serverPlayerEntity.method_48105(destinationWorld, position.x(), position.y(), position.z(), class_2709.field_54094,
								position.yaw(),
								position.pitch(),
								false);
						// Played in the destination world at the player's new coordinates, at
						// volume 2, so it is heard where they arrive.
						destinationWorld.method_43128(null, serverPlayerEntity.method_23317(), serverPlayerEntity.method_23318(), serverPlayerEntity.method_23321(), class_3417.field_43154, class_3419.field_15254, 2F, 1.0F / (serverWorld.method_8409().method_43057() * 0.4F + 0.8F));
					}
					// Sends a single-item copy of the stack to this player's client for the totem
					// animation. This happens whenever a position was found, even if the
					// destination world was missing and no teleport took place.
					ServerPlayNetworking.send(serverPlayerEntity, new TotemAnimationS2CPacket(stack.method_46651(1)));
				}
			} else {
				// Outside the library, each identity gets its own translated message in chat, with
				// two formatting codes.
				serverPlayerEntity.method_7353(class_2561.method_43471("item.chancechoice.puzzle_box.closed_rowan").method_27695(class_124.field_1056, class_124.field_1065), false);
				serverWorld.method_43128(null, serverPlayerEntity.method_23317(), serverPlayerEntity.method_23318(), serverPlayerEntity.method_23321(), class_3417.field_21949, class_3419.field_15254, 1.0F, 1.0F / (serverWorld.method_8409().method_43057() * 0.4F + 0.8F));
				// Removes all of the player's status effects, which also ends any hour-long
				// effects granted while the box was open.
				serverPlayerEntity.method_6012();
			}
			// Uses the player's current world, so after a teleport this second burst appears at
			// the arrival point.
			spawnPlayerParticles(serverPlayerEntity, serverPlayerEntity.method_51469(), class_2398.field_11215, 20, 1.0, 0.0);
		} else if(serverPlayerEntity.method_5845().equals("00000000-0000-4000-8000-000000000002")) {
			if(serverPlayerEntity.method_51469().method_40134().method_40225(ModDimensions.INFINITE_LIBRARY_TYPE)) {
				ReturnPositionPersistentState state = serverWorld.method_8503().method_30002().method_17983().method_17924(ReturnPositionPersistentState.TYPE);
				ReturnPositionPersistentState.ReturnPosition position = state.getPlayer(serverPlayerEntity.method_5667());
				spawnPlayerParticles(serverPlayerEntity, serverWorld, class_2398.field_11215, 20, 1.0, 0.0);
				if(position != null) {
					class_5321<class_1937> dimensionKey = class_5321.method_29179(class_7924.field_41223, class_2960.method_60654(position.world()));
					class_3218 destinationWorld = serverWorld.method_8503().method_3847(dimensionKey);
					if(destinationWorld != null) {
						serverPlayerEntity.method_48105(destinationWorld, position.x(), position.y(), position.z(), class_2709.field_54094,
								position.yaw(),
								position.pitch(),
								false);
						destinationWorld.method_43128(null, serverPlayerEntity.method_23317(), serverPlayerEntity.method_23318(), serverPlayerEntity.method_23321(), class_3417.field_43154, class_3419.field_15254, 2F, 1.0F / (serverWorld.method_8409().method_43057() * 0.4F + 0.8F));
					}
					ServerPlayNetworking.send(serverPlayerEntity, new TotemAnimationS2CPacket(stack.method_46651(1)));
				}
			} else {
				serverPlayerEntity.method_7353(class_2561.method_43471("item.chancechoice.puzzle_box.closed_ellis").method_27695(class_124.field_1056, class_124.field_1065), false);
				serverWorld.method_43128(null, serverPlayerEntity.method_23317(), serverPlayerEntity.method_23318(), serverPlayerEntity.method_23321(), class_3417.field_21949, class_3419.field_15254, 1.0F, 1.0F / (serverWorld.method_8409().method_43057() * 0.4F + 0.8F));
				serverPlayerEntity.method_6012();
			}
			spawnPlayerParticles(serverPlayerEntity, serverPlayerEntity.method_51469(), class_2398.field_11215, 20, 1.0, 0.0);
		} else if(serverPlayerEntity.method_5845().equals("00000000-0000-4000-8000-000000000003")) {
			if(serverPlayerEntity.method_51469().method_40134().method_40225(ModDimensions.INFINITE_LIBRARY_TYPE)) {
				ReturnPositionPersistentState state = serverWorld.method_8503().method_30002().method_17983().method_17924(ReturnPositionPersistentState.TYPE);
				ReturnPositionPersistentState.ReturnPosition position = state.getPlayer(serverPlayerEntity.method_5667());
				spawnPlayerParticles(serverPlayerEntity, serverWorld, class_2398.field_11215, 20, 1.0, 0.0);
				if(position != null) {
					class_5321<class_1937> dimensionKey = class_5321.method_29179(class_7924.field_41223, class_2960.method_60654(position.world()));
					class_3218 destinationWorld = serverWorld.method_8503().method_3847(dimensionKey);
					if(destinationWorld != null) {
						serverPlayerEntity.method_48105(destinationWorld, position.x(), position.y(), position.z(), class_2709.field_54094,
								position.yaw(),
								position.pitch(),
								false);
						destinationWorld.method_43128(null, serverPlayerEntity.method_23317(), serverPlayerEntity.method_23318(), serverPlayerEntity.method_23321(), class_3417.field_43154, class_3419.field_15254, 2F, 1.0F / (serverWorld.method_8409().method_43057() * 0.4F + 0.8F));
					}
					ServerPlayNetworking.send(serverPlayerEntity, new TotemAnimationS2CPacket(stack.method_46651(1)));
				}
			} else {
				serverPlayerEntity.method_7353(class_2561.method_43471("item.chancechoice.puzzle_box.closed_marlow").method_27695(class_124.field_1056, class_124.field_1065), false);
				serverWorld.method_43128(null, serverPlayerEntity.method_23317(), serverPlayerEntity.method_23318(), serverPlayerEntity.method_23321(), class_3417.field_21949, class_3419.field_15254, 1.0F, 1.0F / (serverWorld.method_8409().method_43057() * 0.4F + 0.8F));
				serverPlayerEntity.method_6012();
			}
			spawnPlayerParticles(serverPlayerEntity, serverPlayerEntity.method_51469(), class_2398.field_11215, 20, 1.0, 0.0);
		} else if(serverPlayerEntity.method_5845().equals("00000000-0000-4000-8000-000000000004")) {
			if(serverPlayerEntity.method_51469().method_40134().method_40225(ModDimensions.INFINITE_LIBRARY_TYPE)) {
				ReturnPositionPersistentState state = serverWorld.method_8503().method_30002().method_17983().method_17924(ReturnPositionPersistentState.TYPE);
				ReturnPositionPersistentState.ReturnPosition position = state.getPlayer(serverPlayerEntity.method_5667());
				spawnPlayerParticles(serverPlayerEntity, serverWorld, class_2398.field_11215, 20, 1.0, 0.0);
				if(position != null) {
					class_5321<class_1937> dimensionKey = class_5321.method_29179(class_7924.field_41223, class_2960.method_60654(position.world()));
					class_3218 destinationWorld = serverWorld.method_8503().method_3847(dimensionKey);
					if(destinationWorld != null) {
						serverPlayerEntity.method_48105(destinationWorld, position.x(), position.y(), position.z(), class_2709.field_54094,
								position.yaw(),
								position.pitch(),
								false);
						destinationWorld.method_43128(null, serverPlayerEntity.method_23317(), serverPlayerEntity.method_23318(), serverPlayerEntity.method_23321(), class_3417.field_43154, class_3419.field_15254, 2F, 1.0F / (serverWorld.method_8409().method_43057() * 0.4F + 0.8F));
					}
					ServerPlayNetworking.send(serverPlayerEntity, new TotemAnimationS2CPacket(stack.method_46651(1)));
				}
			} else {
				serverPlayerEntity.method_7353(class_2561.method_43471("item.chancechoice.puzzle_box.closed_quill").method_27695(class_124.field_1056, class_124.field_1065), false);
				serverWorld.method_43128(null, serverPlayerEntity.method_23317(), serverPlayerEntity.method_23318(), serverPlayerEntity.method_23321(), class_3417.field_21949, class_3419.field_15254, 1.0F, 1.0F / (serverWorld.method_8409().method_43057() * 0.4F + 0.8F));
				serverPlayerEntity.method_6012();
			}
			spawnPlayerParticles(serverPlayerEntity, serverPlayerEntity.method_51469(), class_2398.field_11215, 20, 1.0, 0.0);
		} else if (serverPlayerEntity.method_5845().equals("00000000-0000-4000-8000-000000000005")) {
			if(serverPlayerEntity.method_51469().method_40134().method_40225(ModDimensions.INFINITE_LIBRARY_TYPE)) {
				ReturnPositionPersistentState state = serverWorld.method_8503().method_30002().method_17983().method_17924(ReturnPositionPersistentState.TYPE);
				ReturnPositionPersistentState.ReturnPosition position = state.getPlayer(serverPlayerEntity.method_5667());
				spawnPlayerParticles(serverPlayerEntity, serverWorld, class_2398.field_11215, 20, 1.0, 0.0);
				if(position != null) {
					class_5321<class_1937> dimensionKey = class_5321.method_29179(class_7924.field_41223, class_2960.method_60654(position.world()));
					class_3218 destinationWorld = serverWorld.method_8503().method_3847(dimensionKey);
					if(destinationWorld != null) {
						serverPlayerEntity.method_48105(destinationWorld, position.x(), position.y(), position.z(), class_2709.field_54094,
								position.yaw(),
								position.pitch(),
								false);
						destinationWorld.method_43128(null, serverPlayerEntity.method_23317(), serverPlayerEntity.method_23318(), serverPlayerEntity.method_23321(), class_3417.field_43154, class_3419.field_15254, 2F, 1.0F / (serverWorld.method_8409().method_43057() * 0.4F + 0.8F));
					}
					ServerPlayNetworking.send(serverPlayerEntity, new TotemAnimationS2CPacket(stack.method_46651(1)));
				}
			} else {
				serverPlayerEntity.method_7353(class_2561.method_43471("item.chancechoice.puzzle_box.closed_brio").method_27695(class_124.field_1056, class_124.field_1065), false);
				serverWorld.method_43128(null, serverPlayerEntity.method_23317(), serverPlayerEntity.method_23318(), serverPlayerEntity.method_23321(), class_3417.field_21949, class_3419.field_15254, 1.0F, 1.0F / (serverWorld.method_8409().method_43057() * 0.4F + 0.8F));
				serverPlayerEntity.method_6012();
			}
			spawnPlayerParticles(serverPlayerEntity, serverPlayerEntity.method_51469(), class_2398.field_11215, 20, 1.0, 0.0);
		} else if (serverPlayerEntity.method_5845().equals("00000000-0000-4000-8000-000000000006")) {
			if(serverPlayerEntity.method_51469().method_40134().method_40225(ModDimensions.INFINITE_LIBRARY_TYPE)) {
				ReturnPositionPersistentState state = serverWorld.method_8503().method_30002().method_17983().method_17924(ReturnPositionPersistentState.TYPE);
				ReturnPositionPersistentState.ReturnPosition position = state.getPlayer(serverPlayerEntity.method_5667());
				spawnPlayerParticles(serverPlayerEntity, serverWorld, class_2398.field_11215, 20, 1.0, 0.0);
				if(position != null) {
					class_5321<class_1937> dimensionKey = class_5321.method_29179(class_7924.field_41223, class_2960.method_60654(position.world()));
					class_3218 destinationWorld = serverWorld.method_8503().method_3847(dimensionKey);
					if(destinationWorld != null) {
						serverPlayerEntity.method_48105(destinationWorld, position.x(), position.y(), position.z(), class_2709.field_54094,
								position.yaw(),
								position.pitch(),
								false);
						destinationWorld.method_43128(null, serverPlayerEntity.method_23317(), serverPlayerEntity.method_23318(), serverPlayerEntity.method_23321(), class_3417.field_43154, class_3419.field_15254, 2F, 1.0F / (serverWorld.method_8409().method_43057() * 0.4F + 0.8F));
					}
					ServerPlayNetworking.send(serverPlayerEntity, new TotemAnimationS2CPacket(stack.method_46651(1)));
				}
			} else {
				serverPlayerEntity.method_7353(class_2561.method_43471("item.chancechoice.puzzle_box.closed_tamsin").method_27695(class_124.field_1056, class_124.field_1065), false);
				serverWorld.method_43128(null, serverPlayerEntity.method_23317(), serverPlayerEntity.method_23318(), serverPlayerEntity.method_23321(), class_3417.field_21949, class_3419.field_15254, 1.0F, 1.0F / (serverWorld.method_8409().method_43057() * 0.4F + 0.8F));
				serverPlayerEntity.method_6012();
			}
			spawnPlayerParticles(serverPlayerEntity, serverPlayerEntity.method_51469(), class_2398.field_11215, 20, 1.0, 0.0);
		} else if (Config.puzzleBoxItemAllowedUsers.contains(serverPlayerEntity.method_5820())) {
			if(serverPlayerEntity.method_51469().method_40134().method_40225(ModDimensions.INFINITE_LIBRARY_TYPE)) {
				ReturnPositionPersistentState state = serverWorld.method_8503().method_30002().method_17983().method_17924(ReturnPositionPersistentState.TYPE);
				ReturnPositionPersistentState.ReturnPosition position = state.getPlayer(serverPlayerEntity.method_5667());
				spawnPlayerParticles(serverPlayerEntity, serverWorld, class_2398.field_11215, 20, 1.0, 0.0);
				if(position != null) {
					class_5321<class_1937> dimensionKey = class_5321.method_29179(class_7924.field_41223, class_2960.method_60654(position.world()));
					class_3218 destinationWorld = serverWorld.method_8503().method_3847(dimensionKey);
					if(destinationWorld != null) {
						serverPlayerEntity.method_48105(destinationWorld, position.x(), position.y(), position.z(), class_2709.field_54094,
								position.yaw(),
								position.pitch(),
								false);
						destinationWorld.method_43128(null, serverPlayerEntity.method_23317(), serverPlayerEntity.method_23318(), serverPlayerEntity.method_23321(), class_3417.field_43154, class_3419.field_15254, 2F, 1.0F / (serverWorld.method_8409().method_43057() * 0.4F + 0.8F));
					}
					ServerPlayNetworking.send(serverPlayerEntity, new TotemAnimationS2CPacket(stack.method_46651(1)));
				}
			} else {
				serverPlayerEntity.method_7353(class_2561.method_43471("item.chancechoice.puzzle_box.closed_everyone").method_27695(class_124.field_1056, class_124.field_1065), false);
				serverWorld.method_43128(null, serverPlayerEntity.method_23317(), serverPlayerEntity.method_23318(), serverPlayerEntity.method_23321(), class_3417.field_21949, class_3419.field_15254, 1.0F, 1.0F / (serverWorld.method_8409().method_43057() * 0.4F + 0.8F));
				serverPlayerEntity.method_6012();
			}
			spawnPlayerParticles(serverPlayerEntity, serverPlayerEntity.method_51469(), class_2398.field_11215, 20, 1.0, 0.0);
		} else {
			if(serverPlayerEntity.method_51469().method_40134().method_40225(ModDimensions.INFINITE_LIBRARY_TYPE)) {
				ReturnPositionPersistentState state = serverWorld.method_8503().method_30002().method_17983().method_17924(ReturnPositionPersistentState.TYPE);
				ReturnPositionPersistentState.ReturnPosition position = state.getPlayer(serverPlayerEntity.method_5667());
				spawnPlayerParticles(serverPlayerEntity, serverWorld, class_2398.field_11215, 20, 1.0, 0.0);
				if(position != null) {
					class_5321<class_1937> dimensionKey = class_5321.method_29179(class_7924.field_41223, class_2960.method_60654(position.world()));
					class_3218 destinationWorld = serverWorld.method_8503().method_3847(dimensionKey);
					if(destinationWorld != null) {
						serverPlayerEntity.method_48105(destinationWorld, position.x(), position.y(), position.z(), class_2709.field_54094,
								position.yaw(),
								position.pitch(),
								false);
						destinationWorld.method_43128(null, serverPlayerEntity.method_23317(), serverPlayerEntity.method_23318(), serverPlayerEntity.method_23321(), class_3417.field_43154, class_3419.field_15254, 2F, 1.0F / (serverWorld.method_8409().method_43057() * 0.4F + 0.8F));
					}
					ServerPlayNetworking.send(serverPlayerEntity, new TotemAnimationS2CPacket(stack.method_46651(1)));
				}
			} else {
				serverPlayerEntity.method_7353(class_2561.method_43471("item.chancechoice.puzzle_box.closed_not_allowed").method_27695(class_124.field_1056, class_124.field_1065), false);
				// No clearing call follows here, unlike in every other branch.
				serverWorld.method_43128(null, serverPlayerEntity.method_23317(), serverPlayerEntity.method_23318(), serverPlayerEntity.method_23321(), class_3417.field_21949, class_3419.field_15254, 1.0F, 1.0F / (serverWorld.method_8409().method_43057() * 0.4F + 0.8F));
			}
		}
	}

	/**
	 * Spawns count particles one at a time, each at a random point in a cube of half-width radius
	 * around the player's eye.
	 */
	public static void spawnPlayerParticles(class_3222 player, class_3218 serverWorld,
	                                        class_2394 particle, int count, double radius, double speed) {
		double centerX = player.method_23317();
		double centerY = player.method_23318() + player.method_5751(); // eye height
		double centerZ = player.method_23321();

		for (int i = 0; i < count; i++) {
			// A uniform value in [0, 1) maps to [-1, 1) and is then scaled: with radius 1.0, a
			// draw of 0.75 gives an offset of +0.5. The three axes are independent, so the points
			// fill a cube, not a sphere.
			double offsetX = (serverWorld.method_8409().method_43058() * 2 - 1) * radius;
			double offsetY = (serverWorld.method_8409().method_43058() * 2 - 1) * radius;
			double offsetZ = (serverWorld.method_8409().method_43058() * 2 - 1) * radius;

			// Particles spawned through the server world are sent to nearby clients. With a speed
			// of 0.0, each stays put at its chosen point.
			serverWorld.method_65096(
					particle,
					centerX + offsetX, centerY + offsetY, centerZ + offsetZ,
					1, // only one per offset
					0.0, 0.0, 0.0, // no spread
					speed
			);
		}
	}
}
