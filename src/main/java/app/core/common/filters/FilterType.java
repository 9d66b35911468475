package app.core.common.filters;

/**
 * The filters a clip can be shown through, in the order the filter lists offer them.
 */
public enum FilterType {
    NONE, BRIGHTNESS, FADED, GAMMA, GRAYSCALE, CONTRAST, INVERT_COLORS, MONOCHROME, PIXELATE, POSTERIZE, SEPIA,
    SHARPNESS, TINT, VIGNETTE
}
