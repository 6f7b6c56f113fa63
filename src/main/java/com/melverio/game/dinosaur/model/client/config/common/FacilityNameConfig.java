/*
 * Holds a fixed table of display names for facility ids, in English singular and plural, Chinese
 * and Korean, and resolves an id to the string for the current locale. The table is built once as
 * a static array and handed to the generic text-config base through internalItems. getText walks
 * the items through the inherited first and next calls and picks a column from the global
 * Configs.sLocale. Only the English branch honors the plural flag, and an unknown id or a locale
 * outside 1 to 3 yields null.
 */
package com.melverio.game.dinosaur.model.client.config.common;

import com.melverio.game.dinosaur.model.client.config.ATextConfig;
import com.melverio.game.global.Configs;

import java.util.HashMap;

/**
 * Binds the generic text-config base to FacilityNameConfigItem, so first and next hand back that
 * type directly and getText can read the plural field without a cast.
 */
public class FacilityNameConfig extends ATextConfig<FacilityNameConfig.FacilityNameConfigItem> {

    /**
     * Extends the shared text item with one extra column, the English plural form; the other
     * language columns are set through the parent constructor.
     */
    public static class FacilityNameConfigItem extends ATextConfigItem {
        /**
         * English only; it is sometimes identical to en_us, as for ids 1010 and 1056, so callers
         * cannot tell plural from singular by comparing the two.
         */
        public final String plural;

        /**
         * Arguments run id, singular, plural, Chinese, Korean, but the parent call is id, en_us,
         * zh_cn, ko. A row written in the parent's order would put a translation into the plural
         * slot without any error.
         */
        protected FacilityNameConfigItem(int configId, String en_us,
                String plural, String zh_cn, String ko) {
            super(configId, en_us, zh_cn, ko);
            this.plural = plural;
        }

        /**
         * Builds an item from a keyed map: the parent reads its own keys first, then plural is
         * taken from the same map.
         */
        protected FacilityNameConfigItem(HashMap<String, String> values) {
            super(values);
            // HashMap.get returns null for an absent key, so a map without a plural entry leaves
            // plural null, and getText would then return null for plural English.
            this.plural = values.get("plural");
        }
    }

