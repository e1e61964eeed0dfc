/*
 * Reports the mod loader this build targets, always returning the fixed value "fabric".
 */
package architectury_inject_FtbQuestsCobblemonEntity_common_8ad2ec33c105496a9a6925c1025f8696_0573ede1e441e715002414bb974d6d4f5577c95be582473c624bbcb043b0e9a9ftbquestscobblemonentitycommon400devjar;

public final class PlatformMethods {

    public static String getCurrentTarget() { return "fabric"; }
}
