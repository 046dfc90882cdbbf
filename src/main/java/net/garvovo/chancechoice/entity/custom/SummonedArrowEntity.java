package net.garvovo.chancechoice.entity.custom;

import net.garvovo.chancechoice.config.Config;
import net.garvovo.chancechoice.entity.ModEntities;
import net.garvovo.chancechoice.item.ModItems;
import net.minecraft.class_11368;
import net.minecraft.class_11372;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1665;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2398;
import net.minecraft.class_3218;

import org.jetbrains.annotations.Nullable;

public class SummonedArrowEntity extends class_1665 {
	private static final int DEFAULT_DURATION = 200;
	/**
	 * The config value is read once per arrow, at construction; an arrow loaded from saved data
	 * then replaces it with the stored value.
	 */
	private int duration = Config.summonedArrowEffectDurationTicks;

	public SummonedArrowEntity(class_1299<? extends class_1665> entityType, class_1937 world) {
		super(entityType, world);
	}

	public SummonedArrowEntity(class_1937 world, class_1309 owner, class_1799 stack, @Nullable class_1799 shotFrom) {
		super(ModEntities.SUMMONED_ARROW_ENTITY, owner, world, stack, shotFrom);
	}

	public SummonedArrowEntity(class_1937 world, double x, double y, double z, class_1799 stack,
			@Nullable class_1799 shotFrom) {
		super(ModEntities.SUMMONED_ARROW_ENTITY, x, y, z, world, stack, shotFrom);
	}

	@Override
	public void method_5773() {
		super.method_5773();
		// On the client, a particle appears every tick while method_65059 is false. Once it is
		// true, a particle appears on roughly a quarter of ticks, when the random draw is below
		// 0.25.
		if (this.method_73183().method_8608() && !this.method_65059()) {
			this.method_73183().method_8406(class_2398.field_29644, this.method_23317(), this.method_23318(), this.method_23321(), 0.0, 0.0, 0.0);
		}

		if (this.method_73183().method_8608() && this.method_65059() && this.field_5974.method_43058() < 0.25) {
			this.method_73183().method_8406(class_2398.field_29644, this.method_23317(), this.method_23318(), this.method_23321(), 0.0, 0.0, 0.0);
		}

		// The check is exact equality, so removal happens on the tick the age reaches 600, which
		// is 30 seconds at 20 ticks per second. The server also sends one particle at that spot.
		if (this.field_6012 == 600) {
			if (!this.method_73183().method_8608()) {
				((class_3218) this.method_73183()).method_65096(class_2398.field_11203, this.method_23317(), this.method_23318(),
						this.method_23321(), 1, 0.0, 0.0, 0.0, 0.0);
			}
			this.method_31472();
		}
	}

	// Status effects inflicted on the target hit by the arrow
	@Override
	protected void method_7450(class_1309 target) {
		super.method_7450(target);
		class_1293 glowingEffectInstance = new class_1293(class_1294.field_5912, duration, 0);
		class_1293 slownessEffectInstance = new class_1293(class_1294.field_5909, duration, 0);
		class_1293 weaknessEffectInstance = new class_1293(class_1294.field_5911, duration, 0);

		target.method_37222(glowingEffectInstance,
				this.method_37225());
		target.method_37222(slownessEffectInstance,
				this.method_37225());
		target.method_37222(weaknessEffectInstance,
				this.method_37225());
	}

	@Override
	protected void method_5749(class_11368 view) {
		super.method_5749(view);
		// An arrow whose saved data lacks "Duration" loads with 200 ticks (10 seconds at 20 per
		// second), whatever the config currently says.
		this.duration = view.method_71424("Duration", DEFAULT_DURATION);
	}

	@Override
	protected void method_5652(class_11372 view) {
		super.method_5652(view);
		view.method_71465("Duration", this.duration);
	}

	@Override
	protected class_1799 method_57314() {
		return new class_1799(ModItems.SUMMONED_ARROW);
	}
}
