/*
 * Holds fixed lookup tables for a plant field guide: the content provider address, a database
 * directory and, for each plant trait, parallel arrays of Android resource ids. Within one trait
 * the Icons, Names, Defs and Codes arrays share an index, so slot i in each describes the same
 * option, and a caller picks one index to read a drawable id, a label string id, a definition
 * string id and a code string id together. The arrays hold resource ids rather than text or
 * images, so a Context or Resources lookup is needed to turn each entry into a string or drawable.
 * Not every trait declares all four arrays, and some traits have only empty arrays. No methods are
 * declared, and all state is static and set once when the class is initialized.
 */
package com.elravia.android.fieldguide.constants;

import android.net.Uri;

/**
 * Every member is a static field whose initializer runs once, in source order, when the class is
 * first used; that order is what lets contentUri read providerAuthority, which is declared above
 * it.
 */
public class FieldGuideData {
    /**
     * Two FilterOption entries built from the same second and third arguments, 4434401 and 0L,
     * differing only in the leading boolean: index 0 is the true entry and index 1 the false one.
     */
    public static final FilterOption[] filterOptions = {

	    new FilterOption(true, 4434401, 0L),
	    new FilterOption(false, 4434401, 0L),

    };

    // Default Field Guide Content URI
    public static String providerAuthority = "com.elravia.android.coloradofieldguidedemo.DictionaryProvider";
    public static final Uri contentUri = Uri.parse("content://"
	    + com.elravia.android.fieldguide.constants.FieldGuideData.providerAuthority
	    + "/fieldguide");
    /**
     * A directory path with a trailing slash and no scheme, wrapped in a Uri; its string form is
     * the path as written, so appending a file name to toString() yields a path inside that
     * directory.
     */
    public static final Uri databasePath = Uri.parse("/data/data/com.elravia.android.coloradofieldguidedemo/databases/");

    // Data
    public static final Integer[] numberPetalsIcons = {};
    /**
     * The number of petals, leaf type and leaf margin groups are empty: no search row or profile
     * icon shows them, so a loop over any of them runs no times.
     */
    public static final Integer[] numberPetalsNames = {};
    /**
     * Length zero like the other arrays in this block, so even index 0 throws
     * ArrayIndexOutOfBoundsException; any code that indexes these has to check length first.
     */
    public static final Integer[] numberPetalsDefs = {};
    /**
     * The four number of petals arrays keep the shared-index rule only trivially, all being of
     * length zero; adding an option here means adding its entry at the same index in all four.
     */
    public static final Integer[] numberPetalsCodes = {};
    /**
     * First of the four leaf type arrays, each of length zero; an entry added to one of them needs
     * matching entries at the same index in the other three.
     */
    public static final Integer[] leafTypeIcons = {};
    public static final Integer[] leafTypeNames = {};
    public static final Integer[] leafTypeDefs = {};
    public static final Integer[] leafTypeCodes = {};
    /**
     * First of the four leaf margin arrays, each also of length zero, so the same rule holds: grow
     * all four together or none.
     */
    public static final Integer[] leafMarginIcons = {};
    public static final Integer[] leafMarginNames = {};
    public static final Integer[] leafMarginDefs = {};
    public static final Integer[] leafMarginCodes = {};

    // searchers all should correspond
    public static final Integer[] categoryIcons = { com.elravia.android.coloradofieldguidedemo.R.drawable.category_flower,
	    com.elravia.android.coloradofieldguidedemo.R.drawable.category_shrub, com.elravia.android.coloradofieldguidedemo.R.drawable.category_deciduoustrees,
	    com.elravia.android.coloradofieldguidedemo.R.drawable.category_conifers, com.elravia.android.coloradofieldguidedemo.R.drawable.category_other, };

    /**
     * Five entries, matching categoryIcons. The string ids run cat1, cat3, cat4, cat5, cat6, so
     * from index 1 on the number in the id is the index plus two: index 1 holds cat3 and index 4
     * holds cat6, beside category_other.
     */
    public static final Integer[] categoryNames = { com.elravia.android.coloradofieldguidedemo.R.string.cat1, com.elravia.android.coloradofieldguidedemo.R.string.cat3,
	    com.elravia.android.coloradofieldguidedemo.R.string.cat4, com.elravia.android.coloradofieldguidedemo.R.string.cat5, com.elravia.android.coloradofieldguidedemo.R.string.cat6, };

    /**
     * Follows the same cat1, cat3 to cat6 sequence as categoryNames, so categoryDefs[1] is the
     * definition for the label at categoryNames[1], not for a cat2 entry.
     */
    public static final Integer[] categoryDefs = { com.elravia.android.coloradofieldguidedemo.R.string.cat1def, com.elravia.android.coloradofieldguidedemo.R.string.cat3def,
	    com.elravia.android.coloradofieldguidedemo.R.string.cat4def, com.elravia.android.coloradofieldguidedemo.R.string.cat5def, com.elravia.android.coloradofieldguidedemo.R.string.cat6def, };

    /**
     * Five code ids in the same order; the code at index i belongs with the drawable at
     * categoryIcons[i], so index 0 pairs category_flower with cat1_code.
     */
    public static final Integer[] categoryCodes = { com.elravia.android.coloradofieldguidedemo.R.string.cat1_code, com.elravia.android.coloradofieldguidedemo.R.string.cat3_code,
	    com.elravia.android.coloradofieldguidedemo.R.string.cat4_code, com.elravia.android.coloradofieldguidedemo.R.string.cat5_code, com.elravia.android.coloradofieldguidedemo.R.string.cat6_code, };

    /**
     * Ten drawables, color_cream at index 0 through color_black at index 9; colorNames and
     * colorCodes are also ten long, so indexes 0 to 9 are valid in all three.
     */
    public static final Integer[] colorIcons = { com.elravia.android.coloradofieldguidedemo.R.drawable.color_cream, com.elravia.android.coloradofieldguidedemo.R.drawable.color_yellow,
	    com.elravia.android.coloradofieldguidedemo.R.drawable.color_orange, com.elravia.android.coloradofieldguidedemo.R.drawable.color_pink, com.elravia.android.coloradofieldguidedemo.R.drawable.color_red, com.elravia.android.coloradofieldguidedemo.R.drawable.color_purple,
	    com.elravia.android.coloradofieldguidedemo.R.drawable.color_blue, com.elravia.android.coloradofieldguidedemo.R.drawable.color_green, com.elravia.android.coloradofieldguidedemo.R.drawable.color_brown, com.elravia.android.coloradofieldguidedemo.R.drawable.color_black };

