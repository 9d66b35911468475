/*
 * Overlay view kinds whose getValue runs 0 to 3 and matches the ordinal; reordering constants
 * would change ordinals but not values.
 */
package app.types;

public enum ViewType {
    // 涂鸦类型
    VIEW_TYPE_GRAFFITI(0),
    // 水印类型
    VIEW_TYPE_WATERMARK(1),
    // 文字类型
    VIEW_TYPE_TEXT(2),
    // 静态贴纸类型
    VIEW_TYPE_STATIC_PASTER(3);

    private int value;

    ViewType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

}
