/*
 * Holds two kinds of static data and no methods: int fields that each give a position, and int[]
 * arrays of attribute ids that those positions are read against. A position means something only
 * together with one particular array, so the same number can sit in many fields and pick a
 * different id each time. All values are set by static initializers when the class is loaded, and
 * fields written without a value start at 0. The class is abstract and declares no constructor or
 * methods, so callers reach it only through its static members.
 */
package app.resources;

/**
 * Styleable attribute indices and the attribute id arrays they index into.
 */
public abstract class ResourceIds {
    /**
     * ID_A through ID_R step up by one from 10 to 27, covering 18 consecutive positions. Index 27
     * is in bounds only for arrays with at least 28 entries: ATTRS_p (28), ATTRS_B5 (29), ATTRS_a2
     * (33), ATTRS_t5 (38), ATTRS_d6 (41), ATTRS_c1 (42) and ATTRS_Y6 (75).
     */
    public static int ID_A = 10;
    public static int ID_A1 = 24;
    public static int ID_A3 = 21;
    public static int ID_A4 = 4;
    public static int ID_A6 = 5;
    /**
     * ID_A7 = 27 up to ID_Z7 = 52 pick up directly after ID_z7 = 26 and run on into ID_a8 = 53
     * through ID_j8 = 62. The lowercase *7, uppercase *7 and first *8 names together number
     * positions 1 to 62 with no break. Changing one of them alone would leave two names on one
     * position or a position with no name.
     */
    public static int ID_A7 = 27;
    public static int ID_B = 11;
    public static int ID_B1 = 25;
    public static int ID_B3 = 22;
    public static int ID_B4 = 6;
    /**
     * Holds 6, the same value as ID_B4 on the line before. Equal numbers in different fields are
     * not a clash in themselves, because each is a position inside whichever array it is read
     * against.
     */
    public static int ID_B6 = 6;
    public static int ID_B7 = 28;
    public static int ID_C = 12;
    /**
     * Has no initializer, so as a static int it is 0 once the class is loaded and names the first
     * entry of whichever array it is used with. Every field written this way behaves the same, for
     * example ID_C2, ID_D5, ID_E3 and ID_I4.
     */
    public static int ID_C0;
    public static int ID_C1 = 26;
    public static int ID_C2;
    public static int ID_C3 = 23;
    public static int ID_C4 = 7;
    public static int ID_C6 = 7;
    public static int ID_C7 = 29;
    public static int ID_D = 13;
    /**
     * Together with ID_C0, which defaults to 0, this starts a run that rises by one per letter up
     * to ID_Y0 = 22, 23 positions in all. Index 22 stays in bounds only for arrays of 23 or more
     * entries, such as ATTRS_f3 or ATTRS_r5, which have 24 each.
     */
    public static int ID_D0 = 1;
    public static int ID_D1 = 27;
    public static int ID_D2 = 1;
    public static int ID_D4 = 8;
    public static int ID_D5;
    public static int ID_D6 = 8;
    public static int ID_D7 = 30;
    public static int ID_E = 14;
    public static int ID_E0 = 2;
    public static int ID_E1 = 28;
    public static int ID_E2 = 2;
    public static int ID_E3;
    public static int ID_E4 = 9;
    public static int ID_E5 = 1;
    public static int ID_E6 = 9;
    public static int ID_E7 = 31;
    public static int ID_F = 15;
    public static int ID_F0 = 3;
    public static int ID_F1 = 29;
    public static int ID_F3 = 1;
    public static int ID_F4 = 10;
    public static int ID_F5 = 2;
    public static int ID_F6 = 10;
    public static int ID_F7 = 32;
    public static int ID_G = 16;
    public static int ID_G0 = 4;
    public static int ID_G1 = 30;
    public static int ID_G2 = 4;
    public static int ID_G3 = 2;
    public static int ID_G5 = 3;
    public static int ID_G6 = 11;
    public static int ID_G7 = 33;
    public static int ID_H = 17;
    public static int ID_H0 = 5;
    public static int ID_H1 = 31;
    public static int ID_H2 = 5;
    public static int ID_H3 = 3;
    public static int ID_H5 = 4;
    public static int ID_H6 = 12;
    public static int ID_H7 = 34;
    public static int ID_I = 18;
    public static int ID_I0 = 6;
    public static int ID_I1 = 32;
    public static int ID_I2 = 6;
    public static int ID_I3 = 4;
    public static int ID_I4;
    public static int ID_I5 = 5;
    public static int ID_I6 = 13;
    public static int ID_I7 = 35;
    public static int ID_J = 19;
    public static int ID_J0 = 7;
    public static int ID_J1 = 33;
    public static int ID_J3 = 5;
    public static int ID_J4 = 1;
    public static int ID_J5 = 6;
    public static int ID_J6 = 14;
    public static int ID_J7 = 36;
    public static int ID_K = 20;
    public static int ID_K0 = 8;
    public static int ID_K1 = 34;
    public static int ID_K2;
    public static int ID_K4 = 2;
    public static int ID_K5 = 7;
    public static int ID_K6 = 15;
    public static int ID_K7 = 37;
    public static int ID_L = 21;
    public static int ID_L0 = 9;
    public static int ID_L1 = 35;
    public static int ID_L2 = 1;
    public static int ID_L3;
    public static int ID_L4 = 3;
    public static int ID_L5 = 8;
    public static int ID_L6 = 16;
    public static int ID_L7 = 38;
    public static int ID_M = 22;
    public static int ID_M0 = 10;
    public static int ID_M1 = 36;
    public static int ID_M2 = 2;
    public static int ID_M3 = 2;
    public static int ID_M5 = 9;
    public static int ID_M6 = 17;
    public static int ID_M7 = 39;
    public static int ID_N = 23;
    public static int ID_N0 = 11;
    public static int ID_N1 = 37;
    public static int ID_N2 = 3;
    public static int ID_N3 = 4;
    public static int ID_N4;
    public static int ID_N6 = 18;
    public static int ID_N7 = 40;
    public static int ID_O = 24;
    public static int ID_O0 = 12;
    public static int ID_O1 = 39;
    public static int ID_O2 = 4;
    public static int ID_O3 = 7;
    public static int ID_O4 = 1;
    public static int ID_O5;
    public static int ID_O6 = 19;
    public static int ID_O7 = 41;
    public static int ID_P = 25;
    public static int ID_P0 = 13;
    public static int ID_P1 = 40;
    public static int ID_P5 = 1;
    public static int ID_P6 = 20;
    public static int ID_P7 = 42;
    public static int ID_Q = 26;
    public static int ID_Q0 = 14;
    public static int ID_Q1 = 41;
    public static int ID_Q3 = 1;
    public static int ID_Q4;
    public static int ID_Q5 = 2;
    public static int ID_Q6 = 21;
    public static int ID_Q7 = 43;
    public static int ID_R = 27;
    public static int ID_R0 = 15;
    public static int ID_R2;
    public static int ID_R3 = 2;
    public static int ID_R4 = 1;
    public static int ID_R5 = 3;
    public static int ID_R6 = 22;
    public static int ID_R7 = 44;
    public static int ID_S0 = 16;
    public static int ID_S2 = 1;
    public static int ID_S3 = 3;
    public static int ID_S5 = 4;
    public static int ID_S6 = 23;
    public static int ID_S7 = 45;
    /**
     * The single uppercase letters restart here: ID_T = 1 through ID_Z = 7 rise by one. Index 7
     * needs an array of at least 8 entries, such as ATTRS_K3 or ATTRS_X5 (8 each). ATTRS_X2 has 7
     * entries, so its last position is 6.
     */
    public static int ID_T = 1;
    public static int ID_T0 = 17;
    public static int ID_T2 = 2;
    public static int ID_T3 = 4;
    public static int ID_T4;
    public static int ID_T5 = 5;
    public static int ID_T6 = 24;
    public static int ID_T7 = 46;
    public static int ID_U = 2;
    public static int ID_U0 = 18;
    public static int ID_U1;
    public static int ID_U2 = 3;
    public static int ID_U3 = 5;
    public static int ID_U4 = 1;
    public static int ID_U5 = 6;
    public static int ID_U6 = 25;
    public static int ID_U7 = 47;
    public static int ID_V = 3;
    public static int ID_V0 = 19;
    public static int ID_V1 = 1;
    public static int ID_V2 = 4;
    public static int ID_V3 = 7;
    public static int ID_V5 = 9;
    public static int ID_V6 = 26;
    public static int ID_V7 = 48;
    public static int ID_W = 4;
    public static int ID_W0 = 20;
    public static int ID_W3 = 8;
    public static int ID_W5 = 10;
    public static int ID_W7 = 49;
    public static int ID_X = 5;
    public static int ID_X0 = 21;
    public static int ID_X1;
    public static int ID_X3 = 9;
    public static int ID_X4;
    public static int ID_X6;
    public static int ID_X7 = 50;
    public static int ID_Y = 6;
    public static int ID_Y0 = 22;
    public static int ID_Y1 = 1;
    public static int ID_Y2;
    public static int ID_Y3 = 10;
    public static int ID_Y4 = 1;
    public static int ID_Y5 = 2;
    public static int ID_Y7 = 51;
    public static int ID_Z = 7;
    public static int ID_Z0 = 24;
    public static int ID_Z1 = 2;
    public static int ID_Z2 = 1;
    public static int ID_Z4 = 2;
    public static int ID_Z5 = 3;
    public static int ID_Z6;
    public static int ID_Z7 = 52;
    /**
     * ID_a0 = 8 through ID_h0 = 15 rise by one. A separate lowercase *0 run begins further down at
     * ID_j0, which defaults to 0, and climbs to ID_z0 = 16, so ID_r0 also holds 8 and ID_y0 also
     * holds 15.
     */
    public static int ID_a0 = 8;
    public static int ID_a3 = 2;
    public static int ID_a4;
    public static int ID_a5 = 3;
    public static int ID_a6 = 4;
    public static int ID_a7 = 1;
    /**
     * Continues from ID_Z7 = 52, and the *8 names go on up to 74 at ID_t8. ATTRS_c1, with 42
     * entries, ends at index 41, and every other array except ATTRS_Y6 is shorter. Any value of 42
     * or more, from ID_P7 = 42 upward, is therefore in bounds only for ATTRS_Y6, which has 75
     * entries (positions 0 to 74).
     */
    public static int ID_a8 = 53;
    public static int ID_b;
    public static int ID_b0 = 9;
    public static int ID_b1;
    public static int ID_b3 = 3;
    public static int ID_b4 = 1;
    public static int ID_b5 = 4;
    public static int ID_b6 = 5;
    public static int ID_b7 = 2;
    public static int ID_b8 = 54;
    /**
     * ID_b, which defaults to 0, and ID_c = 1 through ID_j = 8 form one rising run of nine
     * positions. The bare lowercase names then restart at 0 twice: ID_m, ID_n and ID_o count 0 to
     * 2, and ID_q through ID_z count 0 to 9.
     */
    public static int ID_c = 1;
    public static int ID_c0 = 10;
    public static int ID_c3 = 4;
    public static int ID_c4 = 2;
    public static int ID_c6 = 6;
    public static int ID_c7 = 3;
    public static int ID_c8 = 55;
    public static int ID_d = 2;
    public static int ID_d0 = 11;
    public static int ID_d1;
    public static int ID_d3 = 5;
    public static int ID_d4 = 3;
    public static int ID_d5;
    public static int ID_d7 = 4;
    public static int ID_d8 = 56;
    public static int ID_e = 3;
    public static int ID_e0 = 12;
    public static int ID_e1 = 1;
    public static int ID_e3 = 6;
    public static int ID_e4 = 4;
    public static int ID_e5 = 1;
    public static int ID_e7 = 5;
    public static int ID_e8 = 57;
    public static int ID_f = 4;
    public static int ID_f0 = 13;
    public static int ID_f1 = 3;
    public static int ID_f2;
    public static int ID_f4 = 5;
    public static int ID_f5 = 2;
    public static int ID_f7 = 6;
    public static int ID_f8 = 58;
    public static int ID_g = 5;
    public static int ID_g0 = 14;
    public static int ID_g1 = 4;
    public static int ID_g2 = 1;
    public static int ID_g3;
    public static int ID_g4 = 6;
    public static int ID_g6;
    public static int ID_g7 = 7;
    public static int ID_g8 = 59;
    public static int ID_h = 6;
    public static int ID_h0 = 15;
    public static int ID_h1 = 5;
    public static int ID_h3 = 1;
    public static int ID_h4 = 7;
    public static int ID_h5;
    public static int ID_h6 = 1;
    public static int ID_h7 = 8;
    public static int ID_h8 = 60;
    public static int ID_i = 7;
    public static int ID_i1 = 6;
    public static int ID_i2;
    public static int ID_i3 = 2;
    public static int ID_i4 = 8;
    public static int ID_i5 = 1;
    public static int ID_i6 = 2;
    public static int ID_i7 = 9;
    public static int ID_i8 = 61;
    public static int ID_j = 8;
    public static int ID_j0;
    public static int ID_j1 = 7;
    public static int ID_j2 = 1;
    public static int ID_j3 = 3;
    public static int ID_j4 = 9;
    public static int ID_j5 = 2;
    public static int ID_j6 = 3;
    public static int ID_j7 = 10;
    public static int ID_j8 = 62;
    public static int ID_k0 = 1;
    public static int ID_k1 = 8;
    public static int ID_k2 = 2;
    public static int ID_k3 = 4;
    public static int ID_k6 = 4;
    public static int ID_k7 = 11;
    public static int ID_k8 = 65;
    public static int ID_l0 = 2;
    public static int ID_l1 = 9;
    public static int ID_l2 = 3;
    public static int ID_l3 = 5;
    public static int ID_l4;
    public static int ID_l5;
    public static int ID_l6 = 5;
    public static int ID_l7 = 12;
    public static int ID_l8 = 66;
    public static int ID_m;
    public static int ID_m0 = 3;
    public static int ID_m1 = 10;
    public static int ID_m2 = 4;
    public static int ID_m3 = 6;
    public static int ID_m4 = 1;
    public static int ID_m5 = 1;
    public static int ID_m6 = 6;
    public static int ID_m7 = 13;
    public static int ID_m8 = 67;
    public static int ID_n = 1;
    public static int ID_n0 = 4;
    public static int ID_n1 = 11;
    public static int ID_n2 = 5;
    public static int ID_n3 = 7;
    public static int ID_n4 = 2;
    public static int ID_n5 = 2;
    public static int ID_n6 = 7;
    public static int ID_n7 = 14;
    public static int ID_n8 = 68;
    public static int ID_o = 2;
    public static int ID_o0 = 5;
    public static int ID_o1 = 12;
    public static int ID_o2 = 6;
    public static int ID_o3 = 8;
    public static int ID_o4 = 3;
    public static int ID_o5 = 3;
    public static int ID_o6 = 8;
    public static int ID_o7 = 15;
    public static int ID_o8 = 69;
    public static int ID_p0 = 6;
    public static int ID_p1 = 13;
    public static int ID_p2 = 7;
    public static int ID_p3 = 9;
    public static int ID_p4 = 4;
    public static int ID_p5 = 4;
    public static int ID_p6 = 9;
    public static int ID_p7 = 16;
    public static int ID_p8 = 70;
    public static int ID_q;
    public static int ID_q0 = 7;
    public static int ID_q1 = 14;
    public static int ID_q2 = 8;
    public static int ID_q3 = 10;
    public static int ID_q4 = 5;
    public static int ID_q7 = 17;
    public static int ID_q8 = 71;
    public static int ID_r = 1;
    public static int ID_r0 = 8;
    public static int ID_r1 = 15;
    public static int ID_r2 = 9;
    public static int ID_r3 = 11;
    public static int ID_r4 = 6;
    public static int ID_r6;
    public static int ID_r7 = 18;
    public static int ID_r8 = 72;
    public static int ID_s = 2;
    public static int ID_s0 = 9;
    public static int ID_s1 = 16;
    public static int ID_s2 = 10;
    public static int ID_s3 = 12;
    public static int ID_s4 = 7;
    public static int ID_s7 = 19;
    public static int ID_s8 = 73;
    public static int ID_t = 3;
    public static int ID_t0 = 10;
    public static int ID_t1 = 17;
    public static int ID_t2 = 11;
    public static int ID_t3 = 13;
    public static int ID_t4 = 11;
    public static int ID_t7 = 20;
    public static int ID_t8 = 74;
    public static int ID_u = 4;
    public static int ID_u0 = 11;
    public static int ID_u1 = 18;
    public static int ID_u2 = 12;
    public static int ID_u3 = 14;
    public static int ID_u4 = 12;
    public static int ID_u7 = 21;
    public static int ID_v = 5;
    public static int ID_v0 = 12;
    public static int ID_v1 = 19;
    public static int ID_v2 = 15;
    public static int ID_v3 = 15;
    public static int ID_v5;
    public static int ID_v6;
    public static int ID_v7 = 22;
    /**
     * Left at 0. With ID_w8 = 1 and ID_x8 = 2 it restarts the *8 count from zero, apart from the
     * ID_a8 to ID_t8 run that climbs to 74.
     */
    public static int ID_v8;
    public static int ID_w = 6;
    public static int ID_w0 = 13;
    public static int ID_w1 = 20;
    public static int ID_w2 = 16;
    public static int ID_w3 = 16;
    public static int ID_w4;
    public static int ID_w6 = 1;
    public static int ID_w7 = 23;
    public static int ID_w8 = 1;
    public static int ID_x = 7;
    public static int ID_x0 = 14;
    public static int ID_x1 = 21;
    public static int ID_x3 = 17;
    public static int ID_x4 = 1;
    public static int ID_x6 = 2;
    public static int ID_x7 = 24;
    public static int ID_x8 = 2;
    public static int ID_y = 8;
    public static int ID_y0 = 15;
    public static int ID_y1 = 22;
    public static int ID_y2;
    public static int ID_y3 = 18;
    public static int ID_y4 = 2;
    public static int ID_y6 = 3;
    public static int ID_y7 = 25;
    public static int ID_z = 9;
    public static int ID_z0 = 16;
    public static int ID_z1 = 23;
    public static int ID_z3 = 19;
    public static int ID_z4 = 3;
    public static int ID_z5;
    public static int ID_z6 = 4;
    /**
     * This is the last index field. Nothing in this class ties a field to a particular array, so
     * the only rule visible here is that a value must be smaller than the length of the array it
     * is used with.
     */
    public static int ID_z7 = 26;
    // Attribute id arrays
    public static int[] ATTRS_a = {16842964, 16843919, 16844096, 2130969128, 2130969161, 2130969566, 2130969567, 2130969568, 2130970088};
    /**
     * Every array here lists its ids in ascending numeric order, with no repeats inside one array.
     * Each array's length bounds the indices used with it. ATTRS_a above holds 9 ids (positions 0
     * to 8), and ATTRS_k holds 4 (positions 0 to 3). Indexing a Java int[] at its length or beyond
     * throws ArrayIndexOutOfBoundsException.
     */
    public static int[] ATTRS_k = {2130970079, 2130970080, 2130970084, 2130970085};
    public static int[] ATTRS_l = {2130969557, 2130969558, 2130969559};
    /**
     * Holds 28 ids over three source lines, with valid positions 0 to 27. An entry's position
     * comes only from where it stands in the literal, never from the id's value, so the line
     * breaks have no effect.
     */
    public static int[] ATTRS_p = {2130968650, 2130968663, 2130968673, 2130968674, 2130968675, 2130968676, 2130968677, 2130968678, 2130968680, 2130968681,
            2130968682, 2130968683, 2130968684, 2130968685, 2130968686, 2130968687, 2130968688, 2130968689, 2130968690, 2130969376, 2130969377, 2130969476,
            2130969682, 2130969687, 2130969799, 2130969803, 2130970361, 2130970362};
    /**
     * Holds 16 ids (positions 0 to 15). Inserting an id anywhere but the end moves every later
     * entry up by one, so any index field aimed at a later slot would then land one entry early.
     * Appending keeps all existing positions as they are.
     */
    public static int[] ATTRS_S = {16843065, 2130969357, 2130969408, 2130969411, 2130969417, 2130969715, 2130970005, 2130970007, 2130970302, 2130970305, 2130970322, 2130970372, 2130970378, 2130970380, 2130970381, 2130970382};
    public static int[] ATTRS_i0 = {2130968621, 2130968671, 2130969128, 2130969198, 2130969199, 2130969200, 2130969201, 2130969202, 2130969203, 2130969204, 2130969361, 2130969711, 2130969791, 2130969827, 2130969829, 2130969830, 2130969921};
    public static int[] ATTRS_A0 = {16843072, 2130968977, 2130969433, 2130969981, 2130969992};
    /**
     * Holds 25 ids. The same id can appear in several arrays at different positions. For example,
     * 2130969981 is at position 22 here, position 37 in ATTRS_c1, position 19 in ATTRS_f3 and
     * position 0 in ATTRS_P4, so an index cannot be reused across arrays.
     */
    public static int[] ATTRS_B0 = {16843039, 16843040, 16843840, 2130968671, 2130968700, 2130968701, 2130968702, 2130968703, 2130968704, 2130968705, 2130968707, 2130968708, 2130968709, 2130968710, 2130969281, 2130969620, 2130969621, 2130969622, 2130969827, 2130969829, 2130969830, 2130969834, 2130969981, 2130969992, 2130970004};
    public static int[] ATTRS_a1 = {2130968777, 2130968778, 2130968779, 2130968780, 2130968781, 2130968782, 2130968783, 2130968784, 2130968785, 2130968786, 2130968787};
    /**
     * Holds 42 ids (positions 0 to 41), the second-longest array after ATTRS_Y6. Because of the
     * ascending order, the ids below 17,000,000 come ahead of those above 2,130,000,000 here and
     * in every other array that mixes them.
     */
    public static int[] ATTRS_c1 = {16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968842, 2130968843, 2130968847, 2130968848, 2130968851, 2130968852, 2130968853, 2130968855, 2130968856, 2130968857, 2130968858, 2130968859, 2130968860, 2130968861, 2130968866, 2130968867, 2130968868, 2130968870, 2130968886, 2130968887, 2130968888, 2130968889, 2130968890, 2130968891, 2130968892, 2130969148, 2130969358, 2130969380, 2130969385, 2130969936, 2130969981, 2130969992, 2130970013, 2130970214, 2130970229};
    public static int[] ATTRS_R1 = {2130968841, 2130968862, 2130968863, 2130968864, 2130969978, 2130970039, 2130970040};
    public static int[] ATTRS_S1 = {2130969407, 2130969410, 2130969412, 2130969414, 2130969416};
    public static int[] ATTRS_T1 = {2130968882, 2130968885};
    public static int[] ATTRS_W1 = {2130968883, 2130969654, 2130969979};
    /**
     * Holds 33 ids, so positions 0 to 32 are valid.
     */
    public static int[] ATTRS_a2 = {2130968899, 2130968900, 2130968901, 2130968902, 2130968903, 2130968904, 2130969018, 2130969172, 2130969173, 2130969174, 2130969175, 2130969176, 2130969177, 2130969178, 2130969179, 2130969180, 2130969181, 2130969182, 2130969196, 2130969274, 2130969686, 2130969952, 2130969954, 2130970089, 2130970101, 2130970103, 2130970271, 2130970273, 2130970274, 2130970281, 2130970282, 2130970285, 2130970288};
    public static int[] ATTRS_b2 = {2130969487, 2130969488};
    public static int[] ATTRS_c2 = {2130968671, 2130969827, 2130969834};
    public static int[] ATTRS_d2 = {2130968898, 2130969128, 2130969184, 2130969185, 2130969358, 2130970013, 2130970027};
    public static int[] ATTRS_e2 = {2130968698, 2130968699};
    public static int[] ATTRS_h2 = {16842766, 2130968671, 2130968672, 2130968715, 2130969128, 2130969148, 2130969205, 2130969206, 2130969358, 2130969378, 2130969684, 2130969895, 2130969936, 2130969981, 2130969992, 2130970013, 2130970353};
    /**
     * Has a single entry, so 0 is its only valid position. That is also the value held by every
     * index field left without an initializer.
     */
    public static int[] ATTRS_x2 = {2130968698};
    public static int[] ATTRS_z2 = {2130968671, 2130969618, 2130969620, 2130969621, 2130969622};
    public static int[] ATTRS_A2 = {2130969372, 2130969571};
    public static int[] ATTRS_B2 = {16843017, 16843264, 2130969276};
    public static int[] ATTRS_F2 = {2130969618, 2130969620, 2130969621, 2130969622, 2130969827, 2130969829, 2130969830, 2130969832, 2130969834};
    public static int[] ATTRS_J2 = {2130969406, 2130969413, 2130970318, 2130970320, 2130970321};
    public static int[] ATTRS_P2 = {2130968985, 2130968986, 2130969001, 2130969411, 2130969416};
    public static int[] ATTRS_Q2 = {2130968664, 2130968665, 2130968666, 2130968667, 2130968671};
    public static int[] ATTRS_W2 = {2130969623, 2130969624, 2130969625, 2130969626, 2130969627, 2130969628};
    public static int[] ATTRS_X2 = {16843296, 16843916, 2130969120, 2130970034, 2130970035, 2130970036, 2130970037};
    /**
     * Holds 24 ids (positions 0 to 23), the same length as ATTRS_r5.
     */
    public static int[] ATTRS_f3 = {16842964, 16843014, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968671, 2130968672, 2130969029, 2130969128, 2130969379, 2130969381, 2130969383, 2130969384, 2130969386, 2130969387, 2130969820, 2130969936, 2130969981, 2130969992, 2130970092, 2130970093, 2130970287};
    public static int[] ATTRS_D3 = {16842766, 16843027, 2130968760, 2130969421, 2130969981, 2130969992};
    public static int[] ATTRS_K3 = {16842766, 16843027, 2130968840, 2130969421, 2130969978, 2130969981, 2130969992, 2130970040};
    public static int[] ATTRS_P3 = {16843277, 2130968671, 2130969058, 2130969059, 2130969060, 2130969061, 2130969797, 2130969908, 2130970394, 2130970395, 2130970396};
    public static int[] ATTRS_Z3 = {16843191, 16843192, 16843193, 16843194, 2130969430, 2130969445, 2130969446, 2130969455, 2130969456, 2130969461};
    public static int[] ATTRS_k4 = {16843237, 2130968771, 2130968842, 2130968844, 2130968845, 2130968846, 2130968847, 2130969936, 2130969981, 2130969992, 2130970081, 2130970092, 2130970093};
    public static int[] ATTRS_v4 = {16843015, 2130968752, 2130968754, 2130968756, 2130968757, 2130968763, 2130968833, 2130968849, 2130969149, 2130969157, 2130970356};
    public static int[] ATTRS_G4 = {2130970082, 2130970083};
    public static int[] ATTRS_H4 = {2130969087, 2130969092, 2130969093, 2130969095, 2130969478};
    public static int[] ATTRS_M4 = {2130968763, 2130970356};
    /**
     * Holds two ids that also appear in several longer arrays, such as ATTRS_B0 and ATTRS_Y6. Here
     * they sit at positions 0 and 1, while in ATTRS_Y6 they sit at 63 and 64.
     */
    public static int[] ATTRS_P4 = {2130969981, 2130969992};
    public static int[] ATTRS_S4 = {2130969056, 2130970091};
    public static int[] ATTRS_V4 = {2130970240, 2130970241, 2130970242, 2130970243, 2130970307, 2130970308, 2130970309};
    public static int[] ATTRS_W4 = {16843958, 16844144, 16844159, 2130969272, 2130969570};
    public static int[] ATTRS_c5 = {16842804, 16844159, 2130969570};
    public static int[] ATTRS_g5 = {2130968671, 2130968884, 2130969467};
    public static int[] ATTRS_k5 = {2130969590, 2130969592, 2130969791, 2130970102, 2130970272};
    public static int[] ATTRS_q5 = {16843093, 16843097, 16843173, 2130969162, 2130969163, 2130969164, 2130969165, 2130969166, 2130969169, 2130969183, 2130969619, 2130969981};
    /**
     * Holds 24 ids, so positions 0 to 23 are valid.
     */
    public static int[] ATTRS_r5 = {2130968615, 2130968671, 2130969128, 2130969373, 2130969374, 2130969382, 2130969428, 2130969429, 2130969431, 2130969434, 2130969436, 2130969437, 2130969441, 2130969442, 2130969443, 2130969458, 2130969459, 2130969460, 2130969461, 2130969471, 2130969472, 2130969475, 2130969691, 2130969710};
    public static int[] ATTRS_s5 = {2130968897, 2130969010, 2130969161, 2130969168, 2130969170, 2130969171, 2130969348, 2130969349, 2130969439, 2130969454, 2130969712, 2130969827, 2130969832, 2130969834, 2130969955, 2130969981, 2130969992, 2130970099};
    /**
     * Holds 38 ids (positions 0 to 37), enough for the ID_A to ID_R run but not for any index
     * above 37.
     */
    public static int[] ATTRS_t5 = {16842931, 16842964, 16842973, 16843039, 2130968718, 2130969092, 2130969093, 2130969118, 2130969128, 2130969145, 2130969348, 2130969429, 2130969432, 2130969435, 2130969436, 2130969437, 2130969438, 2130969443, 2130969445, 2130969446, 2130969447, 2130969448, 2130969449, 2130969450, 2130969451, 2130969457, 2130969459, 2130969461, 2130969462, 2130969710, 2130969981, 2130969992, 2130970076, 2130970095, 2130970096, 2130970097, 2130970098, 2130970296};
    /**
     * ATTRS_u5, ATTRS_x5 and ATTRS_y5 each hold one id, so each accepts only position 0.
     */
    public static int[] ATTRS_u5 = {2130969654};
    public static int[] ATTRS_w5 = {2130969716, 2130970359};
    public static int[] ATTRS_x5 = {2130969422};
    public static int[] ATTRS_y5 = {2130968706};
    public static int[] ATTRS_A5 = {16842804, 16843039, 16843087, 16843088, 2130968671, 2130969065, 2130969067, 2130969128, 2130969275, 2130969359, 2130969566, 2130969567, 2130969791, 2130970092, 2130970093, 2130970211, 2130970270};
    /**
     * Holds 29 ids, so positions 0 to 28 are valid.
     */
    public static int[] ATTRS_B5 = {16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130968634, 2130968635, 2130968653, 2130968661, 2130968671, 2130968886, 2130968976, 2130969066, 2130969282, 2130969348, 2130969359, 2130969388, 2130969479, 2130969904, 2130969905, 2130969961, 2130969962, 2130969968, 2130970100, 2130970112, 2130970355, 2130970369};
    public static int[] ATTRS_C5 = {2130969024, 2130969025, 2130969026, 2130969027, 2130969028, 2130969030, 2130969031, 2130969032, 2130969033, 2130969034};
    public static int[] ATTRS_N5 = {2130969011, 2130969012, 2130969013, 2130969014, 2130969015, 2130969016, 2130969017, 2130969981, 2130969992, 2130970092, 2130970093};
    public static int[] ATTRS_X5 = {16843039, 16843040, 16843840, 2130968671, 2130968700, 2130969023, 2130969981, 2130969992};
    /**
     * Holds 41 ids (positions 0 to 40), one fewer than ATTRS_c1.
     */
    public static int[] ATTRS_d6 = {16842766, 16842788, 16842948, 16843078, 16843486, 16843487, 2130968834, 2130969346, 2130969347, 2130969470, 2130969473, 2130969717, 2130970236, 2130970238, 2130970239, 2130970244, 2130970245, 2130970246, 2130970250, 2130970251, 2130970256, 2130970257, 2130970258, 2130970262, 2130970263, 2130970264, 2130970265, 2130970302, 2130970303, 2130970304, 2130970306, 2130970310, 2130970311, 2130970312, 2130970313, 2130970314, 2130970315, 2130970316, 2130970317, 2130970319, 2130970321};
    public static int[] ATTRS_e6 = {2130970045, 2130970046, 2130970047};
    public static int[] ATTRS_f6 = {16843039, 2130968612, 2130968638, 2130968668, 2130968671, 2130968672, 2130969128, 2130969680, 2130969981, 2130969992};
    public static int[] ATTRS_q6 = {2130970383};
    public static int[] ATTRS_s6 = {2130970356};
    public static int[] ATTRS_t6 = {16842754, 16842994, 16843087};
    /**
     * Holds 27 ids (positions 0 to 26). The ids are consecutive except for three single-value gaps
     * near the end, but positions still follow only the order of the literal.
     */
    public static int[] ATTRS_u6 = {2130970119, 2130970120, 2130970121, 2130970122, 2130970123, 2130970124, 2130970125, 2130970126, 2130970127, 2130970128, 2130970129, 2130970130, 2130970131, 2130970132, 2130970133, 2130970134, 2130970135, 2130970136, 2130970137, 2130970138, 2130970139, 2130970140, 2130970142, 2130970143, 2130970145, 2130970146, 2130970147};
    public static int[] ATTRS_W6 = {2130970219};
    /**
     * Holds 75 ids (positions 0 to 74), by far the longest array. It is the only one that can take
     * the index values from 42 up to 74 assigned above, ending with ID_t8 = 74.
     */
    public static int[] ATTRS_Y6 = {16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968723, 2130968724, 2130968725, 2130968726, 2130968727, 2130968728, 2130968729, 2130968730, 2130968731, 2130968732, 2130968733, 2130969035, 2130969036, 2130969037, 2130969038, 2130969039, 2130969040, 2130969043, 2130969044, 2130969137, 2130969138, 2130969139, 2130969140, 2130969141, 2130969142, 2130969143, 2130969144, 2130969150, 2130969151, 2130969152, 2130969153, 2130969154, 2130969155, 2130969158, 2130969159, 2130969167, 2130969353, 2130969354, 2130969355, 2130969356, 2130969365, 2130969366, 2130969367, 2130969368, 2130969369, 2130969838, 2130969839, 2130969840, 2130969841, 2130969842, 2130969855, 2130969856, 2130969857, 2130969891, 2130969892, 2130969893, 2130969981, 2130969992, 2130970069, 2130970070, 2130970071, 2130970072, 2130970073, 2130970074, 2130970075, 2130970109, 2130970110, 2130970111};
    public static int[] ATTRS_u8 = {16842804, 2130969146, 2130969147};
    /**
     * The last array holds 9 ids, so positions 0 to 8 are valid, the same length as ATTRS_a.
     */
    public static int[] ATTRS_y8 = {16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968671, 2130970012};
}
