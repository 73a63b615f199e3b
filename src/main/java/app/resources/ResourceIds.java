/*
 * Holds int constants for Android resource ids, grouped by resource type, with each field name
 * giving its value in hex; 2130903089, for example, is attr_7f030031. StyleableIds pairs int
 * arrays of attribute ids with index constants that give each attribute's position in its array.
 * All are static final primitives, so the compiler copies them into each class that uses them, and
 * changing a value means recompiling those classes.
 */
package app.resources;

/**
 * ResourceIds 类，保存资源的 id;
 * <p>
 * 字段按资源 id 的十六进制值命名。
 */
public final class ResourceIds {
  /**
   * Values follow the 0xPPTTEEEE layout: package 7f, type byte 03 for every attr here, then the
   * entry. For example, 0x7f030031 = 0x7f000000 (2130706432) + 0x30031 (196657) = 2130903089.
   */
  public static final class AttrIds {
    /* @attr */
    public static final int attr_7f030031 = 2130903089;
    /* @attr */
    public static final int attr_7f0301e3 = 2130903523;
    /* @attr */
    public static final int attr_7f0301e5 = 2130903525;
    /* @attr */
    public static final int attr_7f0301e6 = 2130903526;
    /* @attr */
    public static final int attr_7f0301e7 = 2130903527;
    /* @attr */
    public static final int attr_7f0301e8 = 2130903528;
    /* @attr */
    public static final int attr_7f0301e9 = 2130903529;
    /* @attr */
    public static final int attr_7f0301ea = 2130903530;
    /* @attr */
    public static final int attr_7f0301eb = 2130903531;
    /* @attr */
    public static final int attr_7f0301ec = 2130903532;
    /* @attr */
    public static final int attr_7f0301ed = 2130903533;
    /* @attr */
    public static final int attr_7f0301ee = 2130903534;
    /* @attr */
    public static final int attr_7f03024b = 2130903627;
    /* @attr */
    public static final int attr_7f030336 = 2130903862;
    /* @attr */
    public static final int attr_7f030381 = 2130903937;
    /* @attr */
    public static final int attr_7f0303aa = 2130903978;
    /* @attr */
    public static final int attr_7f030504 = 2130904324;
  }

  /**
   * 属性数组按 “attrs + 属性个数 + 首个属性 id” 命名，
   * 下标常量按 “数组名_位置” 命名。
   */
  public static final class StyleableIds {
    /**
     * Position of 2130903937, which is attr_7f030381.
     */
    public static final int attrs2_7f030381_0 = 0;

    /**
     * Position of 2130903978, which is attr_7f0303aa. The array name records only the first id.
     */
    public static final int attrs2_7f030381_1 = 1;

    /**
     * The two ids are in ascending order. The _0 and _1 constants must follow their positions if
     * the array changes.
     */
    public static final int[] attrs2_7f030381 = new int[]{
            2130903937, 2130903978};

    /**
     * The first three ids are in package 0x01, and 16843173 = 0x010101a5 gives the array its name.
     * The last two are attr_7f030031 and attr_7f03024b. All five are in ascending order.
     */
    public static final int[] attrs5_010101a5 = new int[]{
            16843173, 16843551, 16844359, 2130903089,
            2130903627
    };

    /**
     * Position of 16843173.
     */
    public static final int attrs5_010101a5_0 = 0;

    /**
     * Position of 16843551.
     */
    public static final int attrs5_010101a5_1 = 1;

    /**
     * Position of 16844359, the last package-0x01 id in the array.
     */
    public static final int attrs5_010101a5_2 = 2;

    /**
     * Position of 2130903089 (attr_7f030031), the first app-package id.
     */
    public static final int attrs5_010101a5_3 = 3;

    /**
     * Position of 2130903627 (attr_7f03024b). With five elements, 4 is the highest valid index.
     */
    public static final int attrs5_010101a5_4 = 4;

    /**
     * Seven consecutive app attrs, attr_7f0301e5 through attr_7f0301eb, so index i holds
     * 2130903525 + i.
     */
    public static final int[] attrs7_7f0301e5 = new int[]{
            2130903525, 2130903526, 2130903527, 2130903528,
            2130903529, 2130903530, 2130903531
    };