    /**
     * Names run color1 to color10, so the number in each id is the index plus one: colorNames[3]
     * is color4, shown beside color_pink at colorIcons[3].
     */
    public static final Integer[] colorNames = { com.elravia.android.coloradofieldguidedemo.R.string.color1, com.elravia.android.coloradofieldguidedemo.R.string.color2, com.elravia.android.coloradofieldguidedemo.R.string.color3,
	com.elravia.android.coloradofieldguidedemo.R.string.color4, com.elravia.android.coloradofieldguidedemo.R.string.color5, com.elravia.android.coloradofieldguidedemo.R.string.color6, com.elravia.android.coloradofieldguidedemo.R.string.color7,
	com.elravia.android.coloradofieldguidedemo.R.string.color8, com.elravia.android.coloradofieldguidedemo.R.string.color9, com.elravia.android.coloradofieldguidedemo.R.string.color10 };

    /**
     * No colorDefs array is declared, so the color group offers icons, names and codes only; the
     * codes follow the same color1_code to color10_code order.
     */
    public static final Integer[] colorCodes = { com.elravia.android.coloradofieldguidedemo.R.string.color1_code, com.elravia.android.coloradofieldguidedemo.R.string.color2_code, com.elravia.android.coloradofieldguidedemo.R.string.color3_code,
	com.elravia.android.coloradofieldguidedemo.R.string.color4_code, com.elravia.android.coloradofieldguidedemo.R.string.color5_code, com.elravia.android.coloradofieldguidedemo.R.string.color6_code, com.elravia.android.coloradofieldguidedemo.R.string.color7_code,
	com.elravia.android.coloradofieldguidedemo.R.string.color8_code, com.elravia.android.coloradofieldguidedemo.R.string.color9_code, com.elravia.android.coloradofieldguidedemo.R.string.color10_code };

    /**
     * The flower shape group has nine entries in each array. The drawable catkin at index 3 is also
     * the last fruit icon, so editing that image changes both groups.
     */
    public static final Integer[] flowerShapeIcons = { com.elravia.android.coloradofieldguidedemo.R.drawable.simple, com.elravia.android.coloradofieldguidedemo.R.drawable.compound, com.elravia.android.coloradofieldguidedemo.R.drawable.longstalk,
	    com.elravia.android.coloradofieldguidedemo.R.drawable.catkin, com.elravia.android.coloradofieldguidedemo.R.drawable.roundflower, com.elravia.android.coloradofieldguidedemo.R.drawable.vase, com.elravia.android.coloradofieldguidedemo.R.drawable.tube,
	    com.elravia.android.coloradofieldguidedemo.R.drawable.pea, com.elravia.android.coloradofieldguidedemo.R.drawable.other };

    /**
     * Index 1 pairs the drawable compound with the string composite, so an icon and its label are
     * linked by position alone, not by matching resource names.
     */
    public static final Integer[] flowerShapeNames = { com.elravia.android.coloradofieldguidedemo.R.string.simple, com.elravia.android.coloradofieldguidedemo.R.string.composite, com.elravia.android.coloradofieldguidedemo.R.string.longstalk,
	    com.elravia.android.coloradofieldguidedemo.R.string.catkin, com.elravia.android.coloradofieldguidedemo.R.string.roundflower, com.elravia.android.coloradofieldguidedemo.R.string.vase, com.elravia.android.coloradofieldguidedemo.R.string.tube,
	    com.elravia.android.coloradofieldguidedemo.R.string.pea, com.elravia.android.coloradofieldguidedemo.R.string.other };

    /**
     * Nine definitions in the same order as the names; index 8 is otherdef, matching other in
     * flowerShapeNames and the other drawable.
     */
    public static final Integer[] flowerShapeDefs = { com.elravia.android.coloradofieldguidedemo.R.string.simpledef, com.elravia.android.coloradofieldguidedemo.R.string.compositedef, com.elravia.android.coloradofieldguidedemo.R.string.longstalkdef,
	    com.elravia.android.coloradofieldguidedemo.R.string.catkindef, com.elravia.android.coloradofieldguidedemo.R.string.roundflowerdef, com.elravia.android.coloradofieldguidedemo.R.string.vasedef, com.elravia.android.coloradofieldguidedemo.R.string.tubedef,
	    com.elravia.android.coloradofieldguidedemo.R.string.peadef, com.elravia.android.coloradofieldguidedemo.R.string.otherdef };

    /**
     * Index 3 holds catkin_code, a different string id from fruitcatkin_code at fruitCodes[9], so
     * the two catkin choices keep separate codes even though they show one drawable.
     */
    public static final Integer[] flowerShapeCodes = { com.elravia.android.coloradofieldguidedemo.R.string.simple_code, com.elravia.android.coloradofieldguidedemo.R.string.composite_code, com.elravia.android.coloradofieldguidedemo.R.string.longstalk_code,
	    com.elravia.android.coloradofieldguidedemo.R.string.catkin_code, com.elravia.android.coloradofieldguidedemo.R.string.roundflower_code, com.elravia.android.coloradofieldguidedemo.R.string.vase_code, com.elravia.android.coloradofieldguidedemo.R.string.tube_code,
	    com.elravia.android.coloradofieldguidedemo.R.string.pea_code, com.elravia.android.coloradofieldguidedemo.R.string.other_code };

    /**
     * The fruit group has ten entries in each array. The cone and catkin entries use the string
     * ids fruitcone and fruitcatkin, separate from the flower shape strings. The catkin icon at
     * index 9, however, is the same drawable as flowerShapeIcons[3].
     */
    public static final Integer[] fruitIcons = { com.elravia.android.coloradofieldguidedemo.R.drawable.berry, com.elravia.android.coloradofieldguidedemo.R.drawable.berrycluster, com.elravia.android.coloradofieldguidedemo.R.drawable.nut,
	    com.elravia.android.coloradofieldguidedemo.R.drawable.capsule, com.elravia.android.coloradofieldguidedemo.R.drawable.cone, com.elravia.android.coloradofieldguidedemo.R.drawable.achene, com.elravia.android.coloradofieldguidedemo.R.drawable.pod,
	    com.elravia.android.coloradofieldguidedemo.R.drawable.samara, com.elravia.android.coloradofieldguidedemo.R.drawable.seedhead, com.elravia.android.coloradofieldguidedemo.R.drawable.catkin };

