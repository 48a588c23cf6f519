/*
 * Holds constant text as public static string arrays and single strings that other classes read
 * directly by index, plus one method that builds a numbered day label. Most table references are
 * final, but endingTexts and the seven prompt strings can be reassigned, and even a final array's
 * elements stay writable, so all of this is state shared across the program. Each array's length
 * sets the valid index range for its callers. The day-label method also depends on state held in
 * SplashCanvas, so its result can change at runtime.
 */
package unnamed;

/**
 * Static text and label tables for the shared UI and command screens.
 */
public final class GameTextTable {

    /**
     * Starts at 42793 and must equal SplashCanvas.table[14] for formatDayLabel to produce text;
     * because it is neither final nor private, an assignment anywhere in the program can flip that
     * method to returning null.
     */
    public static int checkValueA = 42793;
    public static int checkValueB = 50935;
    public static int checkValueC = 63659;
    public static int checkValueD = 18232;

    /**
     * Holds 37 entries: slot 0 is an empty string and slots 1 to 36 hold names, so any index from
     * 0 to 36 is in range. The final modifier fixes only the array reference, so writes to
     * elements through it remain possible.
     */
    public static final String[] cityNames = {
            "", "\u897f\u5e73", "\u4e91\u5357", "\u6b66\u5a01", "\u6210\u90fd", "\u5929\u6c34",
            "\u6893\u6850", "\u5efa\u5b81", "\u6c5f\u5dde", "\u6c49\u4e2d", "\u957f\u5b89", "\u96f6\u9675",
            "\u4e0a\u5eb8", "\u6d1b\u9633", "\u8944\u9633", "\u6c5f\u9675", "\u6842\u9633", "\u664b\u9633",
            "\u957f\u6c99", "\u9648\u7559", "\u90ba\u57ce", "\u6c5f\u590f", "\u5317\u5e73", "\u5bff\u6625",
            "\u8c6b\u7ae0", "\u6fee\u9633", "\u6dee\u5357", "\u5e90\u6c5f", "\u5e73\u539f", "\u8944\u5e73",
            "\u5f90\u5dde", "\u5efa\u4e1a", "\u5317\u6d77", "\u5c71\u8d8a", "\u5e7f\u9675", "\u4f1a\u7a3d",
            "\u8351\u5dde"
    };

    /**
     * Six rows of four labels each, 24 in all. Every row has the same length, so a row index 0 to
     * 5 and a column index 0 to 3 address any label.
     */
    public static final String[][] tacticGroupNames = {
            {"\u79fb\u52a8", "\u6218\u4e89", "\u5f81\u5175", "\u8f93\u9001"},
            {"\u641c\u7d22", "\u767b\u7528", "\u5956\u8d4f", "\u4efb\u547d"},
            {"\u5f00\u57a6", "\u529d\u5546", "\u6cbb\u6c34", "\u5de1\u67e5"},
            {"\u540c\u76df", "\u79bb\u95f4", "\u62db\u63fd", "\u60c5\u62a5"},
            {"\u91d1\u7cae", "\u6b66\u5668", "\u5b66\u9662", "\u533b\u9986"},
            {"\u5b58\u50a8", "\u8bfb\u53d6", "\u73af\u5883", "\u9000\u51fa"}
    };

    /**
     * Five entries, so valid indices run from 0 to 4.
     */
    public static final String[] eventMessages = {
            "\u4e00\u65e0\u6240\u83b7!", "\u5f81\u5f97\u7cae\u8349:", "\u83b7\u5f97\u9ec4\u91d1",
            "\u5076\u9047\u8d24\u624d", "\u5bfb\u5f97\u5b9d\u7269."
    };

