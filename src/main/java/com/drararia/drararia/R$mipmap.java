/*
 * Maps each mipmap image resource name to the int ID that Android uses to look that image up, as
 * public static final constants. Each ID follows the usual Android layout: the top byte 0x7f marks
 * the app's own package, the next byte 0x0f marks the mipmap type, and the low 16 bits are the
 * entry index. For example, 0x7f0f0010 splits into 0x7f, 0x0f and entry 16. The class has no
 * methods, and because the fields are final they can only be read.
 */
package com.drararia.drararia;

/**
 * Declaring the class final, together with the private constructor at the end, keeps it from being
 * subclassed or instantiated, so it acts only as a namespace for the constants.
 */
public final class R$mipmap {
  /**
   * Entry index 0 is the first constant of this type, so the whole ID equals the type base
   * 0x7f0f0000.
   */
  public static final int alivc_common_icon_circle_progress = 0x7f0f0000;

  /**
   * The eight alivc_effect_sound_ names take the consecutive indices 1 to 8, which are 0x01 to
   * 0x08 in the low byte.
   */
  public static final int alivc_effect_sound_default = 0x7f0f0001;

  public static final int alivc_effect_sound_devil = 0x7f0f0002;

  public static final int alivc_effect_sound_echo = 0x7f0f0003;

  public static final int alivc_effect_sound_loli = 0x7f0f0004;

  public static final int alivc_effect_sound_minions = 0x7f0f0005;

  public static final int alivc_effect_sound_reverb = 0x7f0f0006;

  public static final int alivc_effect_sound_robot = 0x7f0f0007;

  public static final int alivc_effect_sound_uncle = 0x7f0f0008;

  /**
   * Static final int fields set from literals are compile-time constants, so any of them can serve
   * as a case label in a switch over a resource ID.
   */
  public static final int alivc_icon_bottom_recorder_close = 0x7f0f0009;

  /**
   * The low 16 bits are 0x000a, so this is entry 10.
   */
  public static final int alivc_icon_download_finish = 0x7f0f000a;

  public static final int alivc_icon_menu_editor = 0x7f0f000b;

  public static final int alivc_icon_menu_recorder = 0x7f0f000c;

  public static final int alivc_icon_mine_change_avatar = 0x7f0f000d;

  public static final int alivc_icon_mine_setting = 0x7f0f000e;

  /**
   * Entry 15 is 0x000f, and the next entry is 16 at 0x0010, so the count continues in hexadecimal
   * across the digit boundary.
   */
  public static final int alivc_img_video_empty = 0x7f0f000f;

  public static final int alivc_little_icon_close = 0x7f0f0010;

  public static final int alivc_little_icon_download = 0x7f0f0011;

  public static final int alivc_little_icon_live = 0x7f0f0012;

  public static final int alivc_little_icon_narrowband = 0x7f0f0013;

  public static final int alivc_little_icon_share = 0x7f0f0014;

  public static final int alivc_little_icon_share_delete = 0x7f0f0015;

  public static final int alivc_little_icon_weixin = 0x7f0f0016;

  public static final int alivc_little_my_video = 0x7f0f0017;

  public static final int alivc_little_my_video_bg = 0x7f0f0018;

  public static final int alivc_little_video_play = 0x7f0f0019;

  /**
   * The three alivc_svideo_bg_record_ names take indices 26, 27 and 28, which are 0x1a to 0x1c.
   */
  public static final int alivc_svideo_bg_record_pause = 0x7f0f001a;

  public static final int alivc_svideo_bg_record_start = 0x7f0f001b;

  public static final int alivc_svideo_bg_record_storp = 0x7f0f001c;

  public static final int alivc_svideo_black_circle = 0x7f0f001d;

  public static final int alivc_svideo_effect = 0x7f0f001e;

  public static final int alivc_svideo_effect_none = 0x7f0f001f;

  /**
   * The four time-effect icons fast, flow, invert and repeat sit at 0x20 to 0x23, which is entries
   * 32 to 35.
   */
  public static final int alivc_svideo_effect_time_fast = 0x7f0f0020;

  public static final int alivc_svideo_effect_time_flow = 0x7f0f0021;

  public static final int alivc_svideo_effect_time_invert = 0x7f0f0022;

  public static final int alivc_svideo_effect_time_repeat = 0x7f0f0023;

  public static final int alivc_svideo_icon_aspect_ratio = 0x7f0f0024;

  public static final int alivc_svideo_icon_beauty_face = 0x7f0f0025;

