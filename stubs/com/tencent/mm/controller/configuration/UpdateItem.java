// Stand-in for the bundled ad SDK's ad configuration as AdapterFactory builds it; the same class as
// controller.data.UpdateItem, which AdsUtils returns.
package com.tencent.mm.controller.configuration;

public class UpdateItem extends com.tencent.mm.controller.data.UpdateItem {
}