    /**
     * Each name lines up with the drawable at the same index in fruitIcons; for instance
     * fruitNames[7] is samara beside the samara drawable and fruitNames[2] is nut beside nut.
     */
    public static final Integer[] fruitNames = { com.elravia.android.coloradofieldguidedemo.R.string.berry, com.elravia.android.coloradofieldguidedemo.R.string.berrycluster, com.elravia.android.coloradofieldguidedemo.R.string.nut,
	    com.elravia.android.coloradofieldguidedemo.R.string.capsule, com.elravia.android.coloradofieldguidedemo.R.string.fruitcone, com.elravia.android.coloradofieldguidedemo.R.string.achene, com.elravia.android.coloradofieldguidedemo.R.string.pod,
	    com.elravia.android.coloradofieldguidedemo.R.string.samara, com.elravia.android.coloradofieldguidedemo.R.string.seedhead, com.elravia.android.coloradofieldguidedemo.R.string.fruitcatkin };

    /**
     * Definitions fill the same ten slots; fruitDefs[5] is achenedef for the achene entry.
     */
    public static final Integer[] fruitDefs = { com.elravia.android.coloradofieldguidedemo.R.string.berrydef, com.elravia.android.coloradofieldguidedemo.R.string.berryclusterdef, com.elravia.android.coloradofieldguidedemo.R.string.nutdef,
	    com.elravia.android.coloradofieldguidedemo.R.string.capsuledef, com.elravia.android.coloradofieldguidedemo.R.string.fruitconedef, com.elravia.android.coloradofieldguidedemo.R.string.achenedef, com.elravia.android.coloradofieldguidedemo.R.string.poddef,
	    com.elravia.android.coloradofieldguidedemo.R.string.samaradef, com.elravia.android.coloradofieldguidedemo.R.string.seedheaddef, com.elravia.android.coloradofieldguidedemo.R.string.fruitcatkindef };

    /**
     * Ten codes, one per slot; all four fruit arrays have length 10, so any index from 0 to 9 is
     * valid in each.
     */
    public static final Integer[] fruitCodes = { com.elravia.android.coloradofieldguidedemo.R.string.berry_code, com.elravia.android.coloradofieldguidedemo.R.string.berrycluster_code, com.elravia.android.coloradofieldguidedemo.R.string.nut_code,
	    com.elravia.android.coloradofieldguidedemo.R.string.capsule_code, com.elravia.android.coloradofieldguidedemo.R.string.fruitcone_code, com.elravia.android.coloradofieldguidedemo.R.string.achene_code, com.elravia.android.coloradofieldguidedemo.R.string.pod_code,
	    com.elravia.android.coloradofieldguidedemo.R.string.samara_code, com.elravia.android.coloradofieldguidedemo.R.string.seedhead_code, com.elravia.android.coloradofieldguidedemo.R.string.fruitcatkin_code };

    /**
     * The leaf shape group has nine entries in each array, with absent at index 8. The drawable
     * absent is shared with grassBladeWidthIcons[3].
     */
    public static final Integer[] leafShapeIcons = { com.elravia.android.coloradofieldguidedemo.R.drawable.linear, com.elravia.android.coloradofieldguidedemo.R.drawable.wide_lower,
	    com.elravia.android.coloradofieldguidedemo.R.drawable.round, com.elravia.android.coloradofieldguidedemo.R.drawable.wide_upper,
	    com.elravia.android.coloradofieldguidedemo.R.drawable.palmate, com.elravia.android.coloradofieldguidedemo.R.drawable.lobed, com.elravia.android.coloradofieldguidedemo.R.drawable.pinnate, com.elravia.android.coloradofieldguidedemo.R.drawable.needle,
	    com.elravia.android.coloradofieldguidedemo.R.drawable.absent };

    /**
     * Names follow leafShapeIcons slot by slot: index 6 is pinnate, index 7 is needle and index 0
     * is linear.
     */
    public static final Integer[] leafShapeNames = { com.elravia.android.coloradofieldguidedemo.R.string.linear, com.elravia.android.coloradofieldguidedemo.R.string.wide_lower,
	    com.elravia.android.coloradofieldguidedemo.R.string.round, com.elravia.android.coloradofieldguidedemo.R.string.wide_upper, com.elravia.android.coloradofieldguidedemo.R.string.palmate, com.elravia.android.coloradofieldguidedemo.R.string.lobed,
	    com.elravia.android.coloradofieldguidedemo.R.string.pinnate, com.elravia.android.coloradofieldguidedemo.R.string.needle, com.elravia.android.coloradofieldguidedemo.R.string.absent };

    /**
     * Nine definitions in the same order; leafShapeDefs[4] is palmatedef for the palmate entry.
     */
    public static final Integer[] leafShapeDefs = { com.elravia.android.coloradofieldguidedemo.R.string.lineardef, com.elravia.android.coloradofieldguidedemo.R.string.wide_lowerdef,
	    com.elravia.android.coloradofieldguidedemo.R.string.rounddef, com.elravia.android.coloradofieldguidedemo.R.string.wide_upperdef, com.elravia.android.coloradofieldguidedemo.R.string.palmatedef, com.elravia.android.coloradofieldguidedemo.R.string.lobeddef,
	    com.elravia.android.coloradofieldguidedemo.R.string.pinnatedef, com.elravia.android.coloradofieldguidedemo.R.string.needledef, com.elravia.android.coloradofieldguidedemo.R.string.absentdef };

    /**
     * Index 8 holds absent_code. The grass blade width group reuses the same absent drawable but
     * gives its slot a different code string id, grassbladewidthabsent_code, so choosing absent in
     * one group is kept apart from the other by code.
     */
    public static final Integer[] leafShapeCodes = { com.elravia.android.coloradofieldguidedemo.R.string.linear_code, com.elravia.android.coloradofieldguidedemo.R.string.wide_lower_code,
	    com.elravia.android.coloradofieldguidedemo.R.string.round_code, com.elravia.android.coloradofieldguidedemo.R.string.wide_upper_code, com.elravia.android.coloradofieldguidedemo.R.string.palmate_code, com.elravia.android.coloradofieldguidedemo.R.string.lobed_code,
	    com.elravia.android.coloradofieldguidedemo.R.string.pinnate_code, com.elravia.android.coloradofieldguidedemo.R.string.needle_code, com.elravia.android.coloradofieldguidedemo.R.string.absent_code };

    /**
     * Four arrangement drawables, alternate, opposite, whorling and basal at indexes 0 to 3; the
     * Names, Defs and Codes arrays below keep that order.
     */
    public static final Integer[] leafArrangementIcons = { com.elravia.android.coloradofieldguidedemo.R.drawable.alternate, com.elravia.android.coloradofieldguidedemo.R.drawable.opposite,
	    com.elravia.android.coloradofieldguidedemo.R.drawable.whorling, com.elravia.android.coloradofieldguidedemo.R.drawable.basal };

