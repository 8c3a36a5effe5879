/*
 * Holds integer constants, each named ID_ plus the decimal form of its hex value. For example,
 * ID_30 is 0x1e, which is 1×16+14 = 30, and ID_273 is 0x111, which is 256+16+1 = 273. The values
 * are not contiguous: there is no ID_1, nothing between 5 and 19, and no 177 or 220 to 222.
 * Because these are static final int compile-time constants, Java inlines them into callers, so
 * changing a value takes effect only after the code that uses it is recompiled.
 */
package app.deals.resources;

public class ResourceIds {

    public static final int ID_0 = 0x00000000;
    public static final int ID_2 = 0x00000002;
    public static final int ID_3 = 0x00000003;
    public static final int ID_4 = 0x00000004;
    /**
     * The run breaks here: after 4 it resumes at 20, and after 20 at 30.
     */
    public static final int ID_20 = 0x00000014;
    public static final int ID_30 = 0x0000001e;
    public static final int ID_31 = 0x0000001f;
    public static final int ID_32 = 0x00000020;
    public static final int ID_46 = 0x0000002e;
    public static final int ID_49 = 0x00000031;
    public static final int ID_53 = 0x00000035;
    /**
     * From here 71 to 73 are present, then an unbroken run from 76 to 176.
     */
    public static final int ID_71 = 0x00000047;
    public static final int ID_72 = 0x00000048;
    public static final int ID_73 = 0x00000049;
    public static final int ID_76 = 0x0000004c;
    public static final int ID_77 = 0x0000004d;
    public static final int ID_78 = 0x0000004e;
    public static final int ID_79 = 0x0000004f;
    public static final int ID_80 = 0x00000050;
    public static final int ID_81 = 0x00000051;
    public static final int ID_82 = 0x00000052;
    public static final int ID_83 = 0x00000053;
    public static final int ID_84 = 0x00000054;
    public static final int ID_85 = 0x00000055;
    public static final int ID_86 = 0x00000056;
    public static final int ID_87 = 0x00000057;
    public static final int ID_88 = 0x00000058;
    public static final int ID_89 = 0x00000059;
    public static final int ID_90 = 0x0000005a;
    public static final int ID_91 = 0x0000005b;
    public static final int ID_92 = 0x0000005c;
    public static final int ID_93 = 0x0000005d;
    public static final int ID_94 = 0x0000005e;
    public static final int ID_95 = 0x0000005f;
    public static final int ID_96 = 0x00000060;
    public static final int ID_97 = 0x00000061;
    public static final int ID_98 = 0x00000062;
    public static final int ID_99 = 0x00000063;
    public static final int ID_100 = 0x00000064;
    public static final int ID_101 = 0x00000065;
    public static final int ID_102 = 0x00000066;
    public static final int ID_103 = 0x00000067;
    public static final int ID_104 = 0x00000068;
    public static final int ID_105 = 0x00000069;
    public static final int ID_106 = 0x0000006a;
    public static final int ID_107 = 0x0000006b;
    public static final int ID_108 = 0x0000006c;
    public static final int ID_109 = 0x0000006d;
    public static final int ID_110 = 0x0000006e;
    public static final int ID_111 = 0x0000006f;
    public static final int ID_112 = 0x00000070;
    public static final int ID_113 = 0x00000071;
    public static final int ID_114 = 0x00000072;
    public static final int ID_115 = 0x00000073;
    public static final int ID_116 = 0x00000074;
    public static final int ID_117 = 0x00000075;
    public static final int ID_118 = 0x00000076;
    public static final int ID_119 = 0x00000077;
    public static final int ID_120 = 0x00000078;
    public static final int ID_121 = 0x00000079;
    public static final int ID_122 = 0x0000007a;
    public static final int ID_123 = 0x0000007b;
    public static final int ID_124 = 0x0000007c;
    public static final int ID_125 = 0x0000007d;
    public static final int ID_126 = 0x0000007e;
    public static final int ID_127 = 0x0000007f;
    public static final int ID_128 = 0x00000080;
    public static final int ID_129 = 0x00000081;
    public static final int ID_130 = 0x00000082;
    public static final int ID_131 = 0x00000083;
    public static final int ID_132 = 0x00000084;
    public static final int ID_133 = 0x00000085;
    public static final int ID_134 = 0x00000086;
    public static final int ID_135 = 0x00000087;
    public static final int ID_136 = 0x00000088;
    public static final int ID_137 = 0x00000089;
    public static final int ID_138 = 0x0000008a;
    public static final int ID_139 = 0x0000008b;
    public static final int ID_140 = 0x0000008c;
    public static final int ID_141 = 0x0000008d;
    public static final int ID_142 = 0x0000008e;
    public static final int ID_143 = 0x0000008f;
    public static final int ID_144 = 0x00000090;
    public static final int ID_145 = 0x00000091;
    public static final int ID_146 = 0x00000092;
    public static final int ID_147 = 0x00000093;
    public static final int ID_148 = 0x00000094;
    public static final int ID_149 = 0x00000095;
    public static final int ID_150 = 0x00000096;
    public static final int ID_151 = 0x00000097;
    public static final int ID_152 = 0x00000098;
    public static final int ID_153 = 0x00000099;
    public static final int ID_154 = 0x0000009a;
    public static final int ID_155 = 0x0000009b;
    public static final int ID_156 = 0x0000009c;
    public static final int ID_157 = 0x0000009d;
    public static final int ID_158 = 0x0000009e;
    public static final int ID_159 = 0x0000009f;
    public static final int ID_160 = 0x000000a0;
    public static final int ID_161 = 0x000000a1;
    public static final int ID_162 = 0x000000a2;
    public static final int ID_163 = 0x000000a3;
    public static final int ID_164 = 0x000000a4;
    public static final int ID_165 = 0x000000a5;
    public static final int ID_166 = 0x000000a6;
    public static final int ID_167 = 0x000000a7;
    public static final int ID_168 = 0x000000a8;
    public static final int ID_169 = 0x000000a9;
    public static final int ID_170 = 0x000000aa;
    public static final int ID_171 = 0x000000ab;
    public static final int ID_172 = 0x000000ac;
    public static final int ID_173 = 0x000000ad;
    public static final int ID_174 = 0x000000ae;
    public static final int ID_175 = 0x000000af;
    public static final int ID_176 = 0x000000b0;
    /**
     * The run skips 177 and continues unbroken to 219.
     */
    public static final int ID_178 = 0x000000b2;
    public static final int ID_179 = 0x000000b3;
    public static final int ID_180 = 0x000000b4;
    public static final int ID_181 = 0x000000b5;
    public static final int ID_182 = 0x000000b6;
    public static final int ID_183 = 0x000000b7;
    public static final int ID_184 = 0x000000b8;
    public static final int ID_185 = 0x000000b9;
    public static final int ID_186 = 0x000000ba;
    public static final int ID_187 = 0x000000bb;
    public static final int ID_188 = 0x000000bc;
    public static final int ID_189 = 0x000000bd;
    public static final int ID_190 = 0x000000be;
    public static final int ID_191 = 0x000000bf;
    public static final int ID_192 = 0x000000c0;
    public static final int ID_193 = 0x000000c1;
    public static final int ID_194 = 0x000000c2;
    public static final int ID_195 = 0x000000c3;
    public static final int ID_196 = 0x000000c4;
    public static final int ID_197 = 0x000000c5;
    public static final int ID_198 = 0x000000c6;
    public static final int ID_199 = 0x000000c7;
    public static final int ID_200 = 0x000000c8;
    public static final int ID_201 = 0x000000c9;
    public static final int ID_202 = 0x000000ca;
    public static final int ID_203 = 0x000000cb;
    public static final int ID_204 = 0x000000cc;
    public static final int ID_205 = 0x000000cd;
    public static final int ID_206 = 0x000000ce;
    public static final int ID_207 = 0x000000cf;
    public static final int ID_208 = 0x000000d0;
    public static final int ID_209 = 0x000000d1;
    public static final int ID_210 = 0x000000d2;
    public static final int ID_211 = 0x000000d3;
    public static final int ID_212 = 0x000000d4;
    public static final int ID_213 = 0x000000d5;
    public static final int ID_214 = 0x000000d6;
    public static final int ID_215 = 0x000000d7;
    public static final int ID_216 = 0x000000d8;
    public static final int ID_217 = 0x000000d9;
    public static final int ID_218 = 0x000000da;
    public static final int ID_219 = 0x000000db;
    /**
     * After 219 only two isolated values follow, 223 and 273.
     */
    public static final int ID_223 = 0x000000df;
    public static final int ID_273 = 0x00000111;
}