    /**
     * 2130903525 + 0, which is attr_7f0301e5.
     */
    public static final int attrs7_7f0301e5_0 = 0;

    /**
     * 2130903525 + 1 = 2130903526, which is attr_7f0301e6.
     */
    public static final int attrs7_7f0301e5_1 = 1;

    /**
     * 2130903525 + 2 = 2130903527.
     */
    public static final int attrs7_7f0301e5_2 = 2;

    /**
     * 2130903525 + 3 = 2130903528, which is attr_7f0301e8.
     */
    public static final int attrs7_7f0301e5_3 = 3;

    /**
     * 2130903525 + 4 = 2130903529.
     */
    public static final int attrs7_7f0301e5_4 = 4;

    /**
     * 2130903525 + 5 = 2130903530.
     */
    public static final int attrs7_7f0301e5_5 = 5;

    /**
     * 2130903525 + 6 = 2130903531 (attr_7f0301eb), the last slot of seven.
     */
    public static final int attrs7_7f0301e5_6 = 6;

    /**
     * Five package-0x01 ids come first, and 16844082 = 0x01010532 gives the array its name. They
     * are followed by attr_7f0301e3, attr_7f0301ec, attr_7f0301ed, attr_7f0301ee and
     * attr_7f030504, all in ascending order.
     */
    public static final int[] attrs10_01010532 = new int[]{
            16844082, 16844083, 16844095, 16844143,
            16844144, 2130903523, 2130903532, 2130903533,
            2130903534, 2130904324
    };

    /**
     * Position of 16844082.
     */
    public static final int attrs10_01010532_0 = 0;

    /**
     * Position of 16844083.
     */
    public static final int attrs10_01010532_1 = 1;

    /**
     * Position of 16844095.
     */
    public static final int attrs10_01010532_2 = 2;

    /**
     * Position of 16844143.
     */
    public static final int attrs10_01010532_3 = 3;

    /**
     * Position of 16844144, the last package-0x01 id.
     */
    public static final int attrs10_01010532_4 = 4;

    /**
     * Position of 2130903523 (attr_7f0301e3).
     */
    public static final int attrs10_01010532_5 = 5;

    /**
     * Position of 2130903532 (attr_7f0301ec).
     */
    public static final int attrs10_01010532_6 = 6;

    /**
     * Position of 2130903533 (attr_7f0301ed).
     */
    public static final int attrs10_01010532_7 = 7;

    /**
     * Position of 2130903534 (attr_7f0301ee).
     */
    public static final int attrs10_01010532_8 = 8;

    /**
     * Position of 2130904324 (attr_7f030504), the last of ten.
     */
    public static final int attrs10_01010532_9 = 9;

    /**
     * All twelve ids are in package 0x01, and 16843165 = 0x0101019d gives the array its name. No
     * AttrIds field matches any of them.
     */
    public static final int[] attrs12_0101019d = new int[]{
            16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265,
            16843275, 16844048, 16844049, 16844050, 16844051
    };

    /**
     * Position of 16843165.
     */
    public static final int attrs12_0101019d_0 = 0;

    /**
     * Position of 16843166.
     */
    public static final int attrs12_0101019d_1 = 1;

    /**
     * Position of 16843169.
     */
    public static final int attrs12_0101019d_2 = 2;

    /**
     * Position of 16843170.
     */
    public static final int attrs12_0101019d_3 = 3;

    /**
     * Position of 16843171.
     */
    public static final int attrs12_0101019d_4 = 4;

    /**
     * Position of 16843172.
     */
    public static final int attrs12_0101019d_5 = 5;

    /**
     * Position of 16843265.
     */
    public static final int attrs12_0101019d_6 = 6;

    /**
     * Position of 16843275.
     */
    public static final int attrs12_0101019d_7 = 7;

    /**
     * Position of 16844048.
     */
    public static final int attrs12_0101019d_8 = 8;

    /**
     * Position of 16844049.
     */
    public static final int attrs12_0101019d_9 = 9;

    /**
     * Position of 16844050.
     */
    public static final int attrs12_0101019d_10 = 10;