    /**
     * Four names in the icon order; leafArrangementNames[3] is basal, paired with the basal
     * drawable.
     */
    public static final Integer[] leafArrangementNames = { com.elravia.android.coloradofieldguidedemo.R.string.alternate, com.elravia.android.coloradofieldguidedemo.R.string.opposite,
	    com.elravia.android.coloradofieldguidedemo.R.string.whorling, com.elravia.android.coloradofieldguidedemo.R.string.basal };

    /**
     * Definitions in the same four slots; leafArrangementDefs[1] is oppositedef for the opposite
     * entry.
     */
    public static final Integer[] leafArrangementDefs = { com.elravia.android.coloradofieldguidedemo.R.string.alternatedef, com.elravia.android.coloradofieldguidedemo.R.string.oppositedef,
	    com.elravia.android.coloradofieldguidedemo.R.string.whorlingdef, com.elravia.android.coloradofieldguidedemo.R.string.basaldef };

    /**
     * Four codes complete the parallel set, so every leaf arrangement array has length 4.
     */
    public static final Integer[] leafArrangementCodes = { com.elravia.android.coloradofieldguidedemo.R.string.alternate_code, com.elravia.android.coloradofieldguidedemo.R.string.opposite_code,
	    com.elravia.android.coloradofieldguidedemo.R.string.whorling_code, com.elravia.android.coloradofieldguidedemo.R.string.basal_code };

    /**
     * Seven surface drawables, smooth at 0 through thorny at 6; the three arrays that follow hold
     * seven entries each in the same order.
     */
    public static final Integer[] leafSurfaceIcons = { com.elravia.android.coloradofieldguidedemo.R.drawable.smooth, com.elravia.android.coloradofieldguidedemo.R.drawable.hairy,
	    com.elravia.android.coloradofieldguidedemo.R.drawable.evergreen, com.elravia.android.coloradofieldguidedemo.R.drawable.powdery, com.elravia.android.coloradofieldguidedemo.R.drawable.sticky,
	    com.elravia.android.coloradofieldguidedemo.R.drawable.fleshy, com.elravia.android.coloradofieldguidedemo.R.drawable.thorny };

    /**
     * leafSurfaceNames[2] is evergreen, matching the evergreen drawable at leafSurfaceIcons[2].
     */
    public static final Integer[] leafSurfaceNames = { com.elravia.android.coloradofieldguidedemo.R.string.smooth, com.elravia.android.coloradofieldguidedemo.R.string.hairy, com.elravia.android.coloradofieldguidedemo.R.string.evergreen,
	    com.elravia.android.coloradofieldguidedemo.R.string.powdery, com.elravia.android.coloradofieldguidedemo.R.string.sticky, com.elravia.android.coloradofieldguidedemo.R.string.fleshy, com.elravia.android.coloradofieldguidedemo.R.string.thorny };

    /**
     * The trailing comma after thornydef is legal Java in an array initializer and adds no
     * element, so the length stays 7 and still matches the icons.
     */
    public static final Integer[] leafSurfaceDefs = { com.elravia.android.coloradofieldguidedemo.R.string.smoothdef, com.elravia.android.coloradofieldguidedemo.R.string.hairydef, com.elravia.android.coloradofieldguidedemo.R.string.evergreendef,
	    com.elravia.android.coloradofieldguidedemo.R.string.powderydef, com.elravia.android.coloradofieldguidedemo.R.string.stickydef, com.elravia.android.coloradofieldguidedemo.R.string.fleshydef, com.elravia.android.coloradofieldguidedemo.R.string.thornydef, };

    /**
     * Also ends in a trailing comma with no extra element: seven codes, smooth_code through
     * thorny_code.
     */
    public static final Integer[] leafSurfaceCodes = { com.elravia.android.coloradofieldguidedemo.R.string.smooth_code, com.elravia.android.coloradofieldguidedemo.R.string.hairy_code, com.elravia.android.coloradofieldguidedemo.R.string.evergreen_code,
	    com.elravia.android.coloradofieldguidedemo.R.string.powdery_code, com.elravia.android.coloradofieldguidedemo.R.string.sticky_code, com.elravia.android.coloradofieldguidedemo.R.string.fleshy_code, com.elravia.android.coloradofieldguidedemo.R.string.thorny_code, };

    // searchers all should correspond
    public static final Integer[] sizeIcons = { com.elravia.android.coloradofieldguidedemo.R.drawable.small, com.elravia.android.coloradofieldguidedemo.R.drawable.medium, com.elravia.android.coloradofieldguidedemo.R.drawable.large };

    /**
     * Three names, small, medium and large, at indexes 0 to 2 matching sizeIcons.
     */
    public static final Integer[] sizeNames = { com.elravia.android.coloradofieldguidedemo.R.string.small, com.elravia.android.coloradofieldguidedemo.R.string.medium, com.elravia.android.coloradofieldguidedemo.R.string.large };

    /**
     * The size group declares no Defs array, so it offers icons, names and codes only, each of
     * length 3.
     */
    public static final Integer[] sizeCodes = { com.elravia.android.coloradofieldguidedemo.R.string.small_code, com.elravia.android.coloradofieldguidedemo.R.string.medium_code, com.elravia.android.coloradofieldguidedemo.R.string.large_code };

    /**
     * A second set of three drawables, smallplant, mediumplant and largeplant, in the same order
     * as sizeIcons, so an index from 0 to 2 selects the same size in either icon set.
     */
    public static final Integer[] plantSizeIcons = { com.elravia.android.coloradofieldguidedemo.R.drawable.smallplant, com.elravia.android.coloradofieldguidedemo.R.drawable.mediumplant,
	    com.elravia.android.coloradofieldguidedemo.R.drawable.largeplant };

    // searchers all should correspond
    public static final Integer[] habitatIcons = { com.elravia.android.coloradofieldguidedemo.R.drawable.open, com.elravia.android.coloradofieldguidedemo.R.drawable.open_dry,
	    com.elravia.android.coloradofieldguidedemo.R.drawable.open_moist, com.elravia.android.coloradofieldguidedemo.R.drawable.parkland, com.elravia.android.coloradofieldguidedemo.R.drawable.forest,
	    com.elravia.android.coloradofieldguidedemo.R.drawable.stream, com.elravia.android.coloradofieldguidedemo.R.drawable.disturbed };

    /**
     * Seven names matching habitatIcons: index 0 open, 1 open_dry, 2 open_moist, and so on to 6
     * disturbed.
     */
    public static final Integer[] habitatNames = { com.elravia.android.coloradofieldguidedemo.R.string.open, com.elravia.android.coloradofieldguidedemo.R.string.open_dry,
	    com.elravia.android.coloradofieldguidedemo.R.string.open_moist, com.elravia.android.coloradofieldguidedemo.R.string.parkland, com.elravia.android.coloradofieldguidedemo.R.string.forest, com.elravia.android.coloradofieldguidedemo.R.string.stream,
	    com.elravia.android.coloradofieldguidedemo.R.string.disturbed };

