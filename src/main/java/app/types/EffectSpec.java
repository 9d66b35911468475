package app.types;

/**
 * An effect a keyframe applies; keyframes compare it by identity.
 */
public class EffectSpec {
}
