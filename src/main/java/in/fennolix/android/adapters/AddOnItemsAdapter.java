/*
 * Shows the items of one add-on group of a product as check boxes or radio buttons and records the
 * user's choices in the product's selection lists. The group is identified by extraPosition. Its
 * choices are kept in productModel as position strings, read through getItemFromAddOnList and
 * written back through clearMainList and setMainList. Each tap changes that group's list under the
 * limit chosen in the constructor and then redraws every row, so bind sets each row's checked
 * state from the stored list.
 */
package in.fennolix.android.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import in.fennolix.android.R;
import in.fennolix.android.activities.MainActivity;
import in.fennolix.android.model.HomeResponsePojo;

import java.util.ArrayList;
import java.util.List;

public class AddOnItemsAdapter extends RecyclerView.Adapter<AddOnItemsAdapter.MyViewHolder> {
    List<HomeResponsePojo.AddOnItemList> addon_item_list;
    HomeResponsePojo.ProductData productModel;
    Integer can_select, required_status;
    private Context context;
    /**
     * extraPosition is the index of this group in the product's outer selection list;
     * selection_limit caps how many of its items may be chosen.
     */
    int extraPosition, selection_limit;


    public AddOnItemsAdapter(Context context, int pos, HomeResponsePojo.ProductData model, Integer Status, Integer required_status, List<HomeResponsePojo.AddOnItemList> addon_item_list, Integer limit) {
        this.context = context;
        this.addon_item_list = addon_item_list;
        this.can_select = Status;
        this.required_status = required_status;
        this.productModel = model;
        this.extraPosition = pos;
        // Status picks the limit: 1 allows one item, 2 allows every item in the list, 3 uses
        // limit. Any other value leaves selection_limit at 0, and unboxing a null Status throws.
        switch (Status) {
            case 1:
                //only one need to select
                selection_limit = 1;
                break;
            case 2:
                //allow all
                selection_limit = addon_item_list.size();
                break;
            case 3:
                //allow inputted limit to be selected
                selection_limit = limit;
                break;
        }
    }

