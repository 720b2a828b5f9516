/*
 * Keeps one shared instance of each warp helper, built in the static initializer the first time
 * the class is used, and hands them out through static getters. Callers such as TeleportUtil reach
 * MiscUtils and TitleUtil this way instead of constructing them. None of the helper classes has
 * fields, so sharing single instances carries no per-player state.
 */
package pl.calrorel.guiwarps.warputils;

public class WarpUtils {

    private static final TeleportUtil teleportUtil;
    private static final DeletionUtil deletionUtil;
    private static final RenameUtil renameUtil;
    private static final TitleUtil titleUtil;
    private static final EditDescriptionUtil editDescUtil;
    private static final EditIconUtil editIconUtil;
    private static final EditTypeUtil editTypeUtil;
    private static final TrustUtil trustUtil;
    private static final UpdateLocUtil updateLocUtil;
    private static final MiscUtils miscWarpUtils;

    static {
        // Because every field is final and set here, each getter returns the same non-null object
        // for the life of the class.
        teleportUtil = new TeleportUtil();
        deletionUtil = new DeletionUtil();
        renameUtil = new RenameUtil();
        titleUtil = new TitleUtil();
        editDescUtil = new EditDescriptionUtil();
        editIconUtil = new EditIconUtil();
        editTypeUtil = new EditTypeUtil();
        trustUtil = new TrustUtil();
        updateLocUtil = new UpdateLocUtil();
        miscWarpUtils = new MiscUtils();
    }

    public static TeleportUtil getTeleportUtil() { return teleportUtil; }

    public static DeletionUtil getDeletionUtil() { return deletionUtil; }

    public static RenameUtil getRenameUtil() { return renameUtil; }

    public static TitleUtil getTitleUtil() { return titleUtil; }

    public static EditDescriptionUtil getEditDescriptionUtil() { return editDescUtil; }

    public static EditIconUtil getEditIconUtil() { return editIconUtil; }

    public static EditTypeUtil getEditTypeUtil() { return editTypeUtil; }

    public static TrustUtil getTrustUtil() { return trustUtil; }

    public static UpdateLocUtil getUpdateLocUtil() { return updateLocUtil; }

    public static MiscUtils getMiscUtils() { return miscWarpUtils; }

}
