/*
 * Mutable pair of an add-on id and a list of AddonItemID entries, each wrapping one item id; it
 * has setters, so app code can build it. AddonItemID is static, so it needs no enclosing instance.
 */
package in.fennolix.android.model;

import java.util.List;

public class LocalCartAddonModel {

  private String Addon_ID;

  public String getAddon_ID() {
    return Addon_ID;
  }

  public void setAddon_ID(String addon_ID) {
    Addon_ID = addon_ID;
  }

  public List<AddonItemID> getItemsId() {
    return itemsId;
  }

  public void setItemsId(List<AddonItemID> itemsId) {
    this.itemsId = itemsId;
  }

  private List<AddonItemID> itemsId;

  public static class AddonItemID {

    private String Addon_Item_ID;

    public String getAddon_Item_ID() {
      return Addon_Item_ID;
    }

    public void setAddon_Item_ID(String addon_Item_ID) {
      Addon_Item_ID = addon_Item_ID;
    }

  }
}
