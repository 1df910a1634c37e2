/*
 * Holds Android resource ids and styleable tables as constants, grouped by resource type into
 * uninstantiable nested classes. Each id follows the platform's 0xPPTTEEEE layout: the package is
 * 0x7f for the app, followed by a type byte and an entry index. The int[] tables list attribute
 * ids, and the int constants in StyleableIds are positions within those tables. Because the values
 * are inlined and must match the resources actually packaged, changing one here without the
 * matching resource breaks lookups.
 */
package app.res2;

public final class AppResources {

  private AppResources() {
    // no instance
  }

  /**
   * Type byte 0x09. The entries are sparse (for example 0x0048, 0x004a, 0x0aa9), so the ids cannot
   * be iterated as a range.
   */
  public static final class ViewIds {

    private ViewIds() {
      // no instance
    }

    /**
     * view_A and view_B have the highest entry numbers in this class.
     */
    public static final int view_A = 0x7f090aa9;

    public static final int view_B = 0x7f090ab0;

    public static final int view_a = 0x7f090048;

    public static final int view_b = 0x7f09004a;

    public static final int view_c = 0x7f09004b;

    public static final int view_d = 0x7f090051;

    public static final int view_e = 0x7f090052;

    public static final int view_f = 0x7f090094;

    public static final int view_g = 0x7f0900ee;

    public static final int view_h = 0x7f090241;

    public static final int view_i = 0x7f0903af;

    public static final int view_j = 0x7f090440;

    public static final int view_k = 0x7f090444;

    public static final int view_l = 0x7f090467;

    public static final int view_m = 0x7f090478;

    public static final int view_n = 0x7f09055c;

    public static final int view_o = 0x7f09055e;

    public static final int view_p = 0x7f090712;

    public static final int view_q = 0x7f090717;

    public static final int view_r = 0x7f090718;

    public static final int view_s = 0x7f090719;

    public static final int view_t = 0x7f090885;

    public static final int view_u = 0x7f090887;

    public static final int view_v = 0x7f090a63;

    public static final int view_w = 0x7f090a64;

    public static final int view_x = 0x7f090a65;

    public static final int view_y = 0x7f090a7c;

    public static final int view_z = 0x7f090a7d;
  }

  /**
   * Type byte 0x0a, a single entry.
   */
  public static final class AnimatorIds {

    private AnimatorIds() {
      // no instance
    }

    public static final int animator_a = 0x7f0a0048;
  }

  /**
   * Type byte 0x04. These same values reappear inside the StyleableIds arrays: attr_a is at index
   * 3 of styleable_a, attr_b is at index 5 of styleable_o, and attr_c..attr_h fill indices 0 to 5
   * of styleable_g.
   */
  public static final class AttrIds {

    private AttrIds() {
      // no instance
    }

    public static final int attr_a = 0x7f040036;

    public static final int attr_b = 0x7f040227;

    public static final int attr_c = 0x7f040229;

    public static final int attr_d = 0x7f04022a;

    public static final int attr_e = 0x7f04022b;

    public static final int attr_f = 0x7f04022c;

    public static final int attr_g = 0x7f04022d;

    public static final int attr_h = 0x7f04022e;

    public static final int attr_i = 0x7f040230;

    public static final int attr_j = 0x7f040231;

    public static final int attr_k = 0x7f040232;

    public static final int attr_l = 0x7f0405a7;
  }

  /**
   * Type byte 0x06.
   */
  public static final class ColorIds {

    private ColorIds() {
      // no instance
    }

    public static final int color_a = 0x7f0603a3;

    public static final int color_b = 0x7f0603a4;

    public static final int color_c = 0x7f0603bb;

    public static final int color_d = 0x7f0603be;
  }

  /**
   * Type byte 0x07, in two consecutive runs: 0x006a to 0x0070, then 0x0b2e to 0x0b3c.
   */
  public static final class DimenIds {

    private DimenIds() {
      // no instance
    }

    public static final int dimen_a = 0x7f07006a;

    public static final int dimen_b = 0x7f07006b;

    public static final int dimen_c = 0x7f07006c;

    public static final int dimen_d = 0x7f07006d;

    public static final int dimen_e = 0x7f07006e;

    public static final int dimen_f = 0x7f07006f;

    public static final int dimen_g = 0x7f070070;

    public static final int dimen_h = 0x7f070b2e;

    public static final int dimen_i = 0x7f070b2f;

    public static final int dimen_j = 0x7f070b30;

    public static final int dimen_k = 0x7f070b31;

    public static final int dimen_l = 0x7f070b32;

    public static final int dimen_m = 0x7f070b33;

    public static final int dimen_n = 0x7f070b34;

    public static final int dimen_o = 0x7f070b35;

    public static final int dimen_p = 0x7f070b36;

    public static final int dimen_q = 0x7f070b37;

    public static final int dimen_r = 0x7f070b38;

    public static final int dimen_s = 0x7f070b39;

    public static final int dimen_t = 0x7f070b3a;

    public static final int dimen_u = 0x7f070b3b;

    public static final int dimen_v = 0x7f070b3c;
  }

  /**
   * Type byte 0x08; entry 0x040a is skipped between drawable_h and drawable_i.
   */
  public static final class DrawableIds {

    private DrawableIds() {
      // no instance
    }

    public static final int drawable_a = 0x7f080402;

    public static final int drawable_b = 0x7f080403;

    public static final int drawable_c = 0x7f080404;