    /**
     * Jagged table of six rows: rows 0, 1, 2, 4 and 5 have five entries and row 3 has eight. A
     * column index valid only for row 3 (5 to 7) throws ArrayIndexOutOfBoundsException on any
     * other row. Row 0 ends with two empty strings and row 1 with three, and these still count
     * toward each row's length.
     */
    public static final String[][] outcomeMessages = {
            {"\u672b\u5c06\u5373\u523b\u51fa\u53d1!", "\u65e0\u76ee\u6807\u57ce\u6c60!",
                    "\u8a93\u6b7b\u62ff\u4e0b\u654c\u519b\u57ce\u6c60!", "", ""},
            {"\u6210\u529f\u7ed3\u76df", "\u540c\u76df\u5931\u8d25", "", "", ""},
            {"\u767b\u7528\u6210\u529f", "\u767b\u7528\u5931\u8d25",
                    "\u6b66\u5c06\u7684\u5fe0\u8bda\u5ea6\u63d0\u9ad8!", " \u543e\u8a93\u4e0e\u6b64\u57ce\u540c\u547d!",
                    "\u6b64\u57ce\u4e43\u541b\u4e3b\u6cbb\u6240!"},
            {"\u672c\u57ce\u519c\u4e1a\u6c34\u5e73\u63d0\u9ad8\u4e86!", "\u57ce\u5e02\u7684\u7ecf\u6d4e\u8fc5\u731b\u53d1\u5c55!",
                    "\u6b64\u57ce\u7530\u571f\u5e7f\u8f9f", "\u672c\u57ce\u6297\u707e\u80fd\u529b\u63d0\u9ad8", "\u57ce\u5e02\u79e9\u5e8f\u66f4\u52a0\u7a33\u5b9a",
                    "\u6b64\u57ce\u4eba\u6c11\u4e30\u8d61", "\u6b64\u57ce\u65e0\u60e7\u6c34\u65f1", "\u6b64\u57ce\u6237\u53e3\u6bb7\u76db"},
            {"\u4ea4\u6613\u6210\u529f", "\u6210\u529f\u8d2d\u5f97\u6b66\u5668", "\u9a6c\u5339",
                    "\u6b66\u5c06\u667a\u529b\u5f97\u5230\u63d0\u9ad8", "\u4f53\u529b\u6062\u590d\u4e86"},
            {"\u79bb\u95f4\u5931\u8d25", "\u79bb\u95f4\u6210\u529f", "\u62db\u63fd\u5931\u8d25", "\u62db\u63fd\u6210\u529f", "\u7834\u574f"}
    };

    /**
     * Sixteen entries, valid indices 0 to 15.
     */
    public static final String[] stratagemNames = {
            "\u706b\u8ba1", "\u9677\u9631", "\u865a\u5175", "\u8981\u51fb", "\u4e71\u6c34", "\u706b\u7bad",
            "\u5171\u6740", "\u4f2a\u51fb\u8f6c\u6740", "\u7b3c\u7edc", "\u843d\u77f3", "\u8fde\u73af",
            "\u5341\u9762\u57cb\u4f0f", "\u6c34\u653b", "\u8fde\u5f29", "\u52ab\u706b", "\u5947\u95e8\u9041\u7532"
    };

    /**
     * Five entries, valid indices 0 to 4.
     */
    public static final String[] orderNames = {
            "\u524d\u8fdb", "\u5f85\u673a", "\u64a4\u9000", "\u5305\u56f4", "\u8ba1\u7b56"
    };

    /**
     * Four entries with an empty string at index 0, so the three non-empty labels sit at indices 1
     * to 3.
     */
    public static final String[] troopTypeNames = {
            "", "\u5e73\u519b", "\u6c34\u519b", "\u5c71\u519b"
    };

    /**
     * This table and verticalNames below each hold exactly two entries, so only indices 0 and 1
     * are valid for either.
     */
    public static final String[] flankNames = {
            "\u5de6", "\u53f3"
    };

    public static final String[] verticalNames = {
            "\u4e0a", "\u4e0b"
    };

    /**
     * Unlike most tables here, the array reference is not final, so another class can swap in a
     * whole new array. It holds two entries, and each begins with a space.
     */
    public static String[] endingTexts = {
            " \u7ecf\u8fc7\u591a\u5e74\u5f81\u6218,\u7ec8\u4e8e\u5b9e\u73b0\u4e86\u5b87\u5185\u6df7\u4e00!",
            " \u52bf\u529b\u88ab\u6d88\u706d\u4e86,\u5168\u56fd\u5c40\u52bf\u4ecd\u5904\u4e8e\u6df7\u4e71\u4e4b\u4e2d..."
    };

    /**
     * Six entries, the same count as tacticSyllables and strategyDescriptions, so any index 0 to 5
     * is valid in all three arrays.
     */
    public static final String[] tacticNames = {
            "\u5492\u7f1a", "\u6311\u6218", "\u8fde\u5f29", "\u5450\u558a", "\u706b\u77e2", "\u7206\u708e"
    };

    /**
     * Entries 0 and 2 are a single space rather than a character, so code that shows this text at
     * those indices prints a blank.
     */
    public static final String[] tacticSyllables = {
            " ", "\u5492", " ", "\u5f29", "\u58eb", "\u706b"
    };

