/*
 * Shows a mixed list of payment, purchase, claim, add-on and recharge rows in a RecyclerView,
 * choosing the layout and the binding from each item's numeric type. onCreateViewHolder inflates
 * the layout for the type and fills only the holder slots that type uses. onBindViewHolder goes
 * through onBindViewHolder_process to one binder per type. Each binder loads images from cached
 * files or through Glide, sets text, grays out items that are not available and attaches click
 * listeners. The listeners pass the row position to the replaceable InterfaceClick_ or
 * InterfaceClick_addon_ callbacks. All binders write the shared BoilerplateItemRView_ field on
 * every bind, so listeners copy the values they need when they are created.
 */
package id.fn.model;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import id.fn.R;
import id.fn.controller.Common;
import id.fn.library.LibGlide;

import java.io.File;
import java.util.List;

public class AdapterRView extends RecyclerView.Adapter<ViewHolderRView> {
    /**
     * Holds only the item from the most recent bind, because every per-type binder overwrites it.
     * A listener that read it at click time would see whichever row was bound last, not its own.
     */
    BoilerplateItemRView BoilerplateItemRView_;
    protected Activity Activity_;
    protected Context Context_;
    /**
     * Glide wrapper used only by the type-12 payment binder, which loads its icon from a URL
     * instead of the file cache.
     */
    LibGlide LibGlide_ = new LibGlide();

    /**
     * No-op default, so add-on slot taps do nothing until a caller assigns a handler. It receives
     * the row position and the slot index 0, 1 or 2.
     */
    public InterfaceClick_addon InterfaceClick_addon_ = new InterfaceClick_addon() {
        @Override
        public void onClick(int id, int i) {

        }
    };

    private List<BoilerplateItemRView> List_;
    private String type = "";

    /**
     * No-op default that the caller replaces. It receives the adapter position of a tapped row for
     * types 12 through 17, though claim items report only when claimable and unclaimed.
     */
    public InterfaceClick InterfaceClick_ = new InterfaceClick() {
        @Override
        public void onClick(int id) {

        }
    };


    public AdapterRView(Activity Activity_, Context Context_, List<BoilerplateItemRView> List_, RecyclerView RecyclerView_) {
        this.List_ = List_;

        this.Context_ = Context_;
        this.Activity_ = Activity_;

    }

    /**
     * Static shortcut to Common's shared instance.
     */
    public static Common c() {
        return Common.c();
    }


    @Override
    public int getItemViewType(int position) {
        // Any failure reading the type returns 0. No branch in onCreateViewHolder matches 0, so
        // that row gets the blank layout.
        try {
            return List_.get(position).getType();
        } catch (Exception e) {
            return 0;
        }
    }


