/*
 * Stores thirty-four public int arrays of numeric ids, plus int constants that name fixed
 * positions in them, and has no methods. A caller reads one array and picks entries with the
 * constants that share its name prefix. Only that prefix and the literal order of the array link a
 * constant to its entry, so inserting, removing or reordering an entry shifts every later position
 * and silently points the later constants at other ids. Each array lists its ids in ascending
 * numeric order, and one id can appear in several arrays at different positions. Four, Six, Eight,
 * Seventeen, Nineteen, TwentyFive and TwentyNine have no constants. The constants are compile-time
 * constants, so code that uses them gets the values copied in and sees a change only after it is
 * recompiled.
 */
package res;

// Attribute id arrays of styleables, each followed by the positions of single attributes within it.
public final class ResIds {

    /**
     * Twenty-nine entries, so positions run from 0 to 28. Eighteen positions have a constant,
     * while 4, 5, 6, 8, 11, 16, 18, 19, 21, 23 and 24 have none. For example,
     * styleableGroupOneIndex7 reads the eighth entry, 2130903141, and styleableGroupOneIndex28
     * reads the last, 2130903330.
     */
    public static final int[] styleableGroupOne = new int[]{2130903094, 2130903095, 2130903096, 2130903137,
            2130903138, 2130903139, 2130903140, 2130903141, 2130903142, 2130903145, 2130903150, 2130903151,
            2130903170, 2130903190, 2130903191, 2130903192, 2130903193, 2130903194, 2130903199, 2130903202,
            2130903229, 2130903237, 2130903250, 2130903254, 2130903255, 2130903290, 2130903293, 2130903321,
            2130903330};

    /**
     * Position 0 holds 2130903094, which is also position 0 of styleableGroupFive; this is a rare
     * case of an id sitting at the same position in two arrays.
     */
    public static final int styleableGroupOneIndex0 = 0;

    public static final int styleableGroupOneIndex1 = 1;

    public static final int styleableGroupOneIndex2 = 2;

    public static final int styleableGroupOneIndex3 = 3;

    public static final int styleableGroupOneIndex7 = 7;

    public static final int styleableGroupOneIndex9 = 9;

    public static final int styleableGroupOneIndex10 = 10;

    public static final int styleableGroupOneIndex12 = 12;

    /**
     * Position 13 holds 2130903190, which is at position 3 in styleableGroupFive. This constant
     * must not index that six-entry array, where 13 would be out of bounds.
     */
    public static final int styleableGroupOneIndex13 = 13;

    public static final int styleableGroupOneIndex14 = 14;

    public static final int styleableGroupOneIndex15 = 15;

    public static final int styleableGroupOneIndex17 = 17;

    public static final int styleableGroupOneIndex20 = 20;

    public static final int styleableGroupOneIndex22 = 22;

    public static final int styleableGroupOneIndex25 = 25;

    public static final int styleableGroupOneIndex26 = 26;

    public static final int styleableGroupOneIndex27 = 27;

    public static final int styleableGroupOneIndex28 = 28;

    /**
     * One entry, so 0 is its only valid position; its single id, 16842931, is also the first entry
     * of styleableGroupNineteen.
     */
    public static final int[] styleableGroupTwo = new int[]{16842931};

    public static final int styleableGroupTwoIndex0 = 0;

    /**
     * One entry, read through styleableGroupThreeIndex0.
     */
    public static final int[] styleableGroupThree = new int[]{16843071};

    public static final int styleableGroupThreeIndex0 = 0;

    /**
     * Zero length, with no constant: indexing it at any position throws
     * ArrayIndexOutOfBoundsException, so it can only be used as a whole array.
     */
    public static final int[] styleableGroupFour = new int[0];

    /**
     * Six entries at positions 0 to 5, and every position except 1 has a constant. Five of the six
     * ids also appear in styleableGroupOne at other positions; for example, 2130903293 is at
     * position 4 here and at 26 there.
     */
    public static final int[] styleableGroupFive = new int[]{2130903094, 2130903095, 2130903121, 2130903190,
            2130903293, 2130903330};

    public static final int styleableGroupFiveIndex0 = 0;

    /**
     * Reads 2130903121, the only id here that styleableGroupOne does not contain.
     */
    public static final int styleableGroupFiveIndex2 = 2;

    public static final int styleableGroupFiveIndex3 = 3;

    public static final int styleableGroupFiveIndex4 = 4;

    public static final int styleableGroupFiveIndex5 = 5;

