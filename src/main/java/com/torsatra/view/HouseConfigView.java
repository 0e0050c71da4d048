/*
 * Inflates a layout holding one image and one text view, and exposes setters for both plus a
 * colour tint for the image. setSelect swaps the image between two drawable sets, one used when
 * isSelect is false and the other when it is true, chosen by the public id field. Callers must
 * assign id and isSelect before calling setSelect, because the method only reads them and never
 * changes either. Ids 1 to 32 are paired with 20021 to 20052 and show the same drawables, while
 * ids 20077 to 20090 have no such pair.
 */
package com.torsatra.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.torsatra.R;

public class HouseConfigView extends LinearLayout {
    /**
     * Kept from the constructor for inflating the layout and for reading colour resources in
     * setImgColor.
     */
    private Context context;
    private ImageView img;
    private TextView tv;
    /**
     * A plain public field read only by setSelect; it is separate from the value used by
     * View.setId and getId, which View keeps in its own field.
     */
    public int id;
    /**
     * Chooses which drawable set setSelect applies; nothing in this class writes it, so it stays
     * false unless a caller sets it.
     */
    public boolean isSelect;
    public  HouseConfigView(Context context){
        super(context);
        this.context = context;
        initxView();
    }
    public  HouseConfigView(Context context, @Nullable AttributeSet attrs){
        super(context,attrs);
        this.context = context;
        initxView();
    }
    public  void refresh(Integer i){

    }
    /**
     * Same effect as setImageResource below; both pass the drawable resource id straight to the
     * image view.
     */
    public void setImageView(int id){
        img.setImageResource(id);
    }
    private void initxView(){
        // Inflating with this as the root attaches the layout's views directly under this
        // LinearLayout, so the lookups below find them; if img or tv is absent from that layout,
        // later setters throw NullPointerException.
        LayoutInflater.from(context).inflate(R.layout.layout_house_config,this);
        img = findViewById(R.id.img);
        tv = findViewById(R.id.tv);
    }

    public void setImageResource(int id){
        img.setImageResource(id);
    }

    /**
     * colorId is a colour resource id, resolved through the context's resources and applied as a
     * colour filter, which stays on the image view when setSelect later swaps the drawable.
     */
    public void setImgColor(int colorId){
        img.setColorFilter(context.getResources().getColor(colorId));
    }

    public void setTvStr(String str){
        tv.setText(str);
    }

    /**
     * Takes a string resource id; an Integer argument unboxes and picks this overload, so a count
     * must be turned into a String first or it is looked up as a resource.
     */
    public void setTvStr(int id){
        tv.setText(id);
    }

    /**
     * Returns the displayed text as a String, even when it was set from a resource id.
     */
    public String getTvStr(){
        return tv.getText().toString();
    }

