/*
 * Holds a flat table of public static int values that other code looks up by field name; the class
 * has no methods and computes nothing. The fields are not final, so they are not compile-time
 * constants. Every read loads the field's current value at run time, and any class may assign a
 * new one, which later readers of that field then see. The values are stored once, in declaration
 * order, when the class is first initialized.
 */
package com.lorvedex.fishes.app;

/**
 * Declared final, so it cannot be subclassed. It still gets the implicit public no-argument
 * constructor, but an instance carries no state, because every field is static.
 */
public final class R$id {
    /**
     * Fields are declared upper-case letters first, but numerically the table climbs in a
     * different order. It runs bare lower-case (ida to idz), then bare upper-case (idA to idZ),
     * then lower-case and upper-case with suffix 0, and so on through suffix 5. Each run rises
     * strictly from a to z and ends below the next run's start, so no two fields share a value.
     */
    public static int idA = 2131427519;
    /**
     * A digit suffix selects a run; it is not an offset from the bare field. idA is 2131427519
     * while idA0 is 2131427639, a gap of 120, but idB to idB0 is 2131427541 to 2131427641, a gap
     * of 100. The one field cannot be computed from the other.
     */
    public static int idA0 = 2131427639;
    /**
     * The suffix 1 runs start at ida1 = 2131427750, one above idZ0 = 2131427749. The upper-case
     * part begins at idA1 = 2131427919, four above idz1 = 2131427915.
     */
    public static int idA1 = 2131427919;
    /**
     * ida2 is 2131427984 but idb2 is 2131428021, a jump of 37. The steps inside a run are
     * therefore not uniform even between the first two letters.
     */
    public static int idA2 = 2131428219;
    public static int idA3 = 2131428346;
    public static int idA4 = 2131428504;
    /**
     * The upper-case suffix 5 run is the last run by value. It starts at idA5 = 2131428643, one
     * above idz5 = 2131428642, and ends at idT5 = 2131428694, the largest value in the class.
     */
    public static int idA5 = 2131428643;
    public static int idB = 2131427541;
    public static int idB0 = 2131427641;
    public static int idB1 = 2131427922;
    public static int idB2 = 2131428220;
    public static int idB3 = 2131428347;
    public static int idB4 = 2131428505;
    public static int idB5 = 2131428644;
    public static int idC = 2131427543;
    public static int idC0 = 2131427642;
    public static int idC1 = 2131427923;
    public static int idC2 = 2131428221;
    public static int idC3 = 2131428349;
    public static int idC4 = 2131428506;
    public static int idC5 = 2131428646;
    public static int idD = 2131427545;
    public static int idD0 = 2131427643;
    public static int idD1 = 2131427924;
    public static int idD2 = 2131428222;
    public static int idD3 = 2131428350;
    public static int idD4 = 2131428507;
    public static int idD5 = 2131428647;
    public static int idE = 2131427547;
    public static int idE0 = 2131427644;
    public static int idE1 = 2131427925;
    public static int idE2 = 2131428227;
    public static int idE3 = 2131428351;
    public static int idE4 = 2131428508;
    public static int idE5 = 2131428650;
    public static int idF = 2131427548;
    public static int idF0 = 2131427645;
    public static int idF1 = 2131427926;
    public static int idF2 = 2131428229;
    public static int idF3 = 2131428352;
    public static int idF4 = 2131428509;
    public static int idF5 = 2131428655;
    public static int idG = 2131427552;
    public static int idG0 = 2131427649;
    public static int idG1 = 2131427927;
    public static int idG2 = 2131428233;
    public static int idG3 = 2131428355;
    public static int idG4 = 2131428510;
    public static int idG5 = 2131428662;
    public static int idH = 2131427553;
    public static int idH0 = 2131427651;
    public static int idH1 = 2131427928;
    public static int idH2 = 2131428235;
    public static int idH3 = 2131428356;
    public static int idH4 = 2131428511;
    public static int idH5 = 2131428663;
    public static int idI = 2131427554;
    public static int idI0 = 2131427652;
    public static int idI1 = 2131427929;
    public static int idI2 = 2131428236;
    public static int idI3 = 2131428357;
    public static int idI4 = 2131428513;
    public static int idI5 = 2131428666;
    public static int idJ = 2131427555;
    public static int idJ0 = 2131427656;
    public static int idJ1 = 2131427930;
    public static int idJ2 = 2131428237;
    public static int idJ3 = 2131428358;
    public static int idJ4 = 2131428519;
    public static int idJ5 = 2131428668;
    public static int idK = 2131427556;
    public static int idK0 = 2131427667;
    public static int idK1 = 2131427931;
    public static int idK2 = 2131428238;
    public static int idK3 = 2131428359;
    public static int idK4 = 2131428522;
    public static int idK5 = 2131428669;
    public static int idL = 2131427557;
    public static int idL0 = 2131427668;
    public static int idL1 = 2131427935;
    public static int idL2 = 2131428240;
    public static int idL3 = 2131428360;
    public static int idL4 = 2131428523;
    public static int idL5 = 2131428670;
    /**
     * Gaps inside a run vary widely: idK = 2131427556 and idL = 2131427557 differ by one, while
     * idL and idM = 2131427573 differ by 16.
     */
    public static int idM = 2131427573;
    public static int idM0 = 2131427670;
    public static int idM1 = 2131427936;
    public static int idM2 = 2131428241;
    public static int idM3 = 2131428361;
    public static int idM4 = 2131428524;
    public static int idM5 = 2131428671;
    public static int idN = 2131427575;
    public static int idN0 = 2131427673;
    public static int idN1 = 2131427937;
    public static int idN2 = 2131428248;
    public static int idN3 = 2131428362;
    public static int idN4 = 2131428525;
    public static int idN5 = 2131428672;
    public static int idO = 2131427576;
    public static int idO0 = 2131427674;
    public static int idO1 = 2131427938;
    public static int idO2 = 2131428267;
    public static int idO3 = 2131428363;
    public static int idO4 = 2131428526;
    public static int idO5 = 2131428676;
    public static int idP = 2131427580;
    public static int idP0 = 2131427676;
    public static int idP1 = 2131427939;
    public static int idP2 = 2131428268;
    public static int idP3 = 2131428365;
    public static int idP4 = 2131428542;
    public static int idP5 = 2131428685;
    public static int idQ = 2131427585;
    public static int idQ0 = 2131427689;
    public static int idQ1 = 2131427943;
    public static int idQ2 = 2131428289;
    public static int idQ3 = 2131428366;
    public static int idQ4 = 2131428543;
    public static int idQ5 = 2131428691;
    public static int idR = 2131427586;
    public static int idR0 = 2131427690;
    public static int idR1 = 2131427945;
    public static int idR2 = 2131428290;
    public static int idR3 = 2131428367;
    public static int idR4 = 2131428544;
    public static int idR5 = 2131428692;
    public static int idS = 2131427587;
    public static int idS0 = 2131427693;
    public static int idS1 = 2131427947;
    public static int idS2 = 2131428291;
    public static int idS3 = 2131428368;
    public static int idS4 = 2131428569;
    public static int idS5 = 2131428693;
    public static int idT = 2131427588;
    public static int idT0 = 2131427694;
    public static int idT1 = 2131427949;
    public static int idT2 = 2131428292;
    public static int idT3 = 2131428369;
    public static int idT4 = 2131428571;
    /**
     * idT5 is the last upper-case suffix 5 field. From idU through idZ only suffixes up to 4 are
     * declared, so the upper-case suffix 5 run has fewer members than the lower-case one.
     */
    public static int idT5 = 2131428694;
    public static int idU = 2131427589;
    public static int idU0 = 2131427702;
    public static int idU1 = 2131427960;
    public static int idU2 = 2131428293;
    public static int idU3 = 2131428370;
    public static int idU4 = 2131428572;
    public static int idV = 2131427592;
    public static int idV0 = 2131427716;
    public static int idV1 = 2131427961;
    public static int idV2 = 2131428294;
    public static int idV3 = 2131428373;
    public static int idV4 = 2131428576;
    public static int idW = 2131427595;
    public static int idW0 = 2131427724;
    public static int idW1 = 2131427962;
    public static int idW2 = 2131428296;
    public static int idW3 = 2131428376;
    public static int idW4 = 2131428580;
    public static int idX = 2131427596;
    public static int idX0 = 2131427726;
    public static int idX1 = 2131427969;
    public static int idX2 = 2131428302;
    public static int idX3 = 2131428378;
    public static int idX4 = 2131428581;
    public static int idY = 2131427597;
    public static int idY0 = 2131427743;
    public static int idY1 = 2131427981;
    public static int idY2 = 2131428303;
    public static int idY3 = 2131428379;
    public static int idY4 = 2131428587;
    /**
     * idZ = 2131427598 closes the bare upper-case run. The next run begins at ida0 = 2131427600,
     * so no field here holds 2131427599.
     */
    public static int idZ = 2131427598;
    public static int idZ0 = 2131427749;
    public static int idZ1 = 2131427983;
    public static int idZ2 = 2131428305;
    /**
     * idZ3 = 2131428397 stands 18 above idY3 = 2131428379 and two below ida4 = 2131428399, where
     * the suffix 4 runs begin.
     */
    public static int idZ3 = 2131428397;
    public static int idZ4 = 2131428590;
    /**
     * The bare lower-case fields hold the smallest values in the class. ida = 2131427347, and idb
     * and idc follow by one each, but idd jumps 36 to 2131427385. Neighbours by name are not
     * neighbours by a fixed step.
     */
    public static int ida = 2131427347;
    public static int ida0 = 2131427600;
    public static int ida1 = 2131427750;
    public static int ida2 = 2131427984;
    public static int ida3 = 2131428311;
    public static int ida4 = 2131428399;
    /**
     * ida5 = 2131428591 sits one above idZ4 = 2131428590. This follows the pattern seen
     * throughout: each run starts just past the end of the one before, with gaps of one to six
     * between runs.
     */
    public static int ida5 = 2131428591;
    public static int idb = 2131427348;
    public static int idb0 = 2131427603;
    public static int idb1 = 2131427751;
    public static int idb2 = 2131428021;
    public static int idb3 = 2131428316;
    public static int idb4 = 2131428400;
    public static int idb5 = 2131428593;
    public static int idc = 2131427349;
    public static int idc0 = 2131427605;
    public static int idc1 = 2131427752;
    public static int idc2 = 2131428023;
    public static int idc3 = 2131428318;
    public static int idc4 = 2131428401;
    public static int idc5 = 2131428594;
    public static int idd = 2131427385;
    public static int idd0 = 2131427607;
    public static int idd1 = 2131427822;
    public static int idd2 = 2131428026;
    public static int idd3 = 2131428319;
    public static int idd4 = 2131428402;
    public static int idd5 = 2131428595;
    public static int ide = 2131427386;
    public static int ide0 = 2131427609;
    public static int ide1 = 2131427823;
    public static int ide2 = 2131428027;
    public static int ide3 = 2131428320;
    public static int ide4 = 2131428409;
    public static int ide5 = 2131428597;
    public static int idf = 2131427387;
    public static int idf0 = 2131427610;
    public static int idf1 = 2131427840;
    public static int idf2 = 2131428028;
    public static int idf3 = 2131428321;
    public static int idf4 = 2131428413;
    public static int idf5 = 2131428598;
    public static int idg = 2131427425;
    public static int idg0 = 2131427611;
    public static int idg1 = 2131427841;
    public static int idg2 = 2131428031;
    public static int idg3 = 2131428322;
    public static int idg4 = 2131428416;
    public static int idg5 = 2131428599;
    public static int idh = 2131427428;
    public static int idh0 = 2131427612;
    public static int idh1 = 2131427842;
    public static int idh2 = 2131428032;
    public static int idh3 = 2131428323;
    public static int idh4 = 2131428419;
    public static int idh5 = 2131428600;
    public static int idi = 2131427431;
    public static int idi0 = 2131427613;
    public static int idi1 = 2131427843;
    public static int idi2 = 2131428033;
    public static int idi3 = 2131428324;
    public static int idi4 = 2131428431;
    public static int idi5 = 2131428601;
    public static int idj = 2131427432;
    public static int idj0 = 2131427614;
    public static int idj1 = 2131427844;
    public static int idj2 = 2131428034;
    public static int idj3 = 2131428325;
    public static int idj4 = 2131428433;
    public static int idj5 = 2131428602;
    public static int idk = 2131427447;
    public static int idk0 = 2131427615;
    public static int idk1 = 2131427845;
    public static int idk2 = 2131428035;
    public static int idk3 = 2131428326;
    public static int idk4 = 2131428436;
    public static int idk5 = 2131428605;
    public static int idl = 2131427448;
    public static int idl0 = 2131427616;
    public static int idl1 = 2131427846;
    public static int idl2 = 2131428044;
    public static int idl3 = 2131428327;
    public static int idl4 = 2131428437;
    public static int idl5 = 2131428609;
    public static int idm = 2131427449;
    public static int idm0 = 2131427617;
    public static int idm1 = 2131427847;
    public static int idm2 = 2131428045;
    public static int idm3 = 2131428328;
    public static int idm4 = 2131428438;
    public static int idm5 = 2131428621;
    public static int idn = 2131427450;
    public static int idn0 = 2131427620;
    public static int idn1 = 2131427848;
    public static int idn2 = 2131428046;
    public static int idn3 = 2131428331;
    public static int idn4 = 2131428439;
    public static int idn5 = 2131428628;
    public static int ido = 2131427453;
    public static int ido0 = 2131427622;
    public static int ido1 = 2131427849;
    public static int ido2 = 2131428047;
    public static int ido3 = 2131428332;
    public static int ido4 = 2131428440;
    public static int ido5 = 2131428629;
    public static int idp = 2131427482;
    public static int idp0 = 2131427623;
    public static int idp1 = 2131427850;
    public static int idp2 = 2131428048;
    public static int idp3 = 2131428334;
    public static int idp4 = 2131428441;
    public static int idp5 = 2131428630;
    public static int idq = 2131427484;
    public static int idq0 = 2131427624;
    public static int idq1 = 2131427851;
    public static int idq2 = 2131428049;
    public static int idq3 = 2131428335;
    public static int idq4 = 2131428442;
    public static int idq5 = 2131428631;
    public static int idr = 2131427496;
    public static int idr0 = 2131427625;
    public static int idr1 = 2131427852;
    public static int idr2 = 2131428050;
    public static int idr3 = 2131428336;
    public static int idr4 = 2131428443;
    public static int idr5 = 2131428633;
    public static int ids = 2131427497;
    public static int ids0 = 2131427626;
    public static int ids1 = 2131427853;
    public static int ids2 = 2131428100;
    public static int ids3 = 2131428337;
    public static int ids4 = 2131428450;
    public static int ids5 = 2131428635;
    public static int idt = 2131427498;
    public static int idt0 = 2131427627;
    public static int idt1 = 2131427863;
    public static int idt2 = 2131428102;
    public static int idt3 = 2131428338;
    public static int idt4 = 2131428452;
    public static int idt5 = 2131428636;
    public static int idu = 2131427499;
    public static int idu0 = 2131427628;
    public static int idu1 = 2131427864;
    public static int idu2 = 2131428103;
    public static int idu3 = 2131428339;
    public static int idu4 = 2131428453;
    public static int idu5 = 2131428637;
    public static int idv = 2131427505;
    public static int idv0 = 2131427629;
    public static int idv1 = 2131427868;
    public static int idv2 = 2131428114;
    public static int idv3 = 2131428340;
    public static int idv4 = 2131428454;
    public static int idv5 = 2131428638;
    public static int idw = 2131427509;
    public static int idw0 = 2131427630;
    public static int idw1 = 2131427869;
    public static int idw2 = 2131428116;
    public static int idw3 = 2131428341;
    public static int idw4 = 2131428470;
    public static int idw5 = 2131428639;
    public static int idx = 2131427510;
    public static int idx0 = 2131427631;
    public static int idx1 = 2131427870;
    public static int idx2 = 2131428202;
    public static int idx3 = 2131428342;
    public static int idx4 = 2131428476;
    public static int idx5 = 2131428640;
    public static int idy = 2131427512;
    public static int idy0 = 2131427633;
    public static int idy1 = 2131427887;
    public static int idy2 = 2131428203;
    public static int idy3 = 2131428343;
    public static int idy4 = 2131428486;
    public static int idy5 = 2131428641;
    /**
     * idz = 2131427518 ends the bare lower-case run, and idA = 2131427519 follows it directly.
     * That is why every bare upper-case field is larger than every bare lower-case one.
     */
    public static int idz = 2131427518;
    public static int idz0 = 2131427636;
    public static int idz1 = 2131427915;
    public static int idz2 = 2131428215;
    public static int idz3 = 2131428345;
    public static int idz4 = 2131428503;
    /**
     * idz5 = 2131428642 ends the lower-case suffix 5 run. The fields idA5 to idT5, declared
     * earlier, hold larger values, so the last field declared is not the largest.
     */
    public static int idz5 = 2131428642;
}