    /**
     * Definition ids follow the same order; habitatDefs[3] is parklanddef for the parkland entry.
     */
    public static final Integer[] habitatDefs = { com.elravia.android.coloradofieldguidedemo.R.string.opendef, com.elravia.android.coloradofieldguidedemo.R.string.open_drydef,
	    com.elravia.android.coloradofieldguidedemo.R.string.open_moistdef, com.elravia.android.coloradofieldguidedemo.R.string.parklanddef, com.elravia.android.coloradofieldguidedemo.R.string.forestdef, com.elravia.android.coloradofieldguidedemo.R.string.streamdef,
	    com.elravia.android.coloradofieldguidedemo.R.string.disturbeddef };

    /**
     * Seven codes, so all four habitat arrays share length 7 and indexes 0 to 6.
     */
    public static final Integer[] habitatCodes = { com.elravia.android.coloradofieldguidedemo.R.string.open_code, com.elravia.android.coloradofieldguidedemo.R.string.open_dry_code,
	    com.elravia.android.coloradofieldguidedemo.R.string.open_moist_code, com.elravia.android.coloradofieldguidedemo.R.string.parkland_code, com.elravia.android.coloradofieldguidedemo.R.string.forest_code,
	    com.elravia.android.coloradofieldguidedemo.R.string.stream_code, com.elravia.android.coloradofieldguidedemo.R.string.disturbed_code };

    // all should correspond
    public static final Integer[] elevationZoneIcons = { com.elravia.android.coloradofieldguidedemo.R.drawable.valley, com.elravia.android.coloradofieldguidedemo.R.drawable.montane, com.elravia.android.coloradofieldguidedemo.R.drawable.subalpine,
	    com.elravia.android.coloradofieldguidedemo.R.drawable.alpine };
    /**
     * Ten drawables for zone combinations: single zones at 0 to 3, the three adjacent pairs at 4
     * to 6, the two adjacent triples at 7 and 8, and all four at 9. Only adjacent zones are
     * combined, so there is no slot for, say, valley with subalpine alone.
     */
    public static final Integer[] elevationIcons = { com.elravia.android.coloradofieldguidedemo.R.drawable.elevation1, // valley
    com.elravia.android.coloradofieldguidedemo.R.drawable.elevation2, // montane
    com.elravia.android.coloradofieldguidedemo.R.drawable.elevation3, // subalpine
    com.elravia.android.coloradofieldguidedemo.R.drawable.elevation4, // alpine
    com.elravia.android.coloradofieldguidedemo.R.drawable.elevation12,// valley+montane
    com.elravia.android.coloradofieldguidedemo.R.drawable.elevation23,// montane+subalpine
    com.elravia.android.coloradofieldguidedemo.R.drawable.elevation34,// subalpine+alpine
    com.elravia.android.coloradofieldguidedemo.R.drawable.elevation123, // valley+montane+subalpine
    com.elravia.android.coloradofieldguidedemo.R.drawable.elevation234, // montane+subalpine+alpine
    com.elravia.android.coloradofieldguidedemo.R.drawable.elevation1234 // any
    };

    /**
     * Holds the same four string ids as the first four entries of elevationNames, so
     * elevationZoneNames[i] equals elevationNames[i] for i from 0 to 3; by index it lines up with
     * elevationZoneIcons, not with elevationIcons.
     */
    public static final Integer[] elevationZoneNames = { com.elravia.android.coloradofieldguidedemo.R.string.elevation1, com.elravia.android.coloradofieldguidedemo.R.string.elevation2, com.elravia.android.coloradofieldguidedemo.R.string.elevation3,
	    com.elravia.android.coloradofieldguidedemo.R.string.elevation4 };

    /**
     * Ten names in the same order as elevationIcons and elevationCodes; index 5, for instance, is
     * elevation23, the montane and subalpine pair drawn by elevation23.
     */
    public static final Integer[] elevationNames = {
    com.elravia.android.coloradofieldguidedemo.R.string.elevation1, // valley
	    com.elravia.android.coloradofieldguidedemo.R.string.elevation2, // montane
	    com.elravia.android.coloradofieldguidedemo.R.string.elevation3, // subalpine
	    com.elravia.android.coloradofieldguidedemo.R.string.elevation4, // alpine
	    com.elravia.android.coloradofieldguidedemo.R.string.elevation12,// valley+montane
	    com.elravia.android.coloradofieldguidedemo.R.string.elevation23,// montane+subalpine
	    com.elravia.android.coloradofieldguidedemo.R.string.elevation34,// subalpine+alpine
	    com.elravia.android.coloradofieldguidedemo.R.string.elevation123,// valley+montane+subalpine
	    com.elravia.android.coloradofieldguidedemo.R.string.elevation234,// montane+subalpine+alpine
	    com.elravia.android.coloradofieldguidedemo.R.string.elevation1234, // any
    };

    /**
     * Only four entries, one per single zone, so valid indexes are 0 to 3; an index from 4 to 9,
     * valid in elevationNames, throws ArrayIndexOutOfBoundsException here. By length it pairs with
     * elevationZoneNames and elevationZoneIcons.
     */
    public static final Integer[] elevationDefs = {
    com.elravia.android.coloradofieldguidedemo.R.string.elevation1def, // valley
	    com.elravia.android.coloradofieldguidedemo.R.string.elevation2def, // montane
	    com.elravia.android.coloradofieldguidedemo.R.string.elevation3def, // subalpine
	    com.elravia.android.coloradofieldguidedemo.R.string.elevation4def // alpine
    };

    /**
     * Ten codes matching elevationIcons slot for slot; index 9, elevation1234_code, stands for all
     * four zones together, and index 4, elevation12_code, for valley plus montane.
     */
    public static final Integer[] elevationCodes = {
    com.elravia.android.coloradofieldguidedemo.R.string.elevation1_code, // valley
	    com.elravia.android.coloradofieldguidedemo.R.string.elevation2_code, // montane
	    com.elravia.android.coloradofieldguidedemo.R.string.elevation3_code, // subalpine
	    com.elravia.android.coloradofieldguidedemo.R.string.elevation4_code, // alpine
	    com.elravia.android.coloradofieldguidedemo.R.string.elevation12_code,// valley+montane
	    com.elravia.android.coloradofieldguidedemo.R.string.elevation23_code,// montane+subalpine
	    com.elravia.android.coloradofieldguidedemo.R.string.elevation34_code,// subalpine+alpine
	    com.elravia.android.coloradofieldguidedemo.R.string.elevation123_code,// valley+montane+subalpine
	    com.elravia.android.coloradofieldguidedemo.R.string.elevation234_code,// montane+subalpine+alpine
	    com.elravia.android.coloradofieldguidedemo.R.string.elevation1234_code // any
    };

