/*
 * Binds one Goods record to a catalog goods card, filling its texts and cover image and choosing
 * which per-source price rows are visible. Instances come from bind or inflate, which map the
 * layout's views into the final fields. setBean stores the record, sets bit 1 in mDirtyFlags and
 * requests a rebind; invalidateAll sets bit 2. executeBindings later snapshots and clears those
 * bits under the object's lock, derives every string and visibility from goodsFromType, the home
 * icon type and the tag, and writes them to the views in one pass. The strikethrough on the two
 * market-price views is applied only on a bit-2 pass.
 */
package com.sellelix.databinding;

import android.content.Context;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sellelix.R;
import com.sellelix.bean.Goods;
import com.sellelix.bean.IconBean;
import com.sellelix.bean.ImageBean;
import com.sellelix.bean.ServiceTagsBean;
import com.sellelix.mvvm.adapter.image.ViewAdapter;
import com.sellelix.util.StringUtil;

public class ItemCatalogGoodsBinding extends ViewDataBinding {
    /**
     * No included layouts; passed as null to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids of views that carry no binding expression to their slot indices in the array
     * returned by mapBindings.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final ImageView ivCover;
    @NonNull
    public final LinearLayout layout;
    @NonNull
    private final CardView mboundView0;
    @NonNull
    private final LinearLayout mboundView10;
    @NonNull
    private final TextView mboundView11;
    @NonNull
    private final TextView mboundView12;
    @NonNull
    private final LinearLayout mboundView13;
    @NonNull
    private final TextView mboundView14;
    @NonNull
    private final TextView mboundView15;
    @NonNull
    private final LinearLayout mboundView17;
    @NonNull
    private final TextView mboundView18;
    @NonNull
    private final TextView mboundView19;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView21;
    @NonNull
    private final TextView mboundView22;
    @NonNull
    private final TextView mboundView23;
    @NonNull
    private final TextView mboundView24;
    @NonNull
    private final TextView mboundView25;
    @NonNull
    private final ImageView mboundView26;
    @NonNull
    private final TextView mboundView27;
    @NonNull
    private final TextView mboundView28;
    @NonNull
    private final TextView mboundView29;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView30;
    @NonNull
    private final TextView mboundView31;
    @NonNull
    private final RelativeLayout mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final LinearLayout mboundView7;
    @NonNull
    private final TextView mboundView8;
    @NonNull
    private final TextView mboundView9;
    /**
     * Current record. A null bean binds zero prices and counts with null names and cover, and it
     * hides the home-commission, skill, group and helper rows, the tag and the badge layout.
     */
    @Nullable
    private Goods mBean;
    /**
     * Bit 1 means the bean changed and bit 2 means a full invalidation. Higher bits are set only
     * on a local copy inside executeBindings to record which branch a condition took. The value
     * starts at -1, but the constructor's invalidateAll replaces it with 2.
     */
    private long mDirtyFlags = -1L;
    /**
     * Views found by id only, such as these and layout, are exposed for code outside the binding;
     * executeBindings never writes them.
     */
    @NonNull
    public final TextView text;
    @NonNull
    public final TextView text1;
    @NonNull
    public final TextView text2;
    @NonNull
    public final TextView textCommission;
    @NonNull
    public final TextView tvLike1;
    @NonNull
    public final TextView tvLike2;
    @NonNull
    public final TextView tvUnit;
    @NonNull
    public final TextView tvUnit1;
    @NonNull
    public final TextView tvUnit2;
    @NonNull
    public final TextView tvUnit3;
    @NonNull
    public final TextView tvUnitCommission;

    static {
        // Slots 32 to 41 follow the 32 expression-bound slots 0 to 31, which is why mapBindings is
        // asked for 42 slots.
        sViewsWithIds.put(R.id.layout, 32);
        sViewsWithIds.put(R.id.tv_unit, 33);
        sViewsWithIds.put(R.id.text_commission, 34);
        sViewsWithIds.put(R.id.tv_unit_commission, 35);
        sViewsWithIds.put(R.id.text, 36);
        sViewsWithIds.put(R.id.tv_unit_1, 37);
        sViewsWithIds.put(R.id.text_1, 38);
        sViewsWithIds.put(R.id.tv_unit_2, 39);
        sViewsWithIds.put(R.id.text_2, 40);
        sViewsWithIds.put(R.id.tv_unit_3, 41);
    }

