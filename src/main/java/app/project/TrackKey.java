/*
 * Identifies a span on a track by name, start and end time, and is built through TrackKeyBuilder.
 * Two keys are equal, with matching hash codes, when their names (null allowed) and both times
 * match; index and changed play no part.
 */
package app.project;

public class TrackKey {

    public int index;
    public String name;
    /**
     * 开始时间用于trackKey比较
     */
    public long startTime;
    /**
     * 结束时间用户trackKey比较
     */
    public long endTime;
    public boolean changed = false;

    /**
     * Copies index, name and times. The builder's int changed is not copied, so a new key always
     * starts with changed set to false.
     */
    private TrackKey(TrackKeyBuilder builder) {
        this.index = builder.index;
        this.name = builder.name;
        this.startTime = builder.startTime;
        this.endTime = builder.endTime;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        TrackKey trackKey = (TrackKey) o;

        if (startTime != trackKey.startTime) {
            return false;
        }
        if (endTime != trackKey.endTime) {
            return false;
        }
        return !(name != null ? !name.equals(trackKey.name) : trackKey.name != null);

    }

    @Override
    public int hashCode() {
        int result = name != null ? name.hashCode() : 0;
        // Folds each 64-bit time into an int by XORing its high and low halves, as Long.hashCode
        // does.
        result = 31 * result + (int)(startTime ^ (startTime >>> 32));
        result = 31 * result + (int)(endTime ^ (endTime >>> 32));
        return result;
    }

    public static final class TrackKeyBuilder {
        public int index;
        public String name;
        /**
         * 开始时间用于trackKey比较
         */
        public long startTime;
        /**
         * 结束时间用户trackKey比较
         */
        public long endTime;
        public int changed;

        public TrackKey build() {
            return new TrackKey(this);
        }

    }
}