  public static final int alivc_svideo_icon_cover = 0x7f0f0026;

  public static final int alivc_svideo_icon_delete = 0x7f0f0027;

  public static final int alivc_svideo_icon_download = 0x7f0f0028;

  public static final int alivc_svideo_icon_effect_cancel = 0x7f0f0029;

  public static final int alivc_svideo_icon_effect_revoke = 0x7f0f002a;

  public static final int alivc_svideo_icon_effect_time = 0x7f0f002b;

  public static final int alivc_svideo_icon_gif_effect = 0x7f0f002c;

  public static final int alivc_svideo_icon_loacal_music = 0x7f0f002d;

  public static final int alivc_svideo_icon_magic = 0x7f0f002e;

  public static final int alivc_svideo_icon_magic_music = 0x7f0f002f;

  public static final int alivc_svideo_icon_magic_turn = 0x7f0f0030;

  public static final int alivc_svideo_icon_next_complete = 0x7f0f0031;

  public static final int alivc_svideo_icon_next_not_ready = 0x7f0f0032;

  public static final int alivc_svideo_icon_paint = 0x7f0f0033;

  public static final int alivc_svideo_icon_replay = 0x7f0f0034;

  public static final int alivc_svideo_icon_selected_indicator = 0x7f0f0035;

  public static final int alivc_svideo_icon_tab_beauty_face = 0x7f0f0036;

  public static final int alivc_svideo_icon_tab_beauty_skin = 0x7f0f0037;

  public static final int alivc_svideo_icon_tab_filter = 0x7f0f0038;

  public static final int alivc_svideo_icon_tab_gif = 0x7f0f0039;

  public static final int alivc_svideo_icon_tab_mv = 0x7f0f003a;

  public static final int alivc_svideo_icon_version = 0x7f0f003b;

  public static final int alivc_svideo_record_effect = 0x7f0f003c;

  public static final int alivc_svideo_record_time_tip = 0x7f0f003d;

  public static final int alivc_svideo_take_photo = 0x7f0f003e;

  /**
   * Entry 63 (0x3f) is the last alivc_ name, and the aliyun_ names, which sort after it, continue
   * from the next index.
   */
  public static final int alivc_svideo_tip_bg = 0x7f0f003f;

  /**
   * 0x40 is entry 64, the first of the aliyun_ names.
   */
  public static final int aliyun_crop_svideo_icon_next = 0x7f0f0040;

  public static final int aliyun_svideo_aliyun_svideo_icon_cover = 0x7f0f0041;

  public static final int aliyun_svideo_back = 0x7f0f0042;

  public static final int aliyun_svideo_bg_music_select = 0x7f0f0043;

  public static final int aliyun_svideo_cancel = 0x7f0f0044;

  public static final int aliyun_svideo_caption = 0x7f0f0045;

  public static final int aliyun_svideo_check = 0x7f0f0046;

  public static final int aliyun_svideo_color_check = 0x7f0f0047;

  public static final int aliyun_svideo_complete_gray = 0x7f0f0048;

  public static final int aliyun_svideo_complete_red = 0x7f0f0049;

  public static final int aliyun_svideo_cover = 0x7f0f004a;

  public static final int aliyun_svideo_crop_icon_cancel = 0x7f0f004b;

  public static final int aliyun_svideo_dismiss = 0x7f0f004c;

  public static final int aliyun_svideo_filter = 0x7f0f004d;

  public static final int aliyun_svideo_font_color_none = 0x7f0f004e;

  public static final int aliyun_svideo_ic_camera_fun_photograph_highlight = 0x7f0f004f;

  /**
   * The field name matches the resource's file name without its extension, so names may contain
   * digits as in _1_1 and _4_3, and renaming the file renames this constant.
   */
  public static final int aliyun_svideo_icon_1_1 = 0x7f0f0050;

  public static final int aliyun_svideo_icon_4_3 = 0x7f0f0051;

  public static final int aliyun_svideo_icon_alter = 0x7f0f0052;

  public static final int aliyun_svideo_icon_alter_dis = 0x7f0f0053;

  public static final int aliyun_svideo_icon_alter_select = 0x7f0f0054;

  public static final int aliyun_svideo_icon_animation = 0x7f0f0055;

  public static final int aliyun_svideo_icon_back = 0x7f0f0056;

  public static final int aliyun_svideo_icon_beauty = 0x7f0f0057;

  public static final int aliyun_svideo_icon_beauty_dis = 0x7f0f0058;

