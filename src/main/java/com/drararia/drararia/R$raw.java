/*
 * Maps each raw resource name to its int ID. Raw resources are files kept unprocessed and read as
 * byte streams, for instance through Resources.openRawResource. The type byte here is 0x12, so IDs
 * start at 0x7f120000 and the entry index sits in the low 16 bits.
 */
package com.drararia.drararia;

public final class R$raw {
  /**
   * Entry 0; this name sorts before the ccp_ names because 'a' precedes 'c'.
   */
  public static final int a_new_lang_template = 0x7f120000;

  /**
   * The ccp_ language entries run from afrikaans at 0x01 to vietnamese at 0x24, which is indices 1
   * through 36, in name order.
   */
  public static final int ccp_afrikaans = 0x7f120001;

  public static final int ccp_arabic = 0x7f120002;

  public static final int ccp_bengali = 0x7f120003;

  public static final int ccp_chinese_simplified = 0x7f120004;

  public static final int ccp_chinese_traditional = 0x7f120005;

  public static final int ccp_czech = 0x7f120006;

  public static final int ccp_danish = 0x7f120007;

  public static final int ccp_dutch = 0x7f120008;

  public static final int ccp_english = 0x7f120009;

  public static final int ccp_farsi = 0x7f12000a;

  public static final int ccp_french = 0x7f12000b;

  public static final int ccp_german = 0x7f12000c;

  public static final int ccp_greek = 0x7f12000d;

  public static final int ccp_gujarati = 0x7f12000e;

  public static final int ccp_hebrew = 0x7f12000f;

  public static final int ccp_hindi = 0x7f120010;

  public static final int ccp_indonesia = 0x7f120011;

  public static final int ccp_italian = 0x7f120012;

  public static final int ccp_japanese = 0x7f120013;

  public static final int ccp_kazakh = 0x7f120014;

  public static final int ccp_korean = 0x7f120015;

  public static final int ccp_marathi = 0x7f120016;

  public static final int ccp_polish = 0x7f120017;

  public static final int ccp_portuguese = 0x7f120018;

  public static final int ccp_punjabi = 0x7f120019;

  public static final int ccp_russian = 0x7f12001a;

  public static final int ccp_slovak = 0x7f12001b;

  public static final int ccp_slovenian = 0x7f12001c;

  public static final int ccp_spanish = 0x7f12001d;

  public static final int ccp_swedish = 0x7f12001e;

  public static final int ccp_tagalog = 0x7f12001f;

  public static final int ccp_turkish = 0x7f120020;

  public static final int ccp_ukrainian = 0x7f120021;

  public static final int ccp_urdu = 0x7f120022;

  public static final int ccp_uzbek = 0x7f120023;

  public static final int ccp_vietnamese = 0x7f120024;

  public static final int keep_ccp = 0x7f120025;

  /**
   * Entry 38 (0x26) is the last one, so counting from 0 the type has 39 entries.
   */
  public static final int places_keep = 0x7f120026;

  /**
   * The private constructor stops instantiation, since the class only holds constants.
   */
  private R$raw() {}
}
