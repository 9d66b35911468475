package app.ui.enums;

/**
 * The app a share goes to; null stands for the system's share sheet.
 */
public enum ShareTarget {
    FACEBOOK,
    INSTAGRAM,
    TWITTER,
    WHATSAPP
}