    // searchers all should correspond
    public static final Integer[] monthIcons = { com.elravia.android.coloradofieldguidedemo.R.drawable.march, com.elravia.android.coloradofieldguidedemo.R.drawable.april,
	    com.elravia.android.coloradofieldguidedemo.R.drawable.may, com.elravia.android.coloradofieldguidedemo.R.drawable.june, com.elravia.android.coloradofieldguidedemo.R.drawable.july,
	    com.elravia.android.coloradofieldguidedemo.R.drawable.august, com.elravia.android.coloradofieldguidedemo.R.drawable.september, com.elravia.android.coloradofieldguidedemo.R.drawable.october };

    /**
     * Eight months, march at index 0 through october at index 7, matching monthIcons; the calendar
     * month number is the index plus 3, so index 4 is july.
     */
    public static final Integer[] monthNames = { com.elravia.android.coloradofieldguidedemo.R.string.march, com.elravia.android.coloradofieldguidedemo.R.string.april, com.elravia.android.coloradofieldguidedemo.R.string.may,
	    com.elravia.android.coloradofieldguidedemo.R.string.june, com.elravia.android.coloradofieldguidedemo.R.string.july, com.elravia.android.coloradofieldguidedemo.R.string.august, com.elravia.android.coloradofieldguidedemo.R.string.september,
	    com.elravia.android.coloradofieldguidedemo.R.string.october };

    /**
     * Eight codes in the same order; the month group declares no Defs array.
     */
    public static final Integer[] monthCodes = { com.elravia.android.coloradofieldguidedemo.R.string.march_code, com.elravia.android.coloradofieldguidedemo.R.string.april_code, com.elravia.android.coloradofieldguidedemo.R.string.may_code,
	    com.elravia.android.coloradofieldguidedemo.R.string.june_code, com.elravia.android.coloradofieldguidedemo.R.string.july_code, com.elravia.android.coloradofieldguidedemo.R.string.august_code,
	    com.elravia.android.coloradofieldguidedemo.R.string.september_code, com.elravia.android.coloradofieldguidedemo.R.string.october_code };

    /**
     * The origin group has three entries in each array: native at 0, introduced at 1 and invasive
     * at 2.
     */
    public static final Integer[] originIcons = { com.elravia.android.coloradofieldguidedemo.R.drawable.nativeplantsearch, com.elravia.android.coloradofieldguidedemo.R.drawable.introducedplantsearch,
	    com.elravia.android.coloradofieldguidedemo.R.drawable.invasiveplantsearch };

    /**
     * The drawables above carry a search suffix in their names while these string ids do not; the
     * pairing between them is by index only.
     */
    public static final Integer[] originNames = { com.elravia.android.coloradofieldguidedemo.R.string.nativeplant, com.elravia.android.coloradofieldguidedemo.R.string.introducedplant,
	    com.elravia.android.coloradofieldguidedemo.R.string.invasiveplant };

    /**
     * Definitions at the same three indexes; originDefs[2] is invasiveplantdef.
     */
    public static final Integer[] originDefs = { com.elravia.android.coloradofieldguidedemo.R.string.nativeplantdef, com.elravia.android.coloradofieldguidedemo.R.string.introducedplantdef,
	    com.elravia.android.coloradofieldguidedemo.R.string.invasiveplantdef };

    /**
     * Three codes, so every origin array has length 3 and indexes 0 to 2.
     */
    public static final Integer[] originCodes = { com.elravia.android.coloradofieldguidedemo.R.string.nativeplant_code, com.elravia.android.coloradofieldguidedemo.R.string.introducedplant_code,
	    com.elravia.android.coloradofieldguidedemo.R.string.invasiveplant_code };

    //
    // Conifers
    //

    // searchers all should correspond
    public static final Integer[] coniferConeFruitIcons = { com.elravia.android.coloradofieldguidedemo.R.drawable.conifer_conefruitwood, com.elravia.android.coloradofieldguidedemo.R.drawable.conifer_conefruittail,
	    com.elravia.android.coloradofieldguidedemo.R.drawable.conifer_conefruitflesh };

    /**
     * Three names matching coniferConeFruitIcons: wood at 0, tail at 1 and flesh at 2.
     */
    public static final Integer[] coniferConeFruitNames = { com.elravia.android.coloradofieldguidedemo.R.string.coniferconefruitwood, com.elravia.android.coloradofieldguidedemo.R.string.coniferconefruittail,
	    com.elravia.android.coloradofieldguidedemo.R.string.coniferconefruitflesh };

    /**
     * Definitions in the same three slots; coniferConeFruitDefs[1] is coniferconefruittaildef for
     * the tail entry.
     */
    public static final Integer[] coniferConeFruitDefs = { com.elravia.android.coloradofieldguidedemo.R.string.coniferconefruitwooddef, com.elravia.android.coloradofieldguidedemo.R.string.coniferconefruittaildef,
	    com.elravia.android.coloradofieldguidedemo.R.string.coniferconefruitfleshdef };

    /**
     * Three codes complete the set, so all four cone fruit arrays have length 3.
     */
    public static final Integer[] coniferConeFruitCodes = { com.elravia.android.coloradofieldguidedemo.R.string.coniferconefruitwood_code, com.elravia.android.coloradofieldguidedemo.R.string.coniferconefruittail_code,
	    com.elravia.android.coloradofieldguidedemo.R.string.coniferconefruitflesh_code };

    // searchers all should correspond
    public static final Integer[] coniferNeedleIcons = { com.elravia.android.coloradofieldguidedemo.R.drawable.conifer_needleneed23, com.elravia.android.coloradofieldguidedemo.R.drawable.conifer_needleneed5,
	    com.elravia.android.coloradofieldguidedemo.R.drawable.conifer_needlesharp, com.elravia.android.coloradofieldguidedemo.R.drawable.conifer_needleflat, com.elravia.android.coloradofieldguidedemo.R.drawable.conifer_needlescale,
	    com.elravia.android.coloradofieldguidedemo.R.drawable.conifer_needleawl };

    /**
     * Six names paired by index with coniferNeedleIcons: need23 at 0, need5 at 1, then sharp,
     * flat, scale and awl at 2 to 5.
     */
    public static final Integer[] coniferNeedleNames = { com.elravia.android.coloradofieldguidedemo.R.string.coniferneedleneed23, com.elravia.android.coloradofieldguidedemo.R.string.coniferneedleneed5,
	    com.elravia.android.coloradofieldguidedemo.R.string.coniferneedlesharp, com.elravia.android.coloradofieldguidedemo.R.string.coniferneedleflat, com.elravia.android.coloradofieldguidedemo.R.string.coniferneedlescale,
	    com.elravia.android.coloradofieldguidedemo.R.string.coniferneedleawl };

