/*
 * Static configuration shared by the search screens: the dictionary folders derived from the
 * chosen volume, the character conversions applied on the way into and out of queries, and the
 * fixed index tables for browsing by pinyin, radical and stroke count. groupItems turns a groups
 * array and its items array into an ordered map, so each pair of arrays must stay index-aligned.
 * bishunItems is a single row of the counts 1 to 30, with no groups array. initDirs reads Prefs at
 * call time, so it must run after Prefs.init and again whenever main_dir changes.
 */
package com.ixtenia.lotsdict.util;

import android.app.Activity;

import com.github.houbb.opencc4j.util.ZhConverterUtil;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

public class AppConfig {
	/** The folder that holds the three .DAT files, ending with a slash; set by initDirs. */
	public static String dataDir = "";
	/** Scratch folder for the bundled archive while it is unpacked; set by initDirs. */
	public static String cacheDir = "";

	/**
	 * Points dataDir and cacheDir into the app's folder on the current "main_dir" and creates
	 * them.
	 */
	public static void initDirs() {
		// For main_dir V, dataDir becomes V/lotsdict/data/ and cacheDir becomes V/lotsdict/cache/.
		// Both keep these values until initDirs runs again.
		dataDir = DictPathUtils.getDictDir() + "data/";
		cacheDir = DictPathUtils.getDictDir() + "cache/";
		// mkdirs creates any missing parents and leaves existing folders alone. Its result is not
		// checked, so a folder that cannot be made shows up only when files are opened in it.
		new File(dataDir).mkdirs();
		new File(cacheDir).mkdirs();
	}

	/**
	 * The title bar sits under a translucent status bar only when the status bar's height is
	 * known; without it the bar is left opaque.
	 */
	public static boolean shouldDisableTransBar(Activity activity) {
		// getIdentifier looks the name up in the android package and returns 0 when there is no
		// match, so true means the translucent bar is disabled.
		return activity.getResources().getIdentifier("status_bar_height", "dimen", "android") == 0;
	}

	/**
	 * The dictionaries are stored in simplified characters, so a query typed in traditional ones
	 * is converted before it is searched.
	 */
	public static String convertForQuery(String text) {
		// A query typed in traditional characters is mapped to simplified before it reaches the
		// database; text that is already simplified, and Latin letters, pass through unchanged.
		return ZhConverterUtil.toSimple(text);
	}

	/**
	 * Text read from a dictionary, shown through the language setting.
	 */
	public static String convertFromDb(String text) {
		// Delegates to AppUtil.convertText, which reads the language setting on every call, so a
		// change applies to the next text shown.
		return AppUtil.convertText(text);
	}

	/**
	 * Pairs each group with its entries, in order: groups[i] → items[i].
	 */
	public static Map<String, String[]> groupItems(String[] groups, String[][] items) {
		// LinkedHashMap keeps insertion order, so the map iterates groups in the order listed (A,
		// B, C…), which keeps the browse index in sequence.
		Map<String, String[]> map = new LinkedHashMap<String, String[]>();
		// Loops over groups.length, so items needs at least that many rows or the call ends in
		// ArrayIndexOutOfBoundsException; extra rows are ignored. A repeated group name keeps its
		// first position but takes the later row.
		for (int i = 0; i < groups.length; i++) {
			map.put(groups[i], items[i]);
		}
		return map;
	}

	/** 拼音: initial letters; pinyinItems holds their toneless syllables (ü written v). */
	public static String[] pinyinGroups = { "A", "B", "C", "D", "E", "F", "G", "H", "J", "K",
			"L", "M", "N", "O", "P", "Q", "R", "S", "T", "W", "X", "Y", "Z" };

