/*
 * Pairs an effect id and its EffectSpec with a weight. Two keyframes are equal when the ids match
 * and both refer to the very same EffectSpec instance, whatever their weights.
 */
package app.project;

import app.types.EffectSpec;

/**
 * 关键帧维护
 */
public class EffectKeyframe {
    public int effectId;
    public EffectSpec effect;
    public float weight;
    public EffectKeyframe() {}

    public EffectKeyframe(int effectId, EffectSpec effect, float weight) {
        this.effectId = effectId;
        this.effect = effect;
        this.weight = weight;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof EffectKeyframe &&
                ((EffectKeyframe) o).effectId == effectId &&
                ((EffectKeyframe) o).effect == effect;
    }
}