    /**
     * Two entries, and no constant in this class points into it.
     */
    public static final int[] styleableGroupSix = new int[]{2130903172, 2130903200};

    /**
     * Eight entries with a constant for each position from 0 to 7, so the constant named IndexN
     * here equals N. The first entry, 16842994, is smaller than the rest, which keeps the array
     * ascending.
     */
    public static final int[] styleableGroupSeven = new int[]{16842994, 2130903108, 2130903109, 2130903218,
            2130903219, 2130903234, 2130903275, 2130903276};

    public static final int styleableGroupSevenIndex0 = 0;

    public static final int styleableGroupSevenIndex1 = 1;

    public static final int styleableGroupSevenIndex2 = 2;

    public static final int styleableGroupSevenIndex3 = 3;

    public static final int styleableGroupSevenIndex4 = 4;

    public static final int styleableGroupSevenIndex5 = 5;

    public static final int styleableGroupSevenIndex6 = 6;

    public static final int styleableGroupSevenIndex7 = 7;

    /**
     * Second zero-length array; like styleableGroupFour, it has no readable entry and no constant.
     */
    public static final int[] styleableGroupEight = new int[0];

    /**
     * Four entries with constants only for positions 1 to 3, so position 0, 16843033, has no
     * constant.
     */
    public static final int[] styleableGroupNine = new int[]{16843033, 2130903285, 2130903319, 2130903320};

    public static final int styleableGroupNineIndex1 = 1;

    public static final int styleableGroupNineIndex2 = 2;

    public static final int styleableGroupNineIndex3 = 3;

    /**
     * Four entries, all named. Position 0 holds 16843074, which is also position 2 of
     * styleableGroupTwentyNine.
     */
    public static final int[] styleableGroupTen = new int[]{16843074, 2130903316, 2130903317, 2130903318};

    public static final int styleableGroupTenIndex0 = 0;

    public static final int styleableGroupTenIndex1 = 1;

    public static final int styleableGroupTenIndex2 = 2;

    public static final int styleableGroupTenIndex3 = 3;

    /**
     * Seven entries with constants for every position from 0 to 6. Position 0, 16842804, is also
     * the first entry of styleableGroupTwelve.
     */
    public static final int[] styleableGroupEleven = new int[]{16842804, 16843117, 16843118, 16843119, 16843120,
            16843666, 16843667};

    public static final int styleableGroupElevenIndex0 = 0;

    public static final int styleableGroupElevenIndex1 = 1;

    public static final int styleableGroupElevenIndex2 = 2;

    public static final int styleableGroupElevenIndex3 = 3;

    public static final int styleableGroupElevenIndex4 = 4;

    public static final int styleableGroupElevenIndex5 = 5;

    public static final int styleableGroupElevenIndex6 = 6;

    /**
     * Twenty-two entries at positions 0 to 21, with constants for 1 to 15, 18 and 19 and none for
     * 0, 16, 17, 20 and 21. Its last four ids, 2130903177, 2130903186, 2130903299 and 2130903310,
     * also end styleableGroupThirty, where they sit at positions 12 to 15 and each has a constant.
     */
    public static final int[] styleableGroupTwelve = new int[]{16842804, 2130903089, 2130903090, 2130903091,
            2130903092, 2130903093, 2130903155, 2130903156, 2130903157, 2130903158, 2130903160, 2130903161,
            2130903162, 2130903163, 2130903171, 2130903175, 2130903177, 2130903186, 2130903205, 2130903213,
            2130903299, 2130903310};

    public static final int styleableGroupTwelveIndex1 = 1;

    public static final int styleableGroupTwelveIndex2 = 2;

    public static final int styleableGroupTwelveIndex3 = 3;

    public static final int styleableGroupTwelveIndex4 = 4;

    public static final int styleableGroupTwelveIndex5 = 5;

    public static final int styleableGroupTwelveIndex6 = 6;

    public static final int styleableGroupTwelveIndex7 = 7;

    public static final int styleableGroupTwelveIndex8 = 8;

    public static final int styleableGroupTwelveIndex9 = 9;

    public static final int styleableGroupTwelveIndex10 = 10;

    public static final int styleableGroupTwelveIndex11 = 11;

    public static final int styleableGroupTwelveIndex12 = 12;

    public static final int styleableGroupTwelveIndex13 = 13;

    public static final int styleableGroupTwelveIndex14 = 14;

    public static final int styleableGroupTwelveIndex15 = 15;

    public static final int styleableGroupTwelveIndex18 = 18;

