/*
 * Data record for one RecyclerView row. The adapter reads type and icon_url, while many public
 * strings and arrays describe reward, tier and add-on state. Add-on slots live in two arrays,
 * saddon and goodsids, which setSaddonBT and setGoodsids each allocate with four empty slots.
 * Callers fill the slots and then call setStraddonBT or setStrBTgoodsids to cache a joined string,
 * or call generategoodsids and isaddonbtready, both of which skip slot 0. getcachefile maps an
 * image URL to a path inside the app cache directory.
 */
package id.fn.model;

import android.app.Activity;
import android.text.TextUtils;

import id.fn.R;
import id.fn.controller.Common;
import id.fn.library.LibOkhttp;

public class BoilerplateItemRView {

    public BoilerplateItemRView self;

    /**
     * Read by Adapterrcview.getItemViewType: 12 selects the top-up layout and any other value
     * selects the blank one.
     */
    private int type = 0;

    private String url = "";
    public String specialprogress = "";
    public String specialpoint = "";
    public String specialdraw2name = "";
    public String specialdraw1name = "";
    public String is_special_reward_claimed = "";
    public String special_reward_miles = "";
    public String special_image = "";
    public String special_reward = "";
    public String rare_item = "";
    public String imgsectionbtn = "";
    public String imgsectionbtnhover = "";
    

    public String idbt = "";
    public String reward_code = "";
    private String json = "";

    public String buttonname = "";
    public String[] imgaddon = new String[0];
    public String background_image = "";
    public String btn_bg = "";
    private String code = "";
    private String name = "";
    private String icon_url = "";
    private String itemId = "";
    private String goods_code = "";
    private String is_ads = "";
    public String is_purchase = "";
    public String is_claim = "";
    private String vendor_id = "";
    public String[] textaddon = new String[0];
    public String[] dataaddonjsonstr = new String[0];
    public String[] goods_items = new String[0];
    public int[] indexitemori = new int[0];
    public int[] indexitem = new int[0];
    public String[] goodsids = new String[0];
    public int indexitemoriv = 0;

    public int indexroot = 0;
    public int indexroot2 = 0;

    public String imgroot = "";
    public String img1 = "";
    public String img2 = "";
    public String img3 = "";

    public int xposition = 0;
    public int yposition = 0;

    public int countaddon = 0;

    public boolean claimable = false;
    public boolean isclaimed = false;
    public String amount_reach = "";
    public String description = "";
    public String amount = "";
    public String tier_code = "";
    public String reward_value = "";

    public String imgbglistreward = "";
    public String goodsname = "";
    public String code_item = "";
    public String imgbglistrewardhover = "";

    /**
     * The minimum number of filled goodsids slots, counted from index 1, that isaddonbtready
     * requires; at 0 every slot state passes.
     */
    public int addon_limit = 0;
    public String imgbtnpurchase = "";
    public String imgbglistitem = "";
    public String imgbgaddon = "";
    public String imgbgseparateaddon = "";
    public String imgbglistplus = "";
    public String imgbgaddonitem = "";


    public BoilerplateItemRView() {

    }

    public static BoilerplateItemRView init() {
        BoilerplateItemRView return_ = new BoilerplateItemRView();
        // self refers back to this instance only when it is built through init().
        return_.self = return_;
        return return_;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String Url) {
        this.url = Url;
    }

    public int getType() {
        return type;
    }

    public void setType(int Type) {
        this.type = Type;
    }

    public String getJson() {
        return json;
    }

    public void setJson(String Json) {
        this.json = Json;
    }


    public String getCode() {
        return code;
    }

    public void setCode(String Code) {
        this.code = Code;
    }

    public String getName() {
        return name;
    }

    public void setName(String Name) {
        this.name = Name;
    }

    public String getIcon_url() {
        return icon_url;
    }

    public void setIcon_url(String Image) {
        this.icon_url = Image;
    }

    public String getId() {
        return itemId;
    }

    public void setId(String Id) {
        this.itemId = Id;
    }

    public String getGoods_code() {
        return goods_code;
    }

    public void setGoods_code(String Goods_code) {
        this.goods_code = Goods_code;
    }

    public String getIs_ads() {
        return is_ads;
    }

    public void setIs_ads(String is_ads) {
        this.is_ads = is_ads;
    }

    public String getVendor_id() {
        return vendor_id;
    }

    public void setVendor_id(String vendor_id) {
        this.vendor_id = vendor_id;
    }

    public String getcachefile(Activity Activity_, String url_) {
        String return_ = "";
        try {
            String folderimage = LibOkhttp.folderbt;
            // A null or empty URL returns an empty string before any split is attempted.
            if (TextUtils.isEmpty(url_)) {
                return return_;
            }
            // The last path segment becomes the file name. For example, "img/icons/a.png" yields
            // getCacheDir() + LibOkhttp.folderbt + "/a.png". Any exception leaves the result
            // empty.
            String[] array = url_.split("/");
            String filename = array[array.length - 1];
            return_ = Activity_.getCacheDir() + folderimage + "/" + filename;
        } catch (Exception e) {

        }
        return return_;
    }

