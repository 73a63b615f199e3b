/*
 * Holds groups of int constants, one nested class per group, plus int arrays in Styleable with
 * small index constants beside them. Nothing here computes anything; other code reads the values
 * directly. Every field is static final, so the primitive values are copied into each class that
 * uses them when that class is compiled, and a changed number takes effect there only after those
 * classes are rebuilt. Several Styleable array entries repeat Attr values, so the two groups must
 * change together.
 */
package app.res;

/**
 * It has no instance members; each nested group is reached statically, for example
 * AppResources.Color.a.
 */
public final class AppResources {

    /**
     * Values rise with the letter order but are not all consecutive: c through h form a run of six
     * consecutive numbers and i through k a run of three, and the number between h and i is absent
     * here yet appears in Styleable.g.
     */
    public static final class Attr {
        /**
         * a is also the fourth entry of Styleable.a, and b, i, j, k and l are the last five
         * entries of Styleable.o, so renumbering any of them needs the matching array entry
         * changed too.
         */
        public static final int a = 2130903089;
        public static final int b = 2130903523;
        /**
         * c through h are, in order, the first six entries of Styleable.g.
         */
        public static final int c = 2130903525;
        public static final int d = 2130903526;
        public static final int e = 2130903527;
        public static final int f = 2130903528;
        public static final int g = 2130903529;
        public static final int h = 2130903530;
        public static final int i = 2130903532;
        public static final int j = 2130903533;
        public static final int k = 2130903534;
        public static final int l = 2130904324;
    }

    /**
     * Two pairs of consecutive values, a with b and c with d.
     */
    public static final class Bool {
        public static final int a = 2131034732;
        public static final int b = 2131034733;
        public static final int c = 2131034749;
        public static final int d = 2131034751;
    }

    /**
     * Two consecutive runs: a through g rise by one from the first value, and h through v rise by
     * one from a second, higher start.
     */
    public static final class Color {
        public static final int a = 2131099754;
        public static final int b = 2131099755;
        public static final int c = 2131099756;
        public static final int d = 2131099757;
        public static final int e = 2131099758;
        public static final int f = 2131099759;
        public static final int g = 2131099760;
        public static final int h = 2131100240;
        public static final int i = 2131100241;
        public static final int j = 2131100242;
        public static final int k = 2131100243;
        public static final int l = 2131100244;
        public static final int m = 2131100245;
        public static final int n = 2131100246;
        public static final int o = 2131100247;
        public static final int p = 2131100248;
        public static final int q = 2131100249;
        public static final int r = 2131100250;
        public static final int s = 2131100251;
        public static final int t = 2131100252;
        public static final int u = 2131100253;
        public static final int v = 2131100254;
    }

    /**
     * a through l are twelve consecutive numbers in letter order.
     */
    public static final class Dimen {
        public static final int a = 2131165441;
        public static final int b = 2131165442;
        public static final int c = 2131165443;
        public static final int d = 2131165444;
        public static final int e = 2131165445;
        public static final int f = 2131165446;
        public static final int g = 2131165447;
        public static final int h = 2131165448;
        public static final int i = 2131165449;
        public static final int j = 2131165450;
        public static final int k = 2131165451;
        public static final int l = 2131165452;
    }

