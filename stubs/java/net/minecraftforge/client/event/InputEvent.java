// Stand-in for Forge's InputEvent: Key is posted for each key press and release.
package net.minecraftforge.client.event;

public abstract class InputEvent {

    public static class Key extends InputEvent {
        private final int key;
        private final int action;

        public Key(int key, int action) {
            this.key = key;
            this.action = action;
        }

        public int getKey() {
            return key;
        }

        public int getAction() {
            return action;
        }
    }
}