    /**
     * Reads 2130903213. Position 18, just before it, holds 2130903205, and positions 16 and 17 are
     * skipped.
     */
    public static final int styleableGroupTwelveIndex19 = 19;

    /**
     * The longest array: 127 entries at positions 0 to 126, but only fourteen constants, which are
     * 0, 1, 86 and the run 116 to 126 at the end. An entry inserted or removed between positions 2
     * and 85 shifts twelve of those fourteen constants.
     */
    public static final int[] styleableGroupThirteen = new int[]{16842839, 16842926, 2130903040, 2130903041,
            2130903042, 2130903043, 2130903044, 2130903045, 2130903046, 2130903047, 2130903048, 2130903049,
            2130903050, 2130903051, 2130903052, 2130903054, 2130903055, 2130903056, 2130903057, 2130903058,
            2130903059, 2130903060, 2130903061, 2130903062, 2130903063, 2130903064, 2130903065, 2130903066,
            2130903067, 2130903068, 2130903069, 2130903070, 2130903071, 2130903072, 2130903076, 2130903078,
            2130903079, 2130903080, 2130903081, 2130903088, 2130903100, 2130903101, 2130903102, 2130903103,
            2130903104, 2130903105, 2130903110, 2130903111, 2130903117, 2130903118, 2130903125, 2130903126,
            2130903127, 2130903128, 2130903129, 2130903130, 2130903131, 2130903132, 2130903133, 2130903134,
            2130903143, 2130903147, 2130903148, 2130903149, 2130903152, 2130903154, 2130903165, 2130903166,
            2130903167, 2130903168, 2130903169, 2130903192, 2130903198, 2130903214, 2130903215, 2130903216,
            2130903217, 2130903220, 2130903221, 2130903222, 2130903223, 2130903224, 2130903225, 2130903226,
            2130903227, 2130903228, 2130903245, 2130903246, 2130903247, 2130903249, 2130903251, 2130903259,
            2130903260, 2130903261, 2130903262, 2130903265, 2130903268, 2130903269, 2130903270, 2130903278,
            2130903279, 2130903297, 2130903300, 2130903301, 2130903302, 2130903303, 2130903304, 2130903305,
            2130903306, 2130903307, 2130903308, 2130903309, 2130903331, 2130903332, 2130903333, 2130903334,
            2130903356, 2130903358, 2130903359, 2130903360, 2130903361, 2130903362, 2130903363, 2130903364,
            2130903365, 2130903366, 2130903367};

    public static final int styleableGroupThirteenIndex0 = 0;

    public static final int styleableGroupThirteenIndex1 = 1;

    /**
     * Position 86 holds 2130903245; it is the only constant between position 1 and the closing
     * run.
     */
    public static final int styleableGroupThirteenIndex86 = 86;

    /**
     * Starts the closing run at 2130903356. Positions 117 to 126 then hold 2130903358 up to
     * 2130903367, one id per step.
     */
    public static final int styleableGroupThirteenIndex116 = 116;

    public static final int styleableGroupThirteenIndex117 = 117;

    public static final int styleableGroupThirteenIndex118 = 118;

    public static final int styleableGroupThirteenIndex119 = 119;

    public static final int styleableGroupThirteenIndex120 = 120;

    public static final int styleableGroupThirteenIndex121 = 121;

    public static final int styleableGroupThirteenIndex122 = 122;

    public static final int styleableGroupThirteenIndex123 = 123;

    public static final int styleableGroupThirteenIndex124 = 124;

    public static final int styleableGroupThirteenIndex125 = 125;

    public static final int styleableGroupThirteenIndex126 = 126;

    /**
     * One entry, read through styleableGroupFourteenIndex0.
     */
    public static final int[] styleableGroupFourteen = new int[]{2130903082};

    public static final int styleableGroupFourteenIndex0 = 0;

    /**
     * Four entries, all named, in the same layout as styleableGroupSixteen below: one small id,
     * then three larger ids in ascending order.
     */
    public static final int[] styleableGroupFifteen = new int[]{16843016, 2130903114, 2130903115, 2130903116};

    public static final int styleableGroupFifteenIndex0 = 0;

    public static final int styleableGroupFifteenIndex1 = 1;

    public static final int styleableGroupFifteenIndex2 = 2;

    public static final int styleableGroupFifteenIndex3 = 3;

    public static final int[] styleableGroupSixteen = new int[]{16843015, 2130903106, 2130903112, 2130903113};

    public static final int styleableGroupSixteenIndex0 = 0;

    public static final int styleableGroupSixteenIndex1 = 1;

