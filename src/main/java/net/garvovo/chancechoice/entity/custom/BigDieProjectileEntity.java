/*
 * A thrown big die. On a block hit, the server plays a sound scaled by speed, sends entity status
 * 3 and places a random BigDieBlock state. It uses the projectile's own block if that is air,
 * otherwise the air neighbour on the hit side, and otherwise drops one BIG_DIE item. The
 * projectile is then discarded. It is also discarded server-side when it is burning or in lava.
 */
package net.garvovo.chancechoice.entity.custom;

import net.garvovo.chancechoice.block.ModBlocks;
import net.garvovo.chancechoice.block.custom.BigDieBlock;
import net.garvovo.chancechoice.entity.ModEntities;
import net.garvovo.chancechoice.item.ModItems;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1542;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3857;
import net.minecraft.class_3965;

import org.jetbrains.annotations.Nullable;

public class BigDieProjectileEntity extends class_3857 {
	public BigDieProjectileEntity(class_1299<? extends class_3857> entityType, class_1937 world) {
		super(entityType, world);
	}

	public BigDieProjectileEntity(class_1309 livingEntity, class_1937 world, class_1799 itemStack) {
		super(ModEntities.THROWN_BIG_DIE_PROJECTILE, livingEntity, world, itemStack);
	}

	public BigDieProjectileEntity(class_1937 world, double x, double y, double z, class_1799 itemStack,
			@Nullable class_1799 shotFrom) {
		super(ModEntities.THROWN_BIG_DIE_PROJECTILE, x, y, z, world, itemStack);
	}

	public BigDieProjectileEntity(class_3218 world, double x, double y, double z, @Nullable class_1799 itemStack) {
		super(ModEntities.THROWN_BIG_DIE_PROJECTILE, x, y, z, world, itemStack);
	}

	@Override
	protected class_1792 method_16942() {
		return ModItems.BIG_DIE;
	}

	// Places a random big die block at the hit position or next to the hit side, otherwise drops the item
	@Override
	protected void method_24920(class_3965 blockHitResult) {
		// Only the server changes blocks or spawns items; the discard and the base handler below
		// still run on both sides.
		if (!this.method_73183().method_8608()) {
			// Volume is ln(speed + 1): a speed of 1 gives about 0.69, and a speed of 0 gives 0.
			// Pitch is 1 / (r × 0.4 + 0.8) for r in [0, 1), so it ranges from about 0.83 up to
			// 1.25.
			float soundVolume = (float) Math.log(Math.abs(this.method_18798().method_1033()) + 1);
			this.method_73183().method_43128(
					null,
					this.method_23317(), this.method_23318(), this.method_23321(),
					class_3417.field_15145,
					class_3419.field_15254,
					soundVolume,
					1F / (this.method_73183().method_8409().method_43057() * 0.4F + 0.8F));
			this.method_73183().method_8421(this, (byte) 3);

			// Candidate positions start from the projectile's own block position rather than from
			// the block that was struck.
			class_2338 blockPos = new class_2338(this.method_24515());
			if (this.method_73183().method_8320(blockPos).method_27852(class_2246.field_10124)) {
				this.method_73183().method_8652(blockPos, ((BigDieBlock) ModBlocks.BIG_DIE_BLOCK).getRandomBlockState(),
						3);
			} else if
					(blockHitResult.method_17780() == class_2350.field_11033 &&
							this.method_73183().method_8320(blockPos.method_10074()).method_27852(class_2246.field_10124)) {
				// Each fallback pairs one hit side with the neighbour one step in that direction;
				// for example, a hit on a north face tests the block north of the projectile. Only
				// the side reported by the hit is tried, and each placement uses flags 3.
				this.method_73183().method_8652(blockPos.method_10074(),
						((BigDieBlock) ModBlocks.BIG_DIE_BLOCK).getRandomBlockState(),
						3);
			} else if (blockHitResult.method_17780() == class_2350.field_11043 &&
					this.method_73183().method_8320(blockPos.method_10095()).method_27852(class_2246.field_10124)) {
				this.method_73183().method_8652(blockPos.method_10095(),
						((BigDieBlock) ModBlocks.BIG_DIE_BLOCK).getRandomBlockState(),
						3);
			} else if (blockHitResult.method_17780() == class_2350.field_11035 &&
					this.method_73183().method_8320(blockPos.method_10072()).method_27852(class_2246.field_10124)) {
				this.method_73183().method_8652(blockPos.method_10072(),
						((BigDieBlock) ModBlocks.BIG_DIE_BLOCK).getRandomBlockState(),
						3);
			} else if (blockHitResult.method_17780() == class_2350.field_11034 &&
					this.method_73183().method_8320(blockPos.method_10078()).method_27852(class_2246.field_10124)) {
				this.method_73183().method_8652(blockPos.method_10078(),
						((BigDieBlock) ModBlocks.BIG_DIE_BLOCK).getRandomBlockState(),
						3);
			} else if (blockHitResult.method_17780() == class_2350.field_11039 &&
					this.method_73183().method_8320(blockPos.method_10067()).method_27852(class_2246.field_10124)) {
				this.method_73183().method_8652(blockPos.method_10067(),
						((BigDieBlock) ModBlocks.BIG_DIE_BLOCK).getRandomBlockState(),
						3);
			} else if (blockHitResult.method_17780() == class_2350.field_11036 &&
					this.method_73183().method_8320(blockPos.method_10084()).method_27852(class_2246.field_10124)) {
				this.method_73183().method_8652(blockPos.method_10084(), ((BigDieBlock) ModBlocks.BIG_DIE_BLOCK).getRandomBlockState(),
						3);
			} else {
				// Both the projectile's own block and the hit-side neighbour are occupied, so a
				// new single BIG_DIE item spawns at the projectile's position instead.
				this.method_73183().method_8649(new class_1542(this.method_73183(),
						this.method_23317(), this.method_23318(), this.method_23321(), new class_1799(ModItems.BIG_DIE)));
			}
		}

		this.method_31472();
		super.method_24920(blockHitResult);
	}

	@Override
	public void method_5773() {
		super.method_5773();
		// Runs after the base tick; a burning die, or one in lava, is removed without placing a
		// block or dropping an item.
		if (!this.method_73183().method_8608()) {
			if (this.method_5809() || this.method_5771())
			{
				this.method_31472();
				return;
			}
		}
	}

}