  public static final int aliyun_svideo_icon_beauty_select = 0x7f0f0059;

  public static final int aliyun_svideo_icon_camera_switch = 0x7f0f005a;

  public static final int aliyun_svideo_icon_caption = 0x7f0f005b;

  public static final int aliyun_svideo_icon_color = 0x7f0f005c;

  public static final int aliyun_svideo_icon_complete = 0x7f0f005d;

  public static final int aliyun_svideo_icon_complete_dis = 0x7f0f005e;

  public static final int aliyun_svideo_icon_complete_select = 0x7f0f005f;

  /**
   * composite_fail and composite_success sit next to each other at 0x60 and 0x61, which is entries
   * 96 and 97.
   */
  public static final int aliyun_svideo_icon_composite_fail = 0x7f0f0060;

  public static final int aliyun_svideo_icon_composite_success = 0x7f0f0061;

  public static final int aliyun_svideo_icon_confirm = 0x7f0f0062;

  public static final int aliyun_svideo_icon_cover_slide = 0x7f0f0063;

  public static final int aliyun_svideo_icon_cut_cheek = 0x7f0f0064;

  public static final int aliyun_svideo_icon_cut_face = 0x7f0f0065;

  /**
   * Code that uses these constants copies the number into its own compiled class rather than
   * reading the field, so a changed value reaches a caller only after that caller is recompiled.
   */
  public static final int aliyun_svideo_icon_default = 0x7f0f0066;

  public static final int aliyun_svideo_icon_delete = 0x7f0f0067;

  public static final int aliyun_svideo_icon_delete_dis = 0x7f0f0068;

  public static final int aliyun_svideo_icon_delete_select = 0x7f0f0069;

  public static final int aliyun_svideo_icon_detail = 0x7f0f006a;

  public static final int aliyun_svideo_icon_down = 0x7f0f006b;

  public static final int aliyun_svideo_icon_edit = 0x7f0f006c;

  public static final int aliyun_svideo_icon_effect_cancel = 0x7f0f006d;

  public static final int aliyun_svideo_icon_effect_confirm = 0x7f0f006e;

  public static final int aliyun_svideo_icon_effect_manage = 0x7f0f006f;

  public static final int aliyun_svideo_icon_font = 0x7f0f0070;

  public static final int aliyun_svideo_icon_frame = 0x7f0f0071;

  public static final int aliyun_svideo_icon_full = 0x7f0f0072;

  public static final int aliyun_svideo_icon_keyboard = 0x7f0f0073;

  public static final int aliyun_svideo_icon_lb = 0x7f0f0074;

  public static final int aliyun_svideo_icon_light = 0x7f0f0075;

  /**
   * The five light icons, light, light_auto, light_dis, light_off and light_on, span 0x75 to 0x79,
   * which is entries 117 to 121.
   */
  public static final int aliyun_svideo_icon_light_auto = 0x7f0f0076;

  public static final int aliyun_svideo_icon_light_dis = 0x7f0f0077;

  public static final int aliyun_svideo_icon_light_off = 0x7f0f0078;

  public static final int aliyun_svideo_icon_light_on = 0x7f0f0079;

  public static final int aliyun_svideo_icon_long_face = 0x7f0f007a;

  public static final int aliyun_svideo_icon_lower_jaw = 0x7f0f007b;

  public static final int aliyun_svideo_icon_magic_light = 0x7f0f007c;

  public static final int aliyun_svideo_icon_magic_light_auto = 0x7f0f007d;

  public static final int aliyun_svideo_icon_magic_light_off = 0x7f0f007e;

  public static final int aliyun_svideo_icon_magic_music = 0x7f0f007f;

  public static final int aliyun_svideo_icon_magic_turn = 0x7f0f0080;

  public static final int aliyun_svideo_icon_mouth_width = 0x7f0f0081;

  public static final int aliyun_svideo_icon_music_download = 0x7f0f0082;

  public static final int aliyun_svideo_icon_music_select = 0x7f0f0083;

  public static final int aliyun_svideo_icon_next_complete = 0x7f0f0084;

  public static final int aliyun_svideo_icon_next_not_ready = 0x7f0f0085;

  public static final int aliyun_svideo_icon_none = 0x7f0f0086;

  public static final int aliyun_svideo_icon_overlay = 0x7f0f0087;

  public static final int aliyun_svideo_icon_ps = 0x7f0f0088;

  public static final int aliyun_svideo_icon_ratio = 0x7f0f0089;