    public static final int styleableGroupSixteenIndex2 = 2;

    public static final int styleableGroupSixteenIndex3 = 3;

    /**
     * Eight entries, and no constant in this class points into it.
     */
    public static final int[] styleableGroupSeventeen = new int[]{2130903086, 2130903087, 2130903099, 2130903124,
            2130903159, 2130903188, 2130903277, 2130903312};

    /**
     * Nine entries, with constants for every position from 0 to 8. Position 5, 2130903151, is also
     * position 11 of styleableGroupOne.
     */
    public static final int[] styleableGroupEighteen = new int[]{16842927, 16842948, 16843046, 16843047, 16843048,
            2130903151, 2130903153, 2130903232, 2130903273};

    public static final int styleableGroupEighteenIndex0 = 0;

    public static final int styleableGroupEighteenIndex1 = 1;

    public static final int styleableGroupEighteenIndex2 = 2;

    public static final int styleableGroupEighteenIndex3 = 3;

    public static final int styleableGroupEighteenIndex4 = 4;

    public static final int styleableGroupEighteenIndex5 = 5;

    public static final int styleableGroupEighteenIndex6 = 6;

    public static final int styleableGroupEighteenIndex7 = 7;

    public static final int styleableGroupEighteenIndex8 = 8;

    /**
     * Four entries and no constants; it shares its first id, 16842931, with styleableGroupTwo.
     */
    public static final int[] styleableGroupNineteen = new int[]{16842931, 16842996, 16842997, 16843137};

    /**
     * Two entries, both named.
     */
    public static final int[] styleableGroupTwenty = new int[]{16843436, 16843437};

    public static final int styleableGroupTwentyIndex0 = 0;

    public static final int styleableGroupTwentyIndex1 = 1;

    /**
     * Six entries, all named. Its first five ids, 16842766 to 16843231, are also positions 1, 2,
     * 4, 5 and 6 of styleableGroupTwentyTwo.
     */
    public static final int[] styleableGroupTwentyOne = new int[]{16842766, 16842960, 16843156, 16843230, 16843231,
            16843232};

    public static final int styleableGroupTwentyOneIndex0 = 0;

    public static final int styleableGroupTwentyOneIndex1 = 1;

    public static final int styleableGroupTwentyOneIndex2 = 2;

    public static final int styleableGroupTwentyOneIndex3 = 3;

    public static final int styleableGroupTwentyOneIndex4 = 4;

    public static final int styleableGroupTwentyOneIndex5 = 5;

    /**
     * Twenty-three entries with a constant for every position from 0 to 22. The thirteen smaller
     * ids fill positions 0 to 12, and the ten larger ids follow from position 13.
     */
    public static final int[] styleableGroupTwentyTwo = new int[]{16842754, 16842766, 16842960, 16843014, 16843156,
            16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130903053, 2130903073,
            2130903074, 2130903084, 2130903136, 2130903195, 2130903196, 2130903239, 2130903272, 2130903335};

    public static final int styleableGroupTwentyTwoIndex0 = 0;

    public static final int styleableGroupTwentyTwoIndex1 = 1;

    public static final int styleableGroupTwentyTwoIndex2 = 2;

    public static final int styleableGroupTwentyTwoIndex3 = 3;

    public static final int styleableGroupTwentyTwoIndex4 = 4;

    public static final int styleableGroupTwentyTwoIndex5 = 5;

    public static final int styleableGroupTwentyTwoIndex6 = 6;

    public static final int styleableGroupTwentyTwoIndex7 = 7;

    public static final int styleableGroupTwentyTwoIndex8 = 8;

    public static final int styleableGroupTwentyTwoIndex9 = 9;

    public static final int styleableGroupTwentyTwoIndex10 = 10;

    public static final int styleableGroupTwentyTwoIndex11 = 11;

    public static final int styleableGroupTwentyTwoIndex12 = 12;

    /**
     * The first of the larger ids, 2130903053.
     */
    public static final int styleableGroupTwentyTwoIndex13 = 13;

    public static final int styleableGroupTwentyTwoIndex14 = 14;

    public static final int styleableGroupTwentyTwoIndex15 = 15;

    public static final int styleableGroupTwentyTwoIndex16 = 16;

    public static final int styleableGroupTwentyTwoIndex17 = 17;

    public static final int styleableGroupTwentyTwoIndex18 = 18;

    public static final int styleableGroupTwentyTwoIndex19 = 19;

    public static final int styleableGroupTwentyTwoIndex20 = 20;