    /**
     * Six definitions in the same order; coniferNeedleDefs[4] is coniferneedlescaledef for the
     * scale entry.
     */
    public static final Integer[] coniferNeedleDefs = { com.elravia.android.coloradofieldguidedemo.R.string.coniferneedleneed23def, com.elravia.android.coloradofieldguidedemo.R.string.coniferneedleneed5def,
	    com.elravia.android.coloradofieldguidedemo.R.string.coniferneedlesharpdef, com.elravia.android.coloradofieldguidedemo.R.string.coniferneedleflatdef, com.elravia.android.coloradofieldguidedemo.R.string.coniferneedlescaledef,
	    com.elravia.android.coloradofieldguidedemo.R.string.coniferneedleawldef };

    /**
     * Six codes, so indexes 0 to 5 are valid in all four needle arrays.
     */
    public static final Integer[] coniferNeedleCodes = { com.elravia.android.coloradofieldguidedemo.R.string.coniferneedleneed23_code, com.elravia.android.coloradofieldguidedemo.R.string.coniferneedleneed5_code,
	    com.elravia.android.coloradofieldguidedemo.R.string.coniferneedlesharp_code, com.elravia.android.coloradofieldguidedemo.R.string.coniferneedleflat_code, com.elravia.android.coloradofieldguidedemo.R.string.coniferneedlescale_code,
	    com.elravia.android.coloradofieldguidedemo.R.string.coniferneedleawl_code };

    // searchers all should correspond
    public static final Integer[] coniferTreeShrubIcons = { com.elravia.android.coloradofieldguidedemo.R.drawable.conifer_treeshrubtree, com.elravia.android.coloradofieldguidedemo.R.drawable.conifer_treeshrublow };

    /**
     * Two names, tree at index 0 and low at index 1, matching the two icons above.
     */
    public static final Integer[] coniferTreeShrubNames = { com.elravia.android.coloradofieldguidedemo.R.string.conifertreeshrubtree, com.elravia.android.coloradofieldguidedemo.R.string.conifertreeshrublow };

    /**
     * Definitions for the same two slots, tree first, then low.
     */
    public static final Integer[] coniferTreeShrubDefs = { com.elravia.android.coloradofieldguidedemo.R.string.conifertreeshrubtreedef, com.elravia.android.coloradofieldguidedemo.R.string.conifertreeshrublowdef };

    /**
     * Two codes; with this the tree or shrub group has all four arrays, each of length 2.
     */
    public static final Integer[] coniferTreeShrubCodes = { com.elravia.android.coloradofieldguidedemo.R.string.conifertreeshrubtree_code, com.elravia.android.coloradofieldguidedemo.R.string.conifertreeshrublow_code };

    //
    // Grasses
    //

    // searchers all should correspond
    public static final Integer[] grassAppearanceIcons = { com.elravia.android.coloradofieldguidedemo.R.drawable.grass_appearance_bunched, com.elravia.android.coloradofieldguidedemo.R.drawable.grass_appearance_spreading };
    /**
     * Bunched at index 0 and spreading at index 1, matching grassAppearanceIcons.
     */
    public static final Integer[] grassAppearanceNames = { com.elravia.android.coloradofieldguidedemo.R.string.grassappearancebunched, com.elravia.android.coloradofieldguidedemo.R.string.grassappearancespreading };
    /**
     * None of the grass groups declares a Defs array; this one has icons, names and codes, each of
     * length 2.
     */
    public static final Integer[] grassAppearanceCodes = { com.elravia.android.coloradofieldguidedemo.R.string.grassappearancebunched_code, com.elravia.android.coloradofieldguidedemo.R.string.grassappearancespreading_code };

    // searchers all should correspond
    public static final Integer[] grassSeedheadIcons = { com.elravia.android.coloradofieldguidedemo.R.drawable.grass_seedhead_tight, com.elravia.android.coloradofieldguidedemo.R.drawable.grass_seedhead_loose };
    /**
     * Tight at index 0 and loose at index 1, in the icon order.
     */
    public static final Integer[] grassSeedheadNames = { com.elravia.android.coloradofieldguidedemo.R.string.grassseedheadtight, com.elravia.android.coloradofieldguidedemo.R.string.grassseedheadloose };
    /**
     * Two codes, tight_code then loose_code, completing the seedhead group.
     */
    public static final Integer[] grassSeedheadCodes = { com.elravia.android.coloradofieldguidedemo.R.string.grassseedheadtight_code, com.elravia.android.coloradofieldguidedemo.R.string.grassseedheadloose_code };

    // searchers all should correspond
    public static final Integer[] grassAuricleIcons = { com.elravia.android.coloradofieldguidedemo.R.drawable.grass_auricle_clasping, com.elravia.android.coloradofieldguidedemo.R.drawable.grass_auricle_rounded,
	    com.elravia.android.coloradofieldguidedemo.R.drawable.grass_auricle_absent };
    /**
     * Index 0 pairs the clasping drawable with the string grassauricleclasp; the string ids are
     * shorter than the drawable names, but the order rounded at 1, absent at 2 matches.
     */
    public static final Integer[] grassAuricleNames = { com.elravia.android.coloradofieldguidedemo.R.string.grassauricleclasp, com.elravia.android.coloradofieldguidedemo.R.string.grassauriclerounded,
	    com.elravia.android.coloradofieldguidedemo.R.string.grassauricleabsent };
    /**
     * Three codes with absent at index 2, the same slot as the absent icon and name.
     */
    public static final Integer[] grassAuricleCodes = { com.elravia.android.coloradofieldguidedemo.R.string.grassauricleclasp_code, com.elravia.android.coloradofieldguidedemo.R.string.grassauriclerounded_code,
	    com.elravia.android.coloradofieldguidedemo.R.string.grassauricleabsent_code };

