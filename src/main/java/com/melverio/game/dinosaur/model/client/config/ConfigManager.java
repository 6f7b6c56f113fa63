/*
 * Builds one process-wide holder for every game configuration table, plus shop tab listings and a
 * dinosaur order derived from some of those tables. On the first getInstance call, the nested
 * holder class constructs the manager. The field initializers create and load each table by
 * reflection. The constructor then derives id lists for the shop tabs, ordered by indexInShop, and
 * an array of dinosaur ids ordered by unlock level. After construction nothing is rebuilt, and the
 * getters hand the same objects to every caller.
 */
package com.melverio.game.dinosaur.model.client.config;

import com.melverio.game.dinosaur.model.client.config.campaign.CampaignConfig;
import com.melverio.game.dinosaur.model.client.config.campaign.CampaignEquipmentEffectConfig;
import com.melverio.game.dinosaur.model.client.config.campaign.CampaignGridConfig;
import com.melverio.game.dinosaur.model.client.config.campaign.CampaignNameConfig;
import com.melverio.game.dinosaur.model.client.config.campaign.ChallengeBossConfig;
import com.melverio.game.dinosaur.model.client.config.campaign.ChestConfig;
import com.melverio.game.dinosaur.model.client.config.campaign.EliteBattleConfig;
import com.melverio.game.dinosaur.model.client.config.campaign.EnemyNameConfig;
import com.melverio.game.dinosaur.model.client.config.campaign.RandomBattleConfig;
import com.melverio.game.dinosaur.model.client.config.common.DinosaurConfig;
import com.melverio.game.dinosaur.model.client.config.common.DinosaurNameConfig;
import com.melverio.game.dinosaur.model.client.config.common.DinosaurUpgradeConfig;
import com.melverio.game.dinosaur.model.client.config.common.FacilityConfig;
import com.melverio.game.dinosaur.model.client.config.common.FacilityConfig.FacilityConfigItem;
import com.melverio.game.dinosaur.model.client.config.common.FacilityConstructConfig;
import com.melverio.game.dinosaur.model.client.config.common.FacilityConstructConfig.FacilityConstructConfigItem;
import com.melverio.game.dinosaur.model.client.config.common.FacilityCountLimitConfig;
import com.melverio.game.dinosaur.model.client.config.common.FacilityNameConfig;
import com.melverio.game.dinosaur.model.client.config.common.FacilityOutputConfig;
import com.melverio.game.dinosaur.model.client.config.common.MapUnlockBattleConfig;
import com.melverio.game.dinosaur.model.client.config.common.MapUnlockInfoConfig;
import com.melverio.game.dinosaur.model.client.config.common.ResourcePurchaseConfig;
import com.melverio.game.dinosaur.model.client.config.common.ResourcePurchaseConfig.ResourcePurchaseConfigItem;
import com.melverio.game.dinosaur.model.client.config.common.UserLevelConfig;
import com.melverio.game.dinosaur.model.client.config.equipment.BasicAbilityTextFormatConfig;
import com.melverio.game.dinosaur.model.client.config.equipment.EquipmentFixedConfig;
import com.melverio.game.dinosaur.model.client.config.equipment.EquipmentNameBasicAccessoriesConfig;
import com.melverio.game.dinosaur.model.client.config.equipment.EquipmentNameBasicArmorConfig;
import com.melverio.game.dinosaur.model.client.config.equipment.EquipmentNameBasicBootsConfig;
import com.melverio.game.dinosaur.model.client.config.equipment.EquipmentNameBasicGlovesConfig;
import com.melverio.game.dinosaur.model.client.config.equipment.EquipmentNameBasicHelmConfig;
import com.melverio.game.dinosaur.model.client.config.equipment.EquipmentNameBasicWeaponConfig;
import com.melverio.game.dinosaur.model.client.config.equipment.EquipmentNameFixedConfig;
import com.melverio.game.dinosaur.model.client.config.equipment.EquipmentNameQualityConfig;
import com.melverio.game.dinosaur.model.client.config.equipment.EquipmentNameSpecialConfig;
import com.melverio.game.dinosaur.model.client.config.equipment.EquipmentPriceConfig;
import com.melverio.game.dinosaur.model.client.config.equipment.EquipmentRandomConfig;
import com.melverio.game.dinosaur.model.client.config.equipment.EquipmentSuitConfig;
import com.melverio.game.dinosaur.model.client.config.equipment.EquipmentSuitNameConfig;
import com.melverio.game.dinosaur.model.client.config.equipment.IncreaseValueConfig;
import com.melverio.game.dinosaur.model.client.config.equipment.SpecialAbilityTextFormatConfig;
import com.melverio.game.dinosaur.model.client.config.guide.GuideConfig;
import com.melverio.game.dinosaur.model.client.config.guide.GuideConversationConfig;
import com.melverio.game.dinosaur.model.client.config.potion.PotionConfig;
import com.melverio.game.dinosaur.model.client.config.potion.PotionConfig.PotionConfigItem;
import com.melverio.game.dinosaur.model.client.config.potion.PotionNameConfig;
import com.melverio.game.dinosaur.model.client.config.task.DailyTaskActionTextFormatConfig;
import com.melverio.game.dinosaur.model.client.config.task.DailyTaskConfig;
import com.melverio.game.dinosaur.model.client.config.task.DailyTaskContentConfig;
import com.melverio.game.dinosaur.model.client.config.task.DailyTaskNameTextFormatConfig;
import com.melverio.game.dinosaur.model.client.config.task.HolidayTaskConfig;
import com.melverio.game.dinosaur.model.client.config.task.PropDropConfig;
import com.melverio.game.dinosaur.model.client.config.task.PropNameConfig;
import com.melverio.game.dinosaur.model.client.config.task.TaskActionTextFormatConfig;
import com.melverio.game.dinosaur.model.client.config.task.TaskConfig;
import com.melverio.game.dinosaur.model.client.config.task.TaskConversationConfig;