    /**
     * Position of 16844051, the last of twelve.
     */
    public static final int attrs12_0101019d_11 = 11;

    /**
     * Starts with the same id, 16843173, as attrs5_010101a5, so only the count in the name tells
     * the two arrays apart.
     */
    public static final int[] attrs2_010101a5 = new int[]{
            16843173, 16844052
    };

    /**
     * Position of 16843173.
     */
    public static final int attrs2_010101a5_0 = 0;

    /**
     * Position of 16844052.
     */
    public static final int attrs2_010101a5_1 = 1;
  }

  /**
   * Type byte 0c. The entries are 0x7f0c0000 = 2131492864 and the next id after it.
   */
  public static final class AnimIds {
    /* @anim */
    public static final int anim_7f0c0000 = 2131492864;
    /* @anim */
    public static final int anim_7f0c0001 = 2131492865;
  }

  /**
   * Type byte 05. For example, 0x7f05026c = 0x7f000000 + 0x5026c (328300) = 2131034732.
   */
  public static final class ColorIds {
    /* @color */
    public static final int color_7f05001b = 2131034139;
    /* @color */
    public static final int color_7f05001c = 2131034140;
    /* @color */
    public static final int color_7f05026c = 2131034732;
    /* @color */
    public static final int color_7f05026d = 2131034733;
  }

  /**
   * Type byte 07. There are twelve consecutive entries from 0x101 to 0x10c, so each value is
   * 2131165441 plus the entry minus 0x101.
   */
  public static final class DimenIds {
    /* @dimen */
    public static final int dimen_7f070101 = 2131165441;
    /* @dimen */
    public static final int dimen_7f070102 = 2131165442;
    /* @dimen */
    public static final int dimen_7f070103 = 2131165443;
    /* @dimen */
    public static final int dimen_7f070104 = 2131165444;
    /* @dimen */
    public static final int dimen_7f070105 = 2131165445;
    /* @dimen */
    public static final int dimen_7f070106 = 2131165446;
    /* @dimen */
    public static final int dimen_7f070107 = 2131165447;
    /* @dimen */
    public static final int dimen_7f070108 = 2131165448;
    /* @dimen */
    public static final int dimen_7f070109 = 2131165449;
    /* @dimen */
    public static final int dimen_7f07010a = 2131165450;
    /* @dimen */
    public static final int dimen_7f07010b = 2131165451;
    /* @dimen */
    public static final int dimen_7f07010c = 2131165452;
  }

