/*
 * Maps each XML resource name to its int ID under type byte 0x16, with the entry index in the low
 * 16 bits.
 */
package com.drararia.drararia;

public final class R$xml {
  public static final int file_paths = 0x7f160000;

  public static final int provider_paths = 0x7f160001;

  public static final int standalone_badge = 0x7f160002;

  public static final int standalone_badge_gravity_bottom_end = 0x7f160003;

  public static final int standalone_badge_gravity_bottom_start = 0x7f160004;

  public static final int standalone_badge_gravity_top_start = 0x7f160005;

  /**
   * This is the last index, 6, so the type has seven entries.
   */
  public static final int standalone_badge_offset = 0x7f160006;

  private R$xml() {}
}