    private String ishighlighted = "";

    public String getIshighlighted() {
        return ishighlighted;
    }

    public void setIshighlighted(String Ishighlighted) {
        this.ishighlighted = Ishighlighted;
    }





    public void setSaddonBT() {
        // Replaces saddon with four null slots and discards earlier entries; fill the slots
        // afterwards, then call setStraddonBT.
        this.saddon = new String[4];
    }

    public String[] getSaddon() {
        return saddon;
    }

    /**
     * Starts with length 0, so setStraddonBT yields "" until setSaddonBT allocates slots.
     */
    private String[] saddon = new String[0];

    public String getStraddon() {
        return straddon;
    }

    private String straddon = "";

    public void setStraddonBT() {
        straddon = "";
        // Joins non-empty slots with ", " and skips null or empty ones, so {"A", null, "", "B"}
        // gives "A, B".
        for (int i = 0; i < saddon.length; i++) {
            if (!TextUtils.isEmpty(saddon[i])) {
                if (TextUtils.isEmpty(straddon)) {
                    straddon = saddon[i];
                } else {
                    straddon = straddon + ", " + saddon[i];
                    
                }
                
            }
        }
        if (TextUtils.isEmpty(straddon)) {
            straddon = "";
        }
    }

    public String getStrBTgoodsids() {
        return strgoodsids;
    }

    public void setStrBTgoodsids() {
        strgoodsids = "";
        // Unlike generategoodsids, this join starts at slot 0 and uses a bare comma, so {"g0",
        // "g1", null, "g3"} gives "g0,g1,g3".
        for (int i = 0; i < goodsids.length; i++) {
            if (!TextUtils.isEmpty(goodsids[i])) {
                if (TextUtils.isEmpty(strgoodsids)) {
                    strgoodsids = goodsids[i];
                } else {
                    
                    strgoodsids = strgoodsids + "," + goodsids[i];
                }
            }
        }
        if (TextUtils.isEmpty(strgoodsids)) {
            strgoodsids = "";
        }
    }

    private String strgoodsids = "";

    public Enumm isaddonbtready(Activity Activity_) {
        Enumm return_ = Enumm.defaulttype;
        int countitem = 0;
        try {
            // Slot 0 is not counted; only slots 1 onward count toward addon_limit.
            for (int i = 1; i < goodsids.length; i++) {
                if (!TextUtils.isEmpty(goodsids[i])) {
                    countitem++;
                }
            }
            if (countitem >= addon_limit) {
                return_ = Enumm.isaddonbtready;
            } else {
                if (countitem == 0) {
                    // When no slot is filled, the empty-add-on message is shown and defaulttype is
                    // returned.
                    Common.showToastShort(Activity_, Common.getStringXML(R.string.addonempty, Activity_));
                } else {
                    String g = Common.getStringXML(R.string.addonlack2of2, Activity_);
                    // For example, addon_limit 3 with one filled slot gives a shortfall of 2 and
                    // the regular message; a shortfall of exactly 1 swaps in the alternate string.
                    int countitemlack = addon_limit - countitem;
                    if (countitemlack == 1) {
                        g = Common.getStringXML(R.string.addonlack2of2alt, Activity_);
                    }
                    Common.showToastShort(Activity_, Common.getStringXML(R.string.addonlack1of2, Activity_) + " " + countitemlack + " " + g);
                }
            }
        } catch (Exception e) {
            // Any exception, including one raised while building or showing the toast, yields
            // defaulttype.
            return_ = Enumm.defaulttype;
        }
        return return_;
    }

    public String generategoodsids() {
        String return_ = "";
        try {
            // The join starts at slot 1, so {"g0", "g1", null, "g3"} gives "g1,g3".
            for (int i = 1; i < goodsids.length; i++) {
                if (!TextUtils.isEmpty(goodsids[i])) {
                    if (TextUtils.isEmpty(return_)) {
                        return_ = goodsids[i];
                    } else {
                        return_ = return_ + "," + goodsids[i];
                    }
                }
            }
            if (TextUtils.isEmpty(return_)) {
                return_ = "";
            }
        } catch (Exception e) {
            
        }
        return return_;
    }

    public void setGoodsids() {
        // Allocates four null slots and discards earlier ids; slot 0 is excluded from the add-on
        // count and from generategoodsids.
        goodsids = new String[4];
    }

    public String[] getGoodsids() {
        return goodsids;
    }

    public String getGoodsid() {
        return goodsid;
    }

    public void setGoodsid(String goodsid) {
        this.goodsid = goodsid;
    }

    private String goodsid = "";

}