  /**
   * Type byte 08. Entry numbers go up in steps that vary: 0x7f080053 is followed by 0x7f080061, 14
   * higher (2131230803 to 2131230817), so the next field's value can't be found by adding one.
   */
  public static final class DrawableIds {
    /* @drawable */
    public static final int drawable_7f080033 = 2131230771;
    /* @drawable */
    public static final int drawable_7f080034 = 2131230772;
    /* @drawable */
    public static final int drawable_7f080035 = 2131230773;
    /* @drawable */
    public static final int drawable_7f080036 = 2131230774;
    /* @drawable */
    public static final int drawable_7f080037 = 2131230775;
    /* @drawable */
    public static final int drawable_7f080038 = 2131230776;
    /* @drawable */
    public static final int drawable_7f080039 = 2131230777;
    /* @drawable */
    public static final int drawable_7f08003a = 2131230778;
    /* @drawable */
    public static final int drawable_7f08003b = 2131230779;
    /* @drawable */
    public static final int drawable_7f08003c = 2131230780;
    /* @drawable */
    public static final int drawable_7f08003d = 2131230781;
    /* @drawable */
    public static final int drawable_7f08003e = 2131230782;
    /* @drawable */
    public static final int drawable_7f08003f = 2131230783;
    /* @drawable */
    public static final int drawable_7f080040 = 2131230784;
    /* @drawable */
    public static final int drawable_7f080041 = 2131230785;
    /* @drawable */
    public static final int drawable_7f080042 = 2131230786;
    /* @drawable */
    public static final int drawable_7f080043 = 2131230787;
    /* @drawable */
    public static final int drawable_7f080044 = 2131230788;
    /* @drawable */
    public static final int drawable_7f080045 = 2131230789;
    /* @drawable */
    public static final int drawable_7f080046 = 2131230790;
    /* @drawable */
    public static final int drawable_7f080047 = 2131230791;
    /* @drawable */
    public static final int drawable_7f080048 = 2131230792;
    /* @drawable */
    public static final int drawable_7f080049 = 2131230793;
    /* @drawable */
    public static final int drawable_7f08004a = 2131230794;
    /* @drawable */
    public static final int drawable_7f08004b = 2131230795;
    /* @drawable */
    public static final int drawable_7f08004c = 2131230796;
    /* @drawable */
    public static final int drawable_7f08004d = 2131230797;
    /* @drawable */
    public static final int drawable_7f08004e = 2131230798;
    /* @drawable */
    public static final int drawable_7f08004f = 2131230799;
    /* @drawable */
    public static final int drawable_7f080050 = 2131230800;
    /* @drawable */
    public static final int drawable_7f080051 = 2131230801;
    /* @drawable */
    public static final int drawable_7f080052 = 2131230802;
    /* @drawable */
    public static final int drawable_7f080053 = 2131230803;
    /* @drawable */
    public static final int drawable_7f080061 = 2131230817;
    /* @drawable */
    public static final int drawable_7f080063 = 2131230819;
    /* @drawable */
    public static final int drawable_7f080064 = 2131230820;
    /* @drawable */
    public static final int drawable_7f08006a = 2131230826;
    /* @drawable */
    public static final int drawable_7f08006b = 2131230827;
    /* @drawable */
    public static final int drawable_7f080085 = 2131230853;
    /* @drawable */
    public static final int drawable_7f080093 = 2131230867;
    /* @drawable */
    public static final int drawable_7f0800b9 = 2131230905;
    /* @drawable */
    public static final int drawable_7f0800f0 = 2131230960;
    /* @drawable */
    public static final int drawable_7f080127 = 2131231015;
    /* @drawable */
    public static final int drawable_7f080163 = 2131231075;
    /* @drawable */
    public static final int drawable_7f080164 = 2131231076;
    /* @drawable */
    public static final int drawable_7f080173 = 2131231091;
    /* @drawable */
    public static final int drawable_7f08017b = 2131231099;
    /* @drawable */
    public static final int drawable_7f08017c = 2131231100;
    /* @drawable */
    public static final int drawable_7f08017d = 2131231101;
    /* @drawable */
    public static final int drawable_7f08017e = 2131231102;
    /* @drawable */
    public static final int drawable_7f08017f = 2131231103;
    /* @drawable */
    public static final int drawable_7f080190 = 2131231120;
    /* @drawable */
    public static final int drawable_7f080191 = 2131231121;
    /* @drawable */
    public static final int drawable_7f0801f2 = 2131231218;
    /* @drawable */
    public static final int drawable_7f0801f5 = 2131231221;
    /* @drawable */
    public static final int drawable_7f0801f6 = 2131231222;
    /* @drawable */
    public static final int drawable_7f0801f7 = 2131231223;
    /* @drawable */
    public static final int drawable_7f080225 = 2131231269;
    /* @drawable */
    public static final int drawable_7f080227 = 2131231271;
    /* @drawable */
    public static final int drawable_7f08027e = 2131231358;
    /* @drawable */
    public static final int drawable_7f08027f = 2131231359;
    /* @drawable */
    public static final int drawable_7f080280 = 2131231360;
    /* @drawable */
    public static final int drawable_7f080281 = 2131231361;
    /* @drawable */
    public static final int drawable_7f080282 = 2131231362;
    /* @drawable */
    public static final int drawable_7f080283 = 2131231363;
    /* @drawable */
    public static final int drawable_7f080284 = 2131231364;
    /* @drawable */
    public static final int drawable_7f080285 = 2131231365;
    /* @drawable */
    public static final int drawable_7f080286 = 2131231366;
    /* @drawable */
    public static final int drawable_7f080287 = 2131231367;
    /* @drawable */
    public static final int drawable_7f080288 = 2131231368;
    /* @drawable */
    public static final int drawable_7f080289 = 2131231369;
    /* @drawable */
    public static final int drawable_7f08028a = 2131231370;
    /* @drawable */
    public static final int drawable_7f08028f = 2131231375;
    /* @drawable */
    public static final int drawable_7f080291 = 2131231377;
    /* @drawable */
    public static final int drawable_7f0802a2 = 2131231394;
    /* @drawable */
    public static final int drawable_7f0802a3 = 2131231395;
  }