    /**
     * Seven entries with an empty string at index 0, which leaves the six messages at indices 1 to
     * 6.
     */
    public static final String[] battleMessages = {
            "", "\u51fb\u6bd9\u654c\u5c06!", "\u6211\u65b9\u6b66\u5c06\u9635\u4ea1!", "\u64d2\u83b7\u654c\u5c06!",
            "\u6211\u65b9\u6b66\u5c06\u88ab\u4fd8!", "\u654c\u5c06\u9003\u7a9c!", "\u6211\u65b9\u6b66\u5c06\u5df2\u64a4\u9000!"
    };

    /**
     * This table has three entries, toggleNames has two and levelNames has five. An index outside
     * a table's length throws ArrayIndexOutOfBoundsException.
     */
    public static final String[] audioOptionNames = {
            "\u97f3\u4e50", "\u97f3\u6548", "\u97f3\u91cf"
    };

    public static final String[] toggleNames = {
            "\u5f00\u542f", "\u5173\u95ed"
    };

    public static final String[] levelNames = {
            "\u5fae", "\u4f4e", "\u4e2d", "\u9ad8", "\u5f3a"
    };

    /**
     * Holds 16 entries, the same count as stratagemNames, so an index 0 to 15 is valid in both.
     * Adding an entry to one array without the other breaks that equal length.
     */
    public static final String[] stratagemDescriptions = {
            "\u7528\u4e8e\u5e73\u539f,\u6811\u6797\u7684\u654c\u519b.\u9700\u673a\u52a8\u529b:6",
            "\u7528\u4e8e\u5c71\u5730,\u6811\u6797\u7684\u654c\u519b.\u51cf\u5c11\u654c\u5c06\u7684\u4f53\u529b.\u9700\u673a\u52a8\u529b:5",
            "\u7528\u4e8e\u5c71\u5730,\u6811\u6797\u7684\u654c\u519b,\u9650\u5236\u654c\u519b\u79fb\u52a8.\u9700\u673a\u52a8\u529b:6",
            "\u7528\u4e8e\u5c71\u5730,\u6811\u6797\u7684\u654c\u519b,\u6b66\u529b\u4f4e\u7684\u6b66\u5c06\u4f7f\u7528\u6548\u679c\u4e0d\u597d.\u9700\u673a\u52a8\u529b:6",
            "\u7528\u4e8e\u6c34\u4e2d\u7684\u654c\u519b.\u9700\u673a\u52a8\u529b:7",
            "\u7528\u4e8e\u4e3b\u5c06,\u51cf\u5c11\u519b\u7cae.\u9700\u673a\u52a8\u529b:8",
            "\u7528\u4e8e\u4e24\u652f\u4ee5\u4e0a\u76f8\u90bb\u7684\u654c\u519b,\u800c\u4e14\u4e00\u652f\u5fc5\u987b\u5728\u5c71\u5730,\u6211\u519b\u5fc5\u987b\u4e0e\u5c71\u5730\u519b\u76f8\u90bb.\u9700\u673a\u52a8\u529b:8",
            "\u7528\u4e8e\u57ce\u4e2d\u7684\u654c\u519b,\u4f46\u5fc5\u987b\u4e0e\u654c\u519b\u76f8\u90bb.\u9700\u673a\u52a8\u529b:8",
            "\u7b3c\u7edc\u654c\u519b\u4e2d\u5fe0\u8bda\u4f4e\u7684\u6b66\u5c06.\u9700\u673a\u52a8\u529b:10",
            "\u6211\u519b\u5728\u5c71\u5730\u6216\u57ce\u4e2d,\u654c\u519b\u76f8\u90bb.\u6740\u4f24\u654c\u5175,\u51cf\u5c11\u654c\u5c06\u4f53\u529b.\u9700\u673a\u52a8\u529b:10",
            "\u7528\u4e8e\u4e24\u652f\u4ee5\u4e0a\u7684\u76f8\u90bb\u654c\u519b,\u800c\u4e14\u4e00\u652f\u5fc5\u987b\u5728\u6c34\u4e2d.\u9650\u5236\u590d\u6570\u654c\u519b\u7684\u884c\u52a8.\u9700\u673a\u52a8\u529b:10",
            "\u6211\u519b\u5728\u6811\u6797\u4e2d,\u65bd\u7528\u6b64\u8ba1,\u6211\u519b\u81ea\u635f100\u5175,\u4f46\u5982\u679c\u654c\u519b\u8fdb\u5165\u6b64\u6811\u6797,\u5219\u4f24\u4ea1\u60e8\u91cd.\u9700\u673a\u52a8\u529b:10",
            "\u7528\u4e8e\u4e24\u652f\u4ee5\u4e0a\u76f8\u90bb\u7684\u654c\u519b,\u800c\u4e14\u4e00\u652f\u5fc5\u987b\u5728\u6c34\u4e2d.\u9700\u673a\u52a8\u529b:12",
            "\u9002\u7528\u4e8e\u5b88\u57ce,\u5bf9\u654c\u519b\u9020\u6210\u5927\u4f24\u5bb3.\u9700\u673a\u52a8\u529b:10",
            "\u7528\u4e8e\u4e24\u652f\u4ee5\u4e0a\u76f8\u90bb\u7684\u654c\u519b,\u800c\u4e14\u4e00\u652f\u5728\u5e73\u539f\u6216\u6811\u6797.\u9700\u673a\u52a8\u529b:12",
            "\u7528\u4e8e\u5c71\u5730,\u6811\u6797,\u5e73\u539f\u7684\u654c\u519b.\u9650\u5236\u654c\u519b\u79fb\u52a8,\u4e14\u65e5\u51cf100\u5175.\u9700\u673a\u52a8\u529b:10"
    };

