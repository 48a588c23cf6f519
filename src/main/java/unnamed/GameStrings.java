/*
 * Holds the game's fixed Chinese display text as static arrays and strings, plus one helper that
 * formats a day counter. Several arrays pair up by position: tacticNames with tacticDescriptions
 * (16 entries each) and skillNames with skillSuffixes and strategyDescriptions (6 entries each).
 * Adding or removing an entry in one of them needs the same change in its partners to keep indexes
 * aligned.
 */
package unnamed;

public final class GameStrings {
    /**
     * 37 entries: index 0 is an empty string and the 36 names follow, so the first name is at
     * index 1 and the last at index 36.
     */
    public static final String[] cityNames = new String[]{
		"","西平","云南","武威","成都","天水","梓桐","建宁",
		"江州","汉中","长安","零陵","上庸","洛阳","襄阳","江陵",
		"桂阳","晋阳","长沙","陈留","邺城","江夏","北平","寿春",
		"豫章","濮阳","淮南","庐江","平原","襄平","徐州","建业",
		"北海","山越","广陵","会稽","\u8351\u5dde"};
    /**
     * Six groups of four labels, read with two indexes: [2][3] gives the fourth label of the third
     * group.
     */
    public static final String[][] commandGroups = {
        {"移动", "战争", "征兵", "输送"},
        {"搜索", "登用", "奖赏", "任命"},
        {"开垦", "劝商", "治水", "巡查"},
        {"同盟", "离间", "招揽", "情报"},
        {"金粮", "武器", "学院", "医馆"},
        {"存储", "读取", "环境", "退出"}
    };
    public static final String[] huntMessages = {
        "一无所获!", "征得粮草:", "获得黄金", "偶遇贤才", "寻得宝物."};
    /**
     * Rows differ in length: the fourth row has eight entries and the others five, so a column
     * index above 4 is only valid in that row. Empty strings pad the first two rows out to five.
     */
    public static final String[][] resultMessages = {
        {"末将即刻出发!", "无目标城池!", "誓死拿下敌军城池!", "", ""},
        {"成功结盟", "同盟失败", "", "", ""},
        {"登用成功", "登用失败", "武将的忠诚度提高!", " 吾誓与此城同命!", "此城乃君主治所!"},
        {"本城农业水平提高了!", "城市的经济迅猛发展!", "此城田土广辟", "本城抗灾能力提高", "城市秩序更加稳定", "此城人民丰赡", "此城无惧水旱", "此城户口殷盛"},
        {"交易成功","成功购得武器","马匹","武将智力得到提高","体力恢复了"},
        {"离间失败", "离间成功", "招揽失败", "招揽成功", "破坏"}
    };
    public static final String[] tacticNames = {
        "火计",
        "陷阱",
        "虚兵",
        "要击",
        "乱水",
        "火箭",
        "共杀",
        "伪击转杀",
        "笼络",
        "落石",
        "连环",
        "十面埋伏",
        "水攻",
        "连弩",
        "劫火",
        "奇门遁甲"};
    public static final String[] formationNames = {
        "前进", "待机", "撤退", "包围", "计策"};
    /**
     * Index 0 is empty, as in cityNames, so the three names sit at indexes 1 to 3.
     */
    public static final String[] troopTypeNames = {"", "平军", "水军", "山军"};
    public static final String[] sideNames = {"左", "右"};
    public static final String[] directionNames = {"上", "下"};
    /**
     * Unlike most arrays here, this one and the prompt strings below are not final, so they can be
     * reassigned at run time.
     */
    public static String[] storyTexts = {
        " 经过多年征战,终于实现了宇内混一!",
        " 势力被消灭了,全国局势仍处于混乱之中...",
    };
    public static final String[] skillNames = {
        "咒缚",
        "挑战",
        "连弩",
        "呐喊",
        "火矢",
        "爆炎"};
    /**
     * Same length as skillNames; entries 0 and 2 are a single space rather than a character.
     */
    public static final String[] skillSuffixes = {
        " ", "咒", " ", "弩", "士", "火"};
    public static final String[] battleMessages = {
        "", "击毙敌将!", "我方武将阵亡!", "擒获敌将!",
        "我方武将被俘!", "敌将逃窜!", "我方武将已撤退!"};
    public static final String[] soundOptions = {"音乐", "音效", "音量"};
    public static final String[] toggleOptions = {"开启", "关闭"};
    public static final String[] levelNames = {"微", "低", "中", "高", "强"};
    /**
     * Sixteen entries, one per tacticNames slot; each ends with the mobility cost the tactic
     * needs.
     */
    public static final String[] tacticDescriptions = {
        "用于平原,树林的敌军.需机动力:6",
        "用于山地,树林的敌军.减少敌将的体力.需机动力:5",
        "用于山地,树林的敌军,限制敌军移动.需机动力:6",
        "用于山地,树林的敌军,武力低的武将使用效果不好.需机动力:6",
        "用于水中的敌军.需机动力:7",
        "用于主将,减少军粮.需机动力:8",
        "用于两支以上相邻的敌军,而且一支必须在山地,我军必须与山地军相邻.需机动力:8",
        "用于城中的敌军,但必须与敌军相邻.需机动力:8",
        "笼络敌军中忠诚低的武将.需机动力:10",
        "我军在山地或城中,敌军相邻.杀伤敌兵,减少敌将体力.需机动力:10",
        "用于两支以上的相邻敌军,而且一支必须在水中.限制复数敌军的行动.需机动力:10",
        "我军在树林中,施用此计,我军自损100兵,但如果敌军进入此树林,则伤亡惨重.需机动力:10",
        "用于两支以上相邻的敌军,而且一支必须在水中.需机动力:12",
        "适用于守城,对敌军造成大伤害.需机动力:10",
        "用于两支以上相邻的敌军,而且一支在平原或树林.需机动力:12",
        "用于山地,树林,平原的敌军.限制敌军移动,且日减100兵.需机动力:10"
    };
    /**
     * Six entries, the same count as skillNames; each ends with its strategy-point cost.
     */
    public static final String[] strategyDescriptions = {
        "限制敌将行动.耗费3个计策点",
        "向敌将发出单挑邀请.耗费5个计策点",
        "箭手射程增加.耗费7个计策点",
        "全军攻击力增加.耗费8个计策点",
        "箭手攻击力大大增加.耗费10个计策点",
        "利用火器攻击敌军.耗费12个计策点"
    };
    public static final String[] itemNames = {
        "获得兵器 青釭剑",
        "获得防具 龙鳞宝铠",
        "获得兵器 倚天剑",
        "获得兵器 七星剑",
        "获得兵器 龙牙刀"
    };
    public static String surrenderWarning = "君主不能投降!";
    public static String selectSuccessorPrompt = "请选择继位君主";
    public static String selectRecruitPrompt = "请选择登用武将";
    public static String createGeneralPrompt = "选择自建武将";
    public static String appointCustomLordPrompt = "任命自建君主";
    public static String deleteGeneralPrompt = "删除自建武将";
    public static String chooseCityPrompt = "选择一个空城建都";
    public static final String[] sourceTags = {"(网)", "(本)", "(临)"};
    
    /**
     * Wraps the number between 第 and 日, so formatDay(3) gives 第3日; there is no range check, so 0
     * or negative values appear as written.
     */
    public static final String formatDay(final int n) {
        return "第" + n + "日";
    }
}