    public static final int styleableGroupTwentyTwoIndex21 = 21;

    public static final int styleableGroupTwentyTwoIndex22 = 22;

    /**
     * Nine entries, but only positions 1, 5, 7 and 8 have constants; for example, index 1 reads
     * 16843052 and index 5 reads 16843056.
     */
    public static final int[] styleableGroupTwentyThree = new int[]{16842926, 16843052, 16843053, 16843054,
            16843055, 16843056, 16843057, 2130903252, 2130903288};

    public static final int styleableGroupTwentyThreeIndex1 = 1;

    public static final int styleableGroupTwentyThreeIndex5 = 5;

    public static final int styleableGroupTwentyThreeIndex7 = 7;

    public static final int styleableGroupTwentyThreeIndex8 = 8;

    /**
     * Three entries with constants for positions 0 and 2, so position 1, 16843465, has none.
     */
    public static final int[] styleableGroupTwentyFour = new int[]{16843126, 16843465, 2130903240};

    public static final int styleableGroupTwentyFourIndex0 = 0;

    public static final int styleableGroupTwentyFourIndex2 = 2;

    /**
     * One entry and no constant.
     */
    public static final int[] styleableGroupTwentyFive = new int[]{2130903286};

    /**
     * Two entries, both named.
     */
    public static final int[] styleableGroupTwentySix = new int[]{2130903241, 2130903244};

    public static final int styleableGroupTwentySixIndex0 = 0;

    public static final int styleableGroupTwentySixIndex1 = 1;

    /**
     * Seventeen entries with constants for every position from 0 to 16; index 16 reads the last
     * entry, 2130903357.
     */
    public static final int[] styleableGroupTwentySeven = new int[]{16842970, 16843039, 16843296, 16843364,
            2130903120, 2130903135, 2130903146, 2130903189, 2130903197, 2130903206, 2130903256, 2130903257,
            2130903263, 2130903264, 2130903289, 2130903294, 2130903357};

    public static final int styleableGroupTwentySevenIndex0 = 0;

    public static final int styleableGroupTwentySevenIndex1 = 1;

    public static final int styleableGroupTwentySevenIndex2 = 2;

    public static final int styleableGroupTwentySevenIndex3 = 3;

    public static final int styleableGroupTwentySevenIndex4 = 4;

    public static final int styleableGroupTwentySevenIndex5 = 5;

    public static final int styleableGroupTwentySevenIndex6 = 6;

    public static final int styleableGroupTwentySevenIndex7 = 7;

    public static final int styleableGroupTwentySevenIndex8 = 8;

    public static final int styleableGroupTwentySevenIndex9 = 9;

    public static final int styleableGroupTwentySevenIndex10 = 10;

    public static final int styleableGroupTwentySevenIndex11 = 11;

    public static final int styleableGroupTwentySevenIndex12 = 12;

    public static final int styleableGroupTwentySevenIndex13 = 13;

    public static final int styleableGroupTwentySevenIndex14 = 14;

    public static final int styleableGroupTwentySevenIndex15 = 15;

    public static final int styleableGroupTwentySevenIndex16 = 16;

    /**
     * Five entries, all named. Position 4 holds 2130903250, which also appears at position 22 of
     * styleableGroupOne and position 17 of styleableGroupThirtyOne.
     */
    public static final int[] styleableGroupTwentyEight = new int[]{16842930, 16843126, 16843131, 16843362,
            2130903250};

    public static final int styleableGroupTwentyEightIndex0 = 0;

    public static final int styleableGroupTwentyEightIndex1 = 1;

    public static final int styleableGroupTwentyEightIndex2 = 2;

    public static final int styleableGroupTwentyEightIndex3 = 3;

    public static final int styleableGroupTwentyEightIndex4 = 4;

    /**
     * Fourteen entries, and no constant in this class points into it.
     */
    public static final int[] styleableGroupTwentyNine = new int[]{16843044, 16843045, 16843074, 2130903274,
            2130903284, 2130903295, 2130903296, 2130903298, 2130903313, 2130903314, 2130903315, 2130903336,
            2130903337, 2130903338};

    /**
     * Sixteen entries with constants for positions 0 to 2 and 10 to 15; positions 3 to 9 have
     * none. Index 10 reads 16843692, and index 15 reads the last entry, 2130903310.
     */
    public static final int[] styleableGroupThirty = new int[]{16842901, 16842902, 16842903, 16842904, 16842906,
            16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130903177, 2130903186,
            2130903299, 2130903310};

