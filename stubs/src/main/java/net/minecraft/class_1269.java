// Stand-in for Minecraft's ActionResult (intermediary class_1269).
package net.minecraft;

public interface class_1269 {
    class_1269 field_5812 = new Result("SUCCESS", true);
    class_1269 field_52422 = new Result("SUCCESS_SERVER", true);
    class_1269 field_21466 = new Result("CONSUME", true);
    class_1269 field_5811 = new Result("PASS", false);
    class_1269 field_5814 = new Result("FAIL", false);
    class_1269 field_52423 = new Result("PASS_TO_DEFAULT_BLOCK_ACTION", false);

    // Whether the action went through (SUCCESS, SUCCESS_SERVER, CONSUME).
    boolean method_23665();

    final class Result implements class_1269 {
        private final String name;
        private final boolean accepted;

        private Result(String name, boolean accepted) {
            this.name = name;
            this.accepted = accepted;
        }

        @Override
        public boolean method_23665() {
            return accepted;
        }

        @Override
        public String toString() {
            return name;
        }
    }
}
