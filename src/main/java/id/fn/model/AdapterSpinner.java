/*
 * Gives a spinner one text row per item, showing the item's name. It also finds an item's position
 * from a name, and recycles row views by storing the holder in the view's tag.
 */
package id.fn.model;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import id.fn.R;

import java.util.List;

public class AdapterSpinner extends BaseAdapter {
    public InterfaceClick InterfaceClick_ = new InterfaceClick() {
        @Override
        public void onClick(int id) {

        }
    };
    protected Activity Activity_;

    private List<BoilerplateItemRView> List_;


    public AdapterSpinner(Activity Activity_, List<BoilerplateItemRView> List_) {
        this.List_ = List_;


        this.Activity_ = Activity_;

    }

    @Override
    public int getCount() {
        return List_.size();
    }


    @Override
    public Object getItem(int i) {
        return List_.get(i);
    }

    /**
     * Returns the index of the first item whose name equals the input ignoring case. For example,
     * "abc" matches "ABC" at index 3 and returns 3. Empty input, no match or any exception returns
     * 0, the same result as a match on the first item.
     */
    public int getCountryIndex(String in) {
        try {
            if (TextUtils.isEmpty(in)) return 0;
            for (int i = 0; i < List_.size(); i++) {
                BoilerplateItemRView b = List_.get(i);
                String name = b.getName();
                // Items without a name are skipped.
                if (TextUtils.isEmpty(name)) continue;
                if (name.toLowerCase().equals(in.toLowerCase())) return i;
            }
        } catch (Exception ignored) {
        }
        return 0;
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        int itemV = R.layout.item_spinner_region;
        ViewHolderRView holder;
        // On first use, the row is inflated and a holder is built. A recycled view brings its
        // holder back from the tag.
        if (view == null) {
            View view_ = LayoutInflater.from(Activity_).inflate(itemV, viewGroup, false);

            holder = new ViewHolderRView(view_);

            view = view_;


            holder.setTextView_((TextView) view.findViewById(R.id.text));

        } else {
            holder = (ViewHolderRView) view.getTag();

        }
        holder.getTextView_().setText(List_.get(i).getName());
        // Setting the tag on every call stores the holder on new views and has no effect on
        // recycled ones.
        view.setTag(holder);
        return view;
    }

}
