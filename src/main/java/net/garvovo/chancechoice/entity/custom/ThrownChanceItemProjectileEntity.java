/*
 * A bouncing thrown item whose stack, owner UUID, owner name and side count live in synced tracked
 * data. On each collision the base class first routes to the block or entity hit handlers, which
 * reflect or reverse the velocity at half strength. Then, on the server, a sound chosen by tag
 * plays, and once speed is below 0.05 the projectile is removed, optionally leaving a
 * ThrownChanceItemEntity with the same stack, owner and sides. Eight backward particles follow.
 * Ticks handle lava and fire, and the owner fields and sides are saved under their own keys.
 */
package net.garvovo.chancechoice.entity.custom;

import java.util.UUID;

import net.garvovo.chancechoice.entity.ModEntities;
import net.garvovo.chancechoice.entity.custom.item.ThrownChanceItemEntity;
import net.garvovo.chancechoice.item.ModItems;
import net.garvovo.chancechoice.util.ModTags;
import net.minecraft.class_11368;
import net.minecraft.class_11372;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_239;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3486;
import net.minecraft.class_3532;
import net.minecraft.class_3856;
import net.minecraft.class_3857;
import net.minecraft.class_3965;
import net.minecraft.class_3966;

public class ThrownChanceItemProjectileEntity extends class_3857 implements class_3856 {
	private static final class_2940<class_1799> ITEM = class_2945.method_12791(ThrownChanceItemProjectileEntity.class,
			class_2943.field_13322);
	/**
	 * Owner data is stored as strings; OWNER_UUID must hold a valid UUID, because the drop path
	 * parses it with UUID.fromString, which throws otherwise.
	 */
	private static final class_2940<String> OWNER_NAME = class_2945
			.method_12791(ThrownChanceItemProjectileEntity.class,
					class_2943.field_13326);
	private static final class_2940<String> OWNER_UUID = class_2945
			.method_12791(ThrownChanceItemProjectileEntity.class,
					class_2943.field_13326);

	private static final class_2940<Integer> SIDES = class_2945.method_12791(ThrownChanceItemProjectileEntity.class,
	 		class_2943.field_13327);

	private static final float RESTITUTION = 0.5f;
	private static final float DEATH_VELOCITY = 0.05f;
	/**
	 * Only the owner constructor sets this flag, and it is not written to saved data, so
	 * projectiles built by the registry constructor or loaded from disk vanish without a drop.
	 */
	private boolean dropItem = false;

	public ThrownChanceItemProjectileEntity(class_1299<? extends ThrownChanceItemProjectileEntity> entityType,
			class_1937 world) {
		super(entityType, world);
	}

	public ThrownChanceItemProjectileEntity(class_1937 world, class_1309 owner, class_1799 itemStack, boolean dropItem) {
		super(ModEntities.THROWN_CHANCE_ITEM_PROJECTILE, owner, world, itemStack);
		this.dropItem = dropItem;
		// Replaces the random default UUID with the one from the inherited field_60558; the owner
		// name stays "Unknown" until setOwner is called.
		this.method_5841().method_12778(OWNER_UUID, this.field_60558.method_66263().toString());
	}

