package app.events;

/**
 * Posted on the event bus when a slider's value changes: the slider's target, the delay it shows
 * (secondaryValue) and the volume (value).
 */
public class SliderChangedEvent {
    public final int targetId;
    public final Float secondaryValue;
    public final Float value;

    public SliderChangedEvent(int targetId, Float secondaryValue, Float value) {
        this.targetId = targetId;
        this.secondaryValue = secondaryValue;
        this.value = value;
    }
}
