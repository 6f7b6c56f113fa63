/*
 * Lists nine fixed resource purchase offers for the AConfig base: three tiers for each of types 1,
 * 2 and 3, costing 5, 25 and 50 costMojo, with iconId matching the tier. Larger tiers give more
 * per unit of cost; for type 1, 1500 for 5 is 300 each, while 18000 for 50 is 360 each.
 */
package com.melverio.game.dinosaur.model.client.config.common;

import com.melverio.game.dinosaur.model.client.config.AConfig;

import java.util.HashMap;

public class ResourcePurchaseConfig extends AConfig<ResourcePurchaseConfig.ResourcePurchaseConfigItem> {

	public static class ResourcePurchaseConfigItem extends AConfig.AConfigItem {

        public final int type;
        public final int amount;
        public final int costMojo;
        public final int iconId;

        /**
         * Protected, so rows can only be made from this package or by subclasses.
         */
        protected ResourcePurchaseConfigItem(int configId, int type, int amount, int costMojo, int iconId) {
            super(configId);
            this.type = type;
            this.amount = amount;
            this.costMojo = costMojo;
            this.iconId = iconId;
        }

        protected ResourcePurchaseConfigItem(HashMap<String, String> values) {
            super(values);
            // All four fields must be present as whole numbers; otherwise Integer.parseInt throws
            // and no item is built.
            type = Integer.parseInt(values.get("type"));
            amount = Integer.parseInt(values.get("amount"));
            costMojo = Integer.parseInt(values.get("costMojo"));
            iconId = Integer.parseInt(values.get("iconId"));
        }
    }

    private static final ResourcePurchaseConfig.ResourcePurchaseConfigItem[] _items = new ResourcePurchaseConfig.ResourcePurchaseConfigItem[]{
            new ResourcePurchaseConfigItem(1, 1, 1500, 5, 1),
            new ResourcePurchaseConfigItem(2, 1, 8000, 25, 2),
            new ResourcePurchaseConfigItem(3, 1, 18000, 50, 3),
            new ResourcePurchaseConfigItem(4, 2, 900, 5, 1),
            new ResourcePurchaseConfigItem(5, 2, 4800, 25, 2),
            new ResourcePurchaseConfigItem(6, 2, 10800, 50, 3),
            new ResourcePurchaseConfigItem(7, 3, 700, 5, 1),
            new ResourcePurchaseConfigItem(8, 3, 3700, 25, 2),
            new ResourcePurchaseConfigItem(9, 3, 8300, 50, 3),
    };

	@Override
	protected ResourcePurchaseConfig.ResourcePurchaseConfigItem[] internalItems() {
		return _items;
	}

	@Override
	protected Class<ResourcePurchaseConfig.ResourcePurchaseConfigItem> getItemClass() {
		return ResourcePurchaseConfig.ResourcePurchaseConfigItem.class;
	}
}
