// Stand-in for Minecraft's ActionResult (intermediary class_1269).
package net.minecraft;

public interface class_1269 {
    class_1269 field_5812 = new Result("SUCCESS");
    class_1269 field_52422 = new Result("SUCCESS_SERVER");
    class_1269 field_21466 = new Result("CONSUME");
    class_1269 field_5811 = new Result("PASS");
    class_1269 field_5814 = new Result("FAIL");
    class_1269 field_52423 = new Result("PASS_TO_DEFAULT_BLOCK_ACTION");

    /**
     * Results here are bare named values, whereas the game's result records also carry
     * swing-source data.
     */
    final class Result implements class_1269 {
        private final String name;

        private Result(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            return name;
        }
    }
}