  /**
   * Type byte 09. 0x7f09002e = 0x7f000000 + 589870 = 2131296302.
   */
  public static final class IntegerIds {
    /* @integer */
    public static final int integer_7f09002e = 2131296302;
  }

  /**
   * Type byte 0b. 0x7f0b009e and 0x7f0b009f are consecutive, as are 0x7f0b00a6 and 0x7f0b00a7.
   */
  public static final class LayoutIds {
    /* @layout */
    public static final int layout_7f0b0035 = 2131427381;
    /* @layout */
    public static final int layout_7f0b009e = 2131427486;
    /* @layout */
    public static final int layout_7f0b009f = 2131427487;
    /* @layout */
    public static final int layout_7f0b00a6 = 2131427494;
    /* @layout */
    public static final int layout_7f0b00a7 = 2131427495;
    /* @layout */
    public static final int layout_7f0b00ab = 2131427499;
    /* @layout */
    public static final int layout_7f0b00ac = 2131427500;
  }

  /**
   * Type byte 11. 0x7f1102ff (2131821311) and 0x7f110300 (2131821312) differ by one, as the low
   * byte rolls over from ff.
   */
  public static final class MenuIds {
    /* @menu */
    public static final int menu_7f1101b2 = 2131820978;
    /* @menu */
    public static final int menu_7f1101b3 = 2131820979;
    /* @menu */
    public static final int menu_7f1101b5 = 2131820981;
    /* @menu */
    public static final int menu_7f1101b8 = 2131820984;
    /* @menu */
    public static final int menu_7f1101ba = 2131820986;
    /* @menu */
    public static final int menu_7f1102ff = 2131821311;
    /* @menu */
    public static final int menu_7f110300 = 2131821312;
  }

  /**
   * Type byte 10, with a single entry, 0x7f1001ca = 2131755466.
   */
  public static final class RawIds {
    /* @raw */
    public static final int raw_7f1001ca = 2131755466;
  }

  /**
   * Type byte 06, in two consecutive runs: entries 0x6a–0x70 (2131099754–2131099760) and
   * 0x250–0x25e (2131100240–2131100254).
   */
  public static final class StringIds {
    /* @string */
    public static final int string_7f06006a = 2131099754;
    /* @string */
    public static final int string_7f06006b = 2131099755;
    /* @string */
    public static final int string_7f06006c = 2131099756;
    /* @string */
    public static final int string_7f06006d = 2131099757;
    /* @string */
    public static final int string_7f06006e = 2131099758;
    /* @string */
    public static final int string_7f06006f = 2131099759;
    /* @string */
    public static final int string_7f060070 = 2131099760;
    /* @string */
    public static final int string_7f060250 = 2131100240;
    /* @string */
    public static final int string_7f060251 = 2131100241;
    /* @string */
    public static final int string_7f060252 = 2131100242;
    /* @string */
    public static final int string_7f060253 = 2131100243;
    /* @string */
    public static final int string_7f060254 = 2131100244;
    /* @string */
    public static final int string_7f060255 = 2131100245;
    /* @string */
    public static final int string_7f060256 = 2131100246;
    /* @string */
    public static final int string_7f060257 = 2131100247;
    /* @string */
    public static final int string_7f060258 = 2131100248;
    /* @string */
    public static final int string_7f060259 = 2131100249;
    /* @string */
    public static final int string_7f06025a = 2131100250;
    /* @string */
    public static final int string_7f06025b = 2131100251;
    /* @string */
    public static final int string_7f06025c = 2131100252;
    /* @string */
    public static final int string_7f06025d = 2131100253;
    /* @string */
    public static final int string_7f06025e = 2131100254;
  }
}