  public static final int aliyun_svideo_icon_ratio_dis = 0x7f0f008a;

  /**
   * The four record icons, record, record_normal, record_pause and record_press, take entries 139
   * to 142 (0x8b to 0x8e).
   */
  public static final int aliyun_svideo_icon_record = 0x7f0f008b;

  public static final int aliyun_svideo_icon_record_normal = 0x7f0f008c;

  public static final int aliyun_svideo_icon_record_pause = 0x7f0f008d;

  public static final int aliyun_svideo_icon_record_press = 0x7f0f008e;

  public static final int aliyun_svideo_icon_slide_head = 0x7f0f008f;

  public static final int aliyun_svideo_icon_sweep_left = 0x7f0f0090;

  public static final int aliyun_svideo_icon_sweep_right = 0x7f0f0091;

  public static final int aliyun_svideo_icon_thin_mandible = 0x7f0f0092;

  public static final int aliyun_svideo_icon_thin_nose = 0x7f0f0093;

  public static final int aliyun_svideo_icon_transition = 0x7f0f0094;

  public static final int aliyun_svideo_icon_transition_add = 0x7f0f0095;

  /**
   * Most transition icons come as a plain and a _selected pair at adjacent indices; here add is
   * 0x95 (149) and add_selected is 0x96 (150).
   */
  public static final int aliyun_svideo_icon_transition_add_selected = 0x7f0f0096;

  public static final int aliyun_svideo_icon_transition_circle = 0x7f0f0097;

  public static final int aliyun_svideo_icon_transition_circle_selected = 0x7f0f0098;

  public static final int aliyun_svideo_icon_transition_fade = 0x7f0f0099;

  public static final int aliyun_svideo_icon_transition_fade_selected = 0x7f0f009a;

  public static final int aliyun_svideo_icon_transition_fivepointstar = 0x7f0f009b;

  public static final int aliyun_svideo_icon_transition_fivepointstar_selected = 0x7f0f009c;

  public static final int aliyun_svideo_icon_transition_linearwipe = 0x7f0f009d;

  public static final int aliyun_svideo_icon_transition_scale = 0x7f0f009e;

  public static final int aliyun_svideo_icon_transition_shutter = 0x7f0f009f;

  public static final int aliyun_svideo_icon_transition_shutter_selected = 0x7f0f00a0;

  public static final int aliyun_svideo_icon_transition_translate_down = 0x7f0f00a1;

  public static final int aliyun_svideo_icon_transition_translate_down_selected = 0x7f0f00a2;

  public static final int aliyun_svideo_icon_transition_translate_left = 0x7f0f00a3;

  public static final int aliyun_svideo_icon_transition_translate_left_selected = 0x7f0f00a4;

  public static final int aliyun_svideo_icon_transition_translate_right = 0x7f0f00a5;

  public static final int aliyun_svideo_icon_transition_translate_right_selected = 0x7f0f00a6;

  public static final int aliyun_svideo_icon_transition_translate_up = 0x7f0f00a7;

  public static final int aliyun_svideo_icon_transition_translate_up_selected = 0x7f0f00a8;

  /**
   * up is 0xa9, which is entry 169, and it is the last aliyun_svideo_icon_ name before the shorter
   * aliyun_svideo_ names resume.
   */
  public static final int aliyun_svideo_icon_up = 0x7f0f00a9;

  public static final int aliyun_svideo_icon_voice = 0x7f0f00aa;

  public static final int aliyun_svideo_more = 0x7f0f00ab;

  public static final int aliyun_svideo_music = 0x7f0f00ac;

  public static final int aliyun_svideo_mv = 0x7f0f00ad;

  public static final int aliyun_svideo_none = 0x7f0f00ae;

  public static final int aliyun_svideo_none_emoj = 0x7f0f00af;

  public static final int aliyun_svideo_overlay = 0x7f0f00b0;

  public static final int aliyun_svideo_paint = 0x7f0f00b1;

  public static final int aliyun_svideo_parser_preview_cancel = 0x7f0f00b2;

  public static final int aliyun_svideo_parser_preview_cancel_pressed = 0x7f0f00b3;

  public static final int aliyun_svideo_pause = 0x7f0f00b4;

  public static final int aliyun_svideo_play = 0x7f0f00b5;

  public static final int aliyun_svideo_qupai_edit_overlay_cancel = 0x7f0f00b6;

  public static final int aliyun_svideo_qupai_edit_overlay_mirror = 0x7f0f00b7;

  public static final int aliyun_svideo_qupai_edit_overlay_text = 0x7f0f00b8;

