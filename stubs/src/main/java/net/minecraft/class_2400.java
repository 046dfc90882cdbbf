// Stand-in for Minecraft's SimpleParticleType (intermediary class_2400).
package net.minecraft;

// A particle with no options; particles are never drawn by the stand-ins.
public class class_2400 implements class_2394 {
    private final class_2960 id;

    public class_2400(class_2960 id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return "Particle[" + id + "]";
    }
}