    // view types: 12 payment, 13 payment button, 14 claim button, 15 claim item, 16 addon, 17 recharge pack
    @Override
    public ViewHolderRView onCreateViewHolder(ViewGroup ViewGroup_, int viewType) {
        // The blank layout is the fallback for any type outside 12–17, and such holders get no
        // slots wired below.
        int view = R.layout.item_rview_blank;


        if (viewType == 12) {
            view = R.layout.item_rview_topup;
        } else if (viewType == 15) {
            view = R.layout.item_rvclaimitem;
        } else if (viewType == 13) {
            {
                // Types 13, 14 and 17 each have a landscape and a portrait layout, chosen by the
                // global landscape-only flag. Both variants must contain every view id looked up
                // below.
                if (Common.isF_landscape_only()) {
                    view = R.layout.item_rviewbt_topup;

                } else {
                    view = R.layout.item_rviewbt_topupp;
                }
            }
        } else if (viewType == 14) {
            {
                if (Common.isF_landscape_only()) {
                    view = R.layout.item_rvclaimbutton;

                } else {
                    view = R.layout.item_rvclaimbuttonp;
                }
            }
        } else if (viewType == 16) {
            view = R.layout.item_rvaddon;

        } else if (viewType == 17) {
            {
                if (Common.isF_landscape_only()) {
                    view = R.layout.item_rvrechargepack;

                } else {
                    view = R.layout.item_rvrechargepackp;
                }
            }
        }


        View layoutView = LayoutInflater.from(ViewGroup_.getContext()).inflate(view, ViewGroup_, false);


        ViewHolderRView ViewHolderRView_ = new ViewHolderRView(layoutView);


        // The binders read exactly the slots wired here for their type. If an id or a setter
        // changes here, the matching getter in the binder must change with it.
        if (viewType == 12) {
            ViewHolderRView_.setImageView_typePayment(layoutView.findViewById(R.id.ImageView));
            ViewHolderRView_.setViewClick_(layoutView.findViewById(R.id.ImageView));

        }

        if (viewType == 14) {
            // One button is both the click target and the text view whose background the
            // claim-button binder replaces.
            ViewHolderRView_.setViewClick_(layoutView.findViewById(R.id.btn));

            ViewHolderRView_.setTextView_(layoutView.findViewById(R.id.btn));

        }


        if (viewType == 16) {
            ViewHolderRView_.setImageView_typePayment(layoutView.findViewById(R.id.imgitem));
            ViewHolderRView_.setViewClick_(layoutView.findViewById(R.id.btn));

            ViewHolderRView_.setTextView_(layoutView.findViewById(R.id.name));
            // The add-on layout's background view gets the cached add-on background through
            // getCacheFileforView.
            ViewHolderRView_.View_bg = (layoutView.findViewById(R.id.bgimgitem));

        }
        if (viewType == 15) {
            ViewHolderRView_.setImageView_typePayment(layoutView.findViewById(R.id.imgitem));
            ViewHolderRView_.setViewClick_(layoutView.findViewById(R.id.imgclick));

            ViewHolderRView_.setTextView_(layoutView.findViewById(R.id.name));
            ViewHolderRView_.setTextView_amount(layoutView.findViewById(R.id.amount));
            ViewHolderRView_.setImageView_bg(layoutView.findViewById(R.id.img));

        }
        if (viewType == 13) {
            ViewHolderRView_.setImageView_typePayment(layoutView.findViewById(R.id.ImageView));
            ViewHolderRView_.setImageView_1(layoutView.findViewById(R.id.img1));

            ViewHolderRView_.setImageView_2(layoutView.findViewById(R.id.img2));

            ViewHolderRView_.setImageView_3(layoutView.findViewById(R.id.img3));

            ViewHolderRView_.setImageView_plus(layoutView.findViewById(R.id.imgplus));

            ViewHolderRView_.setTextView_button(layoutView.findViewById(R.id.buttontext));
            ViewHolderRView_.setTextView_(layoutView.findViewById(R.id.textpurchase));

            ViewHolderRView_.imgbtpurchase = (layoutView.findViewById(R.id.imgbtpurchase));
            ViewHolderRView_.View_bg = (layoutView.findViewById(R.id.contentbg));

            ViewHolderRView_.setViewClick_(layoutView.findViewById(R.id.viewclick));

        }
        if (viewType == 17) {
            // For recharge packs, the ImageView_ slot is the item icon, _1 is the background and
            // _2 is the button image that the binder tints.
            ViewHolderRView_.setViewClick_(layoutView.findViewById(R.id.buttonclick));
            ViewHolderRView_.setImageView_1(layoutView.findViewById(R.id.bgimg));
            ViewHolderRView_.setImageView_2(layoutView.findViewById(R.id.buttonimg));
            ViewHolderRView_.setImageView_(layoutView.findViewById(R.id.imgitem));

            ViewHolderRView_.setTextView_(layoutView.findViewById(R.id.description));
            ViewHolderRView_.setTextView_amount(layoutView.findViewById(R.id.amount));

        }
        return ViewHolderRView_;
    }

    @Override
    public void onBindViewHolder(ViewHolderRView ViewHolder_, final int position) {
        // All binding is delegated so that dispatch happens on the item's own type.
        onBindViewHolder_process(ViewHolder_, position);


    }


    ColorMatrix ColorMatrix_;
    ColorMatrixColorFilter ColorMatrixColorFilter_;

    /**
     * Builds one grayscale filter lazily and reuses it for every grayed image. Repeated binds
     * therefore do not allocate new filters.
     */
    public ColorMatrixColorFilter getColorMatrixColorFilter() {
        if (ColorMatrix_ == null) {
            ColorMatrix_ = new ColorMatrix();
            ColorMatrix_.setSaturation(0);//0 means grayscale
        }
        if (ColorMatrixColorFilter_ == null) {
            ColorMatrixColorFilter_ = new ColorMatrixColorFilter(ColorMatrix_);

        }
        return
                ColorMatrixColorFilter_;
    }