  public static final int aliyun_svideo_qupai_edit_overlay_transform = 0x7f0f00b9;

  public static final int aliyun_svideo_record_icon_cancel = 0x7f0f00ba;

  public static final int aliyun_svideo_record_icon_next = 0x7f0f00bb;

  public static final int aliyun_svideo_round = 0x7f0f00bc;

  public static final int aliyun_svideo_sound = 0x7f0f00bd;

  public static final int aliyun_svideo_speed = 0x7f0f00be;

  public static final int aliyun_svideo_system_font_icon = 0x7f0f00bf;

  public static final int aliyun_svideo_time = 0x7f0f00c0;

  /**
   * The time_ icons pair each of backrun, fast, none, repeat and slow with a _normal and a _select
   * entry, filling 0xc1 to 0xca, which is 10 entries from 193 to 202.
   */
  public static final int aliyun_svideo_time_backrun_normal = 0x7f0f00c1;

  public static final int aliyun_svideo_time_backrun_select = 0x7f0f00c2;

  public static final int aliyun_svideo_time_fast_normal = 0x7f0f00c3;

  public static final int aliyun_svideo_time_fast_select = 0x7f0f00c4;

  public static final int aliyun_svideo_time_none_normal = 0x7f0f00c5;

  public static final int aliyun_svideo_time_none_select = 0x7f0f00c6;

  public static final int aliyun_svideo_time_repeat_normal = 0x7f0f00c7;

  public static final int aliyun_svideo_time_repeat_select = 0x7f0f00c8;

  public static final int aliyun_svideo_time_slow_normal = 0x7f0f00c9;

  public static final int aliyun_svideo_time_slow_select = 0x7f0f00ca;

  public static final int aliyun_svideo_transition = 0x7f0f00cb;

  public static final int aliyun_svideo_undo = 0x7f0f00cc;

  public static final int aliyun_svideo_voice_none = 0x7f0f00cd;

  /**
   * 0xce is entry 206; aliyun_video_ sorts after aliyun_svideo_ because 'v' follows 's'.
   */
  public static final int aliyun_video_icon_migic_music = 0x7f0f00ce;

  public static final int aliyun_video_icon_raw_effect = 0x7f0f00cf;

  /**
   * gallery is entry 208 (0xd0) and the first name without an alivc_ or aliyun_ prefix.
   */
  public static final int gallery = 0x7f0f00d0;

  public static final int ic_back_search = 0x7f0f00d1;

  public static final int ic_beauty = 0x7f0f00d2;

  public static final int ic_discover_tab = 0x7f0f00d3;

  public static final int ic_flash_auto = 0x7f0f00d4;

  public static final int ic_flash_off = 0x7f0f00d5;

  public static final int ic_home_tab = 0x7f0f00d6;

  public static final int ic_insta = 0x7f0f00d7;

  /**
   * At runtime Android resolves a mipmap ID to the image variant best matching the device screen
   * density. ic_launcher is entry 216 (0xd8), and its _background, _foreground and _round variants
   * follow at 217 to 219.
   */
  public static final int ic_launcher = 0x7f0f00d8;

  public static final int ic_launcher_background = 0x7f0f00d9;

  public static final int ic_launcher_foreground = 0x7f0f00da;

  public static final int ic_launcher_round = 0x7f0f00db;

  public static final int ic_music = 0x7f0f00dc;

  public static final int ic_notification_tab = 0x7f0f00dd;

  public static final int ic_painting = 0x7f0f00de;

  public static final int ic_profile_tab = 0x7f0f00df;

  public static final int ic_search = 0x7f0f00e0;

  public static final int ic_shoot_home = 0x7f0f00e1;

  public static final int ic_sound_effect = 0x7f0f00e2;

  public static final int ic_speed = 0x7f0f00e3;

  /**
   * icon_delete_tips is entry 228 (0xe4) and sorts after ic_speed because '_' (0x5f) comes before
   * 'o' (0x6f) in character order.
   */
  public static final int icon_delete_tips = 0x7f0f00e4;

  public static final int music_aliyun_svideo_icon_back = 0x7f0f00e5;

  /**
   * volume is the last entry at 0xe6, which is 230, so counting from entry 0 the type holds 231
   * entries with no gaps.
   */
  public static final int volume = 0x7f0f00e6;

  /**
   * The constructor is private and empty, so no code outside the class can create an instance;
   * every member is static in any case.
   */
  private R$mipmap() {}
}
