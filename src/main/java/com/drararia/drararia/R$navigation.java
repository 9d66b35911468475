/*
 * Holds the single navigation graph resource ID: type byte 0x10, entry 0.
 */
package com.drararia.drararia;

public final class R$navigation {
  public static final int main_graph = 0x7f100000;

  private R$navigation() {}
}