    /**
     * Each call only maps the current id and isSelect to one drawable; ids without a case, such as
     * 33 or 20060, leave the image unchanged because neither switch has a default.
     */
    public void setSelect(){
        if(!isSelect){
            // While isSelect is false the drawables from this switch are used; each small id n
            // from 1 to 32 shares its branch with 20020 + n, so 5 and 20025 both land on
            // coffeetable_n.
            switch (this.id){
                case 1:
                case 20021:
                    img.setImageResource(R.mipmap.shoerack_n);
                    break;
                case 2:
                case 20022:
                    img.setImageResource(R.mipmap.floorlamp_n);
                    break;
                case 3:
                case 20023:
                    img.setImageResource(R.mipmap.sofa_n);
                    break;
                case 4:
                case 20024:
                    img.setImageResource(R.mipmap.chair_n);
                    break;
                case 5:
                case 20025:
                    img.setImageResource(R.mipmap.coffeetable_n);
                    break;
                case 6:
                case 20026:
                    img.setImageResource(R.mipmap.bookshelf_n);
                    break;
                case 7:
                case 20027:
                    img.setImageResource(R.mipmap.tv_n);
                    break;
                case 8:
                case 20028:
                    img.setImageResource(R.mipmap.tvstand_n);
                    break;
                case 9:
                case 20029:
                    img.setImageResource(R.mipmap.artworks_n);
                    break;
                // Ids 10, 11 and 12 and their pairs 20030 to 20032 take drawables with a doubled
                // suffix, unlike the single suffix of their neighbours.
                case 10:
                case 20030:
                    img.setImageResource(R.mipmap.tableware_nn);
                    break;
                case 11:
                case 20031:
                    img.setImageResource(R.mipmap.cooking_pan_nn);
                    break;
                case 12:
                case 20032:
                    img.setImageResource(R.mipmap.oven_nn);
                    break;
                case 13:
                case 20033:
                    img.setImageResource(R.mipmap.washingmachine_n);
                    break;
                case 14:
                case 20034:
                    img.setImageResource(R.mipmap.refrigerator_n);
                    break;
                case 15:
                case 20035:
                    img.setImageResource(R.mipmap.electricstove_n);
                    break;
                case 16:
                case 20036:
                    img.setImageResource(R.mipmap.gasstove_n);
                    break;
                // The 20020 offset holds through this run too, e.g. 17 pairs with 20037 and 21
                // with 20041.
                case 17:
                case 20037:
                    img.setImageResource(R.mipmap.microwave_n);
                    break;
                case 18:
                case 20038:
                    img.setImageResource(R.mipmap.coffeemachine_n);
                    break;
                case 19:
                case 20039:
                    img.setImageResource(R.mipmap.kettle_n);
                    break;
                case 20:
                case 20040:
                    img.setImageResource(R.mipmap.dishwasher_n);
                    break;
                case 21:
                case 20041:
                    img.setImageResource(R.mipmap.trashbin_n);
                    break;
                case 22:
                case 20042:
                    img.setImageResource(R.mipmap.diningchair_nn);
                    break;


                // The second run of pairs, 23 to 32 with 20043 to 20052, follows the same 20020 +
                // n rule; 29 with 20049 and 32 with 20052 again use doubled-suffix drawables.
                case 23:
                case 20043:
                    img.setImageResource(R.mipmap.shower_n);
                    break;
                case 24:
                case 20044:
                    img.setImageResource(R.mipmap.bath_n);
                    break;
                case 25:
                case 20045:
                    img.setImageResource(R.mipmap.bed_n);
                    break;
                case 26:
                case 20046:
                    img.setImageResource(R.mipmap.mattress_n);
                    break;
                case 27:
                case 20047:
                    img.setImageResource(R.mipmap.beasidetable_n);
                    break;
                case 28:
                case 20048:
                    img.setImageResource(R.mipmap.bedlamp_n);
                    break;
                case 29:
                case 20049:
                    img.setImageResource(R.mipmap.dressing_room_nn);
                    break;
                case 30:
                case 20050:
                    img.setImageResource(R.mipmap.curtain_n);
                    break;
                case 31:
                case 20051:
                    img.setImageResource(R.mipmap.desk_n);
                    break;
                // Ids 32 and 20052 use chair_nn, a different drawable from the chair_n used by 4
                // and 20024.
                case 32:
                case 20052:
                    img.setImageResource(R.mipmap.chair_nn);
                    break;


                // From 20077 on, ids have no small counterpart and are matched only in their large
                // form; 20053 to 20076 fall through with nothing set.
                case 20077:
                    img.setImageResource(R.mipmap.maidsroom_nn);
                    break;
                case 20078:
                    img.setImageResource(R.mipmap.studyroom_nn);
                    break;
                case 20079:
                    img.setImageResource(R.mipmap.storageroom_nn);
                    break;

                case 20080:
                    img.setImageResource(R.mipmap.balcony_n);
                    break;
                case 20081:
                    img.setImageResource(R.mipmap.concierge_n);
                    break;
                case 20082:
                    img.setImageResource(R.mipmap.viewofwater_pn);
                    break;
                case 20083:
                    img.setImageResource(R.mipmap.viewoflandmark_n);
                    break;
                case 20084:
                    img.setImageResource(R.mipmap.pets_allowed_nn);
                    break;
                case 20085:
                    img.setImageResource(R.mipmap.builtinwardrobes_n);
                    break;
                case 20086:
                    img.setImageResource(R.mipmap.gym_n);
                    break;
                case 20087:
                    img.setImageResource(R.mipmap.swimmingpool_n);
                    break;
                case 20088:
                    img.setImageResource(R.mipmap.spa_n);
                    break;
                // 20089 shows the same drawable as 29 and 20049, so those three ids look identical
                // in this state.
                case 20089:
                    img.setImageResource(R.mipmap.dressing_room_nn);
                    break;
                case 20090:
                    img.setImageResource(R.mipmap.garden_n);
                    break;

            }
        }
        else{
            // Used when isSelect is true: every id handled in the switch above is handled here
            // with the same grouping, each drawable replaced by its matching one from the second
            // set.
            switch (this.id){
                case 1:
                case 20021:
                    img.setImageResource(R.mipmap.shoerack_p);
                    break;
                case 2:
                case 20022:
                    img.setImageResource(R.mipmap.floorlamp_p);
                    break;
                case 3:
                case 20023:
                    img.setImageResource(R.mipmap.sofa_p);
                    break;
                case 4:
                case 20024:
                    img.setImageResource(R.mipmap.chair_p);
                    break;
                case 5:
                case 20025:
                    img.setImageResource(R.mipmap.coffeetable_p);
                    break;
                case 6:
                case 20026:
                    img.setImageResource(R.mipmap.bookshelf_p);
                    break;
                case 7:
                case 20027:
                    img.setImageResource(R.mipmap.tv_p);
                    break;
                case 8:
                case 20028:
                    img.setImageResource(R.mipmap.tvstand_p);
                    break;
                case 9:
                case 20029:
                    img.setImageResource(R.mipmap.artworks_p);
                    break;
                // The doubled-suffix drawables for 10 to 12 appear in this set too, e.g. 11 and
                // 20031 both reach cooking_pan_pp.
                case 10:
                case 20030:
                    img.setImageResource(R.mipmap.tableware_pp);
                    break;
                case 11:
                case 20031:
                    img.setImageResource(R.mipmap.cooking_pan_pp);
                    break;
                case 12:
                case 20032:
                    img.setImageResource(R.mipmap.oven_pp);
                    break;
                case 13:
                case 20033:
                    img.setImageResource(R.mipmap.washingmachine_p);
                    break;
                case 14:
                case 20034:
                    img.setImageResource(R.mipmap.refrigerator_p);
                    break;
                case 15:
                case 20035:
                    img.setImageResource(R.mipmap.electricstove_p);
                    break;
                case 16:
                case 20036:
                    img.setImageResource(R.mipmap.gasstove_p);
                    break;
                case 17:
                case 20037:
                    img.setImageResource(R.mipmap.microwave_p);
                    break;
                case 18:
                case 20038:
                    img.setImageResource(R.mipmap.coffeemachine_p);
                    break;
                case 19:
                case 20039:
                    img.setImageResource(R.mipmap.kettle_p);
                    break;
                case 20:
                case 20040:
                    img.setImageResource(R.mipmap.dishwasher_p);
                    break;
                case 21:
                case 20041:
                    img.setImageResource(R.mipmap.trashbin_p);
                    break;
                case 22:
                case 20042:
                    img.setImageResource(R.mipmap.diningchair_pp);
                    break;


                case 23:
                case 20043:
                    img.setImageResource(R.mipmap.shower_p);
                    break;
                case 24:
                case 20044:
                    img.setImageResource(R.mipmap.bath_p);
                    break;
                case 25:
                case 20045:
                    img.setImageResource(R.mipmap.bed_p);
                    break;
                case 26:
                case 20046:
                    img.setImageResource(R.mipmap.mattress_p);
                    break;
                case 27:
                case 20047:
                    img.setImageResource(R.mipmap.beasidetable_p);
                    break;
                case 28:
                case 20048:
                    img.setImageResource(R.mipmap.bedlamp_p);
                    break;
                // 29 and 20049 share dressing_room_pp with 20089 below, as in the other set.
                case 29:
                case 20049:
                    img.setImageResource(R.mipmap.dressing_room_pp);
                    break;
                case 30:
                case 20050:
                    img.setImageResource(R.mipmap.curtain_p);
                    break;
                case 31:
                case 20051:
                    img.setImageResource(R.mipmap.desk_p);
                    break;
                case 32:
                case 20052:
                    img.setImageResource(R.mipmap.chair_pp);
                    break;


                // As above, 20077 to 20090 exist only in their large form, and ids from 20053 to
                // 20076 leave the image as it was.
                case 20077:
                    img.setImageResource(R.mipmap.maidsroom_pp);
                    break;
                case 20078:
                    img.setImageResource(R.mipmap.studyroom_pp);
                    break;
                case 20079:
                    img.setImageResource(R.mipmap.storageroom_pp);
                    break;

                case 20080:
                    img.setImageResource(R.mipmap.balcony_p);
                    break;
                case 20081:
                    img.setImageResource(R.mipmap.concierge_p);
                    break;
                case 20082:
                    img.setImageResource(R.mipmap.viewofwater_pp);
                    break;
                case 20083:
                    img.setImageResource(R.mipmap.viewoflandmark_p);
                    break;
                case 20084:
                    img.setImageResource(R.mipmap.pets_allowed_pp);
                    break;
                case 20085:
                    img.setImageResource(R.mipmap.builtinwardrobes_p);
                    break;
                case 20086:
                    img.setImageResource(R.mipmap.gym_p);
                    break;
                case 20087:
                    img.setImageResource(R.mipmap.swimmingpool_p);
                    break;
                case 20088:
                    img.setImageResource(R.mipmap.spa_p);
                    break;
                // Same drawable as 29 and 20049, so a selected 20089 cannot be told apart from
                // them.
                case 20089:
                    img.setImageResource(R.mipmap.dressing_room_pp);
                    break;
                case 20090:
                    img.setImageResource(R.mipmap.garden_p);
                    break;

            }
        }
    }
}