	/**
	 * Row i lists the syllables for pinyinGroups[i], so the two arrays must keep the same length
	 * and order. The 23 rows line up with the letters A to Z minus I, U and V, which no syllable
	 * begins with. Within a row the syllables run alphabetically, and syllables without a vowel
	 * letter, such as hm, m, n and ng, sit under their first letter.
	 */
	public static String[][] pinyinItems = {
			{ "a", "ai", "an", "ang", "ao" },
			{ "ba", "bai", "ban", "bang", "bao", "bei", "ben", "beng", "bi", "bian", "biao", "bie",
					"bin", "bing", "bo", "bu" },
			{ "ca", "cai", "can", "cang", "cao", "ce", "cen", "ceng", "cha", "chai", "chan",
					"chang", "chao", "che", "chen", "cheng", "chi", "chong", "chou", "chu", "chua",
					"chuai", "chuan", "chuang", "chui", "chun", "chuo", "ci", "cong", "cou", "cu",
					"cuan", "cui", "cun", "cuo" },
			{ "da", "dai", "dan", "dang", "dao", "de", "dei", "den", "deng", "di", "dia", "dian",
					"diao", "die", "ding", "diu", "dong", "dou", "du", "duan", "dui", "dun", "duo" },
			{ "e", "ei", "en", "eng", "er" },
			{ "fa", "fan", "fang", "fei", "fen", "feng", "fo", "fou", "fu" },
			{ "ga", "gai", "gan", "gang", "gao", "ge", "gei", "gen", "geng", "gong", "gou", "gu",
					"gua", "guai", "guan", "guang", "gui", "gun", "guo" },
			{ "ha", "hai", "han", "hang", "hao", "he", "hei", "hen", "heng", "hm", "hng", "hong",
					"hou", "hu", "hua", "huai", "huan", "huang", "hui", "hun", "huo" },
			{ "ji", "jia", "jian", "jiang", "jiao", "jie", "jin", "jing", "jiong", "jiu", "ju",
					"juan", "jue", "jun" },
			{ "ka", "kai", "kan", "kang", "kao", "ke", "kei", "ken", "keng", "kong", "kou", "ku",
					"kua", "kuai", "kuan", "kuang", "kui", "kun", "kuo" },
			{ "la", "lai", "lan", "lang", "lao", "le", "lei", "leng", "li", "lia", "lian", "liang",
					"liao", "lie", "lin", "ling", "liu", "lo", "long", "lou", "lu", "luan", "lun",
					"luo", "lv", "lve" },
			{ "m", "ma", "mai", "man", "mang", "mao", "me", "mei", "men", "meng", "mi", "mian",
					"miao", "mie", "min", "ming", "miu", "mo", "mou", "mu" },
			{ "n", "na", "nai", "nan", "nang", "nao", "ne", "nei", "nen", "neng", "ng", "ni",
					"nian", "niang", "niao", "nie", "nin", "ning", "niu", "nong", "nou", "nu",
					"nuan", "nuo", "nv", "nve" },
			{ "o", "ou" },
			{ "pa", "pai", "pan", "pang", "pao", "pei", "pen", "peng", "pi", "pian", "piao", "pie",
					"pin", "ping", "po", "pou", "pu" },
			{ "qi", "qia", "qian", "qiang", "qiao", "qie", "qin", "qing", "qiong", "qiu", "qu",
					"quan", "que", "qun" },
			{ "ran", "rang", "rao", "re", "ren", "reng", "ri", "rong", "rou", "ru", "rua", "ruan",
					"rui", "run", "ruo" },
			{ "sa", "sai", "san", "sang", "sao", "se", "sen", "seng", "sha", "shai", "shan",
					"shang", "shao", "she", "shei", "shen", "sheng", "shi", "shou", "shu", "shua",
					"shuai", "shuan", "shuang", "shui", "shun", "shuo", "si", "song", "sou", "su",
					"suan", "sui", "sun", "suo" },
			{ "ta", "tai", "tan", "tang", "tao", "te", "teng", "ti", "tian", "tiao", "tie", "ting",
					"tong", "tou", "tu", "tuan", "tui", "tun", "tuo" },
			{ "wa", "wai", "wan", "wang", "wei", "wen", "weng", "wo", "wu" },
			{ "xi", "xia", "xian", "xiang", "xiao", "xie", "xin", "xing", "xiong", "xiu", "xu",
					"xuan", "xue", "xun" },
			{ "ya", "yan", "yang", "yao", "ye", "yi", "yin", "ying", "yo", "yong", "you", "yu",
					"yuan", "yue", "yun" },
			{ "za", "zai", "zan", "zang", "zao", "ze", "zei", "zen", "zeng", "zha", "zhai", "zhan",
					"zhang", "zhao", "zhe", "zhei", "zhen", "zheng", "zhi", "zhong", "zhou", "zhu",
					"zhua", "zhuai", "zhuan", "zhuang", "zhui", "zhun", "zhuo", "zi", "zong", "zou",
					"zu", "zuan", "zui", "zun", "zuo" } };