    public static final int styleableGroupThirtyIndex0 = 0;

    public static final int styleableGroupThirtyIndex1 = 1;

    public static final int styleableGroupThirtyIndex2 = 2;

    public static final int styleableGroupThirtyIndex10 = 10;

    public static final int styleableGroupThirtyIndex11 = 11;

    public static final int styleableGroupThirtyIndex12 = 12;

    public static final int styleableGroupThirtyIndex13 = 13;

    public static final int styleableGroupThirtyIndex14 = 14;

    public static final int styleableGroupThirtyIndex15 = 15;

    /**
     * Thirty entries at positions 0 to 29, and every position except 1 has a constant. Positions 5
     * to 10 repeat the run 2130903137 to 2130903142, which sits at positions 3 to 8 of
     * styleableGroupOne.
     */
    public static final int[] styleableGroupThirtyOne = new int[]{16842927, 16843072, 2130903107, 2130903122,
            2130903123, 2130903137, 2130903138, 2130903139, 2130903140, 2130903141, 2130903142, 2130903229,
            2130903230, 2130903231, 2130903233, 2130903235, 2130903236, 2130903250, 2130903290, 2130903291,
            2130903292, 2130903321, 2130903322, 2130903323, 2130903324, 2130903325, 2130903326, 2130903327,
            2130903328, 2130903329};

    public static final int styleableGroupThirtyOneIndex0 = 0;

    public static final int styleableGroupThirtyOneIndex2 = 2;

    public static final int styleableGroupThirtyOneIndex3 = 3;

    public static final int styleableGroupThirtyOneIndex4 = 4;

    public static final int styleableGroupThirtyOneIndex5 = 5;

    public static final int styleableGroupThirtyOneIndex6 = 6;

    public static final int styleableGroupThirtyOneIndex7 = 7;

    public static final int styleableGroupThirtyOneIndex8 = 8;

    public static final int styleableGroupThirtyOneIndex9 = 9;

    public static final int styleableGroupThirtyOneIndex10 = 10;

    public static final int styleableGroupThirtyOneIndex11 = 11;

    public static final int styleableGroupThirtyOneIndex12 = 12;

    public static final int styleableGroupThirtyOneIndex13 = 13;

    public static final int styleableGroupThirtyOneIndex14 = 14;

    public static final int styleableGroupThirtyOneIndex15 = 15;

    public static final int styleableGroupThirtyOneIndex16 = 16;

    public static final int styleableGroupThirtyOneIndex17 = 17;

    public static final int styleableGroupThirtyOneIndex18 = 18;

    public static final int styleableGroupThirtyOneIndex19 = 19;

    public static final int styleableGroupThirtyOneIndex20 = 20;

    public static final int styleableGroupThirtyOneIndex21 = 21;

    public static final int styleableGroupThirtyOneIndex22 = 22;

    public static final int styleableGroupThirtyOneIndex23 = 23;

    public static final int styleableGroupThirtyOneIndex24 = 24;

    public static final int styleableGroupThirtyOneIndex25 = 25;

    public static final int styleableGroupThirtyOneIndex26 = 26;

    public static final int styleableGroupThirtyOneIndex27 = 27;

    public static final int styleableGroupThirtyOneIndex28 = 28;

    public static final int styleableGroupThirtyOneIndex29 = 29;

    /**
     * Five entries; only the first and last positions, 0 and 4, have constants.
     */
    public static final int[] styleableGroupThirtyTwo = new int[]{16842752, 16842970, 2130903242, 2130903243,
            2130903311};

    public static final int styleableGroupThirtyTwoIndex0 = 0;

    public static final int styleableGroupThirtyTwoIndex4 = 4;

    /**
     * Three entries, all named.
     */
    public static final int[] styleableGroupThirtyThree = new int[]{16842964, 2130903097, 2130903098};

    public static final int styleableGroupThirtyThreeIndex0 = 0;

    public static final int styleableGroupThirtyThreeIndex1 = 1;

    public static final int styleableGroupThirtyThreeIndex2 = 2;

    /**
     * Three entries, all named. 16842960 also appears in styleableGroupTwentyOne and
     * styleableGroupTwentyTwo, and 16842994 is position 0 of styleableGroupSeven.
     */
    public static final int[] styleableGroupThirtyFour = new int[]{16842960, 16842994, 16842995};

    public static final int styleableGroupThirtyFourIndex0 = 0;

    public static final int styleableGroupThirtyFourIndex1 = 1;

    public static final int styleableGroupThirtyFourIndex2 = 2;
}