	@Override
	protected void method_7488(class_239 hitResult) {
		class_1937 world = this.method_73183();
		// Velocity is captured before the base call because the base call routes to the hit
		// handlers below, which overwrite it; the particles therefore use this pre-bounce
		// direction.
		class_243 particleVelocity = this.method_18798();
		super.method_7488(hitResult);

		if (!world.method_8608()) {
			// Volume uses the speed after the bounce, ln(speed + 1); for example, a hit that
			// leaves 0.4 blocks per tick gives about 0.34.
			float soundVolume = (float) Math.log(Math.abs(this.method_18798().method_1033()) + 1);
			// The three checks are independent. ROLLS_LUCK selects its own sound and suppresses
			// the coin and dice sounds, an item tagged both COINS and DICE plays two sounds, and
			// an untagged item plays none.
			if(this.getTrackedItem().method_31573(ModTags.Items.COINS) && !this.getTrackedItem().method_31573(ModTags.Items.ROLLS_LUCK))
			{
				world.method_43128(
						null,
						this.method_23317(), this.method_23318(), this.method_23321(),
						class_3417.field_14627,
						class_3419.field_15254,
						soundVolume,
						1f / (world.method_8409().method_43057() * 0.4f + 0.8f));
			}
			if(this.getTrackedItem().method_31573(ModTags.Items.DICE) && !this.getTrackedItem().method_31573(ModTags.Items.ROLLS_LUCK))
			{
				world.method_43128(
						null,
						this.method_23317(), this.method_23318(), this.method_23321(),
						class_3417.field_15145,
						class_3419.field_15254,
						soundVolume,
						1f / (world.method_8409().method_43057() * 0.4f + 0.8f));
			}
			if(this.getTrackedItem().method_31573(ModTags.Items.ROLLS_LUCK))
			{
				world.method_43128(
						null,
						this.method_23317(), this.method_23318(), this.method_23321(),
						class_3417.field_26944,
						class_3419.field_15254,
						soundVolume,
						1f / (world.method_8409().method_43057() * 0.4f + 0.8f));
			}
		}

		// Once it has nearly stopped, optionally leave an item entity behind and remove the projectile
		if (this.method_18798().method_1033() < DEATH_VELOCITY && !world.method_8608())
		{
			// The speed tested is post-bounce, so a block hit at 0.08 is halved to 0.04 and ends
			// here, while a hit at 0.2 leaves 0.1 and keeps bouncing.
			if (dropItem) {
				ThrownChanceItemEntity itemEntity = new ThrownChanceItemEntity(world,
						this.method_23317(), this.method_23318(), this.method_23321(),
						this.getTrackedItem(),
						this.method_24921(),
						this.method_5841().method_12789(OWNER_UUID),
						this.method_5841().method_12789(OWNER_NAME),
						this.getSides());
				itemEntity.setOwner(UUID.fromString(this.method_5841().method_12789(OWNER_UUID)), this.method_5841().method_12789(OWNER_NAME));
				world.method_8649(itemEntity);
			}
			world.method_8421(this, (byte) 3);
			this.method_31472();
		}
		// Particles fly back along the pre-bounce direction at speed 0.25: a throw moving east
		// gives each particle velocity (-0.25, 0, 0). They sit at random angles on a horizontal
		// circle of radius 0.25 around the projectile.
		particleVelocity = particleVelocity.method_1029().method_1021(-0.25);
		for (int i = 0; i < 8; i++) {
			float angle = this.field_5974.method_43057() * 2.0f * (float) Math.PI;

			float spread = 0.25f;
			float spreadX = class_3532.method_15374(angle) * spread;
			float spreadZ = class_3532.method_15362(angle) * spread;

			world.method_8406(
					class_2398.field_11215,
					this.method_23317() + spreadX, this.method_23318(), this.method_23321() + spreadZ,
					particleVelocity.field_1352, particleVelocity.field_1351, particleVelocity.field_1350);

		}
	}

	@Override
	protected void method_24920(class_3965 blockHitResult) {
		super.method_24920(blockHitResult);
		class_243 velocity = method_18798();

		// Calculate reflection manually
		class_243 normal = class_243.method_24954(blockHitResult.method_17780().method_62675());
		// Reflection is v − 2(v·n)n, where n is the unit normal of the hit face. For example, v =
		// (0.4, −0.6, 0) striking a top face with n = (0, 1, 0) gives (0.4, 0.6, 0), which
		// RESTITUTION then halves to (0.2, 0.3, 0).
		class_243 reflected = velocity.method_1020(normal.method_1021(2 * velocity.method_1026(normal)));

		// Dampen/Bounciness
		method_18799(reflected.method_1021(RESTITUTION));
	}

	@Override
	protected void method_7454(class_3966 entityHitResult) {
		super.method_7454(entityHitResult);
		// Entity hits skip reflection: the whole velocity is reversed and halved, so (0.6, 0, 0)
		// becomes (−0.3, 0, 0) whichever side was struck.
		method_18799(this.method_18798().method_1021(-RESTITUTION));
	}