    /**
     * Six entries, one for each index that tacticNames accepts.
     */
    public static final String[] strategyDescriptions = {
            "\u9650\u5236\u654c\u5c06\u884c\u52a8.\u8017\u8d393\u4e2a\u8ba1\u7b56\u70b9",
            "\u5411\u654c\u5c06\u53d1\u51fa\u5355\u6311\u9080\u8bf7.\u8017\u8d395\u4e2a\u8ba1\u7b56\u70b9",
            "\u7bad\u624b\u5c04\u7a0b\u589e\u52a0.\u8017\u8d397\u4e2a\u8ba1\u7b56\u70b9",
            "\u5168\u519b\u653b\u51fb\u529b\u589e\u52a0.\u8017\u8d398\u4e2a\u8ba1\u7b56\u70b9",
            "\u7bad\u624b\u653b\u51fb\u529b\u5927\u5927\u589e\u52a0.\u8017\u8d3910\u4e2a\u8ba1\u7b56\u70b9",
            "\u5229\u7528\u706b\u5668\u653b\u51fb\u654c\u519b.\u8017\u8d3912\u4e2a\u8ba1\u7b56\u70b9"
    };

    /**
     * Five entries, valid indices 0 to 4.
     */
    public static final String[] equipmentNames = {
            "\u83b7\u5f97\u5175\u5668 \u9752\u91ed\u5251", "\u83b7\u5f97\u9632\u5177 \u9f99\u9cde\u5b9d\u94e0",
            "\u83b7\u5f97\u5175\u5668 \u501a\u5929\u5251", "\u83b7\u5f97\u5175\u5668 \u4e03\u661f\u5251",
            "\u83b7\u5f97\u5175\u5668 \u9f99\u7259\u5200"
    };

    /**
     * This message and the six prompts below it are plain static Strings, not final. Assigning one
     * changes the text that every later reader sees.
     */
    public static String surrenderDeniedMessage = "\u541b\u4e3b\u4e0d\u80fd\u6295\u964d!";
    public static String selectHeirPrompt = "\u8bf7\u9009\u62e9\u7ee7\u4f4d\u541b\u4e3b";
    public static String selectRecruitPrompt = "\u8bf7\u9009\u62e9\u767b\u7528\u6b66\u5c06";
    public static String createOfficerOption = "\u9009\u62e9\u81ea\u5efa\u6b66\u5c06";
    public static String appointCustomLordOption = "\u4efb\u547d\u81ea\u5efa\u541b\u4e3b";
    public static String deleteCustomOfficerOption = "\u5220\u9664\u81ea\u5efa\u6b66\u5c06";
    public static String selectEmptyCityPrompt = "\u9009\u62e9\u4e00\u4e2a\u7a7a\u57ce\u5efa\u90fd";

    /**
     * Three entries, each wrapped in parentheses, valid indices 0 to 2.
     */
    public static final String[] versionSuffixes = {
            "(\u7f51)", "(\u672c)", "(\u4e34)"
    };

    /**
     * Returns null instead of a label whenever checkValueA differs from SplashCanvas.table[14], so
     * callers must handle a null result. The comparison reads both values on every call, so
     * reassigning either one changes the outcome.
     */
    public static final String formatDayLabel(int day) {
        // Integrity check against the shared check table
        if (checkValueA != SplashCanvas.table[14]) {
            return null;
        }
        // StringBuffer appends the day in decimal between two fixed characters, with no range
        // check. For day 12 the result is the first character, then "12", then the second
        // character. A negative day such as -3 keeps its minus sign, and 0 gives "0".
        return new StringBuffer("\u7b2c").append(day).append("\u65e5").toString();
    }
}