    /**
     * Binds a reward row (type 15) with its icon, name, reward value, a background chosen by claim
     * state and grayscale when the item is not claimable.
     */
    public void onBindViewHolder_fr_typervclaimitem(final ViewHolderRView ViewHolderRView_, final int position) {
        BoilerplateItemRView_ = (BoilerplateItemRView) List_.get(position);

        getCacheFile(BoilerplateItemRView_.getcachefile(Activity_, BoilerplateItemRView_.imgroot), ViewHolderRView_.getImageView_typePayment());

        ViewHolderRView_.getTextView_().setText(BoilerplateItemRView_.getName());
        ViewHolderRView_.getTextView_amount().setText(BoilerplateItemRView_.reward_value);


        ViewHolderRView_.getViewClick_().setOnClickListener(new View.OnClickListener() {
            // These initializers run when the listener is built during this bind, so each row
            // keeps its own flags after the shared field moves on to later items.
            final boolean isClaimable = BoilerplateItemRView_.claimable;
            final boolean isClaimed = BoilerplateItemRView_.isclaimed;

            @Override
            public void onClick(View v) {
                // Only a reward that is claimable and not yet claimed reports a tap.
                if (!isClaimable) return;
                if (isClaimed) return;
                InterfaceClick_.onClick(position);


            }
        });


        // Background choice: not claimable uses imgbglistreward, claimable and claimed uses
        // imgbglistrewardhover, and claimable but unclaimed uses imgbglistreward again.
        if (!BoilerplateItemRView_.claimable) {
            {
                getCacheFile(BoilerplateItemRView_.getcachefile(Activity_, BoilerplateItemRView_.imgbglistreward), ViewHolderRView_.getImageView_bg());

            }
        } else {
            if (BoilerplateItemRView_.isclaimed) {
                {
                    getCacheFile(BoilerplateItemRView_.getcachefile(Activity_, BoilerplateItemRView_.imgbglistrewardhover), ViewHolderRView_.getImageView_bg());
                }
            } else {
                {
                    getCacheFile(BoilerplateItemRView_.getcachefile(Activity_, BoilerplateItemRView_.imgbglistreward), ViewHolderRView_.getImageView_bg());

                }
            }
        }


        // A filter is set in both branches because holders are recycled. Setting null clears the
        // gray left by an earlier unclaimable row.
        if (BoilerplateItemRView_.claimable) {
            ViewHolderRView_.getImageView_typePayment().setColorFilter(null);
            ViewHolderRView_.getImageView_bg().setColorFilter(null);
        } else {
            ViewHolderRView_.getImageView_typePayment().setColorFilter(getColorMatrixColorFilter());
            ViewHolderRView_.getImageView_bg().setColorFilter(getColorMatrixColorFilter());
        }

    }