	@Override
	protected void method_5693(class_2945.class_9222 builder) {
		super.method_5693(builder);
		builder.method_56912(ITEM, new class_1799(ModItems.COIN_COPPER));
		builder.method_56912(OWNER_NAME, "Unknown");
		builder.method_56912(OWNER_UUID, UUID.randomUUID().toString());
		builder.method_56912(SIDES, 2);
	}

	public void setOwner(UUID uuid, String name) {
		this.method_5841().method_12778(OWNER_UUID, uuid.toString());
		this.method_5841().method_12778(OWNER_NAME, name != null ? name : "Unknown");
	}

	public String getOwnerUuid() {
		return this.method_5841().method_12789(OWNER_UUID);
	}

	public String getOwnerName() {
		return this.method_5841().method_12789(OWNER_NAME);
	}

	public void setSides(int sides) {
		this.method_5841().method_12778(SIDES, sides);
	}

	public int getSides() {
		return this.method_5841().method_12789(SIDES);
	}

	@Override
	protected class_1792 method_16942() {
		return ModItems.COIN_COPPER;
	}

	@Override
	public void method_16940(class_1799 stack) {
		this.method_5841().method_12778(ITEM, stack);
	}

	private class_1799 getTrackedItem() {
		return this.method_5841().method_12789(ITEM);
	}

	@Override
	public class_1799 method_7495() {
		return this.getTrackedItem();
	}

	@Override
	public boolean method_5753() {
		return getTrackedItem().method_31574((ModItems.COIN_NETHERITE));
	}

	@Override
	public void method_5773() {
		super.method_5773();

		// Netherite coins rise through lava; other items are removed in lava or fire
		if (this.getTrackedItem().method_31574(ModItems.COIN_NETHERITE) && this.method_5777(class_3486.field_15518)) {
			class_243 vel = this.method_18798();
			// In lava, a netherite coin gets an upward speed of at least 0.1 and loses 10% of its
			// horizontal speed each tick, so (0.5, −0.3, 0) becomes (0.45, 0.1, 0).
			if (vel.field_1351 < 0.1)
				this.method_18800(vel.field_1352, 0.1, vel.field_1350);
			this.method_18799(this.method_18798().method_18805(.9, 1.0, .9));
		}
		if (!this.getTrackedItem().method_31574(ModItems.COIN_NETHERITE) && (this.method_5777(class_3486.field_15518)
				|| this.method_5809())) {
			this.method_31472();
		}
	}

	@Override
	public void method_5651(class_11368 view) {
		super.method_5651(view);
		// Each key is applied only when present; data without it keeps the tracked default of a
		// random UUID, "Unknown" or 2 sides.
		if (view.method_71441("OwnerUUID").isPresent()) {
			this.method_5841().method_12778(OWNER_UUID, view.method_71428("OwnerUUID", UUID.randomUUID().toString()));
		}
		if (view.method_71441("OwnerName").isPresent()) {
			this.method_5841().method_12778(OWNER_NAME, view.method_71428("OwnerName", "Unknown Owner"));
		}
		if (view.method_71439("Sides").isPresent()) {
			this.method_5841().method_12778(SIDES, view.method_71424("Sides", 2));
		}
	}

	@Override
	public void method_5647(class_11372 view) {
		super.method_5647(view);
		// The keys match those read above, so the owner name, UUID and side count survive a save
		// and load; the thrown stack and dropItem are not written here.
		if (this.method_5841().method_12789(OWNER_UUID) != null) {
			view.method_71469("OwnerUUID", this.method_5841().method_12789(OWNER_UUID));
		}
		if (this.method_5841().method_12789(OWNER_NAME) != null) {
			view.method_71469("OwnerName", this.method_5841().method_12789(OWNER_NAME));
		}
		if (this.method_5841().method_12789(SIDES) != null) {
			view.method_71465("Sides", this.method_5841().method_12789(SIDES));
		}
	}
}