    // searchers all should correspond
    public static final Integer[] grassSheathMarginIcons = { com.elravia.android.coloradofieldguidedemo.R.drawable.grass_sheathmargin_closed, com.elravia.android.coloradofieldguidedemo.R.drawable.grass_sheathmargin_open,
	    com.elravia.android.coloradofieldguidedemo.R.drawable.grass_sheathmargin_hairy, };
    /**
     * The icon array above ends in a trailing comma, which adds no element, so it has three
     * entries like these names: closed, open and hairy.
     */
    public static final Integer[] grassSheathMarginNames = { com.elravia.android.coloradofieldguidedemo.R.string.grasssheathmarginclosed, com.elravia.android.coloradofieldguidedemo.R.string.grasssheathmarginopen,
	    com.elravia.android.coloradofieldguidedemo.R.string.grasssheathmarginhairy };
    /**
     * Three codes in the same closed, open, hairy order.
     */
    public static final Integer[] grassSheathMarginCodes = { com.elravia.android.coloradofieldguidedemo.R.string.grasssheathmarginclosed_code, com.elravia.android.coloradofieldguidedemo.R.string.grasssheathmarginopen_code,
	    com.elravia.android.coloradofieldguidedemo.R.string.grasssheathmarginhairy_code };

    /**
     * The sheath hairiness group is empty like the number of petals, leaf type and leaf margin
     * groups: nothing shows it.
     */
    public static final Integer[] grassSheathHairyIcons = {};
    /**
     * Length zero, the same as grassSheathHairyIcons and grassSheathHairyCodes, so the three
     * arrays agree in length.
     */
    public static final Integer[] grassSheathHairyNames = {};
    public static final Integer[] grassSheathHairyCodes = {};

    // searchers all should correspond
    public static final Integer[] grassLiguleIcons = { com.elravia.android.coloradofieldguidedemo.R.drawable.grass_ligule_membranous, com.elravia.android.coloradofieldguidedemo.R.drawable.grass_ligule_hairy,
	    com.elravia.android.coloradofieldguidedemo.R.drawable.grass_ligule_absent };
    /**
     * Index 0 pairs grass_ligule_membranous with grassligulemembrane; hairy at 1 and absent at 2
     * follow.
     */
    public static final Integer[] grassLiguleNames = { com.elravia.android.coloradofieldguidedemo.R.string.grassligulemembrane, com.elravia.android.coloradofieldguidedemo.R.string.grassligulehairy,
	    com.elravia.android.coloradofieldguidedemo.R.string.grassliguleabsent };
    /**
     * Three codes; grassliguleabsent_code at index 2 is a separate string id from the auricle and
     * awn absent codes.
     */
    public static final Integer[] grassLiguleCodes = { com.elravia.android.coloradofieldguidedemo.R.string.grassligulemembrane_code, com.elravia.android.coloradofieldguidedemo.R.string.grassligulehairy_code,
	    com.elravia.android.coloradofieldguidedemo.R.string.grassliguleabsent_code };

    // searchers all should correspond
    public static final Integer[] grassAwnIcons = {

	    com.elravia.android.coloradofieldguidedemo.R.drawable.grass_awn_absent, com.elravia.android.coloradofieldguidedemo.R.drawable.grass_awn_tip, com.elravia.android.coloradofieldguidedemo.R.drawable.grass_awn_short,
	    com.elravia.android.coloradofieldguidedemo.R.drawable.grass_awn_long };
    /**
     * Four names from absent at 0 through tip and short to long at 3, matching grassAwnIcons; the
     * blank line inside that icon array adds no element.
     */
    public static final Integer[] grassAwnNames = { com.elravia.android.coloradofieldguidedemo.R.string.grassawnabsent, com.elravia.android.coloradofieldguidedemo.R.string.grassawntip,
	    com.elravia.android.coloradofieldguidedemo.R.string.grassawnshort, com.elravia.android.coloradofieldguidedemo.R.string.grassawnlong };
    /**
     * Four codes in the same absent, tip, short, long order.
     */
    public static final Integer[] grassAwnCodes = { com.elravia.android.coloradofieldguidedemo.R.string.grassawnabsent_code, com.elravia.android.coloradofieldguidedemo.R.string.grassawntip_code,
	    com.elravia.android.coloradofieldguidedemo.R.string.grassawnshort_code, com.elravia.android.coloradofieldguidedemo.R.string.grassawnlong_code };

    // searchers all should correspond
    public static final Integer[] grassBladeWidthIcons = { com.elravia.android.coloradofieldguidedemo.R.drawable.grass_bladewidth_narrow, com.elravia.android.coloradofieldguidedemo.R.drawable.grass_bladewidth_intermediate,
	    com.elravia.android.coloradofieldguidedemo.R.drawable.grass_bladewidth_wide, com.elravia.android.coloradofieldguidedemo.R.drawable.absent };
    /**
     * Narrow, intermediate and wide at 0 to 2 and grassbladewidthabsent at 3, paired with the
     * absent drawable at grassBladeWidthIcons[3].
     */
    public static final Integer[] grassBladeWidthNames = { com.elravia.android.coloradofieldguidedemo.R.string.grassbladewidthnarrow, com.elravia.android.coloradofieldguidedemo.R.string.grassbladewidthintermediate,
	    com.elravia.android.coloradofieldguidedemo.R.string.grassbladewidthwide, com.elravia.android.coloradofieldguidedemo.R.string.grassbladewidthabsent };
    /**
     * Four codes, so indexes 0 to 3 are valid in all three blade width arrays.
     */
    public static final Integer[] grassBladeWidthCodes = { com.elravia.android.coloradofieldguidedemo.R.string.grassbladewidthnarrow_code, com.elravia.android.coloradofieldguidedemo.R.string.grassbladewidthintermediate_code,
	    com.elravia.android.coloradofieldguidedemo.R.string.grassbladewidthwide_code, com.elravia.android.coloradofieldguidedemo.R.string.grassbladewidthabsent_code };

    // searchers all should correspond
    public static final Integer[] grassBladeTextureIcons = { com.elravia.android.coloradofieldguidedemo.R.drawable.grass_blade_smooth, com.elravia.android.coloradofieldguidedemo.R.drawable.grass_blade_rough,
	    com.elravia.android.coloradofieldguidedemo.R.drawable.grass_blade_hairy };
    /**
     * Smooth, rough and hairy at 0 to 2, matching grassBladeTextureIcons.
     */
    public static final Integer[] grassBladeTextureNames = { com.elravia.android.coloradofieldguidedemo.R.string.grassbladetexturesmooth, com.elravia.android.coloradofieldguidedemo.R.string.grassbladetexturerough,
	    com.elravia.android.coloradofieldguidedemo.R.string.grassbladetexturehairy };
    /**
     * Three codes closing the blade texture group; like every grass group here, it has no Defs
     * array.
     */
    public static final Integer[] grassBladeTextureCodes = { com.elravia.android.coloradofieldguidedemo.R.string.grassbladetexturesmooth_code, com.elravia.android.coloradofieldguidedemo.R.string.grassbladetexturerough_code,
	    com.elravia.android.coloradofieldguidedemo.R.string.grassbladetexturehairy_code };

}