	/** 部首: stroke counts; bushouItems holds the radicals (with their side forms) of each. */
	public static String[] bushouGroups = { "1", "2", "3", "4", "5", "6", "7", "8", "9", "10",
			"11", "12", "13", "14", "17" };

	/**
	 * Row i holds the radicals for bushouGroups[i]. There is no row for 15 or 16 strokes, so the 鼻
	 * row is followed directly by the 17-stroke 龠 row, and past that point a row's index is no
	 * longer its stroke count minus one. Side forms sit in the row of their own stroke count: 氵 is
	 * in the 3-stroke row while 水 is in the 4-stroke row.
	 */
	public static String[][] bushouItems = {
			{ "一", "丨", "丿", "丶", "乙" },
			{ "二", "十", "厂", "匚", "卜", "冂", "八", "人", "亻", "勹", "儿", "匕", "几", "亠", "冫",
					"冖", "讠", "凵", "卩", "阝", "刀", "刂", "力", "又", "厶", "廴" },
			{ "干", "工", "土", "士", "扌", "艹", "寸", "廾", "大", "尢", "弋", "小", "口", "囗", "山",
					"巾", "彳", "彡", "犭", "夕", "夂", "饣", "丬", "广", "门", "氵", "忄", "宀", "辶",
					"彐", "尸", "己", "弓", "子", "女", "飞", "马", "纟", "幺", "巛" },
			{ "王", "无", "韦", "木", "支", "犬", "歹", "车", "牙", "戈", "比", "瓦", "止", "攴", "攵",
					"日", "贝", "水", "见", "牛", "牜", "手", "毛", "气", "长", "父", "爫", "片", "斤",
					"爪", "月", "氏", "欠", "风", "殳", "文", "方", "火", "灬", "斗", "户", "礻", "心",
					"毋" },
			{ "玉", "示", "甘", "石", "龙", "业", "目", "田", "罒", "皿", "钅", "生", "矢", "禾", "白",
					"瓜", "用", "鸟", "疒", "立", "穴", "衤", "疋", "皮", "癶", "矛", "母" },
			{ "耒", "老", "耳", "臣", "西", "覀", "而", "页", "至", "虍", "虫", "肉", "缶", "舌", "竹",
					"臼", "自", "血", "舟", "色", "齐", "衣", "羊", "米", "聿", "艮", "羽", "糸" },
			{ "麦", "走", "赤", "豆", "酉", "辰", "豕", "卤", "里", "足", "邑", "身", "釆", "谷", "豸",
					"龟", "角", "言", "辛" },
			{ "青", "其", "雨", "齿", "黾", "隹", "阜", "金", "鱼", "隶", "非" },
			{ "革", "面", "韭", "骨", "香", "鬼", "食", "音", "首" },
			{ "髟", "鬲", "鬥", "高" },
			{ "黄", "麻", "鹿" },
			{ "鼎", "黑", "黍" },
			{ "鼓", "鼠" },
			{ "鼻" },
			{ "龠" } };

	/** 笔画: the stroke counts, one group. */
	public static String[][] bishunItems = {
			{ "1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12", "13", "14", "15",
					"16", "17", "18", "19", "20", "21", "22", "23", "24", "25", "26", "27", "28",
					"29", "30" } };
}