    /**
     * Ids are sparse and grouped (2 to 6, 101 to 106, 1001 upward, 10001 upward), so an id is
     * never an array index and lookup is a linear search on configId. Ids 1033 and 1050 carry the
     * same Chinese and Korean text but remain separate entries.
     */
    private static final FacilityNameConfigItem[] _items = new FacilityNameConfigItem[] {
            new FacilityNameConfigItem(2, "Mine", "Mines", "矿山","광산"),
            new FacilityNameConfigItem(4, "Stone Quarry", "Stone Quarries", "石工所","석공소"),
            new FacilityNameConfigItem(5, "Pasture", "Pastures", "草料场", "여물농장"),
            new FacilityNameConfigItem(6, "Meathouse", "Meathouses", "肉铺", "고기점포"),
            new FacilityNameConfigItem(101, "Pantheon", "Pantheons", "万神殿", "판테온"),
            new FacilityNameConfigItem(102, "Youth Fountain", "Youth Fountains", "青春泉", "청춘샘"),
            new FacilityNameConfigItem(103, "Cerro Rico", "Cerro Rico", "富饶山", "세로리코산"),
            new FacilityNameConfigItem(104, "Hanging Garden", "Hanging Gardens", "空中花园", "공중화원"),
            new FacilityNameConfigItem(105, "Stonehenge", "Stonehenges", "巨石阵", "스톤헨지"),
            new FacilityNameConfigItem(106, "Babylon Tower", "Babylon Towers", "通天塔", "바빌론탑"),
            new FacilityNameConfigItem(1001, "Dead Tree", "Dead Trees", "枯树", "고목"),
            new FacilityNameConfigItem(1002, "Stone Pile", "Stone Piles", "石堆", "퇴석"),
            new FacilityNameConfigItem(1003, "Tree Stump", "Tree Stumps", "树桩", "나무 그루터기"),
            new FacilityNameConfigItem(1004, "Tree Stump Mass", "Tree Stump Masses", "树桩堆", "나무 그루무더기"),
            new FacilityNameConfigItem(1005, "Thorny Fern", "Thorny Ferns", "带刺蕨类", "가시달린 양치류"),
            new FacilityNameConfigItem(1006, "Torch", "Torches", "小火把", "작은 횃불"),
            new FacilityNameConfigItem(1007, "Rock", "Rocks", "大石头", "큰 돌"),
            new FacilityNameConfigItem(1008, "Bonfire", "Bonfires", "火堆", "불더미"),
            new FacilityNameConfigItem(1009, "Well", "Wells", "水井", "우물"),
            new FacilityNameConfigItem(1010, "Tumbleweed", "Tumbleweed", "风滚草", "풍곤초"),
            new FacilityNameConfigItem(1011, "Red Palm Tree", "Red Palm Trees", "红葵树", "붉은 해바라기 나무"),
            new FacilityNameConfigItem(1012, "Green Palm Tree", "Green Palm Trees", "绿葵树", "그린 해바라기 나무"),
            new FacilityNameConfigItem(1013, "Green Fern Bush", "Green Fern Bushes", "绿蕨丛", "녹색 고사리 덤불"),
            new FacilityNameConfigItem(1014, "Yellow Fern Bush", "Yellow Fern Bushes", "黄蕨丛", "노란색 고사리 덤불"),
            new FacilityNameConfigItem(1015, "Tall Bracken Tree", "Tall Bracken Trees", "高羊齿树", "높은 양치 나무"),
            new FacilityNameConfigItem(1016, "Short Bracken Tree", "Short Bracken Trees", "低羊齿树", "낮은 양치 나무"),
            new FacilityNameConfigItem(1017, "Fur Flag", "Fur Flags", "兽皮旗", "짐승가죽 깃발"),
            new FacilityNameConfigItem(1018, "Stone Statue", "Stone Statues", "石像", "석상"),
            new FacilityNameConfigItem(1019, "Spear Totem", "Spear Totems", "石矛图腾", "돌창 토템"),
            new FacilityNameConfigItem(1020, "Rafflesia", "Rafflesia", "霸王花", "패왕화"),
            new FacilityNameConfigItem(1021, "Baobab", "Baobabs", "猴面包树", "바오밥 나무"),
            new FacilityNameConfigItem(1022, "Bone Totem", "Bone Totems", "兽骨图腾", "짐승 뼈 토템"),
            new FacilityNameConfigItem(1023, "Clan Warflag", "Clan Warflags", "氏族战旗", "씨족 전기"),
            new FacilityNameConfigItem(1024, "Obelisk", "Obelisks", "方尖碑", "오벨리스크"),
            new FacilityNameConfigItem(1025, "Horn", "Horns", "号角", "호각"),
            new FacilityNameConfigItem(1026, "Spore Fern", "Spore Ferns", "孢子蕨类", "포자 고사리류"),
            new FacilityNameConfigItem(1027, "War Drum", "War Drums", "战鼓", "전고"),
            new FacilityNameConfigItem(1028, "Totem Pole", "Totem Poles", "图腾柱", "토템 기둥"),
            new FacilityNameConfigItem(1029, "Tribe Hero Statue", "Tribe Hero Statues", "部落英雄雕像", "부락 영웅 조각상"),
            new FacilityNameConfigItem(1030, "Island Statue", "Island Statues", "海岛石像", "섬 석상"),
            new FacilityNameConfigItem(1031, "Sun Stone Relief", "Sun Stone Reliefs", "太阳浮雕", "태양 부조"),
            new FacilityNameConfigItem(1032, "Observatory", "Observatories", "瞭望台", "전망대"),
            new FacilityNameConfigItem(1033, "Dinosaur Skeleton", "Dinosaur Skeletons", "龙骨", "용골"),
            new FacilityNameConfigItem(1034, "Sun Pyramid", "Sun Pyramids", "太阳金字塔", "태양 금자탑"),
            new FacilityNameConfigItem(1035, "Sun umbrella", "Sun umbrellas", "太阳伞", "양산"),
            new FacilityNameConfigItem(1036, "Seafood banquet", "Seafood banquets", "海鲜大餐", "해산물 요리"),
            new FacilityNameConfigItem(1037, "August Sculpture", "August Sculptures", "八月雕塑", "8월 조각"),
            new FacilityNameConfigItem(1038, "Holiday cabin", "Holiday cabins", "度假小屋", "휴가 룸"),
            new FacilityNameConfigItem(1039, "Sand castle", "Sand castles", "沙雕城堡", "모래조각 성루"),
            new FacilityNameConfigItem(1040, "Holy Flame", "Holy Flames", "圣火", "성화"),
            new FacilityNameConfigItem(1041, "Three Rings Statue", "Three Rings Statues", "三环石雕", "삼환 석조"),
            new FacilityNameConfigItem(1042, "Champion Statue", "Champion Statues", "冠军雕塑", "챔피언 조각"),
            new FacilityNameConfigItem(1043, "Podium", "Podiums", "颁奖台", "시상대"),
            new FacilityNameConfigItem(1044, "Sports Field", "Sports Fields", "田径场", "스포츠 필드"),
            new FacilityNameConfigItem(1045, "Statue of Bacchus", "Statues of Bacchus", "酒神像", "주신상"),
            new FacilityNameConfigItem(1046, "Grape trellis", "Grape trellises", "葡萄架", "포도나무 시렁"),
            new FacilityNameConfigItem(1047, "Wine fountain", "Wine fountains", "美酒喷泉", "미주 분수"),
            new FacilityNameConfigItem(1048, "Wine table", "Wine tables", "酒桌", "술상"),
            new FacilityNameConfigItem(1049, "Wine cart", "Wine carts", "运酒车", "술 운송 차량"),
            new FacilityNameConfigItem(1050, "Dragon skeleton", "Dragon skeletons", "龙骨", "용골"),
            new FacilityNameConfigItem(1051, "Sun stone", "Sun stone", "太阳石", "태양석"),
            new FacilityNameConfigItem(1052, "Anchor of Glory", "Anchors of Glory", "胜利之锚", "승리의 닻"),
            new FacilityNameConfigItem(1053, "Treasure of Pirates", "Treasures of Pirates", "海贼宝藏", "해적의 보물"),
            new FacilityNameConfigItem(1054, "Lighthouse", "Lighthouses", "警戒灯塔", "경계 등대"),
            new FacilityNameConfigItem(1055, "Mermaid", "Mermaids", "美人鱼", "미인어"),
            new FacilityNameConfigItem(1056, "The Sun", "The Sun", "太阳号", "태양호"),
            new FacilityNameConfigItem(1057, "Spear Hunter", "Spear Hunters", "长矛猎手", "장창사냥꾼"),
            new FacilityNameConfigItem(1058, "Adam the Flying Axe", "Adam the Flying Axe", "飞斧亚当", "날도끼 아담"),
            new FacilityNameConfigItem(1059, "Shield Guard", "Shield Guards", "神盾护卫", "신방패 무사"),
            new FacilityNameConfigItem(1060, "Great Hammer Chief", "Great Hammer Chief", "巨锤酋长", "큰햄머 추장"),
            new FacilityNameConfigItem(1061, "Black Wing", "Black Wings", "黑翼勇士", "검은 날개 용사"),
            new FacilityNameConfigItem(1062, "Magic Broom", "Magic Brooms", "魔法扫帚", "마법 빗자루"),
            new FacilityNameConfigItem(1063, "Scarecrow Dean", "Scarecrow Dean", "稻草人迪恩", "허수아비 디언"),
            new FacilityNameConfigItem(1064, "Pumpkin Lantern", "Pumpkin Lanterns", "南瓜灯", "호박등"),
            new FacilityNameConfigItem(1065, "Bob in the box", "Bob in the box", "宝箱怪鲍勃", "보상자 괴밥"),
            new FacilityNameConfigItem(1066, "Marked Tombstone", "Marked Tombstones", "爪痕墓碑", "조흔 묘비"),
            new FacilityNameConfigItem(1067, "Vampires' Coffin", "Vampires' Coffins", "吸血鬼棺木", "흡혈귀 관"),
            new FacilityNameConfigItem(1068, "Evil Tree", "Evil Trees", "鬼怪树", "요괴나무"),
            new FacilityNameConfigItem(1069, "The Death", "The Death", "死神", "죽음의 신"),
            new FacilityNameConfigItem(1070, "Black Swordsman", "Black Swordsman", "黑衣怪客", "흑의괴객"),
            new FacilityNameConfigItem(1071, "Halloween Candy", "Halloween Candies", "万圣节糖果袋", "할로윈 사탕"),
            new FacilityNameConfigItem(1072, "Coward Polly", "Coward Polly", "胆小鬼波莉", "겁쟁이 폴리"),
            new FacilityNameConfigItem(1073, "Halloween Castle", "Halloween Castles", "万圣节古堡", "할로윈 성보"),
            new FacilityNameConfigItem(1074, "Ghost Ship", "Ghost Ships", "幽灵船", "유령선"),
            new FacilityNameConfigItem(10001, "Prey Fences", "Prey Fences", "掠食围栏", "포식울타리"),
            new FacilityNameConfigItem(10002, "Misery Cage", "Misery Cages", "痛苦牢笼", "고통케이지"),
            new FacilityNameConfigItem(10003, "Terror Swamp", "Terror Swamps", "恐怖沼泽", "공포소택지"),
            new FacilityNameConfigItem(10004, "Storm Cliff", "Storm Cliffs", "风暴峭壁", "스톰 클리프"),
            new FacilityNameConfigItem(10005, "King's Fortress", "King's Fortresses", "霸王要塞", "패왕요새"),
            new FacilityNameConfigItem(10006, "Temple Of Thorn", "Temples Of Thorn", "荆棘圣殿", "가시나무 성전"),
            new FacilityNameConfigItem(10007, "Pileus Stonehouse", "Pileus Stonehouses", "菌盖石屋", "균모석옥을"),
            new FacilityNameConfigItem(10008, "Rain Tree House", "Rain Tree Houses", "雨声树屋", "레인트리하우스"),
            new FacilityNameConfigItem(10009, "Steelscale Lair", "Steelscale Lairs", "钢鳞之巢", "스틸스케일소굴"),
            new FacilityNameConfigItem(10010, "Aura Of War", "Auras Of War", "斗争之环", "전투반지"),
            new FacilityNameConfigItem(10011, "Blade Barrack", "Blade Barracks", "刀锋营寨", "블레이드 바락"),
            new FacilityNameConfigItem(10012, "Titan Castle", "Titan Castles", "泰坦堡垒", "타이탄 캐슬"),
            new FacilityNameConfigItem(10013, "Colossal Egg Nest", "Colossal Egg Nests", "巨蛋巢穴", "큰새둥지"),
            new FacilityNameConfigItem(10014, "Grass Sea Lairage", "Grass Sea Lairages", "草海兽栏", "초해수울타리"),
            new FacilityNameConfigItem(10015, "Sharp Claw Jungle", "Sharp Claw Jungles", "利爪丛林", "발톱정글"),
            new FacilityNameConfigItem(10016, "Roar Cave", "Roar Caves", "咆哮洞穴", "포효동굴"),
            new FacilityNameConfigItem(10017, "Mammoth Dome", "Mammoth Domes", "猛犸圆顶", "매머드돔"),
            new FacilityNameConfigItem(10018, "Creator's Throne", "Creator's Thrones", "造物者之座", "조물주보좌")
    };