    /**
     * Names run a to z, then A to Z, then a0 to o0, and the values rise strictly along that order
     * rather than the order the fields are listed in; z is followed by A, one higher, and Z by a0,
     * one higher. a through z and A through G form one run of 33 consecutive numbers, after which
     * gaps appear.
     */
    public static final class Drawable2 {
        public static final int A = 2131230797;
        public static final int B = 2131230798;
        public static final int C = 2131230799;
        public static final int D = 2131230800;
        public static final int E = 2131230801;
        public static final int F = 2131230802;
        public static final int G = 2131230803;
        /**
         * The gaps start here: H is 14 above G.
         */
        public static final int H = 2131230817;
        public static final int I = 2131230819;
        public static final int J = 2131230820;
        public static final int K = 2131230826;
        public static final int L = 2131230827;
        public static final int M = 2131230853;
        public static final int N = 2131230867;
        public static final int O = 2131230905;
        public static final int P = 2131230960;
        public static final int Q = 2131231015;
        public static final int R = 2131231075;
        public static final int S = 2131231076;
        public static final int T = 2131231091;
        public static final int U = 2131231099;
        public static final int V = 2131231120;
        public static final int W = 2131231121;
        public static final int X = 2131231218;
        public static final int Y = 2131231221;
        public static final int Z = 2131231222;
        public static final int a = 2131230771;
        public static final int a0 = 2131231223;
        public static final int b = 2131230772;
        public static final int b0 = 2131231269;
        public static final int c = 2131230773;
        public static final int c0 = 2131231271;
        public static final int d = 2131230774;
        public static final int d0 = 2131231358;
        public static final int e = 2131230775;
        public static final int e0 = 2131231359;
        public static final int f = 2131230776;
        public static final int f0 = 2131231360;
        public static final int g = 2131230777;
        public static final int g0 = 2131231361;
        public static final int h = 2131230778;
        public static final int h0 = 2131231365;
        public static final int i = 2131230779;
        public static final int i0 = 2131231367;
        public static final int j = 2131230780;
        public static final int j0 = 2131231368;
        public static final int k = 2131230781;
        public static final int k0 = 2131231369;
        public static final int l = 2131230782;
        public static final int l0 = 2131231375;
        public static final int m = 2131230783;
        public static final int m0 = 2131231377;
        public static final int n = 2131230784;
        public static final int n0 = 2131231394;
        public static final int o = 2131230785;
        public static final int o0 = 2131231395;
        public static final int p = 2131230786;
        public static final int q = 2131230787;
        public static final int r = 2131230788;
        public static final int s = 2131230789;
        public static final int t = 2131230790;
        public static final int u = 2131230791;
        public static final int v = 2131230792;
        public static final int w = 2131230793;
        public static final int x = 2131230794;
        public static final int y = 2131230795;
        public static final int z = 2131230796;
    }

    public static final class Id {
        public static final int a = 2131296302;
    }

    /**
     * A single a, then the consecutive pairs b and c, d and e, f and g.
     */
    public static final class Layout {
        public static final int a = 2131427381;
        public static final int b = 2131427486;
        public static final int c = 2131427487;
        public static final int d = 2131427494;
        public static final int e = 2131427495;
        public static final int f = 2131427499;
        public static final int g = 2131427500;
    }

    public static final class IntegerRes {
        public static final int a = 2131755466;
    }

    /**
     * a and b are consecutive, as are f and g; c, d and e stand apart.
     */
    public static final class StringRes {
        public static final int a = 2131820978;
        public static final int b = 2131820979;
        public static final int c = 2131820981;
        public static final int d = 2131820984;
        public static final int e = 2131820986;
        public static final int f = 2131821311;
        public static final int g = 2131821312;
    }

    /**
     * Each run of index constants restarts at zero, and its length matches one array: b to f (0 to
     * 4) and the five entries of a, h to n (0 to 6) and the seven of g, p to y (0 to 9) and the
     * ten of o, A to L (0 to 11) and the twelve of z, N and O (0 to 1) and the two of M. Used with
     * the array of matching length, each index stays in bounds.
     */
    public static final class Styleable {
        public static final int b = 0;
        public static final int c = 1;
        public static final int d = 2;
        public static final int e = 3;
        public static final int f = 4;
        public static final int h = 0;
        public static final int i = 1;
        public static final int j = 2;
        public static final int k = 3;
        public static final int l = 4;
        public static final int m = 5;
        public static final int n = 6;
        public static final int p = 0;
        public static final int q = 1;
        public static final int r = 2;
        public static final int s = 3;
        public static final int t = 4;
        public static final int u = 5;
        public static final int v = 6;
        public static final int w = 7;
        public static final int x = 8;
        public static final int y = 9;
        /**
         * Every array lists its entries in ascending numeric order, and since the index constants
         * name positions, moving an entry shifts what they point to. Twelve entries across a, g
         * and o equal Attr values.
         */
        public static final int[] a = {16843173, 16843551, 16844359, 2130903089, 2130903627};
        public static final int[] g = {2130903525, 2130903526, 2130903527, 2130903528, 2130903529, 2130903530, 2130903531};
        public static final int[] o = {16844082, 16844083, 16844095, 16844143, 16844144, 2130903523, 2130903532, 2130903533, 2130903534, 2130904324};
        public static final int[] z = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
        /**
         * A through L start a new run at zero, matching the twelve entries of z declared above.
         */
        public static final int A = 0;
        public static final int B = 1;
        public static final int C = 2;
        public static final int D = 3;
        public static final int E = 4;
        public static final int F = 5;
        public static final int G = 6;
        public static final int H = 7;
        public static final int I = 8;
        public static final int J = 9;
        public static final int K = 10;
        public static final int L = 11;
        /**
         * Its first entry is also the first entry of a; its index run, N and O, follows it.
         */
        public static final int[] M = {16843173, 16844052};
        public static final int N = 0;
        public static final int O = 1;
    }
}