import java.util.ArrayList;

/**
 * The constructor is private, and SingletonHolder creates the only instance. This class writes its
 * state only during construction, and no locking is used anywhere.
 */
public class ConfigManager {

    /**
     * Touching SingletonHolder here triggers its class initialization on the first call. The JVM
     * runs that initialization once and makes other threads wait for it, so every caller receives
     * the same fully built instance. If construction throws, the first call fails with
     * ExceptionInInitializerError. Later calls then fail with NoClassDefFoundError, because the
     * holder class is left unusable.
     */
    public static ConfigManager getInstance() {
        return SingletonHolder._instance;

    }

    /**
     * Instantiates a table through its no-argument constructor and loads it by calling init before
     * returning it. Any failure from construction or init is wrapped in RuntimeException and
     * aborts building the whole manager. A class without an accessible no-argument constructor is
     * one such failure.
     */
    private <T extends AConfig<?>> T createConfig(Class<T> classT) {
        try {
            T t = classT.newInstance();
            t.init();
            return t;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * This runs only after every field initializer below has finished, because Java executes
     * instance initializers before the constructor body. init depends on that ordering, since it
     * reads _facilityConfig, _facilityConstructConfig, _resourcePurchaseConfig and _potionConfig.
     */
    private ConfigManager() {
        init();
    }

    /**
     * The tab lists and the sorted id array do not depend on each other. Both only read tables
     * that are already loaded.
     */
    private void init() {
        initTabContent();
        initSortedDinosaurIds();
    }

    private void initSortedDinosaurIds() {
        // The array always holds exactly the ids 1 through 18. Each of them is passed to
        // getUnlockLevel during the sort, so each must map to a facility that has a construct
        // entry.
        _sortedDinosaurIds = new int[18];
        int i=0;
        for (; i < 18; i++) {
            _sortedDinosaurIds[i] = i+1;
        }

        // order dinosaur ids by the level at which they unlock
        int unlockLevel;
        int innerUnlockLevel;
        // An exchange sort, ascending by unlock level. Position i is compared with each later
        // position and swapped whenever the later id has a lower level. After pass i, the smallest
        // remaining level sits at i. For example, with levels id1=5, id2=3, id3=3: pass 0 swaps
        // id2 forward, giving [2,1,3], and keeps it over id3. Pass 1 moves id3 ahead of id1,
        // giving [2,3,1].
        for (i = 0; i < _sortedDinosaurIds.length - 1; i++) {
            unlockLevel = getUnlockLevel(_sortedDinosaurIds[i]);
            for (int j = i + 1; j < _sortedDinosaurIds.length; j++) {
                innerUnlockLevel = getUnlockLevel(_sortedDinosaurIds[j]);
                // The comparison is strict, so an id with the same level as the current one never
                // displaces it. Ties therefore do not cause swaps.
                if (unlockLevel > innerUnlockLevel) {
                    int tmp = _sortedDinosaurIds[i];
                    _sortedDinosaurIds[i] = _sortedDinosaurIds[j];
                    _sortedDinosaurIds[j] = tmp;
                    // The cached level is refreshed after each swap. Without this, later
                    // comparisons in the same pass would still use the level of the id that was
                    // just moved away.
                    unlockLevel = getUnlockLevel(_sortedDinosaurIds[i]);
                }
            }
        }
    }

    /**
     * Derives a dinosaur's unlock level in two lookups. The id is mapped to a facility config id,
     * then the construct entry for that facility with second argument 1 is fetched, and its
     * satisfyLevel is returned. Nothing is cached, so each call repeats both lookups.
     */
    private int getUnlockLevel(int id) {
        int bId = getFacilityConfig().getFacilityConfigId(id);
        FacilityConstructConfigItem fcci = getFacilityConstructConfig().getConfigItem(
                bId, 1);
        return fcci.satisfyLevel;
    }

    private void initTabContent() {
        // Each tab list holds config ids, not items, so callers resolve entries through the
        // matching table's lookup.
        _tabContentBuilding = new ArrayList<Integer>();
        _tabContentMiracle = new ArrayList<Integer>();
        _tabContentDecor = new ArrayList<Integer>();
        _tabContentNest = new ArrayList<Integer>();

        // Walks the facility table with first and next until next returns null. Only items with a
        // positive indexInShop enter a tab. Each item goes to at most one tab: the first branch
        // below whose test matches.
        FacilityConfigItem fai = _facilityConfig.first();
        while (fai != null) {
            if (fai.indexInShop > 0) {
                if (FacilityConfig.isResourceBuilding(fai.functionType)) {
                    // Inserting at the position getPos returns keeps every tab sorted ascending by
                    // indexInShop, even though items arrive in table order.
                    int i = getPos(_tabContentBuilding, fai);
                    _tabContentBuilding.add(i, fai.configId);
                } else if (FacilityConfig.isMiracle(fai.functionType)) {
                    int i = getPos(_tabContentMiracle, fai);
                    _tabContentMiracle.add(i, fai.configId);
                } else if (fai.functionType == FacilityConfig.FUNCTION_STATIC_ACCUMULATE) {
                    int i = getPos(_tabContentDecor, fai);
                    _tabContentDecor.add(i, fai.configId);
                } else if (fai.functionType == FacilityConfig.FUNCTION_STATIC_ACCUMULATE_FESTIVAL) {
                    // limited decor is only offered within a fixed time window
                    long now = System.currentTimeMillis();
                    // Both bounds are epoch milliseconds, checked inclusively against the system
                    // clock once, when the singleton is built. A process started outside the
                    // window never lists these items. One started inside it keeps listing them
                    // after the window closes, until the process restarts.
                    if (now >= 1350561600000l && now <= 1351771200000l) {
                        int i = getPos(_tabContentDecor, fai);
                        _tabContentDecor.add(i, fai.configId);
                    }
                } else if (FacilityConfig.isNest(fai.functionType)) {
                    int i = getPos(_tabContentNest, fai);
                    _tabContentNest.add(i, fai.configId);
                }
            }
            fai = _facilityConfig.next(fai);
        }

        // Resource purchases keep table iteration order, with no indexInShop filter and no
        // sorting. The capacity is preset to the table size because every entry is added.
        int sizePurchase = _resourcePurchaseConfig.size();
        _tabResourcePurchase = new ArrayList<Integer>(sizePurchase);

        ResourcePurchaseConfigItem rpci = _resourcePurchaseConfig.first();
        while (rpci != null) {
            _tabResourcePurchase.add(rpci.configId);
            rpci = _resourcePurchaseConfig.next(rpci);
        }
        
        // Potions are sorted by indexInShop using the potion overload of getPos. Unlike
        // facilities, no positive indexInShop check is applied, so every potion entry is listed.
        int sizePotionPurchase = _potionConfig.size();
        _tabPotionPurchase = new ArrayList<Integer>(sizePotionPurchase);
        PotionConfigItem pci = _potionConfig.first();
        while(pci != null){
            int i = getPos(_tabPotionPurchase, pci);
            _tabPotionPurchase.add(i, pci.configId);
            pci = _potionConfig.next(pci);
        }
    }

    // insertion index that keeps the list ordered by indexInShop
    private int getPos(ArrayList<Integer> array, FacilityConfigItem fai) {
        // Scans backwards from the end. The candidate index shrinks past each entry whose
        // indexInShop is greater than or equal to the new item's, and the scan stops at the first
        // smaller one. The result is the index just after that entry, or 0 if there is none,
        // including for an empty list. Example: with existing values [1,3,5] and a new value of 4,
        // 5 lowers size to 2 and 3 stops the scan, so 4 is inserted at index 2, giving [1,3,4,5].
        int size = array.size();
        for (int i = size - 1; i >= 0; i--) {
            // Every id in the list was added from this same facility table, so the lookup resolves
            // ids already present. Items are looked up again on every call, which makes a full tab
            // build quadratic in its length.
            FacilityConfigItem inner = _facilityConfig
                    .getByConfigId(array.get(i));
            if (inner.indexInShop < fai.indexInShop) {
                break;
            }
            // Equal indexInShop values also shrink the index. A newcomer therefore goes before
            // existing equal entries, so among ties the later-iterated item appears first.
            size--;
        }
        return size;
    }
    
    /**
     * The same backward scan as the facility overload, but ids are resolved through _potionConfig.
     * For example, with existing values [2,2] and a new value of 2, both entries are greater than
     * or equal to 2, so it returns 0 and the newcomer goes to the front.
     */
    private int getPos(ArrayList<Integer> array, PotionConfigItem pci) {
        int size = array.size();
        for (int i = size - 1; i >= 0; i--) {
            PotionConfigItem inner = _potionConfig
                    .getByConfigId(array.get(i));
            if (inner.indexInShop < pci.indexInShop) {
                break;
            }
            size--;
        }
        return size;
    }

    /**
     * The tab getters return the very lists built during construction, not copies. Every caller
     * receives the same instance, so a change made through one caller is seen by all others.
     */
    public ArrayList<Integer> getTabContentBuilding() {
        return _tabContentBuilding;
    }

    public ArrayList<Integer> getTabContentMiracle() {
        return _tabContentMiracle;
    }

    public ArrayList<Integer> getTabContentDecor() {
        return _tabContentDecor;
    }

    public ArrayList<Integer> getTabContentNest() {
        return _tabContentNest;
    }

    public ArrayList<Integer> getResourcePurchase() {
        return _tabResourcePurchase;
    }
    
    public ArrayList<Integer> getPotionPurchase(){
        return _tabPotionPurchase;
    }

    /**
     * Returns the same array on every call, in ascending unlock-level order as sorted during
     * construction.
     */
    public int[] getSortedDinosaurIds() {
        return _sortedDinosaurIds;
    }

    /**
     * Recomputes the level through getUnlockLevel rather than reading the sorted array. Reaching
     * the exact level counts as unlocked: with needLevel 5, a userLevel of 5 returns true and 4
     * returns false.
     */
    public boolean isDinosaurUnlocked(int userLevel, int id) {
        int needLevel = getUnlockLevel(id);
        return userLevel >= needLevel;
    }

    /**
     * Each table is created and loaded eagerly, in declaration order, while the singleton is
     * constructed. These initializers run before the constructor body even though they appear
     * after it in the source. A failure in any one of them aborts the whole construction.
     */
    private DinosaurConfig _dinosaurConfig = createConfig(DinosaurConfig.class);
    private DinosaurNameConfig _dinosaurNameConfig = createConfig(DinosaurNameConfig.class);
    private FacilityConfig _facilityConfig = createConfig(FacilityConfig.class);
    private FacilityNameConfig _facilityNameConfig = createConfig(FacilityNameConfig.class);
    private FacilityConstructConfig _facilityConstructConfig = createConfig(FacilityConstructConfig.class);
    private FacilityOutputConfig _facilityOutputConfig = createConfig(FacilityOutputConfig.class);
    private FacilityCountLimitConfig _facilityCountLimitConfig = createConfig(FacilityCountLimitConfig.class);
    private MapUnlockInfoConfig _mapUnlockInfoConfig = createConfig(MapUnlockInfoConfig.class);
    private UserLevelConfig _userLevelConfig = createConfig(UserLevelConfig.class);
    private CampaignConfig _campaignConfig = createConfig(CampaignConfig.class);
    private CampaignNameConfig _campaignNameConfig = createConfig(CampaignNameConfig.class);
    private CampaignGridConfig _campaignGridConfig = createConfig(CampaignGridConfig.class);
    private ChestConfig _chestConfig = createConfig(ChestConfig.class);
    private EliteBattleConfig _eliteBattleConfig = createConfig(EliteBattleConfig.class);
    private RandomBattleConfig _randomBattleConfig = createConfig(RandomBattleConfig.class);
    private CampaignEquipmentEffectConfig _campaignEquipmentEffectConfig = createConfig(CampaignEquipmentEffectConfig.class);
    private EquipmentRandomConfig _equipmentRandomConfig = createConfig(EquipmentRandomConfig.class);
    private EquipmentSuitConfig _equipmentSuitConfig = createConfig(EquipmentSuitConfig.class);
    private EquipmentFixedConfig _equipmentFixedConfig = createConfig(EquipmentFixedConfig.class);
    private EquipmentNameBasicAccessoriesConfig _equipmentNameBasicAccessoriesConfig = createConfig(EquipmentNameBasicAccessoriesConfig.class);
    private EquipmentNameBasicArmorConfig _equipmentNameBasicArmorConfig = createConfig(EquipmentNameBasicArmorConfig.class);
    private EquipmentNameBasicBootsConfig _equipmentNameBasicBootsConfig = createConfig(EquipmentNameBasicBootsConfig.class);
    private EquipmentNameBasicGlovesConfig _equipmentNameBasicGlovesConfig = createConfig(EquipmentNameBasicGlovesConfig.class);
    private EquipmentNameBasicHelmConfig _equipmentNameBasicHelmConfig = createConfig(EquipmentNameBasicHelmConfig.class);
    private EquipmentNameBasicWeaponConfig _equipmentNameBasicWeaponConfig = createConfig(EquipmentNameBasicWeaponConfig.class);
    private EquipmentNameQualityConfig _equipmentNameQualityConfig = createConfig(EquipmentNameQualityConfig.class);
    private EquipmentNameSpecialConfig _equipmentNameSpecialConfig = createConfig(EquipmentNameSpecialConfig.class);
    private EquipmentNameFixedConfig _equipmentNameFixedConfig = createConfig(EquipmentNameFixedConfig.class);
    private IncreaseValueConfig _increaseValueConfig = createConfig(IncreaseValueConfig.class);
    private EquipmentPriceConfig _equipmentPriceConfig = createConfig(EquipmentPriceConfig.class);
    private SpecialAbilityTextFormatConfig _specialAbilityTextFormatConfig = createConfig(SpecialAbilityTextFormatConfig.class);
    private BasicAbilityTextFormatConfig _basicAbilityTextFormatConfig = createConfig(BasicAbilityTextFormatConfig.class);
    private TaskConfig _taskConfig = createConfig(TaskConfig.class);
    private TaskConversationConfig _taskConversationConfig = createConfig(TaskConversationConfig.class);
    private TaskActionTextFormatConfig _taskActionTextFormatConfig = createConfig(TaskActionTextFormatConfig.class);
    private MapUnlockBattleConfig _mapUnlockBattleConfig = createConfig(MapUnlockBattleConfig.class);
    private EnemyNameConfig _enemyNameConfig = createConfig(EnemyNameConfig.class);
    private GuideConfig _guideConfig = createConfig(GuideConfig.class);
    private GuideConversationConfig _guideConversationConfig = createConfig(GuideConversationConfig.class);
    private DailyTaskConfig _dailyTaskConfig = createConfig(DailyTaskConfig.class);
    private DailyTaskContentConfig _dailyTaskContentConfig = createConfig(DailyTaskContentConfig.class);
    private DailyTaskActionTextFormatConfig _dailyTaskActionTextFormatConfig = createConfig(DailyTaskActionTextFormatConfig.class);
    private DailyTaskNameTextFormatConfig _dailyTaskNameTextFormatConfig = createConfig(DailyTaskNameTextFormatConfig.class);
    private ResourcePurchaseConfig _resourcePurchaseConfig = createConfig(ResourcePurchaseConfig.class);
    private DinosaurUpgradeConfig _dinosaurUpgradeConfig = createConfig(DinosaurUpgradeConfig.class);
    private HolidayTaskConfig _holidayTaskConfig = createConfig(HolidayTaskConfig.class);
    private ChallengeBossConfig _challengeBossConfig = createConfig(ChallengeBossConfig.class);
    private EquipmentSuitNameConfig _equipmentSuitNameConfig = createConfig(EquipmentSuitNameConfig.class);
    private PotionConfig _potionConfig = createConfig(PotionConfig.class);
    private PotionNameConfig _potionNameConfig = createConfig(PotionNameConfig.class);
    private PropNameConfig _propNameConfig = createConfig(PropNameConfig.class);

    private PropDropConfig _propDropConfig = createConfig(PropDropConfig.class);

    /**
     * These tab lists of config ids are assigned in initTabContent. They are null only until the
     * constructor's call to init has run.
     */
    private ArrayList<Integer> _tabContentBuilding;
    private ArrayList<Integer> _tabContentMiracle;
    private ArrayList<Integer> _tabContentDecor;
    private ArrayList<Integer> _tabContentNest;
    private ArrayList<Integer> _tabResourcePurchase;
    private ArrayList<Integer> _tabPotionPurchase;

    /**
     * Holds ids 1 to 18 in ascending unlock-level order, filled once by initSortedDinosaurIds.
     */
    private int[] _sortedDinosaurIds;

    /**
     * These are plain accessors. Each returns the single table instance created during
     * construction, so every caller shares it.
     */
    public DinosaurConfig getDinosaurConfig() {
        return _dinosaurConfig;
    }

    public DinosaurNameConfig getDinosaurNameConfig() {
        return _dinosaurNameConfig;
    }

    public FacilityConfig getFacilityConfig() {
        return _facilityConfig;
    }

    public FacilityNameConfig getFacilityNameConfig() {
        return _facilityNameConfig;
    }

    public FacilityConstructConfig getFacilityConstructConfig() {
        return _facilityConstructConfig;
    }

    public FacilityOutputConfig getFacilityOutputConfig() {
        return _facilityOutputConfig;
    }

    public FacilityCountLimitConfig getFacilityCountLimitConfig() {
        return _facilityCountLimitConfig;
    }

    public MapUnlockInfoConfig getMapUnlockInfoConfig() {
        return _mapUnlockInfoConfig;
    }

    public UserLevelConfig getUserLevelConfig() {
        return _userLevelConfig;
    }

    public CampaignConfig getCampaignConfig() {
        return _campaignConfig;
    }

    public CampaignNameConfig getCampaignNameConfig() {
        return _campaignNameConfig;
    }

    public CampaignGridConfig getCampaignGridConfig() {
        return _campaignGridConfig;
    }

    public ChestConfig getChestConfig() {
        return _chestConfig;
    }

    public EliteBattleConfig getEliteBattleConfig() {
        return _eliteBattleConfig;
    }

    public RandomBattleConfig getRandomBattleConfig() {
        return _randomBattleConfig;
    }

    public CampaignEquipmentEffectConfig getCampaignEquipmentEffectConfig() {
        return _campaignEquipmentEffectConfig;
    }

    public TaskConfig getTaskConfig() {
        return _taskConfig;
    }

    public TaskConversationConfig getTaskConversationConfig() {
        return _taskConversationConfig;
    }

    public EquipmentRandomConfig getEquipmentRandomConfig() {
        return _equipmentRandomConfig;
    }

    public EquipmentSuitConfig getEquipmentSuitConfig() {
        return _equipmentSuitConfig;
    }

    public EquipmentFixedConfig getEquipmentFixedConfig() {
        return _equipmentFixedConfig;
    }

    public EquipmentNameBasicAccessoriesConfig getEquipmentNameBasicAccessoriesConfig() {
        return _equipmentNameBasicAccessoriesConfig;
    }

    public EquipmentNameBasicArmorConfig getEquipmentNameBasicArmorConfig() {
        return _equipmentNameBasicArmorConfig;
    }

    public EquipmentNameBasicBootsConfig getEquipmentNameBasicBootsConfig() {
        return _equipmentNameBasicBootsConfig;
    }

    public EquipmentNameBasicGlovesConfig getEquipmentNameBasicGlovesConfig() {
        return _equipmentNameBasicGlovesConfig;
    }

    public EquipmentNameBasicHelmConfig getEquipmentNameBasicHelmConfig() {
        return _equipmentNameBasicHelmConfig;
    }

    public EquipmentNameBasicWeaponConfig getEquipmentNameBasicWeaponConfig() {
        return _equipmentNameBasicWeaponConfig;
    }

    public EquipmentNameQualityConfig getEquipmentNameQualityConfig() {
        return _equipmentNameQualityConfig;
    }

    public EquipmentNameSpecialConfig getEquipmentNameSpecialConfig() {
        return _equipmentNameSpecialConfig;
    }

    public EquipmentNameFixedConfig getEquipmentNameFixedConfig() {
        return _equipmentNameFixedConfig;
    }

    public IncreaseValueConfig getIncreaseValueConfig() {
        return _increaseValueConfig;
    }

    public EquipmentPriceConfig getEquipmentPriceConfig() {
        return _equipmentPriceConfig;
    }

    public SpecialAbilityTextFormatConfig getSpecialAbilityTextFormatConfig() {
        return _specialAbilityTextFormatConfig;
    }

    public BasicAbilityTextFormatConfig getBasicAbilityTextFormatConfig() {
        return _basicAbilityTextFormatConfig;
    }

    public TaskActionTextFormatConfig getTaskActionTextFormatConfig() {
        return _taskActionTextFormatConfig;
    }

    public MapUnlockBattleConfig getMapUnlockBattleConfig() {
        return _mapUnlockBattleConfig;
    }

    public EnemyNameConfig getEnemyNameConfig() {
        return _enemyNameConfig;
    }

    public GuideConfig getGuideConfig() {
        return _guideConfig;
    }

    public GuideConversationConfig getGuideConversationConfig() {
        return _guideConversationConfig;
    }

    public DailyTaskConfig getDailyTaskConfig() {
        return _dailyTaskConfig;
    }

    public DailyTaskContentConfig getDailyTaskContentConfig() {
        return _dailyTaskContentConfig;
    }

    public DailyTaskActionTextFormatConfig getDailyTaskActionTextFormatConfig() {
        return _dailyTaskActionTextFormatConfig;
    }

    public DailyTaskNameTextFormatConfig getDailyTaskNameTextFormatConfig() {
        return _dailyTaskNameTextFormatConfig;
    }

    public ResourcePurchaseConfig getResourcePurchaseConfig() {
        return _resourcePurchaseConfig;
    }

    public DinosaurUpgradeConfig getDinosaurUpgradeConfig() {
        return _dinosaurUpgradeConfig;
    }

    public HolidayTaskConfig getHolidayTaskConfig() {
        return _holidayTaskConfig;
    }

    public ChallengeBossConfig getChallengeBossConfig() {
        return _challengeBossConfig;
    }

    public EquipmentSuitNameConfig getEquipmentSuitNameConfig() {
        return _equipmentSuitNameConfig;
    }

    public PotionConfig getPotionConfig() {
        return _potionConfig;
    }

    public PotionNameConfig getPotionNameConfig() {
        return _potionNameConfig;
    }

    public PropNameConfig getPropNameConfig() {
        return _propNameConfig;
    }

    public PropDropConfig getPropDropConfig() {
        return _propDropConfig;
    }

    /**
     * Uses the holder idiom: _instance is created when this class is first initialized. That first
     * initialization comes from getInstance, not from loading ConfigManager itself. The field is
     * private, so getInstance is the only route to the instance.
     */
    public static class SingletonHolder {
        private static final ConfigManager _instance = new ConfigManager();
    }
}