    /**
     * Returns the name for configId in the active locale. For example, with sLocale 1,
     * getText(1006, true) gives "Torches" and getText(1006, false) gives "Torch". With sLocale 2,
     * both calls give the zh_cn value, because the flag is ignored there.
     */
    public final String getText(int configId, boolean plural) {
        // The loop relies on the inherited first and next and stops when next yields null. The
        // first item met with a matching id is the one returned, so iteration order decides the
        // result if two items ever share an id.
        for (FacilityNameConfig.FacilityNameConfigItem item = first(); item != null; item = next(item)) {
            if (item.configId == configId) {
                // The static locale is read at match time on every call. If sLocale is not 1, 2 or
                // 3, no branch returns and the scan simply continues, so even a known id ends in
                // null.
                if (Configs.sLocale == 1)
                    return plural ? item.plural : item.en_us;
                else if (Configs.sLocale == 2)
                    return item.zh_cn;
                else if (Configs.sLocale == 3)
                    return item.ko;
            }
        }
        // Reached for an unknown id, or for any id when the locale matches no branch; callers must
        // handle null.
        return null;
    }

    /**
     * Supplies the table to the base class.
     */
    @Override
    protected FacilityNameConfigItem[] internalItems() {
        // The same static array is returned on every call, not a copy.
        return _items;
    }

    /**
     * Returns the concrete item class as a runtime token, since erased generics do not carry the
     * type parameter at runtime.
     */
    @Override
    protected Class<FacilityNameConfigItem> getItemClass() {
        return FacilityNameConfigItem.class;
    }

}