    /**
     * Binds an add-on row (type 16). The cached background is drawn on the item's background view,
     * then the icon and name are set, and a button tap reports the position.
     */
    public void onBindViewHolder_fr_typervaddon(final ViewHolderRView ViewHolderRView_, final int position) {
        BoilerplateItemRView_ = (BoilerplateItemRView) List_.get(position);
        getCacheFileforView(BoilerplateItemRView_.getcachefile(Activity_, BoilerplateItemRView_.imgbgaddonitem), ViewHolderRView_.View_bg, Activity_);
        getCacheFile(BoilerplateItemRView_.getcachefile(Activity_, BoilerplateItemRView_.imgroot), ViewHolderRView_.getImageView_typePayment());

        ViewHolderRView_.getTextView_().setText(BoilerplateItemRView_.getName());


        ViewHolderRView_.getViewClick_().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                InterfaceClick_.onClick(position);


            }
        });
    }

    /**
     * Binds a section button (type 14). Any non-empty highlight value selects the hover
     * background, and an empty or null value selects the normal one.
     */
    public void onBindViewHolder_fr_typervclaimbutton(final ViewHolderRView ViewHolder_, final int position) {
        Common.log(" onBindViewHolder_fr_typervclaimbutton  getName " + position + " " + List_.get(position).getName());
        BoilerplateItemRView_ = (BoilerplateItemRView) List_.get(position);


        if (TextUtils.isEmpty(List_.get(position).getIshighlighted())) {
            {
                getCacheFileforView(BoilerplateItemRView_.getcachefile(Activity_, BoilerplateItemRView_.imgsectionbtn), ViewHolder_.getTextView_(), Activity_);

            }
        } else {
            {
                getCacheFileforView(BoilerplateItemRView_.getcachefile(Activity_, BoilerplateItemRView_.imgsectionbtnhover), ViewHolder_.getTextView_(), Activity_);

            }
        }


        // The label is set after the background so the text is drawn over the cached image.
        ViewHolder_.getTextView_().setText(List_.get(position).getName());


        ViewHolder_.getViewClick_().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                InterfaceClick_.onClick(position);


            }
        });
    }

    /**
     * Decodes a cached image file and shows it in the view. If the file is missing or does not
     * decode, it returns null and leaves the view's current image unchanged.
     */
    public Bitmap getCacheFile(String cacheUri, ImageView ImageView_) {
        File fileUri = new File(cacheUri);

        if (!fileUri.exists()) return null;
        Bitmap bm = BitmapFactory.decodeFile(fileUri.toString());
        if (bm != null)
            ImageView_.setImageBitmap(bm);
        return bm;
    }

    /**
     * Works like getCacheFile but sets the bitmap as the view's background, wrapped in a
     * BitmapDrawable with the activity's resources so density is applied. Callers pass both
     * TextViews and ImageViews.
     */
    public Bitmap getCacheFileforView(String cacheUri, View ImageView_, Activity Activity_) {
        File fileUri = new File(cacheUri);
        if (!fileUri.exists()) return null;
        Bitmap bm = BitmapFactory.decodeFile(fileUri.toString());
        if (bm != null)
            ImageView_.setBackground(new BitmapDrawable(Activity_.getResources(), bm));
        return bm;

    }


    /**
     * Binds a purchase button row (type 13) with its label, purchase image, backgrounds, up to
     * three add-on slots, a separator and click listeners that depend on is_purchase. The whole
     * body is in a try with an empty catch, so an exception ends binding at that step without any
     * report.
     */
    public void onBindViewHolder_fr_typePaymentBT(final ViewHolderRView ViewHolder_, final int position) {
        try {
            BoilerplateItemRView_ = (BoilerplateItemRView) List_.get(position);

            ViewHolder_.getTextView_().setText(BoilerplateItemRView_.getStraddon());

            getCacheFile(BoilerplateItemRView_.getcachefile(Activity_, BoilerplateItemRView_.imgbtnpurchase), ViewHolder_.imgbtpurchase);

            // Only the exact string "1" counts as purchasable. Any other value grays the purchase
            // image and turns off all four listeners below.
            final boolean is_purchase = BoilerplateItemRView_.is_purchase.equals("1");

            if (is_purchase) {
                ViewHolder_.imgbtpurchase.setColorFilter(null);
            } else {
                ViewHolder_.imgbtpurchase.setColorFilter(getColorMatrixColorFilter());
            }

            getCacheFileforView(BoilerplateItemRView_.getcachefile(Activity_, BoilerplateItemRView_.imgbglistitem), ViewHolder_.View_bg, Activity_);
            getCacheFile(BoilerplateItemRView_.getcachefile(Activity_, BoilerplateItemRView_.imgroot), ViewHolder_.getImageView_typePayment());


            // All three slots share the imgbglistplus background, and the add-on images are set as
            // foreground bitmaps further down.
            getCacheFileforView(BoilerplateItemRView_.getcachefile(Activity_, BoilerplateItemRView_.imgbglistplus), ViewHolder_.getImageView_1(), Activity_);
            getCacheFileforView(BoilerplateItemRView_.getcachefile(Activity_, BoilerplateItemRView_.imgbglistplus), ViewHolder_.getImageView_2(), Activity_);
            getCacheFileforView(BoilerplateItemRView_.getcachefile(Activity_, BoilerplateItemRView_.imgbglistplus), ViewHolder_.getImageView_3(), Activity_);


            getCacheFileforView(BoilerplateItemRView_.getcachefile(Activity_, BoilerplateItemRView_.imgbgseparateaddon), ViewHolder_.getImageView_plus(), Activity_);
            // addon_limit decides how many slots are shown, and the separator shows whenever any
            // slot does. For example, 2 shows slots 1 and 2 and the separator, with slot 3
            // invisible. 0 hides all four: INVISIBLE in landscape so the row keeps its width, GONE
            // in portrait so it collapses. Any value other than 0, 1 or 2, such as 3, shows all
            // four.
            if (BoilerplateItemRView_.addon_limit == 0) {
                if (Common.isF_landscape_only()) {
                    ViewHolder_.getImageView_1().setVisibility(View.INVISIBLE);

                    ViewHolder_.getImageView_2().setVisibility(View.INVISIBLE);
                    ViewHolder_.getImageView_3().setVisibility(View.INVISIBLE);
                    ViewHolder_.getImageView_plus().setVisibility(View.INVISIBLE);
                } else {
                    ViewHolder_.getImageView_1().setVisibility(View.GONE);

                    ViewHolder_.getImageView_2().setVisibility(View.GONE);
                    ViewHolder_.getImageView_3().setVisibility(View.GONE);
                    ViewHolder_.getImageView_plus().setVisibility(View.GONE);
                }
            } else if (BoilerplateItemRView_.addon_limit == 1) {
                ViewHolder_.getImageView_1().setVisibility(View.VISIBLE);

                ViewHolder_.getImageView_2().setVisibility(View.INVISIBLE);
                ViewHolder_.getImageView_3().setVisibility(View.INVISIBLE);
                ViewHolder_.getImageView_plus().setVisibility(View.VISIBLE);
            } else if (BoilerplateItemRView_.addon_limit == 2) {
                ViewHolder_.getImageView_1().setVisibility(View.VISIBLE);

                ViewHolder_.getImageView_2().setVisibility(View.VISIBLE);
                ViewHolder_.getImageView_3().setVisibility(View.INVISIBLE);
                ViewHolder_.getImageView_plus().setVisibility(View.VISIBLE);
            } else {
                ViewHolder_.getImageView_1().setVisibility(View.VISIBLE);

                ViewHolder_.getImageView_2().setVisibility(View.VISIBLE);
                ViewHolder_.getImageView_3().setVisibility(View.VISIBLE);
                ViewHolder_.getImageView_plus().setVisibility(View.VISIBLE);
            }


            ViewHolder_.getTextView_button().setText(BoilerplateItemRView_.buttonname);
            // An empty image name clears the slot's foreground bitmap, so a recycled holder does
            // not keep the previous row's add-on image, while the background stays.
            if (TextUtils.isEmpty(BoilerplateItemRView_.img1)) {
                ViewHolder_.getImageView_1().setImageBitmap(null);
            } else {

                getCacheFile(BoilerplateItemRView_.getcachefile(Activity_, BoilerplateItemRView_.img1), ViewHolder_.getImageView_1());
            }
            if (TextUtils.isEmpty(BoilerplateItemRView_.img2)) {
                ViewHolder_.getImageView_2().setImageBitmap(null);
            } else {
                getCacheFile(BoilerplateItemRView_.getcachefile(Activity_, BoilerplateItemRView_.img2), ViewHolder_.getImageView_2());

            }
            if (TextUtils.isEmpty(BoilerplateItemRView_.img3)) {
                ViewHolder_.getImageView_3().setImageBitmap(null);

            } else {
                getCacheFile(BoilerplateItemRView_.getcachefile(Activity_, BoilerplateItemRView_.img3), ViewHolder_.getImageView_3());
            }


            ViewHolder_.getImageView_1().setOnClickListener(new View.OnClickListener() {
                // Copies the flag into the listener at bind time, because the local and the shared
                // field belong to this bind only.
                boolean is_purchasel = is_purchase;

                @Override
                public void onClick(View v) {
                    if (!is_purchasel) return;
                    // Slot indexes start at zero, so the first slot is 0 and the third is 2.
                    InterfaceClick_addon_.onClick(position, 0);
                }
            });
            ViewHolder_.getImageView_2().setOnClickListener(new View.OnClickListener() {
                boolean is_purchasel = is_purchase;

                @Override
                public void onClick(View v) {
                    if (!is_purchasel) return;
                    InterfaceClick_addon_.onClick(position, 1);
                }
            });
            ViewHolder_.getImageView_3().setOnClickListener(new View.OnClickListener() {
                boolean is_purchasel = is_purchase;

                @Override
                public void onClick(View v) {
                    if (!is_purchasel) return;
                    InterfaceClick_addon_.onClick(position, 2);
                }
            });

            ViewHolder_.getViewClick_().setOnClickListener(new View.OnClickListener() {
                boolean is_purchasel = is_purchase;

                @Override
                public void onClick(View v) {


                    if (!is_purchasel) return;

                    InterfaceClick_.onClick(position);


                }

            });
        } catch (Exception e) {
        }
    }


    /**
     * Binds a payment method tile (type 12). The icon comes from its URL through Glide rather than
     * the file cache, a tap reports the position, and exceptions are swallowed.
     */
    public void onBindViewHolder_payment(final ViewHolderRView ViewHolder_, final int position) {
        try {


            BoilerplateItemRView_ = (BoilerplateItemRView) List_.get(position);


            LibGlide_.setImage(BoilerplateItemRView_.getIcon_url(), Activity_, ViewHolder_.getImageView_typePayment());

            ViewHolder_.getViewClick_().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    InterfaceClick_.onClick(position);


                }
            });
        } catch (Exception e) {
        }
    }


    /**
     * Binds a recharge pack (type 17). Note that buttonname goes into the amount text view and
     * description into the main text view.
     */
    public void onBindViewHolder_fr_typervrechargepack(final ViewHolderRView ViewHolder_, final int position) {
        BoilerplateItemRView_ = (BoilerplateItemRView) List_.get(position);

        ViewHolder_.getViewClick_().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InterfaceClick_.onClick(position);


            }
        });


        getCacheFile(BoilerplateItemRView_.getcachefile(Activity_, BoilerplateItemRView_.imgroot), ViewHolder_.getImageView_());
        getCacheFile(BoilerplateItemRView_.getcachefile(Activity_, BoilerplateItemRView_.background_image), ViewHolder_.getImageView_1());

        getCacheFile(BoilerplateItemRView_.getcachefile(Activity_, BoilerplateItemRView_.btn_bg), ViewHolder_.getImageView_2());
        ViewHolder_.getTextView_amount().setText(BoilerplateItemRView_.buttonname);

        ViewHolder_.getTextView_().setText(BoilerplateItemRView_.description);

        // The button image keeps its colours only when exactly one of is_claim and is_purchase is
        // "1" and the other is "0". For example, "0" and "1" shows colour, while "1" and "1", "0"
        // and "0", or any other value is grayed.
        if (BoilerplateItemRView_.is_claim.equals("0") && BoilerplateItemRView_.is_purchase.equals("1")) {
            ViewHolder_.getImageView_2().setColorFilter(null);
        } else if (BoilerplateItemRView_.is_claim.equals("1") && BoilerplateItemRView_.is_purchase.equals("0")) {
            ViewHolder_.getImageView_2().setColorFilter(null);
        } else {
            ViewHolder_.getImageView_2().setColorFilter(getColorMatrixColorFilter());

        }


    }

    @Override
    public int getItemCount() {
        // Counts every item, including those whose type gets the blank layout.
        return List_.size();
    }

    public void setType(String s) {
        this.type = s;
    }

    /**
     * Dispatches on the same type codes as onCreateViewHolder, and an unknown type binds nothing.
     * Unlike getItemViewType, reading the type here is not guarded, so an exception thrown here
     * propagates.
     */
    public void onBindViewHolder_process(final ViewHolderRView ViewHolder_, final int position) {


        final int type = List_.get(position).getType();

        if (type == 13) {
            onBindViewHolder_fr_typePaymentBT(ViewHolder_, position);
        } else if (type == 17) {
            onBindViewHolder_fr_typervrechargepack(ViewHolder_, position);
        } else if (type == 15) {
            onBindViewHolder_fr_typervclaimitem(ViewHolder_, position);
        } else if (type == 16) {
            onBindViewHolder_fr_typervaddon(ViewHolder_, position);
        } else if (type == 14) {
            onBindViewHolder_fr_typervclaimbutton(ViewHolder_, position);
        } else if (type == 12) {
            onBindViewHolder_payment(ViewHolder_, position);
        }
    }


}
