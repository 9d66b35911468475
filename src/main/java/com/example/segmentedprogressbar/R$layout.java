/*
 * Holds a fixed table of named int constants for layouts. The class has no state or methods and
 * cannot be instantiated, so other code only reads its static fields. Each value is a compile-time
 * constant, so javac copies it into every class that reads it, and a changed value reaches those
 * classes only after they are recompiled. Values rise in declaration order, and no two are equal.
 */
package com.example.segmentedprogressbar;

/**
 * Layout contract.
 */
public final class R$layout {
    /**
     * This private constructor is the only one, so no instance can be made; every member is static
     * and needs none.
     */
    private R$layout() {
    }

    /**
     * The abc_ entries from here through abc_tooltip form one unbroken run, each one greater than
     * the entry above it, from 2131558403 to 2131558430.
     */
    public static final int abc_action_bar_title_item         = 2131558403;
    public static final int abc_action_bar_up_container       = 2131558404;
    public static final int abc_action_menu_item_layout       = 2131558405;
    public static final int abc_action_menu_layout            = 2131558406;
    public static final int abc_action_mode_bar               = 2131558407;
    public static final int abc_action_mode_close_item_material = 2131558408;
    public static final int abc_activity_chooser_view         = 2131558409;
    public static final int abc_activity_chooser_view_list_item = 2131558410;
    public static final int abc_alert_dialog_button_bar_material = 2131558411;
    public static final int abc_alert_dialog_material         = 2131558412;
    public static final int abc_alert_dialog_title_material   = 2131558413;
    public static final int abc_cascading_menu_item_layout    = 2131558414;
    public static final int abc_dialog_title_material         = 2131558415;
    public static final int abc_expanded_menu_layout          = 2131558416;
    public static final int abc_list_menu_item_checkbox       = 2131558417;
    public static final int abc_list_menu_item_icon           = 2131558418;
    public static final int abc_list_menu_item_layout         = 2131558419;
    public static final int abc_list_menu_item_radio          = 2131558420;
    public static final int abc_popup_menu_header_item_layout = 2131558421;
    public static final int abc_popup_menu_item_layout        = 2131558422;
    public static final int abc_screen_content_include        = 2131558423;
    public static final int abc_screen_simple                 = 2131558424;
    public static final int abc_screen_simple_overlay_action_mode = 2131558425;
    public static final int abc_screen_toolbar                = 2131558426;
    public static final int abc_search_dropdown_item_icons_2line = 2131558427;
    public static final int abc_search_view                   = 2131558428;
    public static final int abc_select_dialog_material        = 2131558429;
    public static final int abc_tooltip                       = 2131558430;
    /**
     * Numbering jumps here: custom_dialog is 137 above abc_tooltip, so code must not compute one
     * identifier from another by offset.
     */
    public static final int custom_dialog                     = 2131558567;
    /**
     * The notification entries come in close pairs, such as 2131558738 and 2131558739, with gaps
     * of seven and then four between pairs.
     */
    public static final int notification_action               = 2131558738;
    public static final int notification_action_tombstone     = 2131558739;
    public static final int notification_template_custom_big  = 2131558746;
    public static final int notification_template_icon_group  = 2131558747;
    public static final int notification_template_part_chronometer = 2131558751;
    public static final int notification_template_part_time   = 2131558752;
    /**
     * The three select_dialog entries are consecutive, and the last field sits six above them,
     * keeping the ascending order to the end.
     */
    public static final int select_dialog_item_material       = 2131558791;
    public static final int select_dialog_multichoice_material = 2131558792;
    public static final int select_dialog_singlechoice_material = 2131558793;
    public static final int support_simple_spinner_dropdown_item = 2131558799;
}