    public ItemCatalogGoodsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
        // Walks the view tree once and returns the views by slot index. Slots 0 to 31 are found
        // through their binding tags, and 32 to 41 through the ids in sViewsWithIds.
        Object[] objectArray = ViewDataBinding.mapBindings(bindingComponent, view, 42, sIncludes, sViewsWithIds);
        this.ivCover = (ImageView)objectArray[1];
        // Clearing the tag removes the binding marker once the slot is resolved. Views looked up
        // by id only, such as layout below, are left untouched.
        this.ivCover.setTag(null);
        this.layout = (LinearLayout)objectArray[32];
        this.mboundView0 = (CardView)objectArray[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (LinearLayout)objectArray[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (TextView)objectArray[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (TextView)objectArray[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (LinearLayout)objectArray[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (TextView)objectArray[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (TextView)objectArray[15];
        this.mboundView15.setTag(null);
        this.mboundView17 = (LinearLayout)objectArray[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (TextView)objectArray[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (TextView)objectArray[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (TextView)objectArray[2];
        this.mboundView2.setTag(null);
        this.mboundView21 = (TextView)objectArray[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (TextView)objectArray[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (TextView)objectArray[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (TextView)objectArray[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (TextView)objectArray[25];
        this.mboundView25.setTag(null);
        this.mboundView26 = (ImageView)objectArray[26];
        this.mboundView26.setTag(null);
        this.mboundView27 = (TextView)objectArray[27];
        this.mboundView27.setTag(null);
        this.mboundView28 = (TextView)objectArray[28];
        this.mboundView28.setTag(null);
        this.mboundView29 = (TextView)objectArray[29];
        this.mboundView29.setTag(null);
        this.mboundView3 = (TextView)objectArray[3];
        this.mboundView3.setTag(null);
        this.mboundView30 = (TextView)objectArray[30];
        this.mboundView30.setTag(null);
        this.mboundView31 = (TextView)objectArray[31];
        this.mboundView31.setTag(null);
        this.mboundView4 = (RelativeLayout)objectArray[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView)objectArray[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView)objectArray[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (LinearLayout)objectArray[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView)objectArray[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextView)objectArray[9];
        this.mboundView9.setTag(null);
        this.text = (TextView)objectArray[36];
        this.text1 = (TextView)objectArray[38];
        this.text2 = (TextView)objectArray[40];
        this.textCommission = (TextView)objectArray[34];
        this.tvLike1 = (TextView)objectArray[16];
        this.tvLike1.setTag(null);
        this.tvLike2 = (TextView)objectArray[20];
        this.tvLike2.setTag(null);
        this.tvUnit = (TextView)objectArray[33];
        this.tvUnit1 = (TextView)objectArray[37];
        this.tvUnit2 = (TextView)objectArray[39];
        this.tvUnit3 = (TextView)objectArray[41];
        this.tvUnitCommission = (TextView)objectArray[35];
        // Stores this binding on the root view so it can be retrieved from that view later.
        this.setRootTag(view);
        // Sets bit 2 and schedules a first full pass, so the views are filled with null-bean
        // defaults even before any bean is set.
        this.invalidateAll();
    }

    @NonNull
    public static ItemCatalogGoodsBinding bind(@NonNull View view) {
        return ItemCatalogGoodsBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCatalogGoodsBinding bind(@NonNull View view, @Nullable DataBindingComponent dataBindingComponent) {
        // Only a root whose tag equals this layout's marker is accepted. Any other tag, including
        // null, ends in a RuntimeException that names the tag.
        if ("layout/item_catalog_goods_0".equals(view.getTag())) {
            return new ItemCatalogGoodsBinding(dataBindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @NonNull
    public static ItemCatalogGoodsBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return ItemCatalogGoodsBinding.inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCatalogGoodsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable DataBindingComponent dataBindingComponent) {
        // Inflates with no parent and without attaching, then validates the root tag through bind.
        return ItemCatalogGoodsBinding.bind(layoutInflater.inflate(R.layout.item_catalog_goods, null, false), dataBindingComponent);
    }

    @NonNull
    public static ItemCatalogGoodsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean bl) {
        return ItemCatalogGoodsBinding.inflate(layoutInflater, viewGroup, bl, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCatalogGoodsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean bl, @Nullable DataBindingComponent dataBindingComponent) {
        // Leaves creation to DataBindingUtil with the given parent and attach flag; the result is
        // cast to this class.
        return (ItemCatalogGoodsBinding)DataBindingUtil.inflate(layoutInflater, R.layout.item_catalog_goods, viewGroup, bl, dataBindingComponent);
    }

    /**
     * Returns whatever setBean last stored, possibly null.
     */
    @Nullable
    public Goods getBean() {
        return this.mBean;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit set by setBean or invalidateAll counts as pending; executeBindings resets
            // the field to zero.
            if (this.mDirtyFlags == 0L) return false;
            return true;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing replaces a pending bit 1. Bit 2 alone still recomputes
            // every value, because executeBindings tests the mask 3.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    /**
     * No observable field is registered, so edits made inside a Goods after setBean do not trigger
     * a rebind; setBean must be called again to refresh.
     */
    @Override
    protected boolean onFieldChange(int n, Object object, int n2) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing under the lock means a setBean that arrives during this pass
            // sets bit 1 again and leads to another pass rather than being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Goods goods = this.mBean;
        // Nonzero when the bean was set (1) or everything was invalidated (2); every derivation
        // below depends on it.
        long beanDirty = dirtyFlags & 3L;
        boolean isIconType;
        boolean isSearch;
        int helperVisibility;
        int groupVisibility;
        int skillVisibility;
        boolean isHelper;
        boolean tagIsNull;
        boolean isGroup;
        int homeCommissionVisibility;
        int nonIconTypeVisibility;
        String goodsFromType;
        String commissionText;
        String marketPriceString;
        String priceJoint;
        String marketPriceJoint;
        String priceText;
        String coverPath;
        String groupPersonText;
        String iconName;
        String tagName;
        String commissionJoint;
        String commissionAmountText;
        String goodsName;
        int iconTypeVisibility;
        String goodCountText;
        boolean isSkill;
        if (beanDirty != 0L) {
            double commissionRate = 0.0;
            double commission;
            double price;
            ImageBean imageBean;
            ServiceTagsBean serviceTagsBean;
            int personNum;
            int goodsGoodCount;
            double marketPrice;
            IconBean iconBean;
            // Each getter is read once, so the rest of the method works only from locals.
            if (goods != null) {
                imageBean = goods.getCover();
                price = goods.getPrice();
                goodsFromType = goods.getGoodsFromType();
                iconBean = goods.getHomeIcon();
                commission = goods.getCommission();
                goodsGoodCount = goods.getGoods_good_count();
                commissionRate = goods.getCommission_rate();
                serviceTagsBean = goods.getTag();
                goodsName = goods.getGoods_name();
                personNum = goods.getPerson_num();
                marketPrice = goods.getMarket_price();
            } else {
                commission = 0.0;
                price = 0.0;
                marketPrice = 0.0;
                imageBean = null;
                serviceTagsBean = null;
                personNum = 0;
                goodsFromType = null;
                goodsGoodCount = 0;
                goodsName = null;
                iconBean = null;
            }
            // A missing cover image binds a null path.
            coverPath = imageBean != null ? imageBean.getFull_path() : null;
            priceJoint = StringUtil.jointRMB(price);
            priceText = StringUtil.formatRMB(price);
            // The source type string selects which price row is shown. A null or unknown type
            // matches none of these literals, and calling equals on the literal needs no null
            // check.
            boolean isHomeCommission = "home_commission".equals(goodsFromType);
            isSkill = "skill".equals(goodsFromType);
            isGroup = "group".equals(goodsFromType);
            isHelper = "helper".equals(goodsFromType);
            isSearch = "search".equals(goodsFromType);
            // Commission is rendered twice: jointRMBScale2 feeds mboundView22 and formatRMB feeds
            // mboundView12.
            commissionJoint = StringUtil.jointRMBScale2(commission);
            commissionText = StringUtil.formatRMB(commission);
            // One count string feeds four views: mboundView5, mboundView27, tvLike1 and tvLike2.
            goodCountText = String.valueOf(goodsGoodCount);
            double rateTimesPrice = commissionRate * price;
            tagIsNull = serviceTagsBean == null;
            // Formats the group-size resource string with the person count, taking resources from
            // the view that shows it.
            groupPersonText = String.format(this.mboundView31.getResources().getString(R.string.catalog_goods_group),
                    Integer.valueOf(personNum));
            // String.valueOf keeps the raw double text, so 59.9 becomes "59.9" and 60 becomes
            // "60.0", unlike the StringUtil formats used for the other prices.
            marketPriceString = String.valueOf(marketPrice);
            marketPriceJoint = StringUtil.jointRMBScale2(marketPrice);
            // Of the branch bits set here and below, only 0x40000000 (not search) and 0x400000
            // (neither search nor catalog) are read later, and only to skip string comparisons.
            if (beanDirty != 0L) {
                if (isHomeCommission) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
            if ((dirtyFlags & 3L) != 0L) {
                if (isSkill) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 3L) != 0L) {
                if (isGroup) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 3L) != 0L) {
                if (isHelper) {
                    dirtyFlags |= 8L;
                } else {
                    dirtyFlags |= 4L;
                }
            }
            if ((dirtyFlags & 3L) != 0L) {
                if (isSearch) {
                    dirtyFlags |= 0x80000000L;
                } else {
                    dirtyFlags |= 0x40000000L;
                }
            }
            if ((dirtyFlags & 3L) != 0L) {
                if (tagIsNull) {
                    dirtyFlags |= 0x200000000L;
                } else {
                    dirtyFlags |= 0x100000000L;
                }
            }
            int type;
            // Without a home icon the type is 0, so the icon-type rows stay hidden.
            if (iconBean != null) {
                type = iconBean.getType();
                iconName = iconBean.getIcon_name();
            } else {
                type = 0;
                iconName = null;
            }
            tagName = serviceTagsBean != null ? serviceTagsBean.getTag_name() : null;
            // 0 and 8 are View.VISIBLE and View.GONE. Each source row shows only when
            // goodsFromType equals its own literal.
            homeCommissionVisibility = isHomeCommission ? 0 : 8;
            skillVisibility = isSkill ? 0 : 8;
            groupVisibility = isGroup ? 0 : 8;
            helperVisibility = isHelper ? 0 : 8;
            // commission_rate is treated as a percentage of price: a rate of 5 on a price of 200.0
            // gives 1000.0 above and 10.0 here, which formatRMB then renders.
            double commissionAmount = rateTimesPrice / 100.0;
            // Icon type 3 swaps the price rows: mboundView21, 22, 28 and 29 show and mboundView23
            // hides. Any other type, including a missing icon, does the opposite.
            isIconType = type == 3;
            if ((dirtyFlags & 3L) != 0L) {
                if (isIconType) {
                    dirtyFlags = dirtyFlags | 0x20L | 0x200000L | 0x20000000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x10L | 0x100000L | 0x10000000L;
                }
            }
            commissionAmountText = StringUtil.formatRMB(commissionAmount);
            nonIconTypeVisibility = isIconType ? 8 : 0;
            iconTypeVisibility = isIconType ? 0 : 8;
        } else {
            isIconType = false;
            isSearch = false;
            helperVisibility = 0;
            groupVisibility = 0;
            skillVisibility = 0;
            isHelper = false;
            tagIsNull = false;
            isSkill = false;
            isGroup = false;
            homeCommissionVisibility = 0;
            nonIconTypeVisibility = 0;
            iconTypeVisibility = 0;
            goodsFromType = null;
            commissionText = null;
            goodsName = null;
            marketPriceString = null;
            priceJoint = null;
            marketPriceJoint = null;
            priceText = null;
            coverPath = null;
            groupPersonText = null;
            iconName = null;
            tagName = null;
            commissionJoint = null;
            commissionAmountText = null;
            goodCountText = null;
        }
        long likeDirty = dirtyFlags & 3L;
        boolean iconTypeOrGroup;
        int likeVisibility;
        if (likeDirty != 0L) {
            // iconTypeOrGroup is true for icon type 3 or a group item, and it hides the like icon
            // and its count.
            if (isIconType) {
                iconTypeOrGroup = true;
            } else {
                iconTypeOrGroup = isGroup;
            }
            // From here isHelper means helper or no tag. helperVisibility was already computed
            // from the plain helper test.
            if (tagIsNull) {
                isHelper = true;
            }
            if (likeDirty != 0L) {
                if (iconTypeOrGroup) {
                    dirtyFlags = dirtyFlags | 0x80000L | 0x8000000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x40000L | 0x4000000L;
                }
            }
            if ((dirtyFlags & 3L) != 0L) {
                if (isHelper) {
                    dirtyFlags |= 0x800000000L;
                } else {
                    dirtyFlags |= 0x400000000L;
                }
            }
            likeVisibility = iconTypeOrGroup ? 8 : 0;
        } else {
            iconTypeOrGroup = false;
            isHelper = false;
            likeVisibility = 0;
        }
        boolean isCatalog;
        // The catalog comparison runs only for non-search items, the one case where its result
        // matters.
        if ((dirtyFlags & 0x40000000L) != 0L) {
            isCatalog = "catalog".equals(goodsFromType);
        } else {
            isCatalog = false;
        }
        long catalogDirty = dirtyFlags & 3L;
        if (catalogDirty != 0L) {
            // After this, isCatalog is true for both search and catalog items.
            if (isSearch) {
                isCatalog = true;
            }
            if (catalogDirty != 0L) {
                if (isCatalog) {
                    dirtyFlags |= 0x800000L;
                } else {
                    dirtyFlags |= 0x400000L;
                }
            }
        } else {
            isCatalog = false;
        }
        boolean isIcon;
        // Likewise, the icon comparison runs only when the item is neither a search item nor a
        // catalog item.
        if ((dirtyFlags & 0x400000L) != 0L) {
            isIcon = "icon".equals(goodsFromType);
        } else {
            isIcon = false;
        }
        long iconNameDirty = dirtyFlags & 3L;
        int iconNameVisibility;
        if (iconNameDirty != 0L) {
            boolean hideIconName;
            // The icon name hides for icon type 3, group or skill items. isGroup is then widened
            // to group, helper or missing tag, which feeds the tag rule below.
            if (iconTypeOrGroup) {
                hideIconName = true;
            } else {
                hideIconName = isSkill;
            }
            if (isHelper) {
                isGroup = true;
            }
            if (iconNameDirty != 0L) {
                if (hideIconName) {
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x10000L;
                }
            }
            if ((dirtyFlags & 3L) != 0L) {
                if (isGroup) {
                    dirtyFlags |= 0x2000000L;
                } else {
                    dirtyFlags |= 0x1000000L;
                }
            }
            iconNameVisibility = hideIconName ? 8 : 0;
        } else {
            iconNameVisibility = 0;
            isGroup = false;
        }
        long badgeDirty = dirtyFlags & 3L;
        int badgeLayoutVisibility;
        if (badgeDirty != 0L) {
            // isIcon becomes search, catalog or icon, and only these show the badge layout
            // mboundView4; a skill item, for example, hides it.
            if (isCatalog) {
                isIcon = true;
            }
            if (badgeDirty != 0L) {
                if (isIcon) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            }
            if (!isIcon) {
                badgeLayoutVisibility = 8;
            } else {
                badgeLayoutVisibility = 0;
            }
        } else {
            badgeLayoutVisibility = 0;
        }
        long tagDirty = dirtyFlags & 3L;
        int tagVisibility;
        if (tagDirty != 0L) {
            // isSkill now stands for skill, group, helper or missing tag, and any of these hides
            // the tag text. A catalog item with a tag name shows it.
            if (isGroup) {
                isSkill = true;
            }
            if (tagDirty != 0L) {
                if (isSkill) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
            tagVisibility = isSkill ? 8 : 0;
        } else {
            tagVisibility = 0;
        }
        // All views are written together whenever bit 1 or 2 is set. The same strings are reused
        // across rows; priceJoint, for example, goes to mboundView8, 11, 23 and 29.
        if ((dirtyFlags & 3L) != 0L) {
            // The cover path may be null. The call passes a null context and zero or false for its
            // remaining options.
            ViewAdapter.setImageUri(this.ivCover, (Context) null, coverPath, 0, 0, false, false, 0, 0, 0);
            this.mboundView10.setVisibility(helperVisibility);
            TextViewBindingAdapter.setText(this.mboundView11, priceJoint);
            TextViewBindingAdapter.setText(this.mboundView12, commissionText);
            this.mboundView13.setVisibility(skillVisibility);
            TextViewBindingAdapter.setText(this.mboundView14, marketPriceJoint);
            TextViewBindingAdapter.setText(this.mboundView15, priceText);
            this.mboundView17.setVisibility(groupVisibility);
            TextViewBindingAdapter.setText(this.mboundView18, marketPriceString);
            TextViewBindingAdapter.setText(this.mboundView19, priceText);
            TextViewBindingAdapter.setText(this.mboundView2, goodsName);
            this.mboundView21.setVisibility(iconTypeVisibility);
            TextViewBindingAdapter.setText(this.mboundView22, commissionJoint);
            this.mboundView22.setVisibility(iconTypeVisibility);
            TextViewBindingAdapter.setText(this.mboundView23, priceJoint);
            this.mboundView23.setVisibility(nonIconTypeVisibility);
            TextViewBindingAdapter.setText(this.mboundView24, iconName);
            this.mboundView24.setVisibility(iconNameVisibility);
            TextViewBindingAdapter.setText(this.mboundView25, marketPriceJoint);
            this.mboundView25.setVisibility(skillVisibility);
            // likeVisibility drives both the like icon and its count, so they hide together.
            this.mboundView26.setVisibility(likeVisibility);
            TextViewBindingAdapter.setText(this.mboundView27, goodCountText);
            this.mboundView27.setVisibility(likeVisibility);
            this.mboundView28.setVisibility(iconTypeVisibility);
            TextViewBindingAdapter.setText(this.mboundView29, priceJoint);
            this.mboundView29.setVisibility(iconTypeVisibility);
            TextViewBindingAdapter.setText(this.mboundView3, tagName);
            this.mboundView3.setVisibility(tagVisibility);
            TextViewBindingAdapter.setText(this.mboundView30, marketPriceJoint);
            this.mboundView30.setVisibility(groupVisibility);
            TextViewBindingAdapter.setText(this.mboundView31, groupPersonText);
            this.mboundView31.setVisibility(groupVisibility);
            this.mboundView4.setVisibility(badgeLayoutVisibility);
            TextViewBindingAdapter.setText(this.mboundView5, goodCountText);
            TextViewBindingAdapter.setText(this.mboundView6, priceText);
            this.mboundView7.setVisibility(homeCommissionVisibility);
            TextViewBindingAdapter.setText(this.mboundView8, priceJoint);
            TextViewBindingAdapter.setText(this.mboundView9, commissionAmountText);
            TextViewBindingAdapter.setText(this.tvLike1, goodCountText);
            TextViewBindingAdapter.setText(this.tvLike2, goodCountText);
        }
        // Runs only when bit 2 is set, that is after invalidateAll, since setBean sets bit 1
        // alone.
        if ((dirtyFlags & 2L) != 0L) {
            // 16 is Paint.STRIKE_THRU_TEXT_FLAG
            com.sellelix.mvvm.adapter.view.ViewAdapter.setTextViewStrikethrough(this.mboundView25, 16);
            com.sellelix.mvvm.adapter.view.ViewAdapter.setTextViewStrikethrough(this.mboundView30, 16);
        }
    }

    @Override
    public boolean setVariable(int n, @Nullable Object object) {
        // Only variable id 6 is accepted, the same id that setBean reports through
        // notifyPropertyChanged. Any other id returns false and changes nothing, and a non-Goods
        // object for id 6 fails the cast.
        if (6 == n) {
            this.setBean((Goods)object);
            return true;
        }
        return false;
    }

    public void setBean(@Nullable Goods goods) {
        // The field is set outside the lock. The OR below keeps any pending bit 2, and
        // requestRebind schedules executeBindings rather than running it here.
        this.mBean = goods;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(6);
        super.requestRebind();
    }
}
