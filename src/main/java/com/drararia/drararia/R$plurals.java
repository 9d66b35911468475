/*
 * Holds two plural-string resource IDs under type byte 0x11, entries 0 and 1.
 */
package com.drararia.drararia;

public final class R$plurals {
  public static final int mi_label_grant_permission = 0x7f110000;

  public static final int mtrl_badge_content_description = 0x7f110001;

  private R$plurals() {}
}