    public static final int drawable_d = 0x7f080405;

    public static final int drawable_e = 0x7f080406;

    public static final int drawable_f = 0x7f080407;

    public static final int drawable_g = 0x7f080408;

    public static final int drawable_h = 0x7f080409;

    public static final int drawable_i = 0x7f08040b;

    public static final int drawable_j = 0x7f08040c;

    public static final int drawable_k = 0x7f08040d;

    public static final int drawable_l = 0x7f08040e;
  }

  /**
   * Type byte 0x0c.
   */
  public static final class LayoutIds {

    private LayoutIds() {
      // no instance
    }

    public static final int layout_a = 0x7f0c0137;

    public static final int layout_b = 0x7f0c0138;

    public static final int layout_c = 0x7f0c013f;

    public static final int layout_d = 0x7f0c0140;

    public static final int layout_e = 0x7f0c0144;

    public static final int layout_f = 0x7f0c0145;
  }

  /**
   * Type byte 0x10.
   */
  public static final class RawIds {

    private RawIds() {
      // no instance
    }

    public static final int raw_a = 0x7f1004dc;
  }

  /**
   * Type byte 0x11.
   */
  public static final class StringIds {

    private StringIds() {
      // no instance
    }

    public static final int string_a = 0x7f1101f4;

    public static final int string_b = 0x7f1101f5;

    public static final int string_c = 0x7f1101f7;

    public static final int string_d = 0x7f1101fa;

    public static final int string_e = 0x7f1101fc;

    public static final int string_f = 0x7f110364;

    public static final int string_g = 0x7f110365;
  }

  /**
   * The int constants are indices into the int[] tables below. Each run starting at 0 has exactly
   * as many values as one table has entries, and reordering a table would make those indices point
   * to different attributes.
   */
  public static final class StyleableIds {

    private StyleableIds() {
      // no instance
    }

    /**
     * styleable_A..styleable_L are 0 to 11, twelve indices, which matches the length of
     * styleable_z.
     */
    public static final int styleable_A = 0;

    public static final int styleable_B = 1;

    public static final int styleable_C = 2;

    public static final int styleable_D = 3;

    public static final int styleable_E = 4;

    public static final int styleable_F = 5;

    public static final int styleable_G = 6;

    public static final int styleable_H = 7;

    public static final int styleable_I = 8;

    public static final int styleable_J = 9;

    public static final int styleable_K = 10;

    public static final int styleable_L = 11;

    /**
     * styleable_N and styleable_O are 0 and 1, which matches the two entries of styleable_M.
     */
    public static final int styleable_N = 0;

    public static final int styleable_O = 1;

    /**
     * styleable_b..styleable_f are 0 to 4, which matches the five entries of styleable_a.
     */
    public static final int styleable_b = 0;

    public static final int styleable_c = 1;

    public static final int styleable_d = 2;

    public static final int styleable_e = 3;

    public static final int styleable_f = 4;

    /**
     * styleable_h..styleable_n are 0 to 6, which matches the seven entries of styleable_g.
     */
    public static final int styleable_h = 0;

    public static final int styleable_i = 1;

    public static final int styleable_j = 2;

    public static final int styleable_k = 3;

    public static final int styleable_l = 4;

    public static final int styleable_m = 5;

    public static final int styleable_n = 6;

    /**
     * styleable_p..styleable_y are 0 to 9, which matches the ten entries of styleable_o.
     */
    public static final int styleable_p = 0;

    public static final int styleable_q = 1;

    public static final int styleable_r = 2;

    public static final int styleable_s = 3;

    public static final int styleable_t = 4;

    public static final int styleable_u = 5;

    public static final int styleable_v = 6;

    public static final int styleable_w = 7;

    public static final int styleable_x = 8;

    public static final int styleable_y = 9;

    /**
     * Entries are in ascending order. The decimal values lie in the framework range 0x0101xxxx
     * (16843173 is 0x010101A5), and they come before the app ids 0x7f04xxxx. attr_a is the fourth
     * entry; 0x7f0402af has no AttrIds constant.
     */
    public static final int[] styleable_a = new int[] {
    16843173,
    16843551,
    16844359,
    0x7f040036,
    0x7f0402af
    };

    /**
     * Holds attr_c..attr_h at positions 0 to 5; the last entry, 0x7f04022f, has no matching
     * AttrIds constant.
     */
    public static final int[] styleable_g = new int[] {
    0x7f040229,
    0x7f04022a,
    0x7f04022b,
    0x7f04022c,
    0x7f04022d,
    0x7f04022e,
    0x7f04022f
    };

    /**
     * Five framework ids come first, then attr_b, attr_i, attr_j, attr_k and attr_l at positions 5
     * to 9.
     */
    public static final int[] styleable_o = new int[] {
    16844082,
    16844083,
    16844095,
    16844143,
    16844144,
    0x7f040227,
    0x7f040230,
    0x7f040231,
    0x7f040232,
    0x7f0405a7
    };

    /**
     * Twelve ascending framework ids and no app ids.
     */
    public static final int[] styleable_z = new int[] {
    16843165,
    16843166,
    16843169,
    16843170,
    16843171,
    16843172,
    16843265,
    16843275,
    16844048,
    16844049,
    16844050,
    16844051
    };

    /**
     * Two framework ids; the first also opens styleable_a.
     */
    public static final int[] styleable_M = new int[] {
    16843173,
    16844052
    };
  }
}