    @NonNull
    @Override
    public AddOnItemsAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.bottom_sheet_choose_quantity_addon_model, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AddOnItemsAdapter.MyViewHolder myViewHolder, int position) {
        // The price arrives as text; a value that is not a number makes parseDouble throw.
        Double original_price = Double.parseDouble(addon_item_list.get(position).getAddonitem_price());
        // A radio button is used only for a group that allows one item and is required; every
        // other group shows a check box.
        if (can_select == 1 && required_status == 1) {
            myViewHolder.checkbox.setVisibility(View.GONE);
            myViewHolder.radiobutton.setVisibility(View.VISIBLE);
        } else {
            myViewHolder.checkbox.setVisibility(View.VISIBLE);
            myViewHolder.radiobutton.setVisibility(View.GONE);
        }
        // Both widgets are set so whichever one is visible shows the right state. The loop checks
        // the row if its position string is in the stored list, and clears it once the last entry
        // has passed without a hit; an empty list is handled before the loop.
        if (productModel.getItemFromAddOnList(extraPosition).size() == 0) {
            myViewHolder.checkbox.setChecked(false);
            myViewHolder.radiobutton.setChecked(false);
        }
        for (int i = 0; i < productModel.getItemFromAddOnList(extraPosition).size(); i++) {
            if (productModel.getItemFromAddOnList(extraPosition).get(i).equalsIgnoreCase("" + position)) {
                myViewHolder.checkbox.setChecked(true);
                myViewHolder.radiobutton.setChecked(true);
                break;
            }
            if (i == productModel.getItemFromAddOnList(extraPosition).size() - 1) {
                myViewHolder.checkbox.setChecked(false);
                myViewHolder.radiobutton.setChecked(false);
            }

        }
        myViewHolder.varient_name.setText(addon_item_list.get(position).getAddonitem_name());
        // A zero price is hidden; any other price is shown, since recycled rows keep their
        // visibility.
        if (original_price == 0) {
            myViewHolder.price.setVisibility(View.INVISIBLE);

        } else {
            myViewHolder.price.setVisibility(View.VISIBLE);
        }
        // Double.toString formats the amount, so a price of "10" shows as the currency followed by
        // 10.0.
        myViewHolder.price.setText(MainActivity.currency + original_price);


        // position is captured at bind; the notifyDataSetChanged after every tap rebinds all rows,
        // so the listeners are replaced along with the check states.
        myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty group takes the tapped item without checking the limit.
                if (productModel.getItemFromAddOnList(extraPosition).size() == 0) {
                    productModel.getItemFromAddOnList(extraPosition).add("" + position);
                } else {
                    // Below the limit a tap toggles: an item already in the list is removed,
                    // otherwise it is appended once the last entry has been checked. E.g. with
                    // limit 3 and ["0","2"], tapping row 2 leaves ["0"], and tapping row 4 gives
                    // ["0","2","4"].
                    if (productModel.getItemFromAddOnList(extraPosition).size() < selection_limit) {
                        for (int i = 0; i < productModel.getItemFromAddOnList(extraPosition).size(); i++) {
                            if (productModel.getItemFromAddOnList(extraPosition).get(i).equalsIgnoreCase("" + position)) {
                                // The outer list is copied, and the copy goes back through
                                // setMainList with this group's inner list swapped for a new one;
                                // the other groups' inner lists are carried over as the same
                                // objects.
                                ArrayList<ArrayList<String>> mainList = new ArrayList<>();
                                for (int k = 0; k < productModel.getSelected_addon().size(); k++) {
                                    mainList.add(productModel.getSelected_addon().get(k));
                                }
                                productModel.clearMainList();
                                //list inside main list
                                ArrayList<String> selectedList = new ArrayList<String>();
                                for (int j = 0; j < mainList.get(extraPosition).size(); j++) {
                                    selectedList.add(mainList.get(extraPosition).get(j));
                                }
                                mainList.remove(extraPosition);
                                selectedList.remove(i);
                                mainList.add(extraPosition, selectedList);
                                productModel.setMainList(mainList);
                                break;
                            }
                            if (i == productModel.getItemFromAddOnList(extraPosition).size() - 1) {
                                ArrayList<ArrayList<String>> mainList = new ArrayList<>();
                                for (int k = 0; k < productModel.getSelected_addon().size(); k++) {
                                    mainList.add(productModel.getSelected_addon().get(k));
                                }
                                productModel.clearMainList();
                                //list inside main list
                                ArrayList<String> selectedList = new ArrayList<String>();
                                for (int j = 0; j < mainList.get(extraPosition).size(); j++) {
                                    selectedList.add(mainList.get(extraPosition).get(j));
                                }
                                mainList.remove(extraPosition);
                                selectedList.add("" + position);
                                mainList.add(extraPosition, selectedList);
                                productModel.setMainList(mainList);
                                break;
                            }
                        }
                    } else {
                        // At the limit, a single-choice group swaps its choice for the tapped
                        // item, or clears it when the same item is tapped; the loop breaks at its
                        // first entry either way. Other groups only allow removing an item already
                        // chosen, so a new pick is ignored until one is removed. Above the limit,
                        // as with a limit of 0, a tap changes nothing.
                        if (productModel.getItemFromAddOnList(extraPosition).size() == selection_limit) {
                            for (int i = 0; i < productModel.getItemFromAddOnList(extraPosition).size(); i++) {
                                if (can_select == 1) {
                                    if (!productModel.getItemFromAddOnList(extraPosition).get(i).equalsIgnoreCase("" + position)) {
                                        ArrayList<ArrayList<String>> mainList = new ArrayList<>();
                                        for (int k = 0; k < productModel.getSelected_addon().size(); k++) {
                                            mainList.add(productModel.getSelected_addon().get(k));
                                        }
                                        productModel.clearMainList();
                                        //list inside main list
                                        ArrayList<String> selectedList = new ArrayList<String>();
                                        for (int j = 0; j < mainList.get(extraPosition).size(); j++) {
                                            selectedList.add(mainList.get(extraPosition).get(j));
                                        }
                                        mainList.remove(extraPosition);
                                        // Clearing first leaves the tapped item as the only
                                        // choice, e.g. ["1"] becomes ["3"] after tapping row 3.
                                        selectedList.clear();
                                        selectedList.add("" + position);
                                        mainList.add(extraPosition, selectedList);
                                        productModel.setMainList(mainList);
                                        break;
                                    } else {
                                        ArrayList<ArrayList<String>> mainList = new ArrayList<>();
                                        for (int k = 0; k < productModel.getSelected_addon().size(); k++) {
                                            mainList.add(productModel.getSelected_addon().get(k));
                                        }
                                        productModel.clearMainList();
                                        //list inside main list
                                        ArrayList<String> selectedList = new ArrayList<String>();
                                        for (int j = 0; j < mainList.get(extraPosition).size(); j++) {
                                            selectedList.add(mainList.get(extraPosition).get(j));
                                        }
                                        mainList.remove(extraPosition);
                                        selectedList.remove(i);
                                        mainList.add(extraPosition, selectedList);
                                        productModel.setMainList(mainList);
                                        break;
                                    }
                                } else if (productModel.getItemFromAddOnList(extraPosition).get(i).equalsIgnoreCase("" + position)) {
                                    ArrayList<ArrayList<String>> mainList = new ArrayList<>();
                                    for (int k = 0; k < productModel.getSelected_addon().size(); k++) {
                                        mainList.add(productModel.getSelected_addon().get(k));
                                    }
                                    productModel.clearMainList();
                                    //list inside main list
                                    ArrayList<String> selectedList = new ArrayList<String>();
                                    for (int j = 0; j < mainList.get(extraPosition).size(); j++) {
                                        selectedList.add(mainList.get(extraPosition).get(j));
                                    }
                                    mainList.remove(extraPosition);
                                    selectedList.remove(i);
                                    mainList.add(extraPosition, selectedList);
                                    productModel.setMainList(mainList);
                                    break;
                                }
                            }
                        }
                    }

                }

                notifyDataSetChanged();
            }
        });

    }

    /**
     * Returns offer_percentage percent of original_price, which is the discount amount rather than
     * the reduced price: 20 and 150.0 give 30.0.
     */
    private Double generateOfferPrice(int offer_percentage, Double original_price) {
        Double total_offer_price = (double) offer_percentage;
        total_offer_price = (total_offer_price * original_price) / 100;
        return total_offer_price;
    }

    @Override
    public int getItemCount() {
        return addon_item_list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView varient_name, price;
        CheckBox checkbox;
        RadioButton radiobutton;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            varient_name = itemView.findViewById(R.id.varient_name);
            checkbox = itemView.findViewById(R.id.checkbox);
            radiobutton = itemView.findViewById(R.id.radiobutton);
            price = itemView.findViewById(R.id.price);
        }
    }
}
