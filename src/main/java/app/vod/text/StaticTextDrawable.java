/*
 * Chooses the text size for the layout. A positive maxLines is used directly as the size;
 * otherwise a binary search over sizes 0 to layoutHeight looks for a layout exactly layoutHeight
 * tall.
 */
package app.vod.text;

import android.text.StaticLayout;

public class StaticTextDrawable extends BaseTextDrawable {

    @Override
    public StaticLayout createLayout() {
        float maxSize = layoutHeight;
        float minSize = 0;
        float textSize = (minSize + maxSize) / 2;
        StaticLayout layout;
        if (maxLines <= 0) {
            // 二分查找使文字高度适合layoutHeight的字号
            for (;;) {
                layout = buildLayout(textSize);
                // The search stops once the size reaches minSize. When halving can only reach
                // maxSize, the code switches to minSize and builds one last layout at the largest
                // size found too short. A layoutHeight of 0 stops at once with size 0.
                if (textSize == minSize) {
                    break;
                }
                if (textSize == maxSize) {
                    textSize = minSize;
                    continue;
                }
                float bound;
                final int height = layout.getHeight();
                if (height < layoutHeight) {
                    minSize = textSize;
                    bound = maxSize;
                } else if (height > layoutHeight) {
                    bound = minSize;
                    maxSize = textSize;
                } else {
                    break;
                }
                // Example with layoutHeight 100: it starts at 50; a height of 60 moves minSize to
                // 50 and the size to 75; a height of 110 then moves maxSize to 75 and the size to
                // 62.5.
                textSize = (bound + textSize) / 2;
            }
        } else {
            // maxLines大于0时直接作为字号使用
            layout = buildLayout(maxLines);
        }
        return layout;
    }
}
