/*
 * Defines named int constants as several letter-keyed runs written as literals, one lone
 * underscore value, and six ids copied from the data-binding library's BR class. The literal runs
 * are laid out so that none of their values overlap.
 */
package app.res;

public class ResourceValues {

    /**
     * Upper-case letters alternate with their a-suffixed partners; the plain letters run from 226
     * for A to 251 for Z, and the a-suffixed ones from 278 to 303, so each partner is 52 above its
     * letter (A is 226, Aa is 278).
     */
    public static final int valueA = 226;
    public static final int valueAa = 278;
    public static final int valueB = 227;
    public static final int valueBa = 279;
    public static final int valueC = 228;
    public static final int valueCa = 280;
    public static final int valueD = 229;
    public static final int valueDa = 281;
    public static final int valueE = 230;
    public static final int valueEa = 282;
    public static final int valueF = 231;
    public static final int valueFa = 283;
    public static final int valueG = 232;
    public static final int valueGa = 284;
    public static final int valueH = 233;
    public static final int valueHa = 285;
    public static final int valueI = 234;
    public static final int valueIa = 286;
    public static final int valueJ = 235;
    public static final int valueJa = 287;
    public static final int valueK = 236;
    public static final int valueKa = 288;
    public static final int valueL = 237;
    public static final int valueLa = 289;
    public static final int valueM = 238;
    public static final int valueMa = 290;
    public static final int valueN = 239;
    public static final int valueNa = 291;
    public static final int valueO = 240;
    public static final int valueOa = 292;
    public static final int valueP = 241;
    public static final int valuePa = 293;
    public static final int valueQ = 242;
    public static final int valueQa = 294;
    public static final int valueR = 243;
    public static final int valueRa = 295;
    public static final int valueS = 244;
    public static final int valueSa = 296;
    public static final int valueT = 245;
    public static final int valueTa = 297;
    public static final int valueU = 246;
    public static final int valueUa = 298;
    public static final int valueV = 247;
    public static final int valueVa = 299;
    public static final int valueW = 248;
    public static final int valueWa = 300;
    public static final int valueX = 249;
    public static final int valueXa = 301;
    public static final int valueY = 250;
    public static final int valueYa = 302;
    public static final int valueZ = 251;
    public static final int valueZa = 303;

    /**
     * At 319 this value stands alone: it is 16 above valueZa and outside every letter run, so no
     * offset from another field reaches it.
     */
    public static final int valueUnderscoreA = 319;

    /**
     * The plain lower-case values are unevenly spaced (a 0, b 2, c 3, d 22) and follow no common
     * step, while the a-suffixed ones run 252 to 277. The four runs never collide: plain
     * lower-case stays below 226, plain upper-case takes 226 to 251, lower-case with a takes 252
     * to 277 and upper-case with a takes 278 to 303.
     */
    public static final int valueLowerA = 0;
    public static final int valueLowerAa = 252;
    public static final int valueLowerB = 2;
    public static final int valueLowerBa = 253;
    public static final int valueLowerC = 3;
    public static final int valueLowerCa = 254;
    public static final int valueLowerD = 22;
    public static final int valueLowerDa = 255;
    public static final int valueLowerE = 24;
    public static final int valueLowerEa = 256;
    public static final int valueLowerF = 28;
    public static final int valueLowerFa = 257;
    public static final int valueLowerG = 30;
    public static final int valueLowerGa = 258;
    public static final int valueLowerH = 43;
    public static final int valueLowerHa = 259;
    public static final int valueLowerI = 46;
    public static final int valueLowerIa = 260;
    public static final int valueLowerJ = 52;
    public static final int valueLowerJa = 261;
    public static final int valueLowerK = 53;
    public static final int valueLowerKa = 262;
    public static final int valueLowerL = 68;
    public static final int valueLowerLa = 263;
    public static final int valueLowerM = 72;
    public static final int valueLowerMa = 264;
    public static final int valueLowerN = 79;
    public static final int valueLowerNa = 265;
    public static final int valueLowerO = 93;
    public static final int valueLowerOa = 266;
    public static final int valueLowerP = 94;
    public static final int valueLowerPa = 267;
    public static final int valueLowerQ = 121;
    public static final int valueLowerQa = 268;
    public static final int valueLowerR = 126;
    public static final int valueLowerRa = 269;
    public static final int valueLowerS = 158;
    public static final int valueLowerSa = 270;
    public static final int valueLowerT = 197;
    public static final int valueLowerTa = 271;
    public static final int valueLowerU = 220;
    public static final int valueLowerUa = 272;
    public static final int valueLowerV = 221;
    public static final int valueLowerVa = 273;
    public static final int valueLowerW = 222;
    public static final int valueLowerWa = 274;
    public static final int valueLowerX = 223;
    public static final int valueLowerXa = 275;
    public static final int valueLowerY = 224;
    public static final int valueLowerYa = 276;
    public static final int valueLowerZ = 225;
    public static final int valueLowerZa = 277;


    /** The variables of the pay-method rows (item_pay_method*), as the binding variable ids. */
    public static final int title = androidx.databinding.library.baseAdapters.BR.title;
    public static final int icon = androidx.databinding.library.baseAdapters.BR.icon;
    public static final int label = androidx.databinding.library.baseAdapters.BR.label;
    public static final int clickListener = androidx.databinding.library.baseAdapters.BR.clickListener;
    public static final int checked = androidx.databinding.library.baseAdapters.BR.checked;
    public static final int text = androidx.databinding.library.baseAdapters.BR.text;
}
