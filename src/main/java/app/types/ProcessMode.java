/*
 * Process modes whose getValue numbers, 1 and 2, differ from their ordinals 0 and 1.
 */
package app.types;

public enum ProcessMode {
    PROCESS_MODE_PLAY(1),
    // 编辑器合成视频模式
    PROCESS_MODE_COMPOSE(2);

    private int value;

    ProcessMode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

}
