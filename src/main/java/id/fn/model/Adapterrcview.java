/*
 * Binds a list of BoilerplateItemRView records to a RecyclerView and picks each row's layout from
 * the item's integer type. onCreateViewHolder inflates the top-up layout for type 12 and a blank
 * layout for any other type. It wires the image and click views into the holder only for type 12.
 * onBindViewHolder then loads that item's icon through LibGlide and routes taps to InterfaceClick_
 * with the row position. Rows of other types are inflated but never bound.
 */
package id.fn.model;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import id.fn.R;
import id.fn.controller.Common;
import id.fn.library.LibGlide;

import java.util.List;

public class Adapterrcview extends RecyclerView.Adapter<ViewHolderRView> {

    protected Context Context_;
    protected Activity Activity_;

    /**
     * The list is kept as passed in, and getItemCount reads its size, so it must be non-null
     * before the adapter is attached.
     */
    private List<BoilerplateItemRView> List_ = null;

    BoilerplateItemRView BoilerplateItemRView_;
    LibGlide LibGlide_ = new LibGlide();

    private String type = "";

    public Adapterrcview(Activity Activity_, Context Context_, List<BoilerplateItemRView> List_, RecyclerView rview) {
        this.List_ = List_;
        this.Context_ = Context_;
        this.Activity_ = Activity_;
    }

    @Override
    public ViewHolderRView onCreateViewHolder(final ViewGroup parent, int viewType) {

        int item = R.layout.item_rview_blank;

        // 12 is the top-up item type
        if (viewType == 12)
            item = R.layout.item_rview_topup;
        
        // attachToRoot is false because the RecyclerView adds the row itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(item, parent, false);
        ViewHolderRView View_ = new ViewHolderRView(v);

        if(viewType == 12) {
            View_.setImageView_typePayment((ImageView) v.findViewById(id.fn.R.id.ImageView));
            View_.setViewClick_(v.findViewById(id.fn.R.id.ImageView));
        }

        return View_;
    }
    public static Common c() {
        return Common.c();
    }

    @Override
    public int getItemViewType(int position) {
        try {
            // Any failure, such as a position past the end of the list, falls through to type 0,
            // which gets the blank layout and no binding.
            return List_.get(position).getType();
        } catch (Exception e) {

        }
        return 0;
    }

    @Override
    public void onBindViewHolder(final ViewHolderRView ViewHolder_, final int position) {

        onBindViewHolder_fr_typePayment(ViewHolder_, position);

    }

    public void onBindViewHolder_fr_typePayment(final ViewHolderRView ViewHolder_, final int position) {
        int item_type = getItemViewType(position);
        if (item_type == 12) {
            try {
                // This shared field is overwritten on every bind, so it only ever holds the most
                // recently bound item.
                BoilerplateItemRView_ = List_.get(position);
                LibGlide_.setImage(BoilerplateItemRView_.getIcon_url(), Activity_, ViewHolder_.getImageView_typePayment());
                ViewHolder_.getViewClick_().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // position is captured when the row is bound, so a tap reports the
                        // position the row had at its last bind.
                        InterfaceClick_.onClick(position);
                    }
                });
            } catch (Exception e) {
            }
        }
    }

    @Override
    public int getItemCount() {
        return List_.size();
    }

    /**
     * The default listener does nothing; callers replace this public field to receive row taps.
     */
    public InterfaceClick InterfaceClick_ = new InterfaceClick() {
        @Override
        public void onClick(int pos) {
        }
    };

    public void setType(String Type) {
        this.type = Type;
    }


}
